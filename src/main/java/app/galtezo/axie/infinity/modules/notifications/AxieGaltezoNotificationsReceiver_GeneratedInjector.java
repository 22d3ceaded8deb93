package app.galtezo.axie.infinity.modules.notifications;

/**
 * Injection entry point for AxieGaltezoNotificationsReceiver; the Hilt component implements it.
 */
public interface AxieGaltezoNotificationsReceiver_GeneratedInjector {
  void injectAxieGaltezoNotificationsReceiver(
      AxieGaltezoNotificationsReceiver axieGaltezoNotificationsReceiver);
}
