package com.dravera.ssp.compiler.frontend.model.ast.code;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;

/**
 * One body of a POU in one language (statement list, instruction list, diagram).
 */
public interface ICodeFrame extends IAstNode {

	boolean hasEntries();

	void clearList();

	void appendOperation(IOperation operation) throws InternalCompilerException;

	void insertOperationAt(int index, IOperation operation) throws InternalCompilerException;
}
