/*
 * Builds global-namespace entity entries from a shared list of devices. For each device,
 * getServices collects the LNS services of its system entities and system framework entities,
 * keyed by entity logical id. runThroughDevices then adds one entry per key to the caller's list,
 * using the service's config id, the logical id and the device's name. Every call walks the whole
 * device list.
 */
package com.dravera.pas.monitoring.common.builder;

import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.opc.gns.GlobalNS;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * <h2>
 * GNSBuilder class
 * </h2>
 * 
 * <pre>
 * this class creates the GNSConfig.
 * </pre>
 * 
 */
public class GNSBuilder extends AbstractGNSBuilder {

	/**
	 * Devices whose LNS services go into every config built here; the constructor stores the
	 * caller's list reference directly.
	 */
	private List<PilzDevice> _allDevices;

	/**
	 * <pre>
	 * Uses all devices of the network runtime the entity's device belongs to.
	 * </pre>
	 * 
	 * @param systemEntity
	 */
	public GNSBuilder(ISystemEntity systemEntity) {
		// Follows entity to parent device to parent network runtime, so entries cover every device
		// in that runtime; a missing parent or runtime throws NullPointerException here.
		this(systemEntity.getParentDevice().getParentNetworkRuntime().getDevices());
	}

	public GNSBuilder(List<PilzDevice> allDevices) {
		this._allDevices = allDevices;
	}

	private Map<String, ILNSService> getServices(PilzDevice otherDevice) {
		// One entry per logical id: when ids repeat, the later put wins, and framework entities
		// are scanned second, so they replace a system entity with the same id.
		Map<String, ILNSService> lnsServices = new HashMap<String, ILNSService>();

		EList<ISystemEntity> systemEntities = otherDevice.getSystemEntities();
		EList<ISFWEntity> systemFrameWorkEntities = otherDevice.getSystemFrameWorkEntities();

		for (ISystemEntity entity : systemEntities) {
			EList<IRuntimeService> rservices = entity.getServices();

			for (IRuntimeService service : rservices) {
				if (service instanceof ILNSService) {
					lnsServices.put(entity.getLogicalId(), (ILNSService) service);
				}
			}
		}

		for (ISFWEntity entity : systemFrameWorkEntities) {
			EList<IRuntimeService> rservices = entity.getServices();

			for (IRuntimeService service : rservices) {
				if (service instanceof ILNSService) {
					lnsServices.put(entity.getLogicalId(), (ILNSService) service);
				}
			}
		}

		return lnsServices;
	}

	@Override
	protected void runThroughDevices(PilzDevice device, List<GlobalNS.EntityInfo> entityInfoList) {
		for (PilzDevice otherDevice : _allDevices) {
			Map<String, ILNSService> lnsServices = getServices(otherDevice);

			// HashMap order is not insertion order, so entries within one device may come out in
			// any order.
			for (Map.Entry<String, ILNSService> service : lnsServices.entrySet()) {
				GlobalNS.EntityInfo entityInfo = createEntityInfo(service.getValue().getConfigID(), service.getKey(), otherDevice.getDeviceName());
				entityInfoList.add(entityInfo);
			}
		}
	}

	@Override
	protected void storeLNSConfigID(String configId, String deviceName) {
	}
}
