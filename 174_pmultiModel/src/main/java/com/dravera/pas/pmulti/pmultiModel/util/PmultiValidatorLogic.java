package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class provides the allowed data-types for the Interfaces of Blocks.
 *
 */
public class PmultiValidatorLogic {
	
	// Distinguishes input and output interfaces.
	protected enum IOCategory {
		/**
		 * The literal is part of every ALLOWED_TYPES key. Lookups and registrations both go
		 * through getMapKey, so a changed literal stays consistent.
		 */
		INPUT("Input"),
		OUTPUT("Output");
		
		// the literal, used in the map key
		String literal;
		
		IOCategory(String literal) {
			this.literal = literal;
		}
		
		String getLiteral(){
			return literal;
		}
	};

	// Defines the allowed data-types for Connection points of Block
	private static final List<String> ALLOWED_CBTYPE_COP_INPUTS = new ArrayList<String>();
	static {
		ALLOWED_CBTYPE_COP_INPUTS.add("BOOL");
		ALLOWED_CBTYPE_COP_INPUTS.add("BYTE");
		ALLOWED_CBTYPE_COP_INPUTS.add("DATE");
		ALLOWED_CBTYPE_COP_INPUTS.add("DATE_AND_TIME");
		ALLOWED_CBTYPE_COP_INPUTS.add("DINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("DT");
		ALLOWED_CBTYPE_COP_INPUTS.add("DWORD");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_I_ABS_SSI");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_I_AI");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_I_DI");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_I_FCU");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_I_INC");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_I_PVM_MEASUREMENT");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_O_DO");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_O_FCU");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_O_INC");
		ALLOWED_CBTYPE_COP_INPUTS.add("FS_O_PVM");
		ALLOWED_CBTYPE_COP_INPUTS.add("INT");
		ALLOWED_CBTYPE_COP_INPUTS.add("LREAL");
		ALLOWED_CBTYPE_COP_INPUTS.add("REAL");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEBOOL");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEBYTE");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEDINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEDWORD");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFESINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEUDINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEUINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEUSINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("SAFEWORD");
		ALLOWED_CBTYPE_COP_INPUTS.add("SINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_I_ABS_SSI");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_I_AI");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_I_DI");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_I_INC");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_I_SER");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_I_THERMO");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_O_AO");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_O_DO");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_O_INC");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_O_INC_24V");
		ALLOWED_CBTYPE_COP_INPUTS.add("ST_O_SER");
		ALLOWED_CBTYPE_COP_INPUTS.add("TIME");
		ALLOWED_CBTYPE_COP_INPUTS.add("TIME_OF_DAY");
		ALLOWED_CBTYPE_COP_INPUTS.add("TOD");
		ALLOWED_CBTYPE_COP_INPUTS.add("UDINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("UINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("USINT");
		ALLOWED_CBTYPE_COP_INPUTS.add("WORD");
	}
	
	// Defines the allowed data-types for inputs of Hardware points of Blocks.
	private static final List<String> ALLOWED_CBTYPE_PIP_INPUTS = new ArrayList<String>(ALLOWED_CBTYPE_COP_INPUTS);
	
	// Defines the allowed data-types for inputs of Parameter points of Blocks.
	private static final List<String> ALLOWED_CBTYPE_PAP_INPUTS = new ArrayList<String>(ALLOWED_CBTYPE_COP_INPUTS);
	
	// Defines the allowed data-types for outputs of Connection points of Blocks.
	private static final List<String> ALLOWED_CBTYPE_COP_OUTPUTS = new ArrayList<String>(ALLOWED_CBTYPE_COP_INPUTS);
	
	// Defines the allowed data-types for outputs of Hardware Points of Blocks.
	private static final List<String> ALLOWED_CBTYPE_PIP_OUTPUTS = new ArrayList<String>(ALLOWED_CBTYPE_COP_INPUTS);
	
	// Defines the allowed data-types for outputs of Parameter points of Blocks.
	private static final List<String> ALLOWED_CBTYPE_PAP_OUTPUTS = new ArrayList<String>();

	// Map stores list of allowed data-types for different interfaces of CBTYPE.
	private static final Map<String, List<String>> ALLOWED_TYPES;
	
	static {
		// Only COMPOUND_BLOCK keys are registered. Any other type category finds no entry, so
		// isDatatypeValid accepts every data type for it.
		ALLOWED_TYPES = new HashMap<String, List<String>>();
		
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.CONNECTION_POINTS, IOCategory.INPUT, Safetytype.STANDARD), ALLOWED_CBTYPE_COP_INPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.CONNECTION_POINTS, IOCategory.OUTPUT, Safetytype.STANDARD), ALLOWED_CBTYPE_COP_OUTPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.HARDWARE_POINTS, IOCategory.INPUT, Safetytype.STANDARD), ALLOWED_CBTYPE_PIP_INPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.HARDWARE_POINTS, IOCategory.OUTPUT, Safetytype.STANDARD), ALLOWED_CBTYPE_PIP_OUTPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.PARAMETERS, IOCategory.INPUT, Safetytype.STANDARD), ALLOWED_CBTYPE_PAP_INPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.PARAMETERS, IOCategory.OUTPUT, Safetytype.STANDARD), ALLOWED_CBTYPE_PAP_OUTPUTS);
		// The SAFE keys reuse the same list instances as the STANDARD keys. Changing one list
		// changes the rules for both safety types.
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.CONNECTION_POINTS, IOCategory.INPUT, Safetytype.SAFE), ALLOWED_CBTYPE_COP_INPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.CONNECTION_POINTS, IOCategory.OUTPUT, Safetytype.SAFE), ALLOWED_CBTYPE_COP_OUTPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.HARDWARE_POINTS, IOCategory.INPUT, Safetytype.SAFE), ALLOWED_CBTYPE_PIP_INPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.HARDWARE_POINTS, IOCategory.OUTPUT, Safetytype.SAFE), ALLOWED_CBTYPE_PIP_OUTPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.PARAMETERS, IOCategory.INPUT, Safetytype.SAFE), ALLOWED_CBTYPE_PAP_INPUTS);
		ALLOWED_TYPES.put(getMapKey(TypeCategory.COMPOUND_BLOCK, InterfaceCategory.PARAMETERS, IOCategory.OUTPUT, Safetytype.SAFE), ALLOWED_CBTYPE_PAP_OUTPUTS);
	}
	
	// Defines the list of safe datatypes.
	private static final List<String> CBTYPES_SAFE_TYPES = new ArrayList<String>();
	static {
		CBTYPES_SAFE_TYPES.add("FS_O_DO"); // FS_Elementary data types
		CBTYPES_SAFE_TYPES.add("FS_I_DI");
		CBTYPES_SAFE_TYPES.add("FS_I_AI");
		CBTYPES_SAFE_TYPES.add("FS_I_FCU");
		CBTYPES_SAFE_TYPES.add("FS_I_PVM_MEASUREMENT"); 
		CBTYPES_SAFE_TYPES.add("FS_O_PVM");
		CBTYPES_SAFE_TYPES.add("FS_O_FCU");
		CBTYPES_SAFE_TYPES.add("SAFEBOOL"); // ST_Elementary data types
		CBTYPES_SAFE_TYPES.add("SAFEBYTE");
		CBTYPES_SAFE_TYPES.add("SAFEINT");
		CBTYPES_SAFE_TYPES.add("SAFESINT");
		CBTYPES_SAFE_TYPES.add("SAFEDINT");
		CBTYPES_SAFE_TYPES.add("SAFEUSINT");
		CBTYPES_SAFE_TYPES.add("SAFEUINT");
		CBTYPES_SAFE_TYPES.add("SAFEUDINT");
		CBTYPES_SAFE_TYPES.add("SAFEWORD");
		CBTYPES_SAFE_TYPES.add("SAFEDWORD");
		CBTYPES_SAFE_TYPES.add("SAFETIME");
		CBTYPES_SAFE_TYPES.add("SAFEDATE");
		CBTYPES_SAFE_TYPES.add("SAFEDATE_AND_TIME");
		CBTYPES_SAFE_TYPES.add("SAFETIME_OF_DAY");
		CBTYPES_SAFE_TYPES.add("ANY_SAFE"); // ST_generic data types
		CBTYPES_SAFE_TYPES.add("ANY_SAFEINT");
		CBTYPES_SAFE_TYPES.add("ANY_SAFEELEMENTARY");
		CBTYPES_SAFE_TYPES.add("ANY_SAFEBIT");
		CBTYPES_SAFE_TYPES.add("ANY_SAFEREAL");
		CBTYPES_SAFE_TYPES.add("ANY_SAFENUM");
	}
	
	
	/**
	 * Validates whether the data-type is allowed for this type category or not.
	 * @param dataType - Current data-type of the BlockInterface.
	 * @param typeCategory - The type category for this interface.
	 * @param interfaceCategory - Interface category for this interface.
	 * @param ioCategory - Input/Output category for this interface.
	 * @param safetyType - Safety type category for this interface.
	 * @return True - if the datatype is valid or no restriction is defined, false - if the datatype is invalid.
	 */
	protected static boolean isDatatypeValid(AIfaceDataType dataType, TypeCategory typeCategory, InterfaceCategory interfaceCategory, IOCategory ioCategory,
			Safetytype safetyType) {
		// A null list means no rule is defined for this combination, so the data type is accepted.
		List<String> allowedTypes = getAllowedTypes(typeCategory, interfaceCategory, ioCategory, safetyType);
		if (allowedTypes == null) {
			return true;
		}
		// The match is exact and case-sensitive on the string form of the data type.
		return allowedTypes.contains(DatatypeUtilities.getStringForDatatype(dataType));
	}
	
	/**
	 * Provides the allowed data-types for the provided interface category and type category.
	 * @param typeCategory - the type category
	 * @param interfaceCategory - interface category
	 * @param ioCategory - IO category i.e. Input/Output
	 * @param safetyType - Safe/NonSafe
	 * @return a list of allowed types for the provided interface category, or null if none is defined.
	 * 
	 */
	
	private static List<String> getAllowedTypes(final TypeCategory typeCategory, final InterfaceCategory interfaceCategory, final IOCategory ioCategory, final Safetytype safetyType) {
		// The key is built exactly as at registration. A null category throws a
		// NullPointerException inside getMapKey.
		List<String> allowedTypes = ALLOWED_TYPES.get(getMapKey(typeCategory, interfaceCategory, ioCategory, safetyType));
		return allowedTypes;
	}
	
	/**
	 * Provides a unique key for the provided type categories,
	 * @param typeCategory -  the type category
	 * @param interfaceCategory - interface category
	 * @param ioCategory - IO category i.e. Input/Output
	 * @param safetyType - Safe/NonSafe
	 * @return String -  A map key for provided type categories
	 */
	private static String getMapKey(final TypeCategory typeCategory, final InterfaceCategory interfaceCategory, final IOCategory ioCategory,
			Safetytype safetyType) {
		// Produces a key such as "<type>:<interface>:Input:<safety>", using each category's
		// literal with ':' between them.
		return typeCategory.getLiteral() + ":" + interfaceCategory.getLiteral() + ":" + ioCategory.getLiteral() + ":" + safetyType.getLiteral();
	}
}
