package com.dravera.ssp.xmlmodel.safetyloop.mapping;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableDataFlow;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataFlowBlockReader;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Modeling class for the abstraction of the data flow comparison algorithm.<br>
 * The abstract part:
 * <ul><li>parse the xml input</li>
 * <li>compare results</li></ul>
 * is implemented here, while loading the data flow to compare with is left to the specializations.
 *
 */
public abstract class AbstractDataFlowComparer implements ConfigurableDataFlow {

	/**
	 * Logs under the LoggerConfig class category.
	 */
	private static Logger log = Logger.getLogger(LoggerConfig.class);

	/**
	 * Read the content from a DataFlowBlock in the XML format.
	 * Convert data to internal data model.
	 * @param xmlData input, the modeled xml for the consumption and production data flows, being the twin of the binary data block
	 * @return internal data model for the DFB blocks XML file.
	 */
	protected DataInterface parseDataFlowString(String xmlData) throws SafetyloopException {
		try {
			StringReader reader = new StringReader(xmlData);

			// create a new JDOM document without resolving external entities
			SAXBuilder builder = new SAXBuilder();
			// External general and parameter entities are switched off, so parsing never loads
			// content from outside the string.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document xmlFile = builder.build(reader);
			Element rootElement = xmlFile.getRootElement();
			reader.close();

			// To holds the data of the DataFlowBlock.
			DataFlowBlockReader dfbReader = new DataFlowBlockReader();
			
			// The document root itself is handed to DataFlowBlockReader.
			return dfbReader.read(rootElement);

		} catch (JDOMException e) {
			// handle JDOMException
			throw new SafetyloopException("Data flow XML could not be parsed: " + e.getMessage());
		} catch (IOException e) {
			// handle IOException
			e.printStackTrace();
		}
		
		// On an IOException the stack trace is printed and null is returned
		// instead of throwing.
		return null;

	}

	/**
	 * Compare a data flow block loaded from a file with a "data flow block xml".
	 * @param path input, path to the file containing the data flow block
	 * @param content input, the xml of a data flow block
	 */
	@Override
	public boolean compare(String path, String content) throws SafetyloopException {
		// content is parsed into the first flow; the file is loaded by the subclass into the
		// second.
		DataInterface jsonData = parseDataFlowString(content);

		File twinCatFile = new File(path);
		DataInterface twinCatData = loadFromFile(twinCatFile);
		

		// Return the result of the comparison of the objects.
		return compareDataFlows(jsonData, twinCatData);
	}

	/**
	 * Compare a data flow block loaded from a buffer wit a "data flow block xml".
	 * @param bdata input, buffer containing the data flow block
	 * @param content input, the xml of a data flow block in the native format.
	 * @return true, if data flow do match, otherwise false.
	 */
	@Override
	public boolean compare(StringBuffer bdata, String content) throws SafetyloopException {
		DataInterface treeData = parseDataFlowString(content);
		DataInterface twinCatData = loadFromBuffer(bdata);
			
		return compareDataFlows(treeData, twinCatData);
	}

	
	/**
	 * Here the base and merge data flow objects are compared.
	 * @return false if both are null, true if they are equal
	 * @throws SafetyloopException if the data flows are unequal
	 */
	private boolean compareDataFlows(DataInterface base, DataInterface merge) throws SafetyloopException {
		
		// Both null yields false; an unequal pair throws instead, so true always means equal.
		if ((base == null) && (merge == null)) {
			log.debug("Both compare objects are null!");
			return false;
		}
		
		// The file or buffer flow calls compareWith on the XML flow; any non-zero result counts as
		// unequal.
		if (merge.compareWith(base) != 0)
			throw new SafetyloopException("Dataflowblocks are unequal");

		// Data flows are equal.
		return true;
	}

	/**
	 * retrieves the stored data flow from the given file
	 * @return extracted data flow from the container given as the parameter
	 */
	protected abstract DataInterface loadFromFile(File file) throws SafetyloopException;
	
	
	/**
	 * @see {@link AbstractDataFlowComparer#loadFromFile(File)}
	 * @return extracted data flow from a given file buffer
	 */
	protected abstract DataInterface loadFromBuffer(StringBuffer data) throws SafetyloopException;
	

}
