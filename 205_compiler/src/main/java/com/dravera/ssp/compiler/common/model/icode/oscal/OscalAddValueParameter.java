/*
 * Models an intermediate-code node tagged OSCAL_ADD_VALUE_PARAMETER that carries a datatype and
 * one system function reference. addParameters adds the function's enum name after the superclass
 * entries, and setParameter rebuilds the reference from that name. A visitor call sends the node
 * to its backend handler. The no-argument constructor leaves the datatype UNDEFINED. The system
 * function must be set before addParameters, since that method dereferences it.
 */
package com.dravera.ssp.compiler.common.model.icode.oscal;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunction;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.List;

public class OscalAddValueParameter extends AICodeWithDatatype {
    private static final long serialVersionUID = 2078068999148390959L;
    /**
     * This is null after construction until setSystemFunction or setParameter assigns it.
     */
    private SystemFunctionEntry systemFunction;

    /**
     * OscalAddValueParameter() : default-constructor
     */
    public OscalAddValueParameter() {
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * OscalAddValueParameter(TypeEnumeration datatype) : constructor
     * @param datatype
     */
    public OscalAddValueParameter(TypeEnumeration datatype) {
        super(datatype);

        // This runs after super returns, so this tag is the one the node keeps.
        icodeType = EICodeTypes.OSCAL_ADD_VALUE_PARAMETER;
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
     * @see AICodeWithDatatype
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        visitor.visitOscalAddValueParameterICode(this);
    }

    /**
     *  addParameters(List&lt;IILParameter&gt; parameterList)
     * @see AICodeWithDatatype
     */
    @Override
    public void addParameters(List<IILParameter> parameterList) {
        super.addParameters(parameterList);

        // Order 2 is fixed rather than taken from the list size, so it assumes the superclass
        // entries come first. Only the enum constant's name is stored.
        Parameter parameter1 = new Parameter(systemFunction.getSystemFunction().getSystemFunctionList().name(), String.class.getName(), 2, "systemfunction");
        parameterList.add(parameter1);
    }

    /**
     * setParameter( IILParameter parameter )
     * @param parameter
     * @see AICodeWithDatatype
     */
    @Override
    public void setParameter(IILParameter parameter) {
        super.setParameter(parameter);

        if(parameter.get_name().equals("systemfunction")){
            // This builds a fresh entry from the stored name. valueOf throws
            // IllegalArgumentException for a name that is not in ESystemFunctionList.
            systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.valueOf(parameter.get_value())));
        }
    }
}
