/*
 * Marker annotation with no elements; without @Retention it keeps Java's default CLASS retention.
 */
package com.renraria.gene_sequence.config;

public @interface DNAConfigPlugin {
}
