/*
 * Supplies a DeepLinkGenerator straight from the module's provideDeeplinkGenerator. That method
 * takes no inputs, so this factory holds only the module.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.share.DeepLinkGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideDeeplinkGeneratorFactory implements Factory<DeepLinkGenerator> {
  private final MainModule module;

  public MainModule_ProvideDeeplinkGeneratorFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkGenerator get() {
    return provideDeeplinkGenerator(module);
  }

  public static MainModule_ProvideDeeplinkGeneratorFactory create(MainModule module) {
    return new MainModule_ProvideDeeplinkGeneratorFactory(module);
  }

  public static DeepLinkGenerator provideDeeplinkGenerator(MainModule module) {
    // Each call reaches the module again and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDeeplinkGenerator());
  }
}
