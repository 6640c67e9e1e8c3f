/*
 * Turns a tap on a mood list item into navigation: the adapter position picks a Category from
 * moodView.items, which opens in category detail under the "MOODS" key.
 */
package app.ui.listeners;

import android.view.View;

import androidx.customview.MoodView;

import app.model.Category;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MoodItemClickListener implements OnItemClickListener {
    public final MoodView moodView;

    public MoodItemClickListener(MoodView moodView) {
        this.moodView = moodView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Position must line up with items order; an out-of-range index throws.
        Category category = moodView.items.get(position);
        moodView.gotoCatDetail("MOODS", category);
    }
}
