/*
 * Wraps the components of a Firebase ComponentRegistrar so that each named component is built
 * inside a Tracer section named after it; unnamed components pass through unchanged and the order
 * is kept.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> components = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      String name = component.getName();
      if (name != null) {
        // named components get a factory that runs inside a trace section
        @SuppressWarnings("unchecked")
        Component<Object> traced = (Component<Object>) component;
        // The lambda captures the unwrapped traced, so traceComponent runs that component's own
        // factory.
        component =
            traced.withFactory(container -> traceComponent(name, traced, container));
      }
      components.add(component);
    }
    return components;
  }

  private static Object traceComponent(
      String name, Component<?> component, ComponentContainer container) {
    try {
      Tracer.beginSection(name);
      return component.getFactory().create(container);
    } finally {
      // In finally so the section closes even when the factory throws.
      Tracer.endSection();
    }
  }
}
