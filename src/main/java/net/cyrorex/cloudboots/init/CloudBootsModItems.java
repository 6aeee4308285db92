/*
 * Registers two items under the "cloud_boots" namespace through one Forge deferred register. Each
 * supplier builds its item only when Forge fires item registration, and the register must be
 * attached to the mod event bus for that to happen.
 */
package net.cyrorex.cloudboots.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.cyrorex.cloudboots.item.CloudItem;
import net.cyrorex.cloudboots.item.GoldenFeatherItem;

public class CloudBootsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cloud_boots");
	/**
	 * The cloud armor material's repair ingredient calls get() on this entry, so that call only
	 * succeeds after registration has run.
	 */
	public static final RegistryObject<Item> GOLDEN_FEATHER = REGISTRY.register("golden_feather", () -> new GoldenFeatherItem());
	public static final RegistryObject<Item> CLOUD_BOOTS = REGISTRY.register("cloud_boots", () -> new CloudItem.Boots());

}
