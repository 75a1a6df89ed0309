/*
 * Checks whether a function with a body assigns its return value and reports a problem if it does
 * not. When the function's only code frame is an instruction list, the IL checker is called on it;
 * when it is a statement list, the ST checker walks it. Declaration-only functions are skipped and
 * not traversed.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;

/**
 * Algorithm to find a return value assignment in all control flows of a function
 *
 */
public class FunctionReturnValueVisitor extends StateControlledVisitor {

    @Override
    public void actOnIec61131FunctionBegin(Iec61131Function node) {
        if (node.getDocumentType()== EDocumentType.DECLARATION_ONLY){
            setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
        }else {
            // Starts true, so a function with several code frames, or one frame that is neither IL
            // nor ST, is never reported.
            boolean res = true;

            if (node.getCodeFrameList().getCodeFrames().size() == 1 &&
                    node.getCodeFrameList().getCodeFrames().get(0) instanceof InstructionList){
                // IL
                ILFunctionReturnValueVisitor ilFunctionReturnValueVisitor = new ILFunctionReturnValueVisitor();
                // The IL checker takes the instruction list directly and returns the result.
                res = ilFunctionReturnValueVisitor.checkReturnValueAssignment((InstructionList) node.getCodeFrameList().getCodeFrames().get(0));
            }else{
                if (node.getCodeFrameList().getCodeFrames().size() == 1 &&
                                node.getCodeFrameList().getCodeFrames().get(0) instanceof StatementList){
                    // ST
                    STFunctionReturnValueVisitor stFunctionReturnValueVisitor = new STFunctionReturnValueVisitor();
                    ((StatementList) node.getCodeFrameList().getCodeFrames().get(0)).acceptWalker(stFunctionReturnValueVisitor);
                    // The ST checker is a walker, so it must walk the statement list before
                    // hasAssignment is read.
                    res = stFunctionReturnValueVisitor.hasAssignment();
                }
            }

            if (!res){
                reportProblem(node, EProblemType.RETURN_VALUE_UNASSIGNED,
                        String.format("[Error] There exists a control flow in function %s where the return value is not assigned.", node.getPouName()));
            }
        }
    }
}
