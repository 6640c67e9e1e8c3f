/*
 * Deletes a search history entry when a child view of its row is clicked: the entry leaves
 * recentSearches, the remaining list is saved whole as a JSON array under PREFS_RECENTLY_SEARCH,
 * and the new count is announced.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.utils.NotifyUtils;
import androidx.core.utils.PrefsUtils;
import androidx.customview.SearchHistoryView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.json.JSONArray;

public final class SearchHistoryRemoveListener implements OnItemChildClickListener {
    public final SearchHistoryView searchHistoryView;

    public SearchHistoryRemoveListener(SearchHistoryView searchHistoryView) {
        this.searchHistoryView = searchHistoryView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The int overload removes by index, so position must be in range and match adapter order.
        searchHistoryView.recentSearches.remove(position);
        // The whole list is rewritten after each removal, so the stored array mirrors the
        // in-memory list.
        PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", new JSONArray(searchHistoryView.recentSearches));
        Context context = searchHistoryView.getContext();
        // Without a context the save has still happened, but no notification goes out.
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRAS_SEARCH_HISTORY_SIZE", searchHistoryView.recentSearches.size());
            NotifyUtils.sendNotify(context, "NOTIFY_SEARCH_HISTORY_CHANGED", bundle);
        }
    }
}
