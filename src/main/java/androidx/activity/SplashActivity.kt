/*
 * Routes the app launch. On a first launch it records the date and version code. If the app is not
 * registered, it starts a RegisterRequest with a RegisterCallback. Otherwise it clears the
 * first-launch flag, opens MainActivity and finishes itself.
 */
package androidx.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.base.BaseAppActivity
import androidx.core.utils.AppUtils
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import app.activity.RegisterCallback
import app.request.RegisterRequest

class SplashActivity : BaseAppActivity() {
    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // First Time Launch
        if (PrefsUtils.getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
            // These values are rewritten on every launch until IS_FIRST_TIME_LAUNCH is cleared,
            // which here happens only on the registered branch.
            PrefsUtils.putString("INITIALIZE_DATE", DateTimeUtils.getToday())
            PrefsUtils.putInt("INITIALIZE_VERSION_CODE", AppUtils.getAppVersionCode(this))
        }

        if (!PrefsUtils.getBoolean("PREFS_IS_REGISTERED", false)) {
            RegisterRequest().request(RegisterCallback(this))
        } else {
            PrefsUtils.putBoolean("IS_FIRST_TIME_LAUNCH", false)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
