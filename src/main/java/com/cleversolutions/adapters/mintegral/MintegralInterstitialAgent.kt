/*
 * Loads and shows a bid-won interstitial through the mediation agent. onRequestMainThread creates
 * the handler for the placement and unit ids, sets this agent as its listener, and mutes video
 * when settings ask for it. It then loads from the bid token and keeps the handler. Loaded is
 * reported on onResourceLoadSuccess, while onLoadCampaignSuccess does nothing. showAd calls the
 * SDK only when the handler reports a ready bid. disposeAd detaches the listener and drops the
 * handler, which also makes isAdCached false.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

class MintegralInterstitialAgent(
    private val ids: MBridgeIds
) : MediationAgent(), NewInterstitialListener {

    /**
     * Created in onRequestMainThread and cleared in disposeAd. It is null before any request and
     * after disposal.
     */
    private var interstitialHandler: MBBidNewInterstitialHandler? = null

    override fun getVersionInfo(): String {
        return "MAL_16.4.61"
    }

    override fun getCreativeIdentifier(): String? {
        return interstitialHandler?.requestId
    }

    /**
     * Both the base check and a live handler are required. After disposeAd this returns false even
     * if the base class still reports a cached ad.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && interstitialHandler != null
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds) {
        onAdLoaded()
    }

    override fun onAdClicked(ids: MBridgeIds) {
        onAdClicked()
    }

    /**
     * A null message becomes code 3 "No Fill" through toBiddingError.
     */
    override fun onResourceLoadFail(ids: MBridgeIds, message: String?) {
        val error = message.toBiddingError()
        onAdFailedToLoad(error.message, error.code)
    }

    override fun onAdShow(ids: MBridgeIds) {
        onAdShown()
    }

    override fun onAdClose(ids: MBridgeIds, info: RewardInfo) {
        onAdClosed()
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds, info: RewardInfo) {

    }

    /**
     * A null SDK message is reported as "Internal".
     */
    override fun onShowFail(ids: MBridgeIds, message: String?) {
        showFailed(message ?: "Internal")
    }

    override fun onEndcardShow(ids: MBridgeIds) {

    }

    override fun onVideoComplete(ids: MBridgeIds) {

    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds) {

    }

    override fun disposeAd() {
        super.disposeAd()
        // The listener is detached before the handler is dropped, so callbacks that arrive later
        // no longer reach this agent.
        interstitialHandler?.setInterstitialVideoListener(null)
        interstitialHandler = null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread(){
        val handler = MBBidNewInterstitialHandler(
            context,
            ids.placementId,
            ids.unitId
        )
        handler.setInterstitialVideoListener(this)
        // Mute is applied only when the settings request muted ad sounds. Otherwise the handler
        // keeps its own default.
        if (adSettings.mutedAdSounds) handler.playVideoMute(1)
        handler.loadFromBid(ids.bidToken)
        interstitialHandler = handler
    }

    /**
     * A missing handler (never requested or already disposed) or a bid that is not ready leads to
     * showFailed("Ad not ready") without calling the SDK.
     */
    override fun showAd() {
        val bid = interstitialHandler
        if (bid != null && bid.isBidReady) bid.showFromBid()
        else showFailed("Ad not ready")
    }

}
