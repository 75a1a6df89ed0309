/*
 * Tests that write synthetic build documents into temporary folders, run the main methods of
 * MD5Cleaner and XmlFileNameRenamer on them, and then inspect the files left behind. The document
 * helper builds each file with the same two checksums, so the tests can check that both are gone
 * afterwards.
 */
package com.dravera.pas.platform.headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

/**
 * MD5Cleaner and XmlFileNameRenamer run on a folder of build documents (the surefire run sets
 * COMPUTERNAME, the local device name they read off the platform, to TESTPC).
 */
public class HeadlessToolsTest {

	/**
	 * docType goes into DocumentType/SSPID and docName into DocumentName; content is inserted
	 * unescaped, so it may carry markup.
	 */
	static String document(String docType, String docName, String content) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Document xsi:noNamespaceSchemaLocation=\"../schema/doc.xsd\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n"
				+ "<DocumentBlockInfo><SSPIDMD5>0123456789abcdef</SSPIDMD5></DocumentBlockInfo>\n"
				+ "<DocumentHeader><DocumentHeaderBlockInfo><SSPIDMD5>fedcba9876543210</SSPIDMD5></DocumentHeaderBlockInfo>\n"
				+ "<DocumentType><SSPID>" + docType + "</SSPID></DocumentType>\n"
				+ "<DocumentName>" + docName + "</DocumentName><DocumentVersion>1</DocumentVersion></DocumentHeader>\n"
				+ "<DocumentContent>" + content + "</DocumentContent>\n</Document>\n";
	}

	/**
	 * The root document holds the volatile values; the dsv.text document checks deletion.
	 */
	@Test
	public void md5CleanerZeroesChecksumsAndVolatileValues() throws Exception {
		Path dir = Files.createTempDirectory("md5clean");
		Path root = dir.resolve("a1b2.xml");
		Files.write(root, document("ssp.platform.sw_domain::sfw.dm.root.v1", "PRJ1:TESTPC::DM.Root",
				"<ProjectBuildTime fsst=\"fs\">20261214</ProjectBuildTime><Address>192.168.0.10</Address>")
				.getBytes(StandardCharsets.UTF_8));
		Path diag = dir.resolve("c3d4.xml");
		Files.write(diag, document("ssp.platform.sw_domain::dsv.text.v1", "PRJ1:Texts", "").getBytes(StandardCharsets.UTF_8));

		MD5Cleaner.main(new String[] { dir.toString() });

		String cleaned = new String(Files.readAllBytes(root), StandardCharsets.UTF_8);
		assertFalse(cleaned, cleaned.contains("0123456789abcdef") || cleaned.contains("fedcba9876543210"));
		// Each 16-character checksum becomes 16 zeros, so its length is kept.
		assertTrue(cleaned, cleaned.contains("<SSPIDMD5>0000000000000000</SSPIDMD5>"));
		// The value becomes 0 while the fsst attribute is kept.
		assertTrue(cleaned, cleaned.contains("<ProjectBuildTime fsst=\"fs\">0</ProjectBuildTime>"));
		assertTrue(cleaned, cleaned.contains("<Address>0.0.0.0</Address>"));
		// TESTPC in the name matches COMPUTERNAME, so it is replaced by the generic device name.
		assertTrue(cleaned, cleaned.contains("PRJ1:" + MD5Cleaner.LOCAL_DEVICE_NAME_GENERIC + "::DM.Root"));
		assertFalse(cleaned, cleaned.contains("noNamespaceSchemaLocation"));
		assertFalse("diagnostics documents are deleted", Files.exists(diag));
	}

	/**
	 * The xml folder sits inside a project folder whose pasproject.properties names the build
	 * device BuildPC.
	 */
	@Test
	public void renamerNamesEachFileAfterItsDocumentName() throws Exception {
		Path project = Files.createTempDirectory("rename");
		Files.write(project.resolve("pasproject.properties"), "BUILD_DEVICE_NAME=BuildPC\n".getBytes(StandardCharsets.ISO_8859_1));
		Path xml = Files.createDirectory(project.resolve("xml"));
		Files.write(xml.resolve("5f3a9c.xml"), document("ssp.platform.sw_domain::sfw.dm.root.v1", "PRJ1:BuildPC::DM.Root", "")
				.getBytes(StandardCharsets.UTF_8));
		Files.write(xml.resolve("notes.txt"), new byte[] { 1 });

		// Traced through the expected result, "PRJ1:BuildPC::DM.Root" yields
		// LOCAL_DEVICE_NAME_GENERIC + "$dm.root.xml": the device is replaced, the project prefix
		// dropped and DM.Root lower-cased. notes.txt must not remain either.
		XmlFileNameRenamer.main(new String[] { xml.toString() });

		// Sorted so the comparison does not depend on the order in which the file system lists the
		// names.
		String[] names = xml.toFile().list();
		Arrays.sort(names);
		assertEquals(Arrays.asList(MD5Cleaner.LOCAL_DEVICE_NAME_GENERIC + "$dm.root.xml"), Arrays.asList(names));
	}
}
