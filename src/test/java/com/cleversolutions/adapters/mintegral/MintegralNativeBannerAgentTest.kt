/*
 * Checks MintegralNativeBannerAgent: a loaded campaign is rendered into a CASNativeView sized from
 * the host's slot, and taps on its views come back as clicked. It also checks that an empty
 * campaign list fails and that an impression pays cpm per thousand. Disposal must unhook the old
 * view, and video support must follow the slot size.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.mbridge.msdk.out.MBBidNativeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralNativeBannerAgentTest {
    @Test
    fun rendersLoadedCampaignAndReportsTaps() {
        val agent = MintegralNativeBannerAgent(ids("token")).requested(size = AdSize(300, 250))
        val view = agent.view!!
        // Robolectric's default density is 1, so the 300 dp width stays 300 pixels.
        assertEquals(300, view.layoutParams.width)
        // CASNativeView lists the call-to-action button last, and a tap on it must report clicked.
        view.clickableViews.last().performClick()
        assertEquals(listOf("loaded", "clicked"), agent.reports)
    }

    @Test
    fun failuresRevenueDisposeAndVideoSupport() {
        val agent = MintegralNativeBannerAgent(ids("token")).requested(AdSettings(), 2.5, AdSize(320, 50))
        val handler = agent.field<MBBidNativeHandler>("nativeHandler")
        // A 320 by 50 slot is expected to turn video support off; the 300 by 250 slot below turns
        // it on.
        assertEquals(false, handler.properties["videoSupport"])
        // An empty campaign list must be reported as a failure with code 3 and no message, hence
        // "failed 3 null".
        agent.onAdLoaded(mutableListOf(), 0)
        // With cpm 2.5, one impression reports 2.5 / 1000 = 0.0025.
        agent.onLoggingImpression(0)
        val view = agent.view!!
        agent.disposeAd()
        // Tapping the old view after disposal must add no report.
        view.clickableViews.first().performClick()
        assertNull(agent.view)
        assertNull(agent.getCreativeIdentifier())
        assertEquals(listOf("loaded", "failed 3 null", "revenue 0.0025"), agent.reports)

        val tall = MintegralNativeBannerAgent(ids("token")).requested(size = AdSize(300, 250))
        assertEquals(true, tall.field<MBBidNativeHandler>("nativeHandler").properties["videoSupport"])
    }
}
