/*
 * Builds the engineering-to-runtime parameter placements for Modbus. It walks every device of the
 * network runtime, and each system entity that is a ModbusTCPSystemEntity adds one placement per
 * configured connection. Each placement pairs the connection's name with an ID generated from the
 * entity, the "IP_CON" category and the connection ID. provides() lets the provider framework
 * choose this provider only for ParameterPlacementOperation requests. The list is rebuilt on every
 * call, and no state is kept between calls.
 */
package com.dravera.pas.modbus.runtime.buildProvider;

import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;
import com.dravera.pas.services.core.logic.parameterPlacement.ParameterPlacementOperation;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.ParameterPlacementIDGenerator;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class ModbusEng2RTMappingProvider extends AbstractProvider implements IEng2RTMapping {
	
	/**
	 * Fetches the logger from the platform core plugin on each call; it is used for the debug line
	 * written for each placement.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusEng2RTMappingProvider.class);
	}

	@Override
	public List<ParameterPlacement> getAllParameterPlacement(boolean generateMapping) {
		// Placements come in device order, then entity order within a device, then the per-entity
		// order set by getParameterPlacements.
		List<ParameterPlacement> ret = new ArrayList<ParameterPlacement>();
		
		//iterate over all devices
		List<PilzDevice> devices = BuildManager.getNetworkRuntime().getDevices();
		for(PilzDevice device : devices){
			for(ISystemEntity se : device.getSystemEntities()){
				// Entities of other types are skipped, so a device without Modbus TCP entities
				// adds nothing.
				if(this.isModbusTCPSystemEntity(se)){
					ret.addAll(this.getParameterPlacements((ModbusTCPSystemEntity) se));
				}
			}
		}
		return ret;
	}
	
	/**
	 * Emits Modbus TCP connections first, then raw UDP, then raw TCP connections. All three kinds
	 * pass the same "IP_CON" category, so only the entity and the connection ID set their inputs
	 * to generateID. For example, a connection with ID 3 calls generateID(entity, "IP_CON", "3").
	 */
	private Collection<? extends ParameterPlacement> getParameterPlacements(ModbusTCPSystemEntity modbusTCPSystemEntity) {
		List<ParameterPlacement> ret = new ArrayList<ParameterPlacement>();

		//TCP Connections
		for(ModbusTCPConnection con : modbusTCPSystemEntity.getModbusTCPConnectionList()){
			String ppID = ParameterPlacementIDGenerator.generateID(modbusTCPSystemEntity, "IP_CON", Integer.toString(con.getConnectionID()));
			ParameterPlacement pp = new ParameterPlacement(con.getName() , ppID);
			ret.add(pp);
			// The debug line reads the engineering data and the ID back from the placement that
			// was just built.
			getLogger().debug("PP => eng: " + pp.getEngineeringData() + ", id: " + pp.getParameterPlacementID());
		}
		
		//RAW UDP Connections
		for(RawUDPConnection con : modbusTCPSystemEntity.getRawUDPConnectionList()){
			String ppID = ParameterPlacementIDGenerator.generateID(modbusTCPSystemEntity, "IP_CON", Integer.toString(con.getConnectionID()));
			ParameterPlacement pp = new ParameterPlacement(con.getName(), ppID);
			ret.add(pp);
			getLogger().debug("PP => eng: " + pp.getEngineeringData() + ", id: " + pp.getParameterPlacementID());
		}
		
		//Raw TCP Connections
		for(RawTCPConnection con : modbusTCPSystemEntity.getRawTCPConnectionList()){
			String ppID = ParameterPlacementIDGenerator.generateID(modbusTCPSystemEntity, "IP_CON", Integer.toString(con.getConnectionID()));
			ParameterPlacement pp = new ParameterPlacement(con.getName(), ppID);
			ret.add(pp);
			getLogger().debug("PP => eng: " + pp.getEngineeringData() + ", id: " + pp.getParameterPlacementID());
		}
		
		return ret;
	}

	private boolean isModbusTCPSystemEntity(ISystemEntity se) {
		// Also false for null, because instanceof is false for a null reference.
		return (se instanceof ModbusTCPSystemEntity) ? true : false;
	}
	
	@Override
	public boolean provides(IOperation operation) {
		// Any other operation type, including null, is declined.
		if(operation instanceof ParameterPlacementOperation) {
			return true;
		}
		return false;
	}

}
