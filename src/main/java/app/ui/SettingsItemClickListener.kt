/*
 * Handles taps in the settings list. It first branches on the tapped row's view type, then on the
 * headerId of the row's HeaderModel. View type 2 rows start external intents: e-mail contact,
 * store rating, share link and a web page. View type 4 rows open dialog fragments on the hosting
 * activity. Tapping any other view type or headerId does nothing.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.utils.AppUtils
import app.model2.HeaderModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kpopmusic.kpopmusicplayer.R

class SettingsItemClickListener(private val fragment: SettingsFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when (adapter.getItemViewType(position)) {

            // Items that open another app
            2 -> {

                // The cast throws if this row's item is not a HeaderModel, and this is outside the
                // try blocks below.
                when ((fragment.settingItems[position].item as HeaderModel).headerId) {

                    // Contact by e-mail
                    5 -> {

                        // Any exception in this block is swallowed, so a failed tap has no visible
                        // effect.
                        try {

                            val context = fragment.context

                            if (context != null) {

                                val version = AppUtils.getAppVersionName(context)
                                var manufacturer = Build.MANUFACTURER
                                val model = Build.MODEL

                                // The check is case-sensitive. Manufacturer "Nokia" with model
                                // "Nokia 7" gives "Nokia 7". Manufacturer "samsung" with model
                                // "SM-G991B" gives "Samsung SM-G991B".
                                manufacturer = if (model.contains(manufacturer)) {
                                    // An empty model makes model[0] throw, and the catch below
                                    // absorbs it.
                                    model[0].uppercaseChar() + model.substring(1)
                                } else {
                                    manufacturer[0].uppercaseChar() + manufacturer.substring(1) + " $model"
                                }

                                // The contact body template is filled with the app version, the
                                // numeric SDK level and the device string built above.
                                val body = context.getString(
                                    R.string.contact_body,
                                    version,
                                    Build.VERSION.SDK_INT.toString(),
                                    manufacturer
                                )

                                // ACTION_SENDTO with a mailto: URI limits the handlers to mail
                                // apps.
                                val intent = Intent(Intent.ACTION_SENDTO).apply {

                                    type = "message/rfc822"
                                    data = Uri.parse("mailto:")
                                    putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.contact_email_address)))
                                    // The subject is the app name followed by the version, both
                                    // placed into the contact_subject template.
                                    putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.contact_subject, "${context.getString(R.string.app_name)} ${AppUtils.getAppVersionName(context)}"))
                                    putExtra(Intent.EXTRA_TEXT, body)
                                }

                                // Resolving first lets a device with no mail app get a toast
                                // instead of an ActivityNotFoundException.
                                if (intent.resolveActivity(context.packageManager) != null) {
                                    fragment.startActivity(intent)
                                } else {
                                    Toast.makeText(context, context.getString(R.string.contact_no_client_sendmail), Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (exception: Exception) {

                        }
                    }

                    // Rate on the store
                    4 -> {

                        try {

                            // Uses the market: scheme with the app's own package; if no app
                            // handles it, the exception is swallowed.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${AppUtils.getPackageName()}"))
                            // NEW_TASK opens the target in its own task.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            fragment.startActivity(intent)
                        } catch (exception: Exception) {

                        }
                    }

                    // Share the store link
                    6 -> {

                        try {

                            val intent = Intent(Intent.ACTION_SEND).apply {

                                type = "text/plain"
                                putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name))
                                // The shared text is the store link template filled with this
                                // app's package name.
                                putExtra(Intent.EXTRA_TEXT, fragment.requireContext().getString(R.string.link_play_store, AppUtils.getPackageName()))
                            }

                            // The chooser lets the user pick the share target every time.
                            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_via)))
                        } catch (exception: Exception) {

                        }
                    }

                    // Open the web page
                    7 -> {

                        try {

                            // Opens the page in whatever app handles the https link.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/2021/06/anime-music.html"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            fragment.startActivity(intent)
                        } catch (exception: Exception) {

                        }
                    }
                }
            }

            // Items that open a dialog
            4 -> {

                when ((fragment.settingItems[position].item as HeaderModel).headerId) {

                    1 -> {

                        // If the fragment is not attached to an activity, the tap is ignored.
                        val activity = fragment.activity ?: return

                        // All three dialogs are shown under the same literal tag string
                        // "javaClass".
                        SubscriptionFragment().show(activity.supportFragmentManager, "javaClass")
                    }

                    2 -> {

                        val activity = fragment.activity ?: return

                        SleepTimerFragment().show(activity.supportFragmentManager, "javaClass")
                    }

                    8 -> {

                        val activity = fragment.activity ?: return

                        ThemeFragment().show(activity.supportFragmentManager, "javaClass")
                    }
                }
            }
        }
    }
}
