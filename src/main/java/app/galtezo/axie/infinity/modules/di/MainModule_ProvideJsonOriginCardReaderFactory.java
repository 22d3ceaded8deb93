/*
 * Gives a FileReaderOriginAndroid built by MainModule.provideJsonOriginCardReader from an Android
 * Context. The type returned is FileReaderOriginAndroid, not JsonCardReader, so this is a separate
 * binding from the card reader factory despite the similar method name.
 */
package app.galtezo.axie.infinity.modules.di;

import android.content.Context;

import app.galtezo.axie.infinity.FileReaderOriginAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideJsonOriginCardReaderFactory implements Factory<FileReaderOriginAndroid> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvideJsonOriginCardReaderFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileReaderOriginAndroid get() {
    return provideJsonOriginCardReader(module, contextProvider.get());
  }

  public static MainModule_ProvideJsonOriginCardReaderFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvideJsonOriginCardReaderFactory(module, contextProvider);
  }

  public static FileReaderOriginAndroid provideJsonOriginCardReader(MainModule instance,
      Context context) {
    // get goes through this static method. A null from the module becomes a NullPointerException
    // instead of a null reader.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonOriginCardReader(context));
  }
}
