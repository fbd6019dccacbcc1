// Stand-in for the Bukkit API: marks a listener's method that the host calls with events of its parameter's type.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
	/** When true, the host skips this handler for an event that an earlier one cancelled. */
	boolean ignoreCancelled() default false;
}
