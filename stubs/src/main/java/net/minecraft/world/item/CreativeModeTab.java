// Stand-in for the game's CreativeModeTab (not Minecraft).
package net.minecraft.world.item;

public class CreativeModeTab {
	public static final CreativeModeTab f_40757_ = new CreativeModeTab();
}
