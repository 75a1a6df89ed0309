/*
 * Reports instruction-list code in which a value put into the accumulator is overwritten, or
 * reaches a load, call, return or end, before any instruction consumes it. Only instruction lists
 * and operation lists are analysed; the other declaration and body sections are skipped. From each
 * such operation, a nested visitor walks the execution-flow graph backwards and classifies each
 * predecessor as having used, changed or not touched the accumulator. A change found before any
 * use gets IL_ACCUM_LOST attached to that earlier instruction. An untouched predecessor makes the
 * walk continue further back.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEndOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStartOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.semantics.execflow.VisitedTempStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry visitor: hands each instruction list or operation list it meets to a new
 * CheckIlInstructionsList, so the check flag starts fresh for every list.
 */
public class LostAccumChecker extends ErrorSetter {
    public LostAccumChecker(AstController astCtrler) {
        super(astCtrler);
    }

    @Override
    public void caseAIlInstructionList(AIlInstructionList node) {
        node.apply(new CheckIlInstructionsList(this));
    }

    @Override
    public void caseAIlOperationList(AIlOperationList node) {
        node.apply(new CheckIlInstructionsList(this));
    }

    /**
     * The empty overrides from here down stop descent into variable sections, global declarations,
     * types, unrecognised elements, statement bodies and ladder diagrams, so only instruction code
     * is checked.
     */
    @Override
    public void caseAVarSection(AVarSection node) {
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
    }

    @Override
    public void caseAStatementsBody(AStatementsBody node) {
    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
    }

    /**
     * Result of classifying one operation: Used means it consumed the accumulator and Changed
     * means it replaced it. Unset means neither, so the backward walk goes past it.
     */
    enum AccumUsed {Used, Changed, Unset}

    /**
     * Visits one list; each case that calls checkForError marks an operation whose arrival makes
     * any still-unconsumed earlier accumulator value lost.
     */
    class CheckIlInstructionsList extends DepthFirstAdapter {
        /**
         * False while descending into a nested IL expression, so that the expression's own end
         * marker does not start a check.
         */
        private boolean check = true;
        final LostAccumChecker checker;

        CheckIlInstructionsList(LostAccumChecker checker) {
            this.checker = checker;
        }

        /**
         * Calls, loads, load-nots, returns and formal function calls start a check, because any
         * value pending in the accumulator before them goes unused.
         */
        public void caseACalIlOperation(ACalIlOperation node) {
            checkForError(node);
        }

        public void caseALoadIlOperation(ALoadIlOperation node) {
            checkForError(node);
        }

        public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
            checkForError(node);
        }

        public void caseAEndOpIlOperation(AEndOpIlOperation node) {
            // An end marker met while check is false belongs to a nested expression and is
            // skipped.
            if (check) {
                checkForError(node);

            }

        }

        public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node) {
            // Saving and restoring the old value, rather than resetting it to true, keeps check
            // false for an expression nested inside another expression.
            boolean tmpcheck = check;
            check = false;
            super.caseAIlExpressionIlOperation(node);
            check = tmpcheck;
        }

        public void caseARetIlOperation(ARetIlOperation node) {
            checkForError(node);
        }

        public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
            checkForError(node);
        }


        /**
         * Starts the backward walk at each direct predecessor of the node. The node itself is not
         * classified, and any error is attached to a predecessor rather than to it.
         */
        private void checkForError(PIlOperation node) {
            node.getExecutionFlowInfo().iteratePrev(new IlExecutionFlowInfo.ICallback() {
                public boolean iterate(PIlOperation node) {
                    wasPrevAccumUsed(node);
                    return true;
                }
            });
        }


        /**
         * Attaches IL_ACCUM_LOST, with an empty argument list, at the source position of the
         * operation whose result was lost.
         */
        private void createError(TextNode targetNode) {
            List<String> mesArgs = new ArrayList<String>();
            TextPosition textPosition = Utilities.createTextPositionFromNode(targetNode);
            TextError te = new TextError(ErrorCodes.IL_ACCUM_LOST, mesArgs, textPosition);
            targetNode.addError(te);
        }

        /**
         * Classifies one operation with a new AccumUser and reports it at once if it changed the
         * accumulator. The caller continues past the operation only when the result is Unset.
         */
        private AccumUsed usesAccum(PIlOperation node) {
            CheckIlInstructionsList.AccumUser au = new CheckIlInstructionsList.AccumUser(this);
            node.apply(au);
            AccumUsed wasUsed = au.getWasUsed();
            if (wasUsed == AccumUsed.Changed) {
                createError(node);
            }
            return wasUsed;
        }

        /**
         * Depth-first backward search. Example: for LD a; JMP L; L: LD b, checking LD b reaches
         * the label and the JMP, both Unset, then LD a, which is Changed, so LD a is flagged. For
         * LD a; ST x; LD b the walk stops at ST, which is Used.
         */
        final void wasPrevAccumUsed(PIlOperation node) {
            VisitedTempStorage ts = VisitedTempStorage.checkTempStorage(node.getExecutionFlowInfo());
            // The visited flag guards only the current path, so a loop in the flow graph cannot
            // recurse forever.
            if (ts.isVisited()) {
                return;
            }
            ts.setVisited(true);
            if (usesAccum(node) == AccumUsed.Unset) {
                // Continue iteration
                node.getExecutionFlowInfo().iteratePrev(new IlExecutionFlowInfo.ICallback() {
                    public boolean iterate(PIlOperation node) {
                        wasPrevAccumUsed(node);
                        return true;
                    }
                });

            }
            // Clearing the flag on the way out lets other paths through this node, and later
            // checks from other starting operations, examine it again, so a node can be classified
            // once per path.
            ts.setVisited(false);
        }

        /**
         * Classifies a single operation by the case its visit reaches; operations with no case
         * here leave the result Unset. The empty cases keep the default depth-first traversal out
         * of those nodes' children.
         */
        class AccumUser extends DepthFirstAdapter {
            AccumUsed _wasUsed = AccumUsed.Unset;
            final CheckIlInstructionsList owner;

            AccumUser(CheckIlInstructionsList owner) {
                this.owner = owner;
            }

            public AccumUsed getWasUsed() {
                return _wasUsed;
            }

            /**
             * Sets Changed unless the operation's recorded accumulator type is exactly one type
             * equal to the library's undefined accumulator type. Example: a single undefined type
             * leaves Unset, so the walk passes through; zero types, two or more types, or one
             * other type give Changed.
             */
            private void changed(PIlOperation to) {
                if (to.getExecutionFlowInfo().getAccumTypeCount() == 1) {
                    if (!to.getExecutionFlowInfo().getAccumType().equals(owner.checker._astCtrler.getLibManager().getAccumUndefinedTypeFromLib())) {
                        _wasUsed = AccumUsed.Changed;
                    }
                } else {
                    _wasUsed = AccumUsed.Changed;
                }
            }

            /**
             * Unconditional form used by loads and function calls, which replace the accumulator
             * whatever its recorded type.
             */
            private void changed() {
                _wasUsed = AccumUsed.Changed;
            }

            private void used() {
                _wasUsed = AccumUsed.Used;
            }

            public void caseALoadIlOperation(ALoadIlOperation node) {
                changed();
            }

            @Override
            public void caseALabelOpIlOperation(ALabelOpIlOperation node) {
            }

            public void caseAStartOpIlOperation(AStartOpIlOperation node) {
            }

            public void caseAEndOpIlOperation(AEndOpIlOperation node) {
            }

            /**
             * Bitwise, arithmetic and comparison operators combine the accumulator with an operand
             * and leave a new result there, subject to the type test in changed(PIlOperation).
             */
            public void caseANotIlOperation(ANotIlOperation node) {
                changed(node);
            }

            public void caseAStoreIlOperation(AStoreIlOperation node) {
                used();
            }

            public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
                changed();
            }

            public void caseAStorenotIlOperation(AStorenotIlOperation node) {
                used();
            }

            public void caseASetIlOperation(ASetIlOperation node) {
                used();
            }

            public void caseAResetIlOperation(AResetIlOperation node) {
                used();
            }

            public void caseAFunctionIlOperation(AFunctionIlOperation node) {
                changed();
            }

            public void caseAAndIlOperation(AAndIlOperation node) {
                changed(node);
            }

            public void caseAOrIlOperation(AOrIlOperation node) {
                changed(node);
            }

            public void caseAXorIlOperation(AXorIlOperation node) {
                changed(node);
            }

            public void caseAAndnIlOperation(AAndnIlOperation node) {
                changed(node);
            }

            public void caseAXornIlOperation(AXornIlOperation node) {
                changed(node);
            }

            public void caseAOrnIlOperation(AOrnIlOperation node) {
                changed(node);
            }

            public void caseAAddIlOperation(AAddIlOperation node) {
                changed(node);
            }

            public void caseASubIlOperation(ASubIlOperation node) {
                changed(node);
            }

            public void caseAMulIlOperation(AMulIlOperation node) {
                changed(node);
            }

            public void caseADivIlOperation(ADivIlOperation node) {
                changed(node);
            }

            public void caseAModIlOperation(AModIlOperation node) {
                changed(node);
            }

            public void caseAGtIlOperation(AGtIlOperation node) {
                changed(node);
            }

            public void caseAGeIlOperation(AGeIlOperation node) {
                changed(node);
            }

            public void caseAEqIlOperation(AEqIlOperation node) {
                changed(node);
            }

            public void caseALtIlOperation(ALtIlOperation node) {
                changed(node);
            }

            public void caseALeIlOperation(ALeIlOperation node) {
                changed(node);
            }

            public void caseANeIlOperation(ANeIlOperation node) {
                changed(node);
            }

            /**
             * Unconditional jumps, and the RET case below, neither read nor replace the
             * accumulator, so the walk continues through them like labels and start and end
             * markers.
             */
            public void caseAJmpIlOperation(AJmpIlOperation node) {
            }

            /**
             * Conditional jumps and returns test the accumulator; these and every call form count
             * as consuming it, which ends the backward walk.
             */
            public void caseAJmpcIlOperation(AJmpcIlOperation node) {
                used();
            }

            public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
                used();
            }

            public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
                used();
            }

            public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
                used();
            }

            public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
                used();
            }

            public void caseACalIlOperation(ACalIlOperation node) {
                used();
            }

            public void caseACalcIlOperation(ACalcIlOperation node) {
                used();
            }

            public void caseACalcnIlOperation(ACalcnIlOperation node) {
                used();
            }

            @Override
            public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
                changed();
            }

            public void caseARetIlOperation(ARetIlOperation node) {
            }

            public void caseARetcIlOperation(ARetcIlOperation node) {
                used();
            }

            public void caseARetcnIlOperation(ARetcnIlOperation node) {
                used();
            }

            /**
             * A nested expression is classified as a whole, by its accumulator type, without
             * visiting the operations inside it.
             */
            public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node) {
                changed(node);
            }

            /**
             * An operation list met while classifying a node counts as a use of the accumulator.
             */
            public void caseAIlOperationList(AIlOperationList node) {
                used();
            }
        }
    }
}
