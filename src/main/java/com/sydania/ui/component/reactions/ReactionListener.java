/*
 * Reports from a ReactionView to its owner: a position picked, or the popup closed.
 */
package com.sydania.ui.component.reactions;

public interface ReactionListener {

    void onReactionSelected(int reactionPos);
    void onDismiss();

}
