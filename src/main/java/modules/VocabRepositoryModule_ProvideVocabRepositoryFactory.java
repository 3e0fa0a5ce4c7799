/*
 * Supplies the VocabRepository that AppModule builds on top of a StrayamateApi. create stores the
 * module and an api provider. Each get resolves the api through that provider first, so whatever
 * that provider does runs on every call. It then hands the api to provideVocabRepository and
 * rejects a null result with NullPointerException.
 */
package modules;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VocabRepositoryModule_ProvideVocabRepositoryFactory implements Provider<vocab.repo.VocabRepository> {
  private final AppModule module;

  private final Provider<app.billing.StrayamateApi> dependency;

  private VocabRepositoryModule_ProvideVocabRepositoryFactory(AppModule module, Provider<app.billing.StrayamateApi> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  @Override
  public vocab.repo.VocabRepository get() {
    return Preconditions.checkNotNullFromProvides(module.provideVocabRepository(dependency.get()));
  }

  public static VocabRepositoryModule_ProvideVocabRepositoryFactory create(AppModule module, Provider<app.billing.StrayamateApi> dependency) {
    return new VocabRepositoryModule_ProvideVocabRepositoryFactory(module, dependency);
  }
}
