package com.dravera.pas.iec1131.logic.icm.table;

import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.List;

import org.eclipse.core.runtime.Assert;

public class IEC1131ICMTableUtils {
	/**
	 * Helper method returning the direction of IEC FB (input or output)
	 */
	public static String getDirection(IMAbstractVariable pouMarkerInstance){
		// Input is tested first, so a variable flagged as both input and output shows "Input".
		if ( pouMarkerInstance.isInput() ) {
			return "Input";
		} else if ( pouMarkerInstance.isOutput() ) {
			return "Output";
		} else {
			return "-";
		}		
	}
	
	public static String getPouInstanceName(IMAbstractVariable pouMarkerInstance){
		// The outermost struct is used, so a member reports its struct's POU. Only the first
		// connected aspect-4 interface counts, and "No POU !!!" is returned when there is none.
		pouMarkerInstance = StructUtils.getStructGivenLeaf( pouMarkerInstance );
		List<IMInterface> pous = IAMServicesControllerImpl.getInstance(pouMarkerInstance).getConnectedInterfacesByAspectID(pouMarkerInstance, 4);		
		
		if(pous != null && !pous.isEmpty()){
			IMInterface pou = pous.get( 0 );
			return pou.getDisplayName();
		} 

		return "No POU !!!";
	}
	
	/**
	 * Helper method for the creation of the variable name to be shown in the domain column of the mini sync editor
	 * 
	 * @param pouMarkerInstance - Any variable
	 * 		  The input IMVariable can be either POUInstance variable or Global variable
	 * 
	 * @return The calculated name of the input variable
	 */
	public static String getVariableName( IMAbstractVariable pouMarkerInstance ) {
		Assert.isNotNull(pouMarkerInstance);	
		// A null name gives an empty string, but an empty name fails the assertion below.
		if(pouMarkerInstance.getInterfaceName() == null){
			return "";
		}
		Assert.isNotNull(pouMarkerInstance.getInterfaceName());
		Assert.isTrue(!pouMarkerInstance.getInterfaceName().isEmpty());
		
		// remove the RuntimeProgram text if it exists in the variable name
		String name = pouMarkerInstance.getInterfaceName();
		
		// The same leading "RTP" removal as in the namespace provider, e.g. "RTPMain" shows as
		// "Main".
		if(name.startsWith("RTP")){
			name = name.substring(3, name.length());
		}
		
		return name;		
	}
	
	
	public static String getDeviceName( IMVariable IMVarInstance ) {
		Assert.isNotNull(IMVarInstance);
		Assert.isNotNull(IMVarInstance.getReferencedExec()); 
		IMExecution execution = IMVarInstance.getReferencedExec(); 
		String result = "";
		
		// Only a Resource execution yields a name, taken from its container adapted to an SSP
		// device; any other execution gives an empty string.
		if (execution instanceof Resource) {
			Resource resource = (Resource) execution;
			Assert.isTrue( PASServicePlugin.getPASService(ISSPDeviceService.class).isAdaptableToSSPDevice(resource.eContainer()) );
			result =  PASServicePlugin.getPASService(ISSPDeviceService.class).adapt( resource.eContainer() ).getName();
		}		
		
		return result;
	}
}
