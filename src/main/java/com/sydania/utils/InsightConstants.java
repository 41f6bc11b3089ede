/*
 * Shared integer codes for insight item types and graph types, plus a string tag for an insight
 * item view. The codes are compared by value, so each must stay distinct within its own family.
 */
package com.sydania.utils;

public class InsightConstants {
    public static final String INSIGHT_VIEW_TAG = "InsightItemView";
    public final static int INSIGHT_TYPE_KPI = -1;
    public final static int INSIGHT_TYPE_KPI_NPS = -3;
    public final static int INSIGHT_TYPE_RESPONSE_RATES = -2;
    public final static int INSIGHT_TYPE_TOP_CIRCLE = 1;
    public final static int INSIGHT_TYPE_BINARY_TEXT = 2;
    public final static int INSIGHT_TYPE_BINARY_IMAGE = 3;
    public final static int INSIGHT_TYPE_AREA_LABEL_TEXT = 4;
    public final static int INSIGHT_TYPE_AREA_LABEL_PICTURE = 5;
    public final static int INSIGHT_TYPE_FIELD = 7;
    public final static int INSIGHT_TYPE_WORK_LIFE = 12;
    public final static int INSIGHT_TYPE_RATER = 13;
    public final static int INSIGHT_TYPE_GROWING = 14;
    public final static int INSIGHT_TYPE_DISTANCE = 15;
    public final static int INSIGHT_TYPE_ENERGY = 11;
    public static final int INSIGHT_TYPE_MAP = 16;
    /**
     * The graph codes 1 and 2 equal INSIGHT_TYPE_TOP_CIRCLE and INSIGHT_TYPE_BINARY_TEXT, so a
     * graph code cannot be told apart from an insight type code by value alone.
     */
    public static final int GRAPH_TYPE_AVERAGE = 1;
    public static final int GRAPH_TYPE_PLOT = 2;
    public static final int INSIGHT_TYPE_METER = 9;
    public static final int INSIGHT_TYPE_SLIDER = 10;
    public static final int INSIGHT_TYPE_SUPER_BINARY = 17;
    public static final int INSIGHT_TYPE_FREE_TEXT = 18;

}
