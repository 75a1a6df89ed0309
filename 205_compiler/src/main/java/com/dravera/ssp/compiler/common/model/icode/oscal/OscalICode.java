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

/**
 * Untyped intermediate code for an OSCAL call. It holds a system function and a parameter byte
 * count.
 */
public class OscalICode extends AICode {
    private static final long serialVersionUID = 1435888741917785432L;
    private int parameterBytes;
    private SystemFunctionEntry systemFunction;

    /**
     * OscalICode() : default-constructor
     */
    public OscalICode() {
        icodeType = EICodeTypes.OSCAL;
        // Both fields start empty. The system function must be set before addParameters runs.
        parameterBytes = 0;
        systemFunction = null;
    }

    /**
     * acceptMCodeVisitor(IMCodeVisitor visitor)
     * @see AICode
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        visitor.visitOscalICode(this);
    }

    /**
     * Returns number of parameter bytes
     * @return number of bytes
     */
    public int getParameterBytes() {
        return parameterBytes;
    }

    /**
     * Returns the referenced system function
     * @return system function
     */
    public SystemFunctionEntry getSystemFunction() {
        return systemFunction;
    }

    /**
     * Sets the number of bytes
     * @param parameterBytes
     */
    public void setParameterBytes(int parameterBytes) {
        this.parameterBytes = parameterBytes;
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
        // The order equals the list size after the base entries. For example, it is 3 when three
        // entries are already present.
        int orderCounter = parameterList.size();

        // Throws NullPointerException if systemFunction is still null.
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
            // The name must match an ESystemFunctionList constant, or valueOf throws
            // IllegalArgumentException. Each call replaces the entry with a new one.
            systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.valueOf(parameter.get_value())));
        }
    }
}
