/*
 * Shows a bid-won banner through the mediation banner agent. requestAd calls requestMainThread.
 * onRequestMainThread builds a hidden MBBannerView sized in pixels, registers this agent as its
 * listener, and loads it from the bid token. SDK callbacks are forwarded to the base class: a load
 * failure is mapped through toBiddingError, and full-screen open and close pause and resume the
 * refresh timer. disposeAd passes the view to destroyMainThread, and onDestroyMainThread releases
 * it.
 */
package com.cleversolutions.adapters.mintegral

import android.view.View
import android.view.ViewGroup
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

class MintegralBannerAgent(
    private val ids: MBridgeIds,
    private val size: BannerSize
) : MediationBannerAgent(),
    BannerAdListener {

    /**
     * Set only in onRequestMainThread and cleared in disposeAd, so the creative identifier is null
     * before a request and after disposal.
     */
    override var view: MBBannerView? = null

    override fun getVersionInfo(): String {
        return "MAL_16.4.61"
    }

    override fun getCreativeIdentifier(): String? {
        return view?.requestId
    }

    /**
     * Pauses the base refresh timer while the SDK's full-screen content is open. closeFullScreen
     * resumes it.
     */
    override fun showFullScreen(ids: MBridgeIds) {
        setRefreshTimerPause(true)
    }

    override fun closeFullScreen(ids: MBridgeIds) {
        setRefreshTimerPause(false)
    }

    override fun onClick(ids: MBridgeIds) {
        onAdClicked()
    }

    override fun onLeaveApp(ids: MBridgeIds) {

    }

    /**
     * A null message becomes code 3 "No Fill" through toBiddingError.
     */
    override fun onLoadFailed(ids: MBridgeIds, message: String?) {
        val error = message.toBiddingError()
        onAdFailedToLoad(error.message, error.code)
    }

    override fun onLoadSuccessed(ids: MBridgeIds) {
        onAdLoaded()
    }

    override fun onLogImpression(ids: MBridgeIds) {

    }

    override fun onCloseBanner(ids: MBridgeIds) {

    }

    /**
     * The view is handed to destroyMainThread before the field is cleared. The field is then
     * nulled so getCreativeIdentifier stops reading a released view.
     */
    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(view)
        view = null
    }

    /**
     * Any object may arrive here, but only an MBBannerView gets release().
     */
    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MBBannerView) {
            target.release()
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val banner = MBBannerView(context)
        banner.visibility = View.GONE
        banner.init(size, ids.placementId, ids.unitId)
        banner.setRefreshTime(0)
        banner.setAllowShowCloseBtn(false)
        banner.setBannerAdListener(this)
        // Size values are scaled by screen density and truncated. For example, 320x50 at density
        // 2.75 gives 880 by 137, because 137.5 is truncated to 137.
        val density = context.resources.displayMetrics.density
        banner.layoutParams = ViewGroup.LayoutParams(
            (size.width * density).toInt(),
            (size.height * density).toInt()
        )
        // The view is stored before loadFromBid, so load callbacks and a later disposeAd both see
        // it.
        view = banner
        banner.loadFromBid(ids.bidToken)
    }
}
