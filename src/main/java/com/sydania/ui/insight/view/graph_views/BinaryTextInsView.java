/*
 * Renders a binary-choice insight as a scrolling list in which each statement gets a horizontal
 * bar split into no, not-sure and yes sections, with its title underneath. init inflates the
 * shared scroll container asynchronously and, once it is attached, calls setData. setData clears
 * the list, fills the weeks-range label and then builds one item per statement entirely in code.
 * Each section container is handed its statement's share, and a tap on the bar shows the exact
 * percentages in a popup. Section labels are hidden where the share is too small for their text.
 * rootView and verticalContainer stay null until the inflation callback runs, so setData depends
 * on that order.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.support.v4.view.AsyncLayoutInflater;
import android.support.v4.widget.TextViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.BinaryTextData;
import com.sydania.model.insight.BinaryTextInsight;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.utils.InsightUtils;

public class BinaryTextInsView extends BaseInsView
{
    /**
     * Holds one item per statement; setData clears it and refills it.
     */
    public ViewGroup verticalContainer;
    /**
     * Inflated scroll container layout, also searched for the weeks-range label and for the view
     * the popups attach to.
     */
    public ViewGroup rootView;

    public BinaryTextInsView( Context context, BinaryTextInsight binaryTextInsight )
    {
        super( context, binaryTextInsight, -1 );
    }

    @Override
    public void init( BaseInsight baseInsight, int mode )
    {
        // AsyncLayoutInflater inflates off the main thread and runs this callback on the main
        // thread, so the fields are still null until the callback has run.
        new AsyncLayoutInflater( getContext() ).inflate( R.layout.view_insight_vertical_scroll_container, null, ( view, resid, parent ) ->
        {
            rootView = ( ViewGroup ) view;
            verticalContainer = ( ViewGroup ) rootView.findViewById( R.id.vertical_container );
            addView( rootView );
            setTouchListenerToScrollingContainer( verticalContainer );
            setVerticalScrollListener( ( InterceptingVerticalScrollView ) rootView.findViewById( R.id.vertical_container_scroll_view ), ( ImageView ) rootView.findViewById( R.id.shadow_top ), ( ImageView ) rootView.findViewById( R.id.shadow_bottom ) );
            // Must come last in the callback, because setData reads rootView and
            // verticalContainer, which are only assigned above.
            setData( baseInsight, mode );
        } );
    }

    public void setData( BaseInsight baseInsight, int mode )
    {
        BinaryTextInsight binaryTextInsight = ( BinaryTextInsight ) baseInsight;
        // Removing earlier items makes repeated calls replace the list instead of appending to it.
        verticalContainer.removeAllViews();
        TextView weeksRangeTextView = ( TextView ) rootView.findViewById( R.id.weeks_range );
        setWeeksTextLeftMargin( weeksRangeTextView );
        weeksRangeTextView.setVisibility( View.VISIBLE );
        setWeeksRangeLabel( weeksRangeTextView, binaryTextInsight.getWeeksRange() );

        // Each statement yields one item: a vertical LinearLayout holding a 30dp-high bar row,
        // with the statement title below it.
        for( int i = 0; i < binaryTextInsight.getStatementsData().size(); i++ )
        {
            LinearLayout item = new LinearLayout( getContext() );
            ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            item.setOrientation( LinearLayout.VERTICAL );
            item.setLayoutParams( itemParams );

            LinearLayout innerContainer = new LinearLayout( getContext() );
            LinearLayout.LayoutParams innerContainerParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ( int ) getResources().getDimension( R.dimen.base_30dp ) );
            innerContainer.setOrientation( LinearLayout.HORIZONTAL );
            item.addView( innerContainer );
            innerContainer.setLayoutParams( innerContainerParams );

            // The no-side triangle goes into innerContainer ahead of percentageContainer, so it
            // sits outside the weighted bar at its left end.
            ImageView highNoTriangle = new ImageView( getContext() );
            LinearLayout.LayoutParams highNoTriangleParams = new LinearLayout.LayoutParams( ( int ) getResources().getDimension( R.dimen.base_15dp ), ( int ) getResources().getDimension( R.dimen.base_30dp ) );
            highNoTriangle.setScaleType( ImageView.ScaleType.FIT_XY );
            loadImageResource( R.drawable.binary_no_triangle_bg, highNoTriangle );
            innerContainer.addView( highNoTriangle );
            highNoTriangle.setLayoutParams( highNoTriangleParams );

            LinearLayout percentageContainer = new LinearLayout( getContext() );
            LinearLayout.LayoutParams percentageContainerParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            percentageContainer.setOrientation( LinearLayout.HORIZONTAL );
            innerContainer.addView( percentageContainer );
            percentageContainer.setLayoutParams( percentageContainerParams );

            LinearLayout highNoPercentageContainer = new LinearLayout( getContext() );
            // Initial weights are 0.4 for no, 0.2 for not sure and 0.4 for yes; further down, each
            // of these containers is also passed its statement's share through
            // InsightUtils.changeCandleWeight.
            LinearLayout.LayoutParams highNoPercentageContainerParams = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f );
            highNoPercentageContainer.setBackgroundDrawable( getResources().getDrawable( R.drawable.corners_right_side_bg ) );
            highNoPercentageContainer.setGravity( Gravity.CENTER );
            highNoPercentageContainer.setOrientation( LinearLayout.VERTICAL );
            highNoPercentageContainer.setPadding( ( int ) ( getResources().getDimension( R.dimen.base_4dp ) ), 0, 0, 0 );
            percentageContainer.addView( highNoPercentageContainer );
            highNoPercentageContainer.setLayoutParams( highNoPercentageContainerParams );

            TextView highNoPercentageLabel = new TextView( getContext() );
            LinearLayout.LayoutParams noPercentageLabelParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            highNoPercentageLabel.setGravity( Gravity.CENTER );
            highNoPercentageLabel.setMaxLines( 1 );
            highNoPercentageLabel.setAllCaps( true );
            highNoPercentageLabel.setTextColor( getResources().getColor( R.color.black_transparent_50p ) );
            setTextSizeSmaller( highNoPercentageLabel );
            highNoPercentageContainer.addView( highNoPercentageLabel );
            highNoPercentageLabel.setLayoutParams( noPercentageLabelParams );

            LinearLayout mediumPercentageContainer = new LinearLayout( getContext() );
            LinearLayout.LayoutParams mediumPercentageContainerParams = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f );
            mediumPercentageContainer.setBackgroundColor( getResources().getColor( R.color.binary_not_sure_bg ) );
            mediumPercentageContainer.setGravity( Gravity.CENTER );
            mediumPercentageContainer.setOrientation( LinearLayout.VERTICAL );
            mediumPercentageContainer.setPadding( ( int ) ( getResources().getDimension( R.dimen.base_4dp ) ), 0, 0, 0 );
            percentageContainer.addView( mediumPercentageContainer );
            mediumPercentageContainer.setLayoutParams( mediumPercentageContainerParams );

            TextView mediumPercentageLabel = new TextView( getContext() );
            LinearLayout.LayoutParams mediumPercentageLabelParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            mediumPercentageLabel.setGravity( Gravity.CENTER );
            mediumPercentageLabel.setMaxLines( 1 );
            mediumPercentageLabel.setAllCaps( true );
            mediumPercentageLabel.setTextColor( getResources().getColor( R.color.black_transparent_50p ) );
            setTextSizeSmaller( mediumPercentageLabel );
            mediumPercentageContainer.addView( mediumPercentageLabel );
            mediumPercentageLabel.setLayoutParams( mediumPercentageLabelParams );

            LinearLayout highYesPercentageContainer = new LinearLayout( getContext() );
            LinearLayout.LayoutParams highYesPercentageContainerParams = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f );
            highYesPercentageContainer.setBackgroundDrawable( getResources().getDrawable( R.drawable.corners_left_side_bg ) );
            highYesPercentageContainer.setGravity( Gravity.CENTER );
            highYesPercentageContainer.setOrientation( LinearLayout.VERTICAL );
            highYesPercentageContainer.setPadding( ( int ) ( getResources().getDimension( R.dimen.base_4dp ) ), 0, 0, 0 );
            percentageContainer.addView( highYesPercentageContainer );
            highYesPercentageContainer.setLayoutParams( highYesPercentageContainerParams );

            TextView highYesPercentageLabel = new TextView( getContext() );
            LinearLayout.LayoutParams yesPercentageLabelParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            highYesPercentageLabel.setGravity( Gravity.CENTER );
            highYesPercentageLabel.setMaxLines( 1 );
            highYesPercentageLabel.setAllCaps( true );
            highYesPercentageLabel.setTextColor( getResources().getColor( R.color.black_transparent_50p ) );
            setTextSizeSmaller( highYesPercentageLabel );
            highYesPercentageContainer.addView( highYesPercentageLabel );
            highYesPercentageLabel.setLayoutParams( yesPercentageLabelParams );

            ImageView highYesTriangle = new ImageView( getContext() );
            LinearLayout.LayoutParams highYesTriangleParams = new LinearLayout.LayoutParams( ( int ) getResources().getDimension( R.dimen.base_15dp ), ( int ) getResources().getDimension( R.dimen.base_30dp ) );
            highYesTriangle.setScaleType( ImageView.ScaleType.FIT_XY );
            loadImageResource( R.drawable.binary_yes_triangle_bg, highYesTriangle );
            // The yes-side triangle goes inside percentageContainer after the yes section. It has
            // a fixed 15dp width and no weight, so it keeps that width while the three weighted
            // sections share what is left.
            percentageContainer.addView( highYesTriangle );
            highYesTriangle.setLayoutParams( highYesTriangleParams );

            // The statement title is centred under the bar, with element_margin above it and
            // quad_element_margin below it to separate it from the next item.
            TextView textView = new TextView( getContext() );
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            textViewParams.gravity = Gravity.CENTER;
            textViewParams.topMargin = ( int ) ( getResources().getDimension( R.dimen.element_margin ) );
            textViewParams.bottomMargin = ( int ) ( getResources().getDimension( R.dimen.quad_element_margin ) );
            textView.setTextColor( getResources().getColor( R.color.white ) );
            setTextSizeNormal( textView );
            item.addView( textView );
            textView.setLayoutParams( textViewParams );
            textView.setText( binaryTextInsight.getStatementsData().get( i ).getTitle() );

            // Shares are fractions, as the multiplication by 100 for the popup shows. Each section
            // container is paired with its own share: no, not sure, then yes.
            InsightUtils.changeCandleWeight( highNoPercentageContainer, binaryTextInsight.getStatementsData().get( i ).getNoPercent() );
            InsightUtils.changeCandleWeight( mediumPercentageContainer, binaryTextInsight.getStatementsData().get( i ).getNotSurePercent() );
            InsightUtils.changeCandleWeight( highYesPercentageContainer, binaryTextInsight.getStatementsData().get( i ).getYesPercent() );

            // The popup lists the shares as percentages in the order yes, not sure, no, the
            // reverse of the bar's left-to-right order. For example, a yes share of 0.5 starts the
            // text with roundFloat(50.0), then "% " and the yes label, each entry on its own line.
            setPopupClickListener( percentageContainer, InsightUtils.roundFloat( binaryTextInsight.getStatementsData().get( i ).getYesPercent() * 100 ) + "% " + binaryTextInsight.getYesLabel() + "\n" + InsightUtils.roundFloat( binaryTextInsight.getStatementsData().get( i ).getNotSurePercent() * 100 ) + "% " + binaryTextInsight.getNotSureLabel() + "\n" + InsightUtils.roundFloat( binaryTextInsight.getStatementsData().get( i ).getNoPercent() * 100 ) + "% " + binaryTextInsight.getNoLabel(), 2, ( ViewGroup ) rootView.findViewById( R.id.scroll_relative_container ) );

            // A label is hidden when its length divided by 20 exceeds its share, so each character
            // needs 5% of the bar. A 3-letter label needs 0.15: a share of 0.1 hides it because
            // 0.15 > 0.1, while a share of 0.2 keeps it.
            if( ( binaryTextInsight.getNoLabel().length() / 20f ) > binaryTextInsight.getStatementsData().get( i ).getNoPercent() )
            {
                highNoPercentageLabel.setVisibility( View.GONE );
            }

            if( ( binaryTextInsight.getYesLabel().length() / 20f ) > binaryTextInsight.getStatementsData().get( i ).getYesPercent() )
            {
                highYesPercentageLabel.setVisibility( View.GONE );
            }

            if( ( binaryTextInsight.getNotSureLabel().length() / 20f ) > binaryTextInsight.getStatementsData().get( i ).getNotSurePercent() )
            {
                mediumPercentageLabel.setVisibility( View.GONE );
            }

            // When all three shares are exactly zero, the not-sure container is passed 1 after the
            // other two were passed 0, and its label is hidden.
            if( binaryTextInsight.getStatementsData().get( i ).getNoPercent() == 0f && binaryTextInsight.getStatementsData().get( i ).getYesPercent() == 0f && binaryTextInsight.getStatementsData().get( i ).getNotSurePercent() == 0f )
            {
                InsightUtils.changeCandleWeight( mediumPercentageContainer, 1f );
                mediumPercentageLabel.setVisibility( View.GONE );
            }

            // Uniform autosizing runs from 7 to 11 in steps of 1, with unit code 1
            // (TypedValue.COMPLEX_UNIT_DIP), so each label's text scales within that range to its
            // section's size.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration( highNoPercentageLabel, 7, 11, 1, 1 );
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration( mediumPercentageLabel, 7, 11, 1, 1 );
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration( highYesPercentageLabel, 7, 11, 1, 1 );

            // Labels receive their text even when hidden; a GONE view takes no space in the
            // layout.
            highNoPercentageLabel.setText( binaryTextInsight.getNoLabel() );
            mediumPercentageLabel.setText( binaryTextInsight.getNotSureLabel() );
            highYesPercentageLabel.setText( binaryTextInsight.getYesLabel() );

            // Each item is attached only after all its children, weights and listeners are set.
            verticalContainer.addView( item );
        }
    }
}
