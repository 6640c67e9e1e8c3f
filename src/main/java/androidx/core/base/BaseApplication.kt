/*
 * Tracks the most recently created, started or resumed activity and uses it to show an open ad
 * when the process comes to the foreground and to load one when it goes to the background. It also
 * exposes a static instance, a token and two strings decrypted with a key from the native library,
 * which loads when the companion is first initialized. onCreate registers the lifecycle observer
 * and activity callbacks before it initializes PrefsUtils and AdManager.
 */
package androidx.core.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.utils.CryptUtils
import androidx.core.utils.PrefsUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.mediation.ads.AdManager

@Keep
open class BaseApplication : Application(), LifecycleObserver {
    /**
     * Updated on create, start and resume only; the other callbacks leave it unchanged, so it
     * holds the last such activity.
     */
    var currentActivity: Activity? = null
        private set

    /**
     * Recomputed through the native getToken_2 on every read, with no caching.
     */
    @get:Keep
    val appToken: String
        get() = getToken(this)

    /**
     * Decrypted again on every read, using the key returned by the native getDecryptKey.
     */
    @get:Keep
    val appJSUrl: String
        get() = CryptUtils.decrypt("NDkyMDUwZjBmOWFkZmEzONmmerOhxhMUDtu/AKlO0fdFpdgKxxV5OSp3MADaPnvYew30tUBiNYId33riF5VGtYozvT/hmDd3bGnIfxMlVwY=", getDecryptKey())

    @get:Keep
    val appPlistUrl: String
        get() = CryptUtils.decrypt("MjVhM2RjMTAxYzUyMjkzMIE4ZPhdZrgvVfHnF7wXm1OlripAftJObc6OMklRTwxE86DNOXirpUKKAIg/ciR46IJWojOHXL8a5sJQpBkvkwk=", getDecryptKey())

    override fun onCreate() {
        super.onCreate()
        // This first touch of the companion triggers its init block, which loads the native
        // library before any external method is called.
        mInstance = this

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        registerActivityLifecycleCallbacks(object : BaseLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })

        // Init Prefs
        PrefsUtils.initPrefsIfNeed(this)

        // Init Ad Manager
        AdManager.get()?.initialize(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        // Skips showing the ad when no activity has been recorded yet.
        val context = currentActivity ?: return
        AdManager.get()?.showOpenAd(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        val context = currentActivity ?: return
        AdManager.get()?.loadOpenAd(this, context)
    }

    @Keep
    companion object {
        private var mInstance: BaseApplication? = null

        // Used to load the 'native-lib' library on application startup.
        init {
            // If the library cannot be loaded, companion initialization throws, and every external
            // method below depends on it.
            System.loadLibrary("native-lib")
        }

        @JvmStatic
        fun get(): BaseApplication? = mInstance

        /**
         * A native method that is implemented by the 'native-lib' native library,
         * which is packaged with this application.
         */
        @JvmStatic
        external fun getPlistUrl(context: Context): ByteArray

        @JvmStatic
        external fun getJSUrl(context: Context): ByteArray

        fun getToken(context: Context): String {
            return getToken_2(context)
        }

        @JvmStatic
        external fun getToken_2(context: Context): String

        @JvmStatic
        external fun getDecryptKey(): String

        @JvmStatic
        external fun getDecryptKeyBytes(): ByteArray

        @JvmStatic
        external fun getEncryptKey(): String
    }
}
