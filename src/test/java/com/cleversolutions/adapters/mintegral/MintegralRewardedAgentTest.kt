/*
 * Checks that a rewarded view watched to the end reports completed before closed, while a close
 * with an incomplete view reports closed alone.
 */
package com.cleversolutions.adapters.mintegral

import com.mbridge.msdk.out.RewardInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralRewardedAgentTest {
    @Test
    fun completeViewIsCompletedBeforeCloseAndIncompleteIsNot() {
        val agent = MintegralRewardedAgent(ids("token")).requested()
        agent.showAd()
        // The show has already closed once with a complete view. This second, incomplete close
        // must add only closed.
        agent.onAdClose(ids("token"), RewardInfo(false))
        assertEquals(listOf("loaded", "shown", "completed", "closed", "closed"), agent.reports)
    }
}
