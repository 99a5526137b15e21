// Stand-in for Minecraft's ProfilerFiller: the profiler a level reports its work to; the stand-in
// profiles nothing.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
