/*
 * Creates a service component manager for the messaging service on first use and injects the
 * service from it once, at the start of onCreate. componentManager() creates the manager under a
 * double-checked lock. generatedComponent() reads the graph through that manager, and inject()
 * hands this service to the graph's injector.
 */
package app.galtezo.axie.infinity.modules.notifications;

import androidx.annotation.CallSuper;

import com.galtezo.mgframework.meta.notifications.android.GaltezoAndroidGameFirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AxieGaltezoFirebaseMessagingService. The service is injected from the service component
 * at the start of onCreate, so its fields are set before any onCreate code of the subclasses reads
 * them.
 */
public abstract class Hilt_AxieGaltezoFirebaseMessagingService extends GaltezoAndroidGameFirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * The volatile field and the lock make sure only one manager is created, even if
   * componentManager() is first called from two threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Because injection comes before super.onCreate, the base class's onCreate already sees the
    // injected fields.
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
      // The flag is set before the injector call, so calling inject() again does nothing.
      injected = true;
      ((AxieGaltezoFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectAxieGaltezoFirebaseMessagingService(UnsafeCasts.<AxieGaltezoFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
