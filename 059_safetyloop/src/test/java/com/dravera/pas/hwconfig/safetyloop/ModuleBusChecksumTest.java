/*
 * Tests the module bus checksum end to end. checksum builds a device named PLC1 with one I/O
 * system entity, with or without one FS module. HwconfigRuntimeBuildProvider writes its XML
 * documents, ReverseBuilder turns them back into an empty shadow device, and the method returns
 * that shadow's FS checksum. Before building, checksum swaps in a proxy DDF service through
 * reflection and creates a build context over a proxy project, keeping the context and the device
 * in static fields. The second test calls checksum first to fill those fields, then compares the
 * device against shadows built from the full and from a reduced set of documents.
 */
package com.dravera.pas.hwconfig.safetyloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.HwconfigRuntimeBuildProvider;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.IHwconfigRuntimeConstants;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;

/**
 * The FS checksum of the hardware configuration is the reverse build's (ReverseBuilder, at the
 * IReverseBuild point) of the module bus documents the build provider (HwconfigRuntimeBuildProvider,
 * at the IBuild point) writes for a device's I/O system: an FS module in it changes the checksum.
 * The reverse build's runtime comparison reports a device whose generic document is missing.
 */
public class ModuleBusChecksumTest {

	/**
	 * Written by each checksum call and read by shadowOf and the second test, so checksum must run
	 * before either of them; each call overwrites the previous values.
	 */
	private static BuildContext<?> context;
	private static PilzDevice device;

	@SuppressWarnings("unchecked")
	private static int checksum(boolean fsModule) throws Exception {
		// the device description the provider asks for the documents' versions (and converters: none)
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		// The plugin's service controller and its service map are private, so reflection opens
		// them to put the test's IDDFService in place.
		controller.setAccessible(true);
		Field map = controller.get(null).getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		// The proxy is stored under the interface's class name in the shared map, and nothing
		// removes it, so it stays after the test ends.
		map.setAccessible(true);
		((Map<String, Object>) map.get(controller.get(null))).put(IDDFService.class.getName(), Proxy.newProxyInstance(ModuleBusChecksumTest.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (p, m, a) -> "getDocumentConverterVersion".equals(m.getName()) ? "0.2" : null));
		Project model = FrameworkFactory.eINSTANCE.createProject();
		model.setName("Demo"); //$NON-NLS-1$
		// The project proxy answers getModel with the "Demo" project and null to every other
		// method; a new BuildContext is made on each call.
		context = new BuildContext<Object>((IPasProject) Proxy.newProxyInstance(ModuleBusChecksumTest.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (p, m, a) -> "getModel".equals(m.getName()) ? model : null));

		// the I/O system the hardware runtime builder makes of PLC1's hardware configuration
		device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PLC1"); //$NON-NLS-1$
		device.setFirmwareInformation(ModelFactory.eINSTANCE.createPilzRTFirmwareInformation());
		IOSystemEntity entity = RuntimeFactory.eINSTANCE.createIOSystemEntity();
		entity.setParentDevice(device);
		device.getSystemEntities().add(entity);
		entity.setEntityName("ModuleBus"); //$NON-NLS-1$
		entity.setSystemEntityType(SystemEntityType.FSST);
		// Two channels, matching the two ChannelInformation entries below, whose physical IDs
		// append ".channel_1" and ".channel_2" to the logical ID.
		entity.setNumberOfChannelsEntityRunsOn(2);
		entity.setLogicalId("prj::demo.entity:plc1.mymodio"); //$NON-NLS-1$
		entity.setDeviceApplication(ModelFactory.eINSTANCE.createDeviceApplication());
		for (int channel = 1; channel <= 2; channel++) {
			ChannelInformation information = ModelFactory.eINSTANCE.createChannelInformation();
			information.setChannelId(channel);
			information.setPhysicalId(entity.getLogicalId() + ".channel_" + channel); //$NON-NLS-1$
			information.setDeviceApplicationTypeId("ssp.platform.entity::rio:mbus"); //$NON-NLS-1$
			entity.getDeviceApplication().getChannelInformation().add(information);
		}
		// One ST task and one FS task, each with cycle time 10000.
		for (Fsst fsst : new Fsst[] { Fsst.ST, Fsst.FS }) {
			Task task = ModelFactory.eINSTANCE.createTask();
			task.setFsst(fsst);
			task.setCycleTime(10000);
			entity.getTasks().add(task);
		}
		entity.setAddressContent(RuntimeFactory.eINSTANCE.createRIOMBUSAdressContent());
		entity.getAddressContent().setFsst(Fsst.FS);
		MBUSConfiguration mbus = RuntimeFactory.eINSTANCE.createMBUSConfiguration();
		mbus.setFsContent(RuntimeFactory.eINSTANCE.createMBUSFsConfig());
		mbus.setStContent(RuntimeFactory.eINSTANCE.createMBUSStConfig());
		entity.setMbusConfiguration(mbus);
		// With fsModule set, the entity gets one FS runtime module with device ID 0xE00, and the
		// MBUS FS part is sized to match: one module, one input byte, one output byte, four inputs
		// and four outputs. Without it, those counts keep their defaults and the lists stay empty.
		if (fsModule) {
			// FS Digital I/O 4DI/4DO
			RuntimeModule module = RuntimeFactory.eINSTANCE.createRuntimeModule();
			module.setDeviceID(0xE00);
			module.setFsst(Fsst.FS);
			entity.getAddressContent().getRuntimeModules().add(module);
			mbus.setFsNumberOfModules(1);
			mbus.setFsNumInputBytes(1);
			mbus.setFsNumOutputBytes(1);
			for (int i = 0; i < 4; i++) {
				mbus.getFsContent().getInputList().add(RuntimeFactory.eINSTANCE.createInput());
				mbus.getFsContent().getOutputList().add(RuntimeFactory.eINSTANCE.createOutput());
			}
		}
		entity.setRioGenericConfiguration(RuntimeFactory.eINSTANCE.createRIOGenericConfiguration());
		entity.getRioGenericConfiguration().setDataFlowBlock(RuntimeFactory.eINSTANCE.createDataFlowBlock());
		entity.getRioGenericConfiguration().getDataFlowBlock().setConsumptionList(RuntimeFactory.eINSTANCE.createConsumptionDataFlowList());
		entity.getRioGenericConfiguration().getDataFlowBlock().setProductionList(RuntimeFactory.eINSTANCE.createProductionDataFlowList());
		for (String type : new String[] { IHwconfigRuntimeConstants.MBUS_ST_CONFIG_SCHEMA, IHwconfigRuntimeConstants.MBUS_FS_CONFIG_SCHEMA,
				IHwconfigRuntimeConstants.MBUS_ADR_CONFIG_SCHEMA, IHwconfigRuntimeConstants.MBUS_DIAG_CONFIG_SCHEMA }) {
			DocumentTranslationEntry translation = RuntimeFactory.eINSTANCE.createDocumentTranslationEntry();
			translation.setInternalID(type);
			translation.setExternalID(type);
			// Only the ST and diagnostic schemas get one channel, found by the ".st." or ".diag."
			// substring in the schema constant; the FS and address schemas get two, matching the
			// entity's two channels.
			translation.setNoOfChannels(type.contains(".st.") || type.contains(".diag.") ? 1 : 2); //$NON-NLS-1$ //$NON-NLS-2$
			entity.getRioGenericConfiguration().getDocumentTranslationList().add(translation);
		}

		// The reverse transform below fills an empty device, so the returned checksum comes only
		// from what these documents carry.
		ArrayList<SSPDocumentType> documents = new HwconfigRuntimeBuildProvider().buildXmlModels(context, device, null);
		PilzDevice shadow = ModelFactory.eINSTANCE.createPilzDevice();
		ReverseBuilder reverseBuilder = new ReverseBuilder();
		reverseBuilder.transformXMLtoRuntime(context, documents, shadow);
		return reverseBuilder.getCrc(context, shadow).getFSChecksum();
	}

	@Test
	public void anFsModuleChangesTheFsChecksumAndARebuildKeepsIt() throws Exception {
		// Each call builds everything afresh; the second assertion shows that two builds of the
		// same input give the same checksum.
		assertNotEquals(checksum(false), checksum(true));
		assertEquals(checksum(true), checksum(true));
	}

	private static PilzDevice shadowOf(ArrayList<SSPDocumentType> documents) {
		PilzDevice shadow = ModelFactory.eINSTANCE.createPilzDevice();
		new ReverseBuilder().transformXMLtoRuntime(context, documents, shadow);
		return shadow;
	}

	@Test
	public void aDeviceWithoutItsGenericDocumentIsAMismatch() throws Exception {
		// Called only to fill context and device with a device that has an FS module; its checksum
		// is ignored.
		checksum(true);
		ArrayList<SSPDocumentType> documents = new HwconfigRuntimeBuildProvider().buildXmlModels(context, device, null);
		// With all documents this comparison must not throw; it is the baseline for the failing
		// case below.
		new ReverseBuilder().RTcompare(context, device, shadowOf(documents));
		// Drops the documents whose name ends with "mymodio", the tail of the entity's logical ID,
		// so the shadow lacks what they carried.
		documents.removeIf(document -> document.getDocumentHeader().getDocumentName().endsWith("mymodio")); //$NON-NLS-1$
		try {
			new ReverseBuilder().RTcompare(context, device, shadowOf(documents));
			fail();
		} catch (SafetyLoopException e) {
			// The message is passed to assertTrue so a failure shows it; it must name
			// RioGenericConfiguration.
			assertTrue(e.getMessage(), e.getMessage().contains("RioGenericConfiguration")); //$NON-NLS-1$
		}
	}
}
