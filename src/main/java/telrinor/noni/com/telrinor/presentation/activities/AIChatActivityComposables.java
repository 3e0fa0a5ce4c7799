/*
 * Holds five shared composable lambdas as static fields, each built once by R.c_2.c from an int
 * key, false and a singleton lambda instance. The getters let the lambdas reach one another at
 * render time: AppBarLambda pulls in the title and the button, and the button pulls in the content
 * description.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import W4.p_2;
import W4.q_2;

public final class AIChatActivityComposables {

    public static final AIChatActivityComposables INSTANCE = new AIChatActivityComposables();
    /**
     * Each int key here is the same value that the wrapped lambda passes first to J.p_2.S inside
     * its render method.
     */
    public static p_2 chatTitleLambda = R.c_2.c(1433869951, false, ChatTitleLambda.INSTANCE);
    public static p_2 contentDescriptionLambda = R.c_2.c(1168137472, false, ContentDescriptionLambda.INSTANCE);
    public static p_2 buttonLambda = R.c_2.c(-342205123, false, ClickableButtonLambda.INSTANCE);
    public static p_2 appBarLambda = R.c_2.c(-1937910268, false, AppBarLambda.INSTANCE);
    public static q_2 contentLambda = R.c_2.c(-1662044839, false, ContentLambda.INSTANCE);

    public final p_2 getChatTitleLambda() {
        return chatTitleLambda;
    }

    public final p_2 getContentDescriptionLambda() {
        return contentDescriptionLambda;
    }

    public final p_2 getButtonLambda() {
        return buttonLambda;
    }

    public final p_2 getAppBarLambda() {
        return appBarLambda;
    }

    public final q_2 getContentLambda() {
        return contentLambda;
    }
}
