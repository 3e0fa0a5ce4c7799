/*
 * Writes the given LocalDataSource into a VocabListActivity's localDataSource field, which its
 * onCreate reads.
 */
package telrinor.noni.com.telrinor.presentation.fragments;

import data.LocalDataSource;

public abstract class VocabListInjector {
  public static void inject(VocabListActivity instance, LocalDataSource localDataSource) {
    instance.localDataSource = localDataSource;
  }
}
