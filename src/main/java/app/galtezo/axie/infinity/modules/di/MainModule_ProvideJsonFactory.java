/*
 * Supplies the kotlinx.serialization Json instance from MainModule.provideJson with no other
 * dependency. The local card data source factory in this package takes a Json as one of its
 * inputs.
 */
package app.galtezo.axie.infinity.modules.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class MainModule_ProvideJsonFactory implements Factory<Json> {
  private final MainModule module;

  public MainModule_ProvideJsonFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  public static MainModule_ProvideJsonFactory create(MainModule module) {
    return new MainModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }
}
