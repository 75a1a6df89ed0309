/*
 * Restores a multi program backup XML file into the project inside one transactional command.
 * doExecuteWithResult parses the file, checks the root element, the page list and its version, and
 * refuses the whole restore if any page name already exists. It then restores the POUs the project
 * lacks, the component block type pages, and finally the other worksheets, in that order. Each
 * page's ladder points and blocks are made by running create commands at once, and the results are
 * gathered in fields that callers read through the getters after execution. Blocks whose version
 * label differs from the file are shown in a dialog on the display thread.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.backup.DiffBlkVersionsDiag;
import com.dravera.pas.pmulti.diagram.backup.MultiBackupRestoreConstants;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a multi backup file (written by BackupMulti) back into the project: the POUs it holds that
 * the project lacks (as 078's FileBackup restores them), the component block type pages, then the
 * multi program pages, each with its rows and columns, ladder points, blocks (with their
 * parameters, interface and diagnostic visibility, parameter point values), connections and
 * protection. Nothing is restored when a page of the file already exists. Blocks whose library
 * version differs from the one in the file are listed to the user afterwards.
 */
public class RestoreMultiObjectCommand extends AbstractTransactionalCommand implements MultiBackupRestoreConstants {

	/**
	 * Path of the backup XML file, parsed once in doExecuteWithResult.
	 */
	private final String _fileLocation;
	private final IPasProject _project;
	/**
	 * May be null; then the version difference dialog is not shown.
	 */
	private final Shell _shell;
	/**
	 * Set in doExecuteWithResult and null until parsing succeeds.
	 */
	private Document _doc;
	/**
	 * Every block created by restoreBlocks, in creation order.
	 */
	private final List<AbstractBlock> _addedBlocks = new ArrayList<AbstractBlock>();
	private final List<PageDefinition> _pageDefList = new ArrayList<PageDefinition>();
	/**
	 * Maps each restored Page to the PAGE_CONTENT element as the file holds it, which for a
	 * read-protected page is the encrypted one, not the decrypted copy; the value is null when the
	 * page had no content element.
	 */
	private final HashMap<Page, Node> _restoredPages = new HashMap<Page, Node>();
	/**
	 * Each entry is {type id, version in file, current version label}; String.valueOf turns a
	 * missing label into "null".
	 */
	private final List<String[]> _versionDifferences = new ArrayList<String[]>();

	public RestoreMultiObjectCommand(String fileLocation, IPasProject project, Shell shell) {
		// The editing domain is taken from the project model, so the project must already have a
		// model when the command is built.
		super(MultiModelUtils.getTransactionalEditingDomain(project.getModel()), "RestoreMultiObjectCommand", null); //$NON-NLS-1$
		_fileLocation = fileLocation;
		_project = project;
		_shell = shell;
	}

	/**
	 * Returns an error result carrying the message for a format problem, a missing version or an
	 * existing page, and an OK result otherwise.
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// BackupMulti.readFromFile turns the notifications on again once the pages are saved
		MultiModelUtils.turnOffLinkNotification();
		MultiModelUtils.turnOffPageChangeNotification();
		MultiModelUtils.turnOffLibraryNotification();
		Element pagesElement;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// These features stop the parser from reading external entities or DTDs named in the
			// file; a parser that does not know a feature throws, which the catch below reports as
			// an incorrect format.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			_doc = factory.newDocumentBuilder().parse(new File(_fileLocation));
			// firstChild returns null when the section is absent; that case is checked just below,
			// together with the root element's name.
			pagesElement = firstChild(_doc.getDocumentElement(), PAGES_TO_RESTORE);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return error(ResourceMessages.POU_RESTORE_INCORRECT_FORMAT);
		}
		if (!MULTI_TO_RESTORE.equals(_doc.getDocumentElement().getNodeName()) || pagesElement == null) {
			return error(ResourceMessages.POU_RESTORE_INCORRECT_FORMAT);
		}
		// DOM getAttribute returns an empty string for a missing attribute, so a page list without
		// a version ends here.
		if (pagesElement.getAttribute(version).isEmpty()) {
			return error(ResourceMessages.CORRUPTED_FILE_VERSION);
		}
		Project model = _project.getModel();
		PasMultiProgram multiProgram = MultiModelUtils.getPasMultiProgramFromProject(model);
		List<Element> pages = children(pagesElement, PAGE);
		try {
			// Every name is checked before anything is created, so one existing page stops the
			// restore with nothing added.
			for (Element page : pages) {
				String pageName = properties(page).getAttribute(name);
				if (exists(multiProgram, page, pageName)) {
					return error(NLS.bind(ResourceMessages.POU_RESTORE_ALREADY_EXIST, pageName));
				}
			}
			// POUs the project lacks are restored before any page.
			restorePOUs(model);
			// component block types first: the blocks of the multi pages refer to them
			for (Element page : pages) {
				// A page without PROPERTIES makes properties return null and this call throw,
				// which the catch below reports as an incorrect format.
				if (pageTypes.COMPONENT_BLOCK_TYPE.toString().equals(properties(page).getAttribute(pageType))) {
					Element props = properties(page);
					restorePage(ComponentCreationController.createComponentType(props.getAttribute(name),
							props.getAttribute(author), props.getAttribute(comment), null, null), page);
				}
			}
			for (Element page : pages) {
				if (!pageTypes.COMPONENT_BLOCK_TYPE.toString().equals(properties(page).getAttribute(pageType))) {
					Element props = properties(page);
					// Every page that is not a component block type becomes a worksheet in the
					// multi program's container; with no multi program this throws and ends in the
					// incorrect format error.
					restorePage(new AddPageAction().createWorksheet(multiProgram.getProgramsContainer(), false,
							props.getAttribute(name), props.getAttribute(author), props.getAttribute(comment)), page);
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return error(ResourceMessages.POU_RESTORE_INCORRECT_FORMAT);
		}
		// syncExec blocks until the dialog's runnable returns, so the command finishes only after
		// that.
		if (!_versionDifferences.isEmpty() && _shell != null && !_shell.isDisposed()) {
			_shell.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					new DiffBlkVersionsDiag(_shell, _versionDifferences).open();
				}
			});
		}
		return CommandResult.newOKCommandResult();
	}

	private CommandResult error(String message) {
		return CommandResult.newErrorCommandResult(message);
	}

	/**
	 * Component block type pages are looked up among the compound block types; other pages are
	 * compared with the page definitions ignoring case, so "Main" and "MAIN" clash. With no
	 * program or container, nothing counts as existing.
	 */
	private boolean exists(PasMultiProgram multiProgram, Element page, String pageName) {
		if (pageTypes.COMPONENT_BLOCK_TYPE.toString().equals(properties(page).getAttribute(pageType))) {
			return TypesController.getInstance(_project.getModel()).getTypeFromName(TypeCategory.COMPOUND_BLOCK.getLiteral(), pageName) != null;
		}
		if (multiProgram == null || multiProgram.getProgramsContainer() == null) {
			return false;
		}
		for (PageDefinition pageDef : multiProgram.getProgramsContainer().getPageDefinitions()) {
			if (pageDef.getName().equalsIgnoreCase(pageName)) {
				return true;
			}
		}
		return false;
	}

	/** The POUs of the file (written by IEC1131MultiFacade.writeToBackupFile) the project lacks. */
	private void restorePOUs(Project model) throws Exception {
		// An optional section; a file without it restores pages only.
		Element pousElement = firstChild(_doc.getDocumentElement(), "POUS_TO_RESTORE"); //$NON-NLS-1$
		if (pousElement == null) {
			return;
		}
		FileBackup backup = new FileBackup();
		for (Element pou : children(pousElement, "POU")) { //$NON-NLS-1$
			// Any POU or type whose name is already in the project is skipped, not overwritten.
			if (ProjectNavigation.getPOUOrTypeFromName(model, pou.getAttribute(name)) == null) {
				backup.restorePOU(ProjectNavigation.getPOUContainer(model), pou);
			}
		}
	}

	private void restorePage(PageDefinition pageDef, Element pageElement) throws Exception {
		Page page = pageDef.getPage();
		Element props = properties(pageElement);
		// Integer.parseInt throws on a missing attribute, which is an empty string, and the caller
		// reports that as an incorrect format.
		page.setRows(Integer.parseInt(props.getAttribute(rows)));
		page.setColumns(Integer.parseInt(props.getAttribute(columns)));
		// Protection is restored only when protectedBy is set; the date goes through the Ecore
		// date conversion, and the status is looked up by its literal.
		if (!props.getAttribute(protectedBy).isEmpty()) {
			MultiProtectionProperty protection = PmultiFactory.eINSTANCE.createMultiProtectionProperty();
			protection.setProtectedBy(props.getAttribute(protectedBy));
			protection.setProtectedOnDate((Date) ECORE_FACTORY.createFromString(E_DATE, props.getAttribute(protectedDate)));
			protection.setProtectionStatus(ProtectionStatus.get(props.getAttribute(protectionStatus)));
			page.setMultiProtectionProperty(protection);
		}
		Element contentElement = firstChild(pageElement, PAGE_CONTENT);
		Element content = contentElement;
		// A content element with no element children but some non-blank text is taken as
		// encrypted; the decrypted text is wrapped in a PAGE_CONTENT element so it parses into the
		// same shape as plain content.
		if (contentElement != null && firstElementChild(contentElement) == null && !contentElement.getTextContent().trim().isEmpty()) {
			// a read protected page: ladder points, blocks and connections as one encrypted text
			String plain = EncryptionCalculator.getInstance().decryptToStringFromHex(contentElement.getTextContent().trim());
			content = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(("<" + PAGE_CONTENT + ">" + plain + "</" + PAGE_CONTENT + ">").getBytes(StandardCharsets.UTF_8))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					.getDocumentElement();
		}
		// content is null when the page has no PAGE_CONTENT, and then only the page properties are
		// restored.
		if (content != null) {
			restoreLadderPoints(page, firstChild(content, LADDER_POINTS));
			restoreBlocks(page, firstChild(content, BLOCKS));
			restoreConnections(page, firstChild(content, CONNECTIONS));
		}
		_pageDefList.add(pageDef);
		_restoredPages.put(page, contentElement);
	}

	private void restoreLadderPoints(Page page, Element ladderPoints) throws ExecutionException {
		if (ladderPoints == null) {
			return;
		}
		// Inputs first, then outputs; the flag tells the create command which side a point belongs
		// to.
		restoreLadderPoints(page, firstChild(ladderPoints, INPUTS), INPUT, true);
		restoreLadderPoints(page, firstChild(ladderPoints, OUTPUTS), OUTPUT, false);
	}

	private void restoreLadderPoints(Page page, Element points, String elementName, boolean isInput) throws ExecutionException {
		if (points == null) {
			return;
		}
		for (Element point : children(points, elementName)) {
			// Each point is created by running the command directly inside this command; a
			// ladderIndex that does not parse as an int throws.
			run(new CreateLadderPointCommand(getEditingDomain(), page, InterfaceCategory.get(point.getAttribute(category)),
					Safetytype.get(point.getAttribute(safetyType)), point.getAttribute(dataType), point.getAttribute(name), isInput,
					Integer.parseInt(point.getAttribute(ladderIndex)), point.getAttribute(comment)));
		}
	}

	private void restoreBlocks(Page page, Element blocks) throws ExecutionException {
		if (blocks == null) {
			return;
		}
		for (Element blockElement : children(blocks, BLOCK)) {
			GridPosition position = PmultiFactory.eINSTANCE.createGridPosition();
			position.setX(Integer.parseInt(blockElement.getAttribute(xPosition)));
			position.setY(Integer.parseInt(blockElement.getAttribute(yPosition)));
			String type = blockElement.getAttribute(typeId);
			String blockName = blockElement.getAttribute(name);
			String blockComment = blockElement.getAttribute(comment);
			TypeCategory blockCategory = TypeCategory.get(blockElement.getAttribute(typeCategory));
			AbstractBlockCreateCommand command;
			// TypeCategory.get of a missing or unknown literal matches none of these cases, so
			// that block goes to the function block command.
			if (blockCategory == TypeCategory.COMPOUND_BLOCK) {
				command = new CreateComponentBlockCommand(getEditingDomain(), page, type, blockName, blockComment, position);
			} else if (blockCategory == TypeCategory.ASPECT_BLOCK) {
				// Aspect blocks also take the page's author.
				command = new CreateAspectBlockCommand(getEditingDomain(), page, type, blockName, position, page.getAuthor(), blockComment);
			} else if (blockCategory == TypeCategory.SENSOR_BLOCK) {
				command = new CreateSensorBlockCommand(getEditingDomain(), page, type, blockName, blockComment, position);
			} else {
				command = new CreateFunctionBlockCommand(getEditingDomain(), page, type, blockName, blockComment, position);
			}
			Object result = run(command);
			// When the create command yields no block, that block's interfaces, parameters and
			// version are skipped, and it is not added to _addedBlocks.
			if (!(result instanceof AbstractBlock)) {
				continue;
			}
			AbstractBlock block = (AbstractBlock) result;
			_addedBlocks.add(block);
			restoreInterfaces(block.getInputParams(), firstChild(blockElement, INPUT_PARAMS), INPUT);
			restoreInterfaces(block.getOutputParams(), firstChild(blockElement, OUTPUT_PARAMS), OUTPUT);
			restoreInterfaces(block.getDiagnostics(), firstChild(blockElement, DIAGNOSTICS_OUTPUT), DIAG);
			Element paps = firstChild(blockElement, INPUT_PARAMETER_POINTS);
			if (paps != null) {
				for (Element pap : children(paps, PARAMETER)) {
					// Values are matched to parameter points by name; names the block lacks are
					// ignored.
					for (ParameterPoint point : block.getInputParameterPoints()) {
						if (point.getName().equals(pap.getAttribute(name))) {
							point.setValue(pap.getAttribute(value));
						}
					}
				}
			}
			Element parameters = firstChild(blockElement, PARAMETERS);
			if (parameters != null) {
				for (Element parameter : children(parameters, PARAMETER)) {
					// Parameters are put by key, so a later entry with the same key replaces an
					// earlier one.
					block.getParameters().put(parameter.getAttribute(key), parameter.getAttribute(value));
				}
			}
			String backupVersion = blockElement.getAttribute(version);
			// A block without a version attribute never counts as a difference.
			if (!backupVersion.isEmpty() && !backupVersion.equals(block.getVersionLabel())) {
				_versionDifferences.add(new String[] { type, backupVersion, String.valueOf(block.getVersionLabel()) });
			}
		}
	}

	/** The visibility (and negation) the file holds for the block's interfaces of these names. */
	private void restoreInterfaces(List<? extends InterfaceDescription> interfaces, Element parent, String elementName) {
		if (parent == null) {
			return;
		}
		// Interfaces are matched by name. A missing visible attribute gives parseBoolean("") =
		// false, so the interface is hidden, while negation changes only when the attribute is
		// present.
		for (Element element : children(parent, elementName)) {
			for (InterfaceDescription description : interfaces) {
				if (description.getName().equals(element.getAttribute(name))) {
					description.setVisible(Boolean.parseBoolean(element.getAttribute(visible)));
					if (element.hasAttribute(negated)) {
						description.setNegated(Boolean.parseBoolean(element.getAttribute(negated)));
					}
				}
			}
		}
	}

	private void restoreConnections(Page page, Element connections) {
		if (connections == null) {
			return;
		}
		for (Element element : children(connections, CONNECTION)) {
			// A connection keeps just its left and right strings; its ends are not looked up here.
			Connection connection = PmultiFactory.eINSTANCE.createConnection();
			connection.setLeft(element.getAttribute(left));
			connection.setRight(element.getAttribute(right));
			page.addConnection(connection);
		}
	}

	/**
	 * Runs the command with no monitor or adaptable and returns its result's value, or null when
	 * it has no result; exceptions from execute propagate to the caller.
	 */
	private static Object run(ICommand command) throws ExecutionException {
		command.execute(null, null);
		CommandResult result = command.getCommandResult();
		return result == null ? null : result.getReturnValue();
	}

	private static Element properties(Element page) {
		return firstChild(page, PROPERTIES);
	}

	/**
	 * The first direct child of that name, or null.
	 */
	private static Element firstChild(Element parent, String childName) {
		List<Element> children = children(parent, childName);
		return children.isEmpty() ? null : children.get(0);
	}

	/**
	 * Skips text and comment nodes; restorePage uses this to tell encrypted content from plain
	 * content.
	 */
	private static Element firstElementChild(Element parent) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				return (Element) node;
			}
		}
		return null;
	}

	/** The direct children of that name (INTPUT/OUTPUT stand at several levels). */
	private static List<Element> children(Element parent, String childName) {
		// Unlike getElementsByTagName, which also returns deeper matches, only the parent's own
		// child nodes are checked.
		List<Element> children = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && childName.equals(nodes.item(i).getNodeName())) {
				children.add((Element) nodes.item(i));
			}
		}
		return children;
	}

	public Document getDoc() {
		return _doc;
	}

	/**
	 * These getters return the live collections, which are filled only after the command has run.
	 */
	public List<AbstractBlock> getAddedBlocks() {
		return _addedBlocks;
	}

	public List<PageDefinition> getPageDefList() {
		return _pageDefList;
	}

	/** Each restored page with the PAGE_CONTENT node of its backup. */
	public HashMap<Page, Node> getRestoredPages() {
		return _restoredPages;
	}
}
