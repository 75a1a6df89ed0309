package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

/**
 * One parameter assignment of a task declaration (SINGLE, INTERVAL, PRIORITY, ...).
 */
public interface ITaskParameterAssignment extends IParameterAssignment {

	Expression getSource();
}
