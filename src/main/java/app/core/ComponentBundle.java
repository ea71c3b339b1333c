/*
 * Holds a set of component factories, a registrar and a processor in final fields so they travel
 * together as one value; it does no processing itself.
 */
package app.core;

import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentFactory;
import java.util.Set;

public final class ComponentBundle {

  public final Set<ComponentFactory> factories;
  public final ComponentRegistrar registrar;
  public final ComponentRegistrarProcessor processor;

  public ComponentBundle(
      Set<ComponentFactory> factories, ComponentRegistrar registrar, ComponentRegistrarProcessor processor) {
    this.factories = factories;
    this.registrar = registrar;
    this.processor = processor;
  }
}
