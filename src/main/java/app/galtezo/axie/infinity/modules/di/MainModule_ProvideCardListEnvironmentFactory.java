/*
 * Produces the CardListEnvironment from an AxieCardRepository via
 * MainModule.provideCardListEnvironment. CardListEnvironment is the first of the nine inputs that
 * provideAppEnvironment takes, so this factory feeds the app-wide environment.
 */
package app.galtezo.axie.infinity.modules.di;

import app.galtezo.axie.infinity.common.axieCard.data.AxieCardRepository;
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideCardListEnvironmentFactory implements Factory<CardListEnvironment> {
  private final MainModule module;

  private final Provider<AxieCardRepository> cardRepositoryProvider;

  public MainModule_ProvideCardListEnvironmentFactory(MainModule module,
      Provider<AxieCardRepository> cardRepositoryProvider) {
    this.module = module;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CardListEnvironment get() {
    // The card repository is resolved on every call before the module method runs, so nothing is
    // held between calls.
    return provideCardListEnvironment(module, cardRepositoryProvider.get());
  }

  public static MainModule_ProvideCardListEnvironmentFactory create(MainModule module,
      Provider<AxieCardRepository> cardRepositoryProvider) {
    return new MainModule_ProvideCardListEnvironmentFactory(module, cardRepositoryProvider);
  }

  public static CardListEnvironment provideCardListEnvironment(MainModule instance,
      AxieCardRepository cardRepository) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of injecting a null environment.
    return Preconditions.checkNotNullFromProvides(instance.provideCardListEnvironment(cardRepository));
  }
}
