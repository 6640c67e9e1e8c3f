/*
 * Reads the app's label, version code and version name from the package manager, and the package
 * name from the running application.
 */
package androidx.core.utils

import android.content.Context
import androidx.core.base.BaseApplication
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {
    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getAppVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Needs BaseApplication.get() to be non-null, or !! throws NullPointerException.
     */
    @JvmStatic
    fun getPackageName(): String = BaseApplication.get()!!.packageName
}
