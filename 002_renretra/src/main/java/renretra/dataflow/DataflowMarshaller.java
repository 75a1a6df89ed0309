/*
 * Serialises dataflow blocks, or any prepared JAXB element, to XML through one marshaller created
 * once from the configuration model's package. Every public method is synchronized because each
 * one first sets the formatted-output property on that shared marshaller and then marshals.
 * Without the lock, a concurrent call could switch formatting in the middle of another call's
 * output. The write overloads produce indented output and close the given stream, while toXml
 * returns compact output as a String.
 */
package renretra.dataflow;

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
 * Utility class for marshaling dataflow models.
 *
 */
public class DataflowMarshaller {

	private static final String packageName = SSPCMDBCONFIG.class.getPackage().getName();
	private static final String rootElementName = "DATAFLOWBLOCK";

	/**
	 * This stays null if creating the context fails in the static block, because the exception is
	 * only printed; every later call then fails with a NullPointerException.
	 */
	private static Marshaller marshaller;

	static {
		try {
			final JAXBContext context = JAXBContext.newInstance(packageName);
			marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			// With fragment mode off, the marshaller writes an XML declaration before the root
			// element.
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, false);
		} catch (final JAXBException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Write the created XML data to the provided stream.
	 *
	 * @throws JAXBException
	 * @throws IOException
	 */
	public synchronized static void write(final SSPDataflowBlockDC dataflowBlock, final OutputStream out)
			throws JAXBException, IOException {

		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		// The block is wrapped under a root named DATAFLOWBLOCK with an empty namespace URI, the
		// same root that toXml uses.
		final JAXBElement<?> element = new JAXBElement<SSPDataflowBlockDC>(new QName("", rootElementName),
				SSPDataflowBlockDC.class, dataflowBlock);

		marshaller.marshal(element, out);
		out.flush();
		// The stream is closed here, so callers cannot write more to it after this method returns.
		out.close();
	}

	/**
	 * Write the provided element to the provided stream.
	 *
	 * @throws JAXBException
	 * @throws IOException
	 */
	public synchronized static void write(final JAXBElement<?> element, final OutputStream out)
			throws JAXBException, IOException {

		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		marshaller.marshal(element, out);
		out.flush();
		out.close();
	}

	/**
	 * Returns the string representation of the provided block.
	 *
	 * @throws JAXBException
	 */
	public synchronized static String toXml(final SSPDataflowBlockDC dataflowBlock) throws JAXBException {
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);

		final StringWriter writer = new StringWriter();
		// The StringWriter is local to the call, so each call returns only the XML of its own
		// block.
		final JAXBElement<SSPDataflowBlockDC> element = new JAXBElement<SSPDataflowBlockDC>(new QName("",
				rootElementName), SSPDataflowBlockDC.class, dataflowBlock);

		marshaller.marshal(element, writer);
		return writer.getBuffer().toString();
	}

	/**
	 * Returns the string representation of the provided element.
	 *
	 * @throws JAXBException
	 */
	public static synchronized String toXml(final JAXBElement<?> element) throws JAXBException {
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
		final StringWriter writer = new StringWriter();

		marshaller.marshal(element, writer);
		return writer.getBuffer().toString();
	}
}
