/*
 * Builds the app's dependency graph on Dagger and Hilt. Builder produces a SingletonCImpl, and
 * nested components down to views, view models and services each keep references to their
 * ancestors. Every component resolves its bindings through a SwitchingProvider that picks a
 * construction case by integer id. Singleton bindings are wrapped in DoubleCheck: the first get
 * builds the object and any dependency not yet built, and later gets return that same object. The
 * singleton Android app store is the root that MainActivity, RootViewStore and the overlay
 * services reach; the other view model stores get slices derived from it anew on each request.
 */
package app.galtezo.axie.infinity;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment;
import app.galtezo.axie.infinity.common.axie.data.AxieDataSource;
import app.galtezo.axie.infinity.common.axie.data.AxieRepository;
import app.galtezo.axie.infinity.common.axie.data.remote.AxieServices;
import app.galtezo.axie.infinity.common.axieCard.data.AxieCardRepository;
import app.galtezo.axie.infinity.common.axieCard.data.AxieOriginCardRepository;
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieCardLocalDataSource;
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieOriginCardLocalDataSource;
import app.galtezo.axie.infinity.common.axieCard.data.local.JsonCardReader;
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource;
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices;
import app.galtezo.axie.infinity.common.axieCard.data.remote.AxieOriginCardRemoteDataSource;
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction;
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment;
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState;
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction;
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListEnvironment;
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState;
import app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorRepository;
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorRemoteDataSource;
import app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorServices;
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment;
import app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository;
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource;
import app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices;
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailEnvironment;
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardAction;
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment;
import app.galtezo.axie.infinity.common.leaderboard.LeaderboardState;
import app.galtezo.axie.infinity.common.matches.data.MatchesRepository;
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource;
import app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices;
import app.galtezo.axie.infinity.common.player.data.PlayerRepository;
import app.galtezo.axie.infinity.common.player.data.remote.PlayerRemoteDataSource;
import app.galtezo.axie.infinity.common.player.data.remote.PlayerServices;
import app.galtezo.axie.infinity.common.playerlist.PlayerListAction;
import app.galtezo.axie.infinity.common.playerlist.PlayerListEnvironment;
import app.galtezo.axie.infinity.common.playerlist.PlayerListState;
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRemoteDataSource;
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRepository;
import app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceServices;
import app.galtezo.axie.infinity.common.profile.data.ProfileRepository;
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileRemoteDataSource;
import app.galtezo.axie.infinity.common.profile.data.remote.ProfileServices;
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileEnvironment;
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment;
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction;
import app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment;
import app.galtezo.axie.infinity.common.profile.domain.ProfileState;
import app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment;
import app.galtezo.axie.infinity.common.ratings.AppRatingsManager;
import app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource;
import app.galtezo.axie.infinity.common.resources.AppLanguage;
import app.galtezo.axie.infinity.common.root.ourRedux.AppAction;
import app.galtezo.axie.infinity.common.root.ourRedux.AppEnvironment;
import app.galtezo.axie.infinity.common.root.ourRedux.AppState;
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsAction;
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsEnvironment;
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState;
import app.galtezo.axie.infinity.common.settings.SettingsAction;
import app.galtezo.axie.infinity.common.settings.SettingsEnvironment;
import app.galtezo.axie.infinity.common.settings.SettingsState;
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusEnvironment;
import app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher;
import app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager;
import app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager;
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager;
import app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager;
import app.galtezo.axie.infinity.common.share.DeepLinkGenerator;
import app.galtezo.axie.infinity.common.share.ShareEnvironment;
import app.galtezo.axie.infinity.common.share.data.ShareRepository;
import app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource;
import app.galtezo.axie.infinity.common.share.data.remote.ShareServices;
import app.galtezo.axie.infinity.modules.ads.OpenAppAdEnvironment;
import app.galtezo.axie.infinity.modules.ads.ShowOpenAppAdPublisher;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_AuthViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_CardListViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_HomeViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_LeaderboardViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_LinkedProfileViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_OriginCardListViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_PaywallViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_SettingsViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_SubscriptionViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule_ToolsViewStoreFactory;
import app.galtezo.axie.infinity.modules.di.MainModule;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAnalyticsFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAndroidAppEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAndroidAppStoreFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAppEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAppRatingEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAppRatingsManagerFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAppRatingsSettingsManagerFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAppStoreFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAuthEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAxieRemoteDataSourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAxieRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideAxieServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideCardListEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideCardRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideCardServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideCurrencyRemoteDatasourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideDamageCalculatorRemoteDatasourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideDamageCalculatorRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideDamageCalculatorServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideDamageCalculatorSettingsManagerFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideDeeplinkGeneratorFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideEmptyProfileEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideEnergyCalculatorEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideFilledDamageCalculatorEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideFilledProfileEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideFirebaseAuthFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideFlowSettingsFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideGuildDetailEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideGuildRemoteDataSourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideGuildRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideGuildServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideHttpClientFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideJsonCardReaderFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideJsonFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideJsonOriginCardReaderFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideLanguageFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideLeaderboardEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideLocalDataSourceImplFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideMatchesRemoteDatasourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideMatchesRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideMatchesServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideMiscSettingsManagerFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideOpenAppAdEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideOriginCardListEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideOriginCardRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideOriginLocalDataSourceImplFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideOverlaySettingsManagerFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidePaywallEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidePlayerListEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidePlayerPerformanceRemoteDatasourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidePlayerPerformanceRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidePlayerPerformanceServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidePlayerRemoteDatasourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidePlayerRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidePlayerServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideProfileEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideProfileRemoteDatasourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideProfileRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideProfileServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideRemoteCardDataSourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideRemoteOriginCardDataSourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideSettingsEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideShareEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideShareRemoteDataSourceFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideShareRepositoryFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideShareServicesFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideSubscriptionEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideSubscriptionManagerFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideSyncFCMTokenFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideGaltezoAuthManagerFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideToggleAutoLockPreventionPublisherFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideToolsEnvironmentFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvideTrackActiveUserUseCaseFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidesClockFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidesNotificationPreparerFactory;
import app.galtezo.axie.infinity.modules.di.MainModule_ProvidesSubscriptionStatusEnvironmentFactory;
import app.galtezo.axie.infinity.modules.notifications.AxieGaltezoFirebaseMessagingService;
import app.galtezo.axie.infinity.modules.notifications.AxieGaltezoFirebaseMessagingService_MembersInjector;
import app.galtezo.axie.infinity.modules.notifications.AxieGaltezoNotificationsReceiver;
import app.galtezo.axie.infinity.modules.notifications.AxieGaltezoNotificationsReceiver_MembersInjector;
import app.galtezo.axie.infinity.modules.remoteconfig.FirebaseRemoteConfigDatasource;
import app.galtezo.axie.infinity.sections.AndroidAppAction;
import app.galtezo.axie.infinity.sections.AndroidAppEnvironment;
import app.galtezo.axie.infinity.sections.AndroidAppState;
import app.galtezo.axie.infinity.sections.RootViewStore;
import app.galtezo.axie.infinity.sections.RootViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.auth.AuthViewStore;
import app.galtezo.axie.infinity.sections.auth.AuthViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.cards.CardListViewStore;
import app.galtezo.axie.infinity.sections.cards.CardListViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.cards.OriginCardListViewStore;
import app.galtezo.axie.infinity.sections.cards.OriginCardListViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.home.HomeViewStore;
import app.galtezo.axie.infinity.sections.home.HomeViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.home.profile.ProfileViewStore;
import app.galtezo.axie.infinity.sections.home.profile.ProfileViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.leaderboard.LeaderboardViewStore;
import app.galtezo.axie.infinity.sections.leaderboard.LeaderboardViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.paywall.PaywallViewStore;
import app.galtezo.axie.infinity.sections.paywall.PaywallViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore;
import app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.settings.SettingsViewStore;
import app.galtezo.axie.infinity.sections.settings.SettingsViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.tools.ToolsViewStore;
import app.galtezo.axie.infinity.sections.tools.ToolsViewStore_HiltModules_KeyModule_ProvideFactory;
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.DamageCalculatorOverlayService;
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.DamageCalculatorOverlayService_MembersInjector;
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.CalculatorOverlayService;
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.CalculatorOverlayService_MembersInjector;
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.EnergyCounterOverlayV3Service;
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.EnergyCounterOverlayV3Service_MembersInjector;
import app.galtezo.axie.infinity.sections.tools.hub.HubOverlayService;
import app.galtezo.axie.infinity.sections.tools.hub.HubOverlayService_MembersInjector;
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel;
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel_HiltModules_KeyModule_ProvideFactory;

import com.google.firebase.auth.FirebaseAuth;
import com.russhwolf.settings.coroutines.FlowSettings;
import com.galtezo.mgframework.architecture.Store;
import com.galtezo.mgframework.features.auth.core.AuthAction;
import com.galtezo.mgframework.features.auth.core.AuthEnvironment;
import com.galtezo.mgframework.features.auth.core.AuthState;
import com.galtezo.mgframework.features.auth.core.PaywallAction;
import com.galtezo.mgframework.features.auth.core.PaywallEnvironment;
import com.galtezo.mgframework.features.auth.core.PaywallState;
import com.galtezo.mgframework.features.auth.core.SubscriptionAction;
import com.galtezo.mgframework.features.auth.core.SubscriptionEnvironment;
import com.galtezo.mgframework.features.auth.core.SubscriptionState;
import com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker;
import com.galtezo.mgframework.meta.analytics.core.TrackActiveUserUseCase;
import com.galtezo.mgframework.meta.notifications.android.NotificationPreparer;
import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken;
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager;
import com.galtezo.mgframework.meta.remote.FullAuthTokenManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.ktor.client.HttpClient;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.datetime.Clock;
import kotlinx.serialization.json.Json;

/**
 * Exposes only builder(). The component implementations and their builders are private nested
 * classes, so outside code reaches them only through the interfaces returned by Builder.build()
 * and by the child builders each component hands out.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder, and each build() makes a separate SingletonCImpl with its own
  // cached instances. Two builds therefore never share a singleton, not even the Android app store
  // or the HttpClient.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules that SingletonCImpl keeps for its whole life. Setters can run in any
  // order and more than once, and the last value wins. Null is rejected at set time; whether a
  // required module is present is checked only in build().
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private MainModule mainModule;

    private Builder() {
    }

    /**
     * This is the required input. Every binding that needs a Context or an Application reads it
     * from this module, and build() throws IllegalStateException if this setter was never called.
     * A null argument throws NullPointerException here rather than later.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     * a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The module is dropped, but a null argument still throws NullPointerException. Callers
      // therefore cannot pass null to this method harmlessly.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Optional. Supplying a MainModule makes every provide call in the switch cases run against
     * that instance. If none is supplied, build() creates a default one with the no-argument
     * constructor.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Only the context module is mandatory. The new SingletonCImpl creates its provider wrappers
     * in its constructor but calls none of them. No bound object, not even the HttpClient or the
     * store, exists until something first asks for one.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      return new SingletonCImpl(applicationContextModule, mainModule);
    }
  }

  // Produces the component that lives across activity recreation. It keeps the singleton, so every
  // retained component built from it draws on one shared set of singletons rather than building
  // its own.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // savedStateHandleHolder() must be called first, or this throws IllegalStateException. The
      // component itself is constructed from the singleton alone.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Makes one ServiceCImpl for each Service instance that asks for injection. service() must be
  // called before build(); otherwise build() throws IllegalStateException.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Carries all four ancestor components. A view attached to a fragment thus sits below the
  // fragment, activity, retained and singleton scopes in one chain, and no ancestor has to be
  // looked up again.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Requires view() first. Without it, build() throws IllegalStateException rather than
      // producing a component with no view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // ActivityCImpl creates one of these for each fragment. It passes along the activity and
  // retained components it was created with, so all fragments of one activity share those
  // ancestors and their singletons.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a component for a view attached directly to an activity. Unlike
  // ViewWithFragmentCBuilder, it has no fragment ancestor.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Both setters must run before build(). If either value is missing, build() throws
  // IllegalStateException. The builder hangs off the retained component, not the activity, so no
  // view model component holds a reference to an Activity.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build makes a separate ViewModelCImpl. The twelve providers created there therefore
      // belong to one view model request and are not shared with the next one.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Makes one ActivityCImpl per Activity. The activity() value is required, and a missing one
  // makes build() throw IllegalStateException.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Defines no bindings or inject methods of its own. It only keeps references to the four
  // ancestor components it was built with.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Points at this instance. Every component here keeps the same kind of field and uses it when
     * it passes itself to child builders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // One per fragment, below the activity it was created for. It delegates view model creation to
  // that activity and can create components for views inside the fragment.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity. The activity returns a new factory per call, built from the same
     * key set and from a builder tied to the same retained component. A view model requested in a
     * fragment is therefore resolved exactly like one requested in the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The fragment passes itself as the fourth ancestor. That is what separates a view inside a
     * fragment from a view attached straight to an activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // One per view attached directly to an activity. Like ViewWithFragmentCImpl, it binds nothing
  // and only keeps references to its ancestors.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One per Activity, under the retained component that outlives activity recreation. It supplies
  // Hilt's view model factory, creates fragment and view components, and injects MainActivity from
  // singleton providers.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call returns a new InternalFactoryFactory, built from the view model key set and a
      // fresh ViewModelCBuilder. Every view model then gets its own ViewModelCImpl, seeded with
      // that view model's SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Names the twelve view model classes that go through this graph. The set must list the same
     * classes as the keys of ViewModelCImpl.getHiltViewModelMap; a class listed here but absent
     * from the map has no provider to build it. Adding a view model means updating this set, that
     * map, the field list, initialize and the SwitchingProvider switch together.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(12).add(AuthViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(CardListViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(HubViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LeaderboardViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(OriginCardListViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(PaywallViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(RootViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(SubscriptionViewStore_HiltModules_KeyModule_ProvideFactory.provide()).add(ToolsViewStore_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Each call returns a new builder tied to the retained component rather than to this activity.
     * View models built through it therefore reference only the retained and singleton scopes.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment gets its own builder carrying this activity and its retained component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views attached straight to this activity get a builder with no fragment, so their components
     * stop at the activity scope.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Called by Hilt when MainActivity asks for injection. The work happens in
     * injectMainActivity2.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    /**
     * Every value here except the TrackActiveUserUseCase comes from a DoubleCheck provider.
     * MainActivity therefore holds the same store, settings manager, tracker, token manager,
     * subscriptions manager and publishers as every other consumer. If nothing requested the
     * Android store before, this first get builds it and, through cases 6 and 7, nearly the whole
     * environment graph with its repositories.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectStore(instance, (Store<AndroidAppState, AndroidAppAction>) singletonCImpl.provideAndroidAppStoreProvider.get());
      MainActivity_MembersInjector.injectOverlaySettingsManager(instance, singletonCImpl.provideOverlaySettingsManagerProvider.get());
      MainActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.provideAnalyticsProvider.get());
      MainActivity_MembersInjector.injectAuthTokenManager(instance, singletonCImpl.provideGaltezoAuthManagerProvider.get());
      // Unscoped: trackActiveUserUseCase() runs its provide method again for each injection
      // instead of reusing an earlier result. Only the HttpClient passed into it is shared.
      MainActivity_MembersInjector.injectTrackActiveUserUseCase(instance, singletonCImpl.trackActiveUserUseCase());
      MainActivity_MembersInjector.injectSubscriptionsManager(instance, singletonCImpl.provideSubscriptionManagerProvider.get());
      // The same cached publisher goes to OpenAppAdEnvironment in case 73, so the activity and
      // that environment hold one instance.
      MainActivity_MembersInjector.injectOpenAppAdPublisher(instance, singletonCImpl.showOpenAppAdPublisherProvider.get());
      // The same cached publisher is passed to SettingsEnvironment in case 68, so the activity and
      // the settings feature hold one instance.
      MainActivity_MembersInjector.injectToggleAutoLockPublisher(instance, singletonCImpl.provideToggleAutoLockPreventionPublisherProvider.get());
      return instance;
    }
  }

  // Created anew for each view model request through ViewModelCBuilder. Its twelve providers are
  // plain SwitchingProviders with no DoubleCheck, so each get constructs a new view model. Any
  // sharing between view models happens only through the retained and singleton components.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AuthViewStore> authViewStoreProvider;

    private Provider<CardListViewStore> cardListViewStoreProvider;

    private Provider<HomeViewStore> homeViewStoreProvider;

    private Provider<HubViewModel> hubViewModelProvider;

    private Provider<LeaderboardViewStore> leaderboardViewStoreProvider;

    private Provider<OriginCardListViewStore> originCardListViewStoreProvider;

    private Provider<PaywallViewStore> paywallViewStoreProvider;

    private Provider<ProfileViewStore> profileViewStoreProvider;

    private Provider<RootViewStore> rootViewStoreProvider;

    private Provider<SettingsViewStore> settingsViewStoreProvider;

    private Provider<SubscriptionViewStore> subscriptionViewStoreProvider;

    private Provider<ToolsViewStore> toolsViewStoreProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Ids 0 to 11 follow the alphabetical order of the view model class names and must match the
     * cases in SwitchingProvider.get. Giving a field the wrong id would make the map key for one
     * class build a different view model type, and nothing here checks that.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.authViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.cardListViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.homeViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.hubViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.leaderboardViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.originCardListViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.paywallViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.profileViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.rootViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.settingsViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.subscriptionViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.toolsViewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * Keys are fully qualified class names, the form Hilt's factory uses to look a view model up.
     * Moving or renaming a view model class therefore means changing its string here as well. The
     * raw Provider casts let the typed providers sit in a map of Provider<ViewModel>.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(12).put("app.galtezo.axie.infinity.sections.auth.AuthViewStore", ((Provider) authViewStoreProvider)).put("app.galtezo.axie.infinity.sections.cards.CardListViewStore", ((Provider) cardListViewStoreProvider)).put("app.galtezo.axie.infinity.sections.home.HomeViewStore", ((Provider) homeViewStoreProvider)).put("app.galtezo.axie.infinity.sections.tools.hub.HubViewModel", ((Provider) hubViewModelProvider)).put("app.galtezo.axie.infinity.sections.leaderboard.LeaderboardViewStore", ((Provider) leaderboardViewStoreProvider)).put("app.galtezo.axie.infinity.sections.cards.OriginCardListViewStore", ((Provider) originCardListViewStoreProvider)).put("app.galtezo.axie.infinity.sections.paywall.PaywallViewStore", ((Provider) paywallViewStoreProvider)).put("app.galtezo.axie.infinity.sections.home.profile.ProfileViewStore", ((Provider) profileViewStoreProvider)).put("app.galtezo.axie.infinity.sections.RootViewStore", ((Provider) rootViewStoreProvider)).put("app.galtezo.axie.infinity.sections.settings.SettingsViewStore", ((Provider) settingsViewStoreProvider)).put("app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore", ((Provider) subscriptionViewStoreProvider)).put("app.galtezo.axie.infinity.sections.tools.ToolsViewStore", ((Provider) toolsViewStoreProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here is built with assisted injection.
      return Collections.<String, Object>emptyMap();
    }

    /**
     * Builds one view model per id. Ten of the twelve cases pass a store slice that
     * ActivityRetainedCImpl derives freshly on each get. HubViewModel takes only the analytics
     * tracker, and RootViewStore takes the singleton Android store itself.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id outside 0 to 11 reaches the default case and throws AssertionError carrying the
        // id. That happens only if initialize and this switch disagree.
        switch (id) {
          case 0: // app.galtezo.axie.infinity.sections.auth.AuthViewStore 
          return (T) new AuthViewStore(activityRetainedCImpl.storeOfAuthStateAndAuthAction());

          case 1: // app.galtezo.axie.infinity.sections.cards.CardListViewStore 
          return (T) new CardListViewStore(activityRetainedCImpl.storeOfCardListStateAndCardListAction());

          case 2: // app.galtezo.axie.infinity.sections.home.HomeViewStore 
          // HomeViewStore is built on the player-list slice, not on a slice named for home.
          return (T) new HomeViewStore(activityRetainedCImpl.storeOfPlayerListStateAndPlayerListAction());

          case 3: // app.galtezo.axie.infinity.sections.tools.hub.HubViewModel 
          return (T) new HubViewModel(singletonCImpl.provideAnalyticsProvider.get());

          case 4: // app.galtezo.axie.infinity.sections.leaderboard.LeaderboardViewStore 
          return (T) new LeaderboardViewStore(activityRetainedCImpl.storeOfLeaderboardStateAndLeaderboardAction());

          case 5: // app.galtezo.axie.infinity.sections.cards.OriginCardListViewStore 
          return (T) new OriginCardListViewStore(activityRetainedCImpl.storeOfOriginCardListStateAndOriginCardListAction());

          case 6: // app.galtezo.axie.infinity.sections.paywall.PaywallViewStore 
          return (T) new PaywallViewStore(activityRetainedCImpl.storeOfPaywallStateAndPaywallAction());

          case 7: // app.galtezo.axie.infinity.sections.home.profile.ProfileViewStore 
          // The profile slice comes from the linked-profile derivation in AppViewModelModule.
          return (T) new ProfileViewStore(activityRetainedCImpl.storeOfProfileStateAndProfileAction());

          case 8: // app.galtezo.axie.infinity.sections.RootViewStore 
          // The only view model given the top-level Android store instead of a derived slice. It
          // receives the same cached instance MainActivity gets.
          return (T) new RootViewStore(singletonCImpl.provideAndroidAppStoreProvider.get());

          case 9: // app.galtezo.axie.infinity.sections.settings.SettingsViewStore 
          return (T) new SettingsViewStore(activityRetainedCImpl.storeOfSettingsStateAndSettingsAction());

          case 10: // app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore 
          return (T) new SubscriptionViewStore(activityRetainedCImpl.storeOfSubscriptionStateAndSubscriptionAction());

          case 11: // app.galtezo.axie.infinity.sections.tools.ToolsViewStore 
          return (T) new ToolsViewStore(activityRetainedCImpl.storeOfToolsStateAndToolsAction());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Lives across activity recreation, one per retained scope. It derives feature store slices for
  // the view models and holds the retained lifecycle; that lifecycle is its only cached binding.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    /**
     * Each slice method below calls storeOfAppStateAndAppAction() and hands the result to an
     * AppViewModelModule factory on every call, with no caching. Two view models of the same type
     * each get the result of a separate derivation, both over the same shared Android store.
     */
    @SuppressWarnings("unchecked")
    private Store<AuthState, AuthAction> storeOfAuthStateAndAuthAction() {
      return AppViewModelModule_AuthViewStoreFactory.authViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    @SuppressWarnings("unchecked")
    private Store<CardListState, CardListAction> storeOfCardListStateAndCardListAction() {
      return AppViewModelModule_CardListViewStoreFactory.cardListViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    /**
     * Serves HomeViewStore (case 2), even though the slice type is the player list.
     */
    @SuppressWarnings("unchecked")
    private Store<PlayerListState, PlayerListAction> storeOfPlayerListStateAndPlayerListAction() {
      return AppViewModelModule_HomeViewStoreFactory.homeViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    @SuppressWarnings("unchecked")
    private Store<LeaderboardState, LeaderboardAction> storeOfLeaderboardStateAndLeaderboardAction(
        ) {
      return AppViewModelModule_LeaderboardViewStoreFactory.leaderboardViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    @SuppressWarnings("unchecked")
    private Store<OriginCardListState, OriginCardListAction> storeOfOriginCardListStateAndOriginCardListAction(
        ) {
      return AppViewModelModule_OriginCardListViewStoreFactory.originCardListViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    @SuppressWarnings("unchecked")
    private Store<PaywallState, PaywallAction> storeOfPaywallStateAndPaywallAction() {
      return AppViewModelModule_PaywallViewStoreFactory.paywallViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    /**
     * Uses the linked-profile factory; ProfileViewStore (case 7) is its only caller.
     */
    @SuppressWarnings("unchecked")
    private Store<ProfileState, ProfileAction> storeOfProfileStateAndProfileAction() {
      return AppViewModelModule_LinkedProfileViewStoreFactory.linkedProfileViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    @SuppressWarnings("unchecked")
    private Store<SettingsState, SettingsAction> storeOfSettingsStateAndSettingsAction() {
      return AppViewModelModule_SettingsViewStoreFactory.settingsViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    @SuppressWarnings("unchecked")
    private Store<SubscriptionState, SubscriptionAction> storeOfSubscriptionStateAndSubscriptionAction(
        ) {
      return AppViewModelModule_SubscriptionViewStoreFactory.subscriptionViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    @SuppressWarnings("unchecked")
    private Store<ToolsState, ToolsAction> storeOfToolsStateAndToolsAction() {
      return AppViewModelModule_ToolsViewStoreFactory.toolsViewStore(singletonCImpl.storeOfAppStateAndAppAction());
    }

    /**
     * Wrapped in DoubleCheck, so every caller of getActivityRetainedLifecycle within this
     * component receives one lifecycle object.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Activities created from this builder share this retained component. An activity recreated
     * after a configuration change therefore keeps the same view model scope.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Has a single case, kept in the same switch shape so that further retained bindings can be
     * added as new ids.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's own lifecycle module and needs nothing from this
          // graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One per Service instance, keeping only the singleton. Every injected service draws singletons.
  // The three overlay services that take a store also get an app store freshly derived on each
  // injection.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectAxieGaltezoFirebaseMessagingService(AxieGaltezoFirebaseMessagingService arg0) {
      injectAxieGaltezoFirebaseMessagingService2(arg0);
    }

    @Override
    public void injectDamageCalculatorOverlayService(DamageCalculatorOverlayService arg0) {
      injectDamageCalculatorOverlayService2(arg0);
    }

    @Override
    public void injectCalculatorOverlayService(CalculatorOverlayService arg0) {
      injectCalculatorOverlayService2(arg0);
    }

    @Override
    public void injectEnergyCounterOverlayV3Service(EnergyCounterOverlayV3Service arg0) {
      injectEnergyCounterOverlayV3Service2(arg0);
    }

    @Override
    public void injectHubOverlayService(HubOverlayService arg0) {
      injectHubOverlayService2(arg0);
    }

    private AxieGaltezoFirebaseMessagingService injectAxieGaltezoFirebaseMessagingService2(
        AxieGaltezoFirebaseMessagingService instance) {
      // Both values are singletons. The same NotificationPreparer also reaches
      // AxieGaltezoNotificationsReceiver, and the same SyncFCMToken reaches AuthEnvironment.
      AxieGaltezoFirebaseMessagingService_MembersInjector.injectSyncFCMToken(instance, singletonCImpl.provideSyncFCMTokenProvider.get());
      AxieGaltezoFirebaseMessagingService_MembersInjector.injectNotificationPreparer(instance, singletonCImpl.providesNotificationPreparerProvider.get());
      return instance;
    }

    /**
     * storeOfAppStateAndAppAction() runs once per injection and derives the app store from the
     * same Android store instance MainActivity holds. This service takes the damage-calculator
     * settings manager; the other overlay services take the general overlay settings manager.
     */
    private DamageCalculatorOverlayService injectDamageCalculatorOverlayService2(
        DamageCalculatorOverlayService instance) {
      DamageCalculatorOverlayService_MembersInjector.injectStore(instance, singletonCImpl.storeOfAppStateAndAppAction());
      DamageCalculatorOverlayService_MembersInjector.injectSettingsManager(instance, singletonCImpl.provideDamageCalculatorSettingsManagerProvider.get());
      DamageCalculatorOverlayService_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private CalculatorOverlayService injectCalculatorOverlayService2(
        CalculatorOverlayService instance) {
      // Gets no analytics tracker, unlike the other overlay services injected here.
      CalculatorOverlayService_MembersInjector.injectStore(instance, singletonCImpl.storeOfAppStateAndAppAction());
      CalculatorOverlayService_MembersInjector.injectSettingsManager(instance, singletonCImpl.provideOverlaySettingsManagerProvider.get());
      return instance;
    }

    private EnergyCounterOverlayV3Service injectEnergyCounterOverlayV3Service2(
        EnergyCounterOverlayV3Service instance) {
      // Same three dependencies as the damage-calculator overlay, except that it uses the general
      // overlay settings manager.
      EnergyCounterOverlayV3Service_MembersInjector.injectSettingsManager(instance, singletonCImpl.provideOverlaySettingsManagerProvider.get());
      EnergyCounterOverlayV3Service_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.provideAnalyticsProvider.get());
      EnergyCounterOverlayV3Service_MembersInjector.injectStore(instance, singletonCImpl.storeOfAppStateAndAppAction());
      return instance;
    }

    /**
     * The only overlay service without a store. It receives just the overlay settings manager and
     * the tracker.
     */
    private HubOverlayService injectHubOverlayService2(HubOverlayService instance) {
      HubOverlayService_MembersInjector.injectSettingsManager(instance, singletonCImpl.provideOverlaySettingsManagerProvider.get());
      HubOverlayService_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }
  }

  // Root of the graph, one per Builder.build(). Each provider field is assigned once in initialize
  // and holds a DoubleCheck around a SwitchingProvider. Each binding is therefore built at most
  // once for this component, on first request, including when two threads ask at the same time.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final MainModule mainModule;

    /**
     * Self-reference passed to every SwitchingProvider. Each case uses it to read the modules and
     * the other provider fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<NotificationPreparer> providesNotificationPreparerProvider;

    private Provider<DeepLinkGenerator> provideDeeplinkGeneratorProvider;

    /**
     * One settings backend shared by the damage-calculator, overlay, miscellaneous and app-ratings
     * settings managers (cases 2, 4, 14 and 50). All four are built on the same instance.
     */
    private Provider<FlowSettings> provideFlowSettingsProvider;

    private Provider<DamageCalculatorSettingsManager> provideDamageCalculatorSettingsManagerProvider;

    private Provider<OverlaySettingsManager> provideOverlaySettingsManagerProvider;

    /**
     * One Json instance shared by the card and origin card local sources and by the app-ratings
     * settings manager (cases 10, 22 and 50).
     */
    private Provider<Json> provideJsonProvider;

    private Provider<MiscellaneousSettingsManager> provideMiscSettingsManagerProvider;

    /**
     * Derived from the miscellaneous settings manager and passed into both the HttpClient and the
     * card JSON reader.
     */
    private Provider<AppLanguage> provideLanguageProvider;

    private Provider<JsonCardReader> provideJsonCardReaderProvider;

    private Provider<AxieCardLocalDataSource> provideLocalDataSourceImplProvider;

    /**
     * The token manager shared by the HttpClient, AuthEnvironment and MainActivity.
     */
    private Provider<FullAuthTokenManager> provideGaltezoAuthManagerProvider;

    /**
     * The single HTTP client behind every Services binding, the currency source, the subscriptions
     * manager, SyncFCMToken, AuthEnvironment and TrackActiveUserUseCase.
     */
    private Provider<HttpClient> provideHttpClientProvider;

    private Provider<AxieCardServices> provideCardServicesProvider;

    private Provider<AxieCardRemoteDataSource> provideRemoteCardDataSourceProvider;

    private Provider<AxieCardRepository> provideCardRepositoryProvider;

    private Provider<CardListEnvironment> provideCardListEnvironmentProvider;

    private Provider<AxieOriginCardRemoteDataSource> provideRemoteOriginCardDataSourceProvider;

    /**
     * Built from the application Context alone and handed to the origin card local source in case
     * 22.
     */
    private Provider<FileReaderOriginAndroid> provideJsonOriginCardReaderProvider;

    private Provider<AxieOriginCardLocalDataSource> provideOriginLocalDataSourceImplProvider;

    private Provider<AxieOriginCardRepository> provideOriginCardRepositoryProvider;

    private Provider<OriginCardListEnvironment> provideOriginCardListEnvironmentProvider;

    private Provider<ProfileServices> provideProfileServicesProvider;

    private Provider<PlayerServices> providePlayerServicesProvider;

    private Provider<ProfileRemoteDataSource> provideProfileRemoteDatasourceProvider;

    private Provider<ProfileRepository> provideProfileRepositoryProvider;

    private Provider<AxieServices> provideAxieServicesProvider;

    private Provider<AxieDataSource> provideAxieRemoteDataSourceProvider;

    private Provider<AxieRepository> provideAxieRepositoryProvider;

    private Provider<PlayerRemoteDataSource> providePlayerRemoteDatasourceProvider;

    private Provider<PlayerRepository> providePlayerRepositoryProvider;

    /**
     * Built from the Application. It is passed to most environments, HubViewModel, MainActivity
     * and three of the overlay services.
     */
    private Provider<AnalyticsTracker> provideAnalyticsProvider;

    private Provider<EmptyProfileEnvironment> provideEmptyProfileEnvironmentProvider;

    private Provider<CurrencyRemoteDatasource> provideCurrencyRemoteDatasourceProvider;

    private Provider<MatchesServices> provideMatchesServicesProvider;

    private Provider<MatchesRemoteDataSource> provideMatchesRemoteDatasourceProvider;

    private Provider<MatchesRepository> provideMatchesRepositoryProvider;

    private Provider<AxieGuildServices> provideGuildServicesProvider;

    private Provider<AxieGuildRemoteDataSource> provideGuildRemoteDataSourceProvider;

    private Provider<AxieGuildRepository> provideGuildRepositoryProvider;

    private Provider<PlayerPerformanceServices> providePlayerPerformanceServicesProvider;

    private Provider<PlayerPerformanceRemoteDataSource> providePlayerPerformanceRemoteDatasourceProvider;

    private Provider<PlayerPerformanceRepository> providePlayerPerformanceRepositoryProvider;

    private Provider<Clock> providesClockProvider;

    private Provider<AppRatingsSettingsManager> provideAppRatingsSettingsManagerProvider;

    private Provider<AppRatingsManager> provideAppRatingsManagerProvider;

    private Provider<AppRatingEnvironment> provideAppRatingEnvironmentProvider;

    private Provider<ShareServices> provideShareServicesProvider;

    private Provider<ShareRemoteDataSource> provideShareRemoteDataSourceProvider;

    private Provider<ShareRepository> provideShareRepositoryProvider;

    private Provider<ShareEnvironment> provideShareEnvironmentProvider;

    /**
     * Shared by ProfileEnvironment (case 25) and GuildDetailEnvironment (case 72), so both hold
     * one instance.
     */
    private Provider<FilledProfileEnvironment> provideFilledProfileEnvironmentProvider;

    private Provider<ProfileEnvironment> provideProfileEnvironmentProvider;

    private Provider<PlayerListEnvironment> providePlayerListEnvironmentProvider;

    private Provider<EnergyCalculatorEnvironment> provideEnergyCalculatorEnvironmentProvider;

    private Provider<DamageCalculatorServices> provideDamageCalculatorServicesProvider;

    private Provider<DamageCalculatorRemoteDataSource> provideDamageCalculatorRemoteDatasourceProvider;

    private Provider<DamageCalculatorRepository> provideDamageCalculatorRepositoryProvider;

    private Provider<DamageCalculatorEnvironment> provideFilledDamageCalculatorEnvironmentProvider;

    private Provider<ToolsEnvironment> provideToolsEnvironmentProvider;

    /**
     * Shared by the subscription, paywall and subscription-status environments and by
     * MainActivity.
     */
    private Provider<SubscriptionsManager> provideSubscriptionManagerProvider;

    private Provider<SubscriptionEnvironment> provideSubscriptionEnvironmentProvider;

    private Provider<PaywallEnvironment> providePaywallEnvironmentProvider;

    private Provider<FirebaseAuth> provideFirebaseAuthProvider;

    private Provider<SyncFCMToken> provideSyncFCMTokenProvider;

    private Provider<AuthEnvironment> provideAuthEnvironmentProvider;

    private Provider<ToggleAutoLockPreventionPublisher> provideToggleAutoLockPreventionPublisherProvider;

    private Provider<SubscriptionStatusEnvironment> providesSubscriptionStatusEnvironmentProvider;

    private Provider<SettingsEnvironment> provideSettingsEnvironmentProvider;

    private Provider<GuildDetailEnvironment> provideGuildDetailEnvironmentProvider;

    private Provider<LeaderboardEnvironment> provideLeaderboardEnvironmentProvider;

    private Provider<AppEnvironment> provideAppEnvironmentProvider;

    private Provider<ShowOpenAppAdPublisher> showOpenAppAdPublisherProvider;

    private Provider<FirebaseRemoteConfigDatasource> firebaseRemoteConfigDatasourceProvider;

    private Provider<OpenAppAdEnvironment> provideOpenAppAdEnvironmentProvider;

    private Provider<AndroidAppEnvironment> provideAndroidAppEnvironmentProvider;

    /**
     * Top of the graph. Its first get builds AndroidAppEnvironment and AppEnvironment, and through
     * them every feature environment and the repositories and HTTP client under those.
     */
    private Provider<Store<AndroidAppState, AndroidAppAction>> provideAndroidAppStoreProvider;

    /**
     * The modules are stored before initialize because the SwitchingProvider cases read them from
     * singletonCImpl. initialize only creates wrappers and calls no get, so constructing the
     * component builds no bound object.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        MainModule mainModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.mainModule = mainModuleParam;
      initialize(applicationContextModuleParam, mainModuleParam);

    }

    /**
     * Unscoped: each call runs the provide method again with the shared HttpClient. A caller that
     * needs one instance must keep the one it got.
     */
    private TrackActiveUserUseCase trackActiveUserUseCase() {
      return MainModule_ProvideTrackActiveUserUseCaseFactory.provideTrackActiveUserUseCase(mainModule, provideHttpClientProvider.get());
    }

    /**
     * Unscoped: each call passes the cached Android store to provideAppStore and returns whatever
     * that yields. Every store slice in ActivityRetainedCImpl goes through here, and so do the
     * three overlay services that take a store.
     */
    private Store<AppState, AppAction> storeOfAppStateAndAppAction() {
      return MainModule_ProvideAppStoreFactory.provideAppStore(mainModule, provideAndroidAppStoreProvider.get());
    }

    /**
     * The assignment order differs from the id order in SwitchingProvider.get. That is harmless
     * because each case looks its dependencies up through singletonCImpl fields at get time, after
     * every field here has been set. To add a singleton binding, pick an unused id, add its case,
     * declare the field and assign it here wrapped in DoubleCheck.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final MainModule mainModuleParam) {
      this.providesNotificationPreparerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPreparer>(singletonCImpl, 0));
      this.provideDeeplinkGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<DeepLinkGenerator>(singletonCImpl, 1));
      this.provideFlowSettingsProvider = DoubleCheck.provider(new SwitchingProvider<FlowSettings>(singletonCImpl, 3));
      this.provideDamageCalculatorSettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<DamageCalculatorSettingsManager>(singletonCImpl, 2));
      this.provideOverlaySettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<OverlaySettingsManager>(singletonCImpl, 4));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 11));
      this.provideMiscSettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<MiscellaneousSettingsManager>(singletonCImpl, 14));
      this.provideLanguageProvider = DoubleCheck.provider(new SwitchingProvider<AppLanguage>(singletonCImpl, 13));
      this.provideJsonCardReaderProvider = DoubleCheck.provider(new SwitchingProvider<JsonCardReader>(singletonCImpl, 12));
      this.provideLocalDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<AxieCardLocalDataSource>(singletonCImpl, 10));
      this.provideGaltezoAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<FullAuthTokenManager>(singletonCImpl, 18));
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 17));
      this.provideCardServicesProvider = DoubleCheck.provider(new SwitchingProvider<AxieCardServices>(singletonCImpl, 16));
      this.provideRemoteCardDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AxieCardRemoteDataSource>(singletonCImpl, 15));
      this.provideCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AxieCardRepository>(singletonCImpl, 9));
      this.provideCardListEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<CardListEnvironment>(singletonCImpl, 8));
      this.provideRemoteOriginCardDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AxieOriginCardRemoteDataSource>(singletonCImpl, 21));
      this.provideJsonOriginCardReaderProvider = DoubleCheck.provider(new SwitchingProvider<FileReaderOriginAndroid>(singletonCImpl, 23));
      this.provideOriginLocalDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<AxieOriginCardLocalDataSource>(singletonCImpl, 22));
      this.provideOriginCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AxieOriginCardRepository>(singletonCImpl, 20));
      this.provideOriginCardListEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<OriginCardListEnvironment>(singletonCImpl, 19));
      this.provideProfileServicesProvider = DoubleCheck.provider(new SwitchingProvider<ProfileServices>(singletonCImpl, 28));
      this.providePlayerServicesProvider = DoubleCheck.provider(new SwitchingProvider<PlayerServices>(singletonCImpl, 29));
      this.provideProfileRemoteDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRemoteDataSource>(singletonCImpl, 27));
      this.provideProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 26));
      this.provideAxieServicesProvider = DoubleCheck.provider(new SwitchingProvider<AxieServices>(singletonCImpl, 33));
      this.provideAxieRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AxieDataSource>(singletonCImpl, 32));
      this.provideAxieRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AxieRepository>(singletonCImpl, 31));
      this.providePlayerRemoteDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<PlayerRemoteDataSource>(singletonCImpl, 35));
      this.providePlayerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerRepository>(singletonCImpl, 34));
      this.provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(singletonCImpl, 36));
      this.provideEmptyProfileEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<EmptyProfileEnvironment>(singletonCImpl, 30));
      this.provideCurrencyRemoteDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyRemoteDatasource>(singletonCImpl, 38));
      this.provideMatchesServicesProvider = DoubleCheck.provider(new SwitchingProvider<MatchesServices>(singletonCImpl, 41));
      this.provideMatchesRemoteDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<MatchesRemoteDataSource>(singletonCImpl, 40));
      this.provideMatchesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MatchesRepository>(singletonCImpl, 39));
      this.provideGuildServicesProvider = DoubleCheck.provider(new SwitchingProvider<AxieGuildServices>(singletonCImpl, 44));
      this.provideGuildRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AxieGuildRemoteDataSource>(singletonCImpl, 43));
      this.provideGuildRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AxieGuildRepository>(singletonCImpl, 42));
      this.providePlayerPerformanceServicesProvider = DoubleCheck.provider(new SwitchingProvider<PlayerPerformanceServices>(singletonCImpl, 47));
      this.providePlayerPerformanceRemoteDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<PlayerPerformanceRemoteDataSource>(singletonCImpl, 46));
      this.providePlayerPerformanceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerPerformanceRepository>(singletonCImpl, 45));
      this.providesClockProvider = DoubleCheck.provider(new SwitchingProvider<Clock>(singletonCImpl, 51));
      this.provideAppRatingsSettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppRatingsSettingsManager>(singletonCImpl, 50));
      this.provideAppRatingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppRatingsManager>(singletonCImpl, 49));
      this.provideAppRatingEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<AppRatingEnvironment>(singletonCImpl, 48));
      this.provideShareServicesProvider = DoubleCheck.provider(new SwitchingProvider<ShareServices>(singletonCImpl, 55));
      this.provideShareRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ShareRemoteDataSource>(singletonCImpl, 54));
      this.provideShareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShareRepository>(singletonCImpl, 53));
      this.provideShareEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<ShareEnvironment>(singletonCImpl, 52));
      this.provideFilledProfileEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<FilledProfileEnvironment>(singletonCImpl, 37));
      this.provideProfileEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<ProfileEnvironment>(singletonCImpl, 25));
      this.providePlayerListEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<PlayerListEnvironment>(singletonCImpl, 24));
      this.provideEnergyCalculatorEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<EnergyCalculatorEnvironment>(singletonCImpl, 57));
      this.provideDamageCalculatorServicesProvider = DoubleCheck.provider(new SwitchingProvider<DamageCalculatorServices>(singletonCImpl, 61));
      this.provideDamageCalculatorRemoteDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<DamageCalculatorRemoteDataSource>(singletonCImpl, 60));
      this.provideDamageCalculatorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DamageCalculatorRepository>(singletonCImpl, 59));
      this.provideFilledDamageCalculatorEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<DamageCalculatorEnvironment>(singletonCImpl, 58));
      this.provideToolsEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<ToolsEnvironment>(singletonCImpl, 56));
      this.provideSubscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsManager>(singletonCImpl, 63));
      this.provideSubscriptionEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionEnvironment>(singletonCImpl, 62));
      this.providePaywallEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<PaywallEnvironment>(singletonCImpl, 64));
      this.provideFirebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAuth>(singletonCImpl, 66));
      this.provideSyncFCMTokenProvider = DoubleCheck.provider(new SwitchingProvider<SyncFCMToken>(singletonCImpl, 67));
      this.provideAuthEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<AuthEnvironment>(singletonCImpl, 65));
      this.provideToggleAutoLockPreventionPublisherProvider = DoubleCheck.provider(new SwitchingProvider<ToggleAutoLockPreventionPublisher>(singletonCImpl, 69));
      this.providesSubscriptionStatusEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionStatusEnvironment>(singletonCImpl, 70));
      this.provideSettingsEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<SettingsEnvironment>(singletonCImpl, 68));
      this.provideGuildDetailEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<GuildDetailEnvironment>(singletonCImpl, 72));
      this.provideLeaderboardEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<LeaderboardEnvironment>(singletonCImpl, 71));
      this.provideAppEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<AppEnvironment>(singletonCImpl, 7));
      this.showOpenAppAdPublisherProvider = DoubleCheck.provider(new SwitchingProvider<ShowOpenAppAdPublisher>(singletonCImpl, 74));
      this.firebaseRemoteConfigDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfigDatasource>(singletonCImpl, 75));
      this.provideOpenAppAdEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<OpenAppAdEnvironment>(singletonCImpl, 73));
      this.provideAndroidAppEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<AndroidAppEnvironment>(singletonCImpl, 6));
      // Assigned last. Its chain through cases 6 and 7 reaches nearly every field assigned above.
      this.provideAndroidAppStoreProvider = DoubleCheck.provider(new SwitchingProvider<Store<AndroidAppState, AndroidAppAction>>(singletonCImpl, 5));
    }

    /**
     * App has no members to fill from the graph, so this override does nothing.
     */
    @Override
    public void injectApp(App app) {
    }

    @Override
    public void injectAxieGaltezoNotificationsReceiver(AxieGaltezoNotificationsReceiver arg0) {
      injectAxieGaltezoNotificationsReceiver2(arg0);
    }

    /**
     * No module contributes to this set, so it is always empty.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * The singleton handed to each builder is this instance, so every retained component shares
     * its cached bindings.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get this same singleton, so overlay services and the activity share settings
     * managers and the analytics tracker.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Accessors declared on the singleton component type for code that reads from the component
     * directly. Each returns the cached instance that injection also supplies, building it if this
     * is the first request.
     */
    @Override
    public DeepLinkGenerator deeplinkGenerator() {
      return provideDeeplinkGeneratorProvider.get();
    }

    @Override
    public DamageCalculatorSettingsManager damageCalculatorSettings() {
      // The same DoubleCheck-backed instance the damage-calculator overlay service receives.
      return provideDamageCalculatorSettingsManagerProvider.get();
    }

    @Override
    public OverlaySettingsManager overlaySettings() {
      // The same instance MainActivity, three overlay services and the energy calculator
      // environment receive.
      return provideOverlaySettingsManagerProvider.get();
    }

    /**
     * Uses the same cached NotificationPreparer that is injected into
     * AxieGaltezoFirebaseMessagingService.
     */
    private AxieGaltezoNotificationsReceiver injectAxieGaltezoNotificationsReceiver2(
        AxieGaltezoNotificationsReceiver instance) {
      AxieGaltezoNotificationsReceiver_MembersInjector.injectNotificationPreparer(instance, providesNotificationPreparerProvider.get());
      return instance;
    }

    /**
     * Builds one singleton binding per id. Each case calls a MainModule provide method, or a
     * constructor for ids 74 and 75, and fetches dependencies through the other cached providers,
     * so a first get recursively builds whatever is missing. Example: the first get of id 8
     * (CardListEnvironment) calls id 9, which calls ids 10 and 15. Id 10 needs 11 and 12, 12 needs
     * 13, 13 needs 14, and 14 needs 3. Id 15 needs 16, which needs 17, which needs 18 and the now
     * cached 13.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galtezo.mgframework.meta.notifications.android.NotificationPreparer 
          // Needs only the module. The messaging service and the notifications receiver share the
          // instance.
          return (T) MainModule_ProvidesNotificationPreparerFactory.providesNotificationPreparer(singletonCImpl.mainModule);

          case 1: // app.galtezo.axie.infinity.common.share.DeepLinkGenerator 
          // Needs only the module. deeplinkGenerator() exposes the same cached instance.
          return (T) MainModule_ProvideDeeplinkGeneratorFactory.provideDeeplinkGenerator(singletonCImpl.mainModule);

          case 2: // app.galtezo.axie.infinity.common.settings.overlay.DamageCalculatorSettingsManager 
          // Built on the FlowSettings of case 3, so a first request here also creates that
          // settings backend.
          return (T) MainModule_ProvideDamageCalculatorSettingsManagerFactory.provideDamageCalculatorSettingsManager(singletonCImpl.mainModule, singletonCImpl.provideFlowSettingsProvider.get());

          case 3: // com.russhwolf.settings.coroutines.FlowSettings 
          // Uses the application Context from ApplicationContextModule. Ids 2, 4, 14 and 50 all
          // build on this one instance.
          return (T) MainModule_ProvideFlowSettingsFactory.provideFlowSettings(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager 
          // Shares the FlowSettings of case 3 with the damage-calculator settings manager.
          return (T) MainModule_ProvideOverlaySettingsManagerFactory.provideOverlaySettingsManager(singletonCImpl.mainModule, singletonCImpl.provideFlowSettingsProvider.get());

          case 5: // com.galtezo.mgframework.architecture.Store<app.galtezo.axie.infinity.sections.AndroidAppState, app.galtezo.axie.infinity.sections.AndroidAppAction> 
          // Needs the Android environment of case 6. This is where the whole environment graph
          // gets built on first request.
          return (T) MainModule_ProvideAndroidAppStoreFactory.provideAndroidAppStore(singletonCImpl.mainModule, singletonCImpl.provideAndroidAppEnvironmentProvider.get());

          case 6: // app.galtezo.axie.infinity.sections.AndroidAppEnvironment 
          // Joins the shared app environment with the open-app ad environment. The latter comes
          // from case 73, which needs the publisher that MainActivity also receives.
          return (T) MainModule_ProvideAndroidAppEnvironmentFactory.provideAndroidAppEnvironment(singletonCImpl.mainModule, singletonCImpl.provideAppEnvironmentProvider.get(), singletonCImpl.provideOpenAppAdEnvironmentProvider.get());

          case 7: // app.galtezo.axie.infinity.common.root.ourRedux.AppEnvironment 
          // Takes nine feature environments in a fixed order that must match
          // provideAppEnvironment's parameters. Requesting them here forces each one, with its
          // repositories, to be built.
          return (T) MainModule_ProvideAppEnvironmentFactory.provideAppEnvironment(singletonCImpl.mainModule, singletonCImpl.provideCardListEnvironmentProvider.get(), singletonCImpl.provideOriginCardListEnvironmentProvider.get(), singletonCImpl.providePlayerListEnvironmentProvider.get(), singletonCImpl.provideToolsEnvironmentProvider.get(), singletonCImpl.provideSubscriptionEnvironmentProvider.get(), singletonCImpl.providePaywallEnvironmentProvider.get(), singletonCImpl.provideAuthEnvironmentProvider.get(), singletonCImpl.provideSettingsEnvironmentProvider.get(), singletonCImpl.provideLeaderboardEnvironmentProvider.get());

          case 8: // app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment 
          // Wraps only the card repository of case 9.
          return (T) MainModule_ProvideCardListEnvironmentFactory.provideCardListEnvironment(singletonCImpl.mainModule, singletonCImpl.provideCardRepositoryProvider.get());

          case 9: // app.galtezo.axie.infinity.common.axieCard.data.AxieCardRepository 
          // Takes the local source first and the remote source second, the reverse of the origin
          // repository in case 20.
          return (T) MainModule_ProvideCardRepositoryFactory.provideCardRepository(singletonCImpl.mainModule, singletonCImpl.provideLocalDataSourceImplProvider.get(), singletonCImpl.provideRemoteCardDataSourceProvider.get());

          case 10: // app.galtezo.axie.infinity.common.axieCard.data.local.AxieCardLocalDataSource 
          // Shares the Json of case 11 with cases 22 and 50, and takes the card reader of case 12.
          return (T) MainModule_ProvideLocalDataSourceImplFactory.provideLocalDataSourceImpl(singletonCImpl.mainModule, singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideJsonCardReaderProvider.get());

          case 11: // kotlinx.serialization.json.Json 
          return (T) MainModule_ProvideJsonFactory.provideJson(singletonCImpl.mainModule);

          case 12: // app.galtezo.axie.infinity.common.axieCard.data.local.JsonCardReader 
          // Gets the application Context plus the AppLanguage from case 13. Building the card
          // reader therefore first builds the miscellaneous settings manager and the FlowSettings
          // under it.
          return (T) MainModule_ProvideJsonCardReaderFactory.provideJsonCardReader(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLanguageProvider.get());

          case 13: // app.galtezo.axie.infinity.common.resources.AppLanguage 
          // Built from the miscellaneous settings manager of case 14. The card reader and the
          // HttpClient both get this instance.
          return (T) MainModule_ProvideLanguageFactory.provideLanguage(singletonCImpl.mainModule, singletonCImpl.provideMiscSettingsManagerProvider.get());

          case 14: // app.galtezo.axie.infinity.common.settings.misc.MiscellaneousSettingsManager 
          // The third settings manager built on the FlowSettings of case 3.
          return (T) MainModule_ProvideMiscSettingsManagerFactory.provideMiscSettingsManager(singletonCImpl.mainModule, singletonCImpl.provideFlowSettingsProvider.get());

          case 15: // app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardRemoteDataSource 
          // Wraps the card services of case 16.
          return (T) MainModule_ProvideRemoteCardDataSourceFactory.provideRemoteCardDataSource(singletonCImpl.mainModule, singletonCImpl.provideCardServicesProvider.get());

          case 16: // app.galtezo.axie.infinity.common.axieCard.data.remote.AxieCardServices 
          // Shared by the card remote source here and the origin card remote source in case 21.
          return (T) MainModule_ProvideCardServicesFactory.provideCardServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 17: // io.ktor.client.HttpClient 
          // Combines the token manager of case 18 with the language of case 13. Every binding that
          // talks to the network reaches this one client.
          return (T) MainModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.mainModule, singletonCImpl.provideGaltezoAuthManagerProvider.get(), singletonCImpl.provideLanguageProvider.get());

          case 18: // com.galtezo.mgframework.meta.remote.FullAuthTokenManager 
          // Needs only the module. The HttpClient, AuthEnvironment and MainActivity share the
          // result.
          return (T) MainModule_ProvideGaltezoAuthManagerFactory.provideGaltezoAuthManager(singletonCImpl.mainModule);

          case 19: // app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListEnvironment 
          // Wraps only the origin card repository of case 20.
          return (T) MainModule_ProvideOriginCardListEnvironmentFactory.provideOriginCardListEnvironment(singletonCImpl.mainModule, singletonCImpl.provideOriginCardRepositoryProvider.get());

          case 20: // app.galtezo.axie.infinity.common.axieCard.data.AxieOriginCardRepository 
          // Takes the remote source first and the local source second, the reverse of case 9.
          return (T) MainModule_ProvideOriginCardRepositoryFactory.provideOriginCardRepository(singletonCImpl.mainModule, singletonCImpl.provideRemoteOriginCardDataSourceProvider.get(), singletonCImpl.provideOriginLocalDataSourceImplProvider.get());

          case 21: // app.galtezo.axie.infinity.common.axieCard.data.remote.AxieOriginCardRemoteDataSource 
          // Reuses the AxieCardServices of case 16 rather than a separate origin services object.
          return (T) MainModule_ProvideRemoteOriginCardDataSourceFactory.provideRemoteOriginCardDataSource(singletonCImpl.mainModule, singletonCImpl.provideCardServicesProvider.get());

          case 22: // app.galtezo.axie.infinity.common.axieCard.data.local.AxieOriginCardLocalDataSource 
          // Gets the shared Json and the origin file reader of case 23, where case 10 uses the
          // card JSON reader.
          return (T) MainModule_ProvideOriginLocalDataSourceImplFactory.provideOriginLocalDataSourceImpl(singletonCImpl.mainModule, singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideJsonOriginCardReaderProvider.get());

          case 23: // app.galtezo.axie.infinity.FileReaderOriginAndroid 
          // Needs only the application Context. Unlike the card reader of case 12, it takes no
          // language input.
          return (T) MainModule_ProvideJsonOriginCardReaderFactory.provideJsonOriginCardReader(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // app.galtezo.axie.infinity.common.playerlist.PlayerListEnvironment 
          // Wraps ProfileEnvironment with the same ProfileRepository that ProfileEnvironment
          // itself receives, plus the tracker.
          return (T) MainModule_ProvidePlayerListEnvironmentFactory.providePlayerListEnvironment(singletonCImpl.mainModule, singletonCImpl.provideProfileEnvironmentProvider.get(), singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

          case 25: // app.galtezo.axie.infinity.common.profile.domain.ProfileEnvironment 
          // Combines the empty and filled profile environments with the shared ProfileRepository,
          // the miscellaneous settings manager and the tracker. Building it first builds cases 26,
          // 30 and 37 and everything below them.
          return (T) MainModule_ProvideProfileEnvironmentFactory.provideProfileEnvironment(singletonCImpl.mainModule, singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.provideEmptyProfileEnvironmentProvider.get(), singletonCImpl.provideFilledProfileEnvironmentProvider.get(), singletonCImpl.provideMiscSettingsManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

          case 26: // app.galtezo.axie.infinity.common.profile.data.ProfileRepository 
          return (T) MainModule_ProvideProfileRepositoryFactory.provideProfileRepository(singletonCImpl.mainModule, singletonCImpl.provideProfileRemoteDatasourceProvider.get());

          case 27: // app.galtezo.axie.infinity.common.profile.data.remote.ProfileRemoteDataSource 
          // Takes both the profile services of case 28 and the player services of case 29. The
          // player services are shared with the player remote source in case 35.
          return (T) MainModule_ProvideProfileRemoteDatasourceFactory.provideProfileRemoteDatasource(singletonCImpl.mainModule, singletonCImpl.provideProfileServicesProvider.get(), singletonCImpl.providePlayerServicesProvider.get());

          case 28: // app.galtezo.axie.infinity.common.profile.data.remote.ProfileServices 
          return (T) MainModule_ProvideProfileServicesFactory.provideProfileServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 29: // app.galtezo.axie.infinity.common.player.data.remote.PlayerServices 
          return (T) MainModule_ProvidePlayerServicesFactory.providePlayerServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 30: // app.galtezo.axie.infinity.common.profile.domain.EmptyProfileEnvironment 
          // Needs the axie, player and profile repositories plus the tracker, each a cached
          // singleton.
          return (T) MainModule_ProvideEmptyProfileEnvironmentFactory.provideEmptyProfileEnvironment(singletonCImpl.mainModule, singletonCImpl.provideAxieRepositoryProvider.get(), singletonCImpl.providePlayerRepositoryProvider.get(), singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

          case 31: // app.galtezo.axie.infinity.common.axie.data.AxieRepository 
          // The axie, player, matches, guild and player-performance repositories each wrap one
          // remote source, and each of those wraps one services object built on the shared
          // HttpClient.
          return (T) MainModule_ProvideAxieRepositoryFactory.provideAxieRepository(singletonCImpl.mainModule, singletonCImpl.provideAxieRemoteDataSourceProvider.get());

          case 32: // app.galtezo.axie.infinity.common.axie.data.AxieDataSource 
          return (T) MainModule_ProvideAxieRemoteDataSourceFactory.provideAxieRemoteDataSource(singletonCImpl.mainModule, singletonCImpl.provideAxieServicesProvider.get());

          case 33: // app.galtezo.axie.infinity.common.axie.data.remote.AxieServices 
          return (T) MainModule_ProvideAxieServicesFactory.provideAxieServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 34: // app.galtezo.axie.infinity.common.player.data.PlayerRepository 
          return (T) MainModule_ProvidePlayerRepositoryFactory.providePlayerRepository(singletonCImpl.mainModule, singletonCImpl.providePlayerRemoteDatasourceProvider.get());

          case 35: // app.galtezo.axie.infinity.common.player.data.remote.PlayerRemoteDataSource 
          return (T) MainModule_ProvidePlayerRemoteDatasourceFactory.providePlayerRemoteDatasource(singletonCImpl.mainModule, singletonCImpl.providePlayerServicesProvider.get());

          case 36: // com.galtezo.mgframework.meta.analytics.core.AnalyticsTracker 
          // Takes the Application, not the Context, from ApplicationContextModule.
          return (T) MainModule_ProvideAnalyticsFactory.provideAnalytics(singletonCImpl.mainModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 37: // app.galtezo.axie.infinity.common.profile.domain.FilledProfileEnvironment 
          // The widest constructor here, with nine dependencies. Its first request builds the
          // currency source, the matches, guild and player-performance chains, the rating
          // environment and the share environment.
          return (T) MainModule_ProvideFilledProfileEnvironmentFactory.provideFilledProfileEnvironment(singletonCImpl.mainModule, singletonCImpl.providePlayerRepositoryProvider.get(), singletonCImpl.provideCurrencyRemoteDatasourceProvider.get(), singletonCImpl.provideAxieRepositoryProvider.get(), singletonCImpl.provideMatchesRepositoryProvider.get(), singletonCImpl.provideGuildRepositoryProvider.get(), singletonCImpl.providePlayerPerformanceRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideAppRatingEnvironmentProvider.get(), singletonCImpl.provideShareEnvironmentProvider.get());

          case 38: // app.galtezo.axie.infinity.common.remote.CurrencyRemoteDatasource 
          // Built on the shared HttpClient. GuildDetailEnvironment in case 72 uses the same
          // instance.
          return (T) MainModule_ProvideCurrencyRemoteDatasourceFactory.provideCurrencyRemoteDatasource(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 39: // app.galtezo.axie.infinity.common.matches.data.MatchesRepository 
          return (T) MainModule_ProvideMatchesRepositoryFactory.provideMatchesRepository(singletonCImpl.mainModule, singletonCImpl.provideMatchesRemoteDatasourceProvider.get());

          case 40: // app.galtezo.axie.infinity.common.matches.data.remote.MatchesRemoteDataSource 
          return (T) MainModule_ProvideMatchesRemoteDatasourceFactory.provideMatchesRemoteDatasource(singletonCImpl.mainModule, singletonCImpl.provideMatchesServicesProvider.get());

          case 41: // app.galtezo.axie.infinity.common.matches.data.remote.MatchesServices 
          return (T) MainModule_ProvideMatchesServicesFactory.provideMatchesServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 42: // app.galtezo.axie.infinity.common.guild.data.AxieGuildRepository 
          // Shared by FilledProfileEnvironment, LeaderboardEnvironment and GuildDetailEnvironment.
          return (T) MainModule_ProvideGuildRepositoryFactory.provideGuildRepository(singletonCImpl.mainModule, singletonCImpl.provideGuildRemoteDataSourceProvider.get());

          case 43: // app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildRemoteDataSource 
          return (T) MainModule_ProvideGuildRemoteDataSourceFactory.provideGuildRemoteDataSource(singletonCImpl.mainModule, singletonCImpl.provideGuildServicesProvider.get());

          case 44: // app.galtezo.axie.infinity.common.guild.data.remote.AxieGuildServices 
          return (T) MainModule_ProvideGuildServicesFactory.provideGuildServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 45: // app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRepository 
          return (T) MainModule_ProvidePlayerPerformanceRepositoryFactory.providePlayerPerformanceRepository(singletonCImpl.mainModule, singletonCImpl.providePlayerPerformanceRemoteDatasourceProvider.get());

          case 46: // app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceRemoteDataSource 
          return (T) MainModule_ProvidePlayerPerformanceRemoteDatasourceFactory.providePlayerPerformanceRemoteDatasource(singletonCImpl.mainModule, singletonCImpl.providePlayerPerformanceServicesProvider.get());

          case 47: // app.galtezo.axie.infinity.common.playerperformance.data.PlayerPerformanceServices 
          return (T) MainModule_ProvidePlayerPerformanceServicesFactory.providePlayerPerformanceServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 48: // app.galtezo.axie.infinity.common.ratings.AppRatingEnvironment 
          // Shared by the filled profile, energy calculator and damage calculator environments.
          return (T) MainModule_ProvideAppRatingEnvironmentFactory.provideAppRatingEnvironment(singletonCImpl.mainModule, singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideAppRatingsManagerProvider.get());

          case 49: // app.galtezo.axie.infinity.common.ratings.AppRatingsManager 
          return (T) MainModule_ProvideAppRatingsManagerFactory.provideAppRatingsManager(singletonCImpl.mainModule, singletonCImpl.provideAppRatingsSettingsManagerProvider.get());

          case 50: // app.galtezo.axie.infinity.common.settings.ratings.AppRatingsSettingsManager 
          // Uses the shared FlowSettings and Json plus the Clock. This is the only consumer of
          // case 51.
          return (T) MainModule_ProvideAppRatingsSettingsManagerFactory.provideAppRatingsSettingsManager(singletonCImpl.mainModule, singletonCImpl.provideFlowSettingsProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.providesClockProvider.get());

          case 51: // kotlinx.datetime.Clock 
          // Needs only the module.
          return (T) MainModule_ProvidesClockFactory.providesClock(singletonCImpl.mainModule);

          case 52: // app.galtezo.axie.infinity.common.share.ShareEnvironment 
          // Takes the application Context, the share repository of case 53 and the tracker.
          return (T) MainModule_ProvideShareEnvironmentFactory.provideShareEnvironment(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideShareRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

          case 53: // app.galtezo.axie.infinity.common.share.data.ShareRepository 
          return (T) MainModule_ProvideShareRepositoryFactory.provideShareRepository(singletonCImpl.mainModule, singletonCImpl.provideShareRemoteDataSourceProvider.get());

          case 54: // app.galtezo.axie.infinity.common.share.data.remote.ShareRemoteDataSource 
          return (T) MainModule_ProvideShareRemoteDataSourceFactory.provideShareRemoteDataSource(singletonCImpl.mainModule, singletonCImpl.provideShareServicesProvider.get());

          case 55: // app.galtezo.axie.infinity.common.share.data.remote.ShareServices 
          return (T) MainModule_ProvideShareServicesFactory.provideShareServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 56: // app.galtezo.axie.infinity.common.root.ourRedux.ToolsEnvironment 
          // Combines the energy and damage calculator environments. Nothing else in this graph
          // uses either of them.
          return (T) MainModule_ProvideToolsEnvironmentFactory.provideToolsEnvironment(singletonCImpl.mainModule, singletonCImpl.provideEnergyCalculatorEnvironmentProvider.get(), singletonCImpl.provideFilledDamageCalculatorEnvironmentProvider.get());

          case 57: // app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment 
          // Uses the overlay settings manager, the same one given to MainActivity and to the
          // overlay services.
          return (T) MainModule_ProvideEnergyCalculatorEnvironmentFactory.provideEnergyCalculatorEnvironment(singletonCImpl.mainModule, singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideOverlaySettingsManagerProvider.get(), singletonCImpl.provideAppRatingEnvironmentProvider.get());

          case 58: // app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment 
          // Reuses the AxieRepository of case 31 alongside the damage-calculator repository.
          return (T) MainModule_ProvideFilledDamageCalculatorEnvironmentFactory.provideFilledDamageCalculatorEnvironment(singletonCImpl.mainModule, singletonCImpl.provideDamageCalculatorRepositoryProvider.get(), singletonCImpl.provideAxieRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideAppRatingEnvironmentProvider.get());

          case 59: // app.galtezo.axie.infinity.common.damagecalculator.data.DamageCalculatorRepository 
          return (T) MainModule_ProvideDamageCalculatorRepositoryFactory.provideDamageCalculatorRepository(singletonCImpl.mainModule, singletonCImpl.provideDamageCalculatorRemoteDatasourceProvider.get());

          case 60: // app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorRemoteDataSource 
          return (T) MainModule_ProvideDamageCalculatorRemoteDatasourceFactory.provideDamageCalculatorRemoteDatasource(singletonCImpl.mainModule, singletonCImpl.provideDamageCalculatorServicesProvider.get());

          case 61: // app.galtezo.axie.infinity.common.damagecalculator.data.remote.DamageCalculatorServices 
          return (T) MainModule_ProvideDamageCalculatorServicesFactory.provideDamageCalculatorServices(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 62: // com.galtezo.mgframework.features.auth.core.SubscriptionEnvironment 
          // Shares the subscriptions manager of case 63 with cases 64 and 70.
          return (T) MainModule_ProvideSubscriptionEnvironmentFactory.provideSubscriptionEnvironment(singletonCImpl.mainModule, singletonCImpl.provideSubscriptionManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

          case 63: // com.galtezo.mgframework.meta.payments.core.SubscriptionsManager 
          // Built on the shared HttpClient. MainActivity receives this same instance.
          return (T) MainModule_ProvideSubscriptionManagerFactory.provideSubscriptionManager(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 64: // com.galtezo.mgframework.features.auth.core.PaywallEnvironment 
          // Same subscriptions manager and tracker as the subscription environment, in the same
          // argument order.
          return (T) MainModule_ProvidePaywallEnvironmentFactory.providePaywallEnvironment(singletonCImpl.mainModule, singletonCImpl.provideSubscriptionManagerProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

          case 65: // com.galtezo.mgframework.features.auth.core.AuthEnvironment 
          // AuthEnvironment gets the same FullAuthTokenManager the HttpClient was built with in
          // case 17. It also gets the same SyncFCMToken that AxieGaltezoFirebaseMessagingService
          // receives.
          return (T) MainModule_ProvideAuthEnvironmentFactory.provideAuthEnvironment(singletonCImpl.mainModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideFirebaseAuthProvider.get(), singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideSyncFCMTokenProvider.get(), singletonCImpl.provideGaltezoAuthManagerProvider.get());

          case 66: // com.google.firebase.auth.FirebaseAuth 
          // Needs only the module. AuthEnvironment in case 65 is its only consumer.
          return (T) MainModule_ProvideFirebaseAuthFactory.provideFirebaseAuth(singletonCImpl.mainModule);

          case 67: // com.galtezo.mgframework.meta.notifications.android.SyncFCMToken 
          // Built on the shared HttpClient.
          return (T) MainModule_ProvideSyncFCMTokenFactory.provideSyncFCMToken(singletonCImpl.mainModule, singletonCImpl.provideHttpClientProvider.get());

          case 68: // app.galtezo.axie.infinity.common.settings.SettingsEnvironment 
          // Takes the Context, the miscellaneous settings manager, the auto-lock publisher of case
          // 69 and the subscription-status environment of case 70.
          return (T) MainModule_ProvideSettingsEnvironmentFactory.provideSettingsEnvironment(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideMiscSettingsManagerProvider.get(), singletonCImpl.provideToggleAutoLockPreventionPublisherProvider.get(), singletonCImpl.providesSubscriptionStatusEnvironmentProvider.get());

          case 69: // app.galtezo.axie.infinity.common.settings.ToggleAutoLockPreventionPublisher 
          // Needs only the module. The same instance goes to MainActivity.
          return (T) MainModule_ProvideToggleAutoLockPreventionPublisherFactory.provideToggleAutoLockPreventionPublisher(singletonCImpl.mainModule);

          case 70: // app.galtezo.axie.infinity.common.settings.SubscriptionStatusEnvironment 
          // Wraps the shared subscriptions manager.
          return (T) MainModule_ProvidesSubscriptionStatusEnvironmentFactory.providesSubscriptionStatusEnvironment(singletonCImpl.mainModule, singletonCImpl.provideSubscriptionManagerProvider.get());

          case 71: // app.galtezo.axie.infinity.common.leaderboard.LeaderboardEnvironment 
          // Uses the shared guild repository and the guild detail environment of case 72.
          return (T) MainModule_ProvideLeaderboardEnvironmentFactory.provideLeaderboardEnvironment(singletonCImpl.mainModule, singletonCImpl.provideGuildRepositoryProvider.get(), singletonCImpl.provideGuildDetailEnvironmentProvider.get());

          case 72: // app.galtezo.axie.infinity.common.guilddetail.GuildDetailEnvironment 
          // Needs the filled profile environment of case 37. Building the leaderboard chain
          // therefore also builds the profile data chains under it.
          return (T) MainModule_ProvideGuildDetailEnvironmentFactory.provideGuildDetailEnvironment(singletonCImpl.mainModule, singletonCImpl.provideGuildRepositoryProvider.get(), singletonCImpl.provideCurrencyRemoteDatasourceProvider.get(), singletonCImpl.provideFilledProfileEnvironmentProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

          case 73: // app.galtezo.axie.infinity.modules.ads.OpenAppAdEnvironment 
          // Links the publisher of case 74, the miscellaneous settings manager and the remote
          // config source of case 75.
          return (T) MainModule_ProvideOpenAppAdEnvironmentFactory.provideOpenAppAdEnvironment(singletonCImpl.mainModule, singletonCImpl.showOpenAppAdPublisherProvider.get(), singletonCImpl.provideMiscSettingsManagerProvider.get(), singletonCImpl.firebaseRemoteConfigDatasourceProvider.get());

          case 74: // app.galtezo.axie.infinity.modules.ads.ShowOpenAppAdPublisher 
          // Built with its no-argument constructor rather than a MainModule provide method. The
          // cached instance also goes to MainActivity.
          return (T) new ShowOpenAppAdPublisher();

          case 75: // app.galtezo.axie.infinity.modules.remoteconfig.FirebaseRemoteConfigDatasource 
          // Built with its no-argument constructor. OpenAppAdEnvironment is its only consumer.
          return (T) new FirebaseRemoteConfigDatasource();

          // An id with no case throws AssertionError carrying the id, which means initialize
          // assigned an id this switch does not handle.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
