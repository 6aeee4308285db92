// Stand-in for the game's EquipmentSlot (not Minecraft): the armor slots, by index.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	FEET, LEGS, CHEST, HEAD;

	public int m_20749_() {
		return ordinal();
	}
}
