package app.di;

import app.vocab.submit.SettingsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideSettingsStoreFactory implements J4.a_2 {
  // Returns the SettingsStore from the module's provideStats method. It needs no app-component
  // dependency.
  public static SettingsStore provideSettingsStore(ProviderModule instance) {
    return (SettingsStore) I4.b_2.d(instance.provideStats());
  }
}
