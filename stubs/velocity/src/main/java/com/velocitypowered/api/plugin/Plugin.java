// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Plugin {
	String id();

	String name() default "";

	String version() default "";

	String description() default "";

	String url() default "";

	String[] authors() default {};

	Dependency[] dependencies() default {};
}
