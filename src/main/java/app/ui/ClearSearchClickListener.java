package app.ui;

import android.view.View;

import app.ui.binding.SearchResultsBinding;

import h.q.b.Intrinsics;

public final class ClearSearchClickListener implements android.view.View.OnClickListener {
    public final SearchFragment owner;

    public ClearSearchClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment owner = this.owner;
        int initialPosition = SearchFragment.initialPosition;

        Intrinsics.e(owner, "this$0");
        SearchResultsBinding binding = owner.binding;
        if (binding != null) {
            // Clears the query, then reloads recent searches. A null binding ends in the throw
            // below, so this needs the view to exist.
            binding.searchInput.setText("");
            owner.loadRecentSearches();
            return;
        }
        Intrinsics.l("binding");
        throw null;
    }
}
