/*
 * Intermediate-code instruction for copying the accumulator into the temp register; it carries a
 * data type, and acceptMCodeVisitor hands the instance to the IMCodeVisitor's matching visit
 * method so the visitor can act on this instruction kind.
 */
package com.dravera.ssp.compiler.common.model.icode.regcopy;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * <p>
 * Title: CopyAccuToTempICode
 * </p>
 * <p>
 * Description: copies the content of the accumulator into a temp register
 * </p>
 */
public class CopyAccuToTempICode extends AICodeWithDatatype {

    private static final long serialVersionUID = -3292357959337021455L;

    public CopyAccuToTempICode() {
        // With no type given, the instruction starts as TypeEnumeration.UNDEFINED.
        this(TypeEnumeration.UNDEFINED);
    }

    public CopyAccuToTempICode(TypeEnumeration type) {
        super(type);
        this.icodeType = EICodeTypes.COPY_ACCU_TO_TEMP;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        mCodeVisitor.visitCopyAccuToTempICode(this);
    }
}
