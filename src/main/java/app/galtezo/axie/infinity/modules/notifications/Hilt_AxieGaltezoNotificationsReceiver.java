package app.galtezo.axie.infinity.modules.notifications;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.galtezo.mgframework.meta.notifications.android.GaltezoAndroidGameNotificationsReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AxieGaltezoNotificationsReceiver. A receiver has no component of its own: it is injected
 * from the singleton component on its first onReceive, before the base handling runs.
 */
public abstract class Hilt_AxieGaltezoNotificationsReceiver extends GaltezoAndroidGameNotificationsReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AxieGaltezoNotificationsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAxieGaltezoNotificationsReceiver(UnsafeCasts.<AxieGaltezoNotificationsReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
