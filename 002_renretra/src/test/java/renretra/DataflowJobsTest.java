package renretra;

import static org.junit.Assert.assertTrue;

import java.io.File;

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
		written.delete();
	}

	@Test
	public void dataflowDemoPrintsTheBlock() throws Exception {
		String out = ConverterJobsTest.capture(() -> DataflowDemo.main(new String[0]));
		assertTrue(out, out.contains("<DATAFLOWBLOCK fsst=\"st\" alignment=\"4\" endianes=\"1\">"));
		assertTrue(out, out.contains("<Name fsst=\"\">prod2</Name>"));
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
}
