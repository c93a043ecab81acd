// Stand-in for the ad network's SDK: the placement, unit and bid token of one ad.
package com.mbridge.msdk.out

class MBridgeIds(val placementId: String, val unitId: String, val bidToken: String)
