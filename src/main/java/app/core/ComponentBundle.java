package app.core;

import java.util.Set;

/**
 * Groups a factory set with its registrar and processor. The set is stored by reference, not
 * copied.
 */
public final class ComponentBundle {

  public final Set<Factory> factories;
  public final ComponentRegistrar registrar;
  public final ComponentProcessor processor;

  public ComponentBundle(
      Set<Factory> factories, ComponentRegistrar registrar, ComponentProcessor processor) {
    this.factories = factories;
    this.registrar = registrar;
    this.processor = processor;
  }
}
