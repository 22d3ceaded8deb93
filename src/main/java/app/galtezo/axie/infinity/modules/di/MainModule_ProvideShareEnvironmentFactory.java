/*
 * Assembles a ShareEnvironment from a Context, a ShareRepository and the analytics tracker through
 * MainModule.provideShareEnvironment. The repository is the end of the share chain built by the
 * neighbouring factories: HttpClient to ShareServices, to ShareRemoteDataSource, to
 * ShareRepository.
 */
package app.galtezo.axie.infinity.modules.di;

import android.content.Context;

import app.galtezo.axie.infinity.common.share.ShareEnvironment;
import app.galtezo.axie.infinity.common.share.data.ShareRepository;

import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideShareEnvironmentFactory implements Factory<ShareEnvironment> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MainModule_ProvideShareEnvironmentFactory(MainModule module,
      Provider<Context> contextProvider, Provider<ShareRepository> shareRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ShareEnvironment get() {
    // The Context is resolved first, then the repository and then the tracker. Resolving the
    // repository can trigger the work of every provider beneath it.
    return provideShareEnvironment(module, contextProvider.get(), shareRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static MainModule_ProvideShareEnvironmentFactory create(MainModule module,
      Provider<Context> contextProvider, Provider<ShareRepository> shareRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MainModule_ProvideShareEnvironmentFactory(module, contextProvider, shareRepositoryProvider, analyticsTrackerProvider);
  }

  public static ShareEnvironment provideShareEnvironment(MainModule instance, Context context,
      ShareRepository shareRepository, AnalyticsTracker analyticsTracker) {
    // A null environment from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShareEnvironment(context, shareRepository, analyticsTracker));
  }
}
