package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * A simple operand for use in several ICR nodes.
 */
public interface IICROperand extends IICRNode {

    /**
     * Indicates that this operand represents a pointer variable.
     *
     * @return {@code true} if this operand represents a pointer variable.
     */
    boolean isPointer();

    /**
     * Computes the size of the type (in bytes) of this operand.
     *
     * @return The size of the type of this operand.
     */
    int getTypeSize();

    /**
     * Indicates whether this operand can be used by reference (Call-By-Reference).
     *
     * @return {@code true} if this variable can (syntactically) be
     * used for Call-By-Reference, {@code false} otherwise.
     */
    boolean canBeUsedAsReference();

    /**
     * Gets the AST type of this operand, whereas getTypeSize gives only its size in bytes and
     * isPointer only whether it is a pointer.
     */
    IType getType();
}
