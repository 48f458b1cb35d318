// Stand-in for Minecraft's World: a side and a game time.
package net.minecraft;

public class class_1937 {
	public final boolean field_9236;
	public long time;
	public class_1937(boolean isClient) { field_9236 = isClient; }
	public long method_8510() { return time; }
	public void method_43128(class_1657 except, double x, double y, double z, String sound, String category, float volume, float pitch) { System.out.println("sound " + sound); }
}
