/*
 * An intermediate-code node tagged CONV_TO_BOOL that keeps the datatype it converts from or to in
 * its base class. It has no error model. The constructor sets the tag, and acceptMCodeVisitor
 * passes the node to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

public class ConvToBoolICode extends AICodeWithDatatype {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 3264669264448979508L;

    public ConvToBoolICode() {
        // Delegates with UNDEFINED, so both constructors go through one path and set the same tag.
        this(TypeEnumeration.UNDEFINED);
    }
    
    public ConvToBoolICode(TypeEnumeration datatype) {
        super(datatype);
        this.icodeType = EICodeTypes.CONV_TO_BOOL;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Routes to the visitor overload for this class, which reads the stored datatype.
        iMCodeVisitor.visitConvToBoolICode (this);
    }

}
