/*
 * Carries the kind of a derived data type, array or struct, together with its elements keyed by
 * name.
 */
package com.dravera.pas.iec1131.dataservices.multitransfer;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;

import java.util.Map;

public class MultiVarDDTTransferObject extends MultTransferObject {
	public enum DDTType {
		ARRAY, STRUCT
	}
	
	private final DDTType type;
	private final Map<String, IITNode> elements;
	
	public MultiVarDDTTransferObject(DDTType type ,Map<String, IITNode> contents) {
		this.type= type;
		// The map is stored as given, so later changes made by the caller show through
		// getDDTContents.
		this.elements = contents;
	}

	public DDTType getType() {
		return type;
	}

	public Map<String, IITNode> getDDTContents() {
		return elements;
	}
}
