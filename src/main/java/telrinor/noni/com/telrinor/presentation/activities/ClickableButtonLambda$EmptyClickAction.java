/*
 * A zero-argument action whose onClick does nothing; c() runs it and returns z_2.a, and
 * ClickableButtonLambda passes it to u_2.a as the click handler.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import K4.z_2;

import X4.p_2;

final class ClickableButtonLambda_EmptyClickAction extends p_2 implements W4.a_2 {

    public static final ClickableButtonLambda_EmptyClickAction INSTANCE = new ClickableButtonLambda_EmptyClickAction();

    ClickableButtonLambda_EmptyClickAction() {
        super(0);
    }

    public final void onClick() {
    }

    @Override
    public Object c() {
        this.onClick();
        return z_2.a;
    }
}
