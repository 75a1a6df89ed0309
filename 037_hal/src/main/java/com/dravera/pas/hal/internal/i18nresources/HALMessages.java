/*
 * Provides localized message text in two ways: as public static String fields that the Eclipse NLS
 * base class fills in once when the class is initialized, and through a ResourceBundle read from
 * the same base name for lookups by key, existence checks and reverse lookups from text to key.
 * Class initialization runs in textual order, so the bundle is loaded first and the static block
 * then fills the fields. After that, callers read the fields directly or call the static lookup
 * methods, which all read the one cached bundle and never modify it.
 */
package com.dravera.pas.hal.internal.i18nresources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS lets initializeMessages find the message fields by reflection on this class; the
 * class has only static members.
 */
public class HALMessages extends NLS {

	/**
	 * Base name used by both loading paths: ResourceBundle.getBundle resolves it to a bundle for
	 * the default locale, falling back through parent bundles, and the static block passes the
	 * same name to NLS, so the fields and the lookup methods are read from the same set of
	 * properties files.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.hal.internal.i18nresources.HAL_resources"; //$NON-NLS-1$

	/**
	 * Loaded during class initialization, before the static block runs; if no bundle with this
	 * base name exists, getBundle throws MissingResourceException and class initialization fails
	 * with ExceptionInInitializerError, so neither the fields nor the methods become usable.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * NLS.initializeMessages gives each of these fields the text whose properties key equals the
	 * field name, so renaming a field means renaming its key, and adding a message means adding
	 * both. The fields must stay non-final, because they are assigned by reflection. They must
	 * also have no initializers, since any initializer placed textually after the static block
	 * would run later and replace the loaded text.
	 */
	public static String MSG_VAR_NOT_DEFINED;
	public static String MSG_VAR_NOT_DEFINED_FB;
	public static String MSG_VAR_NOT_DEFINED_FB_STL;
	public static String MSG_VAR_NOT_DEFINED_FB_LD;
	public static String MSG_VAR_DECL_DUPLICATED;
	public static String MSG_VAR_DECL_DUPLICATED_GLOBALS;
	public static String MSG_VAR_EXTERN_NO_GLOBAL_DECL;
	public static String MSG_VAR_NO_QUALIFIER;
	public static String MSG_VAR_FORMAL_INPUT_PARAM_NOT_DECL;
	public static String MSG_VAR_FORMAL_OUTPUT_PARAM_NOT_DECL;
	public static String MSG_VAR_FB_IN_FUNCTION;
	public static String MSG_VAR_PROG_INSTANTIATED;
	public static String MSG_VAR_FB_CANNOT_BE_CONSTANT;
	public static String MSG_VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU;
	public static String MSG_VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU;
	public static String MSG_VAR_EDGE_NOT_ALLOWED_IN_FUNCTION;
	public static String MSG_VAR_EXTERN_GLOBAL_CONST_CONFLICT;
	public static String MSG_VAR_EXTENSION_VAR_USED_NOT_DECL;
	public static String MSG_VAR_EXTENSION_REF_DUPLICATED;
	public static String MSG_VAR_EXTENSION_SAFE_STANDARD;
	public static String MSG_VAR_FB_IN_WRONG_VAR_1A;
	public static String MSG_VAR_POU_IN_WRONG_VAR;
	public static String MSG_VAR_LOCATED_POU;
	public static String MSG_VAR_POU_IN_WRONG_FUNCTION_VAR;
	public static String MSG_VAR_FB_IN_WRONG_GLOBAL_VAR;
	public static String MSG_VAR_LOCATED_IN_FUNCTION_SYNTAX;
	public static String MSG_VAR_EXTENSION_IN_FUNCTION_SYNTAX;
	public static String MSG_VAR_VALID_ON_LOCATED_OUTPUT;
	public static String MSG_VAR_UNSUPPORTED_VAR_EXTENSION;
	public static String MSG_VAR_INPUT_FB_INIT;
	public static String MSG_VAR_RP_NOT_ALLOWED_IN_FUNCTION;
	public static String MSG_VAR_GENERIC_TYPE_USED;

	public static String MSG_VAR_DECL_NOTUSED;
	public static String MSG_VAR_FUNC_NO_INPUT_VAR;
	public static String MSG_VAR_EXTENSION_DECL_NOT_USED;
	public static String MSG_VAR_EXTENSION_REPEATED;

	public static String MSG_VAR_DECL_NOTUSED_GLOBAL;
	public static String MSG_TYPE_DECL_DUPLICATED;
	public static String MSG_TYPE_DECLARED_NOT_USED;
	public static String MSG_TYPE_FUNC_DECLARED_NOT_USED;
	public static String MSG_TYPE_STRUCT_ELEM_UNDECLARED;
	public static String MSG_TYPE_ENUM_VAL_UNDECLARED;
	public static String MSG_TYPE_ENUM_VAL_NOT_USED;
	public static String MSG_TYPE_EXTERN_GLOBAL_CONFLICT;
	public static String MSG_TYPE_FUNC_DECL_DUPLICATED;
	public static String MSG_TYPE_STRUCT_ELEM_NOT_USED;
	public static String MSG_TYPE_STRUCT_ELEM_DUPLICATED;
	public static String MSG_TYPE_STRUCT_ELEM_MAX_NUMBER_EXCEEDED;
	public static String MSG_TYPE_FUNC_DECL_CONFLICT;
	public static String MSG_TYPE_FUNC_DECL_CONFLICT2;
	public static String MSG_TYPE_RESERVED_TYPE_USED;
	public static String MSG_TYPE_GENERIC_TYPE_USED;
	public static String MSG_TYPE_AND_VAR_DEFAULT_OUT_OF_RANGE;
	public static String MSG_TYPE_AND_VAR_UNRESOLVED_TYPE;
	public static String MSG_TYPE_AND_VAR_REPEATED_ENUM_VALUE;
	public static String MSG_TYPE_AND_VAR_INIT_TYPE_MISMATCH;
	public static String MSG_TYPE_AND_VAR_INIT_TYPE_MISMATCH_WARNING;
	public static String MSG_TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_ARRAY;
	public static String MSG_TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_STRUCT;
	public static String MSG_TYPE_AND_VAR_VARNAME_INCLUDED_IN_ENUM_LIST;
	public static String MSG_TYPE_AND_VAR_ARRAY_INIT_FORMAT_MISMATCH;
	public static String MSG_TYPE_AND_VAR_INVALID_DIM;
	public static String MSG_TYPE_AND_VAR_INVALID_DIM_LOWER;
	public static String MSG_TYPE_AND_VAR_INVALID_DIM_UPPER;
	public static String MSG_TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS;
	public static String MSG_TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS_NOT_ENOUGH;
	public static String MSG_TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH;
	public static String MSG_TYPE_AND_VAR_ENUM_VALUE_DUPLICATED;
	public static String MSG_TYPE_AND_VAR_ARRAY_START_ZERO_1A;
	public static String MSG_TYPE_AND_VAR_ARRAY_REPEAT_LT_ONE;
	public static String MSG_TYPE_AND_VAR_INIT_DUPLICATED_STRUCT;
	public static String MSG_TYPE_AND_VAR_INIT_DUPLICATED_VARIABLE;
	public static String MSG_TYPE_AND_VAR_INVALID_ENUM_INIT;
	public static String MSG_TYPE_AND_VAR_MAX_ARRAY_SUBSCRIPT;	
	public static String MSG_STATEMENT_INPUT_WRITTEN_TO;
	public static String MSG_STATEMENT_EXIT_OUT_OF_LOOP;
	public static String MSG_STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN;
	public static String MSG_STATEMENT_FUNCTION_NOT_DECLARED;
	public static String MSG_STATEMENT_DIV_BY_ZERO;
	public static String MSG_STATEMENT_MOD_BY_ZERO;
	public static String MSG_STATEMENT_CONSTANT_VAR_WRITTEN_TO;
	public static String MSG_STATEMENT_PARAMETER_MISMATCH;
	public static String MSG_STATEMENT_PARAMETER_MISMATCH_WARNING;
	public static String MSG_STATEMENT_SUBRANGE_PARAM_OUT_OF_RANGE;
	public static String MSG_STATEMENT_FORMAL_PARAM_REPEATED;
	public static String MSG_STATEMENT_MIXED_PARAMETERS_IN_CALL;
	public static String MSG_STATEMENT_INVALID_OP_LITERAL;
	public static String MSG_STATEMENT_INVALID_OP_ENUM;
	public static String MSG_STATEMENT_EXTENSIBLE_PARAM_TYPE_MISMATCH;
	public static String MSG_STATEMENT_VAR_INOUT_WRITTEN_TO;
	public static String MSG_STATEMENT_SHIFT_NUMB_IS_POSITIVE;
	public static String MSG_STATEMENT_EXTENSIBLE_PARAM_OUT_OF_RANGE;
	public static String MSG_STATEMENT_MUX_K_OUT_OF_RANGE;
	public static String MSG_STATEMENT_NO_GENERIC_PARAMS_IN_CALL;
	public static String MSG_STATEMENT_NO_GENERIC_PARAM_IN_CALL;
	public static String MSG_STATEMENT_INDEX_OUT_OF_BOUNDS;
	public static String MSG_STATEMENT_INVALID_INDEX_FORMAT;
	public static String MSG_STATEMENT_INDEX_NOT_ANY_INT;
	public static String MSG_STATEMENT_INDEX_DECL_MISMATCH;
	public static String MSG_STATEMENT_STD_FUNC_PARAMS_MISMATCH;
	public static String MSG_STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT;
	public static String MSG_STATEMENT_MISSING_IN_OUT_PARAM;
	public static String MSG_STATEMENT_IO_VAR_NOT_PROPERLY_MAPPED;
	public static String MSG_STATEMENT_NEGATED_OUTPUT_ANYBIT_EXPECTED;
	public static String MSG_STATEMENT_FB_INPUT_NOT_ASSIGNED;
	public static String MSG_STATEMENT_LIMIT_MN_MX;
	public static String MSG_STATEMENT_PARAM_IN_OUT_EXACT_MATCH;
	public static String MSG_STATEMENT_CALL_DEPTH_EXCEEDED;
	public static String MSG_STATEMENT_FB_AS_FUNCTION_PARAMETER;
	public static String MSG_STATEMENT_PARAM_MISSING_SYNTAX;
	public static String MSG_STATEMENT_INSUFFICIENT_GENERIC_ASSIGNMENTS_IN_CALL;
	public static String MSG_STATEMENT_EXTENSIBLE_PARAM_MISSING;
	public static String MSG_STATEMENT_UNARY_MINUS_WITH_ULINT;
	public static String MSG_IL_UNKNOWN_LABEL;
	public static String MSG_IL_INFINITE_LOOP;
	public static String MSG_IL_UNREACHABLE_CODE;
	public static String MSG_IL_DEPTH_EXCEEDED;
	public static String MSG_IL_DUPLICATED_LABEL;	
	public static String MSG_IL_EMPTY_EXPRESSION;	
	public static String MSG_IL_ANYBIT_WRONG_OPERAND;
	public static String MSG_IL_ANYINT_WRONG_OPERAND;
	public static String MSG_IL_ANYNUM_WRONG_OPERAND;
	public static String MSG_IL_ANYMAG_WRONG_OPERAND;
	public static String MSG_IL_BOOL_WRONG_OPERAND;
	public static String MSG_IL_ACCUM_BOOL_EXPECTED;
	public static String MSG_IL_ACCUM_BOOL_EXPECTED2;
	public static String MSG_IL_ACCUM_ANYBIT_EXPECTED;
	public static String MSG_IL_ACCUM_ANYBIT_EXPECTED2;
	public static String MSG_IL_ACCUM_ANYINT_EXPECTED;
	public static String MSG_IL_ACCUM_ANYINT_EXPECTED2;
	public static String MSG_IL_ACCUM_ANYNUM_EXPECTED;
	public static String MSG_IL_ACCUM_ANYNUM_EXPECTED2;
	public static String MSG_IL_ACCUM_ANYMAG_EXPECTED;
	public static String MSG_IL_ACCUM_ANYMAG_EXPECTED2;
	public static String MSG_IL_ACCUM_OP_TYPE_MISMATCH;
	public static String MSG_IL_ACCUM_OP_TYPE_MISMATCH_WARNING;
	public static String MSG_IL_ACCUM_COMPARE_OP_TYPE_MISMATCH;
	public static String MSG_IL_ACCUM_UNDEFINED;
	public static String MSG_IL_UNUSED_LABEL;
	public static String MSG_IL_FUNCTION_BLOCK_LOADED;
	public static String MSG_IL_ACCUM_LOST;
	public static String MSG_UNDEFINED_TYPE;
	public static String MSG_IL_ACCUM_ANYELEMENTARY_EXPECTED;
	public static String MSG_IL_ACCUM_ANYELEMENTARY_EXPECTED2;
	public static String MSG_IL_ACCUM_ADD_OP_TYPE_MISMATCH;
	public static String MSG_IL_ACCUM_SUB_OP_TYPE_MISMATCH;	
	public static String MSG_ST_ANYINT_WRONG_OPERAND;
	public static String MSG_ST_ANYNUM_WRONG_OPERAND;
	public static String MSG_ST_ANYMAG_WRONG_OPERAND;
	public static String MSG_ST_ANYBIT_WRONG_OPERAND;
	public static String MSG_ST_POWER_ANYREAL_WRONG_OPERAND;
	public static String MSG_ST_POWER_ANYNUM_WRONG_OPERAND;
	public static String MSG_ST_ANYELEMENTARY_WRONG_OPERAND;
	public static String MSG_ST_EXPRESSION_TYPE_MISMATCH;
	public static String MSG_ST_ASSIGN_TYPE_MISMATCH;
	public static String MSG_ST_FOR_CTRL_FINAL_TYPE_MISMATCH;
	public static String MSG_ST_FOR_CTRL_INIT_TYPE_MISMATCH;
	public static String MSG_ST_FOR_CTRL_INC_TYPE_MISMATCH;
	public static String MSG_ST_FOR_INIT_EXPRESSION_TYPE_ANYINT;
	public static String MSG_ST_FOR_FINAL_EXPRESSION_TYPE_ANYINT;
	public static String MSG_ST_FOR_INC_EXPRESSION_TYPE_ANYINT;
	public static String MSG_ST_FOR_CTRL_TYPE_ANYINT;
	public static String MSG_ST_CONDITION_EXPRESSION_BOOL;
	public static String MSG_ST_CASE_SELECTOR_TYPE;
	public static String MSG_ST_CASE_ELEMENT_SELECTOR_MISMATCH;
	public static String MSG_ST_UNREACHABLE_CODE;
	public static String MSG_ST_INFINITE_LOOP;	
	
	public static String MSG_LD_ILLEGAL_COIL_PLACEMENT;
	public static String MSG_LD_NO_ARGUMENT;
	public static String MSG_LD_BOOL_ELEMENT_INCORRECT_TYPE;
	public static String MSG_LD_COMPARE_ELEMENT_INVALID_TYPE;
	public static String MSG_LD_COMPARE_OP_TYPE_MISMATCH;
	public static String MSG_LD_VAR_INOUT_USED;
	public static String MSG_LD_ILLEGAL_JMP_RET_PLACEMENT;
	public static String MSG_LD_POU_INSTANCE_TYPE_MISMATCH;
	public static String MSG_LD_NETWORK_EXCEEDS_MAX_ELEMENT;
	public static String MSG_LD_POU_EXCEEDS_MAX_NETWORKS;
	public static String MSG_LD_TYPE_CONVERSION_NOT_SUPPORTED;
	
	public static String MSG_INVALID_SUBSCRIPT;
	public static String MSG_ALL_LITERAL_OUT_OF_RANGE;
	public static String MSG_ALL_QUALIFIED_LITERAL_OUT_OF_RANGE; 
	public static String MSG_ALL_IDENTIFIER_TOO_LONG;
	public static String MSG_ALL_TIME_LITERAL_OVERFLOW;
	public static String MSG_ALL_INVALID_LITERAL_FORMAT;
	public static String MSG_ALL_TIME_LITERAL_MS_PRECISION;
	public static String MSG_ALL_PILZ_PREFIX_USED;
	public static String MSG_ALL_PILZ_INTERNAL_BLOCK_USED;
	public static String MSG_SYNTAX_ERROR;
	
	// unsupported construct message.
	public static String MSG_VAR_UNSUPPORTED_QUALIFIER;
	public static String MSG_STATEMENT_UNSUPPORTED_NON_FORMAL_CALL;
	public static String MSG_TYPE_UNSUPPORTED_TYPE;
	public static String MSG_TYPE_UNSUPPORTED_ANONYMOUS_TYPE_ENUM;
	public static String MSG_TYPE_UNSUPPORTED_ANONYMOUS_TYPE_RANGE;
	public static String MSG_TYPE_AND_VAR_VARREF_NOT_SUPPORTED;
	public static String MSG_PROG_UNSUPPORTED_INTERFACE_VAR_DEFINITION;
	public static String MSG_TYPE_UNSUPPORTED_POU_ARRAY_TYPE;
	public static String MSG_IL_UNSUPPORTED_OPER_IN_PARAM;
	public static String MSG_TYPE_UNSUPPORTED_NONELEMENTARY_ARRAY_TYPE;	
	public static String MSG_TYPE_UNSUPPORTED_MULTI_DIM_LOCATED;	
	public static String MSG_ST_UNSUPPORTED_POU_COMPARISON;
	public static String MSG_ST_UNSUPPORTED_POU_ASSIGNMENT;
	public static String MSG_TYPE_AND_VAR_UNSUPPORTED_POU_INIT_ASSIGNMENT;
	public static String MSG_UNSUPPORTED_GETMSTICKCOUNTER;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_MUTIDIM_ARRAY;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_ALIAS_TYPE;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_TYPE_INIT;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_MULTIPLE_PER_SECTION;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_MULTIPLE_SECTION;
	public static String MSG_TYPE_DEFINITION_UNSUPPORTED_BASIC_ALIAS_TYPE;		
	// Call graph message
	public static String MSG_RECURSION_CALL;
	public static String MSG_RECURSION_ERROR;

	// SDT message
	public static String MSG_SYNTAX_ERROR_INSERT;
	public static String MSG_SYNTAX_ERROR_DELETE;
	public static String MSG_SYNTAX_ERROR_MALFORMED;
	public static String MSG_SYNTAX_ERROR_MALFORMED_GENERIC;
	public static String MSG_SYNTAX_ERROR_GRAPHICAL;
	
	// SW C Rule Messages
	public static String MSG_CRULE_GLOBAL_WRITTEN_TO_IN_FB;
	public static String MSG_CRULE_MAX_LINES_EXCEEDED;
	public static String MSG_CRULE_MISSING_HEADER_COMMENT;
	public static String MSG_CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES;
	public static String MSG_CRULE_LD_MAX_NETWORKS_EXCEEDED;
	public static String MSG_CRULE_LD_MAX_ELEMENTS_EXCEEDED;
	public static String MSG_CRULE_VARIABLE_NAME_FORMAT;
	public static String MSG_CRULE_GLOBAL_MISSING_COMMENT;
	public static String MSG_CRULE_LOCVAR_MISSING_COMMENT;
	public static String MSG_CRULE_NOT_REVIEWED;
	public static String MSG_CRULE_NOT_RE_REVIEWED;
	public static String MSG_CRULE_MAX_IO_VARIABLES_EXCEEDED;
	public static String MSG_CRULE_MAX_LOCAL_VARIABLES_EXCEEDED;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, HALMessages.class);
	}
	
	/**
	 * Returns the message for a given message key
	 * 
	 * @param key
	 *            the message's key
	 * @return the message text
	 */
	public static String getString(String key) {
		// Looks the key up in the shared bundle, which also searches its parent bundles; unlike
		// the fields, this accepts keys chosen at run time.
		try {
			// A null key makes ResourceBundle.getString throw NullPointerException, which is not
			// caught here; only a missing key is handled below.
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is logged together with the bundle name and the key, and the caller
			// still gets a string instead of an exception.
			ExceptionLogger.handledException(BUNDLE_NAME+ ": Missing Resource : with Key " + key, e); //$NON-NLS-1$
			// Char plus String concatenation builds a marker, so the key MSG_X yields "!MSG_X!",
			// which makes an absent text visible wherever the result is shown instead of failing.
			return '!' + key + '!';
		}
	}
	
	/**
	 * Checks if the message bundle has the requested text, throws no exception.
	 * @param key
	 * 			the message key.
	 * @return true if the text is present
	 */
	public static boolean hasString(String key) {
		// Probes by fetching the text and discarding it, so presence is reported only through the
		// return value; as in getString, a null key still throws NullPointerException.
		try {
			RESOURCE_BUNDLE.getString(key);
			return true;
		} catch (MissingResourceException e) {
			// Although absence is a normal result for this method, each false result is still
			// logged through ExceptionLogger, so repeated probing for absent keys adds one log
			// entry per call.
			ExceptionLogger.handledException(BUNDLE_NAME+ ": Missing Resource : with Key " + key, e); //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * This method returns the resourcebundle. It is used to get the text
	 * elements from the properties file.
	 * 
	 * @return ResourceBundle
	 */
	public static ResourceBundle getResourceBundle() {
		// Returns the same cached instance loaded at class initialization, so callers share it
		// with getString, hasString and getKey.
		return RESOURCE_BUNDLE;
	}

	/**
	 * This method returns the Key for the given text value.
	 * 
	 * @param value
	 *            the text to look up, compared ignoring case
	 * @return String Key Value, or null if no text matches
	 */
	public static String getKey(String value) {
		// Reverse lookup: scans every key, including keys inherited from parent bundles, and
		// compares each text with value ignoring case, so "ok" matches a text stored as "OK".
		String key = null;
		for (Enumeration<String> keys = RESOURCE_BUNDLE.getKeys(); keys
				.hasMoreElements();) {
			// ResourceBundle does not promise any key order, so when two keys hold the same text,
			// the file does not determine which key is returned.
			key = keys.nextElement();
			// A null value throws NullPointerException at the first comparison, but if the bundle
			// has no keys the loop never runs and null is returned without an exception.
			if (value.equalsIgnoreCase(RESOURCE_BUNDLE.getString(key))) {
				// Returns at the first match; nothing is cached, so every call costs one text
				// lookup and comparison per key until a match is found.
				return key;
			}
		}

		// Reached when no text in the bundle or its parents matches, so callers must handle a null
		// result.
		return null;
	}

}
