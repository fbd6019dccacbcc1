// Stand-in for the Bukkit API: a thrown trident; as in the 1.14 API, it is no Arrow.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Trident extends Projectile {

	public Trident(ProjectileSource shooter) {
		super(EntityType.TRIDENT, shooter);
	}
}
