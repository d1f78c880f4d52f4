/*
 * Wraps a Class to check values against it. cast passes null through, as Class.cast accepts null.
 */
package reflect;

/** The class that values must have. */
public final class ClassReference {
  public final Class<?> jClass;

  public ClassReference(Class<?> jClass) {
    this.jClass = jClass;
  }

  /** The value, or ClassCastException when it is not of the class. */
  public Object cast(Object value) {
    return jClass.cast(value);
  }
}
