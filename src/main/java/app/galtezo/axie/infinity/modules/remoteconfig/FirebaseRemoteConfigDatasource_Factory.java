/*
 * Supplies FirebaseRemoteConfigDatasource objects through Dagger's Factory interface. The
 * datasource takes no dependencies, so one stateless factory object serves every request.
 */
package app.galtezo.axie.infinity.modules.remoteconfig;

import dagger.internal.Factory;

public final class FirebaseRemoteConfigDatasource_Factory implements Factory<FirebaseRemoteConfigDatasource> {
  @Override
  public FirebaseRemoteConfigDatasource get() {
    // Builds a new datasource on every call. Any sharing has to come from scoping outside this
    // factory.
    return newInstance();
  }

  public static FirebaseRemoteConfigDatasource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfigDatasource newInstance() {
    return new FirebaseRemoteConfigDatasource();
  }

  /**
   * The holder creates the shared factory on the first create call, and JVM class initialization
   * makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final FirebaseRemoteConfigDatasource_Factory INSTANCE = new FirebaseRemoteConfigDatasource_Factory();
  }
}
