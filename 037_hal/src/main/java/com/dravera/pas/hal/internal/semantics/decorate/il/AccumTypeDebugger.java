/*
 * Prints debug output to standard output for each IL instruction the walk reaches, labelled or
 * not: its operation's class, text and position, then its accumulator type names in sorted order.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.hal.internal.nodeutils.IlInstructionUtils;

import java.util.Set;
import java.util.TreeSet;

public class AccumTypeDebugger extends DepthFirstAdapter implements Switch
{

	/**
	 * Overriding without calling super means the walk does not descend below this instruction.
	 */
	@Override
	public void caseAIlInstruction(AIlInstruction node)
	{
		this.output(IlInstructionUtils.getIlOperation(node));
	}

	/**
	 * outputs debug info for the given operation
	 *
	 * @param pop
	 *            the operation to print with its sorted accum type names
	 */
	private void output(final PIlOperation pop)
	{
		System.out.println(pop.getClass().getSimpleName() + " : " + pop.toString() + "  POS: " + pop.getPosAsString());

		// TreeSet sorts names alphabetically and merges equal names, so two types with the same
		// name print once.
		final TreeSet<String> set = new TreeSet<String>();
		// The cast through Set<?> is unchecked, so a non-IType element fails here with
		// ClassCastException.
		for (final IType t : (Set<IType>) (Set<?>) pop.getExecutionFlowInfo().getAccumTypeList())
		{
			set.add(t.getTypeName());
		}

		for (final String s : set)
		{
			System.out.println("\tTYPE: " + s);
		}
	}

	@Override
	public void caseALabelledIlInstruction(ALabelledIlInstruction node)
	{
		this.output(IlInstructionUtils.getIlOperation(node));
	}
}
