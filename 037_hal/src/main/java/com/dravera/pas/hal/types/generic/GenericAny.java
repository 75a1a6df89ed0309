/*
 * Stands for the generic ANY type, which carries no bounds or node references, only a name set to
 * ANY, and reports itself through isGenericAny.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny extends AType  {

	
	private String _name;
	
	public GenericAny(){
		super();
		setTypeName("ANY");
	}

	@Override
	public String getTypeName() {
		return _name;
	}

	/**
	 * Throws ClassCastException if the recogniser does not implement ITypeRecogniser.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isGenericAny(this);
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}
	
}
