/*
 * Models an intermediate-code node tagged OSCAL_ADD_REF_PARAMETER that has no datatype and refers
 * to one system function. addParameters appends the function's enum name after the superclass
 * entries, and setParameter restores the reference from that name, so the pair round-trips it. A
 * visitor call routes the node to its backend handler. The reference must be set before
 * addParameters, which dereferences it.
 */
package com.dravera.ssp.compiler.common.model.icode.oscal;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.List;

public class OscalAddRefParameterICode  extends AICode {
    private static final long serialVersionUID = -106624033284803641L;
    /**
     * This is null after construction and is assigned by setSystemFunction or restored by
     * setParameter.
     */
    private SystemFunctionEntry systemFunction;

    /**
     * OscalAddRefParameterICode() : default-constructor
     */
    public OscalAddRefParameterICode() {
        icodeType = EICodeTypes.OSCAL_ADD_REF_PARAMETER;
    }

    /**
     * Returns the referenced system function
     * @return system function
     */
    public SystemFunctionEntry getSystemFunction() {
        return systemFunction;
    }

    /**
     * Sets the referenced system function
     * @param systemFunction - system function
     */
    public void setSystemFunction(SystemFunctionEntry systemFunction)
    {
        this.systemFunction = systemFunction;
    }

    /**
     * acceptMCodeVisitor(IMCodeVisitor visitor)
     * @throws InternalCompilerBackendException
     * @see AICode
     */
    @Override
    public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
        visitor.visitOscalAddRefParameterICode(this);
    }

    /**
     *  addParameters(List&lt;IILParameter&gt; parameterList)
     * @see AICode
     */
    @Override
    public void addParameters(List<IILParameter> parameterList) {
        super.addParameters(parameterList);
        // The order is the list's current size, which counts every entry already present,
        // including any the caller added beforehand. For example, two earlier entries give order
        // 2.
        int orderCounter = parameterList.size();

        Parameter parameter = new Parameter(systemFunction.getSystemFunction().getSystemFunctionList().name(), String.class.getName(), orderCounter++, "systemfunction");
        parameterList.add(parameter);
    }

    /**
     * setParameter( IILParameter parameter )
     * @param parameter
     * @see AICode
     */
    @Override
    public void setParameter(IILParameter parameter) {
        super.setParameter(parameter);

        if(parameter.get_name().equals("systemfunction")){
            // valueOf throws IllegalArgumentException unless the value is an exact
            // ESystemFunctionList constant name. Other parameter names leave this field untouched.
            systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.valueOf(parameter.get_value())));
        }
    }
}
