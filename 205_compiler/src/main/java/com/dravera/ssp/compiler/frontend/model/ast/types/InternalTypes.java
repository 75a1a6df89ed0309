/*
 * Builds a case-insensitive table of the elementary built-in types plus the accumulator type,
 * keyed by upper-cased name, once when the class loads.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.Collection;
import java.util.HashMap;

/**
 * Collection of builtin-types as defined by iec-61131-3 Table 10
 */
public final class InternalTypes {
	
	
	
	private static HashMap<String, IType> typesByName = new HashMap<String, IType>();
	
	
	
	static {
		
		// Create convenience lookup list
		for (TypeEnumeration typeQual : TypeEnumeration.values()) {
			// Only qualifiers with an elementary type class are instantiated, and a null from the
			// factory is skipped.
			if ( (typeQual._typeClass != null) && (typeQual._typeClass.isAnyElementary()) ) {
				IType type = TypeFactory.createElementaryType(typeQual);
				if (type != null)
					typesByName.put(type.getTypeName().toUpperCase(), type);
			}
		}
		
		// create internal accumulator type
		IType accu = new IntegralType(TypeEnumeration.ACCUMULATOR);
		// Put last, so it replaces any elementary type of the same name.
		typesByName.put(accu.getTypeName().toUpperCase(), accu);
		
		
		
	}
	
	
	
	public static IType lookupType(String typeName) {
		// Returns null for unknown names.
		return typesByName.get(typeName.toUpperCase());
	}
	
	
	
	public static Collection<IType> getAllTypes() {
		return typesByName.values();
	}
	
	
	
}
