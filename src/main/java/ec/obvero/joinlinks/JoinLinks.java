/*
 * Sends each joining player a welcome block built from the messages file, but only when the config
 * flag PlayerJoin.MessageJoin is true. onJoin reads both files through the ConfigYML and
 * MessagesYML managers at event time, not when the listener is built. It prints the
 * FirstWelcomeMessage lines, then one line of four clickable link components (website, store,
 * twitter, discord), then the SecondWelcomeMessage lines. Every text goes through PlaceholderAPI
 * and a fixed token substitution: {player}, <1> to <6>, and '&' to '§'.
 */
package ec.obvero.joinlinks;

import ixdator.ec.com.main;

import obvero.messages.ConfigYML;
import obvero.messages.MessagesYML;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinLinks implements Listener {
	
	/**
	 * The plugin argument is not kept; the listener holds no state and fetches all settings per
	 * event.
	 */
	public JoinLinks(main plugin){
	
	}
	
	@SuppressWarnings({ "deprecation", "unused" })
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		
		Player player = event.getPlayer();
		
	    MessagesYML messages = MessagesYML.getManager();
	    FileConfiguration messagesfile = messages.messages();
	    ConfigYML config = ConfigYML.getManager();
	    FileConfiguration Configurationconfig = config.Configuration();
		
	    // getBoolean yields false when the key is absent, so a config without
	    // PlayerJoin.MessageJoin sends nothing at all.
	    boolean enablemsgs = Configurationconfig.getBoolean("PlayerJoin.MessageJoin");
	    
	    if(!(enablemsgs)){
	   	return;
	    }


	    // Each link is one TextComponent carrying its own text, click action and hover text.
	    TextComponent message = new TextComponent();
		    
		// '&' and {player} are substituted before PlaceholderAPI runs, so placeholders resolve on
		// the already-filled string; because '&' is replaced again after {player}, an '&' inside a
		// player name also turns into '§'.
		message.setText(PlaceholderAPI.setPlaceholders(player, messagesfile.getString("SocialLinksMessages.ServerLinks.website.name").replace("&", "§").replace("{player}", player.getName())
		.replace("<1>", "\u00bb").replace("&", "§").replace("<3>", "\u00ab").replace("&", "§")
		.replace("<2>", "\u25c0 \u25b6").replace("&", "§").replace("<4>", "\u25c9").replace("&", "§").replace("<5>", "\u2764").replace("&", "§").replace("<6>", "\u258b")
		.replace("&", "§")));
		// Clicking opens the pagelink value as a URL; the hover text below only gets '&' turned
		// into '§', with no PlaceholderAPI or token pass.
		message.setClickEvent(new ClickEvent(net.md_5.bungee.api.chat.ClickEvent.Action.OPEN_URL, messagesfile.getString("SocialLinksMessages.ServerLinks.website.pagelink") ));
		message.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(messagesfile.getString("SocialLinksMessages.ServerLinks.website.description").replace("&", "§")).create()));
		

		
		
			//start message
			
			TextComponent message1 = new TextComponent();
		    		   
			// Built the same way as the website component, only the key prefix differs (store
			// here, then twitter and discord); a new link needs its own name, pagelink and
			// description keys plus an entry in the array sent below.
			message1.setText(PlaceholderAPI.setPlaceholders(player, messagesfile.getString("SocialLinksMessages.ServerLinks.store.name").replace("&", "§").replace("{player}", player.getName())
			.replace("<1>", "\u00bb").replace("&", "§").replace("<3>", "\u00ab").replace("&", "§")
			.replace("<2>", "\u25c0 \u25b6").replace("&", "§").replace("<4>", "\u25c9").replace("&", "§").replace("<5>", "\u2764").replace("&", "§").replace("<6>", "\u258b")
			.replace("&", "§")));
			message1.setClickEvent(new ClickEvent(net.md_5.bungee.api.chat.ClickEvent.Action.OPEN_URL, messagesfile.getString("SocialLinksMessages.ServerLinks.store.pagelink") ));
			message1.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(messagesfile.getString("SocialLinksMessages.ServerLinks.store.description").replace("&", "§")).create()));
			
			
			
			
			
				//start message
			
			TextComponent message2 = new TextComponent();
		    		   
			message2.setText(PlaceholderAPI.setPlaceholders(player, messagesfile.getString("SocialLinksMessages.ServerLinks.twitter.name").replace("&", "§").replace("{player}", player.getName())
			.replace("<1>", "\u00bb").replace("&", "§").replace("<3>", "\u00ab").replace("&", "§")
			.replace("<2>", "\u25c0 \u25b6").replace("&", "§").replace("<4>", "\u25c9").replace("&", "§").replace("<5>", "\u2764").replace("&", "§").replace("<6>", "\u258b")
			.replace("&", "§")));
			message2.setClickEvent(new ClickEvent(net.md_5.bungee.api.chat.ClickEvent.Action.OPEN_URL, messagesfile.getString("SocialLinksMessages.ServerLinks.twitter.pagelink") ));
			message2.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(messagesfile.getString("SocialLinksMessages.ServerLinks.twitter.description").replace("&", "§")).create()));
			

			
			
			
			//start message
			
			TextComponent message3 = new TextComponent();
		    		   
			message3.setText(PlaceholderAPI.setPlaceholders(player, messagesfile.getString("SocialLinksMessages.ServerLinks.discord.name").replace("&", "§").replace("{player}", player.getName())
			.replace("<1>", "\u00bb").replace("&", "§").replace("<3>", "\u00ab").replace("&", "§")
			.replace("<2>", "\u25c0 \u25b6").replace("&", "§").replace("<4>", "\u25c9").replace("&", "§").replace("<5>", "\u2764").replace("&", "§").replace("<6>", "\u258b")
			.replace("&", "§")));
			message3.setClickEvent(new ClickEvent(net.md_5.bungee.api.chat.ClickEvent.Action.OPEN_URL, messagesfile.getString("SocialLinksMessages.ServerLinks.discord.pagelink") ));
			message3.setHoverEvent(new HoverEvent(net.md_5.bungee.api.chat.HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(messagesfile.getString("SocialLinksMessages.ServerLinks.discord.description").replace("&", "§")).create()));
			

			
			
		    // Placeholders are applied to the whole list first, then each line has '&' codes
		    // translated by Bukkit before the token replacements; the later '&' replacements only
		    // hit an '&' left untranslated, e.g. "&z" stays "&z" after translation and then
		    // becomes "§z".
		    List<String> msg = PlaceholderAPI.setPlaceholders(player, messagesfile.getStringList("SocialLinksMessages.FirstWelcomeMessage"));
		    for (String s : msg){
		    	player.sendMessage(ChatColor.translateAlternateColorCodes('&', s)
		        .replace("{player}", player.getName())
		        .replace("<1>", "\u00bb").replace("&", "§").replace("<3>", "\u00ab").replace("&", "§")
				.replace("<2>", "\u25c0 \u25b6").replace("&", "§").replace("<4>", "\u25c9").replace("&", "§").replace("<5>", "\u2764").replace("&", "§").replace("<6>", "\u258b")
				.replace("&", "§"));
		      }  
		    
		         // The four components go in one array, so they arrive as a single chat line in
		         // the order website, store, twitter, discord, between the two welcome lists.
		         player.spigot().sendMessage(new BaseComponent[] {message, message1, message2, message3});
		      
		         // Processed exactly like the first list; an empty list sends no lines.
		         List<String> msg2 = PlaceholderAPI.setPlaceholders(player, messagesfile.getStringList("SocialLinksMessages.SecondWelcomeMessage"));
		    for (String s : msg2){
		    	player.sendMessage(ChatColor.translateAlternateColorCodes('&', s)
		        .replace("{player}", player.getName())
		        .replace("<1>", "\u00bb").replace("&", "§").replace("<3>", "\u00ab").replace("&", "§")
				.replace("<2>", "\u25c0 \u25b6").replace("&", "§").replace("<4>", "\u25c9").replace("&", "§").replace("<5>", "\u2764").replace("&", "§").replace("<6>", "\u258b")
				.replace("&", "§"));
		      }  

			
		}


	
		
	}
