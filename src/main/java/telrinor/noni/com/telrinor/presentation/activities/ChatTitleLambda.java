/*
 * Shows the fixed text "Chat" through a0_2.a, with the same gate and J.p_2 bracketing as the other
 * lambdas; it is the title handed to the app bar.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import H.a0_2;

import J.m_2;

import K4.z_2;

import X4.p_2;

final class ChatTitleLambda extends p_2 implements W4.p_2 {

    public static final ChatTitleLambda INSTANCE = new ChatTitleLambda();

    ChatTitleLambda() {
        super(2);
    }

    public final void render(m_2 composer, int description) {
        if (((description & 11) != 2) || !composer.B()) {
            if (J.p_2.G()) {
                J.p_2.S(1433869951, description, -1, "telrinor.noni.com.telrinor.presentation.activities.ComposableSingletons$AIChatActivityKt.lambda-1.<anonymous> (AIChatActivity.kt:57)");
            }

            a0_2.a("Chat", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);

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
