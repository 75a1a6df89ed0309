/*
 * Marks an intermediate-code node as a logical AND. The node carries a datatype, which is
 * UNDEFINED unless the caller supplies one. Accepting a machine-code visitor hands the node to
 * that visitor's AND handler.
 */
package com.dravera.ssp.compiler.common.model.icode.logical;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

public class AndICode extends AICodeWithDatatype {
    /**
     * AndICode() : default-constructor
     */
    public AndICode() {
        // Chains to the datatype constructor, so both constructors end up setting the AND tag.
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * AndICode(TypeEnumeration val) : constructor
     * @param val
     */
    public AndICode(TypeEnumeration val) {
        super(val);

        // This runs after super returns, so AND is the tag the node keeps.
        this.icodeType = EICodeTypes.AND;
    }

    /**
     * acceptMCodeVisitor(IMCodeVisitor visitor)
     * @see AICodeWithDatatype
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        visitor.visitAndICode(this);
    }

    private static final long serialVersionUID = 3630885986449228744L;
}
