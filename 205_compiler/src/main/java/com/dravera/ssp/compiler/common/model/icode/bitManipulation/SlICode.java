package com.dravera.ssp.compiler.common.model.icode.bitManipulation;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * Intermediate code instruction to perform a SL operation.
 * @see com.dravera.ssp.compiler.common.model.icode.IICode,
 * @see com.dravera.ssp.compiler.common.model.icode.AICode,
 */
public class SlICode extends AICodeWithDatatype {

    private static final long serialVersionUID = 8732660488549731574L;

    /**
     * Creates a new {@link SlICode} which holds an UNDEFINED information about the used data type.
     */
    public SlICode(){
        // Chains to the typed constructor so the SL type tag is set on every path. The data type
        // stays UNDEFINED until it is given.
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * Creates a new {@link SlICode} which holds an an information about the used data type given by the {@link TypeEnumeration}.
     * @param datatype Container holding the information about the used data type.
     */
    public SlICode(final TypeEnumeration datatype) {
        super(datatype);
        // Set after super so the SL tag replaces whatever tag the base constructor left.
        this.icodeType = EICodeTypes.SL;
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
    @Override
    public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
        // The visitor chooses its SL handling from this call rather than from instanceof checks.
        visitor.visitSlICode(this);
    }

}
