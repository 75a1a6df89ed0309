/*
 * Writes a set of diagram pages, their POUs and their page definitions into one XML backup
 * document, and runs the restore of such a file. writeToFileForBackup builds the DOM in three
 * stages. First addPagesToRestore and its add* helpers add the pages, then the IEC1131 facade
 * appends the POU data, and finally each backup validation extension may extend or replace the
 * document before it is written to a timestamped file. readFromFile runs a
 * RestoreMultiObjectCommand inside MultiRestoreJob under a progress dialog; on success it updates
 * the library, links, last-modification dates and the instance tree, then turns notifications back
 * on. The fields _doc, _rootPage and _propController are set by writeToFileForBackup and read by
 * every write helper, so those helpers only work within that call.
 */
package com.dravera.pas.pmulti.diagram.backup;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.validation.IBackupFileValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.RestoreMultiObjectCommand;
import com.dravera.pas.pmulti.logic.crc.MultiCRCUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;
import com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The three instance fields hold the state of one backup and are overwritten by each
 * writeToFileForBackup call, so two backups running at once on the same instance would share them.
 */
public class BackupMulti implements MultiBackupRestoreConstants
{
		
	/**
	 * Last part of the backup file name, which is built as project name, root page name, a
	 * yyyyMMddHHmmss timestamp and this suffix, joined by underscores.
	 */
	public static final String FILENAME_EXTENSION = "multi_backup.xml";
	
	/**
	 * The DOM being built; a new one is created on each backup, and a validation extension may
	 * replace it with the document it returns.
	 */
	private Document _doc;
	
	/**
	 * Compared with each page in addPageProperties to decide which page is written with
	 * rootPage="Y".
	 */
	private Page _rootPage;
	
	/**
	 * Looked up for the root page's project; addAnnotation reads annotation geometry from it for
	 * blocks and ladder points.
	 */
	private AnnotationPropController _propController;
	
	private static Logger _logger = PlatformCorePlugin.getLogger(BackupMulti.class);

	/**
	 * Returns the full path of the written file. If no DocumentBuilder can be created, the error
	 * is logged, nothing is written and the location parameter is returned unchanged, without a
	 * file name.
	 */
	public String writeToFileForBackup(Page rootPage, Set<Page> pages, Set<POU> pousInMulti, Set<POU> dependentPOUs, String location)
	{
		_rootPage = rootPage;
		// This must be set before addPagesToRestore runs, because addAnnotation uses it for every
		// block, input and output.
		_propController = AnnotationPropController.getInstance(_rootPage.getProject());
		
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			_doc = db.newDocument();
			Element rootElement = _doc.createElement("MULTI_TO_RESTORE");
			_doc.appendChild(rootElement);
			
			// Pages are written first, so PAGES_TO_RESTORE is the first child of MULTI_TO_RESTORE,
			// followed by whatever the facade adds.
			addPagesToRestore(pages, rootElement); //pages
			// The facade writes the POU data into the same _doc instance, so it has to be called
			// after _doc is created and before the validations run.
			IEC1131MultiFacade.getInstance(PlatformLogicPlugin.getProjectManager().getPasProject(rootPage)).writeToBackupFile(pousInMulti, dependentPOUs, _doc); //POUs
			List<IMAbstractExecution> pageDefs = getPageDefinitions(pages);
			// Each validation gets the current document and returns the one to continue with, so
			// later validations see what earlier ones wrote, and the order of this list sets the
			// order in the file.
			List<IBackupFileValidation> validation = ApplicationWorkbenchAdvisorHelper.validateBackUpFile();
			for (IBackupFileValidation val : validation)
			{
				_doc = val.writeToBackupFile(pageDefs, _doc, rootElement);
			}
			// The timestamp is only precise to the second, so two backups of the same page started
			// in the same second get the same file name in the same folder.
			String dateString = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			String fileName = rootPage.getProject().getName() + "_" + rootPage.getName() + "_" + dateString + "_" + FILENAME_EXTENSION;
			// The folder and file name are joined with a forward slash; location is expected not
			// to end with a separator already.
			location = location + "/" + fileName;
			SourceFileUtils.printToFile(_doc, location);
			return location;
		} 
		catch (ParserConfigurationException pce)
		{
			ExceptionLogger.logException(pce);
			pce.printStackTrace();
		}
		// Reached only after a ParserConfigurationException.
		return location;
	}
	
	/**
	 * The HashSet drops duplicate page definitions. For example, three pages that share one
	 * definition yield a list of one. The list follows hash order, not the order of the pages.
	 */
	private List<IMAbstractExecution> getPageDefinitions(Set<Page> pages)
	{
		Set<IMAbstractExecution> objectsToProcess = new HashSet<IMAbstractExecution>();
		for (Page page : pages)
		{
			objectsToProcess.add(page.getPageDefinition());
		}
		return new ArrayList<IMAbstractExecution>(objectsToProcess);
	}

	/**
	 * The version attribute records the build version of the tool that wrote the backup, alongside
	 * one PAGE element per page.
	 */
	private void addPagesToRestore(Set<Page> pages, Element rootElement)
	{
		Element pageToRestoreElement = _doc.createElement("PAGES_TO_RESTORE");
		rootElement.appendChild(pageToRestoreElement);

		String pasVersion = BuildVersionUtil.getPASVersion();
		// Each PAGE gets PROPERTIES first and PAGE_CONTENT second; updateLastModDate relies on
		// finding PROPERTIES under the same PAGE.
		pageToRestoreElement.setAttribute("version", pasVersion);
		
		for (Page page : pages)
		{
			Element pageElement = _doc.createElement("PAGE");
			pageToRestoreElement.appendChild(pageElement);
			addPageProperties(page, pageElement);
			addPageContent(page, pageElement);
		}
	}
	
	/**
	 * Sections are gathered in the order ladder points, blocks, connections. Any helper that
	 * returns null for an empty section is skipped.
	 */
	private void addPageContent(Page page, Element pageElement)
	{
		Element pageContentElement = _doc.createElement("PAGE_CONTENT");
		pageElement.appendChild(pageContentElement);
		Element ladder = addLadderPoints(page, pageContentElement);
		Element blocks = addBlocks(page, pageContentElement);
		Element connections = addConnections(page, pageContentElement);
		
		// For a read-protected page, the sections are turned into strings, concatenated and
		// encrypted into a single text node, so no section structure is visible in the file. For
		// example, a page with only blocks stores just the encrypted BLOCKS string. If all three
		// sections are null, reduce yields nothing and PAGE_CONTENT stays empty.
		if(MultiModelUtils.isReadProtected(page))
		{
			Stream.of(ladder, blocks, connections).filter(e -> e!= null).map(MultiModelUtils::getString).reduce((t, u) -> t + u).ifPresent(e -> pageContentElement.appendChild(_doc.createTextNode(MultiModelUtils.getEncryptedString(e))));
		}
		else
		{
			// For unprotected pages, the section elements are attached directly, in the same
			// order.
			Stream.of(ladder, blocks, connections).filter(e -> e!= null).forEach(element -> pageContentElement.appendChild(element));
		}
		
	}

	/**
	 * Returns a detached CONNECTIONS element, or null when the page has no connections;
	 * addPageContent decides whether it is attached or encrypted.
	 */
	private Element addConnections(Page page, Element pageContentElement)
	{
		EList<Connection> connections = page.getConnections();
		if(!connections.isEmpty())
		{
			Element connectionElements = _doc.createElement("CONNECTIONS");
			
			for(Connection connection : connections)
			{
				Element connectionElement = _doc.createElement("CONNECTION");
				connectionElements.appendChild(connectionElement);
				// Both endpoints are stored as the strings the model returns for left and right.
				connectionElement.setAttribute("left", connection.getLeft());
				connectionElement.setAttribute("right", connection.getRight());
			}
			return connectionElements;
		}
		return null;
	}

	/**
	 * Returns a detached BLOCKS element, or null for a page without function blocks. Inside each
	 * BLOCK, children follow the order of the calls below, and each of those helpers adds nothing
	 * when its list or map is empty.
	 */
	private Element addBlocks(Page page, Element pageContentElement)
	{
		EList<AbstractBlock> blocks = page.getFunctionBlocks();
		if(!blocks.isEmpty())
		{
			Element blockElements = _doc.createElement("BLOCKS");
			for(AbstractBlock block : blocks)
			{
				Element blockElement = _doc.createElement("BLOCK");
				blockElements.appendChild(blockElement);
				addBlockProperties(block, blockElement);
				addInputInterfaces(block, blockElement);
				addOutputInterfaces(block, blockElement);
				addParameterPoints(block, blockElement);
				addDiagnostics(block, blockElement);
				addParameters(block, blockElement);
			}
			return blockElements;
		}
		return null;
	}

	/**
	 * Each map entry becomes one PARAMETER child carrying key and value attributes.
	 */
	private void addParameters(AbstractBlock block, Element blockElement)
	{
		EMap<String, String> blockParameters = block.getParameters();
		if(!blockParameters.isEmpty())
		{
			Element parametersElements = _doc.createElement("PARAMETERS");
			blockElement.appendChild(parametersElements);
			
			for(Map.Entry<String, String> blockParameter : blockParameters.entrySet())
			{
				Element parameterElement = _doc.createElement("PARAMETER");
				parametersElements.appendChild(parameterElement);
				parameterElement.setAttribute("key", blockParameter.getKey());
				parameterElement.setAttribute("value", blockParameter.getValue());
			}
		}
	}

	/**
	 * Each output parameter becomes an OUTPUT child with the full interface description, including
	 * visibility and negation.
	 */
	private void addOutputInterfaces(AbstractBlock block, Element blockElement)
	{
		EList<InterfaceDescription> outputInterfaces = block.getOutputParams();
		if(!outputInterfaces.isEmpty())
		{
			Element outputInterfaceElements = _doc.createElement("OUTPUT_PARAMS");
			blockElement.appendChild(outputInterfaceElements);
			
			for(InterfaceDescription outputInterface : outputInterfaces)
			{
				Element outputInterfaceElement = _doc.createElement("OUTPUT");
				outputInterfaceElements.appendChild(outputInterfaceElement);
				addInterfaceDescriptionData(outputInterface, outputInterfaceElement);
			}
		}
	}

	/**
	 * The element names written here are the ones a restore must look for, so they have to stay as
	 * they are for existing backup files to be read.
	 */
	private void addInputInterfaces(AbstractBlock block, Element blockElement)
	{
		EList<InterfaceDescription> inputInterfaces = block.getInputParams();
		if(!inputInterfaces.isEmpty())
		{
			Element inputInterfaceElements = _doc.createElement("INPUT_PARAMS");
			blockElement.appendChild(inputInterfaceElements);
			
			for(InterfaceDescription inputInterface : inputInterfaces)
			{
				Element inputInterfaceElement = _doc.createElement("INTPUT");
				inputInterfaceElements.appendChild(inputInterfaceElement);
				addInterfaceDescriptionData(inputInterface, inputInterfaceElement);
			}
		}
	}

	/**
	 * Diagnostics keep only their name and visibility, not their type or category.
	 */
	private void addDiagnostics(AbstractBlock block, Element blockElement)
	{
		EList<InterfaceDescription> diagnosticsInterfaces = block.getDiagnostics();
		if(!diagnosticsInterfaces.isEmpty())
		{
			Element diagnosticsElements = _doc.createElement("DIAGNOSTICS_OUTPUT");
			blockElement.appendChild(diagnosticsElements);
			
			for(InterfaceDescription diagnostics : diagnosticsInterfaces)
			{
				Element diagElement = _doc.createElement("DIAG");
				diagnosticsElements.appendChild(diagElement);
				diagElement.setAttribute("name", diagnostics.getName());
				diagElement.setAttribute("visible", Boolean.toString(diagnostics.isVisible()));
			}
		}
	}

	/**
	 * Parameter points whose value is empty are skipped. If every point is empty, an
	 * INPUT_PARAMETER_POINTS element with no children is still written.
	 */
	private void addParameterPoints(AbstractBlock block, Element blockElement)
	{
		EList<ParameterPoint> paps = block.getInputParameterPoints();
		if(!paps.isEmpty())
		{
			Element inputParameterPointElements = _doc.createElement("INPUT_PARAMETER_POINTS");
			blockElement.appendChild(inputParameterPointElements);
			
			for(ParameterPoint pap : paps)
			{
				String papValue = pap.getValue();
				if(!papValue.isEmpty())
				{
					Element papElement = _doc.createElement("PARAMETER");
					inputParameterPointElements.appendChild(papElement);
					papElement.setAttribute("name", pap.getName());
					papElement.setAttribute("value", papValue);
					papElement.setAttribute("category", pap.getCategory().toString());
				}
			}
		}
	}

	/**
	 * The version label and safety type are written only when the block has a type. The grid
	 * position comes from the page that contains the block, not from the block itself.
	 */
	private void addBlockProperties(AbstractBlock block, Element blockElement)
	{
		blockElement.setAttribute("name", block.getName());
		blockElement.setAttribute("typeId", block.getTypeId());
		blockElement.setAttribute("typeCategory", block.getTypeCategory());
		addAnnotation(block, blockElement);		
		blockElement.setAttribute("blockType", Integer.toString(block.getBlockType()));

		if(block.getType() != null)
		{
			blockElement.setAttribute("version", block.getVersionLabel());
			blockElement.setAttribute("safetyType", block.getSafetytype().toString());
		}
					
		GridPosition gridpos = block.getPage().getGridPositionForBlock(block);
		blockElement.setAttribute("xPosition", Integer.toString(gridpos.getX()));
		blockElement.setAttribute("yPosition", Integer.toString(gridpos.getY()));
	}

	/**
	 * The comment attribute is always written. The four annotation geometry attributes are added
	 * only when the controller finds an entry for the block's link, and any exception there is
	 * logged so the backup continues without them.
	 */
	private void addAnnotation(AbstractBlock block, Element blockElement)
	{
		blockElement.setAttribute("comment", block.getComment());
		try
		{
			AnnotationPropInfo propInfo = _propController.findAnnotationProp(block.getLink());
			if(propInfo != null)
			{
				blockElement.setAttribute("annotation_xOffset", String.valueOf(propInfo.getXOffset()));
				blockElement.setAttribute("annotation_yOffset", String.valueOf(propInfo.getYOffset()));
				blockElement.setAttribute("annotation_width", String.valueOf(propInfo.getWidth()));
				blockElement.setAttribute("annotation_height", String.valueOf(propInfo.getHeight()));
			}
		}
		catch (Exception ape)
		{
			ExceptionLogger.handledException("Backing annoation locations failed", ape);
		}
	}

	/**
	 * Ladder points are described by a BlockInterface; unlike addInterfaceDescriptionData, this
	 * writes no visible or negated attributes.
	 */
	private void addLadderInterfaceData(BlockInterface blockInterface, Element interfaceElement)
	{
		interfaceElement.setAttribute("name", blockInterface.getName());
		interfaceElement.setAttribute("category", blockInterface.getCategory().toString());
		interfaceElement.setAttribute("dataType", blockInterface.getType());
		interfaceElement.setAttribute("safetyType", blockInterface.getSafetytype().toString());
	}
	
	private void addInterfaceDescriptionData(InterfaceDescription blockInterface, Element interfaceElement)
	{
		interfaceElement.setAttribute("name", blockInterface.getName());
		interfaceElement.setAttribute("category", blockInterface.getCategory().toString());
		interfaceElement.setAttribute("dataType", blockInterface.getType());
		interfaceElement.setAttribute("safetyType", blockInterface.getSafetyType().toString());
		interfaceElement.setAttribute("visible", Boolean.toString(blockInterface.isVisible()));
		interfaceElement.setAttribute("negated", Boolean.toString(blockInterface.isNegated()));
	}

	/**
	 * LADDER_POINTS is written only for pages with a CB type and is returned even when both lists
	 * are empty. Each point's ladderIndex is the key of the integer-to-block map entry that
	 * contains it, which is why eContainer() is cast to that entry type.
	 */
	private Element addLadderPoints(Page page, Element pageContentElement)
	{
		if(page.getCbType() != null)
		{			
			Element ladderElements = _doc.createElement("LADDER_POINTS");
			
			EList<InputMulti> inputs = page.getInputBlocks();
			if(!inputs.isEmpty())
			{
				Element inputElements = _doc.createElement("INTPUTS");
				ladderElements.appendChild(inputElements);
				
				for(InputMulti input : inputs)
				{
					Element inputElement = _doc.createElement("INTPUT");
					inputElements.appendChild(inputElement);
					addAnnotation(input, inputElement);
					addLadderInterfaceData(input.getOutput(), inputElement);
					// The key is the integer index the page map stores for this input. For
					// example, an input held under key 3 is written as ladderIndex="3".
					int position = ((EIntegerToAbstractBlockMapImpl) input.eContainer()).getKey();
					inputElement.setAttribute("ladderIndex", Integer.toString(position));
				}
			}			
			
			EList<OutputMulti> outputs = page.getOutputBlocks();
			if(!outputs.isEmpty())
			{
				Element outputElements = _doc.createElement("OUTPUTS");
				ladderElements.appendChild(outputElements);
				
				for(OutputMulti output : outputs)
				{
					Element outputElement = _doc.createElement("OUTPUT");
					outputElements.appendChild(outputElement);
					addAnnotation(output, outputElement);
					addLadderInterfaceData(output.getInput(), outputElement);
					int position = ((EIntegerToAbstractBlockMapImpl) output.eContainer()).getKey();
					outputElement.setAttribute("ladderIndex", Integer.toString(position));
				}
			}
			return ladderElements;
		}
		
		return null;
	}

	/**
	 * Page attributes are written onto a PROPERTIES child rather than onto the PAGE element
	 * itself.
	 */
	private void addPageProperties(Page page, Element pageElement)
	{
		Element pagePropertiesElement = _doc.createElement("PROPERTIES");
		pageElement.appendChild(pagePropertiesElement);

		pagePropertiesElement.setAttribute("name", page.getName());
		
		String pageAuthor = page.getAuthor();
		// When the page has no author of its own, the author of its CB type is used, if there is
		// one.
		if (pageAuthor == null)
		{
			if (page.getCbType() != null)
			{
				pageAuthor = page.getCbType().getAuthor();
			}
		}
		pagePropertiesElement.setAttribute("author", pageAuthor);
		
		pagePropertiesElement.setAttribute("comment", page.getComment());
		pagePropertiesElement.setAttribute("rows", Integer.toString(page.getRows()));
		pagePropertiesElement.setAttribute("columns", Integer.toString(page.getColumns()));
		
		// Pages are compared with equals against the root page given to writeToFileForBackup, so
		// exactly one page in the set can be marked Y if the root is among them.
		String isRootPage = (page.equals(_rootPage)) ? "Y" : "N";
		pagePropertiesElement.setAttribute("rootPage", isRootPage);

		// The CRC is computed from the page at backup time and stored as text in crcNumber.
		String crcValue = MultiCRCUtils.calculateCRC(page);
		pagePropertiesElement.setAttribute("crcNumber", crcValue);
		
		if (page.getCbType() != null)
		{
			pagePropertiesElement.setAttribute("pageType", pageTypes.COMPONENT_BLOCK_TYPE.toString());
		}
		else
		{
			pagePropertiesElement.setAttribute("pageType", pageTypes.MULTI_PROGRAM.toString());
		}
		
		// The date is stored using the Ecore string form, and updateLastModDate parses it back
		// with the same factory and type after a restore.
		String lastModification = null;
		if(page.getLastModificationDate() != null)
		{
			lastModification = ECORE_FACTORY.convertToString(E_DATE, page.getLastModificationDate());
		}
		pagePropertiesElement.setAttribute("lastModificationDate", lastModification);
		
		// The three protection attributes are written only when the page has a protection
		// property.
		if(page.getMultiProtectionProperty() != null)
		{
			pagePropertiesElement.setAttribute("protectedBy", page.getMultiProtectionProperty().getProtectedBy());
			pagePropertiesElement.setAttribute("protectedDate", ECORE_FACTORY.convertToString(E_DATE,page.getMultiProtectionProperty().getProtectedOnDate()));
			pagePropertiesElement.setAttribute("protectionStatus", page.getMultiProtectionProperty().getProtectionStatus().toString());
		}
		
	}

	/**
	 * Returns null when the restore succeeds, otherwise the message of the failing status or the
	 * exception text. Notifications are turned back on in both cases.
	 */
	public String readFromFile(String fileLocation, IPasProject project, Shell shell)
	{
	
		RestoreMultiObjectCommand command = new RestoreMultiObjectCommand(fileLocation, project, shell);
		MultiRestoreJob restoreJob = new MultiRestoreJob(command);
		
		try
		{
			// Runs the job in a forked, non-UI thread with cancelling disabled, and blocks until
			// it finishes.
			new NoCancelButtonProgressMonitor(shell).run(true, false, restoreJob);
			
		} catch (InvocationTargetException | InterruptedException e1)
		{
			ExceptionLogger.logException(e1);
			// Setting the job's result directly makes getResult non-null, so the finally block
			// takes the failure branch.
			restoreJob._result = e1.toString();

		} finally
		{
			_logger.info("Link, library and page notifications turned on. Last modified date updated.");
			// On success, library notification comes back first so the library update for added
			// blocks is seen. Then POU links are announced, and each restored page gets its
			// backed-up date and is saved. Only after that are page and link notifications turned
			// on, and the page links are sent after the instance tree refresh.
			if (restoreJob.getResult() == null)
			{
				MultiModelUtils.turnOnLibraryNotification();
				List<AbstractBlock> addedBlocks = command.getAddedBlocks();
				if (addedBlocks != null)
					MultiModelUtils.updateProjectLibrary(addedBlocks, project.getModel());
				Document doc = command.getDoc();
				List<Link> pouLinks = IEC1131MultiFacade.getInstance(project).getPOULinks(doc);
				if(pouLinks!=null && !pouLinks.isEmpty())
					PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.IEC1131, pouLinks);
				List<PageDefinition> pageDefList = command.getPageDefList();
				HashMap<Page, Node> restoredPages = command.getRestoredPages();
				List<Link> pagesLinks = new ArrayList<Link>();
				// Pages are handled only when the command gives both the definition list and the
				// map of restored pages; otherwise no page is saved and no page link is sent.
				if (pageDefList != null && !pageDefList.isEmpty() && restoredPages != null && !restoredPages.isEmpty())
				{
					for (PageDefinition definition : pageDefList)
					{
						Page newPage = definition.getPage();
						// Each page link is built from the page name alone.
						pagesLinks.add(new Link(null, newPage.getName()));
						// The node mapped to a page must be its PAGE_CONTENT node, because
						// updateLastModDate starts from that node's parent.
						updateLastModDate(newPage, restoredPages.get(newPage));
						MultiModelUtils.savePage(newPage, false);
					}
				}
				MultiModelUtils.turnOnPageChangeNotification();
				MultiModelUtils.turnOnLinkNotification();
				// saved with the link notifications off, the pages are not yet in the instance tree, by
				// which the Project view lists a page and the deployment its blocks
				MultiInstanceController.getInstance(project).refreshTree();
				if (!pagesLinks.isEmpty())
					PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.MULTI, pagesLinks);
			} 
			else
			{
				// On failure nothing is saved or announced; only the three notifications are
				// restored.
				MultiModelUtils.turnOnLinkNotification();
				MultiModelUtils.turnOnPageChangeNotification();
				MultiModelUtils.turnOnLibraryNotification();
			}
		}

		return restoreJob.getResult();

	}	
	
	/**
	 * Reads the lastModificationDate attribute from the PROPERTIES of the page element above the
	 * given content node. It sets that date on the page, its page definition and, if present, its
	 * CB type, inside a transactional command on the page project's editing domain.
	 */
	private void updateLastModDate(Page newPage, Node pageContentNode)
	{
		Node pageNode = pageContentNode.getParentNode();
		NodeList propList = ((Element)pageNode).getElementsByTagName("PROPERTIES");
		// Takes the first PROPERTIES descendant, which addPageProperties writes as the first child
		// of PAGE.
		Node propertiesNode = propList.item(0);
		NamedNodeMap pagePropertiesNode = propertiesNode.getAttributes();		
		final String dateString = pagePropertiesNode.getNamedItem("lastModificationDate").getNodeValue();
		// The parse uses the same factory and E_DATE type that addPageProperties used to write the
		// value.
		final Date lastModDate = (Date) ECORE_FACTORY.createFromString(E_DATE, dateString);
		AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(newPage.getProject()),
				null, null)
		{

			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				newPage.setLastModificationDate(lastModDate);
				newPage.getPageDefinition().setLastModificationDate(lastModDate);
				if(newPage.getCbType() != null)
				{
					newPage.getCbType().setLastModificationDate(lastModDate);
				}
				
				return CommandResult.newOKCommandResult();
			}
		};
		try
		{
			// The command is run directly rather than through the operation history; failures are
			// logged and the page keeps its current date.
			cmd.execute(null, null);
		} catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception)e);
			e.printStackTrace();
		}

	}
	
	/**
	 * Runs the restore command inside a transactional command, then sets _result from the restore
	 * command's own status: null for OK, the status message otherwise.
	 */
	class MultiRestoreJob implements IRunnableWithProgress
	{
		private RestoreMultiObjectCommand _restoreCommand;
		private String _result;

		public MultiRestoreJob(RestoreMultiObjectCommand restoreCommand)
		{
			_restoreCommand = restoreCommand; 
		}
		
		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
		{		
			// Uses the editing domain of the currently active project.
			TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActivePasProject());
			AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(ted, null, null)
			{	
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{
					try
					{
						// Exceptions from the restore are only logged here, so the outcome is read
						// from the restore command's result after the history call.
						_restoreCommand.execute(monitor, null);
					}
					catch (Exception e) 
					{
						ExceptionLogger.logException(e);
					}
					// The wrapper always reports OK, so that value says nothing about whether the
					// restore succeeded.
					return CommandResult.newOKCommandResult();
				}
			};
			
			try
			{
				OperationHistoryFactory.getOperationHistory().execute(cmd, monitor, null);
			} catch (ExecutionException e)
			{
				ExceptionLogger.logException((Exception)e);
			}
			
			// Only the status code is checked; any code other than IStatus.OK counts as failure
			// and its message becomes the result.
			if(_restoreCommand.getCommandResult().getStatus().getCode() == IStatus.OK)
			{
				_result = null;
			}
			else
			{
				_result = _restoreCommand.getCommandResult().getStatus().getMessage();
			}
		}
		
		public String getResult()
		{
			return _result;
		}
		

	}

	
	
}
