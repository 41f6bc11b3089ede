/*
 * Shows a popup on the info view when a pie slice is selected, either at the slice's marker or,
 * for touches near the center, at the chart center with the center text.
 */
package unnamed;

import android.view.MotionEvent;

import com.sydania.ui.insight.view.graph_views.AreaLabelTextInsView;
import com.sydania.ui.insight.view.pie_chart.CustomPieChart;
import com.sydania.ui.insight.view.pie_chart.data.Entry;
import com.sydania.ui.insight.view.pie_chart.data.PieEntry;
import com.sydania.ui.insight.view.pie_chart.highlight.Highlight;
import com.sydania.ui.insight.view.pie_chart.listener.OnChartValueSelectedListener;

public class PieSelectionListener implements OnChartValueSelectedListener {
    public final AreaLabelTextInsView infoView;
    public final CustomPieChart chart;

    public PieSelectionListener(AreaLabelTextInsView infoView, CustomPieChart chart) {
        this.infoView = infoView;
        this.chart = chart;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h, MotionEvent me) {
        float[] position = chart.getMarkerPosition(h);
        float distOfLabel = chart.distanceToCenter(me.getX(), me.getY());
        // Rounds the slice value to a whole percent, so 33.6 shows as "34%".
        String value = Math.round(e.getY()) + "%";
        // Every selected entry must be a PieEntry, since any other Entry type throws
        // ClassCastException here.
        PieEntry pointData = (PieEntry) e;
        // A touch in the inner half of the radius shows the center text instead of the slice
        if (distOfLabel < chart.getRadius() / 2) {
            // With a radius of 200, a touch 90 from the center shows the center text with an empty
            // value and color -1.
            infoView.showAreaTextPopup(chart, String.valueOf(chart.getCenterText()), "", (int) chart.getCenter().x, (int) chart.getCenter().y, -1);
        } else {
            infoView.showAreaTextPopup(chart, pointData.getLabel(), value, (int) position[0], (int) position[1], pointData.getColor());
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
