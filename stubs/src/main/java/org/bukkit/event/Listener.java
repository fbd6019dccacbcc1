// Stand-in for the Bukkit API: a class whose @EventHandler methods the host calls.
package org.bukkit.event;

public interface Listener {
}
