/*
 * Sorts a visited variable declaration into exactly one of four kinds, which callers read back
 * through the flags after the visit. The kinds are global variable, function-block or structure
 * instance whose type node has an id, array, and plain variable. The checks run in order, so a
 * global array or global function block counts only as global.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * This class can deal with data type instances
 */
public class FilterInstanceTreeNodeVisitor extends InstanceTreeNodeVisitor
{
	boolean _isArrayInstance = false;
	
	/**
	 * @return the _isArrayInstance
	 */
	public boolean isArrayInstance()
	{
		return _isArrayInstance;
	}

	@Override
	protected void handleVariableNode(PVariable node)
	{
		// Every flag is reset first, so a visitor reused over several nodes never keeps an earlier
		// node's kind.
		_isGlobalVariableInstance = false;
		_isPOUInstance = false;
		_isVariableInstance = false;
		_isArrayInstance = false;
		
		if (node.parent() instanceof AGlobalVariables)
		{
			_isGlobalVariableInstance = true;				
		}
		else if (((node.getType() instanceof AFunctionblockPou) || (node.getType() instanceof AStructureType))
				&& (node.getType().getNode().getId() != null))
		{
			// A function-block or structure type with no id skips this branch and ends up as a
			// plain variable.
			_isPOUInstance = true;
		}
		else if (node.getType() instanceof AArrayType)
		{
			_isArrayInstance = true;
		}
		else
		{
			_isVariableInstance = true;				
		}
	}
}
