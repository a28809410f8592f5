/*
 * Declares an empty class with no fields, no methods and only the default constructor.
 */
package model.flags;

public class PlaceholderO {
}
