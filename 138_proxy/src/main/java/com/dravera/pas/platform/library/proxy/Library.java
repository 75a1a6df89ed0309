package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * The system library: a tree of {@link LibElement}s read from the library file set by
 * {@link #setLibraryLocation(String)}. Without a location the library is empty.
 * <p>
 * The file is XML. Each XML element is one library element: its tag is the element's name and its
 * attribute {@code id} the id. {@code type="string|integer|double|boolean"} gives it a value, the
 * element's text. {@code ref="ID"} makes it a {@link LibReference} to ID. For example:
 * 
 * <pre>
 * &lt;library&gt;&lt;software&gt;&lt;blocks&gt;
 *   &lt;pou id="F"&gt;
 *     &lt;POUTYPE type="string"&gt;FUNCTION&lt;/POUTYPE&gt;
 *     &lt;callReference&gt;&lt;pouReference ref="G"/&gt;&lt;/callReference&gt;
 *   &lt;/pou&gt;
 * &lt;/blocks&gt;&lt;/software&gt;&lt;/library&gt;
 * </pre>
 */
public class Library
{
	private static final String ID = "id";
	private static final String REF = "ref";
	private static final String TYPE = "type";

	private static Library _instance = null;
	private static String _location = null;

	private final LibElement _rootElement;

	private Library(LibElement rootElement)
	{
		_rootElement = rootElement;
	}

	/**
	 * The library is read on the first call after the location was set or changed.
	 */
	public static synchronized Library getInstance()
	{
		if(_instance == null)
		{
			_instance = new Library(_location == null ? new LibElement(LibConsts.LIB_NAME, null, null) : load(_location));
		}
		return _instance;
	}

	/**
	 * @param location the path of the library file; null for an empty library. Setting another
	 *            location makes the next {@link #getInstance()} read it.
	 */
	public static synchronized void setLibraryLocation(String location)
	{
		if(!Objects.equals(location, _location))
		{
			_location = location;
			_instance = null;
		}
	}

	public LibElement getRootElement()
	{
		return _rootElement;
	}

	/**
	 * @return the holder of the items shown in the library view: the root element
	 */
	public Object getViewInput()
	{
		return _rootElement;
	}

	private static LibElement load(String location)
	{
		try(InputStream input = new FileInputStream(location))
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return toElement(factory.newDocumentBuilder().parse(input).getDocumentElement());
		}
		catch(IOException | ParserConfigurationException | SAXException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	private static LibElement toElement(Element xml)
	{
		String name = xml.getTagName();
		LibElement element;
		if(xml.hasAttribute(REF))
		{
			element = new LibReference(name, xml.getAttribute(REF));
		}
		else
		{
			String id = xml.hasAttribute(ID) ? xml.getAttribute(ID) : null;
			ILibData data = xml.hasAttribute(TYPE) ? toData(xml, xml.getAttribute(TYPE)) : null;
			element = new LibElement(name, id, data);
		}
		for(Node child = xml.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if(child.getNodeType() == Node.ELEMENT_NODE)
			{
				element.addChild(toElement((Element)child));
			}
		}
		return element;
	}

	private static ILibData toData(Element xml, String type)
	{
		// Only the element's own text is its value; strings keep their spaces and line breaks.
		StringBuilder text = new StringBuilder();
		for(Node child = xml.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if(child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				text.append(child.getNodeValue());
			}
		}
		String value = text.toString();
		if(type.equalsIgnoreCase("string"))
		{
			return new LibString(value);
		}
		if(type.equalsIgnoreCase("integer"))
		{
			return new LibInteger(new BigInteger(value.trim()));
		}
		if(type.equalsIgnoreCase("double"))
		{
			return new LibDouble(new BigDecimal(value.trim()));
		}
		if(type.equalsIgnoreCase("boolean") && (value.trim().equals("true") || value.trim().equals("false")))
		{
			return new LibBoolean(Boolean.parseBoolean(value.trim()));
		}
		throw new IllegalArgumentException("Library element " + xml.getTagName() + ": no " + type + " value: " + value);
	}
}
