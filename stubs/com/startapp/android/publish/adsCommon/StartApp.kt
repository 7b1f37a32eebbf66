// Stand-in for the Start.io ad SDK, which no registry serves: it shows no ads and only logs each
// call under the tag "StartApp".
package com.startapp.android.publish.adsCommon

import android.content.Context
import android.util.Log

object StartAppSDK {
    /**
     * returnAds is ignored here, while the real SDK uses it to turn return ads on or off.
     */
    fun init(context: Context, appId: String, returnAds: Boolean) {
        Log.i("StartApp", "init $appId")
    }
}

object StartAppAd {
    fun showAd(context: Context) {
        Log.i("StartApp", "showAd ${context.javaClass.simpleName}")
    }
}
