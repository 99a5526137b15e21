// Stand-in for NeoForge's Event: something posted on an event bus.
package net.neoforged.bus.api;

public abstract class Event {
}
