/*
 * Shows the knowledge items of one insight as a list of cards tinted with an accent color, and
 * turns a tap on a card into a position reported to an OnInsightActionListener. The item list is
 * replaced as a whole by setData or updateData, and each replacement redraws every row.
 */
package com.sydania.ui.insight.actions;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.knowledge.Knowledge;

import java.util.ArrayList;
import java.util.List;

public class InsightActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public static class InsightActionViewHolder extends RecyclerView.ViewHolder {
    
        public ImageView background;
        public TextView hashtags, title, subText;
        
        /**
         * The root of the inflated row must be a SwipeRevealLayout, or the cast throws; it is
         * locked so the row itself cannot be dragged open.
         */
        public InsightActionViewHolder(View itemView, InsightActionAdapter adapter) {
            super(itemView);
            ((SwipeRevealLayout) itemView).dragLock(true);
            itemContainer = (ViewGroup) itemView.findViewById(R.id.action_item_container);
            hashtags = (TextView) itemView.findViewById(R.id.action_item_hashtags);
            title = (TextView) itemView.findViewById(R.id.action_item_title);
            subText = (TextView) itemView.findViewById(R.id.action_item_subtext);
            background = (ImageView) itemView.findViewById(R.id.action_item_bg);
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row that is being
            // removed or rebound, so the receiver must check the position before it indexes with
            // it.
            itemContainer.setOnClickListener(v -> {
                if (adapter != null) {
                    adapter.notifyItemClicked(getAdapterPosition());
                }
            });
        }
        
        public void bind(Knowledge knowledge, int color) {
            hashtags.setText(knowledge.getAllSubCategoriesAsString());
            title.setText(knowledge.getTitle());
            subText.setText(knowledge.getSubTitle());
            // MULTIPLY scales each background pixel by the accent color, so a white pixel becomes
            // exactly the accent color and darker pixels get darker.
            background.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
        
        public ViewGroup itemContainer;
    }
    
    public List<Knowledge> items = new ArrayList<>();
    public OnInsightActionListener listener;
    public Context context;
    /**
     * Only setData changes this; updateData keeps the previous color.
     */
    public int color;
    
    public InsightActionAdapter(Context context, OnInsightActionListener listener) {
        this.context = context;
        this.listener = listener;
    }
    
    public Knowledge getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public List<Knowledge> getItems() {
        return items;
    }
    
    //region Recycler implementation
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Knowledge knowledge = items.get(position);
        ((InsightActionViewHolder) holder).bind(knowledge, color );
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InsightActionAdapter.InsightActionViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.view_insight_action_item, parent, false), this);
    }
    
    /**
     * The caller's list reference is kept as it is, so later changes to that list appear on the
     * next bind.
     */
    public void setData(int accentColor, List<Knowledge> newItems) {
        items = newItems;
        color = accentColor;
        notifyDataSetChanged();
    }
    
    public void updateData(List<Knowledge> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }
    //endregion
    
    public final void notifyItemClicked(int position) {
        listener.openActionItem(position);
    }
    
    public interface OnInsightActionListener {
        void openActionItem(int position);
    }
}
