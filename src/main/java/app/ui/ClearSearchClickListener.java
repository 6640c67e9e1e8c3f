/*
 * Clears the search input and shows the recent searches again when clicked. If the fragment's
 * binding is still null, it throws an uninitialized-property exception instead.
 */
package app.ui;

import android.view.View;

import app.ui.binding.SearchResultsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchClickListener implements android.view.View.OnClickListener {
    public final SearchFragment owner;

    public ClearSearchClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int initialPosition = SearchFragment.initialPosition;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        SearchResultsBinding binding = owner.binding;
        if (binding != null) {
            binding.searchInput.setText("");
            // Runs only after the input text has been cleared.
            owner.loadRecentSearches();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Only ends the branch, since the call above always throws.
        throw null;
    }
}
