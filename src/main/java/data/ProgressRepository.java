package data;

import app.billing.BillingService;
import presenters.VocabTermPresenter;
import telrinor.noni.com.telrinor.data.VocabTerm;
import translation.TranslationManager;
import vocab.repo.VocabRepository;

/**
 * Presenter of the term screen over the loaded terms and the billing service.
 */
public class ProgressRepository implements VocabTermPresenter {
    private final VocabRepository repository;
    private final BillingService billingService;
    private TermView view;
    private VocabTerm term;

    public ProgressRepository(VocabRepository repository, BillingService billingService) {
        this.repository = repository;
        this.billingService = billingService;
    }

    @Override
    public void loadTerm(TermView view, String itemId) {
        this.view = view;
        term = repository.findTerm(itemId);
    }

    /** Readies the translator for the chosen language, then shows the term. */
    @Override
    public void onViewReady() {
        if (view == null || term == null) {
            return;
        }
        TranslationManager.instance.prepare(view.getApplicationContext());
        view.showTermWithPreferences(term);
    }

    @Override
    public void checkSoundFile(String soundFileName) {
        view.updateSoundButton(soundFileName);
    }

    @Override
    public String formatType(String type) {
        return view.wrapInParentheses(type);
    }

    @Override
    public String formatUsage(String usage) {
        return view.wrapInQuotes(usage);
    }

    @Override
    public void onShareSelected() {
        view.shareTerm();
    }

    /** A liked term asks for a rating of the app. */
    @Override
    public void onFavouriteSelected() {
        view.requestReview();
    }

    /** A report goes out as the shared term text, to whoever the user picks. */
    @Override
    public void onReportSelected() {
        view.shareTerm();
    }

    /** Back from the buy screen: the premium flag is read again and the term shown anew. */
    @Override
    public void handleActivityResult() {
        billingService.refreshPurchases();
        if (term != null) {
            view.showTermWithPreferences(term);
        }
    }
}
