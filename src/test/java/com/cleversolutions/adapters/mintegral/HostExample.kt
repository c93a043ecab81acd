/*
 * Prints what each agent reported after one request. It runs a banner with a token and one with an
 * empty token, then both full-screen agents shown right after loading, then a native banner before
 * and after disposal.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.AdSize
import com.mbridge.msdk.out.BannerSize
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The example: plays the host's part for each agent and prints what the host received.
// Not part of the test run: `mvn -B test -Dtest=HostExample`.
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        // The empty token makes BidLoad fail, so the second banner's reports hold a failure
        // instead of loaded.
        for (token in listOf("bid-token", "")) {
            val banner = MintegralBannerAgent(ids(token), BannerSize(320, 50)).requested()
            // view is nullable, so its layout size is read through safe calls and prints null
            // rather than throwing.
            val params = banner.view?.layoutParams
            println("banner from '$token': ${banner.reports}, view ${params?.width}x${params?.height} px")
            banner.disposeAd()
        }
        for (agent in listOf(MintegralInterstitialAgent(ids("bid-token")), MintegralRewardedAgent(ids("bid-token")))) {
            agent.requested().showAd()
            println("${agent.javaClass.simpleName}: ${agent.reports}")
            agent.disposeAd()
        }
        val native = MintegralNativeBannerAgent(ids("bid-token")).requested(cpm = 2.5, size = AdSize(300, 250))
        println("native: ${native.reports}, creative ${native.getCreativeIdentifier()}")
        native.disposeAd()
        // After disposeAd, both the view and the creative identifier are expected to be null, as
        // the native banner test asserts.
        println("native disposed: view ${native.view}, creative ${native.getCreativeIdentifier()}")
    }
}
