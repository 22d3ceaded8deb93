/*
 * Gives the energy counter overlay service its dependencies from a Hilt service component.
 * componentManager builds one ServiceComponentManager on first use, generatedComponent asks that
 * manager for the component, and inject casts the component to the service's generated injector
 * and hands it this service. The injected flag keeps injection to a single run per instance.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay;

import androidx.annotation.CallSuper;

import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.GaltezoOverlayService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of EnergyCounterOverlayV3Service. The service is injected from the service component at the
 * start of onCreate, so its fields are set before any onCreate code of the subclasses reads them.
 */
public abstract class Hilt_EnergyCounterOverlayV3Service extends GaltezoOverlayService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager; it is
   * written only under componentManagerLock.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector is called, so any later inject call does nothing, even if that first
   * call threw.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate, so code in the parent's onCreate also finds the fields set.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have built the manager while
        // this one waited; without this check two managers could exist.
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
      injected = true;
      ((EnergyCounterOverlayV3Service_GeneratedInjector) this.generatedComponent()).injectEnergyCounterOverlayV3Service(UnsafeCasts.<EnergyCounterOverlayV3Service>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
