// Stand-in for the game's CommandSource (not Minecraft).
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
