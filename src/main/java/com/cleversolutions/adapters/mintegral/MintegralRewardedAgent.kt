package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

/**
 * Rewarded video agent; its handler lifecycle matches the interstitial agent's.
 */
class MintegralRewardedAgent(
    private val ids: MBridgeIds
) : MediationAgent(), RewardVideoListener {

    private var rewardHandler: MBBidRewardVideoHandler? = null

    override fun getVersionInfo(): String {
        return "MAL_16.4.61"
    }

    override fun getCreativeIdentifier(): String? {
        return rewardHandler?.requestId
    }

    /**
     * Cached only while the handler exists, so this is false after disposeAd.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardHandler != null
    }

    /**
     * Loading is reported from onVideoLoadSuccess; this callback is ignored.
     */
    override fun onLoadSuccess(p0: MBridgeIds) {

    }

    override fun onVideoLoadSuccess(p0: MBridgeIds) {
        onAdLoaded()
    }

    override fun onVideoLoadFail(p0: MBridgeIds, p1: String?) {
        val error = p1.toBiddingError()
        onAdFailedToLoad(error.message, error.code)
    }

    override fun onAdShow(p0: MBridgeIds) {
        onAdShown()
    }

    /**
     * Completion is reported only for a complete view, and always before the close.
     */
    override fun onAdClose(p0: MBridgeIds, p1: RewardInfo) {
        if (p1.isCompleteView) {
            onAdCompleted()
        }
        onAdClosed()
    }

    override fun onShowFail(p0: MBridgeIds, p1: String?) {
        showFailed(p1 ?: "Internal")
    }

    override fun onVideoAdClicked(p0: MBridgeIds) {
        onAdClicked()
    }

    override fun onVideoComplete(p0: MBridgeIds) {

    }

    override fun onEndcardShow(p0: MBridgeIds) {

    }

    override fun isShowWithoutNetwork(): Boolean {
        return false
    }

    override fun disposeAd() {
        super.disposeAd()
        rewardHandler?.setRewardVideoListener(null)
        rewardHandler = null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread(){
        val handler = MBBidRewardVideoHandler(
            context,
            ids.placementId,
            ids.unitId
        )
        handler.setRewardVideoListener(this)
        if (adSettings.mutedAdSounds) handler.playVideoMute(1)
        handler.loadFromBid(ids.bidToken)
        rewardHandler = handler
    }

    /**
     * Shows only when a handler exists and its bid is ready; otherwise, including after disposeAd,
     * reports "Ad not ready".
     */
    override fun showAd() {
        val bid = rewardHandler
        if (bid != null && bid.isBidReady) bid.showFromBid()
        else showFailed("Ad not ready")
    }

}
