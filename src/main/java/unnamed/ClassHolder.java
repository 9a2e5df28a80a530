/*
 * A declaration container that also exposes the Java class it targets.
 */
package unnamed;

public interface ClassHolder extends DeclarationContainer {
    Class<?> getTargetClass();
}
