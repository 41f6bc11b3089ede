/*
 * When a row is clicked, passes the adapter item at the holder's current position to the adapter's
 * openCategory callback.
 */
package unnamed

import android.view.View
import com.sydania.ui.knowledge.adapter.KnowledgeCategoryAdapter

class KnowledgeCategoryClickListener(val holder:KnowledgeCategoryAdapter.CategoryViewHolder) : View.OnClickListener{
    override fun onClick(v: View?) {
        holder.adapter.openCategory.invoke(holder.adapter.items[holder.adapterPosition])
    }
}
