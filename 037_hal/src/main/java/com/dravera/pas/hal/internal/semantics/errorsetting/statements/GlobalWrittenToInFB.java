/*
 * Reports writes made inside function blocks to variables declared as EXTERNAL_VAR, as
 * CRULE_GLOBAL_WRITTEN_TO_IN_FB compliance errors. The write sites are ST assignment targets,
 * output and in-out parameter bindings, the IL store, storenot, set and reset operations and IL
 * output parameters, and LD coils and outputs. Each write site ends in
 * checkIfVariableCanbeModified, which removes the error from the reference and adds it back only
 * if the declaration context is still external. setErrorsFromCollection is the incremental entry
 * point: it climbs from each changed reference to its enclosing IL operation, ST statement or LD
 * node and revisits that node. A full walk does not descend into programs, function elements, type
 * sections or variable sections.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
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
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Error for the compliance rule on global variables written to in function blocks
 */
public class GlobalWrittenToInFB extends ErrorSetter {

    public GlobalWrittenToInFB(AstController astCtrl) {

        super(astCtrl);
    }

    /**
     * Set errors for {@link PVariableReference} nodes from the collection obtained during
     * Decoration phase.
     */
    @Override
    public void setErrorsFromCollection() {

        // Several changed references can share one enclosing statement. For example, both
        // references in "a := b" lead to the same assignment, and this set makes sure that
        // assignment is revisited only once.
        HashSet<TextNode> set = new HashSet<TextNode>();
        for (PVariableReference cur : _astCtrler.getDecorationManager().getChangedVarRefs()) {

            // The result is null when the reference is not inside an IL operation, ST statement or
            // LD node; such references are skipped.
            TextNode ilOp = Utilities.reverseUpToILOperationSTStatementORPLDNode(cur);
            // Only references inside a function block POU are revisited. A reference changed
            // inside a program or function is never rechecked on this path.
            if (ilOp != null && !set.contains(ilOp) && Utilities.getContainingPOU(cur) instanceof AFunctionblockPou) {

                ilOp.apply(this);
                set.add(ilOp);
            }
        }
        set.clear();
    }

    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node) {

        // The inherited traversal of the statement's children runs first. Only the left-hand
        // variable reference is then checked, because it is the only thing the assignment writes.
        super.caseAAssignmentStatement(node);

        if (node.getVariableReference() != null) {

            checkIfVariableCanbeModified(node.getVariableReference());
        }
    }

    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node) {
        // The bound value is what is passed to the called POU's input. A missing value leaves the
        // node unchecked.
        if (node.getValue() != null) {

            PVariableReference usedVariableAsArgument = null;

            if (node.getValue() instanceof AVariableExpression) {

                // A variable passed as an ordinary input is only read. Any earlier global-written
                // error on it is therefore dropped here, before the in-out case below can add one
                // back.
                usedVariableAsArgument = ((AVariableExpression) node.getValue()).getVariableReference();

                // if not an inout variable this is input variable that can be modified
                if (usedVariableAsArgument != null) {
                    removeError(usedVariableAsArgument, ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
                }
            }

            // in case a variable is passed as an argument and this variable is external
            if (node.getPouParameterVarDecl() != null) {

                // The context getter runs on the parent of the parameter's declaration inside the
                // called POU. This yields the kind of section the parameter is declared in.
                VarContextGetter contextGetter = new VarContextGetter();
                node.getPouParameterVarDecl().parent().apply(contextGetter);

                // if it expression with variable (only this is passed as argument by reference)
                if (node.getValue() instanceof AVariableExpression && usedVariableAsArgument != null) {

                    // if this is inout variable we need to check if external variable is modified in FB
                    if (contextGetter.getVariableContext() != null
                            && contextGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR)) {

                        // An IN_OUT_VAR parameter lets the called block write the argument back.
                        // Passing an external variable here is therefore treated as a write from
                        // this function block.
                        checkIfVariableCanbeModified(usedVariableAsArgument);
                    }
                }
            }

        }
    }

    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node) {

        // An output binding copies the callee's output into this variable, so it counts as a
        // write.
        checkIfVariableCanbeModified(node.getValue());
    }

    @Override
    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {

        // The inverted output binding also writes into its variable and is checked the same way.
        checkIfVariableCanbeModified(node.getValue());
    }

    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node) {

        if (node.getOperand() != null) {

            // ST writes the current result into the operand. checkOperand ignores operands that
            // are not variables, such as literals.
            checkOperand(node.getOperand());
        }
    }

    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node) {

        if (node.getOperand() != null) {

            // STN writes the negated current result into its operand, so it is a write like ST.
            checkOperand(node.getOperand());
        }
    }

    @Override
    public void caseASetIlOperation(ASetIlOperation node) {

        if (node.getOperand() != null) {

            // S and R change their operand's value conditionally. They are still writes, so the
            // same check applies as for ST.
            checkOperand(node.getOperand());
        }
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node) {

        if (node.getOperand() != null) {

            checkOperand(node.getOperand());
        }
    }

    @Override
    public void caseAOutputIlParam(AOutputIlParam node) {
        if (node.getValue() != null) {

            // An IL output parameter assigns the callee's output into this variable reference.
            checkIfVariableCanbeModified(node.getValue());
        }
    }

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node) {
        if (node.getValue() != null) {

            // The negated output parameter also writes its variable.
            checkIfVariableCanbeModified(node.getValue());
        }
    }

    @Override
    public void caseAInputIlParam(AInputIlParam node) {
        if (node.getOperand() != null && node.getOperand() instanceof AVariableOperand) {

            // A variable given as an IL input argument is only read, so any earlier error on it is
            // removed first.
            removeError(((AVariableOperand) node.getOperand()).getVariableReference(), ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
        }
        
        // in case a variable is passed as an argument and this variable is external
        if (node.getPouParameterVarDecl() != null &&  node.getOperand() != null && node.getOperand() instanceof AVariableOperand) {

            AVariableOperand usedVariableAsArgument = (AVariableOperand)node.getOperand();
            
            // if this is inout and variable used as argument should be modified in case variable is external
            VarContextGetter contextGetter = new VarContextGetter();
            // As in the ST case, the section kind of the callee's parameter decides whether the
            // argument can be written through the call.
            node.getPouParameterVarDecl().parent().apply(contextGetter);
            if (contextGetter.getVariableContext() != null
                    && contextGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR)) {
                
                // Only an IN_OUT_VAR binding makes the argument a write target.
                checkIfVariableCanbeModified(usedVariableAsArgument.getVariableReference());
            }
        }
        
    }

    /***************************************************************
     *==== METHODS MODIFYING THE VISITOR'S BEHAVIOUR OVER NODES ===
     ===============  DEACTIVATE VISITS ON SOME NODES ============
     ***************************************************************/

    @Override
    public void caseAProgramPou(AProgramPou node) {

        // Returning without visiting children keeps program bodies out of the check. The following
        // overrides do the same for function elements and for type, variable, unrecognised and
        // global declaration sections.
        return;
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node) {

        return;
    }

    @Override
    public void caseATypeSection(ATypeSection node) {

        return;
    }

    @Override
    public void caseAVarSection(AVarSection node) {

        return;
    }

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {

        return;
    }

    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {

        return;
    }

    public void caseAGlobalVarSection(AGlobalVarSection node) {

        return;
    }

    // **************************************************************//
    // ==== METHODS THAT LOOK FOR NODES ASSOCIATED WITH LD LANGUAGE ===//
    // **************************************************************//
    public void caseANCoilLDNode(ANCoilLDNode node) {

        // A coil writes the variable named by its operand. Idable kinds other than AOperandIdable,
        // and a null operand, are left unchecked.
        if (node.getIdable() instanceof AOperandIdable) {

            POperand var = ((AOperandIdable) node.getIdable()).getOperand();
            if (var != null) {
                checkOperand(var);
            }
        }
    }

    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
        
        // The transition-sensing coil variants below write their operand in the same way as the
        // plain coil.
        if (node.getIdable() instanceof AOperandIdable) {

            POperand var = ((AOperandIdable) node.getIdable()).getOperand();
            if (var != null) {
                checkOperand(var);
            }
        }
    }

    public void caseACoilLDNode(ACoilLDNode node) {

        if (node.getIdable() instanceof AOperandIdable) {

            POperand var = ((AOperandIdable) node.getIdable()).getOperand();
            if (var != null) {
                checkOperand(var);
            }
        }
    }

    public void caseASCoilLDNode(ASCoilLDNode node) {

        if (node.getIdable() instanceof AOperandIdable) {

            POperand var = ((AOperandIdable) node.getIdable()).getOperand();
            if (var != null) {
                checkOperand(var);
            }
        }
    }

    public void caseARSCoilLDNode(ARSCoilLDNode node) {

        // Set, reset and reset-set coils and prime outputs all write their operand, so each is
        // checked like the plain coil.
        if (node.getIdable() instanceof AOperandIdable) {

            POperand var = ((AOperandIdable) node.getIdable()).getOperand();
            if (var != null) {
                checkOperand(var);
            }
        }
    }

    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {

        if (node.getIdable() instanceof AOperandIdable) {

            POperand var = ((AOperandIdable) node.getIdable()).getOperand();
            if (var != null) {
                checkOperand(var);
            }
        }
    }

    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {

        if (node.getIdable() instanceof AOperandIdable) {

            POperand var = ((AOperandIdable) node.getIdable()).getOperand();
            if (var != null) {
                checkOperand(var);
            }
        }
    }

    // ==== OTHER METHODS TO BE USED IN SEVERAL PLACES OF THE VISITOR ===//
    private void checkIfVariableCanbeModified(PVariableReference varRef) {

        // The old error is removed before the context is looked up. A reference that no longer
        // resolves to an external variable therefore loses its error, and repeated checks do not
        // add a second error.
        removeError(varRef, ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);

        // The visitor resolves the declaration of the reference. An unresolved or non-external
        // context returns no error.
        VariableRefDeclWithRoleVisitor searchContext = new VariableRefDeclWithRoleVisitor();
        varRef.apply(searchContext);

        // Only EXTERNAL_VAR counts. Writes to the block's own local, input or output variables are
        // allowed.
        if (searchContext.getVarContext() != null && searchContext.getVarContext().equals(VariableContext.EXTERNAL_VAR)) {

            createGlobalVarWrittenToError(varRef);
        }
    }

    private void checkOperand(POperand var) {

        // if operand represent variable
        if (var instanceof AVariableOperand) {

            checkIfVariableCanbeModified(((AVariableOperand) var).getVariableReference());
        }
    }

    /**
     * given a variable reference to variable from outer scope create error on this variable reference
     * the error will either be of {@link TextError} or {@link IdableTextError} depending on
     * whether the variable reference is used in a textual or a graphical language.
     * 
     * @param varRef
     *            the variable reference to write to external variable
     */
    private void createGlobalVarWrittenToError(PVariableReference varRef) {

        ArrayList<String> args = new ArrayList<String>();

        VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
        varRef.apply(nameGetter);
        // Message arguments are, in order, the variable's name and then the name of the element
        // that contains the reference.
        args.add(nameGetter.getName().getText());
        String contextBlock = Utilities.getContainingPElemName(varRef);
        args.add(contextBlock);

        TextError err = null;

        // if this is graph language
        if (Utilities.isGraphLanguage(varRef)) {
            // get the id of the first idable node

            PIdable firstIdable = Utilities.ReverseUpToPIdableLDNode(varRef);
            // Graphical errors are located by the node id of the nearest enclosing idable LD node,
            // not by a text position.
            String id = firstIdable.getNodeId().getText();

            err = new IdableTextError(ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB, args, id);

        } else {

            TextPosition textPos = Utilities.createTextPositionFromNode(varRef);
            err = new TextError(ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB, args, textPos);
        }

        // set the severity configured for the compliance rule and add the error to the ast
        ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.GlobalWrittenToInFB, err);
        // The severity configured for this compliance rule is set on the error before it is
        // attached to the reference.
        varRef.addError(err);
    }
}
