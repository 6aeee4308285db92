// Stand-in for Forge's ForgeRegistries (not Forge): the item and sound registries, with the vanilla sound the mod uses.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();

	static {
		ResourceLocation equipGold = new ResourceLocation("item.armor.equip_gold");
		SOUND_EVENTS.put(equipGold, new SoundEvent(equipGold));
	}
}
