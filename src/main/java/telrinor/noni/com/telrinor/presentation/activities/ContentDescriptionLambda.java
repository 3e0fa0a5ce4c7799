/*
 * Draws the item from F.a_2.a(E.a_2.a) through v_2.b with the fixed text "Localized description",
 * and serves as the inner content of the app bar button.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import H.v_2;

import J.m_2;

import K4.z_2;

import X4.p_2;

final class ContentDescriptionLambda extends p_2 implements W4.p_2 {

    public static final ContentDescriptionLambda INSTANCE = new ContentDescriptionLambda();

    ContentDescriptionLambda() {
        super(2);
    }

    public final void render(m_2 composer, int description) {
        if (((description & 11) != 2) || !composer.B()) {
            if (J.p_2.G()) {
                J.p_2.S(1168137472, description, -1, "telrinor.noni.com.telrinor.presentation.activities.ComposableSingletons$AIChatActivityKt.lambda-2.<anonymous> (AIChatActivity.kt:61)");
            }

            // The description is a string literal, so it reads the same in every locale; the 48
            // and 12 flags are passed through unchanged.
            v_2.b(F.a_2.a(E.a_2.a), "Localized description", null,
                    0L, composer, 48, 12);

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
