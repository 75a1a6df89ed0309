/*
 * Stands for the generic ANY_ELEMENTARY type: it holds only a replaceable name, initially
 * ANY_ELEMENTARY, and reports itself through the recogniser's isGenericAny_Elementary.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_Elementary extends AType {

	private String _name;
	
	public GenericAny_Elementary(){
		super();
		setTypeName("ANY_ELEMENTARY");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * The cast throws ClassCastException when the recogniser is not an ITypeRecogniser.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_Elementary(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	
}
