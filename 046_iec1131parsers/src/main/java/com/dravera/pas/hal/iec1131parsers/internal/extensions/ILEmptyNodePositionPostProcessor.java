/*
 * Tree walker that adds marker operations so IL lists, and labels without an operation, carry
 * position data. A labelled instruction with no operation gets a label operation that spans the
 * instruction's own range. Every instruction list and operation list gets a start marker at its
 * start and an end marker at its end, after its children have been walked; each marker starts and
 * ends at the same point. Type elements, global declaration elements and the variable blocks are
 * overridden with empty cases, so their subtrees are not walked.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AEndOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStartOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class ILEmptyNodePositionPostProcessor extends DepthFirstAdapter {

	@Override
	public void caseALabelledIlInstruction(ALabelledIlInstruction node) {
		super.caseALabelledIlInstruction(node);
		// Checked after the children are walked, so this walker never visits the operation it adds
		// here.
		if (node.getIlOperation() == null) {
			ALabelOpIlOperation ilOperation = new ALabelOpIlOperation();
			node.setIlOperation(ilOperation);
			ilOperation.setPos(node.getPos());
			ilOperation.setPosEnd(node.getPosEnd());
			ilOperation.setLine(node.getLine());
			ilOperation.setLineEnd(node.getLineEnd());
		}
	}

	private AEndOpIlOperation endOpOf(TextNode node) {
		AEndOpIlOperation endOp = new AEndOpIlOperation();
		endOp.setPos(node.getPosEnd());
		endOp.setPosEnd(node.getPosEnd());
		endOp.setLine(node.getLineEnd());
		endOp.setLineEnd(node.getLineEnd());
		return endOp;
	}

	/**
	 * Collapses to the node's start, in the same way endOpOf collapses to the end.
	 */
	private AStartOpIlOperation startOpOf(TextNode node) {
		AStartOpIlOperation startOp = new AStartOpIlOperation();
		startOp.setPos(node.getPos());
		startOp.setPosEnd(node.getPos());
		startOp.setLine(node.getLine());
		startOp.setLineEnd(node.getLine());
		return startOp;
	}

	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		// Children are walked first, so nested lists receive their markers before this list gets
		// its own.
		super.caseAIlInstructionList(node);
		AStartOpIlOperation startOp = startOpOf(node);
		node.setStartOp(startOp);
		AEndOpIlOperation endOp = endOpOf(node);
		node.setEndOp(endOp);
	}

	@Override
	public void caseAIlOperationList(AIlOperationList node) {
		super.caseAIlOperationList(node);
		AStartOpIlOperation startOp = startOpOf(node);
		node.setStartOp(startOp);
		AEndOpIlOperation endOp = endOpOf(node);
		node.setEndOp(endOp);
	}
	
	/**
	 * An empty body means neither this node nor its children are walked, so no markers are added
	 * inside type declarations.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
		// do nothing.
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// do nothing.
	}

	/**
	 * The variable-block cases below also stop the walk at each block in the same way.
	 */
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		// do nothing.
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		// do nothing.
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		// do nothing.
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		// do nothing.
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		// do nothing.
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
		// do nothing.
	}

}
