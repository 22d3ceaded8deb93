/*
 * Provides a ToggleAutoLockPreventionPublisher for Dagger through
 * MainModule.provideToggleAutoLockPreventionPublisher, which takes no dependencies; each get call
 * invokes that method again and nothing is cached here.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideToggleAutoLockPreventionPublisherFactory implements Factory<ToggleAutoLockPreventionPublisher> {
  private final MainModule module;

  public MainModule_ProvideToggleAutoLockPreventionPublisherFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ToggleAutoLockPreventionPublisher get() {
    return provideToggleAutoLockPreventionPublisher(module);
  }

  public static MainModule_ProvideToggleAutoLockPreventionPublisherFactory create(
      MainModule module) {
    return new MainModule_ProvideToggleAutoLockPreventionPublisherFactory(module);
  }

  public static ToggleAutoLockPreventionPublisher provideToggleAutoLockPreventionPublisher(
      MainModule instance) {
    // A null from the module method becomes a NullPointerException at this call rather than a null
    // injected into a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideToggleAutoLockPreventionPublisher());
  }
}
