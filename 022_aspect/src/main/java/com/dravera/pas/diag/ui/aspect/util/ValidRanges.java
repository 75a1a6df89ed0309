/*
 * Maps data type names to their allowed numeric intervals with BigDecimal bounds. Each enum
 * constant builds its Range once, when the enum is initialized, and getRange looks a constant up
 * by name.
 */
package com.dravera.pas.diag.ui.aspect.util;

import java.math.BigDecimal;

public class ValidRanges {

	public static enum ValidRange {
		BOOL(0, 1),
		/**
		 * Powers of two up to 2^32 are exact in a double, e.g. DINT gives -2147483648 to
		 * 2147483647.
		 */
		SINT(Math.pow(-2, 7), Math.pow(2, 7)-1),
		INT(Math.pow(-2, 15), Math.pow(2, 15)-1),
		DINT(Math.pow(-2, 31), Math.pow(2, 31)-1),
		/**
		 * The 64-bit types use the (signed, length) constructor because 2^63-1 and 2^64-1 cannot
		 * be held exactly in a double.
		 */
		LINT(true, 64),
		USINT(0, Math.pow(2, 8)-1),
		UINT(0, Math.pow(2, 16)-1),
		UDINT(0, Math.pow(2, 32)-1),
		ULINT(false, 64),
		WORD(0, Math.pow(2, 16)-1),
		DWORD(0, Math.pow(2, 32)-1),
		LWORD(false, 64),
		BYTE(0, 255),
		REAL(-3.4028234663852886E+38, 3.4028234663852886E+38),
		LREAL(-1.7976931348623157E+308, Double.MAX_VALUE),
		SAFEBOOL(0, 1),
		SAFESINT(Math.pow(-2, 7), Math.pow(2, 7)-1),
		SAFEINT(Math.pow(-2, 15), Math.pow(2, 15)-1),
		SAFEDINT(Math.pow(-2, 31), Math.pow(2, 31)-1),
		SAFELINT(true, 64),
		SAFEUSINT(0, Math.pow(2, 8)-1),
		SAFEUINT(0, Math.pow(2, 16)-1),
		SAFEUDINT(0, Math.pow(2, 32)-1),
		SAFEULINT(false, 64),
		SAFEWORD(0, Math.pow(2, 16)-1),
		SAFEDWORD(0, Math.pow(2, 32)-1),
		SAFELWORD(false, 64),
		SAFEBYTE(0, 255);
		
		private final Range myRange;
		
		private ValidRange(double low, double high) {
			// new BigDecimal(double) keeps the exact value of the double, with no rounding through
			// a decimal string.
			this.myRange = new Range(this.name(), new BigDecimal(low), new BigDecimal(high));
		}
		
		/**
		 * Signed gives -2^(n-1) to 2^(n-1)-1, e.g. LINT from -9223372036854775808 to
		 * 9223372036854775807; unsigned gives 0 to 2^n-1, e.g. ULINT up to 18446744073709551615.
		 */
		private ValidRange(boolean signed, int length) {
			BigDecimal powvar = new BigDecimal(2);
			if(signed) {
				BigDecimal powvarNeg = new BigDecimal(-2);
				this.myRange = new Range(this.name(), powvarNeg.pow(length-1), powvar.pow(length-1).subtract(new BigDecimal(1)));
			} else {
				this.myRange = new Range(this.name(), BigDecimal.ZERO, powvar.pow(length).subtract(new BigDecimal(1)));
			}
		}
		
		public Range getRange() {
			return myRange;
		}
	}
	
	/**
	 * Get interval as object.
	 * @param type String of type.
	 * @return interval, e.g. 0-1 for bool
	 */
	public static Range getRange(String type) {
		Range range = null;
		try {
			// Case and outer whitespace are ignored, e.g. " dint " finds DINT; an unknown name
			// makes valueOf throw IllegalArgumentException and null is returned, while a null type
			// throws NullPointerException, which is not caught.
			range = ValidRange.valueOf(type.toUpperCase().trim()).getRange();
		} catch (IllegalArgumentException e) { /* null is returned */ }
		return range;
	}
}
