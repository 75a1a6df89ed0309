package com.dravera.ssp.compiler.common.model.icode.stackops;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;

import java.util.List;

/**
 * <p>
 * Title: PushComplexTypeICode
 * </p>
 * <p>
 * Description: pushes a complex type onto the stack
 * </p>
 * 
 *
 */
public class PushComplexTypeICode extends AICode {

    private static final long serialVersionUID = 1117112530798089437L;

    /** name of the complex type that is pushed to the stack */
    private String idtName;
    
    /** the size of the complex type */
    private long   idtSize;
    
    /**
     * constructor
     */
    public PushComplexTypeICode() {
        // idtName stays null and idtSize stays 0 until their setters run.
        this.icodeType = EICodeTypes.PUSH_COMPLEX_TYPE;
    }

    @Override
    public void acceptMCodeVisitor(IMCodeVisitor mCodeVisitor) throws InternalCompilerBackendException {
        mCodeVisitor.visitPushComplexTypeICode(this);
    }
    
    /**
     * {@link PushComplexTypeICode#idtName}
     * @return the idtName
     */
    public String getIdtName() {
        return idtName;
    }

    /**
     * {@link PushComplexTypeICode#idtName}
     * @param idtName the idtName to set
     */
    public void setIdtName(String idtName) {
        this.idtName = idtName;
    }
    
    /**
     * {@link PushComplexTypeICode#idtSize}
     * @return the idtSize
     */
    public long getIdtSize() {
        return idtSize;
    }

    /**
     * {@link PushComplexTypeICode#idtSize}
     * @param idtSize the idtSize to set
     */
    public void setIdtSize(long idtSize) {
        this.idtSize = idtSize;
    }

    @Override
    public void addParameters(List<IILParameter> parameterList) {
        super.addParameters(parameterList);

        // The new parameter takes the next index after those added by super; with three already
        // present it gets index 3.
        int indexCounter = parameterList.size();

        // idtName must be set first, because getClass() on a null name throws
        // NullPointerException. idtSize is not written to the list.
        parameterList.add(new Parameter(this.idtName, this.idtName
                .getClass().getName(), indexCounter++, "idtName"));
    }

    @Override
    public void setParameter(IILParameter parameter) {
        super.setParameter(parameter);
        // This matches the exact name used in addParameters; other names are left to super.
        if (parameter.get_name().equals("idtName")) {
            this.idtName = parameter.get_value();
        }
    }

    @Override
    public String toString() {
        String result = super.toString();
        // A null name is printed as "null".
        result += " Template: " + this.idtName;
        return result;
    }
}
