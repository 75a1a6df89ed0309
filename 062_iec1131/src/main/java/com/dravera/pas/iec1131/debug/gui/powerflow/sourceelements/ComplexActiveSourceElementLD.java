/*
 * Marks an LD element of complex data that behaves exactly like its parent, except that toString
 * adds a "Complex: " prefix.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Active LD source element of complex data.
 * 
 */
public class ComplexActiveSourceElementLD extends ActiveSourceElementLD {

	public ComplexActiveSourceElementLD(TextNode node) {
		super(node);
	}

	@Override
	public String toString() {
		return "Complex: " + super.toString();
	}
}
