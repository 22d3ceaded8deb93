/*
 * Declares the method a component implements to inject the fields of a
 * DamageCalculatorOverlayService.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay;

public interface DamageCalculatorOverlayService_GeneratedInjector {
  void injectDamageCalculatorOverlayService(
      DamageCalculatorOverlayService damageCalculatorOverlayService);
}
