/*
 * App-wide dependencies: the vocabulary repository and billing service, which the activity
 * component reads for each screen, plus an application injection hook.
 */
package app.di;

import android.app.Application;
import app.billing.BillingService;
import vocab.repo.VocabRepository;

public interface AppComponent {
    VocabRepository getVocabRepository();

    void injectApplication(Application application);

    BillingService getBillingService();
}
