/*
 * A click launches the system speech recognizer through the search fragment's speechLauncher. It
 * asks for the free-form language model, which suits dictation rather than short web-search
 * phrases.
 */
package app.ui

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View

/** The mic icon: asks the speech recognizer for a phrase, which the fragment then searches. */
class VoiceClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.speechLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
    }
}
