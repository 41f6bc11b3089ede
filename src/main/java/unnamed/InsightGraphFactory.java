package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.sydania.model.insight.AreaLabelImageInsight;
import com.sydania.model.insight.AreaLabelTextInsight;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.BinaryImageInsight;
import com.sydania.model.insight.BinaryTextInsight;
import com.sydania.model.insight.DistanceInsight;
import com.sydania.model.insight.EnergyInsight;
import com.sydania.model.insight.FieldInsight;
import com.sydania.model.insight.FreeTextInsight;
import com.sydania.model.insight.GraphContainerSize;
import com.sydania.model.insight.GrowingInsight;
import com.sydania.model.insight.Insight;
import com.sydania.model.insight.MapInsight;
import com.sydania.model.insight.MeterInsight;
import com.sydania.model.insight.RaterInsight;
import com.sydania.model.insight.SliderInsight;
import com.sydania.model.insight.SuperBinaryInsight;
import com.sydania.model.insight.TopCircleInsight;
import com.sydania.model.insight.WorkLifeInsight;
import com.sydania.ui.insight.view.graph_views.AreaLabelImageInsView;
import com.sydania.ui.insight.view.graph_views.AreaLabelTextENPSInsView;
import com.sydania.ui.insight.view.graph_views.AreaLabelTextInsView;
import com.sydania.ui.insight.view.graph_views.BaseInsView;
import com.sydania.ui.insight.view.graph_views.BinaryImageInsView;
import com.sydania.ui.insight.view.graph_views.BinaryTextInsView;
import com.sydania.ui.insight.view.graph_views.DistanceInsView;
import com.sydania.ui.insight.view.graph_views.EnergyInsView;
import com.sydania.ui.insight.view.graph_views.FieldInsView;
import com.sydania.ui.insight.view.graph_views.FreeTextInsView;
import com.sydania.ui.insight.view.graph_views.GrowingInsView;
import com.sydania.ui.insight.view.graph_views.KpiInsView;
import com.sydania.ui.insight.view.graph_views.MapInsView;
import com.sydania.ui.insight.view.graph_views.MeterInsView;
import com.sydania.ui.insight.view.graph_views.RaterInsView;
import com.sydania.ui.insight.view.graph_views.ResponseRatesInsView;
import com.sydania.ui.insight.view.graph_views.SliderInsView;
import com.sydania.ui.insight.view.graph_views.SuperBinaryInsView;
import com.sydania.ui.insight.view.graph_views.TopCircleInsView;
import com.sydania.ui.insight.view.graph_views.WorkLifeInsView;
import com.sydania.utils.InsightConstants;

/**
 * Builds the graph of an insight card: the graph view for the insight's type (kpi, response
 * rate) or its question's collector, sized to the card and added to its content container.
 */
public final class InsightGraphFactory {

    /**
     * Without analysis (no answer data to draw) the container stays empty. hasIcon tells the graph
     * that the card shows an analysis icon, so its weeks label moves aside. Collectors without a
     * graph (6, 8) add nothing.
     */
    public static void addGraph(Context context, boolean showAnalysis, ViewGroup container, Insight insight, boolean hasIcon, GraphContainerSize graphSize) {
        if (!showAnalysis) {
            return;
        }
        BaseInsight data = insight.getAnswersSpecificData();
        // The plot collectors (9, 10, 14, 15, 16) draw every answer for the "plot" style and the
        // weekly average otherwise.
        int graphType = insight.getParameters() != null && "plot".equals(insight.getParameters().getGraphstyle())
                ? InsightConstants.GRAPH_TYPE_PLOT : InsightConstants.GRAPH_TYPE_AVERAGE;

        BaseInsView graph;
        if (Insight.KPI.equals(insight.getType())) {
            graph = new KpiInsView(context, data);
        } else if (Insight.RESPONSE_RATE.equals(insight.getType())) {
            graph = new ResponseRatesInsView(context, data);
        } else {
            switch (insight.getQuestion().getCollector()) {
                case InsightConstants.INSIGHT_TYPE_TOP_CIRCLE:
                    graph = new TopCircleInsView(context, (TopCircleInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_BINARY_TEXT:
                    graph = new BinaryTextInsView(context, (BinaryTextInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_BINARY_IMAGE:
                    graph = new BinaryImageInsView(context, (BinaryImageInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_AREA_LABEL_TEXT:
                    AreaLabelTextInsight areaLabelTextInsight = (AreaLabelTextInsight) data;
                    if (areaLabelTextInsight.isEnps()) {
                        graph = new AreaLabelTextENPSInsView(context, areaLabelTextInsight);
                    } else {
                        graph = new AreaLabelTextInsView(context, areaLabelTextInsight);
                    }
                    break;
                case InsightConstants.INSIGHT_TYPE_AREA_LABEL_PICTURE:
                    graph = new AreaLabelImageInsView(context, (AreaLabelImageInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_FIELD:
                    graph = new FieldInsView(context, (FieldInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_METER:
                    graph = new MeterInsView(context, (MeterInsight) data, graphType);
                    break;
                case InsightConstants.INSIGHT_TYPE_SLIDER:
                    graph = new SliderInsView(context, (SliderInsight) data, graphType);
                    break;
                case InsightConstants.INSIGHT_TYPE_ENERGY:
                    graph = new EnergyInsView(context, (EnergyInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_WORK_LIFE:
                    graph = new WorkLifeInsView(context, (WorkLifeInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_RATER:
                    graph = new RaterInsView(context, (RaterInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_GROWING:
                    graph = new GrowingInsView(context, (GrowingInsight) data, graphType);
                    break;
                case InsightConstants.INSIGHT_TYPE_DISTANCE:
                    graph = new DistanceInsView(context, (DistanceInsight) data, graphType);
                    break;
                case InsightConstants.INSIGHT_TYPE_MAP:
                    graph = new MapInsView(context, (MapInsight) data, graphType);
                    break;
                case InsightConstants.INSIGHT_TYPE_SUPER_BINARY:
                    graph = new SuperBinaryInsView(context, (SuperBinaryInsight) data);
                    break;
                case InsightConstants.INSIGHT_TYPE_FREE_TEXT:
                    graph = new FreeTextInsView(context, (FreeTextInsight) data);
                    break;
                default:
                    return;
            }
        }
        // The views inflate their layout asynchronously and read the size and the icon flag only
        // once that is done, so both can still be set here.
        graph.setGraphContainerSize(graphSize);
        graph.setIsImageExist(hasIcon);
        container.addView(graph, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
