// Stand-in for the Bukkit API: the server console; it prints what it is sent and keeps it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
	private final List<String> messages = new ArrayList<String>();

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
		messages.add(message);
	}

	/** Stand-in: every message sent so far. */
	public List<String> getMessages() {
		return messages;
	}
}
