/*
 * Declares the one call that injects a HubOverlayService's dependencies.
 */
package app.galtezo.axie.infinity.sections.tools.hub;

public interface HubOverlayService_GeneratedInjector {
  void injectHubOverlayService(HubOverlayService hubOverlayService);
}
