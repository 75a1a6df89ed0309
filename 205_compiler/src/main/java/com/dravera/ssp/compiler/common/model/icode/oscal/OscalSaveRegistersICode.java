/*
 * Models an intermediate-code node tagged OSCAL_SAVE_REGISTERS that has no datatype and refers to
 * one system function. The reference is persisted as a name-keyed parameter: addParameters appends
 * the function's enum name after the superclass entries, and setParameter rebuilds the reference
 * from it. A visitor call dispatches the node to its matching backend handler. The reference must
 * be set before addParameters, which dereferences it.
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

public class OscalSaveRegistersICode extends AICode {
    private static final long serialVersionUID = -6723748117606614590L;
    /**
     * This is null after construction and is assigned by setSystemFunction or restored from the
     * systemfunction parameter.
     */
    private SystemFunctionEntry systemFunction;

    /**
     * OscalSaveRegistersICode() : default-constructor
     */
    public OscalSaveRegistersICode() {
        icodeType = EICodeTypes.OSCAL_SAVE_REGISTERS;
    }

    /**
     * acceptMCodeVisitor(IMCodeVisitor visitor)
     * @see AICode
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        visitor.visitOscalSaveRegistersICode(this);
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
     * addParameters(List&lt;IILParameter&gt; parameterList) : adds the parameters to the list
     * @see AICode
     */
    @Override
    public void addParameters(List<IILParameter> parameterList) {
        super.addParameters(parameterList);
        // The order equals the number of entries already in the list. With three earlier entries,
        // for example, the system function gets order 3.
        int orderCounter = parameterList.size();

        Parameter parameter = new Parameter(systemFunction.getSystemFunction().getSystemFunctionList().name(), String.class.getName(), orderCounter++, "systemfunction");
        parameterList.add(parameter);
    }

    /**
     * setParameter(IILParameter parameter) : sets the parameter
     * @see AICode
     */
    @Override
    public void setParameter(IILParameter parameter) {
        super.setParameter(parameter);

        if(parameter.get_name().equals("systemfunction")){
            // Only the exact constant name written by addParameters parses; any other text makes
            // valueOf throw IllegalArgumentException.
            systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.valueOf(parameter.get_value())));
        }
    }
}
