package com.dravera.pas.platform.uai.logic.util.xml;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.EntityImpl;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The device information in XML: what a device answers to a command (a uaiDevice element with the
 * device's project, its entities and groups), and the exported files (a uaiDevice element holding
 * one group).
 */
public final class DeviceDataXMLUtils {

	static final String ROOT = "uaiDevice"; //$NON-NLS-1$
	static final String PROJECT = "project"; //$NON-NLS-1$
	static final String ENTITY = "entity"; //$NON-NLS-1$

	private DeviceDataXMLUtils() {
	}

	/**
	 * Reads a device's answer to a command: its device info is a group named name holding the
	 * answer's groups, elements and commands. An unreadable or missing answer gives an empty group.
	 */
	public static UAIDeviceConfiguration parseDeviceConfigurationFromXML(String xml, String name, Command command) {
		ModelFactory factory = new ModelFactoryImpl();
		UAIDeviceConfiguration config = factory.createUAIDeviceConfiguration();
		Group deviceInfo = factory.createGroup();
		deviceInfo.setName(name);
		config.setDeviceInfo(deviceInfo);
		if (xml == null) {
			return config;
		}
		try {
			Document doc = XMLUtils.parse(new InputSource(new StringReader(xml)));
			org.w3c.dom.Element root = doc.getDocumentElement();
			Group read = XMLUtils.fromXML(root);
			deviceInfo.setElements(read.getElements());
			deviceInfo.setGroups(read.getGroups());
			deviceInfo.setCommands(read.getCommands());
			if (read.getCommands() != null) {
				for (Command c : read.getCommands()) {
					c.setParentGroup(deviceInfo);
				}
			}
			config.setDeviceProjectName(XMLUtils.attribute(root, PROJECT));
			NodeList children = root.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				Node node = children.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE && ENTITY.equals(node.getNodeName())) {
					org.w3c.dom.Element e = (org.w3c.dom.Element) node;
					EntityImpl entity = (EntityImpl) factory.createEntity();
					entity.setTypeId(XMLUtils.attribute(e, "typeId")); //$NON-NLS-1$
					entity.setProcessName(XMLUtils.attribute(e, "processName")); //$NON-NLS-1$
					entity.setLogicalId(XMLUtils.attribute(e, "logicalId")); //$NON-NLS-1$
					entity.setPhysicalId(XMLUtils.attribute(e, "physicalId")); //$NON-NLS-1$
					if (config.getEntities() == null) {
						config.setEntities(new ArrayList<Entity>());
					}
					config.getEntities().add(entity);
				}
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		return config;
	}

	/** Writes the group (a device) to the file. */
	public static void writeGroupToXMLFile(Group group, String fileName) {
		Document doc = XMLUtils.newDocument();
		org.w3c.dom.Element root = doc.createElement(ROOT);
		root.appendChild(XMLUtils.toXML(doc, group));
		doc.appendChild(root);
		try {
			XMLUtils.write(doc, fileName);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	/** @return the group (a device) of an exported file, or null if it can't be read */
	public static Group parseGroupFromXMLOffline(File file) {
		return readGroup(file);
	}

	static Group readGroup(File file) {
		try {
			Document doc = XMLUtils.parse(new InputSource(file.toURI().toString()));
			NodeList groups = doc.getDocumentElement().getElementsByTagName(XMLUtils.GROUP);
			return groups.getLength() == 0 ? null : XMLUtils.fromXML((org.w3c.dom.Element) groups.item(0));
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}
}
