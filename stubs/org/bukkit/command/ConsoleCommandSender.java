// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * The server console. It holds every permission and keeps the messages it receives.
 */
public class ConsoleCommandSender implements CommandSender {

	private final List<String> messages = new ArrayList<String>();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	public List<String> getMessages() {
		return messages;
	}
}
