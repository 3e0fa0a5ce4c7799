/*
 * Renders the app bar's button by passing the empty click action and the content-description
 * lambda to u_2.a, so a click on it has no effect.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import H.u_2;

import J.m_2;

import K4.z_2;

import X4.p_2;

final class ClickableButtonLambda extends p_2 implements W4.p_2 {

    public static final ClickableButtonLambda INSTANCE = new ClickableButtonLambda();

    ClickableButtonLambda() {
        super(2);
    }

    public final void render(m_2 composer, int description) {
        if (((description & 11) != 2) || !composer.B()) {
            if (J.p_2.G()) {
                J.p_2.S(-342205123, description, -1, "telrinor.noni.com.telrinor.presentation.activities.ComposableSingletons$AIChatActivityKt.lambda-3.<anonymous> (AIChatActivity.kt:60)");
            }

            // The trailing lambda is read from AIChatActivityComposables at each render, so
            // replacing contentDescriptionLambda there changes what this button shows.
            u_2.a(ClickableButtonLambda_EmptyClickAction.INSTANCE, null, false, null,
                    null, AIChatActivityComposables.INSTANCE.getContentDescriptionLambda(), composer, 196614, 30);

            if (J.p_2.G()) {
                J.p_2.R();
            }
        } else {
            composer.f();
        }
    }

    @Override
    public Object j(Object o, Object o1) {
        this.render((m_2) o, ((Number) o1).intValue());
        return z_2.a;
    }
}
