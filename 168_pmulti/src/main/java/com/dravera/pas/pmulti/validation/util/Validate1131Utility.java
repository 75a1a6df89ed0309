/*
 * Type checks for interface-model objects that first ask the 1131 data service whether the
 * interface is a 1131 one and then test its Java type. Each public check looks up the service
 * again. Each returns false for a null interface, a non-1131 interface or the wrong type.
 */
package com.dravera.pas.pmulti.validation.util;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

public class Validate1131Utility {
	
	/**
	 * True only for a 1131 interface that is also a POU.
	 */
	public static boolean is1131IMExecutionType(IMInterface imInterface_p){
		
		IIEC1131DataService service = ((IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName()));
		if(is1131Interface(service, imInterface_p)){			
			if(imInterface_p instanceof POU){
				return true;
			}
		}
		return false;
	}

	public static boolean is1131IMVariable(IMInterface imInterface_p){
		
		IIEC1131DataService service = ((IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName()));
		if(is1131Interface(service, imInterface_p)){			
			if(imInterface_p instanceof IMVariable){
				return true;
			}
		}
		return false;
	}

	public static boolean is1131IMVariableType(IMInterface imInterface_p){
		
		IIEC1131DataService service = ((IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName()));
		if(is1131Interface(service, imInterface_p)){	
			if(imInterface_p instanceof IMVariableType){
				return true;
			}
		}
		return false;
	}

	public static boolean is1131IMAbstractVariable(IMInterface imInterface_p){

		IIEC1131DataService service = ((IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName()));
		if(is1131Interface(service, imInterface_p)){			
			if(imInterface_p instanceof IMAbstractVariable){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The null check runs before the service call, so a null interface gives false without using
	 * the service.
	 */
	public static boolean is1131Interface(IIEC1131DataService service,IMInterface imInterface_p){
		if(imInterface_p != null){
			return service.is1131(imInterface_p);
		}
		return false;
	}
}
