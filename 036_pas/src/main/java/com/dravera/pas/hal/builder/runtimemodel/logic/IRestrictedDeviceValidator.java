package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/**
 * One check covers the whole program per interface and device; the other covers a single IL
 * element against mock-device resources. Both declare IllegalStateException.
 */
public interface IRestrictedDeviceValidator {

	/**
	 * Validates the program code for restricted devices.
	 * 
	 * @param astCntrl
	 * @param devicesSet
	 * @param progItfcsToProgNames
	 * @param fpouUsageNode
	 * @throws IllegalStateException
	 */
	public void validate(AstController astCntrl, Map<IMInterface, ISSPDevice> devicesSet, Map<IMInterface, Collection<String>> progItfcsToProgNames,
			IPOUUsageNode fpouUsageNode) throws IllegalStateException ;
	
	
	/*
	 * Restricted check on a single IL element
	 */
	public void validate(AstController astCntrl, PElem instruction, Map<ISSPDevice, HashSet<PLCResource>> resourcesForMockDevices, 
			
			IPOUUsageNode fpouUsageNode) throws IllegalStateException ;
	
}
