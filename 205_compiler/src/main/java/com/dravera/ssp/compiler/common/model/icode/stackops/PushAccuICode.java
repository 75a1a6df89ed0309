package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * <p>
 * Title: PushAccuICode
 * </p>
 * <p>
 * Description: pushes the accumulator onto the stack
 * </p>
 *
 */
public class PushAccuICode extends AICodeWithDatatype {

    /**
     * Keep this value fixed, because changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 4452424395402117166L;

    /**
     * constructor
     */
    public PushAccuICode() {
        // Without an argument the datatype is UNDEFINED.
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * constructor
     * 
     * @param type the type of the data that is pushed onto the stack
     */
    public PushAccuICode(TypeEnumeration type) {
        super(type);
        // This is set after super(type), so this tag is the one the instance keeps.
        this.icodeType = EICodeTypes.PUSH_ACCU;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        mCodeVisitor.visitPushAccuICode(this);
    }
}
