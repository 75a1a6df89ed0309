/*
 * Marks an intermediate-code node as an absolute-value operation, tagged ABS_VALUE. Its datatype
 * defaults to UNDEFINED. Accepting a machine-code visitor dispatches the node to that visitor's
 * absolute-value handler.
 */
package com.dravera.ssp.compiler.common.model.icode.math;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

public class AbsICode extends AICodeWithDatatype {
    /**
     * AbsICode() : default-constructor
     */
    public AbsICode() {
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * AbsICode(TypeEnumeration val) : constructor
     * @param val
     */
    public AbsICode(TypeEnumeration val) {
        super(val);

        // This runs after super returns, so ABS_VALUE is the tag the node keeps.
        this.icodeType = EICodeTypes.ABS_VALUE;
    }

    /**
     * acceptMCodeVisitor(IMCodeVisitor visitor)
     * @see AICode
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        visitor.visitAbsICode(this);
    }

    private static final long serialVersionUID = 2629326044148494424L;
}
