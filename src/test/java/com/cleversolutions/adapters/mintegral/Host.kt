/*
 * Helpers that play the host's part. requested initializes an agent with the test application and
 * requests an ad. It then drains the main looper, so loads that BidLoad posts there have answered
 * before the agent is returned. ids wraps a token in fixed placement and unit names.
 */
package com.cleversolutions.adapters.mintegral

import android.os.Looper
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationAgent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The host's part, for the tests and the example: hand the agent its context and settings,
// request, and let the main looper run.
fun <T : MediationAgent> T.requested(settings: AdSettings = AdSettings(), cpm: Double = 0.0, size: AdSize? = null): T {
    initialize(RuntimeEnvironment.getApplication(), settings, cpm, size)
    requestAd()
    idle()
    return this
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun ids(bidToken: String) = com.mbridge.msdk.out.MBridgeIds("placement", "unit", bidToken)

/**
 * The cast is unchecked, so a wrong T fails only where the caller uses the value. getDeclaredField
 * finds only fields declared on the object's own class, not inherited ones.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
