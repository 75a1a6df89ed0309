package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;

import java.util.LinkedList;
import java.util.List;

/**
 * Common abstract base class for an instruction.
 */
public abstract class AInstruction
	extends AAstNode
	implements IOperation
{

	/** List of jump labels. */
	private LinkedList<JumpLabel> jumpLabels;

	/** Symbol for the accu at the point of this instruction. */
	private AccuVariable accuState;

	/**
	 * Adds some jump labels to the instruction.
	 *
	 * @param labels
	 *            List of jump labels.
	 */
	public void addJumpLabels(List<JumpLabel> labels)
	{
		// The list is created lazily on the first call. An empty argument still creates it.
		if (jumpLabels == null)
		{
			jumpLabels = new LinkedList<JumpLabel>();
		}
		jumpLabels.addAll(labels);
	}

	/**
	 * Returns the list of jump labels.
	 *
	 * @return List of jump labels. The list can be empty in case there are no jump labels, but is never NULL.
	 */
	public LinkedList<JumpLabel> getJumpLabels()
	{
		// Until labels have been added, each call returns a new empty list, so changes made to it
		// are lost. After that, the stored list itself is returned, and changes through it alter
		// this instruction.
		if (jumpLabels == null)
		{
			return new LinkedList<JumpLabel>();
		}
		else
		{
			return jumpLabels;
		}
	}

	/**
	 * Sets the accu state at the point of this instruction.
	 *
	 * @param accuState
	 *            The accu state at the point of this instruction.
	 */
	public void setAccuState(AccuVariable accuState)
	{
		this.accuState = accuState;
	}

	/**
	 * Returns the accu state at the point of this instruction.
	 *
	 * @return The accu state at the point of this instruction.
	 */
	public AccuVariable getAccuState()
	{
		return accuState;
	}

}
