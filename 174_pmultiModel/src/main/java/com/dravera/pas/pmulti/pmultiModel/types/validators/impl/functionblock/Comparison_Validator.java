/*
 * Restricts the COMPARISON_OPERATOR attribute to the six operator literals through a
 * StringValueDomain registered in the private constructor. INSTANCE is created once at class
 * initialization, and both static accessors hand out that one object.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validation of blocks that implement comparison.
 * 
 */
public class Comparison_Validator extends FunctionBlockValidator {
	
	private Comparison_Validator() {
		setAttributeDomain("COMPARISON_OPERATOR", new StringValueDomain(Operator.getLiterals()));
	}
	
	private static final Comparison_Validator INSTANCE = new Comparison_Validator();

	/**
	 * Get the singleton instance of this {@link Comparison_Validator}.
	 * @return singleton instance
	 */
	public static Comparison_Validator getSharedInstance() {
		return INSTANCE;
	}
	
	/**
	 * Same object as getSharedInstance, returned under the interface type for callers that only
	 * need the validation calls.
	 */
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}
	
	/**
	 * Valid values for the comparison operator attribute.
	 */
	public static enum Operator {
		GT("GT"),
		GE("GE"),
		EQ("EQ"),
		NE("NE"),
		LE("LE"),
		LT("LT");

		private String literal;

		Operator(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return literal;
		}
		
		public static Collection<String> getLiterals() {
			// Each call collects the literals into a new HashSet, so iteration order is
			// unspecified.
			Set<String> literals = new HashSet<String>();
			for (Operator f : Operator.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}
}
