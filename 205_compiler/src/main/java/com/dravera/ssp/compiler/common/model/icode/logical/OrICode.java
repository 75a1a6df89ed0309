/*
 * Marks an intermediate-code node as a logical OR. Both constructors end with the OR type tag, and
 * the datatype defaults to UNDEFINED. Accepting a machine-code visitor hands the node to that
 * visitor's OR handler.
 */
package com.dravera.ssp.compiler.common.model.icode.logical;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

public class OrICode extends AICodeWithDatatype {
    /**
     * OrICode() : default-constructor
     */
    public OrICode() {
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * OrICode(TypeEnumeration val) : constructor
     * @param val
     */
    public OrICode(TypeEnumeration val) {
        super(val);

        // This runs after super returns, so OR is the tag the node keeps.
        this.icodeType = EICodeTypes.OR;
    }

    /**
     * acceptMCodeVisitor(IMCodeVisitor visitor)
     * @see AICodeWithDatatype
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        visitor.visitOrICode(this);
    }

    private static final long serialVersionUID = -324432904975471655L;
}
