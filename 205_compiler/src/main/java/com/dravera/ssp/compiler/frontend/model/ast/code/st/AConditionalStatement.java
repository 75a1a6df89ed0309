package com.dravera.ssp.compiler.frontend.model.ast.code.st;

/**
 * Base class for all statements which provide a branching/conditional functionality
 * i.e. if and case statements
 */
public abstract class AConditionalStatement extends ABaseStatement{


}
