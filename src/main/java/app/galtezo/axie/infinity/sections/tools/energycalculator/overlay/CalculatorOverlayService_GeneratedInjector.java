/*
 * Declares the method a component implements to inject the fields of a CalculatorOverlayService.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay;

public interface CalculatorOverlayService_GeneratedInjector {
  void injectCalculatorOverlayService(CalculatorOverlayService calculatorOverlayService);
}
