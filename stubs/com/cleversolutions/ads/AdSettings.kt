// Stand-in for the mediation host's SDK: the host's settings that agents read.
package com.cleversolutions.ads

class AdSettings(var mutedAdSounds: Boolean = false)
