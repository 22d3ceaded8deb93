/*
 * Supplies ShowOpenAppAdPublisher through Dagger's Factory; the factory is a lazily built
 * singleton, but every get or newInstance call constructs a new publisher.
 */
package app.galtezo.axie.infinity.modules.ads;

import dagger.internal.Factory;

public final class ShowOpenAppAdPublisher_Factory implements Factory<ShowOpenAppAdPublisher> {
  @Override
  public ShowOpenAppAdPublisher get() {
    return newInstance();
  }

  public static ShowOpenAppAdPublisher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowOpenAppAdPublisher newInstance() {
    return new ShowOpenAppAdPublisher();
  }

  private static final class InstanceHolder {
    private static final ShowOpenAppAdPublisher_Factory INSTANCE = new ShowOpenAppAdPublisher_Factory();
  }
}
