// Stand-in for the game's Vec3 (not Minecraft).
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
	public double m_7098_() {
		return y;
	}
}
