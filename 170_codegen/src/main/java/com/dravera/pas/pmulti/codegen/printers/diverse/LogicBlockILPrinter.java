/*
 * Builds the IL text for one logic block from its input pairs. Each accepted pair becomes one
 * instruction line: the first loads its operand and each later one applies the block's function
 * with that operand. A store of the accumulator to the first output interface follows. Last, for
 * each negated input that is not a default input, the value is loaded inverted and stored into the
 * parameter name. The text is built once on the first toString and cached. While it is built,
 * non-negated parameter names are recorded with their values in the map passed to the constructor.
 * For example, with function name AND, inputs A then B and output Q, the result is "LD a", "AND
 * b", "ST q", each ending in a newline.
 */
package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceDefaultInput;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A LogicBlockILPrinter is used to generate the IL code for a LogicBlock
 * Logic Block.
 */
public class LogicBlockILPrinter extends AbstractPrintableBlock
{
	/**
	 * Pairs are kept in insertion order, and the instruction lines follow that order.
	 */
	private List<ParmValuePair> _parmList = new ArrayList<ParmValuePair>();
	/**
	 * Stays null until the first toString, so pairs added after that call never reach the cached
	 * text.
	 */
	private String _ilCode = null;
	
	public LogicBlockILPrinter(CGBlock pLogicBlock, HashMap<String, CGInterface> pLogicBlocks1131VariableNamesMap)
	{
		super(pLogicBlock);
		_logicBlocks1131VariableNamesMap = pLogicBlocks1131VariableNamesMap;
	}

	/**
	 * A non-static inner class, so it reads the outer block and the shared name map.
	 */
	class ParmValuePair
	{
		private CGInterface _parmName;
		private CGInterface _parmValue;
		/**
		 * True only for the pair added while the list was still empty; that pair emits the LD or
		 * LDN load.
		 */
		private boolean _bFirst;

		public ParmValuePair(CGInterface pParmName, CGInterface pParmValue, boolean pFirstEntry)
		{
			_parmName = pParmName;
			_parmValue = pParmValue;
			_bFirst = pFirstEntry;
		}
		public CGInterface getValue()
		{
			return _parmValue;
		}
		
		public CGInterface getName()
		{
			return _parmName;
		}
		
		@Override
		public String toString()
		{
			if (_bFirst)
			{
				String ret = "LD" + (_parmName.getInterface().isNegated() ? "N " : " ");
				if (_parmValue.getCGType() != CGInterface.ILInterfaceType.DEFAULT_INPUT)
				{
					if (!_parmName.getInterface().isNegated())
					{
						// This is a side effect of rendering. The name-to-value entry is written
						// each time this pair is printed, and only when the input is not negated.
						_logicBlocks1131VariableNamesMap.put(_parmName.getName(), _parmValue);
					}
					return ret + getInterfaceNameLong(_parmValue) + "\n";
				}
				else
				{
					return ret + _parmValue.getDefaultInput() + "\n";
				}
			}
			else
			{
				// An empty function name falls back to the block's upper-cased 1131 type; for
				// example, type "or" gives "OR".
				String functionName = BlockHelper.getFunctionName(getCGBlock().getBlock());
				if (functionName.equals(""))
				{
					functionName = getCGBlock().get1131Type().toUpperCase();
				}
				String ret = functionName + (_parmName.getInterface().isNegated() ? "N " : " ");
				if (_parmValue.getCGType() != CGInterface.ILInterfaceType.DEFAULT_INPUT)
				{
					if (!_parmName.getInterface().isNegated())
					{
						_logicBlocks1131VariableNamesMap.put(_parmName.getName(), _parmValue);
					}
					return ret + getInterfaceNameLong(_parmValue) + "\n";
				}
				else
				{
					return ret + _parmValue.getDefaultInput() + "\n";
				}
			}
		}
	}

	@Override
	public void addInterfaceValuePair(CGInterface parameterName, CGInterface parmValue )
	{
		// Default inputs are dropped before they reach super or the list, so they cannot take the
		// first-entry slot.
		if (parmValue instanceof CGInterfaceDefaultInput)
		{
			return;
		}
		super.addInterfaceValuePair(parameterName, parmValue);
		_parmList.add(new ParmValuePair(parameterName, parmValue, _parmList.size()==0));
	}
	
	@Override
	public String toString()
	{
		if (_ilCode == null)
		{
			_ilCode = calculateILCode();
		}
		return _ilCode;
	}

	/**
	 * Supplied by the caller and filled during code calculation. Entries can overwrite earlier
	 * ones with the same name.
	 */
	private HashMap<String, CGInterface> _logicBlocks1131VariableNamesMap;
	
	@Override
	public String calculateILCode()
	{
		StringBuffer buffer = new StringBuffer();
		for (ParmValuePair parm : _parmList)
		{
			buffer.append(parm.toString());
		}
		// The code expects at least one output interface. The store is STN when that output is
		// negated or the block's 1131 type is NOT, and plain ST otherwise.
		CGInterface output = getCGBlock().getOutputInterfaces().get(0);
		// negated output or single NOT instruction
		if (output.getInterface().isNegated() || getCGBlock().get1131Type().equalsIgnoreCase("NOT"))
		{
			buffer.append("STN ");
		}
		else
		{
			buffer.append("ST ");
		}
		buffer.append(getInterfaceNameLong(output));
		buffer.append("\n");
		// A negated input with value X and name IN2 adds "LDN X" then "ST IN2", after the main
		// store.
		for (ParmValuePair parm : _parmList)
		{
			if (parm.getName().getInterface().isNegated() && parm.getValue().getCGType() != CGInterface.ILInterfaceType.DEFAULT_INPUT)
			{
				buffer.append("LDN ");
				buffer.append(getInterfaceNameLong(parm.getValue()));
				buffer.append("\n");

				buffer.append("ST ");
				buffer.append(getInterfaceNameLong(parm.getName()));
				buffer.append("\n");
			}
		}
		return buffer.toString();
	}

}
