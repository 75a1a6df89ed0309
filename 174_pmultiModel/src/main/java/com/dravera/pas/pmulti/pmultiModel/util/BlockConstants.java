package com.dravera.pas.pmulti.pmultiModel.util;

import java.math.BigInteger;

/**
 * Constants of the math and conversion function blocks: the trigonometric and logarithmic
 * functions with their palette images, and the BCD conversions a block may be named after.
 */
public interface BlockConstants {

	/** Upper limit of a ULINT counter value (2^64 - 1). */
	BigInteger ULINT_RANGE_HIGH = new BigInteger("18446744073709551615");

	/** The trigonometric functions; functionImages[i] is the image of functionList[i]. */
	class TrigonometricSection {
		public static final String[] functionList = { "SIN", "COS", "TAN", "ASIN", "ACOS", "ATAN" };
		public static final String[] functionImages = {
				"icons/wizban/newPalette_SIN_24.png", "icons/wizban/newPalette_COS_24.png",
				"icons/wizban/newPalette_TAN_24.png", "icons/wizban/newPalette_ASIN_24.png",
				"icons/wizban/newPalette_ACOS_24.png", "icons/wizban/newPalette_ATAN_24.png" };
	}

	/** The logarithmic functions; functionImages[i] is the image of functionList[i]. */
	class LogarithmicSection {
		public static final String[] functionList = { "LN", "LOG", "EXP" };
		public static final String[] functionImages = {
				"icons/wizban/newPalette_LN_24.png", "icons/wizban/newPalette_LOG_24.png",
				"icons/wizban/newPalette_EXP_24.png" };
	}

	/** Full names of the trigonometric and logarithmic functions, shown beside their short names. */
	class LogTrigHelper {
		public static String getFullName(String function) {
			if (function == null) {
				return "";
			}
			switch (function.toUpperCase()) {
			case "SIN": return "Sine";
			case "COS": return "Cosine";
			case "TAN": return "Tangent";
			case "ASIN": return "Arc sine";
			case "ACOS": return "Arc cosine";
			case "ATAN": return "Arc tangent";
			case "LN": return "Natural logarithm";
			case "LOG": return "Logarithm to base 10";
			case "EXP": return "Natural exponential";
			default: return function;
			}
		}
	}

	/** Conversions of an unsigned integer to BCD (input type, "_TO_BCD_", output type). */
	enum Conversion_TO_BCD {
		USINT_TO_BCD_BYTE, USINT_TO_BCD_WORD, USINT_TO_BCD_DWORD,
		UINT_TO_BCD_WORD, UINT_TO_BCD_DWORD,
		UDINT_TO_BCD_DWORD;

		public String getLiteral() {
			return name();
		}
	}

	/** Conversions of BCD to an unsigned integer (input type, "_BCD_TO_", output type). */
	enum Conversion_BCD_TO {
		BYTE_BCD_TO_USINT, BYTE_BCD_TO_UINT, BYTE_BCD_TO_UDINT,
		WORD_BCD_TO_UINT, WORD_BCD_TO_UDINT,
		DWORD_BCD_TO_UDINT;

		public String getLiteral() {
			return name();
		}
	}
}
