// Stand-in for the mediation host's SDK: the size of a banner slot, in dp.
package com.cleversolutions.ads

class AdSize(val width: Int, val height: Int)
