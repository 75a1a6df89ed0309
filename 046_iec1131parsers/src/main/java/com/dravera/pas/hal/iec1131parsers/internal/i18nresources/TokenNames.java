/*
 * Gives parser error messages readable names for grammar goals and tokens, read from one
 * properties bundle. When the class loads, NLS.initializeMessages fills each public static String
 * field from the bundle entry whose key matches the field name. Separately, RESOURCE_BUNDLE loads
 * the same base name through ResourceBundle, and all four static methods use only that object.
 * getString and hasString look up one key and log a miss, and getKey searches all values for a
 * case-insensitive match to recover a key.
 */
package com.dravera.pas.hal.iec1131parsers.internal.i18nresources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Provides access to the localized token and goal names used in the parser
 * error messages.
 */
public class TokenNames extends NLS {
	/**
	 * A fully qualified base name, so the properties file is found beside this class. The same
	 * string feeds ResourceBundle.getBundle and NLS.initializeMessages, and it prefixes every
	 * missing-key log message.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.hal.iec1131parsers.internal.i18nresources.TokenNames";//$NON-NLS-1$

	/**
	 * The bundle is chosen once, for the default locale at class-load time. If no bundle is found,
	 * getBundle throws MissingResourceException during static initialization, and the class cannot
	 * be used at all.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

/**
 * Parser Names and Tokens 
 */
	public static String GOAL_VARLLIST ;
	/**
	 * NLS matches each field to a key by exact, case-sensitive name, so renaming a field also
	 * needs the matching key renamed in the properties file.
	 */
	public static String GOAL_OUTPUTVARDECL ;
	public static String GOAL_INPUTVARDECL ;
	public static String GOAL_VARDECL ;
	public static String GOAL_IOVARDECL ;
	public static String GOAL_GLOBALVARDECL ;
	public static String GOAL_CONSTANT ;
	public static String GOAL_SUBRANGE ;
	public static String GOAL_INPUTDECLS ;
	public static String GOAL_OUTPUTDECLS ;
	public static String GOAL_IODECLS ;
	public static String GOAL_OTHERDECLS ;
	public static String GOAL_FUNCTIONDECLS ;
	public static String GOAL_FUNCTIONRETURNVAR ;
	public static String GOAL_SIMPLEINSTRUCTION ;
	public static String GOAL_PARAMINSTRUCTION ;
	public static String GOAL_ENDOFLINE ;
	public static String GOAL_ILSIMPLEOP ;
	public static String GOAL_PARAMASSIGN ;
	public static String GOAL_EXPRESSION ;
	public static String GOAL_OPERAND ;
	public static String GOAL_ILINSTRUCTION ;
	public static String GOAL_STATEMENT ;
	public static String GOAL_INDEX ;
	public static String GOAL_CASELISTCOMPLETE ;
	public static String GOAL_FORLIST ;
	public static String GOAL_REPEATUNTIL ;
	public static String GOAL_SIMPLETYPE ;
	public static String GOAL_TYPEBLOCK ;
	public static String GOAL_STRUCTTYPE ;
	/**
	 * From here the fields hold token names rather than goal names, and their keys follow the same
	 * name-equals-key rule.
	 */
	public static String TTkIdentifier ;
	public static String TTkSingleByteCharacter ;
	public static String TTkDoubleByteCharacter ;
	public static String TTkEol ;
	/**
	 * This field has no TTk prefix, so its bundle key is exactly EOF.
	 */
	public static String EOF ;
	public static String TTkInteger ;
	public static String TTkRealLiteral ;
	public static String TTkBooleanLiteralValue ;
	public static String TTkStartProgram ;
	public static String TTkEndProgram ;
	public static String TTkStartFb ;
	public static String TTkEndFb ;
	public static String TTkStartFunction ;
	public static String TTkEndFunction ;
	public static String TTkReturn ;
	public static String TTkArrow ;
	public static String TTkOr ;
	public static String TTkXor ;
	public static String TTkAnd ;
	public static String TTkEquals ;
	public static String TTkNotEquals ;
	public static String TTkGreaterThan ;
	public static String TTkLessThan ;
	public static String TTkGreaterThanEquals ;
	public static String TTkLessThanEquals ;
	public static String TTkDivide ;
	public static String TTkMod ;
	public static String TTkNot ;
	public static String TTkPower ;
	public static String TTkNeg ;
	public static String TTkIf ;
	public static String TTkThen ;
	public static String TTkElsif ;
	public static String TTkElse ;
	public static String TTkEndIf ;
	public static String TTkCase ;
	public static String TTkEndCase ;
	public static String TTkFor ;
	public static String TTkDo ;
	public static String TTkEndFor ;
	public static String TTkTo ;
	public static String TTkBy ;
	public static String TTkWhile ;
	public static String TTkEndWhile ;
	public static String TTkRepeat ;
	public static String TTkUntil ;
	public static String TTkEndRepeat ;
	public static String TTkExit ;
	public static String TTkVar ;
	public static String TTkEndVar ;
	public static String TTkReadWrite ;
	public static String TTkReadOnly ;
	public static String TTkRetain ;
	public static String TTkPersistent ;
	public static String TTkVarInput ;
	public static String TTkVarOutput ;
	public static String TTkVarInOut ;
	public static String TTkVarExternal ;
	public static String TTkVarTemp ;
	public static String TTkVarGlobal ;
	public static String TTkConstant ;
	public static String TTkREdge ;
	public static String TTkFEdge ;
	public static String TTkAt ;
	public static String TTkAsterix ;
	public static String TTkStartType ;
	public static String TTkEndType ;
	public static String TTkTrue ;
	public static String TTkFalse ;
	public static String TTkBool ;
	public static String TTkByte ;
	public static String TTkWord ;
	public static String TTkDword ;
	public static String TTkLword ;
	public static String TTkSint ;
	public static String TTkInt ;
	public static String TTkDint ;
	public static String TTkLint ;
	public static String TTkUsint ;
	public static String TTkUint ;
	public static String TTkUdint ;
	public static String TTkUlint ;
	public static String TTkReal ;
	public static String TTkLreal ;
	public static String TTkDate ;
	public static String TTkTimeOfDay ;
	public static String TTkTod ;
	public static String TTkDateAndTime ;
	public static String TTkDt ;
	public static String TTkString ;
	public static String TTkWstring ;
	public static String TTkTime ;
	public static String TTkSafebool ;
	public static String TTkSafebyte ;
	public static String TTkSafeword ;
	public static String TTkSafedword ;
	public static String TTkSafelword ;
	public static String TTkSafesint ;
	public static String TTkSafeint ;
	public static String TTkSafedint ;
	public static String TTkSafelint ;
	public static String TTkSafeusint ;
	public static String TTkSafeuint ;
	public static String TTkSafeudint ;
	public static String TTkSafeulint ;
	public static String TTkSafereal ;
	public static String TTkSafelreal ;
	public static String TTkSafedate ;
	public static String TTkSafetimeOfDay ;
	public static String TTkSafetod ;
	public static String TTkSafedateAndTime ;
	public static String TTkSafedt ;
	public static String TTkSafetime ;
	public static String TTkArray ;
	public static String TTkOf ;
	public static String TTkStruct ;
	public static String TTkEndStruct ;
	public static String TTkIncompleteInputLoc ;
	public static String TTkIncompleteOutputLoc ;
	public static String TTkLd ;
	public static String TTkLdn ;
	public static String TTkSt ;
	public static String TTkStn ;
	public static String TTkR ;
	public static String TTkS ;
	public static String TTkAndn ;
	public static String TTkOrn ;
	public static String TTkXorn ;
	public static String TTkAdd ;
	public static String TTkSub ;
	public static String TTkMul ;
	public static String TTkDiv ;
	public static String TTkGt ;
	public static String TTkGe ;
	public static String TTkEq ;
	public static String TTkLt ;
	public static String TTkLe ;
	public static String TTkNe ;
	public static String TTkCal ;
	public static String TTkCalc ;
	public static String TTkCalcn ;
	public static String TTkRet ;
	public static String TTkRetc ;
	public static String TTkRetcn ;
	public static String TTkJmp ;
	public static String TTkJmpc ;
	public static String TTkJmpcn ;
	public static String TTkVarAccess ;
	public static String TTkStartConfiguration ;
	public static String TTkEndConfiguration ;
	public static String TTkStartResource ;
	public static String TTkEndResource ;
	public static String TTkVarConfig ;
	public static String TTkStartTask ;
	public static String TTkSingle ;
	public static String TTkInterval ;
	public static String TTkPriority ;
	public static String TTkWith ;
	public static String TTkRising ;
	public static String TTkFalling ;
	public static String TTkWdTime ;
	public static String TTkWdSensitivity ;
	public static String TTkOn ;
	public static String TTkNonRetain ;
	public static String TTkPrimeInput ;
	public static String TTkPrimeOutput ;
	public static String TTkNoc ;
	public static String TTkNcc ;
	public static String TTkCoil ;
	public static String TTkFunc ;
	public static String TTkNCoil ;
	public static String TTkPr ;
	public static String TTkGr ;
	public static String TTkPtsc ;
	public static String TTkNtsc ;
	public static String TTkSCoil ;
	public static String TTkRsCoil ;
	public static String TTkPtsCoil ;
	public static String TTkNtsCoil ;
	public static String TTkRung ;
	public static String TTkEndRung ;
	public static String TTkAction ;
	public static String TTkEndAction ;
	public static String TTkStep ;
	public static String TTkEndStep ;
	public static String TTkTransition ;
	public static String TTkEndTransition ;
	public static String TTkFrom ;
	public static String TTkInitialStep ;
	public static String TTkEn ;
	public static String TTkEno ;
	public static String TTkExtension ;
	public static String TTkLed ;
	public static String TTkBoolQ ;
	public static String TTkByteQ ;
	public static String TTkWordQ ;
	public static String TTkDwordQ ;
	public static String TTkLwordQ ;
	public static String TTkSintQ ;
	public static String TTkIntQ ;
	public static String TTkDintQ ;
	public static String TTkLintQ ;
	public static String TTkUsintQ ;
	public static String TTkUintQ ;
	public static String TTkUdintQ ;
	public static String TTkUlintQ ;
	public static String TTkRealQ ;
	public static String TTkLrealQ ;
	public static String TTkDateQ ;
	public static String TTkTimeQ ;
	public static String TTkDtQ ;
	public static String TTkTodQ ;
	public static String TTkTimeLiteral ;
	public static String TTkTimeOfDayLiteral ;
	public static String TTkDateLiteral ;
	public static String TTkDateAndTimeLiteral ;
	public static String TTkColon ;
	public static String TTkAssign ;
	public static String TTkSemicolon ;
	public static String TTkLParen ;
	public static String TTkRParen ;
	public static String TTkDots ;
	public static String TTkPlus ;
	public static String TTkMinus ;
	public static String TTkComma ;
	public static String TTkHash ;
	public static String TTkLsbracket ;
	public static String TTkRsbracket ;
	public static String TTkApostraphe ;
	public static String TTkQuote ;
	public static String TTkDollar ;
	public static String TTkPeriod ;
	public static String TTkUnderscore ;
	/**
	 * This is the last field NLS fills, and every field above must have a key in the bundle to get
	 * its text.
	 */
	public static String TTkLexicalError ;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, TokenNames.class);
	}

/**
 * Gets the string value for the supplied key
 * @param key resource key to obtain its value
 * @return resource value or error string if not found
 */	
	public static String getString(String key) {
		// Looks up RESOURCE_BUNDLE directly rather than the NLS fields, so it serves any key in
		// the bundle, including keys with no matching field.
		try {
			// A null key is not caught here, because ResourceBundle.getString throws
			// NullPointerException for null and only MissingResourceException is handled.
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// The miss is logged on every call, so a missing key that is looked up repeatedly
			// produces repeated log entries.
			ExceptionLogger.handledException(BUNDLE_NAME + ": Missing Resource : with Key " + key,e); //$NON-NLS-1$
			// The key is returned wrapped in exclamation marks rather than null, so callers always
			// get printable text. For example, the missing key TTkFoo yields "!TTkFoo!", which is
			// String concatenation because key is a String.
			return '!' + key + '!';
		}
	}
/**
 * Checks whether a key is present in the resource bundle
 * @param key resource key to check
 * @return true if present else false
 */	
	public static boolean hasString(String key) {
		// Presence is tested by fetching the value and discarding it, since this class has no
		// separate contains check.
		try {
			RESOURCE_BUNDLE.getString(key);
			return true;
		} catch (MissingResourceException e) {
			// A miss is logged here just as in getString, so using this method to probe optional
			// keys still writes to the exception log.
			ExceptionLogger.handledException(BUNDLE_NAME + ": Missing Resource : with Key " + key,e); //$NON-NLS-1$
			return false;
		}
	}
/**
 * Gets the resource bundle object
 * @return the resource bundle object
 */	
	public static ResourceBundle getResourceBundle(){
		// Returns the shared instance built at class load, the same object on every call, which
		// getString, hasString and getKey also read.
		return RESOURCE_BUNDLE;
	}
/**
 * Reverse search of value to key
 * @param value The value to find the key
 * @return The key corresponding to the value in string format, or null if no
 *         value matches
 */
	public static String getKey(String value) {
		// With no keys in the bundle value is never used, so a null value returns null instead of
		// throwing.
		String key = null;
		// getKeys also lists keys inherited from parent bundles in the locale chain, and its order
		// is not specified. So if two keys hold values that are equal ignoring case, which key is
		// returned is not defined.
		Enumeration<String> keys = RESOURCE_BUNDLE.getKeys();
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			// The match ignores case, so a value of "then" would match a stored "THEN". Once the
			// bundle has any key, value must be non-null, because equalsIgnoreCase is called on
			// it.
			if(value.equalsIgnoreCase(RESOURCE_BUNDLE.getString(key)))
				return key;
		}
		// Reached when no value matches, including when the bundle is empty. The key variable
		// keeps the last key visited, but it is not returned.
		return null;
	}

}
