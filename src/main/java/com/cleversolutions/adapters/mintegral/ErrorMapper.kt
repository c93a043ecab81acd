/*
 * Turns an ad SDK load-failure message into a BiddingError that pairs a numeric code with a
 * readable message. Known error names are matched exactly first. Anything else is checked for
 * no-fill and network phrases, and text that matches nothing passes through unchanged under code
 * 0. The banner, interstitial, native and rewarded agents each call it from their load-failure
 * callbacks.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.bidding.BiddingError

/**
 * A null message gives the same result as "EXCEPTION_RETURN_EMPTY": code 3 with "No Fill".
 */
fun String?.toBiddingError(): BiddingError {
    return when (this) {
        null -> BiddingError(
            3,
            "No Fill"
        )

        "EXCEPTION_APP_NOT_FOUND" -> BiddingError(
            6,
            "Can not find the appId"
        )

        "EXCEPTION_SIGN_ERROR" -> BiddingError(
            6,
            "AppID and appKey do not match correctly"
        )

        "EXCEPTION_UNIT_NOT_FOUND" -> BiddingError(
            6,
            "Can not find the unitID in dashboard"
        )

        "EXCEPTION_UNIT_NOT_FOUND_IN_APP" -> BiddingError(
            6,
            "Can not find the unitID of the appID"
        )
        "EXCEPTION_IV_RECALLNET_INVALIDATE",
        "init error" -> BiddingError(
            0,
            "Not initialized"
        )
        "EXCEPTION_RETURN_EMPTY" -> BiddingError(
            3,
            "No Fill"
        )
        "EXCEPTION_UNIT_BIDDING_TYPE_ERROR" -> BiddingError(
            6,
            "Bidding type is error\uff0crecreate a new unitID for bid"
        )
        "EXCEPTION_UNIT_ADTYPE_ERROR" -> BiddingError(
            6,
            "The adtype of the unitID is wrong"
        )

        "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT" -> BiddingError(
            6,
            "PlacementId is incorrect"
        )
        else -> {
            // Here the receiver is smart-cast to non-null because the outer when already handled
            // null. Every contains check is case-sensitive, so "No ads available" with a capital N
            // falls through to the last branch.
            when {
                contains("no ads available can show") ||
                        contains("no ads available") ||
                        contains("no server ads available") ||
                        contains("no ads source") ||
                        contains("load no ad") -> BiddingError(
                            3,
                            "No Fill"
                        )

                // The first test accepts the phrase anywhere in the text. The second needs the
                // whole message to equal the phrase, ignoring case. For example, "Network
                // Exception" gives code 2, while "network exception occurred" falls through to
                // code 0 with the raw text.
                contains("Network error,I/O exception") ||
                        "network exception".equals(this, ignoreCase = true) -> BiddingError(
                    2,
                    "No connection"
                )

                else -> BiddingError(0, this)
            }
        }
    }
}
