package app.core;

/**
 * Builder of ApplicationComponent; the component and its nested components take it but keep
 * nothing from it.
 */
public final class ApplicationComponentBuilder {
}
