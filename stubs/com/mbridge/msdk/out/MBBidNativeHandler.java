// Stand-in for the ad network's SDK: loads a native campaign from a bid token and reports taps on
// the views registered for a campaign.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MBBidNativeHandler {
    public final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) { this.listener = listener; }

    public void bidLoad(String bidToken) {
        BidLoad.post(bidToken, () -> {
            Campaign campaign = new Campaign();
            campaign.id = UUID.randomUUID().toString();
            if (listener != null) listener.onAdLoaded(List.of(campaign), 0);
        }, message -> {
            if (listener != null) listener.onAdLoadError(message);
        });
    }

    /**
     * The container view is ignored and no impression reaches onLoggingImpression, while the SDK
     * tracks impressions on that view.
     */
    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(tapped -> {
                if (listener != null) listener.onAdClick(campaign);
            });
        }
    }

    public void unregisterView(View view, List<View> clickableViews, Campaign campaign) {
        for (View clickable : clickableViews) clickable.setOnClickListener(null);
    }

    public void bidRelease() { listener = null; }
}
