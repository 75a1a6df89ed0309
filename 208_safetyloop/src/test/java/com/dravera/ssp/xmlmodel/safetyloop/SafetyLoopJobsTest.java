/*
 * Runs three command-line jobs end to end on generated samples. SafetyLoop compares a
 * configuration XML with its binary, BinDumper and SafetyloopConfigReader2 read a binary into
 * header info and entries, and XMLTransformer applies an XSL to the XML. Each test writes its
 * inputs into a JUnit temporary folder. The failure tests expect SafetyloopException and check its
 * message where the test names a cause.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.ssp.xmlmodel.safetyloop.bin.BinDumper;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.SafetyloopConfigReader2;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ListOutPutter;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.XMLTransformer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SafetyLoopJobsTest {

	/**
	 * Header key-value list for the sample binaries; channel=1 is what the SafetyLoop comparisons
	 * with channel 1 rely on, and ConvVersion 0.2 comes back as the product version.
	 */
	private static final String KEYS = "alignment=4;endianes=0;channel=1;fsst=fs;ConvVersion=0.2";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Files go into the rule's folder, which JUnit deletes after each test, so names may repeat
	 * across tests.
	 */
	private File write(String name, byte[] content) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), content);
		return f;
	}

	/** Job SafetyLoopCli: the configuration XML and its binary image agree. */
	@Test
	public void xmlMatchesItsBinary() throws Exception {
		File xml = write("it.xml", SampleFiles.xml(SampleFiles.ACCESS_ID).getBytes(StandardCharsets.UTF_8));
		assertTrue(new SafetyLoop(0, 4, 1, "fs").compare(xml.getPath(), SampleFiles.bin(KEYS)));
	}

	@Test
	public void differingValueIsReported() throws Exception {
		// Same XML with a different access ID; the failure message is expected to contain this
		// value.
		File xml = write("it.xml", SampleFiles.xml("41424344454647ab").getBytes(StandardCharsets.UTF_8));
		try {
			new SafetyLoop(0, 4, 1, "fs").compare(xml.getPath(), SampleFiles.bin(KEYS));
			fail("a different access ID must not pass");
		} catch (SafetyloopException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("41424344454647ab"));
		}
	}

	@Test
	public void channelOfBinaryMustMatchTheSetting() throws Exception {
		File xml = write("it.xml", SampleFiles.xml(SampleFiles.ACCESS_ID).getBytes(StandardCharsets.UTF_8));
		try {
			// The third constructor argument, 2, disagrees with channel=1 in the binary's header.
			new SafetyLoop(0, 4, 2, "fs").compare(xml.getPath(), SampleFiles.bin(KEYS));
			fail("channel B setting against a channel A binary");
		} catch (SafetyloopException e) {
			assertTrue(e.getMessage().contains("Channel"));
		}
	}

	@Test
	public void corruptedBinaryFailsItsChecksum() throws Exception {
		File xml = write("it.xml", SampleFiles.xml(SampleFiles.ACCESS_ID).getBytes(StandardCharsets.UTF_8));
		byte[] bin = SampleFiles.bin(KEYS);
		bin[bin.length - 1] ^= 1; // last byte: the row count, covered by the CRC
		try {
			new SafetyLoop(0, 4, 1, "fs").compare(xml.getPath(), bin);
			fail("a changed byte must be noticed");
		} catch (SafetyloopException e) {
			// the changed row count is read first or the CRC check fails; either way it is refused
		}
	}

	/** Job BinDumper: header and content of a binary are read into entries. */
	@Test
	public void binaryIsDumped() throws Exception {
		// The header read back from this image names the safetynet package as its fsst, even
		// though KEYS says fs.
		byte[] bin = SampleFiles.image(KEYS, "com.dravera.ssp.xmlmodel.nm.safetynet", true);
		IHeaderInfo header = new BinDumper().parse(bin);
		assertEquals(1, header.getChannel());
		assertEquals("com.dravera.ssp.xmlmodel.nm.safetynet", header.getFsst());
		assertEquals("0.2", header.getProductVersion());
		List entries = new SafetyloopConfigReader2(new BinValueReader(new EntryBuffer())).parseBytes(bin);
		String text = new ListOutPutter(entries).toString();
		// ListOutPutter writes each entry as type, value, "; //" and info, followed by a newline,
		// so the first entry is the document's root ID and the last is the base cycle time.
		assertTrue(text, text.startsWith("SSP_ID,0102030405060708; //DocumentRootInfo\n"));
		assertTrue(text, text.endsWith("INT32U,10000; //base cycle time\n"));
	}

	/** Job BinDumper: the dumped list text reads back into the same entries. */
	@Test
	public void dumpedListIsReadBack() throws Exception {
		byte[] bin = SampleFiles.image(KEYS, "com.dravera.ssp.xmlmodel.nm.safetynet", true);
		List entries = new SafetyloopConfigReader2(new BinValueReader(new EntryBuffer())).parseBytes(bin);
		String text = new ListOutPutter(entries).toString();
		// Parsing the printed text and printing it again must give the same text; empty text gives
		// empty output.
		assertEquals(text, new ListOutPutter(text).toString());
		assertEquals("", new ListOutPutter("").toString());
	}

	@Test
	public void headerWithoutChannelIsRefused() throws Exception {
		try {
			// The same header as KEYS but without channel=1.
			new BinDumper().parse(SampleFiles.bin("alignment=4;endianes=0;fsst=fs;ConvVersion=0.2"));
			fail();
		} catch (SafetyloopException e) {
			// BinDumper wraps the failure, so the message checked is that of the cause.
			assertEquals("No channel information found in binary!", e.getCause().getMessage());
		}
	}

	/** Job XmlTransformCli: the XSL output is parsed into numbered entries and written out. */
	@Test
	public void xmlIsTransformed() throws Exception {
		File xml = write("it.xml", SampleFiles.xml(SampleFiles.ACCESS_ID).getBytes(StandardCharsets.UTF_8));
		String xsl = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:output method='text'/><xsl:template match='/Document'>"
				+ "<xsl:text>STRING,</xsl:text><xsl:value-of select='DocumentHeader/DocumentName'/>"
				+ "<xsl:text>; //DocumentName</xsl:text></xsl:template></xsl:stylesheet>";
		File xslFile = write("list.xsl", xsl.getBytes(StandardCharsets.UTF_8));
		File out = new File(tmp.getRoot(), "out.txt");
		XMLTransformer.processXSL(xml.getPath(), xslFile.getPath(), out.getPath());
		// The output line gets a leading 0, the number of the first entry, before the stylesheet's
		// text.
		assertEquals("0,STRING,IT; //DocumentName", Files.readAllLines(out.toPath()).get(0));
	}
}
