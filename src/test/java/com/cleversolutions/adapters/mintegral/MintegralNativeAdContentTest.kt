/*
 * Checks that MintegralNativeAdContent copies a campaign's text, rating and images into the host's
 * fields. It must also bind the campaign to its AdChoices badge and to its media view. Drawables
 * are expected by identity and URLs as parsed Uris, and destroy must release the media view it
 * handed out.
 */
package com.cleversolutions.adapters.mintegral

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.widget.MBAdChoice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MintegralNativeAdContentTest {
    @Test
    fun copiesCampaignAndFreesMediaView() {
        val context = RuntimeEnvironment.getApplication()
        val campaign = Campaign().apply {
            appName = "Game"
            appDesc = "Play it"
            adCall = "Install"
            rating = 4.5
            iconDrawable = ColorDrawable(Color.RED)
            // An empty icon URL must give no iconUri at all, not an empty Uri.
            iconUrl = ""
            bigDrawable = ColorDrawable(Color.BLUE)
            imageUrl = "https://ads.example/image.png"
        }
        val content = MintegralNativeAdContent(campaign, context, true, MintegralNativeBannerAgent(ids("token")))
        assertEquals(listOf("Game", "Play it", "Install", 4.5), listOf(content.headline, content.body, content.callToAction, content.starRating))
        assertSame(campaign.iconDrawable, content.icon)
        assertNull(content.iconUri)
        assertSame(campaign.bigDrawable, content.mediaImage)
        assertEquals(Uri.parse(campaign.imageUrl), content.mediaImageUri)
        // The AdChoices view is expected to be an MBAdChoice bound to this same campaign.
        assertSame(campaign, (content.adChoicesContent as MBAdChoice).campaign)

        val media = content.createMediaContentView(context) as MBMediaView
        assertSame(campaign, media.campaign)
        content.destroy()
        // The media view's campaign is null once content.destroy has let go of that view.
        assertNull(media.campaign)
    }
}
