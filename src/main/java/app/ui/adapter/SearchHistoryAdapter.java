/*
 * Shows past search strings, one per row, by writing each list entry into the row's title text;
 * the base adapter supplies the row layout and calls convert() for each position.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchHistoryAdapter extends BaseQuickAdapter {

    public SearchHistoryAdapter(@NonNull List<String> historyList) {
        super(R.layout.layout_search_history_view_item, historyList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object o) {
        final String item = (String) o;
        holder.setText(R.id.tvTitle, item);
    }

}
