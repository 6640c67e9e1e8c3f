/*
 * Reads a JSON config from the intent's "config" extra, shows it as an alert dialog, and finishes
 * the activity when the dialog goes away.
 */
package app.bridge

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import common.util.JsonUtils

/**
 * Shows the alert that the bridge script's ALERT describes: "title", "message", and an optional
 * "link" that the positive button opens.
 */
class AlertActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null result from parseMap gives an empty map, so the dialog shows without a title or
        // message.
        val config = JsonUtils.parseMap(intent.getStringExtra("config")) ?: emptyMap()
        // A value that is not a string counts as no link, and the button then only closes the
        // dialog.
        val link = config["link"] as? String
        AlertDialog.Builder(this)
            .setTitle(config["title"] as? String)
            .setMessage(config["message"] as? String)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (link != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            .setOnDismissListener { finish() }
            .show()
    }
}
