/*
 * Builds a DataInterface from an XML document read either from a file or from a string buffer.
 * createHandlers makes a fresh DataInterface, stores it in the document field and registers
 * handlers by element name: a BlockSelector for the block and its two parts, and a
 * DataInterfaceHandler and an ElementParser that both write into that same object. Each load
 * method runs parseDocument, takes the object from the field, clears the field and stamps
 * revisionId and channelId onto it as strings.
 */
package com.dravera.ssp.xmlmodel.safetyloop.datainterface;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.XMLStreamParserBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ConfigLoader extends XMLStreamParserBase {
	
	/**
	 * channelId and revisionId only end up as the alignment and endianess strings of the result,
	 * while channel and fsst select which block is read.
	 */
	private int channelId;
	private int revisionId;
	private int channel;
	private String fsst;
	private DataInterface document;

	public ConfigLoader(int channelId, int revisionId, int channel, String fsst) {
		this.channelId = channelId;
		this.revisionId = revisionId;
		this.channel = channel;
		this.fsst = fsst;
	}
	
	public DataInterface loadFile(File file) throws SafetyloopException {
		InputStream stream = null;
		try {
			stream = new FileInputStream(file);
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// External entity support is turned off, so references to outside entities are not
			// resolved.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader reader = factory.createXMLStreamReader(stream);
			
			parseDocument(reader);

			reader.close();
			stream.close();
			reader = null;
			stream = null;
			file = null;
			// The result is whatever createHandlers last put into document; clearing the field
			// leaves the loader holding no reference to it. A revisionId of 3, for example,
			// becomes endianess "3".
			DataInterface returnValue = document;
			document = null;
			returnValue.setEndianess(Integer.toString(revisionId));
			returnValue.setAlignment(Integer.toString(channelId));
			return returnValue;
		} catch (XMLStreamException e) {
			throw new SafetyloopException(e);
		} catch (IOException e) {
			throw new SafetyloopException(e); 
		} finally {
			// stream is still set only when an exception left the try early; after a normal return
			// it was nulled, so it is not closed twice. A failing close here is ignored.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * Same steps as loadFile on the buffer's text; reading from a StringReader needs no
	 * IOException handling.
	 */
	public DataInterface loadString(StringBuffer buffer) throws SafetyloopException {
		StringReader stream;
		try {
			stream = new StringReader(buffer.toString());
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader reader = factory.createXMLStreamReader(stream);
			
			parseDocument(reader);
			
			reader.close();
			stream.close();
			reader = null;
			stream = null;
			buffer = null;
			DataInterface returnValue = document;
			document = null;
			returnValue.setEndianess(Integer.toString(revisionId));
			returnValue.setAlignment(Integer.toString(channelId));
			return returnValue;
		} catch (XMLStreamException e) {
			throw new SafetyloopException(e);
		}
	}

	@Override
	protected Map createHandlers() {
		document = new DataInterface();
		// One handler instance is shared by several element names, so, for example, the
		// BlockSelector sees the block and both part elements and keeps its flags across them.
		HashMap map = new HashMap();
		BlockSelector blockSelector = new BlockSelector(channel, fsst);
		map.put("SSPTBLOCK", blockSelector);
		map.put("SSPDATAINTERFACEDB", blockSelector);
		map.put("SSPDATAINTERFACETCT", blockSelector);
		DataInterfaceHandler interfaceHandler = new DataInterfaceHandler(document);
		map.put("Consumption", interfaceHandler);
		map.put("Production", interfaceHandler);
		map.put("SSPIDName", interfaceHandler);
		map.put("SSPIDAlgorithm", interfaceHandler);
		map.put("SSPIDMD5", interfaceHandler);
		map.put("Length", interfaceHandler);
		map.put("GraceTime", interfaceHandler);
		map.put("DefaultValidTime", interfaceHandler);
		ElementParser elementParser = new ElementParser(document);
		map.put("Element", elementParser);
		map.put("Index", elementParser);
		map.put("Type", elementParser);
		map.put("Name", elementParser);
		map.put("Offset", elementParser);
		map.put("BitOffset", elementParser);
		map.put("Size", elementParser);
		map.put("InvalidityReaction", elementParser);
		map.put("DefaultValue", elementParser);
		map.put("ValidBit", elementParser);
		return map;		
	}
}
