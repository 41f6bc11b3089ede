package unnamed

import android.view.View
import com.sydania.model.insight.KPIInsight
import com.sydania.ui.insight.view.graph_views.KpiInsView

/**
 * A tap on the negative NPS bar describes its trend in a popup below the bar.
 */
class NegativeTrendClickListener(val view: KpiInsView, val insight: KPIInsight, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        view.showPopup(v, view.getTrendInDescription(insight.data[index].trend), -1)
    }
}
