/*
 * Contract ReactionManager implements: build an insight's reaction views, refresh them from
 * Reaction data, then forget them.
 */
package com.sydania.ui.component.reactions;

import android.view.View;

import com.sydania.model.Reaction;
import com.sydania.model.insight.Insight;

public interface ReactionInterface {

    void prepare(Insight insight, View insightView, String type);
    void updateReaction(String insightId, Reaction reaction);
    void destroyReaction(Insight insight);

}
