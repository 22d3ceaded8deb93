/*
 * Fills the hub overlay service's fields once the service exists. An instance keeps one provider
 * per field, and injectMembers asks them in turn, settings manager first, then analytics tracker.
 * Each static inject method writes one field from a value already in hand, so a caller can set
 * that field without providers. create does the same as the constructor.
 */
package app.galtezo.axie.infinity.sections.tools.hub;

import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the service's settingsManager and analyticsTracker fields directly; the hub takes no
 * store.
 */
public final class HubOverlayService_MembersInjector implements MembersInjector<HubOverlayService> {
  private final Provider<OverlaySettingsManager> settingsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HubOverlayService_MembersInjector(Provider<OverlaySettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<HubOverlayService> create(
      Provider<OverlaySettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HubOverlayService_MembersInjector(settingsManagerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(HubOverlayService instance) {
    // Provider.get runs on every injectMembers call, so whether two services share an instance
    // depends on how the provider is scoped.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectSettingsManager(HubOverlayService instance,
      OverlaySettingsManager settingsManager) {
    // A direct field write, so the field must be accessible from this package.
    instance.settingsManager = settingsManager;
  }

  public static void injectAnalyticsTracker(HubOverlayService instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
