/*
 * Restricts the FLIP_FLOP_TYPE attribute to the RS and SR literals, set up in the private
 * constructor that runs once for the shared INSTANCE. getSharedInstance and getInstance return
 * that same object, the latter typed as the interface.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Validation of blocks that implement flip flops.
 * 
 */
public class FlipFlop_Validator extends FunctionBlockValidator {

	private FlipFlop_Validator() {
		setAttributeDomain("FLIP_FLOP_TYPE", new StringValueDomain(FlipFlopType.getLiterals()));
	}
	
	private static final FlipFlop_Validator INSTANCE = new FlipFlop_Validator();

	/**
	 * Get the singleton instance of this {@link FlipFlop_Validator}
	 * @return singleton instance
	 */
	public static FlipFlop_Validator getSharedInstance() {
		return INSTANCE;
	}

	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}
	
	/**
	 * Accepted values for the flip-flop type attribute; the literals equal the constant names.
	 */
	public static enum FlipFlopType {
		RS("RS"),
		SR("SR");

		private String literal;

		FlipFlopType(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return literal;
		}
		
		public static Collection<String> getLiterals() {
			// Built fresh on each call, so changes to the returned set never reach the enum.
			Set<String> literals = new HashSet<String>();
			for (FlipFlopType f : FlipFlopType.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}
}
