/*
 * Intermediate-code instruction for copying the temp register back into the accumulator, the
 * reverse direction of CopyAccuToTempICode; it keeps a data type and is dispatched to an
 * IMCodeVisitor through visitCopyTempToAccuICode.
 */
package com.dravera.ssp.compiler.common.model.icode.regcopy;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * 
 * <p>
 * Title: CopyTempToAccuICode
 * </p>
 * <p>
 * Description: copies the temp into the accumulator.
 * </p>
 *
 */
public class CopyTempToAccuICode extends AICodeWithDatatype {

    private static final long serialVersionUID = -5317678622417305966L;

    public CopyTempToAccuICode() {
        // Without a given type the instruction starts as TypeEnumeration.UNDEFINED.
        this(TypeEnumeration.UNDEFINED);
    }

    public CopyTempToAccuICode(TypeEnumeration type) {
        super(type);
        this.icodeType = EICodeTypes.COPY_TEMP_TO_ACCU;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        // The instance itself is passed so the visitor can read its data type.
        mCodeVisitor.visitCopyTempToAccuICode(this);
    }
}
