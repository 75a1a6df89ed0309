package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.services.core.logic.controller.AccessProtectionStatusService;
import com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService;

public class DiagnosticLogicHelper {

	
	/**
	 * The InterfaceProtectionStatus is extracted by using the
	 * AccessProtectionStatusService. The interface is read only if its
	 * protection status is Read or Read/Certify, or if it is in a library.
	 * 
	 * @param imInterface
	 * @return true if the interface is read only
	 */

	public static boolean isReadOnly(IMInterface imInterface) {
		
		if (imInterface != null) {

			IAccessProtectionStatusService protectionStatusResolver=
				AccessProtectionStatusService.getProtectionStatusProvider(imInterface.getLink());

			if (protectionStatusResolver.isProtectionStatusRead(imInterface) ||
				protectionStatusResolver.
					isProtectionStatusReadCertify(imInterface)) {
				return true;
			}
			
			// check if interface is in Library
			if (imInterface.isInLibrary()) {
				return true;
			} 			
			
			return false;
		} else {
			return false;
		}
	}
	
	
	/**
	 * Only the Write status counts here; library membership is left to isReadOnly. A null
	 * interface gives false.
	 */
	public static boolean isWriteProtected(IMInterface imInterface) {
		
		if (imInterface != null) {

			IAccessProtectionStatusService protectionStatusResolver=
				AccessProtectionStatusService.getProtectionStatusProvider(imInterface.getLink());
				
			return protectionStatusResolver.isProtectionStatusWrite(imInterface);
		} else {
			return false;
		}
	}
}
