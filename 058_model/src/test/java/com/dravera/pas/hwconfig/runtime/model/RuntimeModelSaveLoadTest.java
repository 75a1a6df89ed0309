/*
 * JUnit tests for the runtime model. One test builds an I/O system entity with nested address,
 * analogue module and MBUS objects and saves it, together with a second root, to an XMI file in a
 * temporary folder. It then loads that file into a fresh resource set and checks every value. The
 * other test checks that the factory refuses an abstract class and an unknown enum literal but
 * accepts a known one.
 */
package com.dravera.pas.hwconfig.runtime.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.sspbuildsystem.model.Fsst;

import java.io.File;
import java.math.BigInteger;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RuntimeModelSaveLoadTest {

	/**
	 * JUnit creates a new folder for each test and deletes it afterwards, so the XMI file never
	 * outlives the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call returns a new resource set, so the load cannot hand back the resource cached by
	 * the save and must read the file from disk.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the ".xmi" name needs no
		// registration of its own.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Registering the package under its namespace URI lets the loader map the namespace in the
		// file back to RuntimePackage's classes.
		set.getPackageRegistry().put(RuntimePackage.eNS_URI, RuntimePackage.eINSTANCE);
		return set;
	}

	@Test
	public void ioSystemEntitySavesAndReloads() throws Exception {
		RuntimeFactory factory = RuntimeFactory.eINSTANCE;
		IOSystemEntity entity = factory.createIOSystemEntity();
		entity.setIoSystemEntityType(IOSystemEntityType.MODIO);

		RIOMBUSAdressContent address = factory.createRIOMBUSAdressContent();
		address.setFsCycleTime(20L);
		RuntimeModule runtimeModule = factory.createRuntimeModule();
		runtimeModule.setDeviceID(0x1234);
		runtimeModule.setFsst(Fsst.FS);
		address.getRuntimeModules().add(runtimeModule);
		entity.setAddressContent(address);

		AnalogueModule analogueModule = factory.createAnalogueModule();
		analogueModule.setSlot(3);
		AnalogueModuleChannel channel = factory.createAnalogueModuleChannel();
		AnalogueModuleParameter parameter = factory.createAnalogueModuleParameter();
		parameter.setId(7);
		parameter.setParameter48Bit(true);
		// 281474976710655 is 2^48−1, so the round trip checks that a value using all 48 bits
		// survives.
		parameter.setParameter48BitValue(new BigInteger("281474976710655"));
		channel.getParameters().add(parameter);
		analogueModule.getChannel().add(channel);
		entity.getAnalogueModules().add(analogueModule);

		// The MBUS configuration is only referenced by the entity, so it is a root of its own.
		MBUSConfiguration mbus = factory.createMBUSConfiguration();
		mbus.setFsNumInputBytes(4);
		MBUSFsConfig fsConfig = factory.createMBUSFsConfig();
		fsConfig.setIndicateReleaseLED(true);
		AnalogueDefaultValues defaults = factory.createAnalogueDefaultValues();
		AnalogueModuleDefault moduleDefault = factory.createAnalogueModuleDefault();
		moduleDefault.setDeviceID(42);
		AnalogueChannelDefault channelDefault = factory.createAnalogueChannelDefault();
		AnalogueDataUnion union = factory.createAnalogueDataUnion();
		union.setU8NoOfData(1);
		// 4294967295 is 2^32−1, which does not fit in an int; this checks that u32Data keeps it as
		// a long.
		union.setU32Data(4294967295L);
		channelDefault.getPio().add(union);
		moduleDefault.getChannels().add(channelDefault);
		defaults.getModules().add(moduleDefault);
		fsConfig.setTAnalogueDefaults(defaults);
		mbus.setFsContent(fsConfig);
		entity.setMbusConfiguration(mbus);

		File file = new File(tmp.getRoot(), "io.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(entity);
		// Without this second root, the entity's reference would point at an object in no
		// resource, and the XMI save would fail on it.
		out.getContents().add(mbus);
		out.save(Collections.emptyMap());

		// Passing true makes getResource load the file on demand; the contents keep the saved
		// order, entity first and mbus second.
		Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		IOSystemEntity loaded = (IOSystemEntity) in.getContents().get(0);
		assertEquals(IOSystemEntityType.MODIO, loaded.getIoSystemEntityType());
		assertEquals(20L, loaded.getAddressContent().getFsCycleTime());
		RuntimeModule loadedModule = loaded.getAddressContent().getRuntimeModules().get(0);
		assertEquals(0x1234, loadedModule.getDeviceID());
		assertEquals(Fsst.FS, loadedModule.getFsst());
		AnalogueModule loadedAnalogue = loaded.getAnalogueModules().get(0);
		assertEquals(3, loadedAnalogue.getSlot());
		AnalogueModuleParameter loadedParameter = loadedAnalogue.getChannel().get(0).getParameters().get(0);
		assertEquals(7, loadedParameter.getId());
		assertTrue(loadedParameter.isParameter48Bit());
		assertEquals(new BigInteger("281474976710655"), loadedParameter.getParameter48BitValue());

		MBUSConfiguration loadedMbus = loaded.getMbusConfiguration();
		// assertSame shows that the loaded reference resolves to the second root object itself.
		assertSame(in.getContents().get(1), loadedMbus);
		assertEquals(4, loadedMbus.getFsNumInputBytes());
		assertTrue(loadedMbus.getFsContent().isIndicateReleaseLED());
		AnalogueModuleDefault loadedDefault = loadedMbus.getFsContent().getTAnalogueDefaults().getModules().get(0);
		assertEquals(42, loadedDefault.getDeviceID());
		AnalogueDataUnion loadedUnion = loadedDefault.getChannels().get(0).getPio().get(0);
		assertEquals(1, loadedUnion.getU8NoOfData());
		assertEquals(4294967295L, loadedUnion.getU32Data());
		// Data fields never set keep their -1 default through save and load.
		assertEquals(-1, loadedUnion.getU8Data());
		assertEquals(-1, loadedUnion.getU16Data());
	}

	@Test
	public void factoryRejectsAbstractClassesAndUnknownLiterals() {
		RuntimeFactory factory = RuntimeFactory.eINSTANCE;
		try {
			// CONSUMPTION_GROUPING is abstract, as the failure message says, so create must throw
			// IllegalArgumentException; reaching fail means an instance was made.
			factory.create(RuntimePackage.Literals.CONSUMPTION_GROUPING);
			fail("an abstract class was created");
		} catch (IllegalArgumentException expected) {
		}
		try {
			// An unknown literal name must also be refused with IllegalArgumentException.
			factory.createFromString(RuntimePackage.Literals.IO_SYSTEM_ENTITY_TYPE, "NO_SUCH_TYPE");
			fail("an unknown literal was accepted");
		} catch (IllegalArgumentException expected) {
		}
		// A known literal converts to its enum constant, which covers the success path of
		// createFromString.
		assertEquals(IOSystemEntityType.FS_SIMUIO,
				factory.createFromString(RuntimePackage.Literals.IO_SYSTEM_ENTITY_TYPE, "FS_SIMUIO"));
	}
}
