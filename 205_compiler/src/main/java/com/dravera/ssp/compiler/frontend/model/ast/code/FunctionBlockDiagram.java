/*
 * Stands for a function block diagram code frame in the syntax tree; it carries no operations of
 * its own, reports no entries, and its clearList does nothing.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

public class FunctionBlockDiagram extends AAstNode implements ICodeFrame {

    @Override
    public boolean hasEntries() {
        return false;
    }

    @Override
    public void clearList() {
    }

    /**
     * Walkers that are not IAstBaseWalker are ignored; base walkers are routed to
     * traverseFunctionBlockDiagram so a visitor can handle this frame kind on its own.
     */
    @Override
    public void acceptWalker(IAstWalker v) {
        if (v instanceof IAstBaseWalker) {
            ((IAstBaseWalker) v).traverseFunctionBlockDiagram(this);
        }
    }

    @Override
    public void appendOperation(IOperation op) throws InternalCompilerException {
        throw new InternalCompilerException("FunctionBlockDiagram.appendOperation not implemented");
    }

    @Override
    public void insertOperationAt(int idx, IOperation op) throws InternalCompilerException {
        throw new InternalCompilerException("FunctionBlockDiagram.insertOperationAt not implemented");
    }

}
