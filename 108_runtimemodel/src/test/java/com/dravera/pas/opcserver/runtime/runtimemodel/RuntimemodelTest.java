/*
 * Checks the runtime model through its shared factory: the two device lists of the OPC server
 * entity, the default entity names and type dispatch of both entity kinds, and how the UA entity
 * looks up a physical id from its device application's channels. Entities are built both by the
 * reflective create call and by the typed factory methods, so both paths are exercised. Each test
 * builds its own objects and shares nothing but the factory singleton.
 */
package com.dravera.pas.opcserver.runtime.runtimemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import com.dravera.pas.opcserver.runtime.runtimemodel.util.RuntimemodelSwitch;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

public class RuntimemodelTest {

	private final RuntimemodelFactory factory = RuntimemodelFactory.eINSTANCE;

	/** The OPC build's path: all devices go into the model reference, the OPC ones into the build's list. */
	@Test
	public void opcServerEntityKeepsAllDevicesAndOpcDevicesApart() {
		final RuntimemodelPackage pkg = RuntimemodelPackage.eINSTANCE;
		final OPCServerEntity entity = (OPCServerEntity) factory.create(pkg.getOPCServerEntity());
		final PilzDevice plain = ModelFactory.eINSTANCE.createPilzDevice();
		final PilzDevice opc = ModelFactory.eINSTANCE.createPilzDevice();

		// The reflective eSet replaces the whole all-devices list with these two, which also makes
		// eIsSet report the feature as set below.
		entity.eSet(pkg.getOPCServerEntity_AllDevices(), java.util.Arrays.asList(plain, opc));
		entity.getOpcDevices().add(opc);
		// The second add of the same device is dropped, because the list keeps each device once;
		// the singleton-list check below relies on that.
		entity.getOpcDevices().add(opc);

		assertEquals(2, entity.getAllDevices().size());
		assertTrue(entity.eIsSet(pkg.getOPCServerEntity_AllDevices()));
		assertEquals(Collections.singletonList(opc), entity.getOpcDevices());
		assertFalse(entity.getOpcDevices().contains(plain));
		// The getter hands back the same list object each time, so adds made through it change the
		// entity itself.
		assertSame(entity.getOpcDevices(), entity.getOpcDevices());
	}

	/** Each entity names its own kind by default, and the switch tells the two apart. */
	@Test
	public void uaEntityIsItsOwnKind() {
		final OPCServerEntity opc = factory.createOPCServerEntity();
		final OPCUAServerEntity ua = factory.createOPCUAServerEntity();
		assertEquals("OPCServer", opc.getEntityName());
		assertEquals("OPCUAServer", ua.getEntityName());
		// The UA entity is not a subtype of the OPC entity, so the switch reaches only its own
		// case for it.
		assertFalse(ua instanceof OPCServerEntity);

		final RuntimemodelSwitch<String> sw = new RuntimemodelSwitch<String>() {
			@Override
			public String caseOPCServerEntity(OPCServerEntity object) {
				return "opc";
			}

			@Override
			public String caseOPCUAServerEntity(OPCUAServerEntity object) {
				return "ua";
			}
		};
		assertEquals("opc", sw.doSwitch(opc));
		assertEquals("ua", sw.doSwitch(ua));
	}

	/** The physical id comes from the device application's channels; none gives null. */
	@Test
	public void physicalIdNeedsDeviceApplication() {
		final OPCUAServerEntity ua = factory.createOPCUAServerEntity();
		assertNull(ua.getPhysicalId(0));
		final com.dravera.pas.sspbuildsystem.model.DeviceApplication app = ModelFactory.eINSTANCE.createDeviceApplication();
		final com.dravera.pas.sspbuildsystem.model.ChannelInformation channel = ModelFactory.eINSTANCE.createChannelInformation();
		channel.setPhysicalId("P.entity:D.opcserver.channel_a");
		app.getChannelInformation().add(channel);
		ua.setDeviceApplication(app);
		assertEquals("P.entity:D.opcserver.channel_a", ua.getPhysicalId(0));
		// Index 1 is past the single channel added, so the lookup gives null rather than throwing.
		assertNull(ua.getPhysicalId(1));
	}
}
