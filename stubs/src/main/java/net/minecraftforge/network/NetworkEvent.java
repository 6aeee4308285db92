// Stand-in for Forge's NetworkEvent (not Forge): the context a message handler gets; work runs at once on the one thread.
package net.minecraftforge.network;

public class NetworkEvent {
	public static class Context {
		public void enqueueWork(Runnable runnable) {
			runnable.run();
		}

		// The loopback waits for no reply, so nothing reads this.
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
