/*
 * Reads deployments.xml from the migration folder and turns each element child of the first
 * Deployments tag into a DeploymentCreationTransferObject. For each entry it builds a
 * SingleDeployment2 linked to a Task from a task container shared by all entries. The CRC
 * attribute and the parsed list are kept in fields, and a summary of both is printed to standard
 * output. doImport drives the whole parse, while doValidate does nothing, and the platform Domain
 * is fixed by the constructor.
 */
package com.dravera.pas.platform.migration.icmremoval.importers;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.util.DeploymentCreationTransferObject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.migration.icmremoval.Domain;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DeploymentICMRemovalProjectImporter extends AbstractICMRemovalImporter {

	/**
	 * Holds the crc attribute of the first CRC element, or null when that node is not an element;
	 * fromXML sets it on each call.
	 */
	private String _crc;
	/**
	 * Holds one entry per element child of the Deployments tag, in document order; each fromXML
	 * call replaces it.
	 */
	private List<DeploymentCreationTransferObject> _deployTOs;
	
	public DeploymentICMRemovalProjectImporter() {
		super(Domain.PLATFORM);
	}
	
	/**
	 * Parses the file, fills both fields, then creates one deployment per entry pointing at the
	 * task from getOrCreateTask. Any exception is printed and swallowed, so doImport returns
	 * normally even when the file is missing or malformed.
	 */
	public void fromXML(ICMRemovalImporterContext context){
		try {
			File fXmlFile = context.projectMigrationPath.append("deployments.xml").toFile();
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setXIncludeAware(false);
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc;
			doc = dBuilder.parse(fXmlFile);
			
			// optional, but recommended
			doc.getDocumentElement().normalize();
			
			_crc = getCRC(doc);
			_deployTOs = getMappings(doc);
			
			StringBuilder builder = new StringBuilder();
			builder.append("Deployment details");
			builder.append(new StringBuilder("\n\tCRC  : ").append(_crc).toString());
			
			DeploymentContainer deploymentContainer = ModelFactory.eINSTANCE.createDeploymentContainer();
			// A single task container is shared across the loop, so getOrCreateTask can look up
			// tasks added for earlier entries.
			TaskContainer taskContainer = ModelFactory.eINSTANCE.createTaskContainer();
			builder.append("\n\tDeployments  : ");
			for(DeploymentCreationTransferObject to : _deployTOs){
				SingleDeployment2 deploy = ModelFactory.eINSTANCE.createSingleDeployment2();
				deploy.setDeployableItemLink(to.getUnitLink());
				
				Task t = getOrCreateTask(to, taskContainer);
				
				deploy.setTask(t);
				deploymentContainer.getDeployments().add(deploy);
				builder.append(new StringBuilder("\n\t\t").append(to).toString());
			}
			System.out.println(builder.toString());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
	}
	
	/**
	 * A new task is created only when the container is empty. Otherwise an existing task whose
	 * device ID equals the entry's device name, ignoring case, is returned, and nothing is added.
	 */
	private Task getOrCreateTask(DeploymentCreationTransferObject to, TaskContainer taskContainer ){
		Task t = null;
		String taskName = to.getTaskName();
		String priority = to.getPriority();
		String interval = to.getInterval();
		String taskType = to.getTaskType();
		String safetyType = to.getSafetyType();
		String deviceName = to.getDeviceName();
		
		if(taskContainer.getTasks().isEmpty()){
			// On the first entry the task takes this entry's device name as a device link and maps
			// the safety type SAFE to true for setIsFS.
			t = ModelFactory.eINSTANCE.createTask();
			t.setDeviceLink(new LinkBuilder(Link.Domain.DEVICE).add(deviceName, "device").toLink());
			t.setIsFS(safetyType.equals("SAFE"));
			// taskType must be a decimal integer string; a value such as "x1" throws
			// NumberFormatException, which the catch in fromXML absorbs.
			t.setTaskType(TaskType.get(new Integer(taskType)));
			t.setTaskPriority(TaskPriority.get(priority));
			taskContainer.getTasks().add(t);
		}else{
			for(Task existing : taskContainer.getTasks()){
				// The device ID is compared ignoring case, so "PLC1" matches "plc1"; the first
				// match wins, and t stays null when nothing matches.
				if(existing.getDeviceID().equalsIgnoreCase(deviceName)){
					t = existing;
					break;
				}
			}
		}
		
		return t;
		
	}
	
	/**
	 * Reads the crc attribute from the first CRC element in the document, or returns null when
	 * that node is not an element.
	 */
	private String getCRC(Document doc) {

		String crcAttr;
		
		// Only the first element will be unique
		NodeList nList = doc.getElementsByTagName("CRC");

		// Get to Node object
		Node nNode = nList.item(0);

		// Get the value of the crc attribute if the tag exists
		if (nNode.getNodeType() == Node.ELEMENT_NODE) {
			Element eElement = (Element) nNode;
			crcAttr = eElement.getAttribute("crc");
		}else{
			crcAttr = null;
		}
		return crcAttr;
	}

	/**
	 * Builds a transfer object from the seven attributes of each element child of the first
	 * Deployments tag.
	 */
	private List<DeploymentCreationTransferObject> getMappings(Document doc) {

		List<DeploymentCreationTransferObject> tos = new ArrayList<DeploymentCreationTransferObject>();
		
		// Only the first element will be unique
		NodeList nList2 = doc.getElementsByTagName("Deployments");
		// Get to the Deployments node
		Node nNode2 = nList2.item(0);

		// Read the deployment entries if the tag is an element
		if (nNode2.getNodeType() == Node.ELEMENT_NODE) {
			Element eElement2 = (Element) nNode2;
			
			// Get the contained children of the Deployments node
			NodeList mappingList = eElement2.getChildNodes();
			for (int temp = 0; temp < mappingList.getLength(); temp++) {
				Node nNode = mappingList.item(temp);
				// Skips text nodes such as whitespace between entries, so only element children
				// become transfer objects.
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					String unitLink = eElement.getAttribute("unitLink");
					String taskName = eElement.getAttribute("taskName");
					String priority = eElement.getAttribute("priority");
					String interval = eElement.getAttribute("interval");
					String taskType = eElement.getAttribute("taskType");
					String safetyType = eElement.getAttribute("safetyType");
					String deviceName = eElement.getAttribute("deviceName");

					DeploymentCreationTransferObject to = new DeploymentCreationTransferObject(
							unitLink, taskName, priority, interval, taskType, safetyType, deviceName);
					tos.add(to);
				}
			}
		}
		return tos;
	}

	

	/**
	 * Importing is just the parse in fromXML; no result is returned, and only the two fields keep
	 * its output.
	 */
	@Override
	public void doImport(ICMRemovalImporterContext context) {
		fromXML(context);
	}

	/**
	 * No validation is performed for deployments.
	 */
	@Override
	public void doValidate(ICMRemovalImporterContext context) {
	}
}
