package com.dravera.pas.iec1131.gui.editor.csh;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.AbstractTypeConvFunction;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;

import java.util.HashMap;
import java.util.Map;

/** The <code>CSHUtil</code> utility class is used to provide shared
 * code used in the different language editors for context-sensitive
 * help, such as help key resolution or handling code segments that
 * the different editors have in common.
 */
public class CSHUtil {
	
	private final static String TRUNC_TYPE_NAME = "TRUNC";
	
	/**
	 * Maps editor class name to a section (VAR, CODE, TYPE, GLOBAL).
	 */
	private static final Map<String, EditorSections> EDITOR_SECTION_EQUIVALENT_MAP;
		
	
	static {
        // Initialize the mapping

		EDITOR_SECTION_EQUIVALENT_MAP = new HashMap<String, EditorSections>();
		// Editor class names missing from this map resolve to null.
		EDITOR_SECTION_EQUIVALENT_MAP.put(EditorClassNames.VAR_EDITOR,
				EditorSections.VAR_SECTION);
		EDITOR_SECTION_EQUIVALENT_MAP.put(EditorClassNames.ST_EDITOR,
				EditorSections.CODE_SECTION);
		EDITOR_SECTION_EQUIVALENT_MAP.put(EditorClassNames.IL_EDITOR,
				EditorSections.CODE_SECTION);
		EDITOR_SECTION_EQUIVALENT_MAP.put(EditorClassNames.LD_EDITOR,
				EditorSections.CODE_SECTION);
		EDITOR_SECTION_EQUIVALENT_MAP.put(EditorClassNames.TYPE_EDITOR,
				EditorSections.TYPE_SECTION);
		EDITOR_SECTION_EQUIVALENT_MAP.put(EditorClassNames.GLOBAL_EDITOR,
				EditorSections.GLOBAL_SECTION);
	}
	
	/**
	 * Returns the equivalent editor section (VAR, CODE, GLOBAL, TYPE) for the
	 * specified editor class.
	 * 
	 * @param editorClassname the classname of the editor to get the editor section from
	 * @return the corresponding editor section for the editor, or null if none is mapped.
	 */
	public static EditorSections getEditorSectionEquivalent(String editorClassname) {
		return EDITOR_SECTION_EQUIVALENT_MAP.get(editorClassname);
	}
	
	/**
	 * Returns a context-sensitive help key for the specified type (its name) and will
     * resolve the key for the correct library.
     * <p>
     * If the type is not found in the libraries, no key will be assigned for the context-
     * sensitive help.
	 * 
	 * @param libMgr the library manager of the project
	 * @param typeName the name of the type
	 * @return the context-sensitive help key or null if it is invalid.
	 */
	public static String getLibraryTypeKey(LibraryManager libMgr, String typeName) {
		// Non-library names never get a key, even if they would count as type conversions.
		if (isLibraryType(libMgr, typeName)) {
			return handleTypeConversionName(libMgr, typeName);
		}
		
		return null;
	}

	/**
     * Helper method to resolve any type conversion function names correctly. If the input type name
     * is a type conversion function, X_TO_Y will be returned; otherwise
     * the original name is returned.
	 * <p>
	 * Replace any type conversion function names by its abstract superclass (X_TO_Y), but exclude TRUNC since it is a
	 * real type.
	 * 
	 * @param typeName the name of the type to check for type conversion.
     * @return if the input name is a type conversion function, X_TO_Y will be 
	 *   returned; otherwise the original name is returned.
	 */
	static String handleTypeConversionName(LibraryManager libMgr, String typeName) {
		// Every name in the TYPE_CONVERSION category collapses to the single X_TO_Y key, so all
		// conversions share one help entry.
		if (isTypeConversionExcludingTrunc(libMgr, typeName)) {
			// Type conversion functions
			return AbstractTypeConvFunction.X_TO_Y.getName();
		}
		return typeName;
	}
	
	/**
	 * Returns true if the specified type is located in a library.
	 */
	static boolean isLibraryType(LibraryManager libMgr, IType type) {
		// A null type is treated as not in a library.
		if (type != null && isLibraryType(libMgr, type.getTypeName())) {
			return true;
		}

		return false;
	}
	
	/**
	 * Returns true if the specified type is located in a library.
	 */
	static boolean isLibraryType(LibraryManager libMgr, String typeName) {
		// A null name returns false without consulting libMgr; any other name needs a non-null
		// libMgr.
		if (typeName != null
				&& libMgr.isPOUInExternalLibraryByName(typeName)) {
			return true;
		}

		return false;
	}
	
	/**
	 * Returns true if the specified type is a type conversion function, but not TRUNC, which is
	 * a real type.
	 */
	private static boolean isTypeConversionExcludingTrunc(LibraryManager libMgr, String name) {
		// Note: that we exclude the TRUNC function as this is not a type conversion function.
		if (!TRUNC_TYPE_NAME.equals(name)) {
			// TRUNC is excluded before the category lookup, so it keeps its own key whatever
			// category the library gives it.
			Category c = libMgr.getCategoryForFunction(name);
			if (c == Category.TYPE_CONVERSION) {
				return true;
			}
		}
		return false;
	}
}
