/*
 * Converter contract; returning null from either method passes the namespace on to the next
 * registered converter.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

public interface INameSpaceConverter {

	public IMAbstractVariable convertNamespaceString(String nameSpaceString);

	public String domainType(String nameSpaceString);
}
