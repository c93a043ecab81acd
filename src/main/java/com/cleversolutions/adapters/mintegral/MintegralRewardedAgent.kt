/*
 * Loads and shows a bid-won rewarded video through the mediation agent. onRequestMainThread
 * creates the handler for the placement and unit ids, registers this agent as listener, and mutes
 * video when settings ask for it. It then loads from the bid token and keeps the handler. Loaded
 * is reported on onVideoLoadSuccess, while onLoadSuccess does nothing. On close, completion is
 * reported before closing when the video was fully viewed. showAd plays only a ready bid.
 * disposeAd detaches the listener and drops the handler, which makes isAdCached false.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

class MintegralRewardedAgent(
    private val ids: MBridgeIds
) : MediationAgent(), RewardVideoListener {

    /**
     * Created in onRequestMainThread and cleared in disposeAd. It is null before any request and
     * after disposal.
     */
    private var rewardHandler: MBBidRewardVideoHandler? = null

    override fun getVersionInfo(): String {
        return "MAL_16.4.61"
    }

    override fun getCreativeIdentifier(): String? {
        return rewardHandler?.requestId
    }

    /**
     * Both the base check and a live handler are required, so a disposed agent never reports a
     * cached ad.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardHandler != null
    }

    override fun onLoadSuccess(ids: MBridgeIds) {

    }

    override fun onVideoLoadSuccess(ids: MBridgeIds) {
        onAdLoaded()
    }

    /**
     * A null message becomes code 3 "No Fill" through toBiddingError.
     */
    override fun onVideoLoadFail(ids: MBridgeIds, message: String?) {
        val error = message.toBiddingError()
        onAdFailedToLoad(error.message, error.code)
    }

    override fun onAdShow(ids: MBridgeIds) {
        onAdShown()
    }

    override fun onAdClose(ids: MBridgeIds, info: RewardInfo) {
        // onAdCompleted runs before onAdClosed, and only for a complete view. A user who closes
        // early produces onAdClosed alone.
        if (info.isCompleteView) {
            onAdCompleted()
        }
        onAdClosed()
    }

    /**
     * A null SDK message is reported as "Internal".
     */
    override fun onShowFail(ids: MBridgeIds, message: String?) {
        showFailed(message ?: "Internal")
    }

    override fun onVideoAdClicked(ids: MBridgeIds) {
        onAdClicked()
    }

    override fun onVideoComplete(ids: MBridgeIds) {

    }

    override fun onEndcardShow(ids: MBridgeIds) {

    }

    /**
     * Always returns false, regardless of network state.
     */
    override fun isShowWithoutNetwork(): Boolean {
        return false
    }

    override fun disposeAd() {
        super.disposeAd()
        // The listener is detached before the handler is dropped, so callbacks that arrive later
        // no longer reach this agent.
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
        // Mute is applied only when settings request muted ad sounds. Otherwise the handler keeps
        // its own default.
        if (adSettings.mutedAdSounds) handler.playVideoMute(1)
        handler.loadFromBid(ids.bidToken)
        rewardHandler = handler
    }

    /**
     * A missing handler or a bid that is not ready leads to showFailed("Ad not ready") without
     * calling the SDK.
     */
    override fun showAd() {
        val bid = rewardHandler
        if (bid != null && bid.isBidReady) bid.showFromBid()
        else showFailed("Ad not ready")
    }

}
