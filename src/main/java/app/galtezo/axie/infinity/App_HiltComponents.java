/*
 * Declares the Dagger component tree that Hilt uses for this app, with SingletonC as the root.
 * Each nested @Module names one child subcomponent and binds that child's Dagger builder to Hilt's
 * builder type. Installing a builder module in a parent is what makes the child hang under it:
 * SingletonC holds ActivityRetainedC and ServiceC, ActivityRetainedC holds ActivityC and
 * ViewModelC, ActivityC holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC. Most
 * components also implement entry-point interfaces through which Hilt's managers fetch those child
 * builders or inject app classes. A child resolves every binding of its ancestors.
 */
package app.galtezo.axie.infinity;

import app.galtezo.axie.infinity.modules.di.ActivityModule;
import app.galtezo.axie.infinity.modules.di.AppViewModelModule;
import app.galtezo.axie.infinity.modules.di.MainModule;
import app.galtezo.axie.infinity.modules.notifications.AxieGaltezoFirebaseMessagingService_GeneratedInjector;
import app.galtezo.axie.infinity.modules.notifications.AxieGaltezoNotificationsReceiver_GeneratedInjector;
import app.galtezo.axie.infinity.sections.RootViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.auth.AuthViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.cards.CardListViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.cards.OriginCardListViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.home.HomeViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.home.profile.ProfileViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.leaderboard.LeaderboardViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.paywall.PaywallViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.paywall.SubscriptionViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.settings.SettingsViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.share.ShareDailyReport;
import app.galtezo.axie.infinity.sections.tools.ToolsViewStore_HiltModules;
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.DamageCalculatorOverlayService_GeneratedInjector;
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings.BackableDamageCalculatorOverlaySettingsPage;
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.settings.DamageCalculatorOverlaySettingsPage;
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.CalculatorOverlayService_GeneratedInjector;
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.EnergyCounterOverlayV3Service_GeneratedInjector;
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings.BackableEnergyCalculatorOverlaySettingsPage;
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings.EnergyCalculatorOverlaySettingsPage;
import app.galtezo.axie.infinity.sections.tools.hub.HubOverlayService_GeneratedInjector;
import app.galtezo.axie.infinity.sections.tools.hub.HubViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; every member is a static nested type used only by
   * Dagger and Hilt.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf under FragmentC with no modules of its own, so it resolves bindings only from FragmentC
   * and that component's ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this builder, and ViewWithFragmentCBuilderModule binds it to
     * ViewWithFragmentComponentBuilder so FragmentC's builder entry point can return it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through FragmentCBuilderModule; it installs ViewWithFragmentCBuilderModule
   * to adopt ViewWithFragmentC and exposes that builder via
   * ViewWithFragmentComponentBuilderEntryPoint, while FragmentEntryPoint supplies fragments their
   * default view-model factory.
   */
  @Subcomponent(modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which is what ActivityC's
     * FragmentComponentBuilderEntryPoint hands out.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf under ActivityC with no modules; unlike ViewWithFragmentC its parent is ActivityC, so
   * FragmentC bindings are not visible here.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ActivityC's ViewComponentBuilderEntryPoint once ViewCBuilderModule binds it
     * to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC holding one BindsModule per view store;
   * ViewModelFactoriesEntryPoint exposes these bindings to HiltViewModelFactory. The same twelve
   * stores have their KeyModule in ActivityRetainedC, so a new store is added to both lists.
   */
  @Subcomponent(
      modules = {
          AuthViewStore_HiltModules.BindsModule.class,
          CardListViewStore_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewStore_HiltModules.BindsModule.class,
          HubViewModel_HiltModules.BindsModule.class,
          LeaderboardViewStore_HiltModules.BindsModule.class,
          OriginCardListViewStore_HiltModules.BindsModule.class,
          PaywallViewStore_HiltModules.BindsModule.class,
          ProfileViewStore_HiltModules.BindsModule.class,
          RootViewStore_HiltModules.BindsModule.class,
          SettingsViewStore_HiltModules.BindsModule.class,
          SubscriptionViewStore_HiltModules.BindsModule.class,
          ToolsViewStore_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and the injector for MainActivity. ActivityModule and the two Hilt
   * activity modules add activity bindings, FragmentCBuilderModule and ViewCBuilderModule adopt
   * FragmentC and ViewC, and the two view-model entry points give the activity its default
   * view-model factory.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule and returned through
    // ActivityRetainedC's ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC via ActivityRetainedCBuilderModule and the common parent of ActivityC and
   * ViewModelC, so AppViewModelModule bindings are visible to activities and view models alike. It
   * also carries each view store's KeyModule, matching ViewModelC's BindsModule list one to one.
   */
  @Subcomponent(
      modules = {
          AppViewModelModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          AuthViewStore_HiltModules.KeyModule.class,
          CardListViewStore_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewStore_HiltModules.KeyModule.class,
          HubViewModel_HiltModules.KeyModule.class,
          LeaderboardViewStore_HiltModules.KeyModule.class,
          OriginCardListViewStore_HiltModules.KeyModule.class,
          PaywallViewStore_HiltModules.KeyModule.class,
          ProfileViewStore_HiltModules.KeyModule.class,
          RootViewStore_HiltModules.KeyModule.class,
          SettingsViewStore_HiltModules.KeyModule.class,
          SubscriptionViewStore_HiltModules.KeyModule.class,
          ToolsViewStore_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Handed to Hilt through SingletonC's ActivityRetainedComponentBuilderEntryPoint after
    // ActivityRetainedCBuilderModule binds it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC and the field injector for five services: the Firebase messaging service
   * and four overlay services. With no modules it sees SingletonC bindings but nothing from the
   * activity branch.
   */
  @Subcomponent
  public abstract static class ServiceC implements AxieGaltezoFirebaseMessagingService_GeneratedInjector, DamageCalculatorOverlayService_GeneratedInjector, CalculatorOverlayService_GeneratedInjector, EnergyCounterOverlayV3Service_GeneratedInjector, HubOverlayService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Returned through SingletonC's ServiceComponentBuilderEntryPoint once ServiceCBuilderModule
     * binds it to ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MainModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, AxieGaltezoNotificationsReceiver_GeneratedInjector, ShareDailyReport.ShareDailyReportComponent, BackableDamageCalculatorOverlaySettingsPage.BackableEnergyCalculatorOverlaySettingsComponent, DamageCalculatorOverlaySettingsPage.EnergyCalculatorOverlaySettingsComponent, BackableEnergyCalculatorOverlaySettingsPage.BackableEnergyCalculatorOverlaySettingsComponent, EnergyCalculatorOverlaySettingsPage.EnergyCalculatorOverlaySettingsComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents makes it a child of whichever component installs
   * this module, here FragmentC.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes Dagger's builder under Hilt's ViewWithFragmentComponentBuilder type with no extra
     * code.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC an activity-level child.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets ActivityC's FragmentComponentBuilderEntryPoint return the FragmentC builder typed as
     * FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so ViewC is a sibling of FragmentC rather than its child.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the ViewC builder onto ViewComponentBuilder for ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view models never see activity,
   * fragment or view bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps the ViewModelC builder onto ViewModelComponentBuilder for Hilt's view-model factory.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, placing ActivityC below the retained component.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps the ActivityC builder onto ActivityComponentBuilder for ActivityRetainedC's builder
     * entry point.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps the ActivityRetainedC builder onto ActivityRetainedComponentBuilder for SingletonC's
     * builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC sits beside ActivityRetainedC under the root.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the ServiceC builder onto ServiceComponentBuilder for SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }
}
