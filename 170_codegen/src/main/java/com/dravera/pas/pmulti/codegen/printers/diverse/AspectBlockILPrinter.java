package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceDefaultInput;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;

/**
 * Helper class to calculate IL Strings for aspect block
 */
public class AspectBlockILPrinter extends AbstractPrintableBlock
{
	public AspectBlockILPrinter(CGBlock pBlock)
	{
		super(pBlock);
	}
	
	/**
	 * Add a cg interface
	 * @param pParameterName The block with the interface connected to the dependency
	 * @param pParmValue The interface connected
	 */
	@Override
	public void addInterfaceValuePair(CGInterface pParameterName, CGInterface pParmValue)
	{
		// Default inputs add nothing to the ID or the parameter list of an aspect block.
		if (pParmValue instanceof CGInterfaceDefaultInput)
		{
			return;
		}
		super.addInterfaceValuePair(pParameterName, pParmValue);
		if (pParmValue.getCGType() != CGInterface.ILInterfaceType.DEFAULT_INPUT)
		{
			_parmList.add(new ParmValuePair(pParameterName, pParmValue));
		}
	}
	
	@Override
	public String getType() {
		return getParentBlock().get1131Type();
	}
	
	/**
	 * Convert this information into an IEC string
	 * @return The IEC string
	 */
	@Override
	protected String calculateILCode()
	{		
		StringBuffer buffer = new StringBuffer();
		
		// Gives "CAL name(" then the parameter lines, then "\n)\n", so the closing parenthesis is
		// on its own line.
		buffer.append(new StringBuilder("CAL ").append(getName(getBlockName())).append("(").toString());
		buffer = calculateIlCode(buffer);
		buffer.append("\n)\n");
		return buffer.toString();
	}
	
	@Override
	public String getDomainName()
	{
		// Splits the name at its last dot into namespace and block part; a name without a dot
		// makes substring throw.
		int lastIndex = getBlockName().lastIndexOf('.');
		String first = getBlockName().substring(0, lastIndex);
		String last = getBlockName().substring(lastIndex +1);
		return MultiUtils.generatePasIEC61131Namespace(first, last) + getXY();
	}	
	
}
