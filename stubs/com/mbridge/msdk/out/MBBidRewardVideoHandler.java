// Stand-in for the ad network's SDK: a rewarded video loaded from a bid token.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends BidFullScreenHandler {
    private RewardVideoListener listener;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }

    @Override
    protected void loaded(MBridgeIds ids) {
        if (listener == null) return;
        listener.onLoadSuccess(ids);
        listener.onVideoLoadSuccess(ids);
    }

    @Override
    protected void failed(MBridgeIds ids, String message) {
        if (listener != null) listener.onVideoLoadFail(ids, message);
    }

    /**
     * Show and close arrive at once, and onVideoComplete, onVideoAdClicked and onShowFail never
     * fire, unlike in the SDK.
     */
    @Override
    protected void shownAndClosed(MBridgeIds ids, RewardInfo info) {
        if (listener == null) return;
        listener.onAdShow(ids);
        listener.onAdClose(ids, info);
    }
}
