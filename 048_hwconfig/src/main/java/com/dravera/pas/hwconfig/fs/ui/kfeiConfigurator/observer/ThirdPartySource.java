/*
 * Method annotation kept at runtime, carrying an optional name that defaults to an empty string.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD})
public @interface ThirdPartySource {
   String name() default "";
}
