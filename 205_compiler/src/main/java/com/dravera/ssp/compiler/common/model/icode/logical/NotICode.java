/*
 * Marks an intermediate-code node as a logical NOT. Both constructors end with the NOT type tag,
 * and the no-argument one passes an UNDEFINED datatype. Accepting a machine-code visitor
 * dispatches to that visitor's NOT handler.
 */
package com.dravera.ssp.compiler.common.model.icode.logical;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

public class NotICode extends AICodeWithDatatype {
    /**
     * NotICode() : default-constructor
     */
    public NotICode() {
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * NotICode(TypeEnumeration val) : constructor
     * @param val
     */
    public NotICode(TypeEnumeration val) {
        super(val);

        this.icodeType = EICodeTypes.NOT;
    }

    /**
     *  acceptMCodeVisitor(IMCodeVisitor visitor)
     * @see AICodeWithDatatype
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        // This is double dispatch: the handler is chosen by this concrete class, not by the
        // caller's static type.
        visitor.visitNotICode(this);
    }

    private static final long serialVersionUID = -6333909562979927114L;
}
