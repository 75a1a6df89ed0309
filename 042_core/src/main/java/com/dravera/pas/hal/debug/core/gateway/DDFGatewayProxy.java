/*
 * Looks up the registered DDF service by its interface class name through PASServicePlugin and
 * casts it to IDDFService.
 */
package com.dravera.pas.hal.debug.core.gateway;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

public class DDFGatewayProxy {
	
	public static IDDFService getDDFService(){
		return (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
	}

}
