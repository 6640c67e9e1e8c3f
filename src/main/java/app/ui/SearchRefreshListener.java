/*
 * On swipe-to-refresh in SearchFragment, repeats the search for the current input text, or stops
 * the refresh spinner at once when the input is empty. Before searching, it clears isLoadMore.
 * Each read of binding throws an uninitialized-property exception if binding is still null.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SearchResultsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchFragment owner;

    public SearchRefreshListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        int initialPosition = SearchFragment.initialPosition;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        SearchResultsBinding binding = owner.binding;
        if (binding != null) {
            CharSequence text = binding.searchInput.getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.autoCompleteSearch.text");
            // For example, the input "abc" has length 3, so the search branch runs. Empty input
            // goes to the else branch.
            if (text.length() > 0) {
                owner.isLoadMore = false;
                SearchResultsBinding searchBinding = owner.binding;
                if (searchBinding != null) {
                    // The input is read again through the binding and converted to a String for
                    // searchText.
                    owner.searchText(searchBinding.searchInput.getText().toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                SearchResultsBinding refreshBinding = owner.binding;
                if (refreshBinding != null) {
                    // No search runs for empty input, so the spinner is switched off directly
                    // here.
                    refreshBinding.refreshLayout.setRefreshing(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
