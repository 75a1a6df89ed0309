package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * <p>
 * Title: PeekAccuICode
 * </p>
 * <p>
 * Description: Reads the value from the top of the stack and saves it in the
 * accumulator
 * </p>
 * 
 *
 */
public class PeekAccuICode extends AICodeWithDatatype {

    /**
     * Keep this value fixed, because changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 4601503539680681854L;

    /**
     * constructor
     */
    public PeekAccuICode() {
        // Without an argument the datatype is UNDEFINED.
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * constructor
     * 
     * @param type type of the data that should be peeked from the stack
     */
    public PeekAccuICode(TypeEnumeration type) {
        super(type);
        // This is set after super(type), so this tag is the one the instance keeps.
        this.icodeType = EICodeTypes.PEEK_ACCU;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        mCodeVisitor.visitPeekAccuICode(this);
    }
}
