// Stand-in for the ad network's SDK: a banner's size, in dp.
package com.mbridge.msdk.out

class BannerSize(val width: Int, val height: Int)
