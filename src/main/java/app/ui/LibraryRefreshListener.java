package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LibraryFragment fragment;

    public LibraryRefreshListener(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override
    public final void onRefresh() {
        LibraryFragment libraryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
        // Unlike the home and favorite lists, a swipe here calls the fragment's refresh.
        libraryFragment.loadNews();
    }
}
