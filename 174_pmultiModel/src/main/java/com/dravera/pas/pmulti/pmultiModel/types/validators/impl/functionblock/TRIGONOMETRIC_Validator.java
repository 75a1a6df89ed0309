/*
 * Restricts the MATH_FUNCTION attribute to the six trigonometric literals SIN through ATAN, using
 * a StringValueDomain built in the private constructor. That constructor runs once for the shared
 * INSTANCE, and getSharedInstance and getInstance both return it.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validation of blocks that implement trigonometric functions.
 * 
 */
public class TRIGONOMETRIC_Validator extends FunctionBlockValidator {

	/**
	 * The same attribute name appears in the arithmetic and logarithmic validators with other
	 * literals, each set in its own constructor.
	 */
	private TRIGONOMETRIC_Validator() {
		setAttributeDomain("MATH_FUNCTION", new StringValueDomain(Function.getLiterals()));
	}
		
	private static final TRIGONOMETRIC_Validator INSTANCE = new TRIGONOMETRIC_Validator();

	/**
	 * Get the singleton instance of this {@link TRIGONOMETRIC_Validator}.
	 * @return singleton instance
	 */
	public static TRIGONOMETRIC_Validator getSharedInstance() {
		return INSTANCE;
	}

	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}
	
	/**
	 * Valid values for the math function attribute.
	 */
	public static enum Function {
		SIN("SIN"),
		COS("COS"),
		TAN("TAN"),
		ASIN("ASIN"),
		ACOS("ACOS"),
		ATAN("ATAN");

		private String literal;

		Function(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return literal;
		}
		
		public static Collection<String> getLiterals() {
			// A new set is built on each call, with no defined order.
			Set<String> literals = new HashSet<String>();
			for (Function f : Function.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}
}
