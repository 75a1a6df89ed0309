/*
 * Abstract TextNode subtype that adds nothing beyond a no-argument constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PLocationPrefix extends TextNode {
	public PLocationPrefix() {
		// Constructor
	}
}
