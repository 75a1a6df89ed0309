package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Verifies binary data against its XML source. Both are reduced to entry lists and the binary
 * header is checked against the configured values. Then the entries are compared pairwise by
 * index.
 */
public abstract class DoubleLoopBase implements ConfigurableLoop {
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	private int endianess;
	private int alignment;
	private int channel;
	private String standard;

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop#configure(int, int, int, java.lang.String)
	 */
	@Override
	public void configure(int endianess, int alignment, int channel, String standard) {
		// checkHeader expects to find these values in the binary header, and the XML entries are
		// built from them. configure must therefore run before compare.
		this.endianess = endianess;	
		this.alignment = alignment;
		this.channel = channel;
		this.standard = standard;
	}
	
	/**
	 * Reads the xml file and parses its entries.
	 *
	 * @param xmlFile the xml file
	 * @return the list
	 * @throws SafetyloopException the safetyloop exception
	 */
	private List readXmlFile(File xmlFile) throws SafetyloopException {
		StringBuffer buffer = new StringBuffer();
		String line = "";
		FileReader file = null;
		
		try {			
			file = new FileReader(xmlFile);
			BufferedReader in = new BufferedReader(file);
			
			while ((line = in.readLine()) != null) {
				// Every line ends with \n after reading, whatever line separator the file used.
				buffer.append(line + "\n");				
			}
			
			file.close();
			
			return parseXml(buffer);
		} catch (IOException e) {
			e.printStackTrace();			
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Reached only after an IOException, which is printed and reported as a SafetyloopException.
		throw new SafetyloopException("XML file could not be read: " + xmlFile);
	}

	/**
	 * Parses the xml text into its entries.
	 *
	 * @param buffer the buffer
	 * @return the list
	 * @throws SafetyloopException the safetyloop exception
	 */
	private List parseXml(StringBuffer buffer) throws SafetyloopException {		
		try {
			StringReader stringReader = new StringReader(buffer.toString());
			SAXBuilder builder = new SAXBuilder();
			// external entities are not resolved
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Element root = builder.build(stringReader).getRootElement();
			stringReader.close();

			// The XML entries depend on the configured endianess and channel, so configure must
			// have run first.
			NmSnetLoopVisitor visitor = new NmSnetLoopVisitor(endianess, channel);
			return visitor.collect(root);
		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only after a read or parse error, which is printed and reported as a SafetyloopException.
		throw new SafetyloopException("XML could not be parsed");
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop#compare(java.lang.String, byte[])
	 */
	@Override
	public boolean compare(String xmlFile, byte[] bytes) throws SafetyloopException {
		boolean isVerfied = true;

		File xmlFileHandle = new File(xmlFile);
		// The bytes are parsed before checkHeader, which reads the header info from this same
		// reader.
		IBinReader binReader = createBinReader();

		// read the bin file
		List binEntries = binReader.parseBytes(bytes);
		
		// read the xml file
		List xmlEntries = readXmlFile(xmlFileHandle);

		// Header mismatches are reported before any difference in the entries.
		checkHeader(binReader);
		
		// compare the entries using their types and values
		isVerfied = compareLists(xmlEntries, binEntries);
		
		IHeaderInfo headerInfo = binReader.getHeaderInfo();
		if(headerInfo.getFileSize() != headerInfo.getTimestamp()) {
			throw new SafetyloopException("CRCs are unequal!");
		}
		return isVerfied;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop#compare(java.lang.StringBuffer, byte[])
	 */
	@Override
	public boolean compare(StringBuffer xml, byte[] bytes) throws SafetyloopException {
		boolean isVerfied = true;

		// Same steps as the file variant, but the XML is taken from memory.
		IBinReader binReader = createBinReader();

		// read the bin file
		List binEntries = binReader.parseBytes(bytes);

		// read the xml file
		List xmlEntries = parseXml(xml);

		checkHeader(binReader);
		
		// compare the entries using their types and values
		isVerfied = compareLists(xmlEntries, binEntries);
		
		IHeaderInfo headerInfo = binReader.getHeaderInfo();
		if(headerInfo.getFileSize() != headerInfo.getTimestamp()) {
			throw new SafetyloopException("CRCs are unequal!");
		}

		return isVerfied;
	}
	
	/**
	 * Compares the xml entries with the bin entries by value and type.
	 *
	 * @param xmlEntries the xml entries
	 * @param binEntries the bin entries
	 * @return true, if compare lists
	 * @throws SafetyloopException the safetyloop exception
	 */
	private boolean compareLists(List xmlEntries, List binEntries) throws SafetyloopException {
		// if the sizes are unequal abort the action
		if (xmlEntries.size() != binEntries.size()) {
			throw new SafetyloopException(
				"lists sizes are unequal!\n " +
				"Size from XML: " + xmlEntries.size() + "\n " +
				"Size from BIN: " + binEntries.size());
		}
		
		// Entries pair up by index, and both sides are lower-cased and trimmed, so case and
		// surrounding whitespace never count. The first mismatch throws, so this method either
		// returns true or throws. Two empty lists pass.
		for (int i = 0; i < xmlEntries.size(); i++) {
			ValueEntry xmlEntry = (ValueEntry)xmlEntries.get(i);
			ValueEntry binEntry = (ValueEntry)binEntries.get(i);
			String xmlVal = xmlEntry.getValue().toLowerCase().trim();
			String xmlType = xmlEntry.getType().toLowerCase().trim();
			String binVal = binEntry.getValue().toLowerCase().trim();
			String binType = binEntry.getType().toLowerCase().trim();
			
			// abort if the value or the type is unequal
			if (xmlVal.compareTo(binVal) != 0) {
				throw new SafetyloopException(
						 "Values are unequal!\n " +
						 "Index: " + i + "\n" + 
						 "in class: " + this.getClass().getName() + "\n" +
						 "BinVal: " + binVal + " - " + binEntry.getInfo() + "\n" + 
						 "XmlVal: " + xmlVal + " - " + xmlEntry.getInfo());
			}
			
			// Checked after the value, so a pair that differs in both reports the value.
			if (xmlType.compareTo(binType)!=0) {
				throw new SafetyloopException(
					"Types are unequal!\n " +
					"Index: " + i + "\n" + 
					"in class: " + this.getClass().getName() + "\n" +					
					"BinVal: " + binType + " - " + binEntry.getInfo() + "\n" + 
					"XmlVal: " + xmlType + " - " + xmlEntry.getInfo());
			}
		}
		
		return true;		
	}
	
	/**
	 * Creates the bin reader.
	 * 
	 * @return the i bin reader
	 * @throws SafetyloopException
	 */
	protected abstract IBinReader createBinReader() throws SafetyloopException;

	/**
	 * Compares the header with the values stored by configure. The document name must equal the
	 * standard ignoring case, and the standard must not be null.
	 */
	private void checkHeader(IBinReader binReader) throws SafetyloopException {
		IHeaderInfo headerInfo = binReader.getHeaderInfo();
		if(headerInfo.getAlignment() != alignment) {
			throw new SafetyloopException("Set and found Alignement doesn' match");
		}
		if(headerInfo.getEndianes() != endianess) {
			throw new SafetyloopException("Set and found Endianess doesn' match");
		}
		if(headerInfo.getChannel() != channel) {
			throw new SafetyloopException("Set and found Channel doesn' match");
		}
		if(headerInfo.getDocName().toLowerCase().compareTo(standard.toLowerCase()) != 0) {
			throw new SafetyloopException("Set and found failsafe-standard attribute doesn' match");
		}
	}
}
