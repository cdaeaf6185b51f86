// Stand-in for the cn.leo.click library: marks a click handler that ignores repeated clicks.
package cn.leo.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /** Milliseconds within which a second click on the same view is dropped. */
    long value() default 500;
}
