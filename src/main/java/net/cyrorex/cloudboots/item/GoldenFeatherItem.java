package net.cyrorex.cloudboots.item;

import net.minecraft.world.item.Item;

/**
 * The Golden Feather, the material that repairs Cloud Boots.
 */
public class GoldenFeatherItem extends Item {
	public GoldenFeatherItem() {
		super(new Item.Properties());
	}
}
