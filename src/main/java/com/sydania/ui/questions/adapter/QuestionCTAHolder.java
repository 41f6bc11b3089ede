/*
 * Binds a call-to-action row in the question list. The constructor finds the CTA view in the row
 * and routes its clicks to the adapter's CTA listener. bind fills that view from the item's error.
 */
package com.sydania.ui.questions.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andfrankly.app.R;
import com.sydania.model.question.QuestionItem;
import com.sydania.ui.component.cta.CTA;
import com.sydania.ui.component.cta.CTAView;

public class QuestionCTAHolder extends RecyclerView.ViewHolder {

    public CTAView ctaView;
    public QuestionsAdapter adapter;

    public QuestionCTAHolder(QuestionsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ctaView = (CTAView) itemView.findViewById(R.id.question_header_cta);

        ctaView.setListener((cta) -> {
            adapter.getCtaListener().onCTAClick(cta);
        });
    }

    /**
     * Uses the item's prepared error builder when there is one, and otherwise loads a CTA from its
     * error value; either way the adapter's listener is attached.
     */
    public void bind(QuestionItem data) {
        ctaView.setVisibility(View.VISIBLE);
        if (data.getErrorBuilder() != null) {
            data.getErrorBuilder().listener(adapter.getCtaListener()).into(ctaView);
        } else {
            CTA.load(data.getError()).listener(adapter.getCtaListener()).into(ctaView);
        }
    }
}
