package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;

import java.util.Vector;

/**
 * Reports unconditional jumps that can loop forever, checking a reduced copy of the root
 * instruction list that keeps only jumps and returns.
 */
public class InfiniteJumpLoopVisitor extends StateControlledVisitor {
    @Override
    public void actOnInstructionListBegin(final InstructionList p_instructionList) {
        // Nested instruction lists are not visited separately, because the reduced copy already
        // covers the root list.
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL); //Only the root instructionlist is processed

        final Vector<AInstruction> instructions = copyJumpStructure(p_instructionList);
        final InstructionList nonTreeInstructionList = new InstructionList();
        for (AInstruction simplifiedInstructions : instructions) {
            nonTreeInstructionList.addStatement(simplifiedInstructions);
        }
        //traverse the new instructionList
        for (AInstruction inst : instructions) {

            // Only unconditional jumps start a check, since a conditional jump may fall through
            // and leave the loop.
            if (!isUnconditionalJump(inst)) {
                continue;
            }
            final Vector insideLoopLabels = new Vector();
            final Vector<AInstruction> visitedInstructions = new Vector<AInstruction>();
            if (((JumpInstruction) inst).jumpLabel.getLabelName() == null) {
                addProblem(p_instructionList, EProblemType.SYNTAX_ERROR, "There is a jump instruction without a destination label.");
                // One jump without a label ends the check for the whole list, so later jumps are
                // not examined.
                return;
            } else {//if the jump instruction has a label, go on with processing.
                // The starting jump's own labels are seeded so a path that leads back to it counts
                // as a loop.
                insideLoopLabels.addAll(inst.getJumpLabels());
                visitedInstructions.add(inst);
                // A new child visitor, label set and visited list are used per starting jump, so
                // no state carries over between checks.
                final InfiniteJumpLoopChildVisitor innerVisitor = new InfiniteJumpLoopChildVisitor();
                innerVisitor.setJumpLabel(((JumpInstruction) inst).getJumpLabel());
                innerVisitor.setVisitedInstructions(visitedInstructions);
                innerVisitor.setInsideLoopLabels(insideLoopLabels);
                nonTreeInstructionList.acceptWalker(innerVisitor);

                if (innerVisitor.hasError()) {
                    setErrorFlag();
                    addError(innerVisitor.getErrors());
                }
            }
        }
    }

    private boolean isUnconditionalJump(final AInstruction p_jumpInstruction) {
        if (p_jumpInstruction instanceof JumpInstruction) {
            return ((JumpInstruction) p_jumpInstruction).isUnconditional();
        }
        return false;
    }

    /**
     * This method creates a copy of the &lt;InstructionList&gt; and removes all statements except jump and return
     * statements. The result is an array of instruction copies with meaningful content for the InfiniteJumpLoopVisitor.
     *
     * @param p_instructionList the instruction list to copy
     * @return result array
     */
    private Vector<AInstruction> copyJumpStructure(final InstructionList p_instructionList) {
        final Vector<AInstruction> retVal = new Vector<AInstruction>();
        /**
         * Jump pendingLabels to put in the next &lt;JumpInstruction&gt;
         */
        Vector pendingLabels = new Vector();

        for (AInstruction inst : p_instructionList.getContainedStatements()) {
            if (inst instanceof JumpInstruction) {
                final JumpInstruction tmp = new JumpInstruction();
                tmp.setJumpLabel(((JumpInstruction) inst).getJumpLabel());
                // The C and CN modifiers are copied so the unconditional test still works on the
                // copy.
                if (((JumpInstruction) inst).isModC()) {
                    tmp.setModC(true);
                } else if (((JumpInstruction) inst).isModCN()) {
                    tmp.setModCN(true);
                }
                tmp.addJumpLabels(inst.getJumpLabels());
                if (!pendingLabels.isEmpty()) {
                    // Labels of dropped statements are moved onto the next jump so jump targets
                    // still resolve in the reduced list.
                    tmp.addJumpLabels(pendingLabels);
                    pendingLabels.clear();
                }
                retVal.add(tmp);
            } else if (inst instanceof ReturnInstruction) {
                final ReturnInstruction tmpReturnInst = new ReturnInstruction();
                tmpReturnInst.addJumpLabels(inst.getJumpLabels());
                if (!pendingLabels.isEmpty()) {
                    tmpReturnInst.addJumpLabels(pendingLabels);
                    pendingLabels.clear();
                }
                retVal.add(tmpReturnInst);

            } else {// If there are jumplabels that do not belong to a jump instruction put their reference into an array for later use.
                if (!inst.getJumpLabels().isEmpty()) {
                    pendingLabels.addAll(inst.getJumpLabels());
                }
            }

        }
        return retVal;
    }
}
