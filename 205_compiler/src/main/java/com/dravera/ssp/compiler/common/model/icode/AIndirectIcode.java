package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.constants.ETargetRegister;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

/**
 * an indirect ICode, base class
 * the address for the IDirectICode at execution time is in a register.
 */
public abstract class AIndirectIcode extends AICodeWithDatatype
{
	private static final long serialVersionUID = 1256711459543793015L;
	
	public AIndirectIcode( TypeEnumeration typeEnumeration )
	{
		super( typeEnumeration );
	}

	/**
	 * Sets the register that holds this icode's address at execution time.
	 */
	public abstract void setRegister( ETargetRegister targetRegister );
}
