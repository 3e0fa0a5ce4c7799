package billing;

/**
 * The premium flag, set by BillingService from the billing client's purchases.
 */
public final class PremiumStatus {
    public static boolean isPremium = false;

    private PremiumStatus() {
    }
}
