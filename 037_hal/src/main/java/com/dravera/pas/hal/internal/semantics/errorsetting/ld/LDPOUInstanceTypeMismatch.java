/*
 * Reports an LD_POU_INSTANCE_TYPE_MISMATCH error on a CAL node's instance variable when the type
 * that variable resolves to is not the same object as the function block type named in the call.
 * The check runs after the node's children have been visited. It uses a shared type retriever,
 * reset for each call, and a fresh name retriever to get the variable's name for the message. IL
 * bodies, variable sections, global declarations, type elements and statement bodies are not
 * entered.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.VariableRefNamesRetriever;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;

import java.util.ArrayList;

public class LDPOUInstanceTypeMismatch extends ErrorSetter {

    /**
     * Reused for every CAL node in a pass; reset() before each apply clears the type found for the
     * previous node.
     */
    VariableRefTypeRetriever _varRefTypeGetter;
    
    public LDPOUInstanceTypeMismatch(AstController aAstController) {
        super(aAstController);
        _varRefTypeGetter = new VariableRefTypeRetriever(aAstController);
    }

    @Override
    public void caseACalLDNode(ACalLDNode node) {
        super.caseACalLDNode(node);

        /* Skip the whole if the crucial CALL components are null */
        if (node.getTyperef() == null || node.getVarref() == null
                || node.getTyperef() == null || ((ATypeRefIdable) node.getTyperef()).getTypeReference() == null
                || ((ATypeRefIdable) node.getTyperef()).getTypeReference().getType() == null) {
            return;
        }

        _varRefTypeGetter.reset();
        node.getVarref().apply(_varRefTypeGetter);
        IType varRefType = _varRefTypeGetter.getType();
        IType typeRefType = ((ATypeRefIdable) node.getTyperef()).getTypeReference().getType();

        // Types are compared by reference, so any two distinct IType objects count as a mismatch;
        // if either side could not be resolved, no error is raised.
        if (varRefType != null && typeRefType != null 
            && !(varRefType == typeRefType)) {
            
            // Type mismatch detected - raise error
            VariableRefNamesRetriever variableRefNamesVisitor = new VariableRefNamesRetriever();
            node.getVarref().apply(variableRefNamesVisitor);
            
            // The first name in the retriever's map is taken as the instance variable's name for
            // the message.
            String varRefName = variableRefNamesVisitor.getNameNodeMap().keySet().iterator().next();
            
            createError(node.getVarref(), varRefType, typeRefType, varRefName);
        }
    }
    
    /**
     * Argument order is called type, variable name, variable's type: a CAL of TON on a variable
     * declared as TOF gives [TON, name, TOF].
     */
    private void createError(PIdable pNode, IType varRefType, IType typeRefType, String varRefName) {
        ArrayList<String> args = new ArrayList<String>();
        
        final String varRefTypeName = varRefType.getTypeName();
        final String typeRefTypeName = typeRefType.getTypeName();
        args.add(typeRefTypeName);
        final String errorArgument = varRefName;
        args.add(errorArgument);
        args.add(varRefTypeName);
        
        // The error is attached to the variable reference rather than to the CAL node, using the
        // reference's node id text.
        TextError error = new IdableTextError(ErrorCodes.LD_POU_INSTANCE_TYPE_MISMATCH, args, pNode.getNodeId().getText());
        
        pNode.addError(error);
    }
    
    public void caseAIlInstructionsBody(AIlInstructionsBody node) {
        return;
    }
    
    @Override
    public void caseAVarSection(AVarSection node) {
        return;
    }
    
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        return;
    }
    
    @Override
    public void caseATypesElem(ATypesElem node) {
        return;
    }

    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        return;
    }
}
