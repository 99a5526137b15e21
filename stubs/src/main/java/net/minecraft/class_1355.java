// Stand-in for Minecraft's GoalSelector under its intermediary name: a mob's goals by priority
// (lower runs first). Each tick it stops the running goals that may not go on, starts the goals
// that can be used unless a running goal of higher priority holds one of their flags (a running
// goal of lower priority that may be interrupted gives way), then ticks the running goals.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        // Kept sorted by priority here; Minecraft tries goals in the order they were added.
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void tick() {
        for (final var entry : goals) {
            if (entry.running && !entry.goal.method_6266()) {
                entry.running = false;
                entry.goal.method_6270();
            }
        }
        for (final var entry : goals) {
            if (entry.running || !canReplaceAll(entry) || !entry.goal.method_6264()) continue;
            for (final var other : goals) {
                if (other != entry && other.running && shareFlag(entry, other)) {
                    other.running = false;
                    other.goal.method_6270();
                }
            }
            entry.running = true;
            entry.goal.method_6269();
        }
        for (final var entry : goals)
            if (entry.running) entry.goal.method_6268();
    }

    private boolean canReplaceAll(Entry entry) {
        for (final var other : goals)
            if (other != entry && other.running && shareFlag(entry, other)
                    && (other.priority <= entry.priority || !other.goal.method_6267())) return false;
        return true;
    }

    private static boolean shareFlag(Entry a, Entry b) {
        for (final var flag : a.goal.method_6271())
            if (b.goal.method_6271().contains(flag)) return true;
        return false;
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
