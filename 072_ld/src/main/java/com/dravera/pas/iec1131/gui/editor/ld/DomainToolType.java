package com.dravera.pas.iec1131.gui.editor.ld;

/**
 * The kind of tool active in the ladder editor's edit domain.
 */
public enum DomainToolType {
	/** the selection (and panning) tool */
	DEFAULT_SELECTION,
	/** a palette tool that creates an element */
	ELEMENT_CREATION,
	/** any other tool (connection, marquee) */
	OTHER
}
