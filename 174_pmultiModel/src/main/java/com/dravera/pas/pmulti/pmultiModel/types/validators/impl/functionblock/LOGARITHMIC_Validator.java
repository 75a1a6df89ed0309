/*
 * Adds one check beyond the base class: the MATH_FUNCTION attribute must be LN, LOG or EXP. The
 * domain is registered in the private constructor, which runs once when INSTANCE is initialized,
 * and both static accessors give out that one instance.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validation of blocks that implement logarithmic functions.
 * 
 */
public class LOGARITHMIC_Validator extends FunctionBlockValidator {
	
	private LOGARITHMIC_Validator() {
		setAttributeDomain("MATH_FUNCTION", new StringValueDomain(Function.getLiterals()));
	}
	
	private static final LOGARITHMIC_Validator INSTANCE = new LOGARITHMIC_Validator();

	/**
	 * Get the singleton instance of this {@link LOGARITHMIC_Validator}.
	 * @return singleton instance
	 */
	public static LOGARITHMIC_Validator getSharedInstance() {
		return INSTANCE;
	}
	
	/**
	 * Interface-typed view of the same shared instance.
	 */
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}
	
	/**
	 * Valid values for the math function attribute.
	 */
	public static enum Function {
		LN("LN"),
		LOG("LOG"),
		EXP("EXP");
		
		private String literal;
		
		/**
		 * Stores the string the attribute domain accepts, which here matches the constant's name.
		 */
		private Function(String literal) {
			this.literal = literal;
		}
		
		public String getLiteral() {
			return literal;
		}
		
		public static Collection<String> getLiterals() {
			// A new HashSet is built on each call, so iteration order is unspecified.
			Set<String> literals = new HashSet<String>();
			for (Function f : Function.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}
	
}
