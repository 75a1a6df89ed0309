/*
 * Describes a data type by one Token code plus an optional Symbol that names it, and sorts the
 * code into the elementary families (integers, bit strings, reals, dates, time, strings), the
 * fail-safe range, program units and the accumulator. toString prints the code through Token, so
 * any code Token cannot print makes it throw.
 */
package com.dravera.ssp.compiler.frontend2.ast;

public class Type
{
	/** Type kinds: a named type not resolved yet, and the codes the type classes are built with. */
	public static final int TYPE_UNKNOWN = Token.UNKNOWN;
	/**
	 * TYPE_ENUM, TYPE_ARRAY and TYPE_STRUCT print as "<enumeration>", "ARRAY" and "STRUCT", while
	 * TYPE_REDEFINITION has no Token case, so toString on such a type throws.
	 */
	public static final int TYPE_ENUM = Token.ENUMERATION;
	public static final int TYPE_ARRAY = Token.ARRAY;
	public static final int TYPE_STRUCT = Token.STRUCT;
	public static final int TYPE_REDEFINITION = Token.RESERVED_1617;

	/**
	 * Public, and also reachable through setType and getType; holds a Token code.
	 */
	public int typeCode;
	public Symbol symbol;
	
	
	public Type(int type)
	{
		this.typeCode = type;
	}
	
	
	public void setType(int type)
	{
		this.typeCode = type;
	}
	
	
	public int getType()
	{
		return this.typeCode;
	}
	
	
	public void setSymbol(Symbol symbol)
	{
		this.symbol = symbol;
	}
	
	
	public Symbol getSymbol()
	{
		return this.symbol;
	}
	
	
	@Override
	public String toString()
	{
		Token t = new Token(this.typeCode);
		return t.toString();
	}
	
	
	public boolean isString()
	{
		boolean result = false;
		if ((typeCode == Token.STRING) || (typeCode == Token.WSTRING)) result = true;
		return result;
	}
	
	
	public boolean isAnyInt()
	{
		boolean result = false;
		// Covers both plain and fail-safe integers, signed and unsigned.
		if ((typeCode == Token.SINT)
			|| (typeCode == Token.INT)
			|| (typeCode == Token.DINT)
			|| (typeCode == Token.LINT)
			|| (typeCode == Token.USINT)
			|| (typeCode == Token.UINT)
			|| (typeCode == Token.UDINT)
			|| (typeCode == Token.ULINT)
			|| (typeCode == Token.SAFESINT)
			|| (typeCode == Token.SAFEINT)
			|| (typeCode == Token.SAFEDINT)
			|| (typeCode == Token.SAFELINT)
			|| (typeCode == Token.SAFEUSINT)
			|| (typeCode == Token.SAFEUINT)
			|| (typeCode == Token.SAFEUDINT)
			|| (typeCode == Token.SAFEULINT)) result = true;
		return result;
	}
	
	
	public boolean isAnyBit()
	{
		boolean result = false;
		if ((typeCode == Token.BOOL)
			|| (typeCode == Token.BYTE)
			|| (typeCode == Token.WORD)
			|| (typeCode == Token.DWORD)
			|| (typeCode == Token.LWORD)
			|| (typeCode == Token.SAFEBOOL)
			|| (typeCode == Token.SAFEBYTE)
			|| (typeCode == Token.SAFEWORD)
			|| (typeCode == Token.SAFEDWORD)
			|| (typeCode == Token.SAFELWORD)) result = true;
		return result;
	}
	
	
	public boolean isAnyDate()
	{
		boolean result = false;
		// TOD and DT are matched as well as their long spellings, because Token gives each
		// spelling its own code.
		if ((typeCode == Token.DATE_AND_TIME)
			|| (typeCode == Token.DATE)
			|| (typeCode == Token.TIME_OF_DAY)
			|| (typeCode == Token.TOD)
			|| (typeCode == Token.DT)) result = true;
		return result;
	}
	
	
	public boolean isAnyReal()
	{
		boolean result = false;
		if ((typeCode == Token.REAL)
				|| (typeCode == Token.LREAL)
				|| (typeCode == Token.SAFEREAL)
				|| (typeCode == Token.SAFELREAL)) result = true;
		return result;
	}
	
	
	public boolean isTime()
	{
		boolean result = false;
		// Only TIME and SAFETIME; the date and time-of-day codes belong to isAnyDate.
		if ((typeCode == Token.TIME) || (typeCode == Token.SAFETIME)) result = true;
		return result;
	}
	
	
	public boolean isPou()
	{
		boolean result = false;
		if ((typeCode == Token.FUNCTION)
				|| (typeCode == Token.FUNCTION_BLOCK)
				|| (typeCode == Token.PROGRAM)) result = true;
		return result;
	}
	
	
	public boolean isAccu()
	{
		boolean result = false;
		if (typeCode == Token.ACCUMULATOR) result = true;
		return result;
	}
	
	
	/**
	 * True for any code in the bit, date, integer, real, time or string families; program units,
	 * the accumulator and codes such as TYPE_ARRAY or TYPE_STRUCT give false.
	 */
	public boolean isElementary()
	{
		boolean result = false;
		if (isAnyBit() || isAnyDate() || isAnyInt() || isAnyReal() || isTime() || isString()) result = true;
		return result;
	}


	public boolean isFailsafe()
	{
		boolean result = false;
		// Bounds test over the contiguous range from SAFEBOOL (1500) to SAFETIME (1515); for
		// example SAFEINT (1506) passes and TIME (1153) does not.
		if ((typeCode >= Token.SAFEBOOL) && (typeCode <= Token.SAFETIME)) result = true;
		return result;
	}


	public boolean isRedefined()
	{
		return false;
	}
}
