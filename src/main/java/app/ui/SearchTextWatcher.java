/*
 * Drives search suggestions from the search box. Each change that leaves text starts a SuggestTask
 * for the current text and swaps the mic button for the clear button; an empty box swaps them
 * back. The fragment's suggestTask field is the shared state that lets each edit cancel the
 * previous request. Only onTextChanged acts; the other two callbacks do nothing beyond their
 * parameter null checks.
 */
package app.ui;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.request.SuggestTask;
import app.ui.binding.SearchResultsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        if (charSequence.length() > 0) {
            // Cancel the previous suggestion request before starting a new one
            AsyncTask asyncTask = this.fragment.suggestTask;
            if (asyncTask != null) {
                Intrinsics.checkNotNull(asyncTask);
                // cancel(true) may interrupt a task that is still running, so a slow reply for
                // older text is not delivered as a normal result.
                asyncTask.cancel(true);
            }
            // suggestTask holds the running task so the next edit can cancel it; SuggestionsListener keeps
            // the text together with the fragment.
            this.fragment.suggestTask = new SuggestTask(new SuggestionsListener(this.fragment, charSequence));
            AsyncTask asyncTask2 = this.fragment.suggestTask;
            Intrinsics.checkNotNull(asyncTask2);
            // The text is passed as a single-element argument array. For example, typing "ab" runs
            // one task for "ab" after cancelling the one for "a".
            asyncTask2.execute(new String[]{charSequence.toString()});
            SearchResultsBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                binding.clearButton.setVisibility(View.VISIBLE);
                SearchResultsBinding binding2 = this.fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding2.micButton.setVisibility(View.GONE);
                }
            }
        } else {
            // With empty text no request is started; the clear button hides and the mic button
            // returns.
            SearchResultsBinding binding3 = this.fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                binding3.clearButton.setVisibility(View.GONE);
                SearchResultsBinding binding4 = this.fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding4.micButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The fragment is captured because every callback works through its binding and suggestTask.
     */
    public SearchTextWatcher(SearchFragment searchfragment) {
        super();
        this.fragment = searchfragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
