package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.vocab.submit.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideSettingsStoreFactory implements Provider {
  // Returns the SettingsStore from the module's provideSettingsStore method. It needs no
  // app-component dependency.
  public static SettingsStore provideSettingsStore(ProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsStore());
  }
}
