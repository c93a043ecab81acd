// Stand-in for the ad network's SDK: a banner view that loads from a bid token.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.UUID;

public class MBBannerView extends FrameLayout {
    public BannerSize size;
    public String placementId;
    public String unitId;
    public int refreshTime;
    public boolean allowShowCloseBtn = true;
    private BannerAdListener listener;
    private String requestId;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /**
     * This only stores the value, while the SDK's banner reloads itself on this interval.
     */
    public void setRefreshTime(int seconds) { refreshTime = seconds; }

    public void setAllowShowCloseBtn(boolean allow) { allowShowCloseBtn = allow; }

    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }

    public String getRequestId() { return requestId; }

    public void loadFromBid(String bidToken) {
        MBridgeIds ids = new MBridgeIds(placementId, unitId, bidToken);
        BidLoad.post(bidToken, () -> {
            requestId = UUID.randomUUID().toString();
            if (listener != null) listener.onLoadSuccessed(ids);
        }, message -> {
            if (listener != null) listener.onLoadFailed(ids, message);
        });
    }

    /**
     * This only drops the listener, while the SDK also frees the banner.
     */
    public void release() { listener = null; }
}
