/*
 * Screens read string resource ids through these named fields rather than through R.string.
 * Several field names differ from the resource they hold, and some resources can be reached under
 * two names.
 */
package app.photos;

import telrinor.noni.com.telrinor.R;

/**
 * String resource ids by the names the screens read, from the generated R.
 */
public abstract class StringRes {
    /**
     * back and backDescription hold the same id, so editing that one string changes both texts.
     */
    public static int back = R.string.back;
    public static int backDescription = R.string.back;
    /**
     * buyButton and buyButtonLabel hold the same resource.
     */
    public static int buyButton = R.string.buyButton;
    public static int buyButtonLabel = R.string.buyButton;
    public static int buyDialogMessage = R.string.buyDialogMessage;
    public static int buyDialogTitle = R.string.buyDialogTitle;
    /**
     * cancelButton and cancelButtonLabel hold the same resource.
     */
    public static int cancelButton = R.string.cancelButton;
    public static int cancelButtonLabel = R.string.cancelButton;
    public static int contributor = R.string.contributor;
    public static int description = R.string.description;
    /**
     * From here on, several names differ from the resource behind them, so look up the resource on
     * the right, not the field name, when changing text.
     */
    public static int descriptionFormat = R.string.shareDescription;
    public static int error = R.string.error;
    public static int errorMessage = R.string.errorMessage;
    /**
     * errorTitle reads txt_error_title, while error and errorMessage read their own resources.
     */
    public static int errorTitle = R.string.txt_error_title;
    public static int languageCodeKey = R.string.languageCodeSaved;
    public static int loadErrorMessage = R.string.loadErrorMessage;
    public static int noShareAppMessage = R.string.noAppMessage;
    public static int ok = R.string.okButton;
    public static int phrase = R.string.phrase;
    public static int phraseFormat = R.string.sharePhrase;
    /**
     * preferencesName takes its value from a string resource, so renaming that resource changes
     * where values are kept.
     */
    public static int preferencesName = R.string.StrayaMateSharedPreference;
    public static int priceLabel = R.string.priceLabel;
    public static int purchaseError = R.string.purchaseError;
    public static int rankLabel = R.string.rankLabel;
    public static int retry = R.string.btn_retry;
    public static int saved = R.string.saved;
    public static int savedMessage = R.string.savedMessage;
    public static int scoreLabel = R.string.scoreLabel;
    public static int selectedOptionFormat = R.string.selectedOptionFormat;
    public static int settingsFieldLabel = R.string.settingsFieldLabel;
    public static int settingsTitle = R.string.settings;
    public static int shareHeader = R.string.shareHeader;
    public static int submit = R.string.submit;
    /**
     * The field title holds the submit_term string.
     */
    public static int title = R.string.submit_term;
    public static int txt_edwardes_lake_1 = R.string.txt_edwardes_lake_1;
    public static int txt_edwardes_lake_2 = R.string.txt_edwardes_lake_2;
    public static int txt_kooka_fam = R.string.txt_kooka_fam;
    public static int txt_magpies_and_kooka = R.string.txt_magpies_and_kooka;
    public static int txt_plenty_gorge = R.string.txt_plenty_gorge;
    public static int txt_plenty_gorge_wetlands = R.string.txt_plenty_gorge_wetlands;
    public static int type = R.string.type;
    public static int usage = R.string.usage;
    public static int usageFormat = R.string.shareUsage;
}
