// Stand-in for the game's TextComponent (not Minecraft).
package net.minecraft.network.chat;

public record TextComponent(String text) implements Component {
	public String getString() {
		return text;
	}
}
