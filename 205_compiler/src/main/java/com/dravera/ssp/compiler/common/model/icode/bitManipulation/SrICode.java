package com.dravera.ssp.compiler.common.model.icode.bitManipulation;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Intermediate code instruction to perform a SR operation.
 * @see com.dravera.ssp.compiler.common.model.icode.IICode
 * @see com.dravera.ssp.compiler.common.model.icode.AICode
 */
public class SrICode extends AICodeWithDatatype {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1106838211612386132L;

    /**
     * Creates a new {@link SrICode} which holds an UNDEFINED information about the used data type.
     */
    public SrICode() {
        // Chains to the typed constructor so the SR type tag is set on every path. The data type
        // stays UNDEFINED until it is given.
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * Creates a new {@link SrICode} which holds an an information about the used data type given by the {@link TypeEnumeration}.
     * @param datatype Container holding the information about the used data type.
     */
    public SrICode(final TypeEnumeration datatype)
    {
        super(datatype);
        // Set after super so the SR tag replaces whatever tag the base constructor left.
        this.icodeType = EICodeTypes.SR;
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
    @Override
    public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
    	// The visitor chooses its SR handling from this call rather than from instanceof checks.
    	visitor.visitSrICode(this);
    }

}
