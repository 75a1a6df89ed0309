/*
 * Reports writes to variables that belong to another POU. For each variable reference that the
 * decoration manager lists as changed, it finds the enclosing IL operation, ST statement or LD
 * node and visits that node once. The visit stops at each kind of write site: ST assignments,
 * parameter assignments in calls, IL store, storenot, set and reset, IL call parameters, and LD
 * coils and call nodes. At each of these it runs a ModifyingOutputVariableFromOutsideChecker on
 * the written reference. For some sites, an ErrorRemover first clears any earlier
 * VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU error from the passed value. Input parameters are
 * checked only when the formal parameter is declared as an IN_OUT variable.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashSet;

public class AssignmentOutputVarDifferentPOU extends ErrorSetter {
    @Override
    public void setErrorsFromCollection() {
        // Keeps a top-level node from being visited twice when several changed references lie in
        // it. For example, two changed references in one ST statement lead to a single apply.
        HashSet<TextNode> colVisitededTopLevelNodes = new HashSet<TextNode>();
        for (PVariableReference varRef : _astCtrler.getDecorationManager().getChangedVarRefs()) {
            //varRef could be in graphical statements or ST statements
            TextNode tn = Utilities.reverseUpToILOperationSTStatementORPLDNode(varRef);
            if (tn != null) {
                if (!colVisitededTopLevelNodes.contains(tn)) {
                    // Dispatches into the case methods below for this node and whatever the
                    // traversal reaches beneath it.
                    tn.apply(this);
                    colVisitededTopLevelNodes.add(tn);
                }
            }
        }
        colVisitededTopLevelNodes.clear();
    }

    public AssignmentOutputVarDifferentPOU(AstController ctrler) {
        super(ctrler);
    }

    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node) {
        // The inherited traversal runs first. Afterwards only the assigned target on the left side
        // is checked, not the right-hand expression.
        super.caseAAssignmentStatement(node);
        if (node.getVariableReference() != null) {
            // A fresh checker is made for each target; besides its owner it holds no state.
            ModifyingOutputVariableFromOutsideChecker checker = new ModifyingOutputVariableFromOutsideChecker(this);
            node.getVariableReference().apply(checker);
        }
    }

    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node) {
        super.caseAInputParamAssignment(node);
        //also check the passed variable if the parameter is an In/Out variable of the called POU
        if (node.getValue() != null) {
            // Clears the earlier error on the passed value before any check. For a parameter that
            // is not IN_OUT, no checker follows, so the error stays cleared.
            node.getValue().apply(new ErrorRemover(this));
            // Only a bare variable expression is checked further; any other expression is just
            // cleared.
            if (node.getValue() instanceof AVariableExpression) {
                if (node.getInp() != null) {
                    if (node.getInp().getVariable() != null) {
                        VarContextGetter varContGetter = new VarContextGetter();
                        // Applies the getter to the parent of the formal parameter's variable to
                        // learn which variable section declares it.
                        node.getInp().getVariable().parent().apply(varContGetter);
                        // For example, a formal declared in VAR_IN_OUT gives IN_OUT_VAR and the
                        // actual variable is checked; a VAR_INPUT formal is skipped.
                        if (varContGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
                            // A null parameter declaration means the formal could not be resolved,
                            // and no check is made.
                            if (node.getPouParameterVarDecl() != null) {
                                ModifyingOutputVariableFromOutsideChecker outputVarModifyingChecker = new ModifyingOutputVariableFromOutsideChecker(this);
                                node.getValue().apply(outputVarModifyingChecker);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node) {
        // An output parameter's value is the receiving variable, so it is cleared and then checked
        // whenever the formal is resolved.
        node.getValue().apply(new ErrorRemover(this));
        if (node.getPouParameterVarDecl() != null) {
            ModifyingOutputVariableFromOutsideChecker outputVarModifyingChecker = new ModifyingOutputVariableFromOutsideChecker(this);
            node.getValue().apply(outputVarModifyingChecker);
        }
    }

    @Override
    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
        if (node.getPouParameterVarDecl() != null) {
            ModifyingOutputVariableFromOutsideChecker outputVarModifyingChecker = new ModifyingOutputVariableFromOutsideChecker(this);
            node.getValue().apply(outputVarModifyingChecker);
        }
    }

    @Override
    public void caseAExpressionParamAssignment(AExpressionParamAssignment node) {

    }

    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node) {
        // The operand is the destination of the store. Only variable operands are checked; other
        // operand kinds are ignored, as in the storenot, set and reset cases below.
        if (node.getOperand() instanceof AVariableOperand) {
            AVariableOperand op = ((AVariableOperand) node.getOperand());
            ModifyingOutputVariableFromOutsideChecker checker = new ModifyingOutputVariableFromOutsideChecker(this);
            op.getVariableReference().apply(checker);
        }
    }

    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node) {
        if (node.getOperand() instanceof AVariableOperand) {
            AVariableOperand op = ((AVariableOperand) node.getOperand());
            ModifyingOutputVariableFromOutsideChecker checker = new ModifyingOutputVariableFromOutsideChecker(this);
            op.getVariableReference().apply(checker);
        }
    }

    @Override
    public void caseASetIlOperation(ASetIlOperation node) {
        if (node.getOperand() instanceof AVariableOperand) {
            AVariableOperand op = ((AVariableOperand) node.getOperand());
            ModifyingOutputVariableFromOutsideChecker checker = new ModifyingOutputVariableFromOutsideChecker(this);
            op.getVariableReference().apply(checker);
        }
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node) {
        if (node.getOperand() instanceof AVariableOperand) {
            AVariableOperand op = ((AVariableOperand) node.getOperand());
            ModifyingOutputVariableFromOutsideChecker checker = new ModifyingOutputVariableFromOutsideChecker(this);
            op.getVariableReference().apply(checker);
        }
    }

    @Override
    public void caseAInputIlParam(AInputIlParam node) {
        // The IL form of the ST input-parameter rule: the operand is cleared, then checked only
        // for an IN_OUT formal with a resolved declaration.
        super.caseAInputIlParam(node);
        //also check the passed variable if the parameter is an In/Out variable of the called POU
        if (node.getOperand() != null && node.getOperand() instanceof AVariableOperand) {
            AVariableOperand avo = (AVariableOperand) node.getOperand();
            avo.apply(new ErrorRemover(this));
            if (node.getInp() != null) {
                if (node.getInp().getVariable() != null) {
                    if(node.getOperand() instanceof AVariableOperand) {
                        VarContextGetter varContGetter = new VarContextGetter();
                        node.getInp().getVariable().parent().apply(varContGetter);
                        // The same section test as for ST input parameters: only IN_OUT_VAR
                        // formals lead to a check.
                        if (varContGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
                            if (node.getPouParameterVarDecl() != null) {
                                ModifyingOutputVariableFromOutsideChecker outputVarModifyingChecker = new ModifyingOutputVariableFromOutsideChecker(this);
                                avo.getVariableReference().apply(outputVarModifyingChecker);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void caseAOutputIlParam(AOutputIlParam node) {
        // The IL form of the output-parameter rule: clear the value, then check it if the formal
        // is resolved.
        node.getValue().apply(new ErrorRemover(this));
        if (node.getPouParameterVarDecl() != null) {
            ModifyingOutputVariableFromOutsideChecker outputVarModifyingChecker = new ModifyingOutputVariableFromOutsideChecker(this);
            node.getValue().apply(outputVarModifyingChecker);
        }
    }

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node) {
        // As with the inverted ST output, the value is checked without clearing first.
        if (node.getPouParameterVarDecl() != null) {
            ModifyingOutputVariableFromOutsideChecker outputVarModifyingChecker = new ModifyingOutputVariableFromOutsideChecker(this);
            node.getValue().apply(outputVarModifyingChecker);
        }
    }

    @Override
    public void caseAIlParam(AIlParam node) {
        //empty to stop visit
    }

    /**
     * The coil's operand is the variable the coil writes. It is checked only when the idable is an
     * AOperandIdable with an operand. The other coil and output cases below follow the same
     * pattern.
     */
    public void caseANCoilLDNode(ANCoilLDNode node) {
        if (node.getIdable() instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) node.getIdable()).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
        if (node.getIdable() instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) node.getIdable()).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    public void caseACoilLDNode(ACoilLDNode node) {
        if (node.getIdable() instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) node.getIdable()).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    public void caseASCoilLDNode(ASCoilLDNode node) {
        if (node.getIdable() instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) node.getIdable()).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    public void caseARSCoilLDNode(ARSCoilLDNode node) {
        if (node.getIdable() instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) node.getIdable()).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
        if (node.getIdable() instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) node.getIdable()).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
        if (node.getIdable() instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) node.getIdable()).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    @Override
    public void caseACalLDNode(ACalLDNode node) {
        if (node.getVarref() instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) node.getVarref()).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    /**
     * Shared by the coil and call cases. Non-variable operands are ignored; a variable operand
     * gets a fresh checker.
     */
    private void checkOperand(POperand operand) {
        if (operand instanceof AVariableOperand) {
            operand.apply(new ModifyingOutputVariableFromOutsideChecker(this));
        }
    }
}
