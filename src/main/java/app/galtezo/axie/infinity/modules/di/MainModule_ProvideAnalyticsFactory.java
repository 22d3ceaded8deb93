/*
 * Supplies the AnalyticsTracker by fetching the Application from its provider on each get and
 * passing it to provideAnalytics on the MainModule object captured at creation.
 */
package app.galtezo.axie.infinity.modules.di;

import android.app.Application;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAnalyticsFactory implements Factory<AnalyticsTracker> {
  /**
   * The view-store factories use a shared INSTANCE, but this one calls provideAnalytics on the
   * specific module object it was given.
   */
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  public MainModule_ProvideAnalyticsFactory(MainModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(module, applicationProvider.get());
  }

  public static MainModule_ProvideAnalyticsFactory create(MainModule module,
      Provider<Application> applicationProvider) {
    return new MainModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  /**
   * Static form that takes the module explicitly; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static AnalyticsTracker provideAnalytics(MainModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(application));
  }
}
