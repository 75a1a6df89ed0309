/*
 * Marks an intermediate-code node as a logical XOR. Both constructors end with the XOR type tag,
 * and the no-argument one passes an UNDEFINED datatype. Accepting a machine-code visitor sends the
 * node to that visitor's XOR handler.
 */
package com.dravera.ssp.compiler.common.model.icode.logical;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

public class XorICode extends AICodeWithDatatype {
    /**
     * XorICode() : default-constructor
     */
    public XorICode() {
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * XorICode(TypeEnumeration val) : constructor
     * @param val
     */
    public XorICode(TypeEnumeration val) {
        super(val);

        // This runs after super returns, so XOR is the tag the node keeps.
        this.icodeType = EICodeTypes.XOR;
    }

    /**
     *  acceptMCodeVisitor(IMCodeVisitor visitor)
     * @see AICodeWithDatatype
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        visitor.visitXorICode(this);
    }

    private static final long serialVersionUID = -162723321534921761L;
}
