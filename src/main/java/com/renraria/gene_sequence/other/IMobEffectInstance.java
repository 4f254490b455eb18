/*
 * Declares one method through which callers assign an integer time value.
 */
package com.renraria.gene_sequence.other;

public interface IMobEffectInstance {
    void moonstoneGeneSequence$setTime(int time);
}
