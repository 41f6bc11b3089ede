/*
 * Callback to the host with an insight's chosen reaction or its attached controls.
 */
package com.sydania.ui.component.reactions;

public interface InsightReactionInterface {

    void onReactionSelected(String insightId, int reaction);
    void onReactionInvoke(String insightId);

}
