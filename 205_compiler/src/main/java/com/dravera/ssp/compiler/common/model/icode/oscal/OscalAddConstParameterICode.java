/*
 * Models an intermediate-code node tagged OSCAL_ADD_CONST_PARAMETER that holds an int constant, a
 * system function reference and a datatype. The node is persisted through name-keyed parameters:
 * addParameters appends the constant and the system function name after the superclass entries,
 * and setParameter reads each back by its name. A visitor call routes the node to its matching
 * backend handler. The system function must be set, directly or through setParameter, before
 * addParameters runs, because that method dereferences it.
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

public class OscalAddConstParameterICode extends AICodeWithDatatype {
    private static final long serialVersionUID = 8518299788209368856L;
    /**
     * The constructor sets this to 0. It is stored as decimal text in the constantValue parameter
     * and parsed back on restore.
     */
    private int constantValue;
    /**
     * Only the enum constant's name is saved, so a restored entry is rebuilt from that name alone.
     */
    private SystemFunctionEntry systemFunction;

    /**
     * OscalAddConstParameterICode() : default-constructor
     */
    public OscalAddConstParameterICode() {
        this(TypeEnumeration.UNDEFINED);
    }

    /**
     * OscalAddConstParameterICode(TypeEnumeration datatype) : constructor
     * @param datatype
     */
    public OscalAddConstParameterICode(TypeEnumeration datatype) {
        super(datatype);

        this.icodeType = EICodeTypes.OSCAL_ADD_CONST_PARAMETER;
        this.constantValue = 0;
    }

    /**
     * acceptMCodeVisitor(IMCodeVisitor visitor)
     * @throws InternalCompilerBackendException
     * @see AICodeWithDatatype
     */
    public void acceptMCodeVisitor( IMCodeVisitor visitor ) throws InternalCompilerBackendException {
        visitor.visitOscalAddConstParameterICode(this);
    }

    /**
     * int getConstantValue()
     * @return constant value
     */
    public int getConstantValue() {
        return constantValue;
    }

    public void setConstantValue( int value ) {
        this.constantValue = value;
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
     * addParameters( List&lt;IILParameter&gt; parameterList )
     * @param parameterList
     * @see AICodeWithDatatype
     */
    @Override
    public void addParameters( List<IILParameter> parameterList ) {
        super.addParameters(parameterList);
        // Orders 2 and 3 are fixed rather than taken from the list size, so they assume the
        // superclass entries come first. For example, a constant of -7 is stored as the string
        // "-7".
        parameterList.add(new Parameter( Integer.toString(constantValue), int.class.getName(), 2, "constantValue"));
        parameterList.add(new Parameter(systemFunction.getSystemFunction().getSystemFunctionList().name(), String.class.getName(), 3, "systemfunction"));
    }

    /**
     * setParameter( IILParameter parameter )
     * @param parameter
     * @see AICodeWithDatatype
     */
    @Override
    public void setParameter( IILParameter parameter ) {
        super.setParameter(parameter);
        if (parameter.get_name().equals("constantValue")) {
            // Integer.parseInt throws NumberFormatException for text that is not a base-10 int,
            // such as "7.0".
            this.constantValue = Integer.parseInt(parameter.get_value());
        }
        if(parameter.get_name().equals("systemfunction")){
            // valueOf needs the exact constant name that addParameters wrote and throws
            // IllegalArgumentException for any other text.
            systemFunction = new SystemFunctionEntry(new SystemFunction(ESystemFunctionList.valueOf(parameter.get_value())));
        }

    }
}
