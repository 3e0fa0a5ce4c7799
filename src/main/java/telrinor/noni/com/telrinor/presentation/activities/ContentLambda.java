/*
 * Renders the chat screen body as one node built through explicit composer calls and fills it with
 * three a0_2.a texts made from AIChatActivity.ContentMaker with a String, a BigDecimal and an
 * Integer. The paddingValues given by the caller enter the modifier chain through b_2.h. Every
 * group opened with composer.g, and the node begun with A(), must be closed in reverse order by
 * the F and G calls at the end.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import H.a0_2;

import J.B1_2;
import J.W0_2;
import J.f_2;
import J.j_2;
import J.m_2;
import J.x_2;

import K4.z_2;

import V.h_2;

import W4.q_2;

import X4.o_2;
import X4.p_2;

import androidx.compose.foundation.layout.e_2;

import java.math.BigDecimal;

import o0.G_2;
import o0.w_2;

import q0.g_2;

import mutex.O_2;

import w.A_2;
import w.i_2;
import w.k_2;

final class ContentLambda extends p_2 implements q_2 {

    public static final ContentLambda INSTANCE = new ContentLambda();

    ContentLambda() {
        super(3);
    }

    public final void render(A_2 paddingValues, m_2 composer, int modifier) {
        o_2.g(paddingValues, "paddingValues");
        // Record whether paddingValues changed when the caller has not said so
        int dirty = (modifier & 14) == 0 ? (composer.J(paddingValues) ? 4 : 2) | modifier : modifier;
        // A skip needs dirty & 91 to equal 18. Modifier 16 with J false gives dirty 18, which
        // skips when B() is true; modifier 0 with J false gives 2 and always runs the body.
        // J.p_2.S still receives modifier, not dirty.
        if ((dirty & 91) != 18 || !composer.B()) {
            if (J.p_2.G()) {
                J.p_2.S(-1662044839, modifier, -1, "telrinor.noni.com.telrinor.presentation.activities.ComposableSingletons$AIChatActivityKt.lambda-5.<anonymous> (AIChatActivity.kt:70)");
            }

            // The chain starts at h_2.a_5, passes through e_2.f, then b_2.h with paddingValues,
            // then O_2.d with the state from O_2.a; w_2.a later turns the result into
            // materialized.
            h_2 verticalScroll = O_2.d(androidx.compose.foundation.layout.b_2.h(e_2.f(h_2.a_5,
                    0.0f, 1, null), paddingValues), O_2.a(0, composer, 0, 1), false, null, false, 14,
                    null);
            w.b_2.k_2 verticalArrangement = w.b_2.a.g();
            V.b_2.b_3 horizontalAlignment = V.b_2.a.b();
            composer.g(-483455358);
            G_2 columnMeasurePolicy = i_2.a(verticalArrangement,
                    horizontalAlignment, composer, 54);
            composer.g(-1323940314);
            int compositeKeyHash = j_2.a(composer, 0);
            x_2 compositionLocalMap = composer.s();
            g_2.a_2 uiNodeCompanion = g_2.s;
            W4.a_2 factory = uiNodeCompanion.a();
            q_2 materialized = w_2.a(verticalScroll);
            // j_2.c() runs when composer.I() is not an f_2, and the code continues with A() either
            // way.
            if (!(composer.I() instanceof f_2)) {
                j_2.c();
            }
            composer.A();
            // If composer.q() is true, factory goes to O; otherwise u() is called. The same q()
            // check below also forces the key hash to be written.
            if (composer.q()) {
                composer.O(factory);
            } else {
                composer.u();
            }
            m_2 updaterComposer = B1_2.a(composer);
            B1_2.b(updaterComposer, columnMeasurePolicy, uiNodeCompanion.c());
            B1_2.b(updaterComposer, compositionLocalMap, uiNodeCompanion.e());
            W4.p_2 setCompositeKeyHash = uiNodeCompanion.b();

            // The hash is written only when q() is true or the value from i() differs, so an
            // unchanged hash on a later pass skips both z and h.
            if (updaterComposer.q() || !o_2.b(updaterComposer.i(), compositeKeyHash)) {
                updaterComposer.z(compositeKeyHash);
                updaterComposer.h(compositeKeyHash, setCompositeKeyHash);
            }
            materialized.i(W0_2.a(W0_2.b(composer)), composer, 0);
            composer.g(2058660585);
            k_2 columnScope = k_2.a;
            composer.g(841844047);
            // Each getText result is cast to the type that ContentMaker was built with; any other
            // returned type throws ClassCastException here or below.
            a0_2.a((String) new AIChatActivity.ContentMaker("abc").getText(), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

            String bigDecimalText = ((BigDecimal)
                    new AIChatActivity.ContentMaker(new BigDecimal(123456789123456789L)).getText()).toString();
            o_2.f(bigDecimalText, "ContentMaker(BigDecimal(\u202689)).getText().toString()");
            a0_2.a(bigDecimalText, null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // The Integer is read back through Number.intValue and turned into decimal text by
            // String.valueOf.
            String text3 = String.valueOf(((Number) new AIChatActivity.ContentMaker(
                    Integer.valueOf(928201)).getText()).intValue());

            a0_2.a(text3, null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

            // These calls close the openings in reverse: F twice for keys 841844047 and
            // 2058660585, G for the node begun with A(), then F for -1323940314 and -483455358.
            // New children belong before this point.
            composer.F();
            composer.F();
            composer.G();
            composer.F();
            composer.F();
            if (J.p_2.G()) {
                J.p_2.R();
            }
        } else {
            composer.f();
        }
    }

    @Override
    public Object i(Object paddingValues, Object composer, Object modifier) {
        this.render((A_2) paddingValues, (m_2) composer, ((Number) modifier).intValue());
        return z_2.a;
    }
}
