/*
 * Declares the method a component implements to inject the fields of an
 * EnergyCounterOverlayV3Service.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay;

public interface EnergyCounterOverlayV3Service_GeneratedInjector {
  void injectEnergyCounterOverlayV3Service(
      EnergyCounterOverlayV3Service energyCounterOverlayV3Service);
}
