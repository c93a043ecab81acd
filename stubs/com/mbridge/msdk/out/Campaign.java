// Stand-in for the ad network's SDK: one native ad's data.
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public class Campaign {
    public String id;
    public String appName;
    public String appDesc;
    public String adCall;
    public double rating;
    public int numberRating;
    public String iconUrl;
    public String imageUrl;
    public Drawable iconDrawable;
    public Drawable bigDrawable;
}
