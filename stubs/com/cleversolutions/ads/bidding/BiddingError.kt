// Stand-in for the mediation host's SDK: a load failure with the host's error code.
package com.cleversolutions.ads.bidding

class BiddingError(val code: Int, val message: String?)
