package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;

/**
 * Finds the smallest bit type that fits a constant, or only BOOL, from the internal library.
 */
public class AnyBitTypeFinder {
	private final LibraryManager _libMgr;

	public AnyBitTypeFinder(LibraryManager libMgr) {
		_libMgr = libMgr;
	}

	/**
	 * Resolves a type to a node. This type is the smallest one possible, looking
	 * first at bool then byte, word, dword and lword in that order.
	 * 
	 * @param literal the constant to type
	 * @return whether a type was set
	 */
	public boolean setSmallestBitTypeForLiteral(PConstant literal) {
		boolean typeSet = false;
		// One setter is shared by all candidates. The loop stops as soon as it reports a type, so
		// a value that fits BYTE is never widened to WORD.
		ConstantContextTypeSetter typeSetter = new ConstantContextTypeSetter(literal, _libMgr);
		ArrayList<String> typeNames = new ArrayList<String>();
		typeNames.add("BOOL");
		typeNames.add("BYTE");
		typeNames.add("WORD");
		typeNames.add("DWORD");
		typeNames.add("LWORD");
		// The list order decides the result: the first type that fits wins.
		for (String typeName : typeNames) {
			_libMgr.getTypeFromInternalLibraryByName(typeName).recogniseType(typeSetter);
			if (typeSetter.isTypeSet()) {
				typeSet = true;
				break;
			}
		}
		return typeSet;
	}

	/**
	 * Resolves the BOOL type to a node if its value fits.
	 * 
	 * @param literal the constant to type
	 * @return whether a type was set
	 */
	public boolean setBoolTypeForLiteral(PConstant literal) {
		boolean typeSet = false;
		ConstantContextTypeSetter typeSetter = new ConstantContextTypeSetter(literal, _libMgr);
		String typeName = "BOOL";
		// Only BOOL is tried. The result is false if the value does not fit it, and no wider type
		// is attempted.
		_libMgr.getTypeFromInternalLibraryByName(typeName).recogniseType(typeSetter);
		if (typeSetter.isTypeSet()) {
			typeSet = true;
		}
		return typeSet;
	}

}
