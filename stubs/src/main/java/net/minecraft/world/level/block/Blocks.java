// Stand-in for the game's Blocks (not Minecraft): the three airs and stone.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block();
	public static final Block f_50069_ = new Block();
	public static final Block f_50626_ = new Block();
	public static final Block f_50627_ = new Block();
}
