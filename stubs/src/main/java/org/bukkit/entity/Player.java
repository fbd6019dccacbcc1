// Stand-in for the Bukkit API: an online player; it prints and keeps the messages it is sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
	private final String name;
	private final World world;
	private final List<String> messages = new ArrayList<String>();
	private boolean op;

	public Player(String name, World world) {
		super(EntityType.PLAYER);
		this.name = name;
		this.world = world;
	}

	/** The same for a name every time, as on a server in offline mode. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public World getWorld() {
		return world;
	}

	public void setOp(boolean value) {
		op = value;
	}

	/** Operators hold every permission: each permission in the plugin.yml defaults to op. */
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
		messages.add(message);
	}

	/** Stand-in: every message sent so far. */
	public List<String> getMessages() {
		return messages;
	}
}
