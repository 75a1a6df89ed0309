package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.internal.nodeutils.IlInstructionUtils;

import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * does a full clean-up of all instructions used to store the updates to AST-Nodes during decoration.
 */
public class AccumInstructionCleaner extends DepthFirstAdapter
{
	/**
	 * the logger
	 */
	protected final static Logger _logger = Logger.getLogger(AccumInstructionCleaner.class);

	/***
	 * Clears the accum type info of the given instruction and deletes its temporary storage
	 *
	 * @param flowInfo
	 *            the {@link IlExecutionFlowInfo} containing the info
	 */
	private void clearAccumTypeInfo(final IlExecutionFlowInfo flowInfo)
	{
		// Operations without flow info are skipped, so a list that holds undecorated operations is
		// cleaned without error.
		if (flowInfo != null)
		{
			// clear the currently stored AccumTypeInfo
			flowInfo.clearAccumTypeInfo();

			// deletes the temporary storage too
			if (flowInfo.getTempStorage() != null) flowInfo.setTempStorage(null);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#
	 * caseAIlInstructionList
	 * (com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList)
	 */
	@Override
	public void caseAIlInstructionList(AIlInstructionList node)
	{
		// Children are visited first, so nested lists are cleared before this list's own start,
		// end and member operations.
		super.caseAIlInstructionList(node);

		// start operation
		clearAccumTypeInfo(node.getStartOp().getExecutionFlowInfo());

		// end operation
		clearAccumTypeInfo(node.getEndOp().getExecutionFlowInfo());

		// all operations of the list
		final LinkedList<PIlInstruction> tmp = node.getIlInstruction();
		// A null instruction list is skipped. An empty one still has its start and end operations
		// cleared.
		if (null != tmp)
		{
			for (final PIlInstruction lop : tmp)
			{
				final PIlOperation pop = IlInstructionUtils.getIlOperation(lop);
				// Member operations are fetched with the false argument, unlike start and end. A
				// null result is tolerated by clearAccumTypeInfo.
				clearAccumTypeInfo(pop.getExecutionFlowInfo(false));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#
	 * caseAIlOperationList
	 * (com.dravera.pas.hal.iec1131parsers.node.AIlOperationList)
	 */
	@Override
	public void caseAIlOperationList(AIlOperationList node)
	{
		super.caseAIlOperationList(node);

		// start operation
		clearAccumTypeInfo(node.getStartOp().getExecutionFlowInfo());

		// end operation
		clearAccumTypeInfo(node.getEndOp().getExecutionFlowInfo());

		// all operations of the list
		final LinkedList<PIlOperation> tmp = node.getIlOperation();
		if (null != tmp)
		{
			for (final PIlOperation pop : tmp)
			{
				clearAccumTypeInfo(pop.getExecutionFlowInfo(false));
			}
		}
	}
}
