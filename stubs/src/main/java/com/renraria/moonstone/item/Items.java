// Stand-in for the host mod's Items: the host items that the sequences name.
package com.renraria.moonstone.item;

import net.minecraft.world.item.Item;

public class Items {
    public static final Item ambush = new Item(new Item.Properties());
    public static final Item atpoverdose = new Item(new Item.Properties());
    public static final Item autolytic = new Item(new Item.Properties());
    public static final Item fermentation = new Item(new Item.Properties());
    public static final Item putrefactive = new Item(new Item.Properties());
    public static final Item regenerative = new Item(new Item.Properties());
    public static final Item spliced_activation = new Item(new Item.Properties());
    public static final Item calcareous = new Item(new Item.Properties());
    public static final Item frontal_lobe = new Item(new Item.Properties());
    public static final Item high_energy = new Item(new Item.Properties());
    public static final Item surge = new Item(new Item.Properties());
    public static final Item WarmApproachable = new Item(new Item.Properties());
    public static final Item OceanAffinity = new Item(new Item.Properties());
    public static final Item EarthAffinity = new Item(new Item.Properties());
}
