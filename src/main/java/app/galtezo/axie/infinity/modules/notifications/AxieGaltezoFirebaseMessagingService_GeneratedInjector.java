package app.galtezo.axie.infinity.modules.notifications;

/**
 * Injection entry point for AxieGaltezoFirebaseMessagingService; the Hilt component implements it
 * to fill the service's fields.
 */
public interface AxieGaltezoFirebaseMessagingService_GeneratedInjector {
  void injectAxieGaltezoFirebaseMessagingService(
      AxieGaltezoFirebaseMessagingService axieGaltezoFirebaseMessagingService);
}
