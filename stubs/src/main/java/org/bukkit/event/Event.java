// Stand-in for the Bukkit API: what the host hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
