/*
 * Assembles the AuthEnvironment from the Android Application, an AnalyticsTracker, a FirebaseAuth
 * instance, a Ktor HttpClient, a SyncFCMToken helper and a FullAuthTokenManager. get() resolves
 * all six providers in that order and hands the values to MainModule.provideAuthEnvironment. The
 * static provideAuthEnvironment helper applies the null check to what the module returns. Nothing
 * is resolved at construction and nothing is cached, so each get() repeats the six lookups and the
 * module call.
 */
package app.galtezo.axie.infinity.modules.di;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;
import com.galtezo.mgframework.features.auth.core.AuthEnvironment;
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;
import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken;
import com.galtezo.mgframework.meta.remote.FullAuthTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class MainModule_ProvideAuthEnvironmentFactory implements Factory<AuthEnvironment> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SyncFCMToken> syncFCMTokenProvider;

  /**
   * Holds a provider of FullAuthTokenManager. Its value is passed as the last argument of the
   * module method.
   */
  private final Provider<FullAuthTokenManager> authTokenHolderProvider;

  /**
   * Only stores references; none of the six providers, including the FirebaseAuth and HttpClient
   * ones, is called until get().
   */
  public MainModule_ProvideAuthEnvironmentFactory(MainModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<HttpClient> httpClientProvider,
      Provider<SyncFCMToken> syncFCMTokenProvider,
      Provider<FullAuthTokenManager> authTokenHolderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.httpClientProvider = httpClientProvider;
    this.syncFCMTokenProvider = syncFCMTokenProvider;
    this.authTokenHolderProvider = authTokenHolderProvider;
  }

  @Override
  public AuthEnvironment get() {
    // Provider calls run left to right, from the application to the token manager. An exception
    // from one stops the rest, and the module method is not reached.
    return provideAuthEnvironment(module, applicationProvider.get(), analyticsTrackerProvider.get(), firebaseAuthProvider.get(), httpClientProvider.get(), syncFCMTokenProvider.get(), authTokenHolderProvider.get());
  }

  public static MainModule_ProvideAuthEnvironmentFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<HttpClient> httpClientProvider,
      Provider<SyncFCMToken> syncFCMTokenProvider,
      Provider<FullAuthTokenManager> authTokenHolderProvider) {
    // Same argument order as the constructor. Every provider type is distinct, so mixing up two of
    // them fails to compile.
    return new MainModule_ProvideAuthEnvironmentFactory(module, applicationProvider, analyticsTrackerProvider, firebaseAuthProvider, httpClientProvider, syncFCMTokenProvider, authTokenHolderProvider);
  }

  public static AuthEnvironment provideAuthEnvironment(MainModule instance, Application application,
      AnalyticsTracker analyticsTracker, FirebaseAuth firebaseAuth, HttpClient httpClient,
      SyncFCMToken syncFCMToken, FullAuthTokenManager authTokenHolder) {
    // If provideAuthEnvironment returns null, checkNotNullFromProvides throws a
    // NullPointerException rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthEnvironment(application, analyticsTracker, firebaseAuth, httpClient, syncFCMToken, authTokenHolder));
  }
}
