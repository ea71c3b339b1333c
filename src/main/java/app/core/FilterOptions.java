/*
 * Empty interface; NetworkUnmeteredController passes it on to AnalyticsComponents.getInstance.
 */
package app.core;

public interface FilterOptions
{
}
