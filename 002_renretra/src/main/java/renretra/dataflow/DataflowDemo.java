/*
 * Builds one sample dataflow block through the factory, then marshals it twice: formatted into a
 * file, then unformatted to standard output. buildSampleBlock assembles the tree in a fixed order:
 * ids first, then consumption and production blocks, then element lists, then elements. Last, it
 * hands the whole tree to DataflowFactory.toDataflowBlock, which validates it and builds the
 * model. createJaxbElement reuses the same sample for callers that need a wrapped root element
 * instead of the bare block.
 */
package renretra.dataflow;

import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

import java.io.IOException;
import java.io.PrintStream;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.dataflow.api.Block;
import renretra.dataflow.api.BlockId;
import renretra.dataflow.api.ConsumptionElement;
import renretra.dataflow.api.DataBlock;
import renretra.dataflow.api.ElementList;
import renretra.dataflow.api.ProductionElement;

public class DataflowDemo {

	public static void main(String[]args) throws JAXBException, IOException{
		final SSPDataflowBlockDC dataflowBlock = buildSampleBlock();

		// DataflowMarshaller.write closes the PrintStream after marshaling, so the file is
		// complete before the string form is produced.
		DataflowMarshaller.write(dataflowBlock, new PrintStream("testDATAFLOWBLOCK.xml"));
		final String asString = DataflowMarshaller.toXml(dataflowBlock);
		System.out.println(asString);
		System.out.println("ready");
	}

	/**
	 * Local testing method to create an data block element.
	 * @return
	 */
	public static JAXBElement createJaxbElement() {

		final SSPDataflowBlockDC blockDC = buildSampleBlock();
		final ObjectFactory f = new ObjectFactory();

		// The raw JAXBElement comes from the configuration ObjectFactory, which supplies the
		// DATAFLOWBLOCK root element around the sample block.
		return  f.createDATAFLOWBLOCK(blockDC);
	}

	/**
	 * Sample building code.
	 * @return
	 */
	public static SSPDataflowBlockDC buildSampleBlock() {
		final DataBlock block = DataflowFactory.newBlock(1, 4);
		// newBlockId rejects any id array whose length is not exactly eight, so each sample id
		// uses an eight-byte array and a non-empty name.
		final BlockId consId = DataflowFactory.newBlockId("", new byte[8], "prj.statict.id.cons1");
		final BlockId prodId1 = DataflowFactory.newBlockId("", new byte[8], "prj.statict.id.prod1");
		final BlockId prodId2 = DataflowFactory.newBlockId("", new byte[8], "prj.statict.id.prod2");
		final BlockId prodId3 = DataflowFactory.newBlockId("", new byte[8], "prj.statict.id.prod3");
		// The two numbers are passed through as the transmitter and the connection or link number,
		// in that order.
		final Block cons = DataflowFactory.newConnection(consId, 1000, 2);
		final Block prod1 = DataflowFactory.newProductionLink(prodId1, 2000, 4);
		final Block prod2 = DataflowFactory.newProductionLink(prodId2, 3000, 7);
		final Block prod3 = DataflowFactory.newProductionLink(prodId3, 4000, 1);

		final ElementList consE = DataflowFactory.newConsumptionList("cons1.list");
		final ElementList prodE1 = DataflowFactory.newProductionList("prod1.list");
		final ElementList prodE2= DataflowFactory.newProductionList("prod2.list");
		final ElementList prodE3 = DataflowFactory.newProductionList("prod3.list");

		final ProductionElement pe1 = DataflowFactory.newProductionElement(0, "", 0, "prod1", 0, "BYTE", 0);
		final ProductionElement pe2 = DataflowFactory.newProductionElement(0, "", 1, "prod2", 0, "BOOL", 0);
		final ConsumptionElement ce1 = DataflowFactory.newConsumptionElement(0, "", 1, "cons1", 0, "BOOL", 0, "0");
		final ConsumptionElement ce2 = DataflowFactory.newConsumptionElement(0, "", 0, "cons2", 0, "BYTE", 0, "0");

		cons.setElementList(consE);
		prod1.setElementList(prodE1);
		prod2.setElementList(prodE2);
		prod3.setElementList(prodE3);
		// The data block ends up with one consumption block and three production blocks, added in
		// the order prod1, prod2, prod3.
		block.getProductionList().add(prod1);
		block.getConsumptionList().add(cons);
		block.getProductionList().add(prod2);
		block.getProductionList().add(prod3);
		// Elements are added after their lists were attached to the blocks. pe1 and pe2 are
		// reused, so the same element objects appear in several production lists; for example,
		// prodE3 holds pe2 and then pe1.
		consE.add(ce1);
		prodE1.add(pe1);
		consE.add(ce2);
		prodE2.add(pe1);
		prodE2.add(pe2);
		prodE3.add(pe2);
		prodE3.add(pe1);

		// Conversion runs the validating pass first, so a bad sample fails here rather than later
		// in the marshaller.
		return DataflowFactory.toDataflowBlock(block);
	}
}
