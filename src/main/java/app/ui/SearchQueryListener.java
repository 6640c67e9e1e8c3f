package app.ui;

import app.ui.binding.SearchResultsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements b.a.a.a.a.e.c {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void a() {
        SearchFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // The flag is set before searching, so the search treats this as typed input. The voice
        // path sets it false.
        searchFragment.searchFromInput = true;
        SearchResultsBinding searchResultsBinding = searchFragment.binding;
        if (searchResultsBinding != null) {
            searchFragment.search(searchResultsBinding.searchInput.getText().toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
