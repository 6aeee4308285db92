// Stand-in for the game's CommandSourceStack (not Minecraft): who runs a command, and from where.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName,
		Component displayName, MinecraftServer server, Entity entity) {
	// The stand-in runs no command, so there is no output to suppress.
	public CommandSourceStack m_81324_() {
		return this;
	}
}
