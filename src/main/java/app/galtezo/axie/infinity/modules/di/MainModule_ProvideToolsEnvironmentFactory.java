/*
 * Assembles a ToolsEnvironment for Dagger out of an EnergyCalculatorEnvironment and a
 * DamageCalculatorEnvironment. Each is taken from its own provider whenever get runs. The pair is
 * passed with the MainModule to the static provideToolsEnvironment helper, which asks the module
 * to combine them and rejects a null result. The static create and provide methods let callers
 * build the factory or obtain a value without holding an instance.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.calculator.ourRedux.EnergyCalculatorEnvironment;
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorEnvironment;
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideToolsEnvironmentFactory implements Factory<ToolsEnvironment> {
  private final MainModule module;

  private final Provider<EnergyCalculatorEnvironment> energyCalculatorEnvironmentProvider;

  private final Provider<DamageCalculatorEnvironment> damageCalculatorEnvironmentProvider;

  public MainModule_ProvideToolsEnvironmentFactory(MainModule module,
      Provider<EnergyCalculatorEnvironment> energyCalculatorEnvironmentProvider,
      Provider<DamageCalculatorEnvironment> damageCalculatorEnvironmentProvider) {
    this.module = module;
    this.energyCalculatorEnvironmentProvider = energyCalculatorEnvironmentProvider;
    this.damageCalculatorEnvironmentProvider = damageCalculatorEnvironmentProvider;
  }

  @Override
  public ToolsEnvironment get() {
    // The energy provider is asked before the damage provider because Java evaluates arguments
    // left to right; neither value is kept after the call.
    return provideToolsEnvironment(module, energyCalculatorEnvironmentProvider.get(), damageCalculatorEnvironmentProvider.get());
  }

  public static MainModule_ProvideToolsEnvironmentFactory create(MainModule module,
      Provider<EnergyCalculatorEnvironment> energyCalculatorEnvironmentProvider,
      Provider<DamageCalculatorEnvironment> damageCalculatorEnvironmentProvider) {
    return new MainModule_ProvideToolsEnvironmentFactory(module, energyCalculatorEnvironmentProvider, damageCalculatorEnvironmentProvider);
  }

  public static ToolsEnvironment provideToolsEnvironment(MainModule instance,
      EnergyCalculatorEnvironment energyCalculatorEnvironment,
      DamageCalculatorEnvironment damageCalculatorEnvironment) {
    // Throws NullPointerException if provideToolsEnvironment returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideToolsEnvironment(energyCalculatorEnvironment, damageCalculatorEnvironment));
  }
}
