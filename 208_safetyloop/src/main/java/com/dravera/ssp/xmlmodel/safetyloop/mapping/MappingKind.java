package com.dravera.ssp.xmlmodel.safetyloop.mapping;

/**
 * Helper class for defining the two different classes of mapping thinkable.
 *
 */
enum MappingKind {
	/**
	 * Keys of the map built by buildMappings, one for each mapping list.
	 */
	cons,
	prod
}
