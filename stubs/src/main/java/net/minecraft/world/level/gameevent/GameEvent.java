// Stand-in for Minecraft's GameEvent (Mojang and SRG names): something that happened in the world
// that listeners such as sculk sensors could hear; the stand-in world has no listeners.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent ENTITY_DAMAGE = new GameEvent("entity_damage");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
