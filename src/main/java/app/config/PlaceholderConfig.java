/*
 * Class with no fields or methods; it holds no configuration values.
 */
package app.config;

public class PlaceholderConfig {
}
