/*
 * Takes the result of a speech-recognition activity for SearchFragment and uses the first
 * recognized phrase. It puts the phrase, lowercased, into the search box and starts a new search.
 * A cancelled result, a missing or empty result list, or an empty phrase leaves everything
 * unchanged.
 */
package app.ui;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import app.ui.binding.SearchResultsBinding;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechResultListener implements ActivityResultCallback<ActivityResult> {
    public final SearchFragment fragment;

    public SpeechResultListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // On an OK result, the data intent is required, and a null intent throws here.
            Intrinsics.checkNotNull(intent);
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            // Only the first recognized match is used. A null or empty list gives null, which the
            // next check skips.
            String str = (stringArrayListExtra == null || stringArrayListExtra.size() <= 0) ? null : stringArrayListExtra.get(0);
            if (str != null && str.length() > 0) {
                SearchResultsBinding searchResultsBinding = fragment.binding;
                if (searchResultsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AutoCompleteTextView autoCompleteTextView = searchResultsBinding.searchInput;
                // Locale.ROOT keeps the lowercasing the same whatever the device language is. For
                // example, "I" becomes "i" even under a Turkish locale.
                Locale locale = Locale.ROOT;
                String lowerCase = str.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.Strin….toLowerCase(Locale.ROOT)");
                autoCompleteTextView.setText(lowerCase);
                SearchResultsBinding searchResultsBinding2 = fragment.binding;
                if (searchResultsBinding2 != null) {
                    // Setting text on an AutoCompleteTextView can open its suggestion list, so it
                    // is closed before the search runs.
                    searchResultsBinding2.searchInput.dismissDropDown();
                    // Cleared so that searchText treats the phrase as a new query rather than as
                    // another page.
                    fragment.isLoadMore = false;
                    String lowerCase2 = str.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.Strin….toLowerCase(Locale.ROOT)");
                    fragment.searchText(lowerCase2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
