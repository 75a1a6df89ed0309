/*
 * Tests the runtime model through its factory, its package metadata, its generated accessors and
 * its switch. Each test builds fresh objects from the shared factory singleton, so tests share
 * only the singletons and no model state. They check that typed setters and the reflective eGet,
 * eSet, eIsSet and eUnset agree on the same features. They also check defaults and unset
 * behaviour, the lookup of a physical id by channel index, and the order in which the switch falls
 * back from a class's own case to a supertype case and then to the default.
 */
package com.dravera.pas.diag.runtime.runtimemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.eclipse.emf.ecore.EObject;
import org.junit.Test;

import com.dravera.pas.diag.runtime.runtimemodel.util.RuntimemodelSwitch;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;

public class RuntimemodelTest {

	/**
	 * The static singleton; the first test asserts that the package hands out this same object.
	 */
	private final RuntimemodelFactory factory = RuntimemodelFactory.eINSTANCE;

	/** The builder's path: the factory makes each class, and the package's features reach the same values. */
	@Test
	public void factoryCreatesEveryClassAndReflectiveAccessMatches() {
		final RuntimemodelPackage pkg = RuntimemodelPackage.eINSTANCE;
		// Same instance means the package and the interface constant resolve to one shared
		// factory.
		assertSame(factory, pkg.getRuntimemodelFactory());

		// Goes through the generic create with the EClass, so the classifier-id switch is
		// exercised as well as the typed creators below.
		final LocationInformationHolder location = (LocationInformationHolder) factory.create(pkg.getLocationInformationHolder());
		location.setDeviceName("PSS1");
		location.eSet(pkg.getLocationInformationHolder_PhysicalLocation(), "Hall 2");
		assertEquals("PSS1", location.eGet(pkg.getLocationInformationHolder_DeviceName()));
		assertEquals("Hall 2", location.getPhysicalLocation());
		// Equipment id was never set and reads null, while the second test shows the device name
		// defaults to the empty string.
		assertNull(location.getEquipmentId());

		final ParameterMappingHolder parameter = factory.createParameterMappingHolder();
		parameter.eSet(pkg.getParameterMappingHolder_ParameterPlacementID(), "P7");
		assertEquals("P7", parameter.getParameterPlacementID());
		// eIsSet is true after an explicit eSet, and eUnset then brings the value back to null, so
		// null is this feature's default.
		assertTrue(parameter.eIsSet(pkg.getParameterMappingHolder_ParameterPlacementID()));
		parameter.eUnset(pkg.getParameterMappingHolder_ParameterPlacementID());
		assertNull(parameter.getParameterPlacementID());

		final DiagnosticServerEntity server = factory.createDiagnosticServerEntity();
		// An immutable singleton map is enough here because the test only reads it back.
		server.setDsvLocationInformation(Collections.singletonMap("E1", location));
		// Reflective eGet returns the same map contents, so entry "E1" is the very location object
		// stored above.
		assertSame(location, ((java.util.Map<?, ?>) server.eGet(pkg.getDiagnosticServerEntity_DsvLocationInformation())).get("E1"));
		// The first listed supertype of the server entity's EClass must accept the server object
		// as an instance.
		assertTrue(pkg.getDiagnosticServerEntity().getESuperTypes().get(0).isInstance(server));
	}

	/** Location defaults are the empty string except the equipment id; unset brings them back. */
	@Test
	public void locationHolderUnsetRestoresDefaults() {
		final LocationInformationHolder location = factory.createLocationInformationHolder();
		final RuntimemodelPackage pkg = RuntimemodelPackage.eINSTANCE;
		// A new holder reports the feature as not set.
		assertFalse(location.eIsSet(pkg.getLocationInformationHolder_DeviceName()));
		location.setDeviceName(null);
		// Setting null counts as set because null differs from the default empty string.
		assertTrue(location.eIsSet(pkg.getLocationInformationHolder_DeviceName()));
		location.eUnset(pkg.getLocationInformationHolder_DeviceName());
		// Unset restores the default, so the getter returns the empty string rather than null.
		assertEquals("", location.getDeviceName());
	}

	/** The physical id is read from the device application's channel list; out of range gives null. */
	@Test
	public void physicalIdComesFromChannelInRange() {
		final DeviceApplication application = ModelFactory.eINSTANCE.createDeviceApplication();
		final ChannelInformation channel = ModelFactory.eINSTANCE.createChannelInformation();
		channel.setPhysicalId("CH-A");
		application.getChannelInformation().add(channel);

		final DiagnosticRuntimeEntity runtime = factory.createDiagnosticRuntimeEntity();
		// With no device application attached there is no channel list, and index 0 gives null.
		assertNull(runtime.getPhysicalId(0));
		runtime.setDeviceApplication(application);
		assertEquals("CH-A", runtime.getPhysicalId(0));
		// The application holds one channel, so index 1 is out of range and gives null instead of
		// throwing.
		assertNull(runtime.getPhysicalId(1));

		final DiagnosticServerEntity server = factory.createDiagnosticServerEntity();
		server.setDeviceApplication(application);
		// The server entity resolves physical ids the same way through its own device application.
		assertEquals("CH-A", server.getPhysicalId(0));
		assertNull(server.getPhysicalId(1));
	}

	/** The switch falls back from the own case to the system-entity case. */
	@Test
	public void switchFallsBackToSystemEntityCase() {
		// The switch overrides one supertype case, one own case and the default; every other case
		// keeps the base behaviour of returning null, which makes doSwitch try the next candidate.
		final RuntimemodelSwitch<String> sw = new RuntimemodelSwitch<String>() {
			@Override
			public String caseISystemEntity(ISystemEntity object) {
				return "system";
			}

			@Override
			public String caseCodeMappingHolder(CodeMappingHolder object) {
				return "code";
			}

			@Override
			public String defaultCase(EObject object) {
				return "default";
			}
		};
		// The server entity's own case returns null, so doSwitch moves on to its supertype case,
		// which returns "system".
		assertEquals("system", sw.doSwitch(factory.createDiagnosticServerEntity()));
		// An overridden own case wins before any supertype case is tried.
		assertEquals("code", sw.doSwitch(factory.createCodeMappingHolder()));
		// No case on the parameter holder's path returns a value, so doSwitch ends in defaultCase.
		assertEquals("default", sw.doSwitch(factory.createParameterMappingHolder()));
	}
}
