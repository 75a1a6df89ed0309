/*
 * Registers two checks on a single shared validator. Parameter N must fall in the default DINT
 * range from the base class, and the BIT_SHIFT_OPERATOR attribute must be one of the operator
 * literals. Both checks are set in the private constructor, which runs once when INSTANCE is
 * initialized.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validation of blocks that implement bit shifting.
 * 
 */
public class BitShift_Validator extends FunctionBlockValidator {

	private BitShift_Validator() {
		setParameterDomain("N", getDefaultDIntRange());
		setAttributeDomain("BIT_SHIFT_OPERATOR", new StringValueDomain(Operator.getLiterals()));
	}
	
	private static final BitShift_Validator INSTANCE = new BitShift_Validator();

	/**
	 * Get the singleton instance of this {@link BitShift_Validator}.
	 * @return singleton instance
	 */
	public static BitShift_Validator getSharedInstance() {
		return INSTANCE;
	}
	
	/**
	 * Returns the same object as getSharedInstance, typed as the interface.
	 */
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}
	
	/**
	 * Valid values for the bit shift operator attribute.
	 */
	public static enum Operator {
		SHL("SHL"),
		SHR("SHR"),
		ROL("ROL"),
		ROR("ROR");

		private String literal;

		Operator(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return literal;
		}
		
		public static Collection<String> getLiterals() {
			// A fresh set is built on each call, so its order is not defined and changing it does
			// not affect the enum's literals.
			Set<String> literals = new HashSet<String>();
			for (Operator f : Operator.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}
}
