/*
 * Defines the cloud armor items, each built on an anonymous armor material that is created per
 * instance and holds fixed per-slot tables. Boots pins the slot to FEET and adds tooltip lines and
 * a fixed texture. Its armor tick hands the world and the wearer's coordinates to
 * CloudBootsTickProcedure, which keeps the per-tick behaviour outside the item class.
 */
package net.cyrorex.cloudboots.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.cyrorex.cloudboots.init.CloudBootsModItems;
import net.cyrorex.cloudboots.procedures.CloudBootsTickProcedure;

public abstract class CloudItem extends ArmorItem {
	public CloudItem(EquipmentSlot slot, Item.Properties properties) {
		super(new ArmorMaterial() {
			// The value is scaled by 32 below, so index 0 yields 13 * 32 = 416, the
			// full-durability figure that CloudBootsTickProcedure divides by.
			private final int[] maxdamage = new int[]{13, 15, 16, 11};

			public int m_7366_(EquipmentSlot slot) {
        		return this.maxdamage[slot.m_20749_()] * 32;
			}

			// Only index 0 carries a non-zero value (2); every other index returns 0.
			private final int[] damageReduceAmount = new int[]{2, 0, 0, 0};

			public int m_7365_(EquipmentSlot slot) {
				return this.damageReduceAmount[slot.m_20749_()];
			}

			public int m_6646_() {
				return 12;
			}

			public SoundEvent m_7344_() {
				// The resource location has no namespace, so it resolves in the minecraft
				// namespace.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_gold"));
			}

			public Ingredient m_6230_() {
				// The feather is looked up when this method is called, not when the material is
				// built, so the material can be created before the registry entry is filled.
				return Ingredient.m_43927_(new ItemStack(CloudBootsModItems.GOLDEN_FEATHER.get()));
			}

			public String m_6082_() {
				return "cloud";
			}

			public float m_6651_() {
				return 1.5F;
			}

			public float m_6649_() {
				return 0.0F;
			}
		}, slot, properties);
	}

	public static class Boots extends CloudItem {
		public Boots() {
			// The creative tab is set here, so every Boots instance shares the same properties.
			super(EquipmentSlot.FEET, new Properties().m_41491_(CreativeModeTab.f_40757_));
		}

		/**
		 * The parent's lines are added first, so these lines always follow them; the § prefixes
		 * are Minecraft formatting codes that colour each line.
		 */
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			super.m_7373_(itemstack, world, list, flag);
			list.add(new TextComponent("§7Attributes:"));
			list.add(new TextComponent("§9+20% Speed"));
			list.add(new TextComponent("§9+4 Blocks Jump"));
			list.add(new TextComponent("§9No Fall Damage"));
			list.add(new TextComponent("§8(decreases with durability)"));
		}

		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// The same path is returned whatever the stack, entity, slot or layer type is.
			return "cloud_boots:textures/models/armor/cloud_boots__layer_1.png";
		}

		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			// The player's three coordinate getters become x, y and z, which the procedure uses as
			// the position for its commands and block checks.
			CloudBootsTickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}
	}

}
