/*
 * Refills the search screen's suggestion adapter with the strings a suggestion task returns, one
 * TitleParcel per string, then filters them against the search field.
 */
package app.ui;

import android.widget.AutoCompleteTextView;

import app.model2.TitleParcel;
import app.request.SuggestTask;
import app.ui.adapter.SuggestionAdapter;

import java.util.List;

/**
 * Receives the suggestions for the text and shows those that still match what is typed.
 */
public final class SuggestionsListener implements SuggestTask.OnSuggestListener {
    public final SearchFragment fragment;
    public final CharSequence text;

    public SuggestionsListener(SearchFragment searchFragment, CharSequence charSequence) {
        this.fragment = searchFragment;
        this.text = charSequence;
    }

    @Override
    public void onSuggest(List<String> dataList) {
        SuggestionAdapter adapter = fragment.suggestionAdapter;
        // Clearing first replaces the earlier batch instead of appending to it, and an empty
        // result leaves the adapter with nothing.
        adapter.allItems.clear();
        for (String suggestion : dataList) {
            adapter.allItems.add(new TitleParcel(suggestion));
        }
        AutoCompleteTextView input = fragment.binding.searchInput;
        // The filter gets the field's text as it is when the results arrive, not the text this
        // listener was built with.
        adapter.getFilter().filter(input.getText(), input);
    }
}
