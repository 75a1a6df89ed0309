/*
 * Converts UAI Group trees to and from DOM, and does the file and schema I/O for the device and
 * diagnostics XML helpers. toXML and fromXML recurse over sub-groups, and each group is written as
 * its elements, then its commands, then its sub-groups. parse and write turn parser and
 * transformer errors into IOException, so callers catch one type. Null lists and null command
 * fields write nothing, and missing children or command attributes read back as null.
 */
package com.dravera.pas.platform.uai.logic.util.xml;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The XML form of the UAI groups shared by the device and diagnostics files: a group element with
 * a name, holding element (name, value), command and group elements.
 */
public final class XMLUtils {

	/**
	 * This tag name is also used by DeviceDataXMLUtils.readGroup to find the first group element
	 * of a file.
	 */
	static final String GROUP = "group"; //$NON-NLS-1$
	static final String ELEMENT = "element"; //$NON-NLS-1$
	static final String COMMAND = "command"; //$NON-NLS-1$
	static final String NAME = "name"; //$NON-NLS-1$
	static final String VALUE = "value"; //$NON-NLS-1$
	/**
	 * ID through TYPE are attribute names of a command element. ENTITY here is the command's
	 * target attribute, not the entity element that DeviceDataXMLUtils reads.
	 */
	static final String ID = "id"; //$NON-NLS-1$
	static final String ENTITY = "entity"; //$NON-NLS-1$
	static final String PARAMETER = "parameter"; //$NON-NLS-1$
	static final String TYPE = "type"; //$NON-NLS-1$

	private XMLUtils() {
	}

	/** @return the schema at the entry, or null if it can't be read */
	public static Schema createSchema(URL entry) {
		try {
			return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(entry);
		} catch (SAXException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}

	/** @return true if the file is valid against the schema */
	public static boolean belongsToSchema(Schema schema, File file) {
		// A null schema, which is what createSchema returns on failure, makes every file count as
		// invalid.
		if (schema == null) {
			return false;
		}
		try {
			Validator validator = schema.newValidator();
			// With an empty list of allowed protocols, the validator fetches no external DTD.
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, ""); //$NON-NLS-1$
			validator.validate(new StreamSource(file));
			return true;
		} catch (SAXException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
	}

	static Document newDocument() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	static Document parse(org.xml.sax.InputSource source) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// The builder loads no external general or parameter entities and no external DTD, so
			// it reads content only from the given source.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			return factory.newDocumentBuilder().parse(source);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		} catch (SAXException e) {
			// Malformed XML is rethrown as IOException, which is the only exception the device and
			// diagnostics helpers catch.
			throw new IOException(e);
		}
	}

	static void write(Document doc, String fileName) throws IOException {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.transform(new DOMSource(doc), new StreamResult(new File(fileName)));
		} catch (TransformerException e) {
			throw new IOException(e);
		}
	}

	static org.w3c.dom.Element toXML(Document doc, Group group) {
		org.w3c.dom.Element xml = doc.createElement(GROUP);
		// An unnamed group gets no name attribute, so fromXML reads its name back as null.
		if (group.getName() != null) {
			xml.setAttribute(NAME, group.getName());
		}
		if (group.getElements() != null) {
			for (Element element : group.getElements()) {
				org.w3c.dom.Element e = doc.createElement(ELEMENT);
				// String.valueOf turns a null name or value into the text "null", and that text is
				// what is read back, not null.
				e.setAttribute(NAME, String.valueOf(element.getName()));
				e.setAttribute(VALUE, String.valueOf(element.getValue()));
				xml.appendChild(e);
			}
		}
		if (group.getCommands() != null) {
			for (Command command : group.getCommands()) {
				org.w3c.dom.Element c = doc.createElement(COMMAND);
				// setIfSet leaves out null fields. A command with only name "Read" and id "r1"
				// writes two attributes and reads back with entity, parameter and type null.
				setIfSet(c, NAME, command.getName());
				setIfSet(c, ID, command.getId());
				setIfSet(c, ENTITY, command.getEntity());
				setIfSet(c, PARAMETER, command.getParameter());
				setIfSet(c, TYPE, command.getType());
				xml.appendChild(c);
			}
		}
		// An empty list writes no children, so reading the group back leaves that list null rather
		// than empty.
		if (group.getGroups() != null) {
			for (Group child : group.getGroups()) {
				xml.appendChild(toXML(doc, child));
			}
		}
		return xml;
	}

	private static void setIfSet(org.w3c.dom.Element e, String name, String value) {
		if (value != null) {
			e.setAttribute(name, value);
		}
	}

	/** Reads a group element; each command's parent group is the group it is in. */
	static Group fromXML(org.w3c.dom.Element xml) {
		ModelFactory factory = new ModelFactoryImpl();
		Group group = factory.createGroup();
		if (xml.hasAttribute(NAME)) {
			group.setName(xml.getAttribute(NAME));
		}
		NodeList children = xml.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node node = children.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			org.w3c.dom.Element child = (org.w3c.dom.Element) node;
			if (ELEMENT.equals(child.getTagName())) {
				Element element = factory.createElement();
				// getAttribute returns an empty string for a missing attribute, so an element
				// without a value reads back with value "" instead of null.
				element.setName(child.getAttribute(NAME));
				element.setValue(child.getAttribute(VALUE));
				if (group.getElements() == null) {
					group.setElements(new ArrayList<Element>());
				}
				group.getElements().add(element);
			} else if (COMMAND.equals(child.getTagName())) {
				Command command = factory.createCommand();
				command.setName(attribute(child, NAME));
				command.setId(attribute(child, ID));
				command.setEntity(attribute(child, ENTITY));
				command.setParameter(attribute(child, PARAMETER));
				command.setType(attribute(child, TYPE));
				command.setParentGroup(group);
				if (group.getCommands() == null) {
					group.setCommands(new ArrayList<Command>());
				}
				group.getCommands().add(command);
			} else if (GROUP.equals(child.getTagName())) {
				if (group.getGroups() == null) {
					group.setGroups(new ArrayList<Group>());
				}
				group.getGroups().add(fromXML(child));
			}
		}
		return group;
	}

	/**
	 * Unlike getAttribute, this keeps absent and empty apart: id="" gives "", while no id
	 * attribute gives null.
	 */
	static String attribute(org.w3c.dom.Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}
}
