/*
 * Base item for gene sequences. It wraps the inherited item name in a styled prefix and angle
 * brackets, and it gives subclasses one helper for adding tooltip lines marked as positive or
 * negative.
 */
package com.renraria.gene_sequence.item;

import com.renraria.moonstone.item.ms.necora.DNASequence;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SequenceBase extends DNASequence {
    public SequenceBase(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public Component getName(ItemStack pStack) {
        // copy makes a new component, so restyling it does not touch the component returned by the
        // parent.
        MutableComponent name = super.getName(pStack).copy();
        name.setStyle(Style.EMPTY.withColor(-65536));

        return Component.translatable("gene_sequence.sequence_base")
                .withStyle(Style.EMPTY.withColor(-3308225))
                .append(Component.literal("<").withStyle(ChatFormatting.DARK_RED))
                .append(name)
                .append(Component.literal(">").withStyle(ChatFormatting.DARK_RED));
    }

    public void addText(List<Component> textList, MutableComponent text, boolean up) {
        var pStyle = ChatFormatting.RED;
        var add = "gene_sequence.base.todo";
        if (!up) {
            pStyle = ChatFormatting.DARK_RED;
            add = "gene_sequence.base.todo.not";
        }
        textList.add(Component.translatable(add).withStyle(pStyle).append(text.withStyle(pStyle)));
    }
}
