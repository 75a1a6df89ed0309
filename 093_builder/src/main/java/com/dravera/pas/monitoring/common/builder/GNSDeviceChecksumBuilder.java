/*
 * Builds the same GNS config as GNSBuilder for the given device and stores it as the document's
 * content. It then sets the config's namespace to the device checksum namespace. Either
 * constructor picks the same device list as in GNSBuilder.
 */
package com.dravera.pas.monitoring.common.builder;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.opc.gns.GNSConfig;

import java.util.List;

/**
 * <h2>
 * GNSDeviceChecksumBuilder class
 * </h2>
 * 
 * <pre>
 * generates a GNS document in the device checksum namespace.
 * </pre>
 * 
 */
public final class GNSDeviceChecksumBuilder extends GNSBuilder {

	public GNSDeviceChecksumBuilder(List<PilzDevice> allDevices) {
		super(allDevices);
	}

	public GNSDeviceChecksumBuilder(ISystemEntity systemEntity) {
		super(systemEntity);
	}

	@Override
	public void generateGnsDoc(SSPDocumentType doc, PilzDevice pilzDevice) {
		GNSConfig gns = generateGnsConfig(pilzDevice);
		doc.getDocumentContent().getDocumentContentAny().setAny(gns);
		gns.setNamespace(getDeviceChecksumNamespace());
	}
}
