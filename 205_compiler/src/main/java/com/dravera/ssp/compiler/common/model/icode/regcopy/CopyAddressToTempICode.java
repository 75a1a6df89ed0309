/*
 * Intermediate-code instruction for copying the address into the temp register; unlike the
 * accumulator copies it holds no data type, only its instruction tag, and acceptMCodeVisitor
 * dispatches it to visitCopyAddressToTempICode.
 */
package com.dravera.ssp.compiler.common.model.icode.regcopy;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: CopyAddressToTempICode
 * </p>
 * <p>
 * Description: copies the address into the temp register
 * </p>
 * 
 *
 */
public class CopyAddressToTempICode extends AICode {

    private static final long serialVersionUID = 5155243474808805164L;

    /**
     * constructor
     */
    public CopyAddressToTempICode() {
        // The tag is the only state this constructor sets; it marks the instruction kind.
        this.icodeType = EICodeTypes.COPY_ADDRESS_TO_TEMP;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        mCodeVisitor.visitCopyAddressToTempICode(this);
    }
}
