/*
 * Declares one method that returns a generated component object.
 */
package app.component;

public interface GeneratedComponent {
  Object generatedComponent();
}
