package renretra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.util.XmlToBinTool;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETRXPACKETCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETRXSPDOCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import renretra.xml2bin_base.DocumentHeaderReader;
import renretra.xml2bin_base.DocumentVersionReader;
import renretra.xml2bin_exception.XML2BIN_execption;
import schemaregistry.ConverterMain;

/**
 * The command-line converters and the header readers on a small gateway configuration document
 * (GPL_CONFIG, version 0.1, channel 1).
 */
public class ConverterJobsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File dir;
	private String xml;

	@Before
	public void copyDocument() throws IOException {
		dir = tmp.newFolder("docs");
		xml = Files.readString(new File(getClass().getResource("gpl.xml").getFile()).toPath(), StandardCharsets.UTF_8);
		Files.writeString(new File(dir, "gpl.xml").toPath(), xml, StandardCharsets.UTF_8);
	}

	private byte[] runTool(boolean registry, String... targetChannelFsst) throws IOException {
		File bin = new File(dir, "gpl.bin");
		bin.delete();
		String[] args = { dir.getPath(), "gpl.xml", targetChannelFsst[0], targetChannelFsst[1], targetChannelFsst[2] };
		if (registry) {
			new ConverterMain().run(args);
		} else {
			new XmlToBinTool().run(args);
		}
		assertTrue("no binary written", bin.isFile());
		return Files.readAllBytes(bin.toPath());
	}

	@Test
	public void xmlToBinToolWritesTheImage() throws IOException {
		byte[] bin = runTool(false, "x86_PC", "A", "st");
		// the root block starts with its size, big-endian, and spans the whole image
		int size = ((bin[0] & 0xFF) << 24) | ((bin[1] & 0xFF) << 16) | ((bin[2] & 0xFF) << 8) | (bin[3] & 0xFF);
		assertEquals(bin.length, size);
		// the gateway block, little-endian: size 28, assigned RPL id, name server id of channel 1,
		// max clients 8, padding, polling interval 250 ms
		byte[] gateway = { 0x1c, 0, 0, 0, (byte) 0xA1, (byte) 0xA2, (byte) 0xA3, (byte) 0xA4, (byte) 0xA5, (byte) 0xA6,
				(byte) 0xA7, (byte) 0xA8, (byte) 0xB1, (byte) 0xB2, (byte) 0xB3, (byte) 0xB4, (byte) 0xB5, (byte) 0xB6,
				(byte) 0xB7, (byte) 0xB8, 8, 0, (byte) 0xCC, (byte) 0xCC, (byte) 0xFA, 0, 0, 0 };
		assertArrayEquals(gateway, Arrays.copyOfRange(bin, bin.length - gateway.length, bin.length));
		String header = new String(bin, StandardCharsets.UTF_16BE);
		assertTrue(header.contains("fsst=st;ConvVersion=0.1;ConvSupportVersionRange=0.1-0.1;author=plant-engineering;"));
	}

	@Test
	public void converterMainBuildsTheSameImagesAsXmlToBinTool() throws IOException {
		assertArrayEquals(runTool(false, "x86_PC", "A", "st"), runTool(true, "x86_PC", "A", "st"));
		assertArrayEquals(runTool(false, "PPC", "A", "fs"), runTool(true, "PPC", "A", "fs"));
	}

	@Test
	public void headerReadersPrintVersionAndItsParts() throws Exception {
		String path = new File(dir, "gpl.xml").getPath();
		assertEquals("0.1\n0\n1\n", capture(() -> DocumentHeaderReader.main(new String[] { path })));
		assertEquals("0.1\n0\n1\n", capture(() -> DocumentVersionReader.main(new String[] { path })));
		assertEquals("gateway", new DocumentHeaderReader(path).getDocumentName());
		assertEquals("ssp.platform.sw_domain::gpl.config.v1", new DocumentVersionReader(path).getChecksum());
	}

	@Test
	public void aVersionNoConverterSupportsIsRejected() throws IOException {
		Files.writeString(new File(dir, "gpl.xml").toPath(), xml.replace("<DocumentVersion>0.1<", "<DocumentVersion>0.7<"),
				StandardCharsets.UTF_8);
		try {
			new renretra.xml2bin_lit4AST.XML2BIN_GPL_CONFIG().convertFile(new File(dir, "gpl.xml").getPath());
			fail("version 0.7 converted");
		} catch (XML2BIN_execption e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no Converter present"));
		}
	}

	@Test
	public void aDocumentOfTheOtherChannelIsRejected() throws IOException {
		Files.writeString(new File(dir, "gpl.xml").toPath(), xml.replace("chid=\"1\">", "chid=\"2\">"),
				StandardCharsets.UTF_8);
		try {
			new renretra.xml2bin_lit4AST.XML2BIN_GPL_CONFIG().convertFile(new File(dir, "gpl.xml").getPath());
			fail("channel 2 document converted for channel 1");
		} catch (XML2BIN_execption e) {
			assertTrue(e.getMessage(), e.getMessage().contains("configured channel 1"));
		}
	}

	/**
	 * The licence certificate document names its block by the type id of the block-info table
	 * sfw.properties (beside 207's Constants): HashUtil.hash8 of the key, version 1.
	 */
	@Test
	public void aDocumentWhoseBlockIdComesFromABlockInfoTableConverts() throws IOException {
		File licence = new File(dir, "licence.xml");
		Files.copy(new File(getClass().getResource("licence.xml").getFile()).toPath(), licence.toPath());
		byte[] bin = new renretra.xml2bin_lit4AST.XML2BIN_DM_PROJECT_LICENCE().convertFile(licence.getPath());
		// the licence block, big-endian: size 20, type id SFW_DM_TSSPPROJECTLICENSE, version 1,
		// state unlicenced, padding
		byte[] block = { 0, 0, 0, 0x14, 0x44, (byte) 0xC8, (byte) 0xCA, (byte) 0xE9, (byte) 0x95, (byte) 0xEC, 0x03,
				(byte) 0xAF, 0, 0, 0, 1, 0, (byte) 0xCC, (byte) 0xCC, (byte) 0xCC };
		assertArrayEquals(block, Arrays.copyOfRange(bin, bin.length - block.length, bin.length));
		assertArrayEquals(app.util.HashUtil.hash8("SFW_DM_TSSPPROJECTLICENSE"), Arrays.copyOfRange(block, 4, 12));
	}

	/**
	 * Channel B's PROFIsafe converter runs the safety loop on its own image (RIO_DPS_FS_LOOP, its
	 * stylesheet XmlToDpsFs.xsl); the loop finds a value the image does not hold.
	 */
	@Test
	public void aProfisafeDocumentPassesItsSafetyLoopAndAWrongValueFailsIt() throws Exception {
		File doc = new File(dir, "profisafe.xml");
		Files.copy(new File(getClass().getResource("profisafe.xml").getFile()).toPath(), doc.toPath());
		byte[] bin = new renretra.xml2bin_lit4BFS.XML2BIN_RIO_DPS_FS_CONFIG().convertFile(doc.getPath());
		// F-destination address 7, module index 2, assembly size 6, submodules 8I_SAFEBOOL and O_SAFEWORD
		byte[] tail = { 7, 0, 2, 0, 6, 0, 0, 0, (byte) 0x80, 0x42, (byte) 0xCC, (byte) 0xCC };
		assertArrayEquals(tail, Arrays.copyOfRange(bin, bin.length - tail.length, bin.length));
		String other = Files.readString(doc.toPath(), StandardCharsets.UTF_8).replace(">7</u16FDestAddr>", ">8</u16FDestAddr>");
		try {
			new SafetyLoop(1, 4, 2, "fs").compare(new StringBuffer(other), bin);
			fail("F-destination address 8 accepted for an image with 7");
		} catch (SafetyloopException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("BinVal: 7 - ProfisafeDestAddr"));
		}
	}

	/**
	 * A deployed program's instance table and variable configuration (as the build writes them)
	 * convert for both fail-safe channels: each image passes its safety loop (RPL_IT_LOOP,
	 * RPL_VC_LOOP), whose reader follows the converter's blocks, rows and paddings; a changed
	 * task number fails the instance table's loop.
	 */
	@Test
	public void instanceTableAndVariableConfigurationPassTheSafetyLoopsOfBothChannels() throws Exception {
		for (String name : new String[] { "it.xml", "vc.xml" }) {
			File doc = new File(dir, name);
			Files.copy(new File(getClass().getResource(name).getFile()).toPath(), doc.toPath());
			boolean it = name.equals("it.xml");
			assertTrue(name, (it ? new renretra.xml2bin_lit4AFS.XML2BIN_RPL_IT() : new renretra.xml2bin_lit4AFS.XML2BIN_RPL_VC())
					.convertFile(doc.getPath()).length > 0);
			byte[] bin = (it ? new renretra.xml2bin_lit4BFS.XML2BIN_RPL_IT() : new renretra.xml2bin_lit4BFS.XML2BIN_RPL_VC())
					.convertFile(doc.getPath());
			if (it) {
				String other = Files.readString(doc.toPath(), StandardCharsets.UTF_8).replace(">1</u16TaskNumber>", ">2</u16TaskNumber>");
				try {
					new SafetyLoop(1, 4, 2, "fs").compare(new StringBuffer(other), bin);
					fail("task number 2 accepted for an image with 1");
				} catch (SafetyloopException e) {
					assertTrue(e.getMessage(), e.getMessage().contains("u16TaskNumber"));
				}
			}
		}
	}

	/**
	 * A module bus FS configuration and address document (as the hardware configuration's build
	 * writes them, the address with an FS, a standard and a KFEI module) convert for both fail-safe
	 * channels, each image passing its safety loop (RIO_MBUS_FS_LOOP, RIO_MBUS_ADR_LOOP_V1); a
	 * changed module number fails the address document's loop.
	 */
	@Test
	public void moduleBusDocumentsPassTheSafetyLoopsOfBothChannels() throws Exception {
		for (String name : new String[] { "mbusfs.xml", "mbusadr.xml" }) {
			File doc = new File(dir, name);
			Files.copy(new File(getClass().getResource(name).getFile()).toPath(), doc.toPath());
			boolean fs = name.equals("mbusfs.xml");
			assertTrue(name, (fs ? new renretra.xml2bin_lit4AFS.XML2BIN_RIO_CONFIG_MBUS_FS() : new renretra.xml2bin_lit4AFS.XML2BIN_RIO_CONFIG_MBUS_ADRESS())
					.convertFile(doc.getPath()).length > 0);
			byte[] bin = (fs ? new renretra.xml2bin_lit4BFS.XML2BIN_RIO_CONFIG_MBUS_FS() : new renretra.xml2bin_lit4BFS.XML2BIN_RIO_CONFIG_MBUS_ADRESS())
					.convertFile(doc.getPath());
			if (!fs) {
				String other = Files.readString(doc.toPath(), StandardCharsets.UTF_8).replace(">3584<", ">3585<");
				try {
					new SafetyLoop(1, 1, 2, "fs").compare(new StringBuffer(other), bin);
					fail("module 3585 accepted for an image with 3584");
				} catch (SafetyloopException e) {
					assertTrue(e.getMessage(), e.getMessage().contains("BinVal: 3584"));
				}
			}
		}
	}

	/**
	 * A module bus parameter document (as the hardware configuration's build writes it for a KFE-I:
	 * one channel of 64-bit parameters) converts for both fail-safe channels (the big-endian converters
	 * PLC1's device description names), each image passing its safety loop (RIO_MBUS_PARAM_LOOP); a
	 * changed parameter value fails it.
	 */
	@Test
	public void moduleBusParameterDocumentPassesItsSafetyLoop() throws Exception {
		File doc = new File(dir, "mbusparam.xml");
		Files.copy(new File(getClass().getResource("mbusparam.xml").getFile()).toPath(), doc.toPath());
		assertTrue(new renretra.xml2bin_big4AFS.XML2BIN_RIO_CONFIG_MBUS_PARAMETER().convertFile(doc.getPath()).length > 0);
		byte[] bin = new renretra.xml2bin_big4BFS.XML2BIN_RIO_CONFIG_MBUS_PARAMETER().convertFile(doc.getPath());
		String other = Files.readString(doc.toPath(), StandardCharsets.UTF_8).replace(">1000<", ">1001<");
		try {
			new SafetyLoop(0, 1, 2, "fs").compare(new StringBuffer(other), bin);
			fail("parameter value 1001 accepted for an image with 1000");
		} catch (SafetyloopException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("1000"));
		}
	}

	/**
	 * A document in a folder whose name holds a dot: both tools write its data flow file beside
	 * it, named after the document.
	 */
	@Test
	public void theDataflowFileIsWrittenBesideTheDocument() throws IOException {
		File folder = tmp.newFolder("v1.2");
		Files.writeString(new File(folder, "modbus_generic.xml").toPath(),
				Files.readString(new File(getClass().getResource("modbus_generic.xml").getFile()).toPath(), StandardCharsets.UTF_8)
						.replace("<Document>", "<Document xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"RIO_GENERIC_CONF.xsd\">"),
				StandardCharsets.UTF_8);
		String[] args = { folder.getPath(), "modbus_generic.xml", "x86_PC", "A", "st" };
		File flow = new File(folder, "modbus_generic-DATAFLOW-x86_PCAst.xml");
		new XmlToBinTool().run(args);
		assertTrue(flow.isFile());
		flow.delete();
		new ConverterMain().run(args);
		assertTrue(flow.isFile());
	}

	/** POU code whose last data record is not followed by an end-of-file record. */
	@Test
	public void hexCodeWithoutAnEndRecordIsWritten() {
		assertEquals(1, new serializer().write_CODE_INTEL2HEX(":0100000041BE"));
	}

	/**
	 * A task configuration table (as the build writes it) whose row holds two consumptions with
	 * distinct IDs of equal Arrays.hashCode (the last two bytes 71 72 and 72 53) converts.
	 */
	@Test
	public void distinctConsumptionIdsWithEqualHashCodesConvert() throws Exception {
		File doc = new File(dir, "tct.xml");
		Files.copy(new File(getClass().getResource("tct.xml").getFile()).toPath(), doc.toPath());
		byte[] bin = new renretra.xml2bin_lit4AFS.XML2BIN_RPL_TCT().convertFile(doc.getPath());
		assertTrue(bin != null && bin.length > 0);
	}

	/**
	 * A module bus address converter used for a second document writes that document's own ST
	 * module type (1 for module 0x0500), not the 2 of an earlier document with module 0x0630.
	 */
	@Test
	public void aReusedModuleBusAddressConverterWritesTheModuleTypeOfEachDocument() throws IOException {
		String adr = Files.readString(new File(getClass().getResource("mbusadr.xml").getFile()).toPath(), StandardCharsets.UTF_8)
				.replace("<DocumentVersion>1.1<", "<DocumentVersion>0.2<").replace(">3876<", ">3584<");
		File first = new File(dir, "first.xml");
		File second = new File(dir, "second.xml");
		Files.writeString(first.toPath(), adr, StandardCharsets.UTF_8);
		Files.writeString(second.toPath(), adr.replace(">1584<", ">1280<"), StandardCharsets.UTF_8);
		renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS reused = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(1, 4, 1, "fs");
		reused.convertFile(first.getPath());
		assertArrayEquals(new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(1, 4, 1, "fs").convertFile(second.getPath()),
				reused.convertFile(second.getPath()));
	}

	/**
	 * Receive configurations sort by their packet pid as unsigned 32-bit values: 0x90000000 sorts
	 * after 0x10.
	 */
	@Test
	public void receiveConfigurationsSortByTheirFullPacketPid() {
		java.util.List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> configs = new java.util.ArrayList<>();
		for (long pid : new long[] { 0x90000000L, 0x10L }) {
			XSNETRXSPDOCOMMUNICATIONCONFIGComplexType config = new XSNETRXSPDOCOMMUNICATIONCONFIGComplexType();
			config.setXSNETRXPACKETCOMMUNICATIONCONFIG(new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType());
			config.getXSNETRXPACKETCOMMUNICATIONCONFIG().setU32Pid(pid);
			configs.add(config);
		}
		java.util.Collections.sort(configs, new renretra.xml2bin_base.snet.ObjectOrderComparator());
		assertEquals(0x10L, configs.get(0).getXSNETRXPACKETCOMMUNICATIONCONFIG().getU32Pid());
	}

	/**
	 * A safety network document (the build's, with a project ID and two receive SPDOs of pids
	 * 0x90000000 and 0x10) converts for both fail-safe channels, its safety loop (NM_SAFETYNET_LOOP)
	 * listing the receive packets in the converter's pid order.
	 */
	@Test
	public void aSafetyNetworkWithAPidAboveTheIntRangePassesItsSafetyLoop() throws Exception {
		File doc = new File(dir, "snet.xml");
		Files.copy(new File(getClass().getResource("snet.xml").getFile()).toPath(), doc.toPath());
		assertTrue(new renretra.xml2bin_lit4AFS.XML2BIN_NM_CONFIG_SNET().convertFile(doc.getPath()).length > 0);
		assertTrue(new renretra.xml2bin_lit4BFS.XML2BIN_NM_CONFIG_SNET().convertFile(doc.getPath()).length > 0);
	}

	/**
	 * A device manager configuration (as the build writes it for a PC) whose communication group
	 * serves only channel 2 is refused for channel 1, not written without the group's slot.
	 */
	@Test
	public void aDeviceManagerConfigurationWithoutACommunicationGroupOfTheChannelIsRejected() throws IOException {
		File doc = new File(dir, "dmconfig.xml");
		Files.writeString(doc.toPath(), Files.readString(new File(getClass().getResource("dmconfig.xml").getFile()).toPath(),
				StandardCharsets.UTF_8).replace("<tCommunicationEntityGroupId chid=\"1\"", "<tCommunicationEntityGroupId chid=\"2\""),
				StandardCharsets.UTF_8);
		try {
			new renretra.xml2bin_lit4AST.XML2BIN_DM_CONFIG().convertFile(doc.getPath());
			fail("converted without a communication group for channel 1");
		} catch (XML2BIN_execption e) {
			assertTrue(e.getMessage(), e.getMessage().contains("No comm group found"));
		}
	}

	/**
	 * The event broker converters as the fail-safe channel A builds them (1, 4, 1, "fs"; they read
	 * the document's text) write a routing row of their channel and fsst: the receiver system
	 * entity, network manager and event broker ids, for document version 0.1 and, with the v1
	 * converter, 1.0.
	 */
	@Test
	public void theFailSafeEventBrokerConvertersWriteTheRoutingRowsOfTheirFsst() throws IOException {
		byte[] ids = { (byte) 0xA1, (byte) 0xA2, (byte) 0xA3, (byte) 0xA4, (byte) 0xA5, (byte) 0xA6, (byte) 0xA7, (byte) 0xA8,
				(byte) 0xB1, (byte) 0xB2, (byte) 0xB3, (byte) 0xB4, (byte) 0xB5, (byte) 0xB6, (byte) 0xB7, (byte) 0xB8,
				(byte) 0xC1, (byte) 0xC2, (byte) 0xC3, (byte) 0xC4, (byte) 0xC5, (byte) 0xC6, (byte) 0xC7, (byte) 0xC8 };
		String ebText = Files.readString(new File(getClass().getResource("eb.xml").getFile()).toPath(), StandardCharsets.UTF_8);
		String ebV1Text = Files.readString(new File(getClass().getResource("eb_v1.xml").getFile()).toPath(), StandardCharsets.UTF_8);
		String row = new String(ids, StandardCharsets.ISO_8859_1);
		byte[] bin = new renretra.xml2bin_generic.XML2BIN_EB_CONFIG(1, 4, 1, "fs").convertFile(ebText);
		assertTrue(new String(bin, StandardCharsets.ISO_8859_1).contains(row));
		bin = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(1, 4, 1, "fs").convertFile(ebV1Text);
		assertTrue(new String(bin, StandardCharsets.ISO_8859_1).contains(row));
	}

	interface Body {
		void run() throws Exception;
	}

	static String capture(Body body) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			body.run();
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8").replace("\r\n", "\n");
	}
}
