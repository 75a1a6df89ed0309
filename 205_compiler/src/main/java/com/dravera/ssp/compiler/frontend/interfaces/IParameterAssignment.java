package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;

/**
 * An assignment to a parameter of a called POU or of a task.
 */
public interface IParameterAssignment extends IAstNode {

	/**
	 * The reference to the formal parameter assigned.
	 */
	AParamVariableReference getFormalParameter() throws InternalCompilerException;
}
