/*
 * Prepares the calculator overlay service, a LifecycleService, by creating its service component
 * manager on first use and injecting the service from that component once. onCreate injects before
 * super.onCreate, so the lifecycle's creation event is dispatched only after the fields are set.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay;

import androidx.annotation.CallSuper;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CalculatorOverlayService. The service is injected from the service component at the start
 * of onCreate, so its fields are set before any onCreate code of the subclasses reads them.
 */
public abstract class Hilt_CalculatorOverlayService extends LifecycleService implements GeneratedComponentManagerHolder {
  /**
   * This is double-checked with componentManagerLock: the volatile read skips the lock once the
   * manager exists, and the second null check inside the lock keeps a single instance.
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
      // The flag is set first, so repeated calls of inject() do nothing.
      injected = true;
      ((CalculatorOverlayService_GeneratedInjector) this.generatedComponent()).injectCalculatorOverlayService(UnsafeCasts.<CalculatorOverlayService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
