package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * 
 * <p>
 * Title: PopAccuICode
 * </p>
 * <p>
 * Description: pops the top of the stack and copies it into the accumulator.
 * </p>
 * 
 *
 */
public class PopAccuICode extends AICodeWithDatatype {

    /**
     * Keep this value fixed, because changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 8007995752064898538L;

    /**
     * constructor
     */
    public PopAccuICode() {
        // Without an argument the datatype is UNDEFINED.
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * constructor
     * 
     * @param type the type of data that is poped from the stack
     */
    public PopAccuICode(TypeEnumeration type) {
        super(type);
        // This is set after super(type), so this tag is the one the instance keeps.
        this.icodeType = EICodeTypes.POP_ACCU;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        mCodeVisitor.visitPopAccuICode(this);
    }
}
