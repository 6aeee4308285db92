// Stand-in for the game's TooltipFlag (not Minecraft).
package net.minecraft.world.item;

public interface TooltipFlag {
}
