// The game's part, played by the stand-in host (not Minecraft): loads the mod, puts a sprinting or walking player
// wearing Cloud Boots in a server level and calls the boots' onArmorTick and the player's tick, printing what came back.
// Arguments: <boots' damage> <vertical speed> <sprint|walk> <ticks>
package example;

import java.util.ArrayList;
import java.util.List;

import net.cyrorex.cloudboots.CloudBootsMod;
import net.cyrorex.cloudboots.init.CloudBootsModItems;
import net.cyrorex.cloudboots.network.CloudBootsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class CloudBootsExample {
	public static void main(String[] args) {
		new CloudBootsMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		System.out.println("registered: " + ForgeRegistries.ITEMS.keySet());

		Item boots = CloudBootsModItems.CLOUD_BOOTS.get();
		List<Component> tooltip = new ArrayList<>();
		boots.m_7373_(new ItemStack(boots), null, tooltip, null);
		tooltip.forEach(line -> System.out.println("tooltip: " + line.getString()));
		System.out.println("armor texture: " + boots.getArmorTexture(new ItemStack(boots), null, EquipmentSlot.FEET, null));

		MinecraftServer server = new MinecraftServer();
		ServerLevel level = new ServerLevel(server);
		ServerPlayer player = new ServerPlayer(level);
		Minecraft.getInstance().player = new Player(new Level(true));
		ItemStack stack = new ItemStack(boots);
		stack.m_41721_(Integer.parseInt(args[0]));
		player.m_8061_(EquipmentSlot.FEET, stack);
		player.m_20256_(new Vec3(0.0, Double.parseDouble(args[1]), 0.0));
		player.m_6858_(args[2].equals("sprint"));
		for (int tick = 1; tick <= Integer.parseInt(args[3]) && !stack.m_41619_(); tick++) {
			int commands = server.m_129892_().performed.size(), messages = player.messages.size();
			boots.onArmorTick(stack, level, player);
			player.m_8119_();
			System.out.println("tick " + tick + ":");
			server.m_129892_().performed.subList(commands, server.m_129892_().performed.size()).forEach(c -> System.out.println("  command: " + c.getValue()));
			player.messages.subList(messages, player.messages.size()).forEach(m -> System.out.println("  action bar: " + m.getKey().getString()));
			CloudBootsModVariables.PlayerVariables client = Minecraft.getInstance().player.getCapability(CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
			System.out.println("  boots damage: " + stack.m_41773_() + (stack.m_41619_() ? " (broken)" : "") + "; client: cloud_boots=" + client.cloud_boots
					+ " cb_durability=" + client.cb_durability + " cb_durability_percent=" + client.cb_durability_percent);
		}
	}
}
