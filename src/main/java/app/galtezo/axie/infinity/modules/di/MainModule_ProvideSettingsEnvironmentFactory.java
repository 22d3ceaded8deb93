/*
 * Builds the SettingsEnvironment from four inputs: the Android Context, the miscellaneous settings
 * manager, the auto-lock prevention publisher and the subscription status environment. get()
 * resolves them and passes them to MainModule.provideSettingsEnvironment, then rejects a null
 * result. MiscellaneousSettingsManager is also an input of the profile environment factory, so
 * both environments depend on that one binding type.
 */
package app.galtezo.axie.infinity.modules.di;

import android.content.Context;

import app.galtezo.axie.infinity.common.settings.SettingsEnvironment;
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusEnvironment;
import app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher;
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSettingsEnvironmentFactory implements Factory<SettingsEnvironment> {
  private final MainModule module;

  /**
   * This provider yields the Context that the module receives as applicationContext. The class
   * only passes it along and does not inspect it.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider;

  /**
   * Supplies the ToggleAutoLockPreventionPublisher, which the module receives as its third
   * argument.
   */
  private final Provider<ToggleAutoLockPreventionPublisher> autoLockPreventionPublisherProvider;

  private final Provider<SubscriptionStatusEnvironment> subscriptionStatusEnvironmentProvider;

  public MainModule_ProvideSettingsEnvironmentFactory(MainModule module,
      Provider<Context> applicationContextProvider,
      Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider,
      Provider<ToggleAutoLockPreventionPublisher> autoLockPreventionPublisherProvider,
      Provider<SubscriptionStatusEnvironment> subscriptionStatusEnvironmentProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.miscellaneousSettingsManagerProvider = miscellaneousSettingsManagerProvider;
    this.autoLockPreventionPublisherProvider = autoLockPreventionPublisherProvider;
    this.subscriptionStatusEnvironmentProvider = subscriptionStatusEnvironmentProvider;
  }

  @Override
  public SettingsEnvironment get() {
    // The providers are resolved left to right: Context, settings manager, publisher, then
    // subscription status. If one of them throws, the remaining ones are skipped and the module
    // method is not reached.
    return provideSettingsEnvironment(module, applicationContextProvider.get(), miscellaneousSettingsManagerProvider.get(), autoLockPreventionPublisherProvider.get(), subscriptionStatusEnvironmentProvider.get());
  }

  public static MainModule_ProvideSettingsEnvironmentFactory create(MainModule module,
      Provider<Context> applicationContextProvider,
      Provider<MiscellaneousSettingsManager> miscellaneousSettingsManagerProvider,
      Provider<ToggleAutoLockPreventionPublisher> autoLockPreventionPublisherProvider,
      Provider<SubscriptionStatusEnvironment> subscriptionStatusEnvironmentProvider) {
    // This only stores the providers; none of them is called until get() runs.
    return new MainModule_ProvideSettingsEnvironmentFactory(module, applicationContextProvider, miscellaneousSettingsManagerProvider, autoLockPreventionPublisherProvider, subscriptionStatusEnvironmentProvider);
  }

  public static SettingsEnvironment provideSettingsEnvironment(MainModule instance,
      Context applicationContext, MiscellaneousSettingsManager miscellaneousSettingsManager,
      ToggleAutoLockPreventionPublisher autoLockPreventionPublisher,
      SubscriptionStatusEnvironment subscriptionStatusEnvironment) {
    // Callers that already hold all four values can use this form without providers. A null return
    // from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsEnvironment(applicationContext, miscellaneousSettingsManager, autoLockPreventionPublisher, subscriptionStatusEnvironment));
  }
}
