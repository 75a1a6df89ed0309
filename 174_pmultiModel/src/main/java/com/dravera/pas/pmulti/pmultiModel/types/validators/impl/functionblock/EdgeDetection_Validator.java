/*
 * Limits the attribute named "Kind of Edge" to the two literals R_TRIG and F_TRIG. The domain is
 * registered once, in the private constructor, when the shared INSTANCE is created, and both
 * static accessors return that instance.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validation of blocks that implement edge detection.
 * 
 */
public class EdgeDetection_Validator extends FunctionBlockValidator {

	private EdgeDetection_Validator() {
		setAttributeDomain("Kind of Edge", new StringValueDomain(EdgeDetectionType.getLiterals()));
	}
	
	private static final EdgeDetection_Validator INSTANCE = new EdgeDetection_Validator();

	/**
	 * Get the singleton instance of this {@link EdgeDetection_Validator}.
	 * @return singleton instance
	 */
	public static EdgeDetection_Validator getSharedInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the shared instance under the interface type.
	 */
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}
	
	/**
	 * Accepted values for the edge kind attribute; each literal matches its constant's name.
	 */
	public static enum EdgeDetectionType {
		R_TRIG("R_TRIG"),
		F_TRIG("F_TRIG");

		private String literal;

		EdgeDetectionType(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return literal;
		}
		
		public static Collection<String> getLiterals() {
			// A new set is built on each call, so the order of literals is not defined.
			Set<String> literals = new HashSet<String>();
			for (EdgeDetectionType f : EdgeDetectionType.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}
}
