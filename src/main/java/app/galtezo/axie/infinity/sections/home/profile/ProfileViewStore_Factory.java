/*
 * Supplies ProfileViewStore objects. get takes a Store from storeProvider and hands it to
 * newInstance, which calls the constructor. create makes a factory around a given provider without
 * building anything yet.
 */
package app.galtezo.axie.infinity.sections.home.profile;

import app.galtezo.axie.infinity.common.profile.domain.ProfileAction;
import app.galtezo.axie.infinity.common.profile.domain.ProfileState;

import com.galtezo.mgframework.architecture.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewStore_Factory implements Factory<ProfileViewStore> {
  private final Provider<Store<ProfileState, ProfileAction>> storeProvider;

  public ProfileViewStore_Factory(Provider<Store<ProfileState, ProfileAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ProfileViewStore get() {
    // The provider is queried on every get, so no store or view store is cached by this factory.
    return newInstance(storeProvider.get());
  }

  public static ProfileViewStore_Factory create(
      Provider<Store<ProfileState, ProfileAction>> storeProvider) {
    return new ProfileViewStore_Factory(storeProvider);
  }

  public static ProfileViewStore newInstance(Store<ProfileState, ProfileAction> store) {
    return new ProfileViewStore(store);
  }
}
