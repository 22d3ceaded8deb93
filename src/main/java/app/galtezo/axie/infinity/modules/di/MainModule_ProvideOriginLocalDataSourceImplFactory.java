/*
 * Builds an AxieOriginCardLocalDataSource from a kotlinx serialization Json instance and a
 * FileReaderOriginAndroid by calling MainModule's provideOriginLocalDataSourceImpl. The return
 * type is the local data source interface, which is what the origin card repository factory
 * consumes.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.FileReaderOriginAndroid;
import app.galtezo.axie.infinity.common.axieCard.data.local.AxieOriginCardLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class MainModule_ProvideOriginLocalDataSourceImplFactory implements Factory<AxieOriginCardLocalDataSource> {
  private final MainModule module;

  /**
   * The Json instance comes from the graph, so its parsing settings are decided by that binding
   * and not here.
   */
  private final Provider<Json> jsonProvider;

  private final Provider<FileReaderOriginAndroid> cardReaderProvider;

  public MainModule_ProvideOriginLocalDataSourceImplFactory(MainModule module,
      Provider<Json> jsonProvider, Provider<FileReaderOriginAndroid> cardReaderProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
    this.cardReaderProvider = cardReaderProvider;
  }

  @Override
  public AxieOriginCardLocalDataSource get() {
    // Json is resolved before the card reader on every call, and neither result is kept by this
    // class.
    return provideOriginLocalDataSourceImpl(module, jsonProvider.get(), cardReaderProvider.get());
  }

  public static MainModule_ProvideOriginLocalDataSourceImplFactory create(MainModule module,
      Provider<Json> jsonProvider, Provider<FileReaderOriginAndroid> cardReaderProvider) {
    return new MainModule_ProvideOriginLocalDataSourceImplFactory(module, jsonProvider, cardReaderProvider);
  }

  public static AxieOriginCardLocalDataSource provideOriginLocalDataSourceImpl(MainModule instance,
      Json json, FileReaderOriginAndroid cardReader) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOriginLocalDataSourceImpl(json, cardReader));
  }
}
