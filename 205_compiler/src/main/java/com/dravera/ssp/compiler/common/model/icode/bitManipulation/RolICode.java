package com.dravera.ssp.compiler.common.model.icode.bitManipulation;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Intermediate code instruction to perform a ROL operation.
 * @see com.dravera.ssp.compiler.common.model.icode.IICode
 * @see com.dravera.ssp.compiler.common.model.icode.AICode
 */
public class RolICode extends AICodeWithDatatype {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 2507498474136805783L;

    /**
     * Creates a new {@link RolICode} which holds an UNDEFINED information about the used data type.
     */
    public RolICode() {
        // Chains to the typed constructor so the ROL type tag is set on every path. The data type
        // stays UNDEFINED until it is given.
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * Creates a new {@link RolICode} which holds an an information about the used data type given by the {@link TypeEnumeration}.
     * @param datatype Container holding the information about the used data type.
     */
    public RolICode(final TypeEnumeration datatype)
    {
        super(datatype);
        // Set after super so the ROL tag replaces whatever tag the base constructor left.
        this.icodeType = EICodeTypes.ROL;
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
    @Override
    public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
    	// The visitor chooses its ROL handling from this call rather than from instanceof checks.
    	visitor.visitRolICode(this);
    }

}
