/*
 * Reports a tapped search history row: the query string is read from recentSearches by adapter
 * position and sent through NotifyUtils as a NOTIFY_SEARCH_HISTORY_CHANGED notification carrying
 * EXTRAS_SEARCH_HISTORY_QUERY.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.utils.NotifyUtils;
import androidx.customview.SearchHistoryView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class SearchHistoryItemClickListener implements OnItemClickListener {
    /**
     * Supplied by the caller rather than taken from the view; used only to send the notification.
     */
    public final Context context;
    public final SearchHistoryView searchHistoryView;

    public SearchHistoryItemClickListener(Context context, SearchHistoryView searchHistoryView) {
        this.context = context;
        this.searchHistoryView = searchHistoryView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Position must match recentSearches order. The remove listener sends the same
        // notification name with EXTRAS_SEARCH_HISTORY_SIZE instead, so the two cases differ only
        // by extra key.
        bundle.putString("EXTRAS_SEARCH_HISTORY_QUERY", searchHistoryView.recentSearches.get(position));
        NotifyUtils.sendNotify(context, "NOTIFY_SEARCH_HISTORY_CHANGED", bundle);
    }
}
