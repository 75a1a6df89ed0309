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
 * Stores the value of variable given in the first address register in the second address register
 * (indirect store of a register).
 * 
 */
public class StoreRegisterIndirectICode extends AIndirectIcode {

	private static final long			serialVersionUID	= -1916969344224500031L;

	/**
	 * Must be the same in addParameters and setParameter, or the register is not restored.
	 */
	private static final String			REGISTER_KEY		= "register";

	private ETargetRegister				register;


	/**
	 * Initializes StoreRegisterIndirectICode.
	 */
	public StoreRegisterIndirectICode() {
		// Defaults to an UNDEFINED datatype with ACCU as the address register.
		this(TypeEnumeration.UNDEFINED, ETargetRegister.ACCU);
	}


	/**
	 * Initializes StoreRegisterIndirectICode.
	 * 
	 * @param datatype
	 *            Datatype that has to be stored.
	 * @param addressRegister
	 *            Register that holds the address.
	 */
	public StoreRegisterIndirectICode(TypeEnumeration datatype, ETargetRegister addressRegister) {
		super(datatype);

		this.register = addressRegister;
		this.icodeType = EICodeTypes.STORE_REGISTER_INDIRECT;
	}


	@Override
	public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {

		visitor.visitStoreRegisterIndirectICode(this);
	}


	/**
	 * @return <code>ETargetRegister</code> holding the target address.
	 */
	public ETargetRegister getRegister() {
		return this.register;
	}


	/**
	 * @param register
	 *            Register that holds the target address.
	 */
	@Override
	public void setRegister(ETargetRegister register) {
		this.register = register;
	}


	@Override
	public void addParameters(List<IILParameter> paramiii) {
		// The parent's parameters come first, and the register follows at index 2, stored by
		// constant name. register must be non-null here or name() throws a NullPointerException.
		super.addParameters(paramiii);

		paramiii.add(new Parameter(this.register.name(), String.class.getName(), 2L, REGISTER_KEY));
	}


	@Override
	public void setParameter(IILParameter paramiii) {
		super.setParameter(paramiii);

		// Other names are handled only by super.setParameter. valueOf throws
		// IllegalArgumentException if the text is not an exact ETargetRegister name.
		if (paramiii.get_name().equals(REGISTER_KEY)) {
			this.register = ETargetRegister.valueOf(paramiii.get_value());
		}
	}
}
