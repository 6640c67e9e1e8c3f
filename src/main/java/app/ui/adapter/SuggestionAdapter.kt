package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import app.model2.TitleParcel
import com.kpopmusic.kpopmusicplayer.R

import java.util.ArrayList

// Kế thừa ArrayAdapter để quản lý giao diện theo cách thủ công
class SuggestionAdapter(mContext: Context) : ArrayAdapter<TitleParcel>(mContext, 0), View.OnClickListener {
    /**
     * One scratch list is reused by every filtering pass. It is cleared only when the constraint
     * is non-null.
     */
    private val filteredItems = ArrayList<TitleParcel>()

    /** Every suggestion for the text last looked up; each filtering pass picks from these. */
    @JvmField
    val allItems = ArrayList<TitleParcel>()
    private var inflater: LayoutInflater? = null

    init {
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    // Lấy view cho từng mục trong danh sách
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: SuggestionVH

        // Kiểm tra nếu view chưa được tạo
        if (convertView == null) {
            holder = SuggestionVH()
            // Inflated only when there is no row to reuse. The holder is kept in the tag so reused
            // rows skip findViewById.
            view = inflater!!.inflate(R.layout.layout_search_suggestion_item, parent, false)
            holder.titleView = view.findViewById(R.id.tvTitle)
            view.tag = holder
        } else {
            view = convertView
            // The tag holds the SuggestionVH stored when this row was first inflated.
            holder = view.tag as SuggestionVH
        }

        // Cập nhật dữ liệu cho ViewHolder
        val item = getItem(position)
        item?.let {
            holder.titleView!!.text = it.title
        }

        return view
    }

    // Trả về bộ lọc cho adapter
    override fun getFilter(): Filter = filter

    override fun onClick(view: View) {
        // A picked row reaches the search through the text view's item click listener, so a
        // click handed to the adapter has nothing left to do.
    }

    // ViewHolder class để giữ các view của mỗi mục
    internal class SuggestionVH {
        var titleView: TextView? = null
    }

    // Tạo filter cho adapter để lọc dữ liệu
    private val filter: Filter = object : Filter() {
        // Matching ignores case and looks for a substring, so "bts" matches "BTS Dynamite". A null
        // constraint does no matching and returns whatever filteredItems already holds.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            if (constraint != null) {
                // Clear the filtered items list and perform filtering based on the input
                filteredItems.clear()
                val size = allItems.size
                if (size > 0) {
                    for (i in 0 until size) {
                        val item = allItems[i]
                        // Kiểm tra nếu item không phải là null và lọc dựa trên chuỗi đầu vào
                        item?.let {
                            val itemTitle = it.title.lowercase()
                            val filterString = constraint.toString().lowercase()

                            // Kiểm tra sự tồn tại của chuỗi con
                            if (itemTitle.contains(filterString)) {
                                filteredItems.add(it)
                            }
                        }
                    }
                }
            }

            // Tạo FilterResults và thiết lập giá trị
            val filterResults = FilterResults()
            // values is a copy, so the next pass can refill filteredItems while this one is shown.
            filterResults.values = ArrayList(filteredItems)
            filterResults.count = filteredItems.size

            return filterResults
        }

        override fun convertResultToString(resultValue: Any): CharSequence {
            val suggestion = resultValue as TitleParcel
            // Hiển thị kết quả người dùng gõ trên thanh tìm kiếm
            return suggestion.title
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Handle the filter results and update the adapter data
            if (results != null) {
                // Sử dụng biến cục bộ để tránh "smart cast" lỗi
                val newData = results.values
                // Null values leave the shown list as it is. An empty result list clears it.
                if (newData != null) {
                    val suggestions = newData as ArrayList<TitleParcel>
                    this@SuggestionAdapter.clear()
                    this@SuggestionAdapter.addAll(suggestions)
                    this@SuggestionAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
