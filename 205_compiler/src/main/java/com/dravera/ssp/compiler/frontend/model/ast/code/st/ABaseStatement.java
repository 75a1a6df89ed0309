package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

/**
 * Base statement class
 */
public abstract class ABaseStatement extends AAstNode implements IOperation{

}
