/*
 * Instruction of type LOAD_REGISTER_INDIRECT that pairs the type given to AIndirectIcode with a
 * target register. The register round-trips through the parameter list as its enum constant name
 * under "register" at fixed position 2. setParameter restores it after the superclass has
 * processed the same parameter, and machine-code generation reaches this class through
 * visitLoadRegisterIndirectIcode.
 */
package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AIndirectIcode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.constants.ETargetRegister;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.List;

/**
 * The Class LoadRegisterIndirectICode.
 */
public class LoadRegisterIndirectICode extends AIndirectIcode {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 7919935284453106305L;

	/** The Constant PARAM_REGISTER. */
	private static final String PARAM_REGISTER = "register";

	/** The register. */
	private ETargetRegister register;

	/**
	 * Constructor.
	 */
	public LoadRegisterIndirectICode() {
		// The defaults are an UNDEFINED type and the ACCU register.
		this(TypeEnumeration.UNDEFINED, ETargetRegister.ACCU);
	}

	/**
	 * 
	 * @param type
	 *            type of reference
	 * @param register
	 *            target register
	 * 
	 */
	public LoadRegisterIndirectICode(final TypeEnumeration type, final ETargetRegister register) {
		super(type);
		// The register must be non-null before addParameters runs, because that method calls
		// name() on it.
		this.register = register;
		this.icodeType = EICodeTypes.LOAD_REGISTER_INDIRECT;
	}

	@Override
	public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitLoadRegisterIndirectIcode(this);
	}

	/**
	 * Gets the register.
	 *
	 * @return the register
	 */
	public ETargetRegister getRegister() {
		return this.register;
	}

	@Override
	public void setRegister(final ETargetRegister register) {
		this.register = register;
	}

	@Override
	public void addParameters(final List<IILParameter> params) {

		super.addParameters(params);

		// Writes the enum constant name, for example ACCU becomes "ACCU".
		params.add(new Parameter(this.register.name(), String.class.getName(), 2L, PARAM_REGISTER));
	}

	@Override
	public void setParameter(final IILParameter param) {

		// The superclass runs on every parameter before the register name is checked.
		super.setParameter(param);

		if (param.get_name().equals(PARAM_REGISTER)) {
			// valueOf needs the exact constant name and throws IllegalArgumentException for any
			// other text.
			this.register = ETargetRegister.valueOf(param.get_value());
		}
	}
}
