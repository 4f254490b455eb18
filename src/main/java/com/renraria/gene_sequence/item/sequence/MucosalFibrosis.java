/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.renraria.gene_sequence.item.sequence;

public class MucosalFibrosis {
}
