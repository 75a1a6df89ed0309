package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

/**
 * Connection validation manager
 */
public interface IConnectionValidationManager {

	/**
	 * Checks is given interface is a valid from for the other
	 * @param fromInterface -> Interface to be checked
	 * @param toInterface -> Interface to be checked against (ie fromInterface type has to be subtype of toInterface)
	 */
	public boolean isValid(OutputInterface fromInterface, InputInterface toInterface);
}
