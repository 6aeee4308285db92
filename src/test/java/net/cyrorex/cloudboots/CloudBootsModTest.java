/*
 * Checks that constructing the mod and posting an item registry event on the mod bus registers the
 * golden feather and the cloud boots under the cloud_boots namespace. It also checks that a new
 * Player carries the player-variables capability.
 */
package net.cyrorex.cloudboots;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.cyrorex.cloudboots.init.CloudBootsModItems;
import net.cyrorex.cloudboots.item.CloudItem;
import net.cyrorex.cloudboots.item.GoldenFeatherItem;
import net.cyrorex.cloudboots.network.CloudBootsModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class CloudBootsModTest {
	@Test
	void hostLoadsTheModItemsAndPlayerVariables() {
		// Before the mod is constructed and the register event is posted, reading this registry
		// object is expected to throw NullPointerException.
		assertThrows(NullPointerException.class, CloudBootsModItems.GOLDEN_FEATHER::get);

		new CloudBootsMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));

		assertInstanceOf(GoldenFeatherItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("cloud_boots:golden_feather")));
		assertInstanceOf(CloudItem.Boots.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("cloud_boots:cloud_boots")));
		// The Player constructor posts the attach event, so the listener added by the
		// CloudBootsMod constructor must have given it the capability.
		assertTrue(new Player(new Level(false)).getCapability(CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}
}
