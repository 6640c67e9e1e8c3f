// Stand-in for the app's ad-mediation service, which is not served: it shows no ads and sends
// none of the ad broadcasts.
package com.mediation.ads

import android.app.Activity
import android.app.Application
import android.content.Context

class AdManager private constructor() {
    fun initialize(application: Application) {}
    fun showOpenAd(activity: Activity) {}
    fun loadOpenAd(context: Context, activity: Activity) {}
    fun loadInterstitialAd(activity: Activity) {}
    fun showInterstitialAd(activity: Activity) {}

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun get(): AdManager? = instance
    }
}
