// Stand-in for the game's LivingEntity (not Minecraft): equipment slots, and the tick that posts
// LivingEquipmentChangeEvent for each slot whose item changed since the last tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;

public class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

	public LivingEntity(Level level) {
		super(level);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public void m_8119_() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack from = lastEquipment.getOrDefault(slot, ItemStack.f_41583_), to = m_6844_(slot);
			if (from.m_41720_() != to.m_41720_())
				MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, to));
			lastEquipment.put(slot, to.m_41777_());
		}
	}
}
