// Stand-in for the Bukkit API: a mob or player; it can shoot projectiles.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {

	public LivingEntity(EntityType type) {
		super(type);
	}
}
