package com.dravera.ssp.compiler.common.model.icode.regcopy;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: CopyTempToAddressICode
 * </p>
 * <p>
 * Description: copies the temp register into one of the address registers.
 * </p>
 * 
 *
 */
public class CopyTempToAddressICode extends AICode {

    private static final long serialVersionUID = -5141943079545213233L;

    /**
     * constructor
     */
    public CopyTempToAddressICode() {
        // This takes no datatype; the tag alone identifies the copy into an address register.
        this.icodeType = EICodeTypes.COPY_TEMP_TO_ADDRESS;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // This must call the matching visit method, or the visitor handles it as another
        // instruction.
        mCodeVisitor.visitCopyTempToAddressICode(this);
    }
}
