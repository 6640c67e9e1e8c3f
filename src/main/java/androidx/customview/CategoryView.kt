/*
 * A base ConstraintLayout for category sections. Subclasses fill themselves in updateData, and the
 * goto helpers open detail screens. Each helper builds a Bundle of extras, sets it as the
 * fragment's arguments and shows the fragment on the host's supportFragmentManager. The view's
 * context must be an AppCompatActivity, or the cast throws ClassCastException. Every fragment is
 * shown with the literal tag "javaClass".
 */
package androidx.customview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import app.model2.CategoryModel
import app.dialog.MusicBottomSheetFragment
import app.ui.CategoryListFragment
import app.ui.PlaylistFragment
import app.ui.NewPlaylistsFragment
import app.ui.PlaylistListFragment

import app.model.Category
import app.model.PlaylistModel

@Keep
abstract class CategoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun updateData(categoryModel: CategoryModel)

    /**
     * Opens PlaylistFragment for one playlist, passed under EXTRAS_PLAYLIST_MODEL.
     */
    fun gotoKpopPlaylistDetail(scKpopPlaylistModel: PlaylistModel) {
        val bundle: Bundle = Bundle()
        bundle.putParcelable("EXTRAS_PLAYLIST_MODEL", scKpopPlaylistModel)

        val scFragment = PlaylistFragment()
        scFragment.arguments = bundle
        scFragment.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    /**
     * Opens PlaylistListFragment with both the type string and the category, so the screen knows
     * which kind of category it lists.
     */
    fun gotoCatDetail(catType: String, scCatModel: Category) {
        val bundle: Bundle = Bundle()
        bundle.putString("EXTRAS_CAT_TYPE", catType)
        bundle.putParcelable("EXTRAS_CATEGORY_MODEL", scCatModel)

        val scFragment = PlaylistListFragment()
        scFragment.arguments = bundle
        scFragment.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    /**
     * Passes only the type under EXTRAS_CAT_TYPE. BrandView calls this with "BRANDS".
     */
    fun gotoPlaylist(catType: String) {
        val bundle: Bundle = Bundle()
        bundle.putString("EXTRAS_CAT_TYPE", catType)

        val scFragment: MusicBottomSheetFragment
        // Only the exact type "PLAYLISTS" opens NewPlaylistsFragment. Any other type opens
        // CategoryListFragment.
        if (catType == "PLAYLISTS") {
            scFragment = NewPlaylistsFragment()
        }
        else {
            scFragment = CategoryListFragment()
        }
        scFragment.arguments = bundle
        scFragment.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }
}
