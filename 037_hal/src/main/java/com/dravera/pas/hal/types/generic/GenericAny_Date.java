/*
 * Stands for the generic ANY_DATE type: it carries just a name, initially ANY_DATE, and identifies
 * itself to recognisers through isGenericAny_Date.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_Date extends AType {
	
	private String _name;
	
	public GenericAny_Date(){
		super();
		setTypeName("ANY_DATE");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * Throws ClassCastException unless the recogniser implements ITypeRecogniser.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_Date(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	
	
}
