/*
 * Stands for the generic ANY_REAL type: it carries only a name, initially ANY_REAL, and identifies
 * itself through the recogniser's isGenericAny_Real.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_Real extends AType {

	private String _name;
	
	public GenericAny_Real(){
		super();
		setTypeName("ANY_REAL");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * The cast fails with ClassCastException when the recogniser is not an ITypeRecogniser.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_Real(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

}
