/*
 * Checks how toBiddingError turns the network's failure text, or null, into the host's code and
 * message. mapped pairs the code with the message, so one assertEquals covers both.
 */
package com.cleversolutions.adapters.mintegral

import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorMapperTest {
    private fun mapped(message: String?) = message.toBiddingError().let { it.code to it.message }

    @Test
    fun mapsNetworkMessagesToHostCodes() {
        assertEquals(3 to "No Fill", mapped(null))
        assertEquals(6 to "AppID and appKey do not match correctly", mapped("EXCEPTION_SIGN_ERROR"))
        // The no-ads text sits inside a longer message here and still maps to code 3.
        assertEquals(3 to "No Fill", mapped("load failed: no ads available can show"))
        assertEquals(2 to "No connection", mapped("Network Exception"))
        // This text differs from "Network Exception" in case and has a suffix, and it is not
        // matched. Like the unknown "timeout", it keeps code 0 and its own text.
        assertEquals(0 to "network exception, retry", mapped("network exception, retry"))
        assertEquals(0 to "timeout", mapped("timeout"))
    }
}
