/*
 * Checks MintegralBannerAgent at xhdpi, where density 2 doubles every dp size. A successful bid
 * load must leave the view hidden and report loaded, and an empty token must report no fill. The
 * tests also check that the network's full-screen callbacks pause and resume the refresh timer,
 * and that a disposed view no longer reaches the agent.
 */
package com.cleversolutions.adapters.mintegral

import android.view.View
import com.mbridge.msdk.out.BannerSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class MintegralBannerAgentTest {
    @Test
    fun requestLoadsHiddenViewScaledByDensity() {
        val agent = MintegralBannerAgent(ids("token"), BannerSize(320, 50)).requested()
        val view = agent.view!!
        assertEquals(View.GONE, view.visibility)
        // 320 by 50 dp times density 2 gives 640 by 100 pixels.
        assertEquals(640 to 100, view.layoutParams.width to view.layoutParams.height)
        assertEquals(listOf("loaded"), agent.reports)
        // The creative identifier is the request id the view took when its load succeeded.
        assertEquals(view.requestId, agent.getCreativeIdentifier())
    }

    @Test
    fun failureFullScreenAndDispose() {
        val agent = MintegralBannerAgent(ids(""), BannerSize(320, 50)).requested()
        // BidLoad fails an empty token with its own text, and the agent must report that text as
        // code 3 with "No Fill".
        assertEquals(listOf("failed 3 No Fill"), agent.reports)
        agent.showFullScreen(ids(""))
        assertTrue(agent.isRefreshTimerPaused)
        agent.closeFullScreen(ids(""))
        assertFalse(agent.isRefreshTimerPaused)

        val view = agent.view!!
        agent.disposeAd()
        assertNull(agent.view)
        // Lets whatever disposeAd queued on the main looper run before the old view is loaded
        // again. That reload must then add no report.
        idle()
        view.loadFromBid("token")
        idle()
        assertEquals(listOf("failed 3 No Fill"), agent.reports)
    }
}
