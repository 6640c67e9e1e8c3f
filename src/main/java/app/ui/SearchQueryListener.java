/*
 * Loads the next page of search results when the list adapter asks for more. It marks the fragment
 * as paging and reruns searchText with the current text of the search input.
 */
package app.ui;

import app.ui.binding.SearchResultsBinding;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class SearchQueryListener implements OnLoadMoreListener {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onLoadMore() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The flag is set before searchText runs, so the search can tell paging apart from a new
        // query. SpeechResultListener clears it for new searches.
        fragment.isLoadMore = true;
        SearchResultsBinding searchResultsBinding = fragment.binding;
        if (searchResultsBinding != null) {
            fragment.searchText(searchResultsBinding.searchInput.getText().toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
