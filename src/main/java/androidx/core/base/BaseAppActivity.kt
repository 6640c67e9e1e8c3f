package androidx.core.base

import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Every subclass checks for an immediate Play in-app update when it is created.
 */
@Keep
open class BaseAppActivity : BaseActivity() {
    companion object {
        /**
         * Request code for the update flow; its result reaches onActivityResult with this code.
         */
        private const val REQUEST_CODE_UPDATE_APP_RESULT = 1118481
    }

    private var appUpdateManager: AppUpdateManager? = null

    private fun checkInAppUpdateImmediate() {
        // A new manager is made on each onCreate, so a recreated activity checks again.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Returns an intent object that you use to check for an update.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                // This example applies an immediate update.
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        REQUEST_CODE_UPDATE_APP_RESULT)
                } catch (e: Exception) { }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkInAppUpdateImmediate()
    }
}
