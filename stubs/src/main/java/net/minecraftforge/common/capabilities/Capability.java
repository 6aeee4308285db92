// Stand-in for Forge's Capability (not Forge): the key that providers answer to.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
	Capability() {
	}
}
