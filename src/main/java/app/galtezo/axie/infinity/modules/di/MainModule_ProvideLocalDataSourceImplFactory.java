/*
 * Creates the AxieCardLocalDataSource by giving MainModule.provideLocalDataSourceImpl a Json
 * instance and a JsonCardReader, the types the Json and card reader factories in this package
 * produce. The factory stores only providers and resolves both on each get. It then hands them to
 * the static method, which rejects a null result.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axieCard.data.local.AxieCardLocalDataSource;
import app.galtezo.axie.infinity.common.axieCard.data.local.JsonCardReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class MainModule_ProvideLocalDataSourceImplFactory implements Factory<AxieCardLocalDataSource> {
  private final MainModule module;

  private final Provider<Json> jsonProvider;

  private final Provider<JsonCardReader> cardReaderProvider;

  public MainModule_ProvideLocalDataSourceImplFactory(MainModule module,
      Provider<Json> jsonProvider, Provider<JsonCardReader> cardReaderProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
    this.cardReaderProvider = cardReaderProvider;
  }

  @Override
  public AxieCardLocalDataSource get() {
    // Json is resolved before the card reader. If the reader's provider throws, the Json already
    // obtained is dropped and the module is not called.
    return provideLocalDataSourceImpl(module, jsonProvider.get(), cardReaderProvider.get());
  }

  public static MainModule_ProvideLocalDataSourceImplFactory create(MainModule module,
      Provider<Json> jsonProvider, Provider<JsonCardReader> cardReaderProvider) {
    return new MainModule_ProvideLocalDataSourceImplFactory(module, jsonProvider, cardReaderProvider);
  }

  public static AxieCardLocalDataSource provideLocalDataSourceImpl(MainModule instance, Json json,
      JsonCardReader cardReader) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSourceImpl(json, cardReader));
  }
}
