/*
 * Runs the two dataflow sample programs with System.out captured through
 * ConverterJobsTest.capture. It checks the block they print and the file they leave in the working
 * directory, which the After method deletes so that the next test starts without it. A third test
 * unmarshals a generic Modbus document with JAXB and asks the RIO_GENERIC converter for its
 * "DBConfig" data content.
 */
package renretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;

import org.junit.After;
import org.junit.Test;

import renretra.dataflow.DataflowDemo;
import renretra.jaxb.DataflowSample;

/**
 * The two dataflow samples build, validate and print their DATAFLOWBLOCK.
 */
public class DataflowJobsTest {

	/** Both samples write this file into the working directory. */
	private final File written = new File("testDATAFLOWBLOCK.xml");

	@After
	public void removeWrittenFile() {
		// This runs even after a failed assertion. File.delete returns false, without throwing,
		// when the file was never written.
		written.delete();
	}

	@Test
	public void dataflowDemoPrintsTheBlock() throws Exception {
		String out = ConverterJobsTest.capture(() -> DataflowDemo.main(new String[0]));
		// The root element must carry fsst "st", alignment 4 and endianes 1.
		assertTrue(out, out.contains("<DATAFLOWBLOCK fsst=\"st\" alignment=\"4\" endianes=\"1\">"));
		// Name carries an empty fsst.
		assertTrue(out, out.contains("<Name fsst=\"\">prod2</Name>"));
		// capture turns CRLF into LF, so this ending check holds on any platform.
		assertTrue(out.endsWith("ready\n"));
		assertTrue(written.isFile());
	}

	@Test
	public void dataflowSamplePrintsTheBlock() throws Exception {
		String out = ConverterJobsTest.capture(() -> DataflowSample.main(new String[0]));
		assertTrue(out, out.contains("<SSPIDName fsst=\"\">prj.statict.id.prod3</SSPIDName>"));
		assertTrue(out.endsWith("ready\n"));
		assertTrue(written.isFile());
	}

	/** A Modbus client connection's generic document: its standard production is laid out in the data flow block. */
	@Test
	public void aGenericDocumentsStandardProductionIsLaidOut() throws Exception {
		// unmarshal with the declared type SSPDocumentType returns a JAXBElement, and getValue
		// unwraps the document.
		SSPDocumentType doc = JAXBContext.newInstance("com.dravera.ssp.xmlmodel.rio.generic").createUnmarshaller() //$NON-NLS-1$
				.unmarshal(new StreamSource(getClass().getResource("modbus_generic.xml").toString()), SSPDocumentType.class).getValue(); //$NON-NLS-1$
		// getDataContent returns an Object, here a JAXBElement that wraps the block; the second
		// argument is passed as null.
		SSPDataflowBlockDC block = (SSPDataflowBlockDC) ((JAXBElement<?>) new renretra.xml2bin_lit4AST.XML2BIN_RIO_GENERIC().getDataContent(doc,
				null, "DBConfig")).getValue(); //$NON-NLS-1$
		assertEquals("prj::fb.entity:plc1.rio.production:prod_con1", //$NON-NLS-1$
				block.getProductionList().getProduction().get(0).getTProductionID().getSSPIDName().getValue());
	}
}
