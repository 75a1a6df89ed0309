/*
 * Stands for the generic ANY_INT type: it carries no bounds, only a name set to ANY_INT, and
 * reports itself through isGenericAny_Int.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_Int extends AType {

	private String _name;
	
	public GenericAny_Int(){
		super();
		setTypeName("ANY_INT");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * Requires an ITypeRecogniser argument; anything else makes the cast throw ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_Int(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	
	
}
