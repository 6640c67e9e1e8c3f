package androidx.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.kpopmusic.kpopmusicplayer.R

import app.ui.binding.PairTextBinding

class ButtonSubsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private lateinit var binding: PairTextBinding
    private var price: String = ""
    private var title: String = ""

    init {
        val aView: View = LayoutInflater.from(context).inflate(R.layout.layout_button_subs_view, this, false)
        addView(aView)

        binding = PairTextBinding.bind(aView)
        // Indices below are positions within R.styleable.ButtonSubsView. Changing the declared
        // attributes can change which index means what.
        val aTypedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonSubsView)
        val mSelected = aTypedArray.getBoolean(0, false)
        // The template turns a missing attribute (null) into the literal text "null".
        title = "${aTypedArray.getString(2)}"
        price = "${aTypedArray.getString(1)}"
        aTypedArray.recycle()
        binding.subtitleView.text = title
        // The price goes in titleView and the title in subtitleView. setPrice and setTitle follow
        // the same mapping.
        binding.titleView.text = price
        setButtonStatus(mSelected)
    }

    /**
     * Background and both text colours switch together, so the two states never mix.
     */
    fun setButtonStatus(isSelected: Boolean) {
        if (isSelected) {
            binding.contentLayout.background = ContextCompat.getDrawable(context, R.drawable.style_subs_item_selected)
            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.white_80))
        }
        else {
            binding.contentLayout.background = ContextCompat.getDrawable(context, R.drawable.style_subs_item_unselected)
            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        }
    }

    fun setPrice(price: String) {
        binding.titleView.text = price
    }

    fun setTitle(text: String) {
        binding.subtitleView.text = text
    }
}
