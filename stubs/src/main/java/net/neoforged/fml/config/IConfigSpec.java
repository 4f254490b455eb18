// Stand-in for NeoForge's IConfigSpec: the type of a config that a mod registers.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
