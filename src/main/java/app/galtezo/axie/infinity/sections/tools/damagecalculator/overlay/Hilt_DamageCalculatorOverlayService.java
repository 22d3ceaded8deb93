/*
 * Creates a service component manager for the damage calculator overlay on first use and injects
 * the service from it once, as onCreate begins. componentManager() creates the manager under a
 * double-checked lock. generatedComponent() reaches the graph through that manager, and inject()
 * hands this service to the graph's injector.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of DamageCalculatorOverlayService. The service is injected from the service component at the
 * start of onCreate, so its fields are set before any onCreate code of the subclasses reads them.
 */
public abstract class Hilt_DamageCalculatorOverlayService extends GaltezoOverlayService implements GeneratedComponentManagerHolder {
  /**
   * The volatile field and componentManagerLock make sure only one manager is created when
   * componentManager() is first called from several threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later call of inject() does nothing.
      injected = true;
      ((DamageCalculatorOverlayService_GeneratedInjector) this.generatedComponent()).injectDamageCalculatorOverlayService(UnsafeCasts.<DamageCalculatorOverlayService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
