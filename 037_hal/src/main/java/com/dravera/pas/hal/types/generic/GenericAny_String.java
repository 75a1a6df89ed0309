/*
 * Stands for the generic ANY_STRING type: it holds only a replaceable name, initially ANY_STRING,
 * and reports itself through isGenericAny_String.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_String extends AType {

	private String _name;
	
	public GenericAny_String(){
		super();
		setTypeName("ANY_STRING");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * Requires the recogniser to implement ITypeRecogniser; otherwise the cast throws
	 * ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_String(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	
	
}
