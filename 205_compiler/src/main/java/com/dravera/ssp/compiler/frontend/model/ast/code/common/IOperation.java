package com.dravera.ssp.compiler.frontend.model.ast.code.common;


/**
 * An operation of an expression.
 */
public interface IOperation {
}
