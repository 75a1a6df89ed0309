/*
 * Intermediate-code instruction of type LD_CONST that carries one literal in two independent
 * fields: an arbitrary-precision integer and a double. Each setter overload fills only one of
 * them, and this class does not record which one is meant. Both values round-trip through the
 * parameter list as text under "constantValue" and "constDoubleValue", so setParameter must match
 * the names that addParameters writes.
 */
package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.ALoadLiteralIcode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.math.BigInteger;
import java.util.List;

/**
 * The Class LdConstICode.
 */
public class LdConstICode extends ALoadLiteralIcode {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -3720468743748940927L;

	/** The Constant PARAM_CONSTANT_VALUE. */
	private static final String PARAM_CONSTANT_VALUE = "constantValue";

	/** The Constant PARAM_CONSTANT_DOUBLE_VALUE. */
	private static final String PARAM_CONSTANT_DOUBLE_VALUE = "constDoubleValue";

	/** The constant value. */
	private BigInteger constantValue;

	/**
	 * Floating-point form of the constant, kept apart from constantValue; setting one leaves the
	 * other at its previous value.
	 */
	private double constantDoubleValue;

	/**
	 * Constructor.
	 */
	public LdConstICode() {
		this(TypeEnumeration.UNDEFINED);
	}

	/**
	 * Instantiates a new ld constant icode.
	 *
	 * @param irType
	 *            the ir type
	 */
	public LdConstICode(final TypeEnumeration irType) {
		super(irType);
		this.icodeType = EICodeTypes.LD_CONST;
		// Starts at zero so that addParameters can call toString on it before any setter has run.
		this.constantValue = BigInteger.valueOf(0L);
		this.constantDoubleValue = 0;
	}

	@Override
	public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitLdConstICode(this);
	}

	/**
	 * Gets the constant value.
	 *
	 * @return the constant value
	 */
	public BigInteger getConstantValue() {
		return this.constantValue;
	}

	@Override
	public void setConstantValue(final BigInteger constantValue) {
		this.constantValue = constantValue;
	}

	@Override
	public void setConstantValue(double constantValue) {
		this.constantDoubleValue = constantValue;
	}

	/**
	 * The long is widened without loss, for example 42L becomes BigInteger 42.
	 */
	@Override
	public void setConstantValue(long constantValue) {
		this.constantValue = BigInteger.valueOf(constantValue);
	}

	public double getConstantDoubleValue() {
		return constantDoubleValue;
	}

	@Override
	public void addParameters(final List<IILParameter> params) {

		super.addParameters(params);

		// Positions 2 and 3 are fixed numbers rather than taken from params.size(), whatever the
		// superclass added. The integer is written as decimal text, for example 255 becomes "255".
		params.add(new Parameter(this.constantValue.toString(), long.class.getName(), 2L, PARAM_CONSTANT_VALUE));
		params.add(new Parameter(Double.toString(this.constantDoubleValue), double.class.getName(), 3L,
				PARAM_CONSTANT_DOUBLE_VALUE));
	}

	@Override
	public void setParameter(final IILParameter param) {
		// The superclass sees every parameter first, so names it owns and names matched below are
		// both handled.
		super.setParameter(param);

		if (param.get_name().equals(PARAM_CONSTANT_VALUE)) {
			// Parses decimal text; anything non-numeric throws NumberFormatException.
			this.constantValue = new BigInteger(param.get_value());
		} else if (param.get_name().equals(PARAM_CONSTANT_DOUBLE_VALUE)) {
			this.constantDoubleValue = Double.parseDouble(param.get_value());
		}
	}
}
