// Stand-in for the mediation host's SDK: the base of banner agents, whose view the host shows.
package com.cleversolutions.ads.mediation

import android.view.View
import com.cleversolutions.ads.nativead.CASNativeView

abstract class MediationBannerAgent : MediationAgent() {
    open val view: View? = null

    override fun disposeAd() {
        super.disposeAd()
        (view as? CASNativeView)?.destroy()
    }
}
