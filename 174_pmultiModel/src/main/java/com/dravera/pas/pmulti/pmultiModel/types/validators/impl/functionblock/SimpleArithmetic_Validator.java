/*
 * Limits the MATH_FUNCTION attribute to the short literals ADD, SUB, MUL, DIV and MOD, registered
 * once in the private constructor for the shared INSTANCE. Both static accessors return that
 * instance, with getInstance using the interface type.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validation of blocks that perform simple arithmetic.
 * 
 */
public class SimpleArithmetic_Validator extends FunctionBlockValidator {

	private SimpleArithmetic_Validator() {
		setAttributeDomain("MATH_FUNCTION", new StringValueDomain(MathFunction.getLiterals()));
	}
	
	private static final SimpleArithmetic_Validator INSTANCE = new SimpleArithmetic_Validator();

	/**
	 * Get the singleton instance of this {@link SimpleArithmetic_Validator}.
	 * @return singleton instance
	 */
	public static SimpleArithmetic_Validator getSharedInstance() {
		return INSTANCE;
	}	
	
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}

	/**
	 * Valid values for the math function attribute.
	 */
	enum MathFunction {
		/**
		 * Unlike the enums in the other validators, the literal differs from the constant name, so
		 * the domain accepts "ADD" but not "ADDITION".
		 */
		ADDITION("ADD"),
		SUBTRACTION("SUB"),
		MULTIPLICATION("MUL"),
		DIVISION("DIV"),
		MODULO_DIVISION("MOD");

		private String literal;

		MathFunction(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return literal;
		}
		
		public static Collection<String> getLiterals() {
			Set<String> literals = new HashSet<String>();
			// Collects getLiteral() values, not constant names, into a new set on each call.
			for (MathFunction f : MathFunction.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}
}
