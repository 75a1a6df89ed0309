package com.dravera.pas.services.core.ddfservice.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.OnlineAction;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The device description service as the New Device wizard and the PAS API's add-device command
 * ask it, on the DDF files this part ships (folder ddf/), created as the registry creates it.
 */
public class DDFServiceLookupTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String SHIPPED = "ddf/PSSu_H_PLC1_FS_SN_SD.ddf.xml"; //$NON-NLS-1$

	@Test
	public void answersWhatAddingAControllerAsks() {
		IDDFService ddf = new DDFService();
		// the PC (order number 0) is the local runtime's device, which distributes a download
		assertEquals(Arrays.asList("0", "312070", "314070", "315070"), ddf.getAllOrderNumbers()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertTrue(ddf.isPC("0")); //$NON-NLS-1$
		assertEquals("PSSu H PLC1 FS SN SD T", ddf.getProductType("314070")); //$NON-NLS-1$ //$NON-NLS-2$
		// a variant belongs to the class of its base device
		assertEquals("312070", ddf.getProductClass("315070")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(IDDFService.PSSu_DEVICE_CLASS, ddf.getDeviceClassFromProductClass("312070")); //$NON-NLS-1$
		assertTrue(ddf.isPLCDevice("312070") && !ddf.isPC("312070") && !ddf.isPMIDevice("312070")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		assertEquals(Arrays.asList(8, 9), ddf.getAvailableReleaseCycleNumbers("312070")); //$NON-NLS-1$
		assertEquals(9, ddf.getLatestReleaseCycleNumber("314070")); //$NON-NLS-1$
		assertEquals("V1.9.0", ddf.getFirmwareVersion("312070", 9)); //$NON-NLS-1$ //$NON-NLS-2$
		// the DDF of release 8 answers down to its minimal supported release 3
		assertTrue(ddf.isReleaseNumberSupported("312070", 3)); //$NON-NLS-1$
		assertEquals(8, ddf.getReleaseCycleNumber("312070", 5)); //$NON-NLS-1$
		assertFalse(ddf.isReleaseNumberSupported("312070", 2)); //$NON-NLS-1$
		assertFalse(ddf.isReleaseNumberSupported("312070", 10)); //$NON-NLS-1$

		// two module bus channels make the new device a safety device
		assertEquals(2, ddf.getNumberChannelsOnEntity("312070", 9, ddf.getEntityName(SupportedCapabilities.MODULEBUS_CAPABILITY))); //$NON-NLS-1$
		assertEquals(2, ddf.getMaxMediumPriorityTasks("312070", 9, SupportedCapabilities.FS_RUNTIME_CAPABILITY)); //$NON-NLS-1$
		assertEquals(5000, ddf.getMinCycleTimeForFSRuntimeOnDevice("312070", 9, 4)); //$NON-NLS-1$
		assertTrue(ddf.getOnlineActionCapabilitesForDevice("314070", 9).get(OnlineAction.RESOURCE_STOP_FS)); //$NON-NLS-1$
	}

	/**
	 * A new device gets the fieldbus configurations of the capabilities its release offers: release 9
	 * has PROFIBUS with PROFIsafe (184 builds it), release 8 PROFIBUS alone (181 builds it).
	 */
	@Test
	public void offersTheFieldbusesOfTheRelease() {
		IDDFService ddf = new DDFService();
		for (SupportedCapabilities capability : Arrays.asList(SupportedCapabilities.ETHERNETIP_CAPABILITY, SupportedCapabilities.MODBUS_CAPABILITY,
				SupportedCapabilities.PROFIBUS_CAPABILITY, SupportedCapabilities.PROFINET_CAPABILITY)) {
			assertTrue(ddf.isCapabilitySupported("312070", 8, capability) && ddf.isCapabilitySupported("312070", 9, capability)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		assertTrue(ddf.isProfisafeDevice("312070", 9) && !ddf.isProfisafeDevice("312070", 8)); //$NON-NLS-1$ //$NON-NLS-2$
		// the EtherNet/IP build takes two channels and finds the converter of each document
		assertEquals(2, ddf.getNumberChannelsOnEntity("312070", 9, ddf.getEntityName(SupportedCapabilities.ETHERNETIP_CAPABILITY))); //$NON-NLS-1$
		assertEquals("com.dravera.ssp.xmlmodel.v1.rio.generic", ddf.getConverterPackage("ssp.platform.sw_domain::rio.generic.config.v1", "1.3")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The PC is the device with a Visu resource (198 asks the Visu capability; 001 looks a Visu resource
	 * up among the OPC server devices), whose Visu documents name 002's converters; the 312070 has none.
	 */
	@Test
	public void thePCOffersTheVisu() {
		IDDFService ddf = new DDFService();
		assertTrue(ddf.isCapabilitySupported("0", 9, SupportedCapabilities.VISU_CAPABILITY)); //$NON-NLS-1$
		assertFalse(ddf.isCapabilitySupported("312070", 9, SupportedCapabilities.VISU_CAPABILITY)); //$NON-NLS-1$
		assertEquals("renretra.xml2bin_lit4AST.XML2BIN_VIS_FILE", ddf.getDocumentConverterName("0", 9, "Visu", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"ssp.platform.sw_domain::vis.doctype.file.v1", "1")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The PC can be the OPC server (011 lists the devices with that capability, 101 takes them for PCs), and 107's
	 * build finds the converter of each of the OPC server's documents.
	 */
	@Test
	public void thePCCanBeTheOPCServer() {
		IDDFService ddf = new DDFService();
		assertTrue(ddf.isOPCClassicSupported("0", 9) && !ddf.isOPCClassicSupported("312070", 9)); //$NON-NLS-1$ //$NON-NLS-2$
		String[][] documents = { { "opc.config.v1", "XML2BIN_OPC_CONFIG" }, { "opc.gns.v1", "XML2BIN_OPC_GNS" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				{ "opc.base.v1", "XML2BIN_OPC_BASE" }, { "sfw.dab.config.v1", "XML2BIN_DA_CONFIG_COMMON" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (String[] document : documents) {
			assertEquals(document[0], "renretra.xml2bin_lit4AST." + document[1], ddf.getDocumentConverterName("0", 9, "OPCServer", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"ssp.platform.sw_domain::" + document[0], "1")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Every device's build registers its diagnostic runtime, broker, network manager, PLC runtime and gateway
	 * documents under those entities, each channel with the converter its entity names (a blank name stood for none:
	 * the build converted such a document, as the PC's brokers and diagnostic runtime, with its dummy converter).
	 */
	@Test
	public void eachDeviceEntityNamesTheConverterOfItsDocuments() {
		IDDFService ddf = new DDFService();
		String[][] documents = { { "DiagnosticRT", "drt.config.v1", "XML2BIN_DRT_CONFIG" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				{ "DiagnosticRT", "sfw.dab.config.v1", "XML2BIN_DA_CONFIG_COMMON" }, { "EventBroker", "sfw.eb.config.v1", "XML2BIN_COM_CONFIG_EB" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "DataBroker", "sfw.db.config.v1", "XML2BIN_COM_CONFIG_DB" }, { "NetworkManagerIccFS", "sfw.dab.config.v1", "XML2BIN_DA_CONFIG_COMMON" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "NetworkManagerSnetFS", "sfw.dab.config.v1", "XML2BIN_DA_CONFIG_COMMON" }, { "FSPlcRuntime", "sfw.dab.config.v1", "XML2BIN_DA_CONFIG_COMMON" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "FSPlcGateway", "lns.varaccess.tree.v1", "XML2BIN_LNS_VAR_ACCESS_TREE" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (int release : new int[] { 8, 9 }) {
			for (String[] document : documents) {
				assertEquals(document[0], "renretra.xml2bin_lit4AST." + document[2], ddf.getDocumentConverterName("312070", release, //$NON-NLS-1$ //$NON-NLS-2$
						document[0], "ssp.platform.sw_domain::" + document[1], document[0] + "_B")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// the PC's (its network manager's and diagnostic server's device applications beside them)
		documents[4] = new String[] { "NetworkManagerSnetST", "sfw.dab.config.v1", "XML2BIN_DA_CONFIG_COMMON" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		documents[5] = new String[] { "DiagnosticSrv", "sfw.dab.config.v1", "XML2BIN_DA_CONFIG_COMMON" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (String[] document : Arrays.copyOf(documents, 6)) {
			assertEquals(document[0], "renretra.xml2bin_lit4AST." + document[2], ddf.getDocumentConverterName("0", 9, //$NON-NLS-1$ //$NON-NLS-2$
					document[0], "ssp.platform.sw_domain::" + document[1], "1")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The build writes each document's schema (193's XMLBinConverter asks the type in its version), by which
	 * 002's converter programs pick the document's model.
	 */
	@Test
	public void eachDocumentTypeNamesItsSchema() {
		IDDFService ddf = new DDFService();
		assertEquals("RPL_POU_CODE_61131.xsd", ddf.getDocumentSchema("ssp.platform.sw_domain::rpl.pou.code.61131.v1", "0.1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("RIO_GENERIC_CONF.xsd", ddf.getDocumentSchema("ssp.platform.sw_domain::rio.generic.config.v1", "1.3")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("PS_DDL.xsd", ddf.getDocumentSchema("ssp.platform.sw_domain::pst.ddl.v1", "0.1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** A network scan's answer asks first on 113's event forwarder thread, made with a 64 KB stack. */
	@Test
	public void answersOnAThreadWithA64KBStack() throws Exception {
		final Object[] answer = new Object[1];
		Thread forwarder = new Thread(null, () -> {
			try {
				answer[0] = new DDFService().getAvailableReleaseCycleNumbers("312070"); //$NON-NLS-1$
			} catch (Throwable t) {
				answer[0] = t;
			}
		}, "eventForwarder", 1L << 16); //$NON-NLS-1$
		forwarder.start();
		forwarder.join();
		assertEquals(Arrays.asList(8, 9), answer[0]);
	}

	@Test
	public void unknownOrderNumberIsAnUnknownDevice() {
		IDDFService ddf = new DDFService();
		assertEquals(IDDFService.UNKNONW_DEVICE, ddf.getProductType("999999")); //$NON-NLS-1$
		assertEquals(IDDFService.UNKNONW_DEVICE, ddf.getProductClass("999999")); //$NON-NLS-1$
		assertTrue(ddf.isUnknownDevice("999999")); //$NON-NLS-1$
		assertTrue(ddf.getAvailableReleaseCycleNumbers("999999").isEmpty()); //$NON-NLS-1$
		assertFalse(ddf.isCapabilitySupported("999999", 9, SupportedCapabilities.FS_RUNTIME_CAPABILITY)); //$NON-NLS-1$
		assertFalse(ddf.getOnlineActionCapabilitesForDevice("999999", 9).get(OnlineAction.DEVICE_WARM_RESET)); //$NON-NLS-1$
	}

	@Test(expected = PASCRCException.class)
	public void changedDDFAnswersNothing() throws Exception {
		String text = new String(Files.readAllBytes(new File(SHIPPED).toPath()));
		Files.write(new File(folder.getRoot(), "device.ddf.xml").toPath(), //$NON-NLS-1$
				text.replace("<Value>64</Value>", "<Value>65</Value>").getBytes()); //$NON-NLS-1$ //$NON-NLS-2$
		new DDFService(folder.getRoot()).getAllOrderNumbers();
	}

	@Test
	public void missingFolderHoldsNoDevice() {
		IDDFService ddf = new DDFService(new File(folder.getRoot(), "none")); //$NON-NLS-1$
		assertTrue(ddf.getAllOrderNumbers().isEmpty());
		assertEquals(IDDFService.UNKNONW_DEVICE, ddf.getProductType("312070")); //$NON-NLS-1$
	}

	/**
	 * A download with a backup asks every device of the project for the backup copy, the backup's
	 * upload and delete the project server for the project sources, the debug files the permanent syslog.
	 */
	@Test
	public void thePCAndTheControllerKeepAProjectBackup() {
		IDDFService ddf = new DDFService();
		for (String orderNumber : Arrays.asList("0", "312070")) { //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(ddf.isDownloadWithBackupCopySupported(orderNumber, 9));
			assertTrue(ddf.isDownloadUploadProjectSourceSupportedByProjectServerEntity(orderNumber, 9));
		}
		assertTrue(ddf.isPermanentSyslogSupported("312070", 9) && ddf.isPermanentSyslogSupported("312070", 8)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
