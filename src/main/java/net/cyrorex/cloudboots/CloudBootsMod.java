/*
 * Sets up the mod when the mod loader constructs this class. It binds the item registry to the mod
 * event bus and adds two Forge bus listeners: one attaches per-player variables, the other reacts
 * to equipment changes. It also registers the one packet type that copies those variables to a
 * client. Every server-side sync sends through PACKET_HANDLER, so the message is registered here.
 */
package net.cyrorex.cloudboots;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.cyrorex.cloudboots.init.CloudBootsModItems;
import net.cyrorex.cloudboots.network.CloudBootsModVariables;
import net.cyrorex.cloudboots.procedures.CloudBootsTickProcedure;

@Mod("cloud_boots")
public class CloudBootsMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Each side reports "1" and accepts only an exact match, so a client and server with different
	 * strings here will not talk on this channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("cloud_boots", "cloud_boots"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public CloudBootsMod() {
		CloudBootsModItems.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, CloudBootsModVariables::attachCapabilities);
		MinecraftForge.EVENT_BUS.addListener(CloudBootsTickProcedure::onEquipmentChange);
		// Discriminator 0 is the only id used on this channel. The encoder, the decoding
		// constructor and the handler must agree on field order.
		PACKET_HANDLER.registerMessage(0, CloudBootsModVariables.PlayerVariablesSyncMessage.class, CloudBootsModVariables.PlayerVariablesSyncMessage::buffer,
				CloudBootsModVariables.PlayerVariablesSyncMessage::new, CloudBootsModVariables.PlayerVariablesSyncMessage::handler);
	}
}
