/*
 * Shows a dialog of three theme rows (light, dark and auto), with the saved choice under
 * "PREFS_THEME_TYPE" marked enabled and auto (3) used when nothing is saved. selectTheme moves the
 * single enabled flag between rows and redraws only the two affected rows. Checkbox taps and row
 * taps go to two listeners. The close icon goes to DismissClickListener and the OK view to
 * ThemeApplyClickListener. onCreate builds the list and wires the adapter before onViewCreated
 * attaches it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MusicDialogFragment
import app.model2.TitledToggle
import app.ui.adapter.ThemeAdapter
import app.ui.binding.ItemListBinding
import com.kpopmusic.kpopmusicplayer.R

class ThemeFragment : MusicDialogFragment() {

    lateinit var binding: ItemListBinding
    @JvmField
    var themes: ArrayList<TitledToggle> = ArrayList()
    @JvmField
    val themeAdapter = ThemeAdapter(themes)
    /**
     * Holds the theme id that was current before the latest selectTheme call; starts at 3 to match
     * the default.
     */
    var previousTheme = 3
    @JvmField
    var currentTheme = 3

    // Theme ids are 1-based, so id - 1 is the item's position in the list.
    fun selectTheme(position: Int) {
        previousTheme = currentTheme
        // Example: with auto current (3) and a tap at position 0, previousTheme becomes 3 and
        // currentTheme 1.
        currentTheme = themes[position].id

        // Continuing the example, row 2 (auto) is unchecked and redrawn; tapping the
        // already-current row skips this and only re-enables it.
        if (previousTheme != currentTheme) {
            themes[previousTheme - 1].enabled = false
            themeAdapter.notifyItemChanged(previousTheme - 1)
        }

        themes[currentTheme - 1].enabled = true
        themeAdapter.notifyItemChanged(currentTheme - 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to 3 (auto) when no theme has been saved.
        currentTheme = PrefsUtils.getInt("PREFS_THEME_TYPE", 3)

        // Without a context the list is left as it was, since the titles need string resources.
        context?.let {
            themes.clear()
            themes.add(TitledToggle(1, it.getString(R.string.theme_ligth), currentTheme == 1))
            themes.add(TitledToggle(2, it.getString(R.string.theme_dark), currentTheme == 2))
            themes.add(TitledToggle(3, it.getString(R.string.theme_auto), currentTheme == 3))
        }

        // Points the adapter at the rebuilt list again.
        themeAdapter.setNewData(themes)
        // Taps on the checkbox go to ThemeItemClickListener, and taps elsewhere on the row go to
        // ThemeItemSelectListener.
        themeAdapter.addChildClickViewIds(R.id.chkSelect)
        themeAdapter.onItemChildClickListener = ThemeItemClickListener(this)
        themeAdapter.onItemClickListener = ThemeItemSelectListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_theme, container, false)
        // missingId tracks the view being looked up, so the exception names the first one absent
        // from the layout.
        var missingId = R.id.ivClose
        val imageView = view.findViewById<ImageView>(R.id.ivClose)
        if (imageView != null) {
            missingId = R.id.rvTheme
            val recyclerView = view.findViewById<RecyclerView>(R.id.rvTheme)
            if (recyclerView != null) {
                missingId = R.id.tvOK
                val okView = view.findViewById<TextView>(R.id.tvOK)
                if (okView != null) {
                    missingId = R.id.tvTitle
                    val titleView = view.findViewById<TextView>(R.id.tvTitle)
                    if (titleView != null) {
                        // Assumes the layout root is a ConstraintLayout; another root type throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        binding = ItemListBinding(root, imageView, recyclerView, okView, titleView)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener(DismissClickListener(this))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = themeAdapter
        }

        // Applying the chosen theme is left to ThemeApplyClickListener.
        binding.okView.setOnClickListener(ThemeApplyClickListener(this))
    }

    companion object {
        const val START_INDEX = 0
    }
}
