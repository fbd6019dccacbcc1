// Stand-in for the Bukkit API: anything in the world that has an entity type.
package org.bukkit.entity;

public class Entity {
	private final EntityType type;

	public Entity(EntityType type) {
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}
}
