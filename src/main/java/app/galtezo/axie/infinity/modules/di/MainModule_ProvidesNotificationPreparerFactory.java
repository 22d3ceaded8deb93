/*
 * Provides a NotificationPreparer for Dagger through MainModule.providesNotificationPreparer, with
 * no other dependencies; every get repeats the module call.
 */
package app.galtezo.axie.infinity.modules.di;

import com.galtezo.mgframework.meta.notifications.android.NotificationPreparer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesNotificationPreparerFactory implements Factory<NotificationPreparer> {
  private final MainModule module;

  public MainModule_ProvidesNotificationPreparerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public NotificationPreparer get() {
    return providesNotificationPreparer(module);
  }

  public static MainModule_ProvidesNotificationPreparerFactory create(MainModule module) {
    return new MainModule_ProvidesNotificationPreparerFactory(module);
  }

  public static NotificationPreparer providesNotificationPreparer(MainModule instance) {
    // A null from the module triggers NullPointerException here, so consumers never receive a null
    // NotificationPreparer from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationPreparer());
  }
}
