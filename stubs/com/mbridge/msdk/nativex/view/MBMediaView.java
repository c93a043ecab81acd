// Stand-in for the ad network's SDK: the view that plays a native campaign's media.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    public boolean videoSoundOn = true;
    public Campaign campaign;
    public OnMBMediaViewListener listener;

    public MBMediaView(Context context) {
        super(context);
    }

    public void setVideoSoundOnOff(boolean on) { videoSoundOn = on; }

    public void setNativeAd(Campaign campaign) { this.campaign = campaign; }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) { this.listener = listener; }

    /**
     * This only clears two fields, while the SDK's destory also releases its player.
     */
    public void destory() {
        campaign = null;
        listener = null;
    }
}
