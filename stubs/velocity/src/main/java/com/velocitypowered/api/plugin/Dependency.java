// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Dependency {
	String id();

	boolean optional() default false;
}
