/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
