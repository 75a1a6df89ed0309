package com.dravera.ssp.compiler.common.model.icode.regcopy;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * <p>
 * Title: CopyTempToIndexICode
 * </p>
 * <p>
 * Description: copies the temp register into one of the index registers.
 * </p>
 * 
 *
 */
public class CopyTempToIndexICode extends AICode {

    private static final long serialVersionUID = -3663155598827098500L;

    /**
     * constructor
     */
    public CopyTempToIndexICode() {
        // This takes no datatype; the tag alone identifies the copy into an index register.
        this.icodeType = EICodeTypes.COPY_TEMP_TO_INDEX;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // This must name this class's own visit method, because the visitor picks its handling
        // from that call.
        mCodeVisitor.visitCopyTempToIndexICode(this);
    }
}
