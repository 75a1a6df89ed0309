package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.IAspectServiceController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.List;

/**
 * Utility Class for indirect 1131 Access for IM Interfaces.
 */
public class Indirect1131AccessUtility {
	
	/**
	 * Checks if the given IMInterface Object is an Instance of IMExecution of an IEC Lang (Extension)
	 * 
	 * @param imInterface_p
	 *            the IMInterface which has to be examined
	 *            
	 * @return true if it's an IEC Language Execution Object
	 */
	public static boolean is1131IMExecutionType(IMInterface imInterface_p) {

		// Every check fetches the IEC 1131 data service anew. An interface qualifies only if the
		// service reports it as 1131 and it also has the requested model type.
		final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		
		if(is1131Interface(service,imInterface_p)) {
			if (imInterface_p instanceof IMAbstractExecution) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks if the given IMInterface Object is an Instance of IMVariable of an IEC Lang (Extension)
	 * 
	 * @param imInterface_p
	 *            the IMInterface which has to be examined
	 *            
	 * @return true if it's an IEC Language Variable Object
	 */
	public static boolean is1131IMVariable(IMInterface imInterface_p) {
		
		
		// An IMVariable that the service does not report as 1131 yields false.
		final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		
		if(is1131Interface(service,imInterface_p)) {
			if (imInterface_p instanceof IMVariable) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks if the given IMInterface Object is an Instance of IMVariableType of an IEC Lang (Extension)
	 * 
	 * @param imInterface_p
	 *            the IMInterface which has to be examined
	 *            
	 * @return true if it's an IEC Language IMVariableType Object
	 */
	public static boolean is1131IMVariableType(IMInterface imInterface_p) {
		
		final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		if(is1131Interface(service,imInterface_p)) {
			if (imInterface_p instanceof IMVariableType) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks if the given IMInterface Object is an Instance of IMAbstractVariable of an IEC Lang (Extension)
	 * 
	 * @param imInterface_p
	 *            the IMInterface which has to be examined
	 *            
	 * @return true if it's an IEC Language IMAbstractVariable Object
	 */
	public static boolean is1131IMAbstractVariable(IMInterface imInterface_p) {
		
		final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		if(is1131Interface(service,imInterface_p)) {
			if (imInterface_p instanceof IMAbstractVariable) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * This overload is for callers that already hold the service, so the lookup is not repeated
	 * for each check.
	 */
	public static boolean is1131Interface(IIEC1131DataService service, IMInterface imInterface_p) {
		
		return service.is1131(imInterface_p); 
	}
	
	/**
	 * Checks if the given IMInterface Object is an IEC Lang (Extension) Object
	 * 
	 * @param imInterface_p
	 *            the IMInterface which has to be examined
	 *            
	 * @return true if it's an Object of IEC Lang (Extension)
	 */
	public static boolean is1131Interface(IMInterface imInterface_p) {
		
		// Same result as the two-argument overload, with the service looked up from
		// PASServicePlugin.
		final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		
		return is1131Interface(service,imInterface_p); 
	}

	/**
	 * Checks if the given interface has an enumeration interface connected to it.
	 */
	public static boolean hasEnumIntf(IAMServicesController controller, IMInterface imInterface_p) {
		return getConnectedEnum(controller, imInterface_p) != null;
	}

	/**
	 * The first enumeration interface connected to the given interface, or null if none is.
	 */
	public static IMInterface getConnectedEnum(IAMServicesController controller, IMInterface imInterface_p) {
		List<IMInterface> enums = controller.getConnectedInterfacesByAspectID(imInterface_p, IAspectServiceController.IAM_ENUMERATION);
		return enums.isEmpty() ? null : enums.get(0);
	}

	/**
	 * The first IEC function block (an IEC execution) connected to the given enumeration interface,
	 * or null if none is (also for a null enumeration).
	 */
	public static IMInterface getConnectedFB(IAMServicesController controller, IMInterface enumIntf) {
		if (enumIntf == null) {
			return null;
		}
		for (IMInterface connected : controller.getConnectedInterfaces(enumIntf)) {
			if (is1131IMExecutionType(connected)) {
				return connected;
			}
		}
		return null;
	}
}
