// Part of the ad network SDK's stand-in: what its full-screen handlers share. A handler loads from
// a bid token, is ready once loaded, and a show of a ready ad is watched to the end and closed.
package com.mbridge.msdk.out;

import java.util.UUID;

public abstract class BidFullScreenHandler {
    public final String placementId;
    public final String unitId;
    public int mute;
    private MBridgeIds ids;
    private String requestId;
    private boolean bidReady;

    protected BidFullScreenHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void playVideoMute(int mute) { this.mute = mute; }

    public String getRequestId() { return requestId; }

    public boolean isBidReady() { return bidReady; }

    public void loadFromBid(String bidToken) {
        ids = new MBridgeIds(placementId, unitId, bidToken);
        BidLoad.post(bidToken, () -> {
            requestId = UUID.randomUUID().toString();
            bidReady = true;
            loaded(ids);
        }, message -> failed(ids, message));
    }

    /**
     * Show and a complete close are reported at once, inside this call. In the ad network's SDK,
     * the ad stays on screen until the user closes it.
     */
    public void showFromBid() {
        bidReady = false;
        shownAndClosed(ids, new RewardInfo(true));
    }

    protected abstract void loaded(MBridgeIds ids);

    protected abstract void failed(MBridgeIds ids, String message);

    protected abstract void shownAndClosed(MBridgeIds ids, RewardInfo info);
}
