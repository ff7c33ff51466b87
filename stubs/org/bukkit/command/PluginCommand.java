// Stand-in for the Minecraft server's Bukkit API, written from zOrders' calls only.
package org.bukkit.command;

/**
 * A command declared in plugin.yml. It runs nothing until an executor is bound to it.
 */
public class PluginCommand extends Command {

	/**
	 * Null until set; Bukkit's PluginCommand starts with the owning plugin as its executor.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	/**
	 * Returns false when no executor is bound. When the executor returns false, the sender gets the
	 * command's usage, "/&lt;name&gt;" as plugin.yml sets none.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor == null) {
			return false;
		}
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage("/" + getName());
		}
		return true;
	}
}
