package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;

import java.util.List;
import java.util.Vector;

/**
 * Follows one unconditional jump through the reduced instruction list of InfiniteJumpLoopVisitor
 * (jumps and returns only; each jump carries the labels of the statements before it). From the
 * jump's target the control flow runs on to the next jump or return: a return, a conditional jump
 * (which may leave) or the end of the list ends the path; an unconditional jump is followed. When
 * the path reaches a jump already visited, or a label inside the loop, the jumps loop forever and
 * the loop is reported.
 */
public class InfiniteJumpLoopChildVisitor extends StateControlledVisitor {

	private JumpLabel jumpLabel;
	private Vector<AInstruction> visitedInstructions = new Vector<AInstruction>();
	private Vector insideLoopLabels = new Vector();

	public void setJumpLabel(JumpLabel jumpLabel) {
		this.jumpLabel = jumpLabel;
	}

	public void setVisitedInstructions(Vector<AInstruction> visitedInstructions) {
		this.visitedInstructions = visitedInstructions;
	}

	@SuppressWarnings("rawtypes")
	public void setInsideLoopLabels(Vector insideLoopLabels) {
		this.insideLoopLabels = insideLoopLabels;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void actOnInstructionListBegin(InstructionList instructionList) {
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
		List<AInstruction> instructions = instructionList.getContainedStatements();
		JumpLabel target = jumpLabel;
		while (target != null) {
			int index = indexOfLabel(instructions, target);
			if (index < 0) {
				// the target is followed by other code and no jump: the path leaves
				return;
			}
			target = null;
			for (int i = index; i < instructions.size() && target == null; i++) {
				AInstruction instruction = instructions.get(i);
				if (instruction instanceof ReturnInstruction) {
					return;
				}
				if (!(instruction instanceof JumpInstruction)) {
					continue;
				}
				JumpInstruction jump = (JumpInstruction) instruction;
				if (!jump.isUnconditional()) {
					return;
				}
				if (visitedInstructions.contains(jump) || insideLoopLabels.contains(jump.getJumpLabel())) {
					addProblem(instructionList, EProblemType.SYNTAX_ERROR,
							String.format("The jump to label %s loops forever.", jump.getJumpLabel().getLabelName()));
					return;
				}
				visitedInstructions.add(jump);
				insideLoopLabels.addAll(jump.getJumpLabels());
				target = jump.getJumpLabel();
			}
		}
	}

	private static int indexOfLabel(List<AInstruction> instructions, JumpLabel label) {
		for (int i = 0; i < instructions.size(); i++) {
			for (JumpLabel candidate : instructions.get(i).getJumpLabels()) {
				if (candidate.getLabelName() != null && candidate.getLabelName().equalsIgnoreCase(label.getLabelName())) {
					return i;
				}
			}
		}
		return -1;
	}
}
