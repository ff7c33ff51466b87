/*
 * Serves as the Bukkit plugin's main class, tying the rest of the plugin to the server's enable
 * and disable callbacks. On enable it stores itself in a static field, writes a default
 * configuration, registers two event listeners, binds a command executor to each configured
 * command name and prints a banner to the console. Configuration comes before command binding
 * because the disable list that decides which executors get bound is read from the same config.
 * Other code reaches this object, and its two public prefix strings, through getInstance(), which
 * only returns a value once onEnable has run.
 */
package de.jalridex.zorders.main;

import de.jalridex.zorders.commands.Craft;
import de.jalridex.zorders.commands.Ec;
import de.jalridex.zorders.commands.Enderchest;
import de.jalridex.zorders.commands.Feed;
import de.jalridex.zorders.commands.Gamemode;
import de.jalridex.zorders.commands.Gm;
import de.jalridex.zorders.commands.Hat;
import de.jalridex.zorders.commands.Heal;
import de.jalridex.zorders.commands.Inv;
import de.jalridex.zorders.commands.Invsee;
import de.jalridex.zorders.commands.Repair;
import de.jalridex.zorders.commands.Setspawn;
import de.jalridex.zorders.commands.Skull;
import de.jalridex.zorders.commands.Spawn;
import de.jalridex.zorders.commands.Suicide;
import de.jalridex.zorders.commands.Time;
import de.jalridex.zorders.commands.Tp;
import de.jalridex.zorders.commands.Tpa;
import de.jalridex.zorders.commands.Tpaccept;
import de.jalridex.zorders.commands.Tpahere;
import de.jalridex.zorders.commands.Tphere;
import de.jalridex.zorders.commands.Tppos;
import de.jalridex.zorders.commands.Weather;
import de.jalridex.zorders.commands.Workbench;
import de.jalridex.zorders.commands.zReload;
import de.jalridex.zorders.listener.Join;
import de.jalridex.zorders.listener.Modifyinv;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class zOrders extends JavaPlugin {
	
		/**
		 * Written once at the start of onEnable and never cleared, so it is null before the first
		 * enable and still points at this object after onDisable.
		 */
		private static zOrders instance;
		
		/**
		 * Uses '§' formatting codes directly, so the string can be sent as is, unlike the config
		 * messages below that use '&'. The fields are public and non-static, so callers read them
		 * through getInstance().
		 */
		public String prefix = "§2§l§ozOrders §8§l✗ ";
		/**
		 * Same text for console output, but without the italic code that the chat prefix carries.
		 */
		public String consoleprefix = "§2§lzOrders §8✗ ";
		
		/**
		 * The order matters: instance is set first so anything built in the later steps that calls
		 * getInstance() gets this object instead of null, and loadConfig runs before loadCommands
		 * so the defaults exist before the disable list is read.
		 */
		@Override
		public void onEnable() {
			
			//Setup Instance
			instance = this;
			
			//Load Commands, Listener etc...
			this.loadConfig();
			// Listeners are always registered; the config's disable list only affects commands, so
			// these handlers stay active even when every command is switched off.
			this.loadListener();
			// Runs after loadConfig, so when the file has no disable list, the list read here is
			// the default written there, whose lines name no command, and every executor is bound.
			this.loadCommands();
			
			//Console outPut
			Bukkit.getConsoleSender().sendMessage("§f==============§d> <§f============ §aAktiviert §f=============§d> <§f=============");
			// A single space is sent instead of an empty string so that the console prints a
			// visible blank line between banner sections.
			Bukkit.getConsoleSender().sendMessage(" ");
			// getDescription() reads the name, authors and version from the plugin's plugin.yml,
			// so the banner changes with that file and needs no edit here.
			Bukkit.getConsoleSender().sendMessage("§fName des Plugin`s : §e"+ this.getDescription().getName());
			// getAuthors() returns a list, so this line prints in list form, for example "[name]",
			// rather than as a bare name.
			Bukkit.getConsoleSender().sendMessage("§fDeveloper des Plugin`s : §b"+ this.getDescription().getAuthors());
			Bukkit.getConsoleSender().sendMessage("§fDie Version des Plugin`s : §e"+ this.getDescription().getVersion());
			Bukkit.getConsoleSender().sendMessage(" ");
			// Fixed console notice naming the server version the plugin targets; it is plain text
			// and does not check the running server.
			Bukkit.getConsoleSender().sendMessage("Das Plugin wurde für die §21.14 §rgeschrieben andere Versionen können fehler enthalten!");
			Bukkit.getConsoleSender().sendMessage("Dieses Projekt wurde mit liebe umgesetzt!  §4♥");
			Bukkit.getConsoleSender().sendMessage(" ");
			Bukkit.getConsoleSender().sendMessage("§f=============§d> <§f============= §aAktiviert §f=============§d> <§f=============");
		}
		
		//Load Listener and Commands
		private void loadListener() {
			// One manager handles both registrations below; this is the only place listeners are
			// registered.
			PluginManager pm = Bukkit.getServer().getPluginManager();
			//Listener
			pm.registerEvents(new Modifyinv(), this);
			// Each listener is created once here, and that instance stays registered for as long
			// as the plugin is enabled.
			pm.registerEvents(new Join(), this);
			
		}
		
		/**
		 * Each check uses List.contains, which is case-sensitive, so a command is skipped only
		 * when the list holds its all-lowercase name or the name with a capital first letter. For
		 * example, "feed" and "Feed" disable /feed, but "FEED" does not. Every name passed to
		 * getCommand must be declared in plugin.yml, because Bukkit returns null for an undeclared
		 * name and the setExecutor call would then throw, stopping the remaining commands from
		 * being bound.
		 */
		private void loadCommands() {
			
			// getStringList gives an empty list when the key is absent. Thanks to loadConfig, a
			// missing key falls back to the three default lines, which match no command name.
			List<String> commanddisable = getConfig().getStringList("zOrders.Disabled.Commands");
			
			//Commands Registrieren!
			if (!commanddisable.contains("craft") && !commanddisable.contains("Craft")) {this.getCommand("craft").setExecutor(new Craft());}
			// ec and enderchest are bound separately, each with its own executor class, so
			// disabling one name leaves the other working; the same holds for gm and gamemode, and
			// for craft and workbench.
			if (!commanddisable.contains("ec") && !commanddisable.contains("Ec")) {this.getCommand("ec").setExecutor(new Ec());}
			if (!commanddisable.contains("enderchest") && !commanddisable.contains("Enderchest")) {this.getCommand("enderchest").setExecutor(new Enderchest());}
			// A skipped command stays declared in plugin.yml but gets no executor here, so Bukkit
			// falls back to this plugin's own onCommand, which this class does not override.
			if (!commanddisable.contains("feed") && !commanddisable.contains("Feed")) {this.getCommand("feed").setExecutor(new Feed());}
			if (!commanddisable.contains("gamemode") && !commanddisable.contains("Gamemode")) {this.getCommand("gamemode").setExecutor(new Gamemode());}
			if (!commanddisable.contains("gm") && !commanddisable.contains("Gm")) {this.getCommand("gm").setExecutor(new Gm());}
			if (!commanddisable.contains("hat") && !commanddisable.contains("Hat")) {this.getCommand("hat").setExecutor(new Hat());}
			if (!commanddisable.contains("heal") && !commanddisable.contains("Heal")) {this.getCommand("heal").setExecutor(new Heal());}
			if (!commanddisable.contains("inv") && !commanddisable.contains("Inv")) {this.getCommand("inv").setExecutor(new Inv());}
			// invsee is a separate name from inv above, and the config has settings only under
			// "*-Invsee-*", none under an Inv key.
			if (!commanddisable.contains("invsee") && !commanddisable.contains("Invsee")) {this.getCommand("invsee").setExecutor(new Invsee());}
			if (!commanddisable.contains("repair") && !commanddisable.contains("Repair")) {this.getCommand("repair").setExecutor(new Repair());}
			if (!commanddisable.contains("setspawn") && !commanddisable.contains("Setspawn")) {this.getCommand("setspawn").setExecutor(new Setspawn());}
			if (!commanddisable.contains("skull") && !commanddisable.contains("Skull")) {this.getCommand("skull").setExecutor(new Skull());}
			if (!commanddisable.contains("spawn") && !commanddisable.contains("Spawn")) {this.getCommand("spawn").setExecutor(new Spawn());}
			if (!commanddisable.contains("suicide") && !commanddisable.contains("Suicide")) {this.getCommand("suicide").setExecutor(new Suicide());}
			if (!commanddisable.contains("time") && !commanddisable.contains("Time")) {this.getCommand("time").setExecutor(new Time());}
			// The teleport names tp, tpa, tpaccept, tpahere, tphere and tppos are each checked on
			// their own, so a server can keep /tpa while disabling /tp.
			if (!commanddisable.contains("tp") && !commanddisable.contains("Tp")) {this.getCommand("tp").setExecutor(new Tp());}
			if (!commanddisable.contains("tpa") && !commanddisable.contains("Tpa")) {this.getCommand("tpa").setExecutor(new Tpa());}
			if (!commanddisable.contains("tpaccept") && !commanddisable.contains("Tpaccept")) {this.getCommand("tpaccept").setExecutor(new Tpaccept());}
			if (!commanddisable.contains("tpahere") && !commanddisable.contains("Tpahere")) {this.getCommand("tpahere").setExecutor(new Tpahere());}
			if (!commanddisable.contains("tphere") && !commanddisable.contains("Tphere")) {this.getCommand("tphere").setExecutor(new Tphere());}
			if (!commanddisable.contains("tppos") && !commanddisable.contains("Tppos")) {this.getCommand("tppos").setExecutor(new Tppos());}
			if (!commanddisable.contains("weather") && !commanddisable.contains("Weather")) {this.getCommand("weather").setExecutor(new Weather());}
			if (!commanddisable.contains("workbench") && !commanddisable.contains("Workbench")) {this.getCommand("workbench").setExecutor(new Workbench());}
			// The accepted spellings are only "zreload" and "Zreload"; writing "zReload", as in
			// the class name, leaves the command enabled.
			if (!commanddisable.contains("zreload") && !commanddisable.contains("Zreload")) {this.getCommand("zreload").setExecutor(new zReload());}
		}
		
		//Create Config
		private void loadConfig() {
			
			//Commands
			List<String> listdisableCommands = getConfig().getStringList("zOrders.Disabled.Commands");
			// The list starts as whatever the file already holds, or empty, and these three
			// explanatory lines are appended to it. Because copyDefaults keeps existing values,
			// this default is only written when the file has no such key. For example, on a fresh
			// install the file ends up with exactly these three lines.
			listdisableCommands.add("Hier kannst du");
			listdisableCommands.add("die Commands eintragen");
			listdisableCommands.add("die deaktiviert werden sollen!");
			// addDefault only registers a fallback in memory; nothing reaches the file until the
			// copyDefaults and saveConfig calls at the end of this method.
			this.getConfig().addDefault("zOrders.Disabled.Commands", listdisableCommands);

			// Built the same way as the disable list, with three explanatory lines as the default;
			// its readers are outside this class.
			List<String> listdefaultCommands = getConfig().getStringList("zOrders.Default.Commands");
			listdefaultCommands.add("Hier kannst du");
			listdefaultCommands.add("die Commands eintragen");
			listdefaultCommands.add("die ohne Permissions gehen sollen!");
			// Stored under "Default.Commands", a sibling of "Disabled.Commands" under zOrders, so
			// the two lists never overwrite each other.
			this.getConfig().addDefault("zOrders.Default.Commands", listdefaultCommands);
			
			//zOrders
			this.getConfig().addDefault("zOrders.Default.Settings.OnJoin.Teleport", "true");
			// Config messages use '&' colour codes, unlike the '§' prefix fields, so they must be
			// translated into '§' codes before being sent to show colours.
			this.getConfig().addDefault("zOrders.Default.Settings.Messages.NoPerm", "&7&oDu hast keine Berechtigung für diesen Befehl!");
			// %player is a literal token in the stored text; it is replaced only by the code that
			// sends the message.
			this.getConfig().addDefault("zOrders.Default.Settings.Messages.PlayerNotFound", "&7&oDer Spieler &a&o%player &7&okonnte nicht gefunden werden!");

			//Ender Chest
			this.getConfig().addDefault("zOrders.Settings.*-Enderchest-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Enderchest-*.Commands.Messages.Open", "&7&oDeine Enderchest wurde geöffnet.");
			this.getConfig().addDefault("zOrders.Settings.*-Enderchest-*.Commands.Messages.OtherOpen", "&7&oDie Enderchest von &a&o%player &7&owurde geöffnet.");
			this.getConfig().addDefault("zOrders.Settings.*-Enderchest-*.Commands.Sound.Enable", "true");
			// Sound values are names written in the style of Bukkit Sound enum constants, stored
			// as plain strings.
			this.getConfig().addDefault("zOrders.Settings.*-Enderchest-*.Commands.Sound.Open", "BLOCK_ENDER_CHEST_OPEN");
			
			//Invsee
			this.getConfig().addDefault("zOrders.Settings.*-Invsee-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Invsee-*.Commands.Messages.Open", "&7&oDas Inventar von &a&o%player &7&owurde geöffnet.");
			// Text for the case where the target is the sender; it is kept separate from the Open
			// message so it can be edited on its own.
			this.getConfig().addDefault("zOrders.Settings.*-Invsee-*.Commands.Messages.SelfOpen", "&7&oDu kannst nicht in dein eigenes Inventar schauen.");
			this.getConfig().addDefault("zOrders.Settings.*-Invsee-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Invsee-*.Commands.Sound.Open", "BLOCK_CHEST_OPEN");
			
			//Workbench
			this.getConfig().addDefault("zOrders.Settings.*-Workbench-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Workbench-*.Commands.Messages.Open", "&7&oDir wird eine Werkbank geöffnet.");
			this.getConfig().addDefault("zOrders.Settings.*-Workbench-*.Commands.Sound.Enable", "true");
			// Each command has its own sound key, so this one can be changed without touching the
			// Invsee sound, even though the defaults match.
			this.getConfig().addDefault("zOrders.Settings.*-Workbench-*.Commands.Sound.Open", "BLOCK_CHEST_OPEN");
			
			//Feed
			this.getConfig().addDefault("zOrders.Settings.*-Feed-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Feed-*.Commands.Messages.SelfFeed", "&7&oDein Hunger wurde vollständig gestillt.");
			// In the Feed messages, %tplayer stands for the target shown to the sender, while
			// %player in TargettPlayer stands for the sender shown to the target. Heal follows the
			// same split.
			this.getConfig().addDefault("zOrders.Settings.*-Feed-*.Commands.Messages.OtherFeed", "&7&oDer Hunger von &a&o%tplayer &7&owurde gestillt.");
			this.getConfig().addDefault("zOrders.Settings.*-Feed-*.Commands.Messages.TargettPlayer", "&7&oDein Hunger wurde von &a&o%player &7&ovollständig gestillt.");
			this.getConfig().addDefault("zOrders.Settings.*-Feed-*.Commands.Sound.Enable", "true");
			// The key name differs per command (Feed here, Heal, Repair and so on below), so
			// readers must use the exact last segment written in each section.
			this.getConfig().addDefault("zOrders.Settings.*-Feed-*.Commands.Sound.Feed", "ENTITY_PLAYER_LEVELUP");
			
			//Heal
			this.getConfig().addDefault("zOrders.Settings.*-Heal-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Heal-*.Commands.Messages.SelfHeal", "&7&oDeine Leben wurde vollständig geheilt.");
			// Same placeholder split as Feed: %tplayer names the healed player in the sender's
			// message.
			this.getConfig().addDefault("zOrders.Settings.*-Heal-*.Commands.Messages.OtherHeal", "&7&oDie Leben von &a&o%tplayer &7&owurde geheilt.");
			this.getConfig().addDefault("zOrders.Settings.*-Heal-*.Commands.Messages.TargettPlayer", "&7&oDeine Leben wurde von &a&o%player &7&ovollständig geheilt.");
			this.getConfig().addDefault("zOrders.Settings.*-Heal-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Heal-*.Commands.Sound.Heal", "ENTITY_PLAYER_LEVELUP");

			//Repair
			this.getConfig().addDefault("zOrders.Settings.*-Repair-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Repair-*.Commands.Messages.Repair", "&7&oIhr &a&oItem &7&oin der Hand wurde repariert.");
			this.getConfig().addDefault("zOrders.Settings.*-Repair-*.Commands.Messages.NoItem", "&7&oNehmen sie ein &a&oItem &7&oin die Hand!");
			// The key is spelled "NoDurbilityLost", and anything reading it must use that exact
			// spelling.
			this.getConfig().addDefault("zOrders.Settings.*-Repair-*.Commands.Messages.NoDurbilityLost", "&7&oDas &a&oItem &7&obrauch nicht repariert werden!");
			this.getConfig().addDefault("zOrders.Settings.*-Repair-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Repair-*.Commands.Sound.Repair", "BLOCK_ANVIL_USE");
			
			//Gamemode
			this.getConfig().addDefault("zOrders.Settings.*-Gamemode-*.Commands.Messages.Enable", "true");
			// %gamemode is a placeholder for the new mode, which the sending command fills in.
			this.getConfig().addDefault("zOrders.Settings.*-Gamemode-*.Commands.Messages.SelfChange", "&7&oDu bist nun im Gamemode &8&o[&a&o%gamemode&8&o]&7&o.");
			this.getConfig().addDefault("zOrders.Settings.*-Gamemode-*.Commands.Messages.OtherChange", "&7&oDer Gamemode des Spielers &a&o%player &7&owurde geändert.");
			this.getConfig().addDefault("zOrders.Settings.*-Gamemode-*.Commands.Messages.TargettPlayer", "&7&oDein Gamemode wurde in &8&o[&a&o%gamemode&8&o]&7&o geändert.");
			this.getConfig().addDefault("zOrders.Settings.*-Gamemode-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Gamemode-*.Commands.Sound.Gamemode", "ENTITY_PLAYER_LEVELUP");
			
			//Tp
			this.getConfig().addDefault("zOrders.Settings.*-Tp-*.Commands.Messages.Enable", "true");
			// The Tp section has self and other messages but no player-not-found text; that falls
			// back to the shared PlayerNotFound message above.
			this.getConfig().addDefault("zOrders.Settings.*-Tp-*.Commands.Messages.SelfTp", "&7&oDu kannst dich nicht zu dir selber teleportiert.");
			this.getConfig().addDefault("zOrders.Settings.*-Tp-*.Commands.Messages.OtherTp", "&7&oDu wurdest zum Spieler &a&o%player &7&oteleportiert.");
			this.getConfig().addDefault("zOrders.Settings.*-Tp-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Tp-*.Commands.Sound.Tp", "ENTITY_ENDERMAN_TELEPORT");
			
			//Tphere
			this.getConfig().addDefault("zOrders.Settings.*-Tphere-*.Commands.Messages.Enable", "true");
			// Same message text as SelfTp, but stored under its own key so the two commands can
			// differ.
			this.getConfig().addDefault("zOrders.Settings.*-Tphere-*.Commands.Messages.SelfTphere", "&7&oDu kannst dich nicht zu dir selber teleportiert.");
			this.getConfig().addDefault("zOrders.Settings.*-Tphere-*.Commands.Messages.OtherTphere", "&7&oDer Spieler &a&o%player &7&owurde zu dir teleportiert.");
			this.getConfig().addDefault("zOrders.Settings.*-Tphere-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Tphere-*.Commands.Sound.Tphere", "ENTITY_ENDERMAN_TELEPORT");
			
			//Hat
			this.getConfig().addDefault("zOrders.Settings.*-Hat-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Hat-*.Commands.Messages.Set", "&7&oDir wurde das &a&oItem &7&oauf den Kopf gesetzt.");
			this.getConfig().addDefault("zOrders.Settings.*-Hat-*.Commands.Messages.NoItem", "&7&oDu musst ein &a&oItem &7&oin der Hand halten!");
			this.getConfig().addDefault("zOrders.Settings.*-Hat-*.Commands.Sound.Enable", "true");
			// Sound names are not checked here; a misspelled value is only noticed by the code
			// that uses it.
			this.getConfig().addDefault("zOrders.Settings.*-Hat-*.Commands.Sound.Hat", "ENTITY_SHULKER_OPEN");
			
			//Weather
			this.getConfig().addDefault("zOrders.Settings.*-Weather-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Weather-*.Commands.Messages.WeatherChange", "&7&oDas Wetter in der Welt &a&o%world &7&owurde geändert.");
			// %world is filled with the world name the user typed, so the message can name a world
			// that does not exist.
			this.getConfig().addDefault("zOrders.Settings.*-Weather-*.Commands.Messages.NoWorld", "&7&oDie Welt &a&o%world &7&ogibt es auf dem Server nicht!");
			this.getConfig().addDefault("zOrders.Settings.*-Weather-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Weather-*.Commands.Sound.Weather", "ENTITY_PLAYER_LEVELUP");
			
			//Time
			this.getConfig().addDefault("zOrders.Settings.*-Time-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Time-*.Commands.Messages.TimeChange", "&7&oDie Zeit in der Welt &a&o%world &7&owurde geändert.");
			// Time keeps its own NoWorld key instead of sharing the one under Weather, so each can
			// be edited on its own.
			this.getConfig().addDefault("zOrders.Settings.*-Time-*.Commands.Messages.NoWorld", "&7&oDie Welt &a&o%world &7&ogibt es auf dem Server nicht!");
			this.getConfig().addDefault("zOrders.Settings.*-Time-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Time-*.Commands.Sound.Time", "ENTITY_PLAYER_LEVELUP");
			
			//Suicide
			this.getConfig().addDefault("zOrders.Settings.*-Suicide-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Suicide-*.Commands.Messages.OnDeath", "&7&oDu hast dich soeben umgebracht.");
			this.getConfig().addDefault("zOrders.Settings.*-Suicide-*.Commands.Sound.Enable", "true");
			// Sound played for the self-kill command, configured the same way as the others.
			this.getConfig().addDefault("zOrders.Settings.*-Suicide-*.Commands.Sound.Suicide", "ENTITY_PIG_DEATH");
			
			//Skull
			this.getConfig().addDefault("zOrders.Settings.*-Skull-*.Commands.Messages.Enable", "true");
			// %skullname is the name whose head is given, which is not necessarily a player on the
			// server.
			this.getConfig().addDefault("zOrders.Settings.*-Skull-*.Commands.Messages.Give", "&7&oDu hast dir den Kopf von &a&o%skullname &7&ogeben lassen.");
			this.getConfig().addDefault("zOrders.Settings.*-Skull-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Skull-*.Commands.Sound.Skull", "ENTITY_PLAYER_LEVELUP");
			
			//Tpa
			this.getConfig().addDefault("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaSend", "&7&oDie Anfrage wurde an &a&o%tplayer &7&overschickt.");
			this.getConfig().addDefault("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequest", "&7&oDer Spieler &a&o%player &7&omöchte sich zu dir teleportieren.");
			this.getConfig().addDefault("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequestSelf", "&7&oDu kannst dir nicht selbst eine anfrage senden!");
			// Separate from the shared PlayerNotFound message, so a Tpa-specific text can be set.
			this.getConfig().addDefault("zOrders.Settings.*-Tpa-*.Commands.Messages.TpaRequestNoPlayer", "&7&oDer Spieler &a&o%player &7&okonnte nicht gefunden werden!");
			this.getConfig().addDefault("zOrders.Settings.*-Tpa-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Tpa-*.Commands.Sound.Tpa", "ENTITY_ENDERMAN_TELEPORT");
			
			//Tpahere
			this.getConfig().addDefault("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereSend", "&7&oDie Anfrage wurde an &a&o%tplayer &7&overschickt.");
			// %player here names the requester, who asks the target to come to them.
			this.getConfig().addDefault("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequest", "&a&o%player &7&ofragt ob du dich zu ihm teleportieren möchtest.");
			this.getConfig().addDefault("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequestSelf", "&7&oDu kannst dir nicht selbst eine anfrage senden!");
			this.getConfig().addDefault("zOrders.Settings.*-Tpahere-*.Commands.Messages.TpahereRequestNoPlayer", "&7&oDer Spieler &a&o%player &7&okonnte nicht gefunden werden!");
			this.getConfig().addDefault("zOrders.Settings.*-Tpahere-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Tpahere-*.Commands.Sound.Tpahere", "ENTITY_ENDERMAN_TELEPORT");

			//Setspawn
			this.getConfig().addDefault("zOrders.Settings.*-Setspawn-*.Commands.Messages.Enable", "true");
			// Only the confirmation text is defined here; where the spawn location itself is
			// stored is not set by this method.
			this.getConfig().addDefault("zOrders.Settings.*-Setspawn-*.Commands.Messages.Set", "&7&oDer &a&oSpawn &7&owurde erfolgreich gesetzt.");
			this.getConfig().addDefault("zOrders.Settings.*-Setspawn-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Setspawn-*.Commands.Sound.Setspawn", "BLOCK_ANVIL_PLACE");
			
			//Spawn
			this.getConfig().addDefault("zOrders.Settings.*-Spawn-*.Commands.Messages.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Spawn-*.Commands.Messages.Teleport", "&7&oDu wurdest zum &a&oSpawn &7&oteleportiert.");
			// Text for when /spawn runs before any spawn has been set.
			this.getConfig().addDefault("zOrders.Settings.*-Spawn-*.Commands.Messages.NoSpawn", "&7&oEs wurde noch kein &a&oSpawn &7&ogesetzt!");
			this.getConfig().addDefault("zOrders.Settings.*-Spawn-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Spawn-*.Commands.Sound.Spawn", "ENTITY_ENDERMAN_TELEPORT");
			
			//Tppos
			this.getConfig().addDefault("zOrders.Settings.*-Tppos-*.Commands.Messages.Enable", "true");
			// The Tppos message has no placeholders, so the coordinates are not repeated back to
			// the player.
			this.getConfig().addDefault("zOrders.Settings.*-Tppos-*.Commands.Messages.Teleport", "&7&oDu wurdest zu der Position teleportiert.");
			this.getConfig().addDefault("zOrders.Settings.*-Tppos-*.Commands.Sound.Enable", "true");
			this.getConfig().addDefault("zOrders.Settings.*-Tppos-*.Commands.Sound.Tppos", "ENTITY_ENDERMAN_TELEPORT");
			
			//Save Config
			// copyDefaults(true) makes saving write every missing default into the file. Values
			// already set by the user are kept.
			this.getConfig().options().copyDefaults(true);
			// This runs on every enable, so any key a user deletes comes back with its default
			// value on the next start, while values the user has set are kept.
			this.saveConfig();
		}
		
		/**
		 * Only prints the banner: the config is not saved here, so in-memory changes made with
		 * getConfig().set(...) and not saved elsewhere are lost at shutdown, and instance is not
		 * reset.
		 */
		@Override
		public void onDisable() {
			// Mirrors the enable banner, with the status word in red.
			Bukkit.getConsoleSender().sendMessage("§f==============§d> <§f============ §cDeaktiviert §f=============§d> <§f=============");
			Bukkit.getConsoleSender().sendMessage(" ");
			Bukkit.getConsoleSender().sendMessage("§fName des Plugin`s : §e"+ this.getDescription().getName());
			Bukkit.getConsoleSender().sendMessage("§fDeveloper des Plugin`s : §b"+ this.getDescription().getAuthors());
			Bukkit.getConsoleSender().sendMessage("§fDie Version des Plugin`s : §e"+ this.getDescription().getVersion());
			Bukkit.getConsoleSender().sendMessage(" ");
			Bukkit.getConsoleSender().sendMessage("§f=============§d> <§f============= §cDeaktiviert §f=============§d> <§f=============");
		}
		
		//Instance
		public static zOrders getInstance() {
			// Returns null if called before onEnable, for example from a static initialiser that
			// runs while the class loads.
			return instance;
		}

}
