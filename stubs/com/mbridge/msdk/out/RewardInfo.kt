// Stand-in for the ad network's SDK: whether a full-screen ad was watched to the end.
package com.mbridge.msdk.out

class RewardInfo(val isCompleteView: Boolean)
