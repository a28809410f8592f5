/*
 * Declares an annotation kept at runtime and placed on types, carrying an optional resource name
 * and an int value that defaults to 0.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResourceAnnotation {
    String resName() default "";

    int value() default 0;
}
