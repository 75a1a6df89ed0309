package com.dravera.ssp.compiler.common.model.icode.common;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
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

/**
 * Intermediate code instruction to perform a range check for a given variable.<br>
 * - if variable &lt; minValue ==&gt; error (errorCodeMin)
 * - if variable &gt; maxValue ==&gt; error (errorCodeMax).
 * @see com.dravera.ssp.compiler.common.model.icode.IICode,
 * @see com.dravera.ssp.compiler.common.model.icode.AICode,
 * @see com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype,
 * @see com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider,
 */
public class CheckVariableRangeICode extends AICodeWithDatatype implements IErrorSystemFunctionProvider{


    private static final long serialVersionUID = -3873919199779581872L;

    /**
     * Error system function model.
     */
	private final IErrorSystemFunctionModel errorSystemFunctionModel;

    /**
     * Maximum Value for the given variable.
     */
	private BigInteger maxValue;

    /**
     * Minimum Value for the given variable.
     */
	private BigInteger minValue;

    /**
     * Error code if exceeding the minimum.
     */
	private ESystemErrorCodeList errorCodeMin = ESystemErrorCodeList.VARIABLE_OUT_OF_BOUNDS_MIN_ERROR;

    /**
     * Error code if exceeding the maximum.
     */
	private ESystemErrorCodeList errorCodeMax = ESystemErrorCodeList.VARIABLE_OUT_OF_BOUNDS_MAX_ERROR;

    /**
     * Creates a new {@link CheckVariableRangeICode} with:
     * <ul>
     * <li>datatype UNDEFINED,</li>
     * <li>minimum Error VARIABLE_OUT_OF_BOUNDS_MIN_ERROR,</li>
     * <li>maximum error VARIABLE_OUT_OF_BOUNDS_MAX_ERROR.</li>
     * </ul>
     *
     */
    public CheckVariableRangeICode(){
        // The default constructor uses separate codes for below-minimum and above-maximum
        // failures.
        this(TypeEnumeration.UNDEFINED,ESystemErrorCodeList.VARIABLE_OUT_OF_BOUNDS_MIN_ERROR,ESystemErrorCodeList.VARIABLE_OUT_OF_BOUNDS_MAX_ERROR);
    }

    /**
     * Creates a new {@link CheckVariableRangeICode} with:
     * <ul>
     * <li>datatype given by {@link TypeEnumeration},</li>
     * <li>minimum Error VARIABLE_OUT_OF_BOUNDS_MIN_ERROR,</li>
     * <li>maximum error VARIABLE_OUT_OF_BOUNDS_MAX_ERROR.</li>
     * </ul>
     * @param datatype Holds the information about the data type.
     *
     */
    public CheckVariableRangeICode(final TypeEnumeration datatype){
        this(datatype,ESystemErrorCodeList.VARIABLE_OUT_OF_BOUNDS_MIN_ERROR,ESystemErrorCodeList.VARIABLE_OUT_OF_BOUNDS_MAX_ERROR);
    }

    /**
     * Creates a new {@link CheckVariableRangeICode} with:
     * <ul>
     * <li>datatype given by {@link TypeEnumeration},</li>
     * <li>minimum Error given by {@link ESystemErrorCodeList},</li>
     * <li>maximum error given by {@link ESystemErrorCodeList}.</li>
     * </ul>
     * @param datatype Holds the information about the data type.
     * @param errorCode Holds the information about the error code.
     */
    public CheckVariableRangeICode(final TypeEnumeration datatype, final ESystemErrorCodeList errorCode){
        // One code serves both bounds, so a failure reports the same code whichever side is
        // exceeded.
        this(datatype,errorCode,errorCode);
    }

    /**
     * Private version of {@link CheckVariableRangeICode}.
     * @param datatype Holds the information about the data type.
     * @param errorCodeMin Holds the information about the minimum error code.
     * @param errorCodeMax Holds the information about the maximum error code.
     */
    private CheckVariableRangeICode(final TypeEnumeration datatype, final ESystemErrorCodeList errorCodeMin, final ESystemErrorCodeList errorCodeMax)
    {
        super(datatype);
    	this.icodeType = EICodeTypes.CHECK_VARIABLE_RANGE;
        // The two codes are kept here, apart from the model, so each bound can report its own
        // code.
        this.errorCodeMax = errorCodeMax;
        this.errorCodeMin = errorCodeMin;
        // Both bounds start at 0, so until they are set only the value 0 passes the check.
        this.maxValue = BigInteger.valueOf(0);
        this.minValue = BigInteger.valueOf(0);
    	// The model's own error code stays UNDEFINED_ERROR. The codes reported for the bounds come
    	// from errorCodeMin and errorCodeMax instead.
    	this.errorSystemFunctionModel = new ErrorSystemFunctionModel(  ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR,
    																		ESystemErrorCodeList.UNDEFINED_ERROR,
    																		EErrorReaction.STOP,
    																		this.getCodePoint());
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
	@Override
	public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitCheckVariableRangeICode(this);
	}

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider#getErrorSystemFunction()
     */
	@Override
	public IErrorSystemFunctionModel getErrorSystemFunction() {
		return this.errorSystemFunctionModel;
	}

    /**
     * @return the maxValue
     */
    public BigInteger getMaxValue() {
        return this.maxValue;
    }

    /**
     * @return the minValue
     */
    public BigInteger getMinValue() {
        return this.minValue;
    }

    /**
     * @param maxValue the maxValue to set
     */
    public void setMaxValue(final long maxValue) {
        // The long overload covers bounds up to Long.MAX_VALUE. Larger bounds need the BigInteger
        // overload, for example an upper bound of 18446744073709551615 (2^64 - 1).
        this.maxValue = BigInteger.valueOf(maxValue);
    }
    /**
     * @param maxValue the maxValue to set
     */
    public void setMaxValue(final BigInteger maxValue) {
        // The bound must not be null, because addParameters calls toString on it.
        this.maxValue = maxValue;
    }
    /**
     * @param minValue the minValue to set
     */
    public void setMinValue(final long minValue) {
        this.minValue = BigInteger.valueOf(minValue);
    }
    /**
     * @param minValue the minValue to set
     */
    public void setMinValue(final BigInteger minValue) {
        this.minValue = minValue;
    }

    /**
     * @return the errorCodeMin
     */
    public ESystemErrorCodeList getErrorCodeMin() {
        return this.errorCodeMin;
    }

    /**
     * @param errorCodeMin the errorCodeMin to set
     */
    public void setErrorCodeMin(final ESystemErrorCodeList errorCodeMin) {
        this.errorCodeMin = errorCodeMin;
    }

    /**
     * @return the errorCodeMax
     */
    public ESystemErrorCodeList getErrorCodeMax() {
        return this.errorCodeMax;
    }

    /**
     * @param errorCodeMax the errorCodeMax to set
     */
    public void setErrorCodeMax(final ESystemErrorCodeList errorCodeMax) {
        this.errorCodeMax = errorCodeMax;
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype#addParameters(java.util.List)
     */
	@Override
	public void addParameters(final List<IILParameter> parameters) {
		super.addParameters(parameters);

		// Indices are fixed at 2 to 7 rather than taken from the list size, so they match list
		// positions only when super adds exactly two entries. Bounds are written as decimal
		// strings so values beyond the long range survive a round trip.
		parameters.add(new Parameter(this.minValue.toString(),String.class.getName(),2l,"minValue"));
		parameters.add(new Parameter(this.maxValue.toString(),String.class.getName(),3l,"maxValue"));
		parameters.add(new Parameter(this.errorSystemFunctionModel.getErrorReaction().name(),String.class.getName(),4l,"errorReaction"));
		// The key is spelled "errorSystemfunction" with a lower-case f, and setParameter must use
		// the same spelling.
		parameters.add(new Parameter(this.errorSystemFunctionModel.getErrorSystemFunction().name(),String.class.getName(),5l,"errorSystemfunction"));
		parameters.add(new Parameter(this.errorCodeMin.name(),String.class.getName(),6l,"errorCodeMin"));
		parameters.add(new Parameter(this.errorCodeMax.name(),String.class.getName(),7l,"errorCodeMax"));
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype#setParameter(com.dravera.ssp.compiler.common.interfaces.IILParameter)
	 */
	@Override
	public void setParameter(final IILParameter parameter)
	{
		// Super handles the parameter first. Names it owns fall through every branch below.
		super.setParameter(parameter);

		if (parameter.get_name().equals("minValue")){
			// A value that is not a decimal integer throws NumberFormatException.
			this.minValue = new BigInteger(parameter.get_value());
		}
		else if (parameter.get_name().equals("maxValue")){
			this.maxValue = new BigInteger(parameter.get_value());
		}
		else if (parameter.get_name().equals("errorReaction")){
			this.errorSystemFunctionModel.setErrorReaction(EErrorReaction.valueOf(parameter.get_value()));
		}
		else if (parameter.get_name().equals("errorSystemfunction")){
			// A restored parameter can replace the system function the constructor chose for the
			// model.
			this.errorSystemFunctionModel.setErrorSystemFunction(ESystemFunctionList.valueOf(parameter.get_value()));
		}
		else if (parameter.get_name().equals("errorCodeMin")){
			// valueOf throws IllegalArgumentException for an unknown constant name.
			this.errorCodeMin = ESystemErrorCodeList.valueOf(parameter.get_value());
		}
		else if (parameter.get_name().equals("errorCodeMax")){
			this.errorCodeMax = ESystemErrorCodeList.valueOf(parameter.get_value());
		}
		else if (parameter.get_name().equals("codePoint")){
			// codePoint is not written by this class. It is forwarded here because the model
			// otherwise keeps the code point it had at construction.
			this.errorSystemFunctionModel.setCodePoint(Long.parseLong(parameter.get_value()));
		}
	}

}
