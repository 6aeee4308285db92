// Stand-in for Forge's Event (not Forge): dispatch is handed on to the served net.neoforged bus.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
}
