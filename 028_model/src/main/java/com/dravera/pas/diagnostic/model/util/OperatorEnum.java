package com.dravera.pas.diagnostic.model.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

/**
 * Enumeration for Operators which can be used in Diagnostic
 * Info Decider Conditions.
 *
 */
public enum OperatorEnum {
	EQ //Equals
	{
		@Override
		public String getDisplayString()
		{
			return "=";
		}

		@Override
		public OperatorEnum getInverse()
		{
			// Each inverse pairs both ways, so calling getInverse twice returns the original
			// operator.
			return NE;
		}
	},
	NE //NotEquals
	{
		@Override
		public String getDisplayString()
		{
			return "!=";
		}

		@Override
		public OperatorEnum getInverse()
		{
			return EQ;
		}
	},
	GT //GreaterThan
	{
		@Override
		public String getDisplayString()
		{
			return ">";
		}

		@Override
		public OperatorEnum getInverse()
		{
			return LT;
		}
	},
	LT //LessThan
	{
		@Override
		public String getDisplayString()
		{
			return "<";
		}

		@Override
		public OperatorEnum getInverse()
		{
			return GT;
		}
	},
	GE //GreaterThanOrEquals
	{
		@Override
		public String getDisplayString()
		{
			return ">=";
		}

		@Override
		public OperatorEnum getInverse()
		{
			return LE;
		}
	},
	LE //LessThanOrEquals
	{
		@Override
		public String getDisplayString()
		{
			return "<=";
		}

		@Override
		public OperatorEnum getInverse()
		{
			return GE;
		}
	};	
	
	/**
	 * The String which represents the Operator used for Display.
	 */
	public abstract String getDisplayString();

	/**
	 * Get the Operator which is the inverse of the current Operator.
	 */
	public abstract OperatorEnum getInverse();
	
	/**
	 * Get the OperatorEnum instance which has the given String representation.
	 */
	public static OperatorEnum getValue(String operatorString) 
	{
		// An empty string defaults to EQ. A blank string is not empty, so it trims to "" below,
		// matches nothing and throws.
		if (operatorString.isEmpty())
			return EQ;
		
		for (OperatorEnum operator : OperatorEnum.values())
		{
			// The trimmed input is used as a regular expression that must match the whole display
			// string, so ">" selects GT, never GE.
			if (operator.getDisplayString().matches(operatorString.trim()))
				return operator;
		}
		// The failure is logged before throwing, so it is recorded even if the caller catches the
		// exception.
		ExceptionLogger.logException(new Error(OperatorEnum.class.getSimpleName() + "[Error getting the Operator (" + operatorString + ") in Diagnostics Code]"));
		throw new RuntimeException("Operator not supported");
	};	
}
