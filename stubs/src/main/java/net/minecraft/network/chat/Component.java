// Stand-in for the game's Component (not Minecraft): text shown to a player.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}
