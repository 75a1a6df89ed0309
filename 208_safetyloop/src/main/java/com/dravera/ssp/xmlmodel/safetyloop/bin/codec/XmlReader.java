/*
 * Turns XML into a list by running it through XMLTransformer.processXSL with the shared
 * Transformer and passing the output text to ListOutPutter. Both entry points reuse the same
 * Transformer instance. Every failure is logged and rethrown wrapped in a SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.codec;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ListOutPutter;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.XMLTransformer;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class XmlReader implements IXmlReader
{
	private static Logger log = Logger.getLogger(XmlReader.class);
	private Transformer transformer;

	public XmlReader(Transformer transformer)
	{
		this.transformer = transformer;
	}

	/**
	 * Transforms the XML held in the buffer and returns the resulting compare list.
	 */
	@Override
	public List parseBuffer(StringBuffer buffer) throws SafetyloopException
	{
		try
		{
			// A fresh StringReader is made from the buffer's text each time, so the same
			// StringBuffer can be read again, as the error path below does.
			StringReader reader = new StringReader(buffer.toString());
			StreamSource xmlSource = new StreamSource(reader);
			String xml = XMLTransformer.processXSL(xmlSource, transformer);
			ListOutPutter lop = new ListOutPutter(xml);
			reader.close();
			return lop.getList();
		}
		catch (Exception e)
		{
			String logMsg = "Exception during  getXMLCompareList with StringBuffer.";
			// On failure the buffer is parsed again with JDOM only to add the
			// DocumentHeader/DocumentName text to the log. A missing header or name logs "null"
			// instead of failing, and parse errors here are only logged; the original exception is
			// the one rethrown.
			try
			{
				StringReader reader = new StringReader(buffer.toString());
				SAXBuilder builder = new SAXBuilder();
				Document doc;
				doc = builder.build(reader);
				Element inputRoot = doc.getRootElement();
				Element docHeader = inputRoot.getChild("DocumentHeader");
				Element grDocName = docHeader == null ? null : docHeader.getChild("DocumentName");
				String docName = grDocName == null ? null : grDocName.getTextTrim();
				// logging Message
				logMsg += ("\nDocname is: \"" + docName + "\"" + e.getMessage() + "\nIn class: " + getClass().getName());
				log.error(logMsg, e);
				reader.close();
			}
			catch (JDOMException jexc)
			{
				logMsg += ("\nCan't parse xml to get xml name");
				log.error(logMsg, jexc);
			}
			catch (IOException e1)
			{
				logMsg += ("\nCan't parse xml to get xml name");
				log.error(logMsg, e1);
			}
			throw new SafetyloopException(e);
		}
	}

	/**
	 * Transforms the XML file and returns the resulting compare list.
	 */
	@Override
	public List parse(File file) throws SafetyloopException
	{
		List compareList = null;
		// StreamSource reads straight from the file; the error log names only the file, without
		// the document-name lookup that parseBuffer does.
		StreamSource xmlSource = new StreamSource(file);
		String xml = null;
		try
		{
			xml = XMLTransformer.processXSL(xmlSource, transformer);
			ListOutPutter lop = new ListOutPutter(xml);
			compareList = lop.getList();
		}
		catch (Exception e)
		{
			log.error("Exception during  getXMLCompareList with File:\n" + file.getName() + "\nIn class: " + getClass().getName(), e);
			throw new SafetyloopException(e);
		}
		return compareList;
	}
}
