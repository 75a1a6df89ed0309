/*
 * Loads the RIO generic data flow from an XML file or buffer into a DataInterface for
 * AbstractDataFlowComparer. Both paths parse with a builder that does not resolve external
 * entities or DTDs. They then follow DocumentContent, DocumentContentAny and
 * RioGenericConfiguration to its DataFlow child. DataFlowParser reads that child with the
 * endianness and alignment from configure.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.AbstractDataFlowComparer;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.DataFlowParser;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

@ConverterInfo(
		configName = "ssp.platform.sw_domain::rio.generic.config.v1",
		variant = "0",

		loopType = "4",

		loopSubtype = "4",
		svnRevision = "$Revision: 71599 $",
		svnHeadUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
		svnAuthor = "$Author: bjones $",
		svnDate = "$Date: 2011-02-22 22:35:27 +0100 (Di, 22 Feb 2011) $")
public class DF_RIO_GENERIC_LOOP extends AbstractDataFlowComparer {
	/**
	 * These stay zero until configure runs and are used only when extractDataFlow builds the
	 * parser.
	 */
	private int endianess;
	private int alignment;
	
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableDataFlow#configure(int,
	 *      int, int, java.lang.String)
	 */
	@Override
	public void configure(int endianess, int alignment, final int channel,
			String loopSubType) {
		// The channel and loop subtype are dropped, because this loop's parser takes only the byte
		// layout.
		this.endianess = endianess;
		this.alignment = alignment;
	}

	/**
	 * JDOM and IO errors are rethrown as SafetyloopException.
	 */
	@Override
	protected DataInterface loadFromFile(File file)
	throws SafetyloopException {
		try {
			SAXBuilder builder = createBuilder();

			// JDOM reads the file directly, and its exceptions are caught below and rewrapped with
			// the file in the message.
			Document document = builder.build(file);

			return extractDataFlow(document);

		} catch (JDOMException e) {
			throw new SafetyloopException("Cannot parse data flow file " + file, e);
		} catch (IOException e) {
			throw new SafetyloopException("Cannot read data flow file " + file, e);
		}
	}

	@Override
	protected DataInterface loadFromBuffer(StringBuffer buffer) throws SafetyloopException {
		try {
			// The StringBuffer is copied once to a String so JDOM can read it through a Reader.
			// The reader is closed after the data flow is extracted.
			java.io.Reader stringReader = new StringReader(buffer.toString());

			SAXBuilder builder = createBuilder();

			Document document = builder.build(stringReader);

			DataInterface retDataInterface = extractDataFlow(document);
			stringReader.close();
			return retDataInterface;

		} catch (JDOMException e) {
			throw new SafetyloopException("Cannot parse data flow buffer", e);
		} catch (IOException e) {
			throw new SafetyloopException("Cannot read data flow buffer", e);
		}
	}

	/**
	 * Disables external general and parameter entities and external DTD loading, so only the
	 * supplied text is parsed.
	 */
	private static SAXBuilder createBuilder() {
		SAXBuilder builder = new SAXBuilder();
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return builder;
	}

	private DataInterface extractDataFlow(Document document)

	throws SafetyloopException {

		Element rootElement = document.getRootElement();

		Element docContent = rootElement.getChild("DocumentContent");
		Element docContentAny = docContent.getChild("DocumentContentAny");
		Element rioGenericConfiguration = docContentAny.getChild("RioGenericConfiguration");
		// Only the DataFlow child goes to the parser, whereas the V1 loop hands its builder the
		// whole RioGenericConfiguration element.
		Element names = rioGenericConfiguration.getChild("DataFlow");

		DataFlowParser parser = new DataFlowParser(endianess, alignment);

		return parser.parse(names);
	}
}
