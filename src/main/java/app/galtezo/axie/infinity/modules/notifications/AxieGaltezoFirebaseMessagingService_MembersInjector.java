/*
 * Fills the two injected fields of the Firebase messaging service from Dagger providers. The
 * constructor stores the providers. Each injectMembers call then pulls a value from each provider
 * and hands it to a static setter, which writes the service's field directly. The static setters
 * can also set a single field on their own, without going through the providers.
 */
package app.galtezo.axie.infinity.modules.notifications;

import com.galtezo.mgframework.meta.notifications.android.NotificationPreparer;
import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AxieGaltezoFirebaseMessagingService_MembersInjector implements MembersInjector<AxieGaltezoFirebaseMessagingService> {
  private final Provider<SyncFCMToken> syncFCMTokenProvider;

  private final Provider<NotificationPreparer> notificationPreparerProvider;

  /**
   * Holds providers rather than values, so nothing is fetched until injectMembers runs.
   */
  public AxieGaltezoFirebaseMessagingService_MembersInjector(
      Provider<SyncFCMToken> syncFCMTokenProvider,
      Provider<NotificationPreparer> notificationPreparerProvider) {
    this.syncFCMTokenProvider = syncFCMTokenProvider;
    this.notificationPreparerProvider = notificationPreparerProvider;
  }

  public static MembersInjector<AxieGaltezoFirebaseMessagingService> create(
      Provider<SyncFCMToken> syncFCMTokenProvider,
      Provider<NotificationPreparer> notificationPreparerProvider) {
    return new AxieGaltezoFirebaseMessagingService_MembersInjector(syncFCMTokenProvider, notificationPreparerProvider);
  }

  @Override
  public void injectMembers(AxieGaltezoFirebaseMessagingService instance) {
    // Both providers are asked at injection time. Whether the service gets a shared or a new
    // object depends on how each binding is scoped, not on this class.
    injectSyncFCMToken(instance, syncFCMTokenProvider.get());
    injectNotificationPreparer(instance, notificationPreparerProvider.get());
  }

  public static void injectSyncFCMToken(AxieGaltezoFirebaseMessagingService instance,
      SyncFCMToken syncFCMToken) {
    // Plain field assignment, so the field must not be private. Calling this again replaces the
    // earlier value.
    instance.syncFCMToken = syncFCMToken;
  }

  public static void injectNotificationPreparer(AxieGaltezoFirebaseMessagingService instance,
      NotificationPreparer notificationPreparer) {
    instance.notificationPreparer = notificationPreparer;
  }
}
