/*
 * Takes a width and outer and inner radii at construction; it declares no fields or methods.
 */
package app.core;

public class Dimensions {

    public Dimensions(int width, float outerRadius, float innerRadius) {
    }
}
