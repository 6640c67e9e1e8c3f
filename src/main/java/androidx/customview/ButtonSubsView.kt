/*
 * A button-like ConstraintLayout for a subscription option that shows a price and a title. The
 * init block reads the selected flag, price and title from the ButtonSubsView styleable
 * attributes, then applies the matching style through setButtonStatus. Callers can switch the
 * style and replace either text later.
 */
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
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_button_subs_view, this, false)
        addView(view)

        binding = PairTextBinding.bind(view)
        // The reads below use raw indexes: 0 as the selected boolean, 1 as the price and 2 as the
        // title. Their meaning follows the attribute order in the ButtonSubsView styleable.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonSubsView)
        val selected = typedArray.getBoolean(0, false)
        // The string template turns a missing attribute, where getString returns null, into the
        // text "null".
        title = "${typedArray.getString(2)}"
        price = "${typedArray.getString(1)}"
        // The TypedArray is returned to the pool here, so every attribute has to be read before
        // this call.
        typedArray.recycle()
        binding.subtitleView.text = title
        // The price goes in priceView and the title in subtitleView. setPrice and setTitle follow
        // the same mapping.
        binding.priceView.text = price
        // Runs after the texts are set, so the first colours apply to the final views.
        setButtonStatus(selected)
    }

    /**
     * Selected uses the selected drawable with white price and white_80 subtitle text. Unselected
     * uses colorAccent for the price and textColorPrimary for the subtitle.
     */
    fun setButtonStatus(isSelected: Boolean) {
        if (isSelected) {
            binding.contentLayout.background = ContextCompat.getDrawable(context, R.drawable.style_subs_item_selected)
            binding.priceView.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.white_80))
        }
        else {
            binding.contentLayout.background = ContextCompat.getDrawable(context, R.drawable.style_subs_item_unselected)
            binding.priceView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        }
    }

    fun setPrice(price: String) {
        binding.priceView.text = price
    }

    fun setTitle(text: String) {
        binding.subtitleView.text = text
    }
}
