package com.dravera.pas.hal.semantics.execflow;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Iterator;

/**
 * Finds nodes, which are not reachable.
 */
public class EFReachableNodesAdapter extends DepthFirstAdapter
{
	/**
	 * Holds the result for the most recently visited instruction only; each case method overwrites
	 * it.
	 */
	protected boolean _reachable = false;

	public void caseAIlInstruction(AIlInstruction node)
	{
		//the instruction is reachable when the instruction and the operation are reachable
		if (isReachable(node) && isReachable(node.getIlOperation()))
		{
			// Children are visited first and the flag is set afterwards, so nested visits cannot
			// leave this instruction marked unreachable.
			super.caseAIlInstruction(node);
			_reachable = true;
		}
		else
		{
			_reachable = false;
		}
	}

	public void caseALabelledIlInstruction(ALabelledIlInstruction node)
	{
		if (isReachable(node))
		{
			super.caseALabelledIlInstruction(node);
			_reachable = true;
		}
		else
		{
			_reachable = false;
		}
	}

	/**
	 * Checks if the ast node is reachable (i.e. doesn't have errors with error code UNREACHABLE CODE)
	 */
	protected boolean isReachable(TextNode node)
	{
		// A missing node counts as unreachable.
		if (node == null) return false;
		boolean result = true;
		if (node.getErrors() != null)
		{
			for (Iterator iterator = node.getErrors().iterator(); iterator.hasNext();)
			{
				TextError error = (TextError)iterator.next();
				// The error code is compared case-insensitively against the string form of
				// IL_UNREACHABLE_CODE. The first match decides the result.
				if (error.getErrorCode().equalsIgnoreCase(ErrorCodes.IL_UNREACHABLE_CODE.toString()))
				{
					result = false;
					break;
				}
			}
		}
		return result;
	}
}
