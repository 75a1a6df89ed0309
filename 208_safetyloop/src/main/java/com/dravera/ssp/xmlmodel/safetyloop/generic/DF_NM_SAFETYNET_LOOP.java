/*
 * Loads the net manager safety-net data flow from an XML file or buffer and turns it into a
 * DataInterface for AbstractDataFlowComparer. Both load paths parse with a builder that ignores
 * external entities and DTDs. They then walk DocumentContent, DocumentContentAny and
 * SSP_NM_CONFIG_SNET to the data flow block. OffsetDataFlowParser reads that block using the
 * endianness and alignment given to configure. When the configuration element is missing, no data
 * flow is built and null is returned.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.AbstractDataFlowComparer;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.OffsetDataFlowParser;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

@ConverterInfo(
		configName = "ssp.platform.sw_domain::nm.snet.document.config.v1",
		variant = "0",

		loopType = "2",

		loopSubtype = "2",
		svnRevision = "$Revision: 53914 $",
		svnHeadUrl = "$HeadURL: https://svn-internal.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
				svnAuthor = "$Author: jdoe $",
				svnDate = "$Date: 2009-09-30 10:21:39 +0200 (Mi, 30 Sep 2009) $")
public class DF_NM_SAFETYNET_LOOP extends AbstractDataFlowComparer {
	/**
	 * These stay 0 until configure runs, and extractDataFlow passes them to the parser.
	 */
	private int endianess;
	private int alignment;
	private static Logger logger = Logger
			.getLogger(com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig.class);
	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableDataFlow#configure(int,
	 *      int, int, java.lang.String)
	 */
	@Override
	public void configure(int endianess, int alignment, final int channel,
			String loopSubType) {
		// The channel and loop subtype are not kept, since this parser needs only the byte layout
		// settings.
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
			// The buffer is copied to a String and read through a StringReader. JDOM errors and IO
			// errors become SafetyloopException with distinct messages.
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
	 * Turns off external general and parameter entities and external DTD loading, so parsing reads
	 * only the given document.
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
		
		Element netmanagerConfig = docContentAny.getChild("SSP_NM_CONFIG_SNET");
		Element netmanagerInterfaceConfig = netmanagerConfig.getChild("SSP_NM_FS_CONFIGURATION");	

		// Only this level is checked for absence. A document without SSP_NM_FS_CONFIGURATION logs
		// at debug level and yields null.
		if(netmanagerInterfaceConfig != null){
			Element netmanagerInterface = netmanagerInterfaceConfig. getChild("SSP_NM_FS_COM_FRAMEWORK_INTERFACE");
			Element names = netmanagerInterface.getChild("DATAFLOWBLOCK");

			// Unlike the RIO loops, this loop uses OffsetDataFlowParser, and a new parser for each
			// document carries the configured layout.
			OffsetDataFlowParser parser = new OffsetDataFlowParser(endianess, alignment);	
			return parser.parse(names);
		}
		logger.debug("No dataflow object found for "+ this.getClass().getName());
		return null;
	}
}
