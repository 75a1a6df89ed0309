package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

/**
 * One array index together with the declared subrange it must lie in.
 */
public class Subscript {
	
	private final PSubrange subrange; // The subrange definition i.e. [1...42]
	private final InstanceElement subscript; // The value used as index into the above subrange
	private final boolean constant; //Tells if this is a constant or not
	private final LiteralValueGetter getter;
		
	public Subscript(PSubrange subrange, InstanceElement subscript, boolean constant)
	{
		this.subrange = subrange;
		this.subscript = subscript;
		this.constant = constant;
		
		getter = new LiteralValueGetter();
	}
	
	public boolean isConstant()
	{
		return constant;
	}
	
	public InstanceElement getSubscript()
	{
		return subscript;
	}
		
	public String getLowerBound()
	{
		// The getter is shared by both bound methods and repeated calls, so it must be cleared
		// before each use.
		getter.reset(); // Reset in case we been here already
		subrange.getLowerBound().apply(getter);
		String ret =  getter.getLiteralNumericValue().toString();
		return ret;
	}
	
	public String getUpperBound()
	{
		getter.reset(); // Reset in case we been here already
		subrange.getUpperBound().apply(getter);
		String ret = getter.getLiteralNumericValue().toString();
		return ret;
	}

}
