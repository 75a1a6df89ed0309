package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * Maps an icode type to the mcode that generates code for it.
 */
public interface IMCodeFactory
{
	/**
	 * @throws InternalCompilerBackendException is raised if no valid mcode was created for the given icodeType
	 */
	public abstract IMCode createMCode(EICodeTypes iCodeType)
			throws InternalCompilerBackendException;

}
