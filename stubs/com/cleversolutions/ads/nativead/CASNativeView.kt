// Stand-in for the mediation host's SDK: the view a native ad is rendered into.
package com.cleversolutions.ads.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationNativeAdContent

class CASNativeView(context: Context) : LinearLayout(context) {
    val clickableViews = mutableListOf<View>()
    private var content: MediationNativeAdContent? = null

    init {
        orientation = VERTICAL
    }

    fun renderAd(content: MediationNativeAdContent, size: AdSize) {
        val density = resources.displayMetrics.density
        layoutParams = ViewGroup.LayoutParams((size.width * density).toInt(), (size.height * density).toInt())
        val headline = TextView(context).apply { text = content.headline }
        val body = TextView(context).apply { text = content.body }
        val icon = ImageView(context).apply { setImageDrawable(content.icon) }
        val media = (if (content.hasVideoContent) content.createMediaContentView(context) else null)
            ?: ImageView(context).apply { setImageDrawable(content.mediaImage) }
        val callToAction = Button(context).apply { text = content.callToAction }
        removeAllViews()
        clickableViews.clear()
        clickableViews += listOf(headline, body, icon, media, callToAction)
        clickableViews.forEach(::addView)
        content.adChoicesContent?.let(::addView)
        this.content = content
    }

    fun destroy() {
        content?.destroy()
        content = null
    }
}
