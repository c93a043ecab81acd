/*
 * Copies a native Campaign's text, rating, images and icon into the mediation native content. An
 * image URI is set only when its URL is present, and an ad-choices widget is bound to the same
 * campaign. createMediaContentView builds a media view with sound off, wired to the listener
 * supplied by the agent. destroy releases that view after the base cleanup.
 */
package com.cleversolutions.adapters.mintegral

import android.content.Context
import android.net.Uri
import android.view.View
import com.cleversolutions.ads.mediation.MediationNativeAdContent
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

class MintegralNativeAdContent(
    private val ad: Campaign,
    context: Context,
    hasVideo: Boolean,
    private val listener: OnMBMediaViewListener
) : MediationNativeAdContent() {

    /**
     * Holds only the view from the most recent createMediaContentView call, so destroy reaches
     * only that one.
     */
    private var mediaView: MBMediaView? = null

    init {
        headline = ad.appName
        body = ad.appDesc
        callToAction = ad.adCall
        starRating = ad.rating
        icon = ad.iconDrawable
        // A null or empty icon URL leaves iconUri unset, while the drawable from the line above is
        // still used.
        if (!ad.iconUrl.isNullOrEmpty()) iconUri = Uri.parse(ad.iconUrl)
        mediaImage = ad.bigDrawable
        if (!ad.imageUrl.isNullOrEmpty()) mediaImageUri = Uri.parse(ad.imageUrl)
        hasVideoContent = hasVideo
        adChoicesContent = MBAdChoice(context).apply {
            // The qualified this is needed because inside apply the receiver is the MBAdChoice,
            // not this content.
            setCampaign(this@MintegralNativeAdContent.ad)
        }
    }

    override fun createMediaContentView(context: Context): View {
        val view = MBMediaView(context)
        view.setVideoSoundOnOff(false)
        view.setNativeAd(ad)
        view.setOnMediaViewListener(listener)
        mediaView = view
        return view
    }

    override fun destroy() {
        super.destroy()
        mediaView?.destory()
    }
}
