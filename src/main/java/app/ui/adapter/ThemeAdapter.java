/*
 * Lists themes as titled rows from TitledToggle items, marking the enabled one with a checked box.
 */
package app.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kpopmusic.kpopmusicplayer.R;

import app.model2.TitledToggle;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ThemeAdapter extends BaseQuickAdapter {

    public ThemeAdapter(@NonNull List<TitledToggle> data) {
        super(R.layout.layout_theme_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull Object o) {
        final TitledToggle item = (TitledToggle) o;
        final CheckBox chkSelect = holder.getView(R.id.chkSelect);
        // Enabled rows show a checked box and other rows hide it. Both the checked state and the
        // visibility are reset on each bind, so a recycled row drops the previous item's mark.
        chkSelect.setChecked(item.enabled);
        holder.setText(R.id.tvTitle, item.title)
                .setVisible(R.id.chkSelect, item.enabled);
    }

}
