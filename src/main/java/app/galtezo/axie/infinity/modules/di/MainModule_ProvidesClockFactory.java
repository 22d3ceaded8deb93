/*
 * Supplies a kotlinx.datetime Clock for Dagger by calling MainModule.providesClock on every get
 * and throwing NullPointerException if that returns null; the factory itself has no dependencies
 * and caches nothing.
 */
package app.galtezo.axie.infinity.modules.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.datetime.Clock;

public final class MainModule_ProvidesClockFactory implements Factory<Clock> {
  private final MainModule module;

  public MainModule_ProvidesClockFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return providesClock(module);
  }

  public static MainModule_ProvidesClockFactory create(MainModule module) {
    return new MainModule_ProvidesClockFactory(module);
  }

  public static Clock providesClock(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesClock());
  }
}
