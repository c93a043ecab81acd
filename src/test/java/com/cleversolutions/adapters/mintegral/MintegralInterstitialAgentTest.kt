/*
 * Checks MintegralInterstitialAgent through a full cycle: a loaded ad shows and closes. A show
 * before loading, after a show failure or after disposal must report why it failed. It also checks
 * that the host's muted setting reaches the handler's mute field, and that a handler kept past
 * disposal no longer reports.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.AdSettings
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralInterstitialAgentTest {
    @Test
    fun loadsShowsAndCloses() {
        val agent = MintegralInterstitialAgent(ids("token")).requested()
        agent.showAd()
        // The handler reports show and close inside the same showFromBid call, so both follow
        // loaded at once.
        assertEquals(listOf("loaded", "shown", "closed"), agent.reports)
    }

    @Test
    fun showFailuresDisposeAndMute() {
        val agent = MintegralInterstitialAgent(ids("token"))
        // Showing before any request must report Ad not ready rather than throw.
        agent.showAd()
        agent.requested(AdSettings(mutedAdSounds = true))
        val handler = agent.field<MBBidNewInterstitialHandler>("interstitialHandler")
        assertEquals(1, handler.mute)
        // A show failure with no message must be reported as Internal.
        agent.onShowFail(ids("token"), null)
        agent.disposeAd()
        assertFalse(agent.isAdCached())
        agent.showAd()
        // Reloading the handler kept from before disposal must add nothing to reports once the
        // looper has run.
        handler.loadFromBid("token")
        idle()
        assertEquals(listOf("show failed Ad not ready", "loaded", "show failed Internal", "show failed Ad not ready"), agent.reports)

        val unmuted = MintegralInterstitialAgent(ids("token")).requested(AdSettings(mutedAdSounds = false))
        assertEquals(0, unmuted.field<MBBidNewInterstitialHandler>("interstitialHandler").mute)
    }
}
