// Stand-in for the ad network's SDK: a frame of native ads.
package com.mbridge.msdk.out;

public class Frame {}
