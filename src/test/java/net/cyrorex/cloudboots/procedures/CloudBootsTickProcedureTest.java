/*
 * Drives the cloud boots' armor tick on stub server objects and checks what it leaves behind. That
 * covers recorded commands, action-bar messages, boot damage, the f_19789_ field and the variables
 * copied to the client player. Items are registered once, and each test gets a fresh server and
 * level. Helpers build a player wearing boots with a chosen damage, vertical motion and sprint
 * state. The rules under test are sprint speed falling in steps with wear, and wear only for some
 * blocks below together with fast enough downward motion. When the level is not a server level,
 * nothing is sent.
 */
package net.cyrorex.cloudboots.procedures;

import static net.cyrorex.cloudboots.network.CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;

import net.cyrorex.cloudboots.CloudBootsMod;
import net.cyrorex.cloudboots.init.CloudBootsModItems;
import net.cyrorex.cloudboots.network.CloudBootsModVariables.PlayerVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class CloudBootsTickProcedureTest {
	/**
	 * Expected as the first command of each server tick. Its execute guard spawns the particle
	 * only when the block just below the feet is air.
	 */
	private static final String PARTICLE = "execute if block ~ ~-0.1 ~ air run particle minecraft:cloud ~ ~ ~ .1 0 .1 0.008 1 force";
	/**
	 * The tests append the expected value: 0.120 for a sprinter on fresh boots, 0.1 for a walker.
	 */
	private static final String SPEED = "attribute @p minecraft:generic.movement_speed base set ";

	private MinecraftServer server;
	private ServerLevel level;

	@BeforeAll
	static void load() {
		new CloudBootsMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		// The sync handler writes into this client player's variables, so it has to exist before
		// any tick runs.
		Minecraft.getInstance().player = new Player(new Level(true));
	}

	@BeforeEach
	void newLevel() {
		server = new MinecraftServer();
		// A new server per test starts with an empty recorded-command list, so commands() holds
		// only this test's commands.
		level = new ServerLevel(server);
	}

	private ServerPlayer wearing(int damage, double motionY, boolean sprinting) {
		ServerPlayer player = new ServerPlayer(level);
		ItemStack boots = new ItemStack(CloudBootsModItems.CLOUD_BOOTS.get());
		// The damage is set on the same stack object that the tick later reads back from the feet
		// slot.
		boots.m_41721_(damage);
		player.m_8061_(EquipmentSlot.FEET, boots);
		player.m_6034_(1.5, 64.0, -2.5);
		player.m_20256_(new Vec3(0.0, motionY, 0.0));
		player.m_6858_(sprinting);
		// f_19789_ starts at 5.0 so the test can see the tick reset it to 0.
		player.f_19789_ = 5.0F;
		return player;
	}

	private static void tick(Level level, Player player) {
		CloudBootsModItems.CLOUD_BOOTS.get().onArmorTick(player.m_6844_(EquipmentSlot.FEET), level, player);
	}

	private static PlayerVariables variables(Player player) {
		// Gives null rather than throwing when the player has no such capability.
		return player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private List<String> commands() {
		// Keeps only the command text, in the order the server recorded it.
		return server.m_129892_().performed.stream().map(Map.Entry::getValue).toList();
	}

	@Test
	void tickSpawnsCloudsSparesFallDamageAndSetsSpeed() {
		ServerPlayer sprinter = wearing(0, 0.0, true);
		tick(level, sprinter);

		assertEquals(0.0F, sprinter.f_19789_);
		// On fresh boots a sprinter gets the base 0.1 plus 20%, written 0.120, and cloud_boots
		// becomes true.
		assertEquals(List.of(PARTICLE, SPEED + "0.120"), commands());
		CommandSourceStack source = server.m_129892_().performed.get(0).getKey();
		assertEquals(new Vec3(1.5, 64.0, -2.5), source.worldPosition());
		// Commands are expected to run from the player's position with permission level 4.
		assertEquals(4, source.permissionLevel());
		assertTrue(variables(sprinter).cloud_boots);

		// Calling newLevel() again clears the recorded commands before the walking case.
		newLevel();
		ServerPlayer walker = wearing(0, 0.0, false);
		tick(level, walker);

		assertEquals(List.of(PARTICLE, SPEED + "0.1"), commands());
		assertEquals(false, variables(walker).cloud_boots);
	}

	@Test
	void takingTheBootsOffPutsTheBaseSpeedBack() {
		ServerPlayer player = wearing(0, 0.0, true);
		// The first m_8119_ posts the equip change, which must add no command. After the feet slot
		// is emptied, the second m_8119_ posts the removal, which must set the speed back to 0.1.
		player.m_8119_();
		tick(level, player);
		player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
		player.m_8119_();

		assertEquals(List.of(PARTICLE, SPEED + "0.120", SPEED + "0.1"), commands());
	}

	@ParameterizedTest
	@CsvSource({ "104, 0.120", "105, 0.115", "208, 0.115", "209, 0.110", "312, 0.110", "313, 0.105" })
	void sprintSpeedFallsWithWear(int damage, String speed) {
		tick(level, wearing(damage, -1.5, true));

		// Index 1 skips the particle command that comes first.
		assertEquals(SPEED + speed, commands().get(1));
	}

	@Test
	void fastFallWearsTheBootsUntilTheyBreak() {
		// Damage 103 plus one point of wear gives 104, so the action bar shows (416 - 104) / 416 =
		// 75%.
		ServerPlayer player = wearing(103, -1.5, false);
		tick(level, player);

		assertEquals(104, player.m_6844_(EquipmentSlot.FEET).m_41773_());
		assertEquals(104.0, variables(player).cb_durability);
		assertEquals(75.0, variables(player).cb_durability_percent);
		assertEquals(Map.entry("§eBoots durability: 75%", true), message(player));

		// Damage 415 is one below the maximum of 416, so one more point breaks the boots. The
		// stack must then read as empty with damage 0, and the message must say BROKEN.
		ServerPlayer last = wearing(415, -1.5, false);
		tick(level, last);
		ItemStack broken = last.m_6844_(EquipmentSlot.FEET);

		assertTrue(broken.m_41619_());
		assertEquals(0, broken.m_41773_());
		assertEquals(Map.entry("§eBoots durability: §cBROKEN", true), message(last));
	}

	private static Map.Entry<String, Boolean> message(Player player) {
		// Takes the latest message together with whether it went to the action bar.
		Map.Entry<Component, Boolean> shown = player.messages.get(player.messages.size() - 1);
		return Map.entry(shown.getKey().getString(), shown.getValue());
	}

	static Stream<Arguments> groundBelow() {
		// With motion -1.5, each of the first three blocks must add one point of wear and one
		// message, and the fourth block must add neither. With motion -1.0 the first block must
		// add neither as well.
		return Stream.of(Arguments.of(Blocks.f_50016_, -1.5, 1), Arguments.of(Blocks.f_50626_, -1.5, 1), Arguments.of(Blocks.f_50627_, -1.5, 1),
				Arguments.of(Blocks.f_50069_, -1.5, 0), Arguments.of(Blocks.f_50016_, -1.0, 0));
	}

	@ParameterizedTest
	@MethodSource("groundBelow")
	void onlyFastFallsOverAirWear(Block below, double motionY, int wear) {
		// The player stands at y 64, so this places the block directly under the feet.
		level.m_46597_(new BlockPos(1.5, 63.0, -2.5), below.m_49966_());
		ServerPlayer player = wearing(10, motionY, false);
		tick(level, player);

		assertEquals(10 + wear, player.m_6844_(EquipmentSlot.FEET).m_41773_());
		assertEquals(wear, player.messages.size());
	}

	@Test
	void levelThatIsNotAServerLevelGetsNoCommandOrMessage() {
		Level client = new Level(true);
		ServerPlayer player = wearing(10, -1.5, true);
		// The player's f_19853_ is switched to the client level as well, so neither argument of
		// the tick reaches a server level.
		player.f_19853_ = client;
		tick(client, player);

		assertEquals(List.of(), commands());
		assertEquals(List.of(), player.messages);
	}

	@Test
	void clientGetsTheVariablesAfterEachWrite() {
		// Damage 103 with a fast fall gives the same 104 and 75% as the wear test. Here they are
		// read from the client player, which shows that the sync message reached it.
		ServerPlayer player = wearing(103, -1.5, true);
		tick(level, player);
		PlayerVariables client = variables(Minecraft.getInstance().player);

		assertEquals(true, client.cloud_boots);
		assertEquals(104.0, client.cb_durability);
		assertEquals(75.0, client.cb_durability_percent);
	}
}
