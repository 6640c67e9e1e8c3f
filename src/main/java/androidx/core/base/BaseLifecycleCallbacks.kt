/*
 * Lets a class receive every activity lifecycle event of the application.
 */
package androidx.core.base

import android.app.Application

interface BaseLifecycleCallbacks : Application.ActivityLifecycleCallbacks
