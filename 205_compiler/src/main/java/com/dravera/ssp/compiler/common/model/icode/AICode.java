/*
 * Base for intermediate-code instructions: holds the instruction kind, an instruction number, a
 * code point and the MCode generated from it, and converts its state to and from a list of
 * IILParameter objects. getParameters builds a fresh list through the addParameters hook, which
 * subclasses extend by calling super first; setParameters passes each parameter to setParameter,
 * which subclasses extend the same way. Each instance takes its code point from
 * ThreeAddressCodeVisitor when constructed.
 */
package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.backend.interfaces.IBackendICode;
import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icode.ThreeAddressCodeVisitor;

import java.util.ArrayList;
import java.util.List;

public abstract class AICode implements IBackendICode
{
	private static final long serialVersionUID = -3328173253335565900L;

	protected static final String codePointParameterName 		= "codePoint";
	
	/**
	 * the MCode element generated from this icode.
	 */
	protected IMCode mCode;

	protected EICodeTypes icodeType;

	private int instructionNumber;
	private int codePoint = -1;

	public AICode()
	{
		mCode = null;
		icodeType = null;

		// all icodes share the same codePoint generator
		setCodePoint(ThreeAddressCodeVisitor.getCodePoint());
	}

	@Override
	public EICodeTypes getICodeType()
	{
		return this.icodeType;
	}
	
	@Override
	public long getInstructionNumber()
	{
		return this.instructionNumber;
	}

	@Override
	public void setInstructionNumber(int instructionNumber)
	{
		this.instructionNumber = instructionNumber;
	}
	
	@Override
	public long getCodePoint()
	{
		return this.codePoint;
	}
	
	@Override
	public void setCodePoint(int codePoint)
	{
		this.codePoint = codePoint;
	}

	@Override
	public final List<IILParameter> getParameters()
	{
		// A new list is built on every call, so callers can change the result without touching
		// this instruction's state.
		List<IILParameter> result = new ArrayList<IILParameter>();
		addParameters(result);
		return result;
	}

	/**
	 * Call super.addParameters(result) in the subclass AND add your subclass parameters to the result afterwards!
	 *
	 * @param result
	 */
	protected  void addParameters(List<IILParameter> result)
	{
		// here the CodePoint
		result.add( new Parameter( Long.toString(codePoint), long.class.getName(), 0L, codePointParameterName ) );
	}

	@Override
	public final void setParameters(List<IILParameter> parameters)
	{
		for (IILParameter parameter : parameters)
		{
			setParameter( parameter );
		}
	}

	protected void setParameter( IILParameter parameter )
	{
		// Only the parameter named codePoint is handled at this level; other names are left to
		// subclass overrides. The value goes through Integer.parseInt, so text outside int range
		// throws NumberFormatException.
		if( parameter.get_name().equals( codePointParameterName ) )
		{
			setCodePoint( Integer.parseInt( parameter.get_value() ) );
		}
	}

	@Override
	public void setMCode(IMCode mCode)
	{
		this.mCode = mCode;
	}

	@Override
	public IMCode getMCode()
	{
		return this.mCode;
	}
	
	@Override
	public String toString()
	{
		// icodeType must be set by the subclass before this is called, since the constructor
		// leaves it null.
		return this.icodeType.toString()+" InstrNr: "+this.instructionNumber;
	}
}
