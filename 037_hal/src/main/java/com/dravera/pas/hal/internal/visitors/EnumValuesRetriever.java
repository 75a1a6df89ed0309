package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

import java.util.LinkedList;

/**
 * Collects the {@link PEnumeratedValue} from the defined enumeration type.
 */
public class EnumValuesRetriever extends TypeRecogniserAdapter{

	/**
	 * The enumerated list
	 */
	LinkedList<PEnumeratedValue> values = new LinkedList<PEnumeratedValue>();
	
	/**
	 * Fetches the enumerated list
	 * 
	 * @return LinkedList<PEnumeratedValue>
	 */
	public LinkedList<PEnumeratedValue> getValues(){
		return values;
	}

	@Override
	public void isAEnumeratedType(AEnumeratedType node) {
		super.isAEnumeratedType(node);
		// Values are appended, not replaced, so reusing one instance on several enumerated types
		// concatenates their values.
		values.addAll(node.getEnumValues());
	}
}
