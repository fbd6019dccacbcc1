// Stand-in for the Bukkit API: a shot arrow.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Projectile {

	public Arrow(ProjectileSource shooter) {
		super(EntityType.ARROW, shooter);
	}
}
