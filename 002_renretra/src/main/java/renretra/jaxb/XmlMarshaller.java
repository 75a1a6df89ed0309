package renretra.jaxb;

import com.dravera.ssp.xmlmodel.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

/**
 * Define a static utilities for the JAXB Marshalling.
 */
public class XmlMarshaller {

    /* JaxContext context path: it should be the same of the jaxB modules */
    private static final String CONTEXT_PATH = SSPCMDBCONFIG.class.getPackage().getName();

    private static final String DATAFLOW_BLOCK_TAG = "DATAFLOWBLOCK";
    private static Marshaller marshaller;

    // Static initialization of the Marshaller
    static {
        try {
            marshaller = JAXBContext.newInstance(CONTEXT_PATH).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, false);
        } catch (JAXBException ex) {
            ex.printStackTrace();
        }
    }

    /** Allow to marshal a DataflowBlock in a output stream */
    public static synchronized void write(SSPDataflowBlockDC dataflow, OutputStream out)
            throws JAXBException, IOException {
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        JAXBElement marshallableElement = new JAXBElement(new QName("", DATAFLOW_BLOCK_TAG),
                SSPDataflowBlockDC.class, dataflow);
        marshaller.marshal(marshallableElement, out);
        out.flush();
        out.close();
    }

    /** Allow to marshal a JAXBElement corresponding to a DataflowBlock */
    public static synchronized void write(JAXBElement dataflow, OutputStream out)
            throws JAXBException, IOException {
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(dataflow, out);
        out.flush();
        out.close();
    }

    /** Allow to create the xml corresponding to a DataflowBlock */
    public static synchronized String marshalToString(SSPDataflowBlockDC dataflow)
            throws JAXBException {
        StringWriter writer;
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
        writer = new StringWriter();
        JAXBElement marshallableElement = new JAXBElement(new QName("", DATAFLOW_BLOCK_TAG),
                SSPDataflowBlockDC.class, dataflow);
        marshaller.marshal(marshallableElement, writer);
        return writer.getBuffer().toString();
    }

    /** Allow to create the xml corresponding to a JAXBElement of a DataflowBlock */
    public static synchronized String marshal(JAXBElement sspDataflowBlock)
            throws JAXBException {
        StringWriter writer;
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
        writer = new StringWriter();
        marshaller.marshal(sspDataflowBlock, writer);
        return writer.getBuffer().toString();
    }
}
