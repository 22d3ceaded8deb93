/*
 * Declares the injection method for App; SingletonC implements it, so App's injected fields are
 * filled from the root graph.
 */
package app.galtezo.axie.infinity;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
