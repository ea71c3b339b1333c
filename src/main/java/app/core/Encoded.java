package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Parameter annotation with an {@code encoded} flag, false by default. */
@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
  // Defaults to false when omitted; RUNTIME retention keeps it readable by reflection.
  boolean encoded() default false;
}
