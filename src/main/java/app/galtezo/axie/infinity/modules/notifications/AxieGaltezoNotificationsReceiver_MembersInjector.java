/*
 * Sets the notification receiver's preparer field through Dagger. The injector keeps a provider,
 * and each injectMembers call fetches a preparer from it. That value goes to the static setter,
 * which assigns the receiver's field directly.
 */
package app.galtezo.axie.infinity.modules.notifications;

import com.galtezo.mgframework.meta.notifications.android.NotificationPreparer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AxieGaltezoNotificationsReceiver_MembersInjector implements MembersInjector<AxieGaltezoNotificationsReceiver> {
  private final Provider<NotificationPreparer> notificationPreparerProvider;

  public AxieGaltezoNotificationsReceiver_MembersInjector(
      Provider<NotificationPreparer> notificationPreparerProvider) {
    this.notificationPreparerProvider = notificationPreparerProvider;
  }

  public static MembersInjector<AxieGaltezoNotificationsReceiver> create(
      Provider<NotificationPreparer> notificationPreparerProvider) {
    return new AxieGaltezoNotificationsReceiver_MembersInjector(notificationPreparerProvider);
  }

  @Override
  public void injectMembers(AxieGaltezoNotificationsReceiver instance) {
    // The preparer is fetched when injection happens. Injecting the same receiver twice overwrites
    // the field with whatever the provider yields the second time.
    injectNotificationPreparer(instance, notificationPreparerProvider.get());
  }

  public static void injectNotificationPreparer(AxieGaltezoNotificationsReceiver instance,
      NotificationPreparer notificationPreparer) {
    instance.notificationPreparer = notificationPreparer;
  }
}
