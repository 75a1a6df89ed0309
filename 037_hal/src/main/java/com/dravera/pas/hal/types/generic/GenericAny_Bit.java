/*
 * Stands for the generic ANY_BIT type: it holds only a replaceable name, initially ANY_BIT, and
 * identifies itself to recognisers through isGenericAny_Bit.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_Bit extends AType {

	private String _name;
	
	public GenericAny_Bit(){
		super();
		setTypeName("ANY_BIT");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * The cast requires an ITypeRecogniser, otherwise ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_Bit(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	
	
}
