/*
 * Reports reads of another function block's variables from outside that POU with
 * VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU. INPUT variables are always reported, and IN_OUT variables
 * are reported unless the read is a call argument bound to a resolved parameter.
 * setErrorsFromCollection climbs from each changed variable reference to its enclosing IL
 * operation, ST statement or LD node and runs this visitor on that node. The statement cases pick
 * the subtrees that are read, such as conditions, loop expressions, for lists, load operands and
 * LD operands, and scan each with a fresh VisitVarRef. VisitVarRef clears and then re-adds the
 * error on each foreign POU variable reference. Call argument bindings are first cleared with
 * ErrorRemover and then rechecked with the IN_OUT allowance.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * <p>This class implements 'ReadInVarOutsidePOU'</p>
 *
 */
public class ReadInputVarOutsidePOU extends ErrorSetter {

    private final boolean _debug = false;

    /**
     * Default constructor.
     * @param astCtrler The AST controller for the AST.
     */
    public ReadInputVarOutsidePOU(final AstController astCtrler) {
        super(astCtrler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setErrorsFromCollection() {
        // Several changed references can share one statement. The set makes each enclosing node
        // get visited once per run.
        HashSet<TextNode> addedNodes = new HashSet<>();
        for (PVariableReference pVariableReference : _astCtrler.getDecorationManager().getChangedVarRefs()) {
            TextNode reverseUpToTextNode = Utilities.reverseUpToILOperationSTStatementORPLDNode(pVariableReference);
            // References with no enclosing operation, statement or LD node are skipped.
            if (reverseUpToTextNode != null && !addedNodes.contains(reverseUpToTextNode)) {
                reverseUpToTextNode.apply(this);
                addedNodes.add(reverseUpToTextNode);
            }
        }
        addedNodes.clear();
        
    }

    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node) {
        super.caseAAssignmentStatement(node);
    }

    public void caseASubscripts(ASubscripts node) {
        // Array index expressions are reads, so every reference inside them is checked.
        node.apply(new VisitVarRef(false));
    }

    @Override
    public void caseAVariableExpression(AVariableExpression node) {
        // Only the reference is scanned, with no super call, so each expression is checked once
        // here.
        node.getVariableReference().apply(new VisitVarRef(false));
    }

    @Override
    public void caseAForStatement(AForStatement node) {
        // super visits the nested body statements first, then the for list is checked as a read.
        super.caseAForStatement(node);
        node.getForList().apply(new VisitVarRef(false));
    }

    @Override
    public void caseACaseStatement(ACaseStatement node) {
        super.caseACaseStatement(node);
        node.getExpression().apply(new VisitVarRef(false));
    }

    @Override
    public void caseAIfPart(AIfPart node) {
        // The same pattern holds for IF, ELSIF, CASE, REPEAT and WHILE: the nested parts are
        // traversed by super, and the controlling expression is then checked explicitly.
        super.caseAIfPart(node);
        node.getCond().apply(new VisitVarRef(false));
    }

    @Override
    public void caseAElsifPart(AElsifPart node) {
        super.caseAElsifPart(node);
        node.getCond().apply(new VisitVarRef(false));
    }

    @Override
    public void caseARepeatStatement(ARepeatStatement node) {
        super.caseARepeatStatement(node);
        node.getExpression().apply(new VisitVarRef(false));
    }

    @Override
    public void caseAWhileStatement(AWhileStatement node) {
        super.caseAWhileStatement(node);
        node.getExpression().apply(new VisitVarRef(false));
    }

    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node) {
        super.caseAInputParamAssignment(node);
        if (node.getValue() != null) {
            // The default traversal in super can already have flagged this argument with the
            // IN_OUT allowance off. Clearing it here lets the branch below decide. A plain
            // variable whose parameter is not resolved is only cleared and gets no error.
            node.getValue().apply(new ErrorRemover());
            // Only a plain variable bound to a resolved parameter declaration is re-checked, with
            // true so IN_OUT reads are allowed. A compound argument is re-checked with false.
            if (node.getValue() instanceof AVariableExpression && node.getInp()
                    != null && node.getInp().getVariable() != null && node.getPouParameterVarDecl() != null) {
                node.getValue().apply(new VisitVarRef(true));
            } else if (!(node.getValue() instanceof AVariableExpression)) {
                node.getValue().apply(new VisitVarRef(false));
            }
        }
    }

    @Override
    public void caseALoadIlOperation(ALoadIlOperation node) {
        // Every reference in an LD or LDN operation is a read and is checked without the IN_OUT
        // allowance.
        node.apply(new VisitVarRef(false));
    }

    @Override
    public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
        node.apply(new VisitVarRef(false));
    }

    @Override
    public void caseAInputIlParam(AInputIlParam node) {
        super.caseAInputIlParam(node);
        if (node.getOperand() != null) {
            // As with ST call arguments, errors are cleared first. Only a variable operand bound
            // to a resolved parameter is rechecked, with IN_OUT reads allowed. Any other operand
            // is left cleared.
            node.getOperand().apply(new ErrorRemover());
            if (node.getInp() != null && node.getInp().getVariable() != null
                    && node.getOperand() instanceof AVariableOperand && node.getPouParameterVarDecl() != null) {
                ((AVariableOperand) node.getOperand()).getVariableReference().apply(new VisitVarRef(true));
            }
        }
    }

    //LD node cases
    public void caseANOCLDNode(ANOCLDNode node) {
        // Contacts, coils and prime inputs have one operand. The comparison boxes below check
        // both.
        processLDNode(node.getIdable());
    }

    public void caseANCCLDNode(ANCCLDNode node) {
        processLDNode(node.getIdable());
    }

    public void caseAPTSCLDNode(APTSCLDNode node) {
        processLDNode(node.getIdable());
    }

    public void caseANTSCLDNode(ANTSCLDNode node) {
        processLDNode(node.getIdable());
    }

    public void caseAGtLDNode(AGtLDNode node) {
        processLDNode(node.getFirstOperand());
        processLDNode(node.getSecondOperand());
    }

    public void caseAGeLDNode(AGeLDNode node) {
        processLDNode(node.getFirstOperand());
        processLDNode(node.getSecondOperand());
    }

    public void caseALtLDNode(ALtLDNode node) {
        processLDNode(node.getFirstOperand());
        processLDNode(node.getSecondOperand());
    }

    public void caseALeLDNode(ALeLDNode node) {
        processLDNode(node.getFirstOperand());
        processLDNode(node.getSecondOperand());
    }

    public void caseAEqLDNode(AEqLDNode node) {
        processLDNode(node.getFirstOperand());
        processLDNode(node.getSecondOperand());
    }

    public void caseANeLDNode(ANeLDNode node) {
        processLDNode(node.getFirstOperand());
        processLDNode(node.getSecondOperand());
    }

    public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
        processLDNode(node.getIdable());
    }

    private void processLDNode(PIdable operandLeft) {
        // Only idables that wrap an operand are checked, and a null operand is skipped.
        if (operandLeft instanceof AOperandIdable) {
            POperand operand = ((AOperandIdable) operandLeft).getOperand();
            if (operand != null) {
                checkOperand(operand);
            }
        }
    }

    private void checkOperand(POperand operand) {
        // Constants and other non-variable operands cannot name a foreign POU variable and are
        // ignored.
        if (operand instanceof AVariableOperand) {
            operand.apply(new VisitVarRef(false));
        }
    }

    /**
     * Clears the error on each foreign POU variable reference in a subtree without adding it back.
     */
    class ErrorRemover extends DepthFirstAdapter {

        ErrorRemover() {
        }

        public void caseASubVariableReference(ASubVariableReference node) {
            super.caseASubVariableReference(node);
            if (node.getForeignPouVar() != null) {
                ReadInputVarOutsidePOU.this.removeError(node.getForeignPouVar(),
                        ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU);
            }
        }

    }

    class VisitVarRef extends DepthFirstAdapter {

        /**
         * True means the reference is a call argument bound to a parameter, so reading an IN_OUT
         * variable is allowed.
         */
        public VisitVarRef(boolean inOutVarInCall) {
            _ioInCall = inOutVarInCall;
        }

        private boolean _ioInCall = false;

        public void caseASubVariableReference(ASubVariableReference node) {
            super.caseASubVariableReference(node);
            // Removing before adding makes repeated visits of the same reference leave a single
            // error.
            if (node.getForeignPouVar() != null) {
                ReadInputVarOutsidePOU.this.removeError(node.getForeignPouVar(),
                        ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU);
            }
            if (node.getForeignPouVar() != null && node.getForeignPouVar().getVariable() != null) {
                VariableRefDeclWithRoleVisitor visitor = new VariableRefDeclWithRoleVisitor();
                node.getForeignPouVar().apply(visitor);
                // For example, a foreign INPUT variable used in an IF condition is always flagged.
                // A foreign IN_OUT variable passed as a call argument (flag true) is not flagged,
                // but the same IN_OUT variable in that IF condition is flagged.
                if (visitor.getVarContext().equals(VarContextGetter.VariableContext.INPUT_VAR)
                        || (!_ioInCall && visitor.getVarContext()
                        .equals(VarContextGetter.VariableContext.IN_OUT_VAR))) {
                    // Climbing three parents from the declaration must reach the function block
                    // POU, whose type name goes into the message.
                    setInputVariableReadFromOutsidePou((AVariableReference) node.getForeignPouVar(),
                            ((AFunctionblockPou) node.getForeignPouVar().getVariable().parent().parent()
                            .parent()).getTypeName());
                }
            }
        }

        private void setInputVariableReadFromOutsidePou(AVariableReference inputVarReference,
                String fbName) {
            // The arguments are ordered as the variable name, then the function block name.
            ArrayList<String> args = new ArrayList<String>();
            args.add(inputVarReference.getName().getText());
            args.add(fbName);

            // In graphical code the error is keyed by the node id of the enclosing LD element.
            // Text code uses a text position instead.
            if (Utilities.isGraphLanguage(inputVarReference)) {
                PIdable operandLeft = Utilities.ReverseUpToPIdableLDNode(inputVarReference);
                inputVarReference.addError(new IdableTextError(
                        ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU,
                        args,
                        operandLeft.getNodeId().getText()));
            } else {
                TextPosition position = Utilities.createTextPositionFromNode(inputVarReference);
                inputVarReference.addError(new TextError(
                        ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU,
                        args, position));
            }
        }

    }
}
