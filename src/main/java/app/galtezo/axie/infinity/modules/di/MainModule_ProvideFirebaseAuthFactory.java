/*
 * Supplies the FirebaseAuth instance by calling MainModule.provideFirebaseAuth on each get, with
 * no other dependency. The static provideFirebaseAuth rejects a null result with a
 * NullPointerException rather than returning it.
 */
package app.galtezo.axie.infinity.modules.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final MainModule module;

  public MainModule_ProvideFirebaseAuthFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth(module);
  }

  public static MainModule_ProvideFirebaseAuthFactory create(MainModule module) {
    return new MainModule_ProvideFirebaseAuthFactory(module);
  }

  public static FirebaseAuth provideFirebaseAuth(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAuth());
  }
}
