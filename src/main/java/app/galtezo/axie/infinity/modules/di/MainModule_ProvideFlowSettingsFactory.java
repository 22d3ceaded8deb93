/*
 * Supplies FlowSettings by resolving an Android Context from its provider and handing it to
 * MainModule.provideFlowSettings. Nothing is cached, so each get fetches the Context again and
 * calls the module again.
 */
package app.galtezo.axie.infinity.modules.di;

import android.content.Context;

import com.russhwolf.settings.coroutines.FlowSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFlowSettingsFactory implements Factory<FlowSettings> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvideFlowSettingsFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FlowSettings get() {
    return provideFlowSettings(module, contextProvider.get());
  }

  public static MainModule_ProvideFlowSettingsFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvideFlowSettingsFactory(module, contextProvider);
  }

  public static FlowSettings provideFlowSettings(MainModule instance, Context context) {
    // A null from the module method ends here with a NullPointerException, so consumers of
    // FlowSettings always receive a non-null value from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideFlowSettings(context));
  }
}
