/*
 * Stores three boot values for each player as a Forge capability and mirrors them to that player's
 * client. attachCapabilities gives every Player a lazily created PlayerVariables. Server code
 * changes its fields and then calls syncPlayerVariables, which sends a PlayerVariablesSyncMessage.
 * That message is encoded by buffer, decoded by the byte-buffer constructor and applied on the
 * client by handler. The client only receives whole copies, so it keeps the last synced values
 * until the next sync.
 */
package net.cyrorex.cloudboots.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.cyrorex.cloudboots.CloudBootsMod;

public class CloudBootsModVariables {
	/**
	 * Providers below compare against this single instance by reference, so lookups must use this
	 * exact field.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Gives every player its own variables.
	 */
	public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof Player) {
			// LazyOptional.of defers construction: the PlayerVariables is made on first lookup and
			// the same object is returned by later lookups for this player.
			LazyOptional<PlayerVariables> instance = LazyOptional.of(PlayerVariables::new);
			event.addCapability(new ResourceLocation("cloud_boots", "player_variables"), new ICapabilityProvider() {
				public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
					// Other capabilities get an empty optional, which leaves them to other
					// providers on the entity. The side argument is ignored, so every side sees
					// the same instance.
					return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
				}
			});
		}
	}

	public static class PlayerVariables {
		public boolean cloud_boots = false;
		/**
		 * The tick tests expect damage 104 of a maximum 416 to give cb_durability 104.0 and
		 * cb_durability_percent 75.0, that is (416 - 104) / 416 = 75%.
		 */
		public double cb_durability = 0;
		public double cb_durability_percent = 0;

		/**
		 * Sends these values to the player's own client.
		 */
		public void syncPlayerVariables(Entity entity) {
			// For any entity that is not a ServerPlayer nothing is sent, so a call from client
			// code has no effect.
			if (entity instanceof ServerPlayer serverPlayer)
				CloudBootsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Reads in the same order that buffer writes: the boolean, then the two doubles. Changing
		 * one side alone would mix up the values.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.cloud_boots = buffer.readBoolean();
			this.data.cb_durability = buffer.readDouble();
			this.data.cb_durability_percent = buffer.readDouble();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.cloud_boots);
			buffer.writeDouble(message.data.cb_durability);
			buffer.writeDouble(message.data.cb_durability_percent);
		}

		/**
		 * Runs on the client: copies the values into the client player's variables.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The copy is queued to run on the client's main thread rather than the network
			// thread. It overwrites every field.
			context.enqueueWork(() -> Minecraft.getInstance().player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.cloud_boots = message.data.cloud_boots;
				variables.cb_durability = message.data.cb_durability;
				variables.cb_durability_percent = message.data.cb_durability_percent;
			}));
			// The packet is marked handled at once, before the queued copy has run.
			context.setPacketHandled(true);
		}
	}
}
