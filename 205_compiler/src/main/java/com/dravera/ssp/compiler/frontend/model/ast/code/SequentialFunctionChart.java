/*
 * Stands for a sequential function chart code frame in the syntax tree; it stores no operations,
 * hasEntries always answers false, and clearList is empty.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

public class SequentialFunctionChart extends AAstNode implements ICodeFrame {

    @Override
    public boolean hasEntries() {
        return false;
    }

    @Override
    public void clearList() {
    }

    /**
     * Dispatches to traverseSequentialFunctionChart for IAstBaseWalker walkers only, so a visitor
     * can tell this frame kind apart; any other walker is ignored.
     */
    @Override
    public void acceptWalker(IAstWalker v) {
        if (v instanceof IAstBaseWalker) {
            ((IAstBaseWalker) v).traverseSequentialFunctionChart(this);
        }
    }

    @Override
    public void appendOperation(IOperation op) throws InternalCompilerException {
        throw new InternalCompilerException("SequentialFunctionChart.appendOperation not implemented");
    }

    @Override
    public void insertOperationAt(int idx, IOperation op) throws InternalCompilerException {
        throw new InternalCompilerException("SequentialFunctionChart.insertOperationAt not implemented");
    }

}
