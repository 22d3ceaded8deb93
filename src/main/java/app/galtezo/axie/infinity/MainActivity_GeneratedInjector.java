/*
 * Declares the injection method for MainActivity; ActivityC implements it, so MainActivity's
 * fields come from the activity-level graph.
 */
package app.galtezo.axie.infinity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity MainActivity);
}
