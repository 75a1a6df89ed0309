/*
 * Holds the one shared validator for timer function blocks. It limits the PT parameter to the base
 * class's default time range and the TIME_ELEMENT_TYPE attribute to the literals of the nested
 * enum. The instance is built when the class is initialised, so both domains are registered before
 * either accessor can return it.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class Timer_Validator extends FunctionBlockValidator {

	private final static Timer_Validator INSTANCE = new Timer_Validator();

	private Timer_Validator() {
		setParameterDomain("PT", getDefaultTimeRange());
		setAttributeDomain("TIME_ELEMENT_TYPE", new StringValueDomain(
				Timer_Validator.TimeElementType.getLiterals()));
	}

	public static Timer_Validator getTypedInstance() {
		return INSTANCE;
	}

	public static IBlockUpdateValidator getInstance() {
		return Timer_Validator.getTypedInstance();
	}

	public enum TimeElementType {
		TP("TP"), TON("TON"), TOF("TOF");

		private String literal;

		private TimeElementType(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return this.literal;
		}

		/**
		 * Builds a new set on every call from each constant's literal, here TP, TON and TOF. The
		 * HashSet keeps no order, so callers must not rely on one.
		 */
		public static Collection<String> getLiterals() {
			Set<String> literals = new HashSet<String>();
			for (Timer_Validator.TimeElementType type : Timer_Validator.TimeElementType.values()) {
				literals.add(type.getLiteral());
			}
			return literals;
		}
	}
}
