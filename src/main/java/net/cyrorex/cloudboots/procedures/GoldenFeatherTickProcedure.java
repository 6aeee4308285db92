/*
 * Runs once per call for an entity, letting a golden feather held in either hand slow falls by
 * clearing fall distance, spawning cloud particles and wearing the feather down. Cloud boots on
 * the feet take priority and make the call do nothing, and the main hand is checked before the off
 * hand. Per-player variables keep the last height seen (Y_player) and whether height changed since
 * then (Y_move). Each change to them is synced right after it is written. Descending at 2 or more
 * blocks per tick skips all of this and only shows a warning.
 */
package net.cyrorex.cloudboots.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.cyrorex.cloudboots.init.CloudBootsModItems;
import net.cyrorex.cloudboots.network.CloudBootsModVariables;

public class GoldenFeatherTickProcedure {

	/**
	 * The x, y, z arguments set where the particle command runs and which block below is tested,
	 * while the height comparison uses entity.getY(), so callers are expected to pass the entity's
	 * own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The empty branch is deliberate: while cloud boots are worn, neither held feather has any
		// effect.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == CloudBootsModItems.CLOUD_BOOTS.get()) {
		} else if ((entity instanceof LivingEntity _entGetArmor121 ? _entGetArmor121.getMainHandItem() : ItemStack.EMPTY).getItem() == CloudBootsModItems.GOLDEN_FEATHER.get()) {
			// Vertical speed must be above -2. For example, -1.5 continues and -2.0 falls through
			// to the warning at the end of this branch.
			if (entity.getDeltaMovement().y() > (-2)) {
				{
					// The comparison must come before Y_player is overwritten below, so Y_move
					// reflects movement since the previous call; on an entity's first call it
					// depends on the variable's starting value.
					if ((entity.getY()) != (entity.getData(CloudBootsModVariables.PLAYER_VARIABLES).Y_player)) {
						{
							CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
							_vars.Y_move = true;
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
							_vars.Y_move = false;
							_vars.syncPlayerVariables(entity);
						}
					}
					{
						// Stores this call's height for the comparison on the next call.
						CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
						_vars.Y_player = entity.getY();
						_vars.syncPlayerVariables(entity);
					}
					// The effect is skipped only when the entity is both riding something and
					// judged a spectator; a rider who is not spectating, or a spectator who is not
					// riding, still gets it.
					if (!entity.isPassenger() || !new Object() {
						// On the server the game mode comes from the server player; on the client
						// it is looked up in the connection's player list by profile id, with a
						// missing entry counting as not spectating. Any other entity counts as not
						// spectating.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer)
								return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
							else if (_ent.level().isClientSide() && _ent instanceof Player _player)
								return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
										&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR;
							return false;
						}
					}.checkGamemode(entity)) {
						// Clearing fall distance each call stops fall damage from building up
						// while the feather is held.
						entity.fallDistance = 0;
						// Particles appear only while descending faster than 0.1. For example,
						// -0.05 while hovering at a jump's peak shows none.
						if (entity.getDeltaMovement().y() < -0.1) {
							if (world instanceof ServerLevel _level) {
								// The command is issued from a silent source at permission level 4
								// placed at x, y, z. Its own check spawns the particles only when
								// the block 0.1 below that point is plain air.
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"execute if block ~ ~-0.1 ~ air run particle cloud_boots:feather_cloud ~ ~ ~ .15 0 .15 0.015 2 force");
							}
						}
						if (entity.getData(CloudBootsModVariables.PLAYER_VARIABLES).Y_move) {
							// Durability is used only during a fast descent, below -0.8, with air,
							// void air or cave air one block under the given position. For
							// example, -1.0 over open air costs 1 point, while -0.5 costs nothing.
							if ((entity.getDeltaMovement().y() < -0.8)
									&& ((world.getBlockState(BlockPos.containing(x, y + (-1), z))).getBlock() == Blocks.AIR || (world.getBlockState(BlockPos.containing(x, y + (-1), z))).getBlock() == Blocks.VOID_AIR
											|| (world.getBlockState(BlockPos.containing(x, y + (-1), z))).getBlock() == Blocks.CAVE_AIR)) {
								// Damage is applied only on a server level. The null entity and
								// empty break callback mean no break handler runs.
								if (world instanceof ServerLevel _serverLevel) {
									(entity instanceof LivingEntity _entDamageStack121 ? _entDamageStack121.getMainHandItem() : ItemStack.EMPTY).hurtAndBreak(1, _serverLevel, null, _stkprov -> {
									});
								}
								{
									CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
									// The raw damage value is read back after the hit and cached,
									// so the percentage below can be computed from it.
									_vars.cb_durability = (entity instanceof LivingEntity _entGetArmor121 ? _entGetArmor121.getMainHandItem() : ItemStack.EMPTY).getDamageValue();
									_vars.syncPlayerVariables(entity);
								}
								{
									CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
									// The percentage is built from the cached damage value on a
									// fixed scale of 100, independent of the item's real maximum
									// durability.
									_vars.cb_durability_percent = ((100 - (entity.getData(CloudBootsModVariables.PLAYER_VARIABLES).cb_durability)) / 100) * 100;
									_vars.syncPlayerVariables(entity);
								}
								// Shown in the action bar on the server side. The branch between
								// the percentage and the red label is chosen from the stack's
								// damage value read again here, not from the cached variables.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(
											Component.literal("§6" + "Golden Feather: " + (((100 - (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getDamageValue()) != 100
													? (new java.text.DecimalFormat("#").format(entity.getData(CloudBootsModVariables.PLAYER_VARIABLES).cb_durability_percent) + "%")
													: "§c" + "BROKEN"))),
											true);
							}
						}
					}
				}
			} else {
				// When falling at 2 or more, fall distance is not reset and no durability is used,
				// so the fall proceeds normally apart from this action-bar warning.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§c" + "FALLING TOO FAST!"), true);
			}
		} else if ((entity instanceof LivingEntity _entGetArmor0 ? _entGetArmor0.getOffhandItem() : ItemStack.EMPTY).getItem() == CloudBootsModItems.GOLDEN_FEATHER.get()) {
			// From here the off-hand branch repeats the main-hand logic step for step. Only the
			// stack that is damaged and read is the off-hand item.
			if (entity.getDeltaMovement().y() > (-2)) {
				{
					// Same previous-height comparison as the main-hand branch; both branches share
					// the same Y_player and Y_move variables.
					if ((entity.getY()) != (entity.getData(CloudBootsModVariables.PLAYER_VARIABLES).Y_player)) {
						{
							CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
							_vars.Y_move = true;
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
							_vars.Y_move = false;
							_vars.syncPlayerVariables(entity);
						}
					}
					{
						CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
						_vars.Y_player = entity.getY();
						_vars.syncPlayerVariables(entity);
					}
					// Same riding-and-spectator exclusion as the main-hand branch.
					if (!entity.isPassenger() || !new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer)
								return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
							else if (_ent.level().isClientSide() && _ent instanceof Player _player)
								return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
										&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR;
							return false;
						}
					}.checkGamemode(entity)) {
						entity.fallDistance = 0;
						if (entity.getDeltaMovement().y() < -0.1) {
							if (world instanceof ServerLevel _level) {
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"execute if block ~ ~-0.1 ~ air run particle cloud_boots:feather_cloud ~ ~ ~ .15 0 .15 0.015 2 force");
							}
						}
						if (entity.getData(CloudBootsModVariables.PLAYER_VARIABLES).Y_move) {
							if ((entity.getDeltaMovement().y() < -0.8)
									&& ((world.getBlockState(BlockPos.containing(x, y + (-1), z))).getBlock() == Blocks.AIR || (world.getBlockState(BlockPos.containing(x, y + (-1), z))).getBlock() == Blocks.VOID_AIR
											|| (world.getBlockState(BlockPos.containing(x, y + (-1), z))).getBlock() == Blocks.CAVE_AIR)) {
								// Wears the off-hand feather by 1 on the server, and only after
								// the height, speed and air-below checks have passed.
								if (world instanceof ServerLevel _serverLevel) {
									(entity instanceof LivingEntity _entDamageStack0 ? _entDamageStack0.getOffhandItem() : ItemStack.EMPTY).hurtAndBreak(1, _serverLevel, null, _stkprov -> {
									});
								}
								{
									CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
									// Caches the off-hand stack's damage value after the hit.
									_vars.cb_durability = (entity instanceof LivingEntity _entGetArmor0 ? _entGetArmor0.getOffhandItem() : ItemStack.EMPTY).getDamageValue();
									_vars.syncPlayerVariables(entity);
								}
								{
									CloudBootsModVariables.PlayerVariables _vars = entity.getData(CloudBootsModVariables.PLAYER_VARIABLES);
									_vars.cb_durability_percent = ((100 - (entity.getData(CloudBootsModVariables.PLAYER_VARIABLES).cb_durability)) / 100) * 100;
									_vars.syncPlayerVariables(entity);
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(
											Component.literal("§6" + "Golden Feather: " + (((100 - (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY).getDamageValue()) != 100
													? (new java.text.DecimalFormat("#").format(entity.getData(CloudBootsModVariables.PLAYER_VARIABLES).cb_durability_percent) + "%")
													: "§c" + "BROKEN"))),
											true);
							}
						}
					}
				}
			} else {
				// Same fast-fall warning as the main-hand branch, again leaving fall distance
				// untouched.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("§c" + "FALLING TOO FAST!"), true);
			}
		}
	}
}
