// Stand-in for the game's Player (not Minecraft): keeps the messages shown to it, each with whether it went to the action bar.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public final List<Map.Entry<Component, Boolean>> messages = new ArrayList<>();

	public Player(Level level) {
		super(level);
	}

	public void m_5661_(Component component, boolean actionBar) {
		messages.add(Map.entry(component, actionBar));
	}
}
