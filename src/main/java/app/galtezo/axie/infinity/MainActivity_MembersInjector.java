/*
 * Fills the eight dependency fields of a MainActivity so Dagger can inject it through the
 * MembersInjector interface. Eight providers are captured once when the injector is built. Each
 * injectMembers call asks every provider for a value, in a fixed order, and passes it to a
 * matching static setter that writes the activity's field directly. The static setters can also be
 * called on their own to set one field without going through the providers.
 */
package app.galtezo.axie.infinity;

import app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher;
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager;
import app.galtezo.axie.infinity.modules.ads.ShowOpenAppAdPublisher;
import app.galtezo.axie.infinity.sections.AndroidAppAction;
import app.galtezo.axie.infinity.sections.AndroidAppState;

import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;
import com.galtezo.mgframework.meta.analytics.core.TrackActiveUserUseCase;
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager;
import com.galtezo.mgframework.meta.remote.FullAuthTokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored instead of values, so each injectMembers call fetches its values at that
   * moment; whether a call returns a new object or a shared one depends on how the binding is
   * scoped, not on this class.
   */
  private final Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider;

  private final Provider<OverlaySettingsManager> overlaySettingsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FullAuthTokenManager> authTokenManagerProvider;

  private final Provider<TrackActiveUserUseCase> trackActiveUserUseCaseProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<ShowOpenAppAdPublisher> openAppAdPublisherProvider;

  private final Provider<ToggleAutoLockPreventionPublisher> toggleAutoLockPublisherProvider;

  /**
   * Stores the providers unchanged with no null checks, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public MainActivity_MembersInjector(
      Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider,
      Provider<OverlaySettingsManager> overlaySettingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FullAuthTokenManager> authTokenManagerProvider,
      Provider<TrackActiveUserUseCase> trackActiveUserUseCaseProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<ShowOpenAppAdPublisher> openAppAdPublisherProvider,
      Provider<ToggleAutoLockPreventionPublisher> toggleAutoLockPublisherProvider) {
    this.storeProvider = storeProvider;
    this.overlaySettingsManagerProvider = overlaySettingsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.trackActiveUserUseCaseProvider = trackActiveUserUseCaseProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.openAppAdPublisherProvider = openAppAdPublisherProvider;
    this.toggleAutoLockPublisherProvider = toggleAutoLockPublisherProvider;
  }

  /**
   * Static factory that does the same as the constructor; the arguments must follow the
   * constructor's order, and because all eight have different types, a swapped pair fails to
   * compile.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Store<AndroidAppState, AndroidAppAction>> storeProvider,
      Provider<OverlaySettingsManager> overlaySettingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FullAuthTokenManager> authTokenManagerProvider,
      Provider<TrackActiveUserUseCase> trackActiveUserUseCaseProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<ShowOpenAppAdPublisher> openAppAdPublisherProvider,
      Provider<ToggleAutoLockPreventionPublisher> toggleAutoLockPublisherProvider) {
    return new MainActivity_MembersInjector(storeProvider, overlaySettingsManagerProvider, analyticsTrackerProvider, authTokenManagerProvider, trackActiveUserUseCaseProvider, subscriptionsManagerProvider, openAppAdPublisherProvider, toggleAutoLockPublisherProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Providers are queried one by one from store down to the auto-lock publisher; if one get
    // throws, the fields set before it stay set and the rest keep their previous values, so keep
    // this order in mind when a provider has side effects.
    injectStore(instance, storeProvider.get());
    injectOverlaySettingsManager(instance, overlaySettingsManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectAuthTokenManager(instance, authTokenManagerProvider.get());
    injectTrackActiveUserUseCase(instance, trackActiveUserUseCaseProvider.get());
    injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    injectOpenAppAdPublisher(instance, openAppAdPublisherProvider.get());
    injectToggleAutoLockPublisher(instance, toggleAutoLockPublisherProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field must not be private and must stay in
   * this package; renaming it in MainActivity means changing this setter too. Nothing is checked,
   * so passing null stores null.
   */
  public static void injectStore(MainActivity instance,
      Store<AndroidAppState, AndroidAppAction> store) {
    instance.store = store;
  }

  public static void injectOverlaySettingsManager(MainActivity instance,
      OverlaySettingsManager overlaySettingsManager) {
    instance.overlaySettingsManager = overlaySettingsManager;
  }

  public static void injectAnalyticsTracker(MainActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAuthTokenManager(MainActivity instance,
      FullAuthTokenManager authTokenManager) {
    instance.authTokenManager = authTokenManager;
  }

  public static void injectTrackActiveUserUseCase(MainActivity instance,
      TrackActiveUserUseCase trackActiveUserUseCase) {
    instance.trackActiveUserUseCase = trackActiveUserUseCase;
  }

  public static void injectSubscriptionsManager(MainActivity instance,
      SubscriptionsManager subscriptionsManager) {
    instance.subscriptionsManager = subscriptionsManager;
  }

  public static void injectOpenAppAdPublisher(MainActivity instance,
      ShowOpenAppAdPublisher openAppAdPublisher) {
    instance.openAppAdPublisher = openAppAdPublisher;
  }

  /**
   * Last setter in the injectMembers sequence; like the others it only assigns the field and
   * returns.
   */
  public static void injectToggleAutoLockPublisher(MainActivity instance,
      ToggleAutoLockPreventionPublisher toggleAutoLockPublisher) {
    instance.toggleAutoLockPublisher = toggleAutoLockPublisher;
  }
}
