/*
 * Runs once per armor tick for the boots' wearer. It clears a field on the entity, spawns cloud
 * particles through a server command, and records a flag in the player-variables capability. It
 * also sets the wearer's base movement speed from the boots' damage in four steps. When the
 * entity's velocity check and the block below match, it updates the boots' stack, stores the
 * damage and the remaining percentage in the capability, and shows the percentage to the player.
 * onEquipmentChange covers the one case the tick cannot reach: resetting speed after the boots
 * leave the feet slot.
 */
package net.cyrorex.cloudboots.procedures;

import java.text.DecimalFormat;
import java.util.Random;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.cyrorex.cloudboots.init.CloudBootsModItems;
import net.cyrorex.cloudboots.network.CloudBootsModVariables;

public class CloudBootsTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) {
            return;
        }

        // This is set before any side check, so it runs on both client and server every tick.
        entity.f_19789_ = 0.0F;
        
        // Commands only run on a ServerLevel; on the client the particle step is skipped. The
        // source has permission level 4 and sits at the wearer's coordinates, so the relative ~
        // positions resolve around the wearer.
        if (world instanceof ServerLevel level)
            level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "",
                    new TextComponent(""), level.m_142572_(), null).m_81324_(),
                    "execute if block ~ ~-0.1 ~ air run particle minecraft:cloud ~ ~ ~ .1 0 .1 0.008 1 force");
        
        if (entity.m_20142_()) {
            {
                // If the entity has no such capability, ifPresent does nothing and no sync is
                // sent; each field change is followed by its own sync.
                entity.getCapability(CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.cloud_boots = true;
                            capability.syncPlayerVariables(entity);
                        });
            }
            
            // A non-living entity falls back to the empty stack, so damage reads as the empty
            // stack's damage.
            double damage = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_();
            
            // The thresholds are quarters of 416 (312, 208, 104). As the damage grows, the base
            // speed falls from 0.120, which is 0.1 plus 20%, down to 0.105.
            if (damage > 312) {
                // Because the source sits at the wearer, @p picks the nearest player there,
                // normally the wearer. For example, damage 250 fails the 312 test, passes the 208
                // test, and sets the base speed to 0.110.
                if (world instanceof ServerLevel level)
                    level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "",
                            new TextComponent(""), level.m_142572_(), null).m_81324_(),
                            "attribute @p minecraft:generic.movement_speed base set 0.105");
            } else if (damage > 208) {
                if (world instanceof ServerLevel level)
                    level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "",
                            new TextComponent(""), level.m_142572_(), null).m_81324_(),
                            "attribute @p minecraft:generic.movement_speed base set 0.110");
            } else if (damage > 104) {
                if (world instanceof ServerLevel level)
                    level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "",
                            new TextComponent(""), level.m_142572_(), null).m_81324_(),
                            "attribute @p minecraft:generic.movement_speed base set 0.115");
            } else if (damage <= 104) {
                if (world instanceof ServerLevel level)
                    level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "",
                            new TextComponent(""), level.m_142572_(), null).m_81324_(),
                            "attribute @p minecraft:generic.movement_speed base set 0.120");
            }
        } else {
            {
                // Outside the first branch the flag is cleared and the base speed goes back to 0.1
                // on every tick.
                entity.getCapability(CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.cloud_boots = false;
                            capability.syncPlayerVariables(entity);
                        });
            }
            if (world instanceof ServerLevel level)
                level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, level, 4, "",
                        new TextComponent(""), level.m_142572_(), null).m_81324_(),
                        "attribute @p minecraft:generic.movement_speed base set 0.1");
        }
        
        // The position y - 1 is checked against three listed blocks, and the velocity must be
        // below -1.1; both must hold before anything in this block runs.
        if (entity.m_20184_().m_7098_() < -1.1 && (world.m_8055_(new BlockPos(x, y - 1, z)).m_60734_() == Blocks.f_50016_
                || world.m_8055_(new BlockPos(x, y - 1, z)).m_60734_() == Blocks.f_50626_
                || world.m_8055_(new BlockPos(x, y - 1, z)).m_60734_() == Blocks.f_50627_)) {
            ItemStack stack = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
            
            // The follow-up calls run only when this call returns true; the Random is created
            // fresh on each call.
            if (stack.m_41629_(1, new Random(), null)) {
                stack.m_41774_(1);
                stack.m_41721_(0);
            }
            
            // The feet slot is read again rather than reusing stack, so the value reflects
            // whatever the calls above left in the slot.
            double damage = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_();
            {
                entity.getCapability(CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.cb_durability = damage;
                            capability.syncPlayerVariables(entity);
                        });
            }
            
            // cb_durability is read back from the capability, falling back to a new
            // PlayerVariables if the capability is absent. The arithmetic is in double, so damage
            // 104 gives (416 - 104) / 416 * 100 = 75.0 with no integer truncation.
            double durabilityPercent = (416 - entity
                    .getCapability(CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CloudBootsModVariables.PlayerVariables()).cb_durability) / 416 * 100;
            {
                entity.getCapability(CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.cb_durability_percent = durabilityPercent;
                            capability.syncPlayerVariables(entity);
                        });
            }
            
            // a broken pair leaves an empty slot, whose damage reads as 0
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(new TextComponent("§eBoots durability: " + (416 - (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
                        .m_41773_() != 416 ? new DecimalFormat("#").format(entity
                                .getCapability(CloudBootsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CloudBootsModVariables.PlayerVariables()).cb_durability_percent) + "%" : "§cBROKEN")), true);
        }
    }

    /**
     * Taking the boots off, or breaking them, stops the armor tick before it can put the base
     * speed back, so a player's feet slot that stops holding Cloud Boots puts it back to 0.1 here.
     */
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // The method can only run when something calls it with the event, and it reads everything
        // it needs from that event.
        Entity entity = event.getEntityLiving();
        // All five conditions must hold. Swapping one pair of Cloud Boots for another leaves the
        // speed alone, and on non-player entities or client levels nothing runs.
        if (event.getSlot() == EquipmentSlot.FEET && event.getFrom().m_41720_() == CloudBootsModItems.CLOUD_BOOTS.get()
                && event.getTo().m_41720_() != CloudBootsModItems.CLOUD_BOOTS.get() && entity instanceof Player && entity.f_19853_ instanceof ServerLevel level)
            level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, level, 4, "",
                    new TextComponent(""), level.m_142572_(), null).m_81324_(),
                    "attribute @p minecraft:generic.movement_speed base set 0.1");
    }
}
