/*
 * Builds a small fixed dataflow model through ModelFactory, converts it to the JAXB
 * SSPDataflowBlockDC type and marshals it with XmlMarshaller. buildSample is the shared source of
 * that model. main writes the result formatted to a file and then prints it unformatted, while
 * createSampleElement wraps the same result in a JAXBElement from the generated ObjectFactory.
 */
package renretra.jaxb;

import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

import java.io.IOException;
import java.io.PrintStream;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.api.DataBlock;
import renretra.api.DataflowBlock;
import renretra.api.ConsumptionElement;
import renretra.api.ElementList;
import renretra.api.ProductionElement;
import renretra.api.IdType;

/**
 * Test class to build a dataflow and save it in an out stream
 */
public class DataflowSample {

    /**
     * XmlMarshaller.write closes the PrintStream after marshalling, so the file is released before
     * the second, string-based marshal runs.
     */
    public static void main(String[] args) throws JAXBException, IOException {
        SSPDataflowBlockDC dataflow = buildSample();
        PrintStream out = new PrintStream("testDATAFLOWBLOCK.xml");
        XmlMarshaller.write(dataflow, out);

        String xml = XmlMarshaller.marshalToString(dataflow);
        System.out.println(xml);

        System.out.println("ready");
    }

    public static JAXBElement createSampleElement() {
        SSPDataflowBlockDC dataflow = buildSample();
        ObjectFactory objectFactory = new ObjectFactory();

        // The factory wraps the block under its generated element name, giving a value that the
        // JAXBElement overloads of XmlMarshaller.write and marshal accept.
        JAXBElement jaxbDataflow = objectFactory.createDATAFLOWBLOCK(dataflow);

        return jaxbDataflow;
    }

    public static SSPDataflowBlockDC buildSample() {
        // The first argument reaches DataFlow's start field and the second its end field, so this
        // dataflow reports endianness 1 and alignment 4.
        DataflowBlock dataflow = ModelFactory.createDataflow(1, 4);

        // Each id passes createIdType's checks: the tag argument is one of the accepted values,
        // the array is exactly 8 bytes and the name is non-empty.
        IdType id1 = ModelFactory.createIdType("", new byte[8], "prj.statict.id.cons1");
        IdType id2 = ModelFactory.createIdType("", new byte[8], "prj.statict.id.prod1");
        IdType id3 = ModelFactory.createIdType("", new byte[8], "prj.statict.id.prod2");
        IdType id4 = ModelFactory.createIdType("", new byte[8], "prj.statict.id.prod3");

        // For consumption blocks the second argument is the grace time and the third is stored as
        // the block length, here 1000 and 2.
        DataBlock consumptionBlock1 = ModelFactory.createConsumptionBlock(id1, 1000, 2);
        DataBlock productionBlock1 = ModelFactory.createProductionBlock(id2, 2000, 4);
        DataBlock productionBlock2 = ModelFactory.createProductionBlock(id3, 3000, 7);
        DataBlock productionBlock3 = ModelFactory.createProductionBlock(id4, 4000, 1);

        ElementList list1 = ModelFactory.createConsumptionList("list1");

        ElementList list2 = ModelFactory.createProductionList("list2");

        ElementList list3 = ModelFactory.createProductionList("list3");

        ElementList list4 = ModelFactory.createProductionList("list4");

        // Arguments map to position 0, fsst, index 0, name, offset 0, type BYTE, valid bit 0 and
        // order 0, and the type string is resolved through DataType.valueOf.
        ProductionElement productionElement1 = ModelFactory.createProductionElement(0, "", 0,
                "prod1", 0, "BYTE", 0, 0);
        ProductionElement productionElement2 = ModelFactory.createProductionElement(0, "", 1,
                "prod2", 0, "BOOL", 0, 0);

        ConsumptionElement consumptionElement1 = ModelFactory.createConsumptionElement(0, "", 1,
                "cons1", 0, "BOOL", 0, "0", 0);

        ConsumptionElement consumptionElement2 = ModelFactory.createConsumptionElement(0, "", 0,
                "cons2", 0, "BYTE", 0, "0", 0);

        // Element lists must be attached before the blocks are added, because BlockList.addBlock
        // reads each block's list direction and BaseBlock.getFsst throws while no list is set.
        consumptionBlock1.setElementList(list1);
        productionBlock1.setElementList(list2);
        productionBlock2.setElementList(list3);
        productionBlock3.setElementList(list4);

        dataflow.getProductionList().add(productionBlock1);
        dataflow.getConsumptionList().add(consumptionBlock1);
        dataflow.getProductionList().add(productionBlock2);
        dataflow.getProductionList().add(productionBlock3);

        // Elements can still be added after the blocks are in the dataflow, since each block holds
        // a reference to the same list object.
        list1.add(consumptionElement1);
        // productionElement1 and productionElement2 are single instances placed in several lists,
        // so an offset or position set on one of them is seen through every list that holds it.
        list2.add(productionElement1);
        list1.add(consumptionElement2);
        list3.add(productionElement1);
        list3.add(productionElement2);

        list4.add(productionElement2);
        list4.add(productionElement1);

        // The model is first validated and then converted into the JAXB type.
        SSPDataflowBlockDC sspDataflow = ModelFactory.buildSspDataflowBlock(dataflow);

        return sspDataflow;

    }
}
