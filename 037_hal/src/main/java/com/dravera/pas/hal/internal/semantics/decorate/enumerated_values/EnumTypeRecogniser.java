/*
 * Recognises enumerated types through the adapter base and runs one shared collector over each
 * type node. getEnumValues therefore returns the upper-cased value names gathered from every
 * enumerated type seen so far by this instance.
 */
package com.dravera.pas.hal.internal.semantics.decorate.enumerated_values;

import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * TypeRecogniser that collects the enum values of the enumerated types it recognises.
 */
public class EnumTypeRecogniser extends TypeRecogniserAdapter {

	private final EnumValueDeclCollector _enumValueCollector = new EnumValueDeclCollector();

	@Override
	public void isAEnumeratedType(AEnumeratedType node) {
		super.isAEnumeratedType(node);

		node.apply(_enumValueCollector);
	}
	
	public HashMap<String, ArrayList<PEnumeratedValue>> getEnumValues() {
		return _enumValueCollector.getEnumValueDeclarations();	
	}
}
