/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package app.galtezo.axie.infinity;

public final class App_ComponentTreeDeps {
}
