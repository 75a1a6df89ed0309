/*
 * Checks how DDF files are read and queried. writeDDF copies the test DDF into a temporary folder
 * and fills in its checksum, and can also change a value after the checksum is set. The tests
 * parse these copies with DDFProcessor and then query system entities, boot and com groups,
 * document converters and online commands through SystemEntityUtils. A file whose content no
 * longer matches its checksum must throw PASCRCException, and so must a file whose CheckSum
 * element is empty. The last test reads the per-device online capability map directly.
 */
package com.dravera.pas.services.core.ddfservice.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.services.core.ddfservice.logic.parser.DDFProcessor;
import com.dravera.pas.services.core.ddfservice.logic.utils.SystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_nws;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NetworkManagerFSSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.PSS4000Product;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.OnlineAction;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DDFServiceTest {

	/**
	 * JUnit gives each test a new empty folder and deletes it afterwards, so the files written by
	 * one test never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Writes the test DDF into a folder, its checksum filled in the way the DDF files are made. */
	private File writeDDF(String name, boolean tamper) throws Exception {
		// The path is relative to the working directory, so the tests must run from the module
		// root.
		String text = new String(Files.readAllBytes(new File("src/test/resources/device.ddf.xml").toPath()));
		// The hash covers the text while its CheckSum element is still empty. BigInteger with
		// signum 1 reads the digest as a positive number, so the hex string has no sign, and any
		// leading zero digits are dropped.
		String sha = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes())).toString(16);
		text = text.replace("<CheckSum></CheckSum>", "<CheckSum>" + sha + "</CheckSum>");
		if (tamper) {
			// This change comes after the checksum is computed, so the checksum in the file no
			// longer matches its content.
			text = text.replace("<Value>64</Value>", "<Value>65</Value>");
		}
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	@Test
	public void parsesCheckedDirectoryAndAnswersEntityQueries() throws Exception {
		writeDDF("device.ddf.xml", false);
		// The second copy has the same content under another name, and the test expects parseFiles
		// to return only one DDF for the folder.
		writeDDF("notes.txt", false);
		List<DDFType> ddfs = DDFProcessor.parseFiles(folder.getRoot());
		assertEquals(1, ddfs.size());
		DDFType ddf = ddfs.get(0);
		assertEquals(312070, ((PSS4000Product) ddf.getPlatformSpecificPart()).getGeneralProductInfo().getProductNumber());

		SystemEntityUtils utils = SystemEntityUtils.getInstance();
		List<IDDFSystemEntity> entities = utils.getSystemEntities(ddf);
		assertEquals(1, entities.size());
		assertEquals("NetworkManagerSnetFS", entities.get(0).getSystemEntityName());
		// The entity is in the boot-up group at position 3 and is not in the com group.
		assertEquals(3, utils.getBootUpOrderNumber(ddf, "NetworkManagerSnetFS"));
		assertTrue(utils.isInBootUpGroup(ddf, "NetworkManagerSnetFS"));
		assertFalse(utils.isInComGroup(ddf, "NetworkManagerSnetFS"));
		// not a system entity: the SFW component answers, matched ignoring case
		assertEquals(2, utils.getComGroupOrder(ddf, "databroker"));
		// A name with no match gives 0, not an exception.
		assertEquals(0, utils.getComGroupOrder(ddf, "Visu"));
		// the channel-specific converter wins only on its channel
		assertEquals("SnetConverterB", utils.getDocumentConverter(ddf, "NetworkManagerSnetFS", "snet", "B"));
		assertEquals("SnetConverter", utils.getDocumentConverter(ddf, "NetworkManagerSnetFS", "snet", "A"));
		// Asking for the converter version with only the entity and document type gives the
		// version for that document type.
		assertEquals("2.1", utils.getDocumentConverterVersion(ddf, "NetworkManagerSnetFS", "snet"));

		IDDFSystemEntity nwm = utils.getSystemEntity(ddf, "NetworkManagerSnetFS");
		assertArrayEquals(new String[] { "NwmA", "NwmB" }, nwm.getNameOfChannelsOnEntity(ddf));
		assertEquals(64, NetworkManagerFSSystemEntityUtils.getInstance().getSnetMaxNoOfTxPdos(ddf));
		// only commands whose variation point is not 0 are offered
		assertArrayEquals(new Enum<?>[] { DDFPas_services_nws.Commands.SNET_NW_SCAN }, nwm.getAllOnlineCommands(ddf));
		assertEquals(DDFPas_services_nws.SERVICE_NAME, nwm.getOnlineService(ddf, "pas_services_nws").getServiceName());
		// A service name the DDF does not list gives null.
		assertNull(nwm.getOnlineService(ddf, "Pas_service_dwnld"));
	}

	@Test(expected = PASCRCException.class)
	public void modifiedFileFailsTheChecksum() throws Exception {
		// parseFiles also accepts a single file as well as a folder.
		DDFProcessor.parseFiles(writeDDF("device.ddf.xml", true));
	}

	@Test(expected = PASCRCException.class)
	public void fileWithoutChecksumIsRejected() throws Exception {
		// The resource itself still has an empty CheckSum element, which counts as a checksum
		// failure.
		DDFProcessor.parseFiles(new File("src/test/resources/device.ddf.xml"));
	}

	@Test
	public void onlineCapabilitiesDependOnTheDevice() {
		assertTrue(DDFOnlineCapabilitiesMap.DEVICE_ONLINE_CAPABILITIES.get(0x0004C307).get(OnlineAction.DEVICE_COLD_RESET));
		assertFalse(DDFOnlineCapabilitiesMap.DEVICE_ONLINE_CAPABILITIES.get(0x0004D26A).get(OnlineAction.RESOURCE_STOP_FS));
		// A device number that is not in the map gives null, not a default capability set.
		assertNull(DDFOnlineCapabilitiesMap.DEVICE_ONLINE_CAPABILITIES.get(0x12345678));
	}
}
