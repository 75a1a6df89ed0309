package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDFuncNoAssignToReturn;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.funcnoreturn.STLFuncNoAssignToReturn;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reports a function whose return value is never assigned. The function's variable section is
 * remembered, and the code section that follows is checked in its own language (IL, ST or LD).
 */
public class FunctionNoAssignToReturn extends ErrorSetter {
    
    /**
     * store the function in the global scope the name attribute of the function
     * needs to be checked only once
     */
    private AFunctionVarSection _function = null;

    /**
     * Constructor
     * 
     * @param i_AstCtrler
     */
    public FunctionNoAssignToReturn(AstController i_AstCtrler) {
        super(i_AstCtrler);
    }

    /** ********************************************************** */
    // ==== METHODS TO STORE THE CURRENT POSITION OF THE VISITOR ===
    /** ********************************************************** */

    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        super.caseAFunctionElem(node);
    }

    /**
     * Does not call super, so the declarations inside the section are not visited.
     */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
        // Store the function if a return name is available in pou body
        if (node.getName() != null && node.getName().getText().length() > 0) {
            // A section without a name, or with an empty one, leaves the stored function as it
            // was.
            this._function = node;
        }
    }

    /** ************************************************************ */
    // ==== METHODS MODIFYING THE VISITOR'S BEHAVIOUR OVER NODES ===
    /** ************************************************************ */

    @Override
    public void caseACodeSection(final ACodeSection node) {

        // retrieve the body section of that current function
        if (this._function != null) {

            // Nothing is checked until a function with a name has been stored.
            PBody body = node.getBody();
            if (body == null) {

                // A code section without a body gets no error.
                this._function = null;
                return;
            }

            // differentiate which is the language used in the pou body
            if (body instanceof AIlInstructionsBody) {

                // An IL body is checked by the helper below.
                ilReturnCheck(node, body);

            } else if (body instanceof AStatementsBody) {

                STLFuncNoAssignToReturn stlNoReturnCheck = new STLFuncNoAssignToReturn(_function, node);
                // An error is reported only if the ST checker finds a problem. Each problem node
                // it returns gets its own error. If it returns no collection, a single error goes
                // on the end of the POU.
                if (stlNoReturnCheck.stlNoReturnCheck()) {

                    // retrieve collection of TextNode where the error can be
                    // determined
                    if (stlNoReturnCheck.getProblemNodes() != null) {

                        for (TextNode temp : stlNoReturnCheck.getProblemNodes()) {
                            createError(_function, temp);
                        }

                    } else {

                        // put the error on the function declaration
                        createError(_function, node.getEndPou());
                    }
                }

            } else if (body instanceof ALDDiagramBody) {

                // For LD the error goes on the return variable declaration, not on a diagram node.
                LDFuncNoAssignToReturn checkerLD = new LDFuncNoAssignToReturn(this._function, (ALDDiagramBody) body);
                if (checkerLD.isFunctionRetValueSet() == false) {

                    createError(_function, this._function.getReturnVariable());
                }
            }
        }

        // reset internal information on the last stored function
        this._function = null;
    }

    /**
     * check if a function written in Instruction List does or does not terminate with a
     * non-conditional assignment statement
     * 
     * @param node
     * @param body
     */
    private void ilReturnCheck(final ACodeSection node, PBody body) {

        // Only an AIlInstructionList is checked; any other list type produces no error.
        PIlInstructionList ilList = ((AIlInstructionsBody) body).getIlInstructionList();
        if (ilList != null && ilList instanceof AIlInstructionList) {

            LinkedList ilInstList = ((AIlInstructionList) ilList).getIlInstruction();
            // An empty instruction list cannot assign the return value, so the error goes on the
            // end of the POU.
            if (ilInstList != null && ilInstList.size() > 0) {

                ILNewFuncNoAssignToReturn ilFuncNoReturn = new ILNewFuncNoAssignToReturn(this._function.getName()
                        .getText());

                // One error is created for each node returned. An empty result means no error.
                for (TextNode temp : ilFuncNoReturn.getEndsWithError(this._function.getName().getText(),
                        (AIlInstructionList) ilList)) {

                    createError(_function, temp);
                }

            } else {

                // put the error on the function declaration
                createError(_function, node.getEndPou());
            }
        }
    }

    /** *************************************************************** */
    // ==== METHODS MODIFYING THE VISITOR'S BEHAVIOUR OVER NODES ===
    // === DEACTIVATE VISITS ON SOME NODES ===
    /** *************************************************************** */

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {

        // Returning without calling super stops the traversal below this node. The same holds for
        // the unrecognised sections, POU elements, global declarations and types below, so errors
        // come only from function elements.
        return;
    }

    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {

        return;
    }

    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {

        return;
    }

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {

        return;
    }

    @Override
    public void caseAPouElem(APouElem node) {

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

    /** ************************************************************ */
    // ==== OTHER METHODS TO BE USED IN SEVERAL PLACES OF THE VISITOR ===
    /** ************************************************************ */

    /**
     * given a function and its return value which is not assigned, put the error on the
     * given node from which is derived the correct position on which to put the error
     * message
     * 
     * @param function
     *            the function which does not assign a value to its return
     * @param errorNode
     *            the position on which the error is attached to the node
     */
    public void createError(final AFunctionVarSection function, TextNode errorNode) {

        // The function name is the only message argument.
        ArrayList<String> args = new ArrayList<String>();
        args.add(function.getName().getText());

        TextPosition textPos = Utilities.createTextPositionFromNode(errorNode);
        TextError err = new TextError(ErrorCodes.STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN, args, textPos);
        // The error is attached to the given node, which sets where it is shown, not to the
        // function declaration.
        errorNode.addError(err);
    }
}
