/*
 * Stands for the generic ANY_NUM type, holding only a name set to ANY_NUM and reporting itself
 * through isGenericAny_Num.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_Num extends AType {

	private String _name;
	
	public GenericAny_Num(){
		super();
		setTypeName("ANY_NUM");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * The recogniser must implement ITypeRecogniser, or the cast throws ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny_Num(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

}
