/*
 * Handles the registration answer on the splash screen, then replaces the splash with the main
 * screen.
 */
package app.activity

import android.content.Intent
import androidx.activity.MainActivity
import androidx.activity.SplashActivity
import androidx.core.utils.PrefsUtils
import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.request.RegisterRequest

/**
 * Stores the device token on a registration that succeeded; the user goes on to the main screen
 * either way.
 */
class RegisterCallback(private val activity: SplashActivity) : ResponseListener {
    override fun onResponse(response: ApiResponse) {
        if (response.code == 0) {
            // A successful response is cast to RegisterResponse. The stored token is what
            // BaseRequest later adds to each request as device_token.
            PrefsUtils.putString("PREFS_DEVICE_TOKEN", (response as RegisterRequest.RegisterResponse).model.deviceToken)
            PrefsUtils.putBoolean("PREFS_IS_REGISTERED", true)
        }
        // Cleared on failure too, not only after a registration that succeeded.
        PrefsUtils.putBoolean("IS_FIRST_TIME_LAUNCH", false)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // finish takes the splash off the back stack, so back does not return to it.
        activity.finish()
    }
}
