// Stand-in for NeoForge's IExtensionPoint: the type of what a mod hands the loader.
package net.neoforged.fml;

public interface IExtensionPoint {
}
