/*
 * Implements IPrintableBlock with no effect. Nothing is recorded, and it matches no block, not
 * even itself. It reports zero IL lines and no sequence number, and it returns empty strings or
 * null for identity and lookup queries.
 */
package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;

class NullPrintableBlock implements IPrintableBlock
{

	public void addInterfaceValuePair(CGInterface parameterName, CGInterface parmValue)
	{
		
	}

	public boolean doesBlockEqual(IPrintableBlock otherBlock)
	{
		return false;
	}

	public String getBlockID()
	{
		return "";
	}

	@Override
	public boolean showSequenceNumber()
	{
		return false;
	}

	public String getBlockName()
	{
		return "";
	}

	public CGBlock getCGBlock()
	{
		// Returns null, so callers that reach the block through this method must check for null.
		return null;
	}

	public CGObject getObjectForDeploymentCheck()
	{
		return null;
	}

	public String getInstancePath()
	{
		return null;
	}

	@Override
	public int getNumberOfLinesInGeneratedILCode()
	{
		return 0;
	}
	
	public String getType()
	{
		return null;
	}
	
	public String getDomainName()
	{
		return null;
	}

	@Override
	public void setContainer(DiverseCallStack pStack)
	{
		
	}

	@Override
	public void addToStack()
	{
		
	}
}
