/*
 * Flags FUNC and CAL LD nodes whose called function or function block declares an IN_OUT interface
 * variable, adding an LD_VAR_INOUT_USED error that names the callee. setErrorsFromCollection
 * drives re-checking from the decoration manager's changed type and function references. Each
 * reference whose parent is the matching idable is walked up to its enclosing LD node, and this
 * visitor is applied to that node. Each case first removes the node's earlier LD_VAR_INOUT_USED
 * error. It then reads the callee's interface variables from the variable declaration collector
 * proxy and classifies each one with VarContextGetter.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.Collection;

public class LDPOUWithVarInOUTNotSupported extends ErrorSetter {

    public LDPOUWithVarInOUTNotSupported(AstController aAstController) {
        super(aAstController);
    }
    
    @Override
    public void setErrorsFromCollection()
    {
        /* Take all the changed type references and for each one of them get the enclosing LD node */
        Collection<ITypeReference> typeReferences = _astCtrler.getDecorationManager().getChangedTypeRefs();
        for (ITypeReference typeRef : typeReferences) {
            
            // Only type references held by an ATypeRefIdable are followed; any other changed type
            // reference is skipped.
            if (!(typeRef.getNode().parent() instanceof ATypeRefIdable)) {
                continue;
            }
            
            // Walks up from the reference node to the nearest enclosing PLDNode; null means the
            // reference is not inside an LD rung.
            PLDNode parent = Utilities.ReverseUpToPLDNode(typeRef.getNode());
            
            // If there is no enclosing LD node, skip stuff below
            if (parent == null) {
                continue;
            }
            
            // Applying the visitor dispatches to the case matching the enclosing node's kind, so
            // the check is redone on that node alone.
            parent.apply(this);
        }
        
        /* Take all the changed function references and for each one of them get the enclosing LD node */
        Collection<PFunctionRef> functionRefs = _astCtrler.getDecorationManager().getChangedFunctionRefs();
        for (PFunctionRef funcRef : functionRefs) {
            
            // Same filter for function references: only those held by an AFuncRefIdable are
            // followed.
            if (!(funcRef.parent() instanceof AFuncRefIdable)) {
                continue;
            }
            
            PLDNode parent = Utilities.ReverseUpToPLDNode(funcRef);
            
            // If there is no enclosing LD node, skip stuff below
            if (parent == null) {
                continue;
            }
            
            parent.apply(this);
        }
        
    }
    
    @Override
    public void caseAFuncLDNode(AFuncLDNode node) {
        // Removing first means an error left from an earlier check does not survive once the
        // callee no longer has IN_OUT variables.
        removeError(node, ErrorCodes.LD_VAR_INOUT_USED);

        if ((((AFuncRefIdable) node.getIdable()) == null) || (((AFuncRefIdable) node.getIdable()).getFunctionRef() == null)
            || (((AFuncRefIdable) node.getIdable()).getFunctionRef().getFunctionDefinition() == null)) {
            return;
        }

        final AFunctionVarSection funcRefDef = ((AFuncRefIdable) node.getIdable()).getFunctionRef().getFunctionDefinition();
        // Interface variables of the called function's definition; a null list ends the check with
        // no error.
        ArrayList<PVariable> functionVars = _astCtrler.getVariableDeclCollectorProxy().getInterfaceVarsFor(funcRefDef);
         
        if (functionVars == null) {
            return;
        }
        
        /* Check if there is an variable addressed as IN_OUT used as function's parameter */
        VarContextGetter varContextGetterVisitor = new VarContextGetter();
        
        for (PVariable var : functionVars) {
            // The context is taken from each variable's parent declaration section; the single
            // getter is reused and read right after each apply.
            var.parent().apply(varContextGetterVisitor);
            VarContextGetter.VariableContext varContext = varContextGetterVisitor.getVariableContext();
            if (varContext.equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
                // The error names the function by its definition's name.
                createError(node, funcRefDef.getName().getText());
                // One error per node is enough, so the scan stops at the first IN_OUT variable.
                break;
            }
        }
    }
    
    @Override
    public void caseACalLDNode(ACalLDNode node) {
        
        removeError(node, ErrorCodes.LD_VAR_INOUT_USED);
        
        if(((ATypeRefIdable) node.getTyperef()) == null || ((ATypeRefIdable) node.getTyperef()).getTypeReference() == null) {
            return;
        }
        IType type = ((ATypeRefIdable) node.getTyperef()).getTypeReference().getType();
        if (type == null) {
            return;
        }
        
        // For a function block, the interface is looked up by the node of the resolved type, and
        // the error below names that type.
        ArrayList<PVariable> functionBlockVars = _astCtrler.getVariableDeclCollectorProxy().getInterfaceVarsFor(type.getNode());
        
        if (functionBlockVars == null) {
            return;
        }
        
        /* Check if there is an variable addressed as IN_OUT used as function block's parameter */
        VarContextGetter varContextGetterVisitor = new VarContextGetter();
        
        for (PVariable var : functionBlockVars) {
            var.parent().apply(varContextGetterVisitor);
            VarContextGetter.VariableContext varContext = varContextGetterVisitor.getVariableContext();
            if (varContext.equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
                createError(node, type.getTypeName());
                break;
            }
        }
    }
    
    /**
     * Single argument, the callee's name; the error is placed on the LD node itself using its node
     * id text.
     */
    private void createError(PLDNode node, String name) {
        ArrayList<String> args = new ArrayList<String>(1);
        args.add(name);
        TextError error = new IdableTextError(ErrorCodes.LD_VAR_INOUT_USED, args, node.getNodeId().getText());
        node.addError(error);
    }

}
