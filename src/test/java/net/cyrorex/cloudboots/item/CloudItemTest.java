/*
 * Checks the registered cloud boots: the armor slot, the maximum damage, the material values, the
 * creative tab, the tooltip lines and the armor texture path. Registration runs once in
 * @BeforeAll, and every test reads the same boots item.
 */
package net.cyrorex.cloudboots.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.cyrorex.cloudboots.CloudBootsMod;
import net.cyrorex.cloudboots.init.CloudBootsModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class CloudItemTest {
	private static ArmorItem boots;

	@BeforeAll
	static void load() {
		new CloudBootsMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		// The cast fails, and so does every test in the class, unless the registered boots item is
		// an ArmorItem.
		boots = (ArmorItem) CloudBootsModItems.CLOUD_BOOTS.get();
	}

	@Test
	void material() {
		ArmorMaterial material = boots.m_40401_();
		SoundEvent equipGold = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:item.armor.equip_gold"));

		assertEquals(EquipmentSlot.FEET, boots.m_40402_());
		// The stub ArmorItem takes its maximum damage from the material's m_7366_ for its slot, so
		// 416 also checks that material value for FEET.
		assertEquals(416, boots.m_41462_());
		assertEquals(2, material.m_7365_(EquipmentSlot.FEET));
		assertEquals(12, material.m_6646_());
		assertNotNull(equipGold);
		assertSame(equipGold, material.m_7344_());
		// The m_6230_ ingredient must accept a golden feather stack and reject a stack of the
		// boots themselves.
		assertTrue(material.m_6230_().test(new ItemStack(CloudBootsModItems.GOLDEN_FEATHER.get())));
		assertFalse(material.m_6230_().test(new ItemStack(boots)));
		assertEquals("cloud", material.m_6082_());
		assertEquals(1.5F, material.m_6651_());
		assertEquals(0.0F, material.m_6649_());
		assertSame(CreativeModeTab.f_40757_, boots.m_41471_());
	}

	@Test
	void tooltip() {
		List<Component> tooltip = new ArrayList<>();
		// The level and flag are passed as null, so the tooltip code must not need them. The
		// expected lines keep their section-sign colour codes.
		boots.m_7373_(new ItemStack(boots), null, tooltip, null);

		assertEquals(List.of("§7Attributes:", "§9+20% Speed", "§9+4 Blocks Jump", "§9No Fall Damage", "§8(decreases with durability)"),
				tooltip.stream().map(Component::getString).toList());
	}

	@Test
	void armorTextureShips() {
		String texture = boots.getArmorTexture(new ItemStack(boots), null, EquipmentSlot.FEET, null);
		ResourceLocation location = new ResourceLocation(texture);

		assertEquals("cloud_boots:textures/models/armor/cloud_boots__layer_1.png", texture);
		// Rebuilds a classpath path from the texture id, here
		// /assets/cloud_boots/textures/models/armor/cloud_boots__layer_1.png, and requires that
		// file to be packaged as a resource.
		assertNotNull(getClass().getResource("/assets/" + location.namespace() + "/" + location.path()));
	}
}
