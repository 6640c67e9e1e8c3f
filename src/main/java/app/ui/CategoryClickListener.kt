/*
 * Opens a PlaylistListFragment for the tapped category and closes the category list. It packs the
 * fragment's catType and the category at the clicked position into the new dialog's arguments,
 * then shows that dialog on the host activity's fragment manager.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CategoryClickListener(val fragment: CategoryListFragment): OnItemClickListener {
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val type = fragment.catType
        // Position indexes fragment.categories, so the adapter must be showing that same list.
        val category = fragment.categories[position]
        val bundle = Bundle()
        bundle.putString("EXTRAS_CAT_TYPE", type)
        bundle.putParcelable("EXTRAS_CATEGORY_MODEL", category)
        val playlistListFragment = PlaylistListFragment()
        playlistListFragment.arguments = bundle
        // The fragment's context must be an AppCompatActivity, or this cast throws.
        playlistListFragment.show((fragment.context as AppCompatActivity).supportFragmentManager, "javaClass")
        fragment.dismiss()
    }
}
