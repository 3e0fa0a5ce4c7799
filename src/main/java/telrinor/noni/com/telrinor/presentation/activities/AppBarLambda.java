/*
 * Renders the app bar part of the chat screen by handing the title and button lambdas from
 * AIChatActivityComposables to H.d_2.a. The two-argument j unpacks its arguments and calls render.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import J.m_2;

import K4.z_2;

import X4.p_2;

final class AppBarLambda extends p_2 implements W4.p_2 {

    public static final AppBarLambda INSTANCE = new AppBarLambda();

    AppBarLambda() {
        super(2);
    }

    public final void render(m_2 composer, int description) {
        // The body runs unless the flag masked with 11 equals 2 and composer.B() is true. For
        // example, flag 2 with B() true only calls composer.f(), while flag 3 always runs the
        // body.
        if (((description & 11) != 2) || !composer.B()) {
            if (J.p_2.G()) {
                J.p_2.S(-1937910268, description, -1, "telrinor.noni.com.telrinor.presentation.activities.ComposableSingletons$AIChatActivityKt.lambda-4.<anonymous> (AIChatActivity.kt:55)");
            }



            H.d_2.a(AIChatActivityComposables.INSTANCE.getChatTitleLambda(), null,
                    AIChatActivityComposables.INSTANCE.getButtonLambda(), null, null, null, null, composer,
                    390, 122);

            if (J.p_2.G()) {
                J.p_2.R();
            }
        } else {
            composer.f();
        }
    }

    @Override
    public Object j(Object o, Object o1) {
        // A first argument that is not an m_2, or a second that is not a Number, throws
        // ClassCastException, and a null second argument throws NullPointerException.
        this.render((m_2) o, ((Number) o1).intValue());
        return z_2.a;
    }
}
