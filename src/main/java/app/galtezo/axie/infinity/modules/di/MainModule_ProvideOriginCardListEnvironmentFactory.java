/*
 * Produces an OriginCardListEnvironment by taking an AxieOriginCardRepository from its provider
 * and passing it to MainModule's provideOriginCardListEnvironment. The static provide method
 * accepts a repository directly, and get() resolves one through the provider first. This class
 * caches neither the repository nor the environment.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axieCard.data.AxieOriginCardRepository;
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideOriginCardListEnvironmentFactory implements Factory<OriginCardListEnvironment> {
  private final MainModule module;

  private final Provider<AxieOriginCardRepository> originCardRepositoryProvider;

  public MainModule_ProvideOriginCardListEnvironmentFactory(MainModule module,
      Provider<AxieOriginCardRepository> originCardRepositoryProvider) {
    this.module = module;
    this.originCardRepositoryProvider = originCardRepositoryProvider;
  }

  @Override
  public OriginCardListEnvironment get() {
    // The repository provider is called on every get(), so a fresh repository is built each time
    // unless that binding is scoped.
    return provideOriginCardListEnvironment(module, originCardRepositoryProvider.get());
  }

  public static MainModule_ProvideOriginCardListEnvironmentFactory create(MainModule module,
      Provider<AxieOriginCardRepository> originCardRepositoryProvider) {
    return new MainModule_ProvideOriginCardListEnvironmentFactory(module, originCardRepositoryProvider);
  }

  public static OriginCardListEnvironment provideOriginCardListEnvironment(MainModule instance,
      AxieOriginCardRepository originCardRepository) {
    // checkNotNullFromProvides turns a null environment into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOriginCardListEnvironment(originCardRepository));
  }
}
