package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

/**
 * Applies AccumInstructionDecorator to each non-empty IL instruction list. Declaration sections
 * and non-IL bodies are skipped by the empty overrides below.
 */
public class UpdateAccumTypePerInstruction extends DecorationUpdater
{

	private final boolean _debug = false;

	private AccumInstructionDecorator _decorator;

	public UpdateAccumTypePerInstruction(AstController controller, DecorationManager manager)
	{
		super(controller, manager);

		_astController = controller;
		// One decorator is built here and reused for every instruction list in the tree.
		_decorator = new AccumInstructionDecorator(_astController);
	}

	@Override
	public void caseAIlInstructionList(AIlInstructionList node)
	{
		// Null or empty lists skip both the decorator and its cleanup. Since super is not called,
		// this updater does not descend further; the decorator handles the subtree.
		if (node.getIlInstruction() != null && node.getIlInstruction().size() != 0)
		{
			node.apply(_decorator);
			// cleanup runs after every decorated list, while fullCleanup runs only once, after the
			// whole tree.
			_decorator.cleanup();
		}
	}

	@Override
	public void postIterateFullAst()
	{
		// The base post-iteration step runs before the decorator's full cleanup.
		super.postIterateFullAst();
		_decorator.fullCleanup();
	}

	// IGNORE

	@Override
	public void caseAExternalVariables(AExternalVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAInputVariables(AInputVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAIOVariables(AIOVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseATempVariables(ATempVariables node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseATypesElem(ATypesElem node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}

	/**
	 * Each empty override stops the traversal from entering that subtree, so only IL bodies are
	 * analysed.
	 */
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node)
	{
		// Create a new stub: Only AIlInstructionList nodes should be considered.
		// The IL body analysis is an IL body specific function only.
	}
}
