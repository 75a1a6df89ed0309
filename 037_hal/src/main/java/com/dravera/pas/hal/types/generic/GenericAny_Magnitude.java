/*
 * Stands for the generic ANY_MAGNITUDE type: it keeps only a replaceable name, initially
 * ANY_MAGNITUDE, and identifies itself through isGenericAny_Magnitude.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_Magnitude extends AType {

	private String _name;
	
	public GenericAny_Magnitude(){
		super();
		setTypeName("ANY_MAGNITUDE");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * Throws ClassCastException unless the recogniser also implements ITypeRecogniser.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_Magnitude(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	
}
