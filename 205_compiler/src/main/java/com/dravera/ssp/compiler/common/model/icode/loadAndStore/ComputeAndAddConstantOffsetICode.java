/*
 * Icode node for adding a constant offset, holding the constant both as a BigInteger and as a
 * double, the element type either as an elementary TypeEnumeration or by idt name, a minimum and
 * maximum bound, a multiplier, an element size and an error-reporting model. All constructors
 * funnel through the protected one, which sets the defaults; the two public typed constructors
 * then record which kind of element type applies. addParameters writes the state as named
 * parameters after the superclass's, and setParameter restores each by name, updating the error
 * model in place.
 */
package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.math.BigInteger;
import java.util.List;

public class ComputeAndAddConstantOffsetICode extends AddOffsetIcode
        implements IErrorSystemFunctionProvider {

    /**
     * Public instance constants naming the error codes for exceeding the maximum and minimum
     * bound; the error model itself is built with UNDEFINED_ERROR.
     */
    public final ESystemErrorCodeList maxErrorCode = ESystemErrorCodeList.ARRAY_OUT_OF_BOUNDS_MAX_ERROR;
    public final ESystemErrorCodeList minErrorCode = ESystemErrorCodeList.ARRAY_OUT_OF_BOUNDS_MIN_ERROR;
    private static final long serialVersionUID3 = -5157413360029149869L;

    private static final String IS_ELEMENTARY_TYPE_KEY = "isElementaryType";
    private static final String ID_T_NAME_OF_ELEMENT_TYPE_KEY = "idtNameOfElementType";
    private static final String ELEMENT_TYPE_KEY = "elementType";
    private static final String CONSTANT_VALUE_KEY = "constantValue";
    private static final String CONST_DOUBLE_VALUE_KEY = "constDoubleValue";
    private static final String MIN_BOUND_KEY = "minBound";
    private static final String MAX_BOUND_KEY = "maxBound";
    private static final String ERROR_SYSTEM_FUNCTION_KEY = "errorSystemFunction";
    private static final String ERROR_REACTION_KEY = "errorReaction";
    private static final String MULTIPLIER_KEY = "multiplier";

    /* Fields */
    private TypeEnumeration elementType;
    /**
     * Set by the String constructor or its setter; otherwise null, and addParameters still writes
     * it as a parameter value.
     */
    private String idtNameOfElementType;
    /**
     * True only via the TypeEnumeration pair constructor or a "true" parameter; it has no setter
     * and is false after the protected and no-arg constructors.
     */
    private boolean elementaryType;
    /**
     * Starts at zero; must not be null when addParameters runs, as it calls toString on it.
     */
    private BigInteger constantValue;
    private double constantDoubleValue;
    private int minBound;
    private int maxBound;
    private int multiplier;
    /**
     * Defaults to 0 and changes only through setElementSize; addParameters does not write it.
     */
    private long elementSize;
    /**
     * Built once in the protected constructor so every public constructor gets one; setParameter
     * mutates it rather than replacing it.
     */
    private final IErrorSystemFunctionModel errorSystemFunctionModel;

    public ComputeAndAddConstantOffsetICode() {
        // This path leaves elementType null, so it must be set through setElementType or an
        // elementType parameter before addParameters, which calls name() on it.
        this(TypeEnumeration.UNDEFINED);
    }

    public ComputeAndAddConstantOffsetICode(
            final TypeEnumeration elementType,
            final TypeEnumeration typeEnumeration) {

        // The second argument becomes the node's datatype via the superclass; the first is the
        // element type, kept separately.
        this(typeEnumeration);
        this.elementType = elementType;
        elementaryType = true;
    }

    public ComputeAndAddConstantOffsetICode(final String idtNameOfElementType,
            final TypeEnumeration typeEnumeration) {

        this(typeEnumeration);
        this.idtNameOfElementType = idtNameOfElementType;
        elementaryType = false;
        // UNDEFINED rather than null lets elementType.name() in addParameters succeed for named
        // element types.
        elementType = TypeEnumeration.UNDEFINED;
    }

    protected ComputeAndAddConstantOffsetICode(
            final TypeEnumeration typeEnumeration) {
        super(typeEnumeration);
        icodeType = EICodeTypes.COMPUTE_AND_ADD_CONSTANT_OFFSET;
        constantDoubleValue = 0.0;
        constantValue = BigInteger.valueOf(0);
        minBound = 0;
        maxBound = 0;
        multiplier = 1;
        // Starts with X_RPL_SYSTEMFUNCTIONS_U32ERROR, UNDEFINED_ERROR and STOP; setParameter can
        // later replace the reaction, the system function and the code point.
        errorSystemFunctionModel = new ErrorSystemFunctionModel(
                ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
                ESystemErrorCodeList.UNDEFINED_ERROR, EErrorReaction.STOP,
                getCodePoint());
    }

    public BigInteger getConstantValue() {
        return constantValue;
    }

    /**
     * Stores the BigInteger as given; the long overload below wraps its argument, so
     * setConstantValue(5) yields BigInteger 5.
     */
    public void setContantValue(final BigInteger constantValue) {
        this.constantValue = constantValue;
    }

    public void setConstantValue(final long constantValue) {
        this.constantValue = BigInteger.valueOf(constantValue);
    }

    public double getConstantDoubleValue() {
        return constantDoubleValue;
    }

    public void setConstantDoubleValue(final double constantDoubleValue) {
        this.constantDoubleValue = constantDoubleValue;
    }

    /**
     * Gets possible maximum bound
     * 
     * @return maxBound
     */
    public int getMaxBound() {
        return maxBound;
    }

    /**
     * Sets possible maximum bound
     * 
     * @param maxBound
     */
    @Override
    public void setMaxBound(final int maxBound) {
        this.maxBound = maxBound;
    }

    /**
     * Gets possible minimum bound
     * 
     * @return minBound
     */
    public int getMinBound() {
        return minBound;
    }

    /**
     * Sets possible minimum bound
     * 
     * @param minBound
     */
    @Override
    public void setMinBound(final int minBound) {
        this.minBound = minBound;
    }

    /**
     * @return the multiplier
     */
    @Override
    public int getMultiplier() {
        return multiplier;
    }

    /**
     * @param multiplier
     *            the multiplier to set
     */
    @Override
    public void setMultiplier(final int multiplier) {
        this.multiplier = multiplier;
    }

    public TypeEnumeration getElementType() {
        return elementType;
    }

    public void setElementType(final TypeEnumeration elementType) {
        this.elementType = elementType;
    }

    public String getIdtNameOfElementType() {
        return idtNameOfElementType;
    }

    public void setIdtNameOfElementType(final String idtNameOfElementType) {
        this.idtNameOfElementType = idtNameOfElementType;
    }

    /**
     * No setter: only the public typed constructors and setParameter change this flag.
     */
    public boolean isElementaryType() {
        return elementaryType;
    }

    public long getElementSize() {
        return elementSize;
    }

    public void setElementSize(final long elementSize) {
        this.elementSize = elementSize;
    }

    @Override
    public IErrorSystemFunctionModel getErrorSystemFunction() {
        return errorSystemFunctionModel;
    }

    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor)
            throws InternalCompilerBackendException {
        visitor.visitComputeAndAddConstantOffsetICode(this);

    }

    @Override
    public void addParameters(final List<IILParameter> iILParameterList) {
        super.addParameters(iILParameterList);

        // Positions continue after the superclass's entries; ten entries follow, so with four
        // already present they take positions 4 to 13.
        int parameterPosition = iILParameterList.size();

        Parameter parameter = new Parameter(constantValue.toString(),
                BigInteger.class.getName(), //
                parameterPosition++, CONSTANT_VALUE_KEY);

        // The write order is fixed, but setParameter matches by name, so reading does not depend
        // on it.
        iILParameterList.add(parameter);

        // Double.toString output is accepted by Double.parseDouble in setParameter, so the value
        // round-trips.
        parameter = new Parameter(Double.toString(constantDoubleValue),
                double.class.getName(), //
                parameterPosition++, CONST_DOUBLE_VALUE_KEY);

        iILParameterList.add(parameter);

        parameter = new Parameter(Boolean.toString(elementaryType),
                boolean.class.getName(), //
                parameterPosition++, IS_ELEMENTARY_TYPE_KEY);

        iILParameterList.add(parameter);

        parameter = new Parameter(idtNameOfElementType, String.class.getName(), //
                parameterPosition++, ID_T_NAME_OF_ELEMENT_TYPE_KEY);

        iILParameterList.add(parameter);

        parameter = new Parameter(elementType.name(), String.class.getName(), //
                parameterPosition++, ELEMENT_TYPE_KEY);

        iILParameterList.add(parameter);

        // Min bound

        parameter = new Parameter(Integer.toString(minBound), int.class.getName(), //
                parameterPosition++, MIN_BOUND_KEY);

        iILParameterList.add(parameter);

        // Max bound

        parameter = new Parameter(Integer.toString(maxBound), int.class.getName(), //
                parameterPosition++, MAX_BOUND_KEY);

        iILParameterList.add(parameter);

        // Error reaction

        parameter = new Parameter(
                errorSystemFunctionModel.getErrorReaction().name(),
                String.class.getName(), //
                parameterPosition++, ERROR_REACTION_KEY);

        // Only the reaction and the system function of the error model are written here;
        // setParameter also accepts a codePoint entry for it.
        iILParameterList.add(parameter);

        // Error system function

        parameter = new Parameter(
                errorSystemFunctionModel.getErrorSystemFunction().name(),
                String.class.getName(), //
                parameterPosition++, ERROR_SYSTEM_FUNCTION_KEY);

        iILParameterList.add(parameter);

        // Multiplier
        parameter = new Parameter(Integer.toString(multiplier),
                int.class.getName(), //
                parameterPosition++, MULTIPLIER_KEY);

        iILParameterList.add(parameter);
    }

    @Override
    public void setParameter(final IILParameter p_parameter) {
        // The superclass handles its own keys first; names not matched below are ignored here.
        super.setParameter(p_parameter);
        final String parameterName = p_parameter.get_name();
        final String parameterValue = p_parameter.get_value();

        if (parameterName.equals(CONSTANT_VALUE_KEY)) {
            // Throws NumberFormatException if the value is not a decimal integer.
            constantValue = new BigInteger(parameterValue);
        }

        else if (parameterName.equals(CONST_DOUBLE_VALUE_KEY)) {
            constantDoubleValue = Double.parseDouble(parameterValue);
        }

        else if (parameterName.equals(IS_ELEMENTARY_TYPE_KEY)) {
            // Any text other than "true", ignoring case, gives false rather than an error.
            elementaryType = Boolean.parseBoolean(parameterValue);
        }

        else if (parameterName.equals(ELEMENT_TYPE_KEY)) {
            // Throws IllegalArgumentException for a name that is not a TypeEnumeration constant.
            elementType = TypeEnumeration.valueOf(parameterValue);
        }

        else if (parameterName.equals(ID_T_NAME_OF_ELEMENT_TYPE_KEY)) {
            idtNameOfElementType = parameterValue;
        }

        else if (parameterName.equals(MIN_BOUND_KEY)) {
            // Integer.parseInt throws NumberFormatException for text outside the int range, e.g.
            // "2147483648".
            minBound = Integer.parseInt(parameterValue);
        }

        else if (parameterName.equals(MAX_BOUND_KEY)) {
            maxBound = Integer.parseInt(parameterValue);

        }

        else if (p_parameter.get_name().equals("codePoint")) {
            // Matched by a literal key rather than a constant; keeps the error model's code point
            // in step with the value read back, and throws NumberFormatException on non-numeric
            // text.
            errorSystemFunctionModel.setCodePoint(Long.parseLong(p_parameter
                    .get_value()));
        }

        else if (parameterName.equals(ERROR_REACTION_KEY)) {
            // valueOf throws IllegalArgumentException for an unknown reaction name.
            errorSystemFunctionModel.setErrorReaction(EErrorReaction
                    .valueOf(parameterValue));
        }

        else if (parameterName.equals(ERROR_SYSTEM_FUNCTION_KEY)) {
            errorSystemFunctionModel.setErrorSystemFunction(ESystemFunctionList
                    .valueOf(parameterValue));
        }

        else if (parameterName.equals(MULTIPLIER_KEY)) {
            // Read back as written by addParameters, replacing the default of 1.
            multiplier = Integer.parseInt(parameterValue);
        }

    }

}
