/*
 * Stands for a ladder diagram code frame in the syntax tree; it holds no operations, always
 * reports no entries, and clearing it has no effect.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

public class LadderDiagram extends AAstNode implements ICodeFrame {

    @Override
    public boolean hasEntries() {
        return false;
    }

    @Override
    public void clearList() {
    }

    /**
     * Only IAstBaseWalker walkers are dispatched, to traverseLadderDiagram, which keeps ladder
     * frames apart from other ICodeFrame kinds during a walk; other walkers see nothing.
     */
    @Override
    public void acceptWalker(IAstWalker v) {
        if (v instanceof IAstBaseWalker) {
            ((IAstBaseWalker) v).traverseLadderDiagram(this);
        }
    }

    @Override
    public void appendOperation(IOperation op) throws InternalCompilerException {
        throw new InternalCompilerException("LadderDiagram.appendOperation not implemented");
    }

    @Override
    public void insertOperationAt(int idx, IOperation op) throws InternalCompilerException {
        throw new InternalCompilerException("LadderDiagram.insertOperationAt not implemented");
    }

}
