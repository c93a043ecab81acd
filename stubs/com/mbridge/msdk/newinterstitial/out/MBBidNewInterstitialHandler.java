// Stand-in for the ad network's SDK: an interstitial loaded from a bid token.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.out.BidFullScreenHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler extends BidFullScreenHandler {
    private NewInterstitialListener listener;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { this.listener = listener; }

    @Override
    protected void loaded(MBridgeIds ids) {
        if (listener == null) return;
        listener.onLoadCampaignSuccess(ids);
        listener.onResourceLoadSuccess(ids);
    }

    @Override
    protected void failed(MBridgeIds ids, String message) {
        if (listener != null) listener.onResourceLoadFail(ids, message);
    }

    /**
     * Show and close arrive back to back, and clicks, completion and show failures are never
     * reported, unlike in the SDK.
     */
    @Override
    protected void shownAndClosed(MBridgeIds ids, RewardInfo info) {
        if (listener == null) return;
        listener.onAdShow(ids);
        listener.onAdClose(ids, info);
    }
}
