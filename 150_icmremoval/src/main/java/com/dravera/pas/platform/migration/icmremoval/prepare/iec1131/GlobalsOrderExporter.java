/*
 * Writes an XML file that records, for each device and resource in the project, which global
 * variables are connected to that resource and in what order. The tree is built in memory by
 * createDocument; exportGlobalsOrder serialises it only if the result is non-null. A variable
 * reached from two resources aborts the migration through the context, and no file is written.
 * Elements that end up with no children are dropped, so a project without connected globals
 * produces no file at all.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.iec1131;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.migration.icmremoval.R11LinkService;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrationContext;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class GlobalsOrderExporter {
	
	private static final String ENABLED_PROPERTY_KEY = "preserveGlobalsOrder";
	private static final String GLOBALS_FILE_NAME = "globalsOrder.xml";
	
	private GlobalsOrderExporter() {
		// prohibit instantiations
	}
	
	public static boolean isEnabled() {
		System.getProperty(ENABLED_PROPERTY_KEY);
		return true;
	}
	
	public static void exportGlobalsOrder(ICMRemovalProjectMigrationContext context) throws Exception {
		// The target sits beside the project's own resource: the last URI segment is replaced by
		// NonCRC/globalsOrder.xml. For example, a project stored at .../proj/model.file gives
		// .../proj/NonCRC/globalsOrder.xml.
		File file = new File(context.r11Project.eResource().getURI()
				.trimSegments(1).appendSegment("NonCRC").appendSegment(GLOBALS_FILE_NAME)
				.toFileString());
		exportGlobalsOrder(context, file);
	}
	
	private static void exportGlobalsOrder(ICMRemovalProjectMigrationContext context, File file) throws Exception {
		// A null document means either that no globals were found or that a duplicate link already
		// failed the migration, so in both cases nothing is written.
		Document document = createDocument(context);
		if (document != null) {
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// This key is the Apache xalan output extension that sets the indent width;
			// OutputKeys.INDENT alone turns indenting on without fixing the number of spaces.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "3");
			transformer.transform(new DOMSource(document), new StreamResult(file));
		}
	}
	
	private static Document createDocument(final ICMRemovalProjectMigrationContext context) throws ParserConfigurationException {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		Document document = documentBuilder.newDocument();
		Element eGlobals = document.createElement("globals");
		final R11LinkService linkService = R11LinkService.getInstance();
		// Collects every link written so far across all devices and resources, so a duplicate is
		// caught project-wide and not only within one resource; detection relies on Link's equals
		// and hashCode.
		final Collection <Link> globalLinks = new HashSet<Link>();
		for (Object deviceContainerObject : context.pasProject.getModel().getChildren()) {
			if (deviceContainerObject instanceof DeviceContainer) {
				DeviceContainer deviceContainer = (DeviceContainer)deviceContainerObject;
				for (Object linkChild : deviceContainer.getChildrenLink()) {
					if (linkChild instanceof Device) {
						Device device = (Device)linkChild;
						Element eDevice = document.createElement("device");
						Attr aDeviceName = document.createAttribute("name");
						aDeviceName.setValue(device.getName());
						eDevice.setAttributeNode(aDeviceName);
						for (Resource resource : device.getResources()) {
							Element eResource = document.createElement("resource");
							Attr aIsFS = document.createAttribute("isFS");
							boolean isFS = resource.getSafetytype() == Safetytype.SAFE;
							aIsFS.setValue(String.valueOf(isFS));
							eResource.setAttributeNode(aIsFS);
							// The document order of the global elements follows the order of this
							// list, which is the order the file is meant to preserve.
							List<IMInterface> connectedInterfaces = IAMServicesControllerImpl.getInstance(resource).getConnectedInterfaces(resource);
							for (IMInterface imInterface : connectedInterfaces) {
								IMInterface containedDomainObject;
								// An ICM wrapper is kept only when the object it contains is a
								// variable, but the link is still resolved from the wrapper itself
								// further down.
								if (imInterface instanceof ICMInterface) {
									containedDomainObject = ((ICMInterface)imInterface).getContainedDomainObject();
									if (!(containedDomainObject instanceof IMAbstractVariable)) {
										continue;
									}
								} else {
									if (!(imInterface instanceof IMAbstractVariable)) {
										continue;
									}
								}
								Element eVariable = document.createElement("global");
								Attr aLink = document.createAttribute("link");
								Link link = linkService.getLink(context.pasProject, imInterface);
								// Set.add returns false for a link already seen, meaning the same
								// global is connected to more than one resource. The partly built
								// tree is discarded by returning null.
								if (!globalLinks.add(link)) {
									context.failMigration(String.format("Global variable '%s' is deployed to multiple resources", link.getInstance()));
									return null;
								}
								aLink.setValue(link.toString());
								eVariable.setAttributeNode(aLink);
								eResource.appendChild(eVariable);
							}
							// Resources without globals are left out, and devices without
							// resources are pruned the same way below, so every emitted element
							// has content.
							if (eResource.getChildNodes().getLength() > 0) {
								eDevice.appendChild(eResource);
							}
						}
						if (eDevice.getChildNodes().getLength() > 0) {
							eGlobals.appendChild(eDevice);
						}
					}
				}
			}
		}
		if (eGlobals.getChildNodes().getLength() > 0) {
			document.appendChild(eGlobals);
		}
		// A Document with no root element has zero child nodes, which is how the empty case
		// becomes null here.
		return document.getChildNodes().getLength() > 0 ? document : null;
	}
	
}
