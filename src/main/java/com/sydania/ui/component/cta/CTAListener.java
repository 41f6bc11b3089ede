/*
 * Callback that receives the action key of a tapped CTA card button.
 */
package com.sydania.ui.component.cta;

public interface CTAListener {

    void onCTAClick(@CTA.Action String action);
}
