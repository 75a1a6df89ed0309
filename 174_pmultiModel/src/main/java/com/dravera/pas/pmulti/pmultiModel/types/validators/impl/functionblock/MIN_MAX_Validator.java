package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validation of blocks that specify the minimum or maximum value of two inputs.
 * 
 */
public class MIN_MAX_Validator extends FunctionBlockValidator {

	private MIN_MAX_Validator() {
		// Only MAX and MIN are accepted. Parameters are left to the superclass checks.
		setAttributeDomain("MAX_MIN_FUNCTION", new StringValueDomain(Function.getLiterals()));
	}

	private static final MIN_MAX_Validator INSTANCE = new MIN_MAX_Validator();

	/**
	 * Get the singleton instance of this {@link MIN_MAX_Validator}.
	 * 
	 * @return singleton instance
	 */
	public static MIN_MAX_Validator getSharedInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the same singleton as getSharedInstance, typed as the interface.
	 */
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}

	/**
	 * Valid values for the max/min function attribute.
	 */
	public static enum Function {
		MAX("MAX"), MIN("MIN");

		private String literal;

		Function(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return literal;
		}

		/**
		 * Builds a new HashSet on every call, with no fixed order, so callers may change it
		 * without affecting the enum.
		 */
		public static Collection<String> getLiterals() {
			Set<String> literals = new HashSet<String>();
			for (Function f : Function.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}

}
