package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Service that is used to query the use and the access protection status of interface elements.
 *
 */
public interface IAccessProtectionStatusService
{
	/**
	 * Checks whether the interface element with read access is used.
	 * @param ifElement the interface element to check.
	 * @return true if the interface element has read access and is used, otherwise false.
	 */
	public boolean isProtectionStatusRead(IMInterface ifElement);

	/**
	 * Checks whether the interface element with write access is used.
	 * @param ifElement the interface element to check.
	 * @return true if the interface element has write access and is used, otherwise false.
	 */
	public boolean isProtectionStatusWrite(IMInterface ifElement);
	/**
	 * Checks whether the interface element with certify read access is used.
	 * @param ifElement the interface element to check.
	 * @return true  if the interface element has certify read access and is used, otherwise false.
	 */
	public boolean isProtectionStatusReadCertify(IMInterface ifElement);
	
	/**
	 * At which domain this service operates
	 */
	public Link.Domain  getDomain();
}
