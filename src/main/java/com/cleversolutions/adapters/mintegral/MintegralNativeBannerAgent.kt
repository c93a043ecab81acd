/*
 * Loads a single native campaign by bid token and renders it into a CASNativeView that serves as
 * the banner. onRequestMainThread asks for one ad, enables video only for heights over 120, and
 * starts bidLoad with the application context. onAdLoaded takes the first campaign and wraps it in
 * MintegralNativeAdContent. It then renders the content and registers the view's clickable views
 * with the handler before reporting loaded. Each logged impression reports revenue derived from
 * cpm. disposeAd detaches the listener, unregisters the views, releases the bid, and clears the
 * view and campaign.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.cleversolutions.ads.nativead.CASNativeView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener

class MintegralNativeBannerAgent(
    private val ids: MBridgeIds
) : MediationBannerAgent(),
    NativeListener.NativeAdListener,
    OnMBMediaViewListener {

    private var nativeHandler: MBBidNativeHandler? = null

    /**
     * Assigned only after a successful onAdLoaded, and cleared in disposeAd.
     */
    override var view: CASNativeView? = null

    /**
     * Supplies the creative identifier. It is also the campaign passed back to unregisterView
     * during disposal.
     */
    private var campaign: Campaign? = null

    override fun getVersionInfo(): String {
        return "MAL_16.4.61"
    }

    override fun getCreativeIdentifier(): String? {
        return campaign?.id
    }

    override fun onEnterFullscreen() {

    }

    override fun onExitFullscreen() {

    }

    override fun onStartRedirection(campaign: Campaign?, url: String?) {

    }

    override fun onFinishRedirection(campaign: Campaign?, url: String?) {

    }

    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {

    }

    override fun onVideoStart() {

    }

    override fun onAdFramesLoaded(frames: MutableList<Frame>?) {

    }

    /**
     * cpm is a price per thousand impressions, so one impression is reported as cpm / 1000. For
     * example, a cpm of 2.5 reports 0.0025.
     */
    override fun onLoggingImpression(adSourceType: Int) {
        onAdRevenuePaid(cpm / 1000.0, 1)
    }

    /**
     * A null message becomes code 3 "No Fill" through toBiddingError.
     */
    override fun onAdLoadError(message: String?) {
        val error = message.toBiddingError()
        onAdFailedToLoad(error.message, error.code)
    }

    override fun onAdLoaded(campaigns: MutableList<Campaign>?, template: Int) {
        // A null or empty campaign list is reported as failure code 3, and no view is built.
        if (campaigns.isNullOrEmpty()) {
            onAdFailedToLoad(3)
            return
        }
        // Only the first campaign is used, which matches the ad_num of 1 set in the request.
        val campaign = campaigns[0]
        this.campaign = campaign
        log(
            "Additional Native info: " +
                    "\n drawable=${campaign.bigDrawable != null}" +
                    "\n url=${campaign.imageUrl}" +
                    "\n ratingNumber=${campaign.numberRating}"
        )

        val adData = MintegralNativeAdContent(
            ad = campaign,
            context = context,
            hasVideo = size.height > 120,
            listener = this
        )
        val view = CASNativeView(context)
        view.renderAd(adData, size)
        // The safe call skips registration if the handler was already cleared by disposeAd, but
        // the view is still stored and loaded is still reported.
        nativeHandler?.registerView(null, view.clickableViews, campaign)
        this.view = view
        onAdLoaded()
    }

    override fun onAdClick(campaign: Campaign?) {
        onAdClicked()
    }

    override fun onVideoAdClicked(campaign: Campaign?) {
        onAdClicked()
    }

    override fun disposeAd() {
        super.disposeAd()
        // The field is copied and nulled before cleanup, so a second disposeAd skips the handler
        // block entirely.
        val handler = nativeHandler
        if (handler != null) {
            nativeHandler = null
            handler.setAdListener(null)
            // Unregistering happens only when a view was built, and it uses the same clickable
            // views and campaign that registerView received.
            view?.apply {
                handler.unregisterView(this, clickableViews, campaign)
            }
            handler.bidRelease()
        }
        // View and campaign are cleared even when no handler was present.
        view = null
        campaign = null
    }

    override fun onRequestMainThread(){
        val properties =
            MBBidNativeHandler.getNativeProperties(ids.placementId, ids.unitId)
        // One ad is requested, and video support follows the same over-120 height rule used when
        // building the content.
        properties["ad_num"] = 1
        properties["videoSupport"] = size.height > 120
        // The handler gets the application context rather than the agent's context.
        val handler = MBBidNativeHandler(properties, context.applicationContext)
        handler.setAdListener(this)
        handler.bidLoad(ids.bidToken)
        nativeHandler = handler
    }

    override fun requestAd() {
        requestMainThread()
    }
}
