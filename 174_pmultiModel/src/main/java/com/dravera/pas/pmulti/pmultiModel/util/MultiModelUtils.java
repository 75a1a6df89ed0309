/*
 * Static helpers for the multi-page diagram model. They walk from any model object to its Page,
 * PageDefinition, component block type or root program. They store pages in per-object semantic
 * resources and send link and library updates after a save. A set of static flags (component
 * validation, page-change, link and library notification, pasting, block independence, converter
 * dirty) is shared by every caller, and savePage reads some of them to decide which side effects
 * run. Model edits are wrapped in transactional commands on the editing domain of the object's
 * project, and other helpers handle data-type safety, cast prefixes, grid positions, protection
 * images and the DDT type definitions behind page interfaces.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import org.eclipse.emf.ecore.xmi.XMLResource;
import com.dravera.pas.hal.astvisitors.InterfaceDDTCollector;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.LadderContainer;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.DefaultFormatter;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Element;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

/**
 * All members are static and the class keeps no instance state; everything it remembers lives in
 * the static fields below.
 */
public class MultiModelUtils {
	private static final String UTF_8 = "UTF-8";
	/**
	 * Created on the first call to getLogger and reused afterwards.
	 */
	private static Logger _logger = null;

	/**
	 * Component validation starts on. These flags are plain static booleans shared by all projects
	 * and threads, with no nesting count, so one turn-on call ends any number of earlier turn-off
	 * calls.
	 */
	private static boolean _componentValidation = true;
	private static boolean _pageChangeNotification = true;
	/**
	 * savePage reads this field directly: when false, a save skips the instance-tree refresh and
	 * the save notification. savePages clears it for its loop and then sets it to true, whatever
	 * it held before.
	 */
	private static boolean _linkNotification = true;
	private static boolean _libraryNotification = true;
	/**
	 * savePage also checks this flag; while it is true, it suppresses the tree refresh and save
	 * notification just as a false link-notification flag does.
	 */
	private static boolean _isBlockIndependenceAction = false;
	private static boolean _isPastingAction = false;
	/**
	 * Image keys resolved through the edit plugin to get protection overlay icons; the read and
	 * write keys serve both pages and aspect blocks, the seal key only aspect blocks.
	 */
	public static String WRITE_PROTECTED_IMAGE = "full/obj16/wr_prot";
	public static String READ_PROTECTED_IMAGE = "full/obj16/read_prot";
	public static String SEAL_PROTECTED_IMAGE = "full/obj16/cert_prot";
	/**
	 * Starts true, and every savePage call sets it to true again; only the setter and getter here
	 * otherwise touch it.
	 */
	private static boolean _converterDirty = true;
	/**
	 * Pages changed through the property sheet and not saved yet; saved when PAS closes down.
	 */
	private static final List<Page> _pagesToBeSaved = new ArrayList<Page>();
	
	/**
	 * Locks on the class, like getPagesToBeSaved and the removal in savePage. Null pages are
	 * ignored and a page already queued is not added again, so the list holds each page at most
	 * once.
	 */
	public static synchronized void addPageToBeSaved(Page page) {
		if (page != null && !_pagesToBeSaved.contains(page)) {
			_pagesToBeSaved.add(page);
		}
	}

	/**
	 * Returns a copy, so callers can walk it and save pages (which removes them from the queue)
	 * without changing the list they are reading.
	 */
	public static synchronized List<Page> getPagesToBeSaved() {
		return new ArrayList<Page>(_pagesToBeSaved);
	}

	public static void turnOffComponentValidation() {
		_componentValidation = false;
	}

	public static void turnOnComponentValidation() {
		_componentValidation = true;
	}
	
	public static void turnOffPageChangeNotification() {
		_pageChangeNotification = false;
	}

	public static void turnOnPageChangeNotification() {
		_pageChangeNotification = true;
	}
	
	
	public static void turnOffLinkNotification() {
		_linkNotification = false;
	}

	public static void turnOnLinkNotification() {
		_linkNotification = true;
	}
	
	public static boolean isComponentValidationEnabled() {
		return _componentValidation;
	}
	
	public static boolean isPageChangeNotificationEnabled() {
		return _pageChangeNotification;
	}
	
	public static void turnOffLibraryNotification() {
		_libraryNotification = false;
	}
	public static void turnOnLibraryNotification() {
		_libraryNotification = true;
	}
	
	public static boolean isLibraryNotificationEnabled() {
		return _libraryNotification;
	}
	
	/**
	 * Like the other flags, this is one static value; nothing in this class resets it, so a caller
	 * that sets it must clear it again itself.
	 */
	public static void setPastingAction(boolean isPastingAction) {
		_isPastingAction = isPastingAction;
	}

	public static boolean isPastingAction() {
		return _isPastingAction;
	}
	
	
	
	public static void setBlockIndependenceAction(boolean isBlockIndependenceAction) {
		_isBlockIndependenceAction = isBlockIndependenceAction;
	}

	public static boolean isBlockIndependenceAction() {
		return _isBlockIndependenceAction;
	}

	
	
	/**
	 * Returns the project's own editing domain when the project manager knows the project, and
	 * throws if that project has none. A null or unknown project falls back to the workspace-wide
	 * editing domain; the commands built in this class run against the domain chosen here.
	 */
	public static TransactionalEditingDomain getTransactionalEditingDomain(Project project) {
		if(project != null && PlatformLogicPlugin.getProjectManager().getPasProject(project) != null) {
			TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getPasProject(project).getTransactionalEditingDomain();
			if(ted == null)
				throw new RuntimeException("Multi failed to acquire a TransactionEditingDomain");
			return ted;
		}
		return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
	}
	
	
	/**
	 * Same rule as the Project overload, with the project manager finding the project from any
	 * model object.
	 */
	public static TransactionalEditingDomain getTransactionalEditingDomain(EObject project) {
		if(project != null && PlatformLogicPlugin.getProjectManager().getPasProject(project) != null) {
			TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getPasProject(project).getTransactionalEditingDomain();
			if(ted == null)
				throw new RuntimeException("Multi failed to acquire a TransactionEditingDomain");
			return ted;
		}
		return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
	}

	/**
	 * A container answers directly through its page reference. Any other object climbs its
	 * containment chain until it meets a Page, or a PageDefinition whose page is returned; null
	 * when the chain ends first or the child is null.
	 */
	public static Page getPageFromChild(PBaseObject child) {
		if (child instanceof AbstractContainer)
			return ((AbstractContainer) child).getPage();
		EObject parent = child;
		while (parent != null) {
			if (parent instanceof Page)
				return (Page) parent;
			if (parent instanceof PageDefinition)
				return ((PageDefinition) parent).getPage();
			parent = parent.eContainer();
		}
		return null;
	}

	/**
	 * The interface's block must be held directly by a Page: the cast throws a ClassCastException
	 * if the block's parent is any other object.
	 */
	public static Page getPageFromChild(BlockInterface child) {
		AbstractBlock abstractBlock = child.getBlock();
		Page page = (Page) abstractBlock.getParent();
		return page;
	}
	
	
	/**
	 * Collects the page holding the block and, for a compound block, recurses into each function
	 * block of its type's page, adding each nested block's parent. Example: a compound block on
	 * page P whose type page C holds one plain block gives {P, C}; if C holds no function blocks,
	 * C itself is not added.
	 */
	public static Set<Page> getChildPagesFromBlock(AbstractBlock block){
		Set<Page> pages = new HashSet<Page>();
		Page page = (Page) block.getParent();
		pages.add(page);
		
		if (block instanceof CompoundBlock) {
			Page childPage = ((CompoundBlock)block).getCbType().getWrappedObject().getPage();
			for(AbstractBlock childBlock :childPage.getFunctionBlocks()){
				Set<Page> childPages = getChildPagesFromBlock(childBlock);
				pages.addAll(childPages);
			}
			return pages;
		} 
		return pages;
	}

	/**
	 * Null when the object sits on no page; otherwise the page's cb type, which may itself be
	 * null.
	 */
	public static ComponentBlockType getComponentTypeFromChild(PBaseObject eobject) {
		Page page = getPageFromChild(eobject);
		if (page != null)
			return page.getCbType();
		return null;
	}

	public static PageDefinition getPageDefinitionFromPageObject(Page page) {
		return page.getPageDefinition();
	}
	
	/**
	 * Needs an active project in the project manager and returns that project's multi program
	 * child.
	 */
	public static PasMultiProgram getPasMultiProgram() {
		Project actPr = PlatformLogicPlugin.getProjectManager().getActiveProject();
		PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
		return multiProgram;
	}
	
	public static AspectBlockTypesContainer getAspectBlockTypesContainer() {
		return getPasMultiProgram().getAspectBlockTypesContainer();
	}

	/**
	 * Finds the project that owns the object, so unlike the no-argument form this works for
	 * objects of projects that are not active; the object must belong to a known project.
	 */
	public static PasMultiProgram getPasMultiProgram(EObject object) {
		Project actPr = PlatformLogicPlugin.getProjectManager().getPasProject(object).getModel();
		return getPasMultiProgramFromProject(actPr);
	}

	public static PasMultiProgram getPasMultiProgramFromProject(Project project) {
		PasMultiProgram multiProgram = project.getChild(PasMultiProgram.class);
		return multiProgram;
	}
	
	/**
	 * Keeps the order of the programs container's page definitions; pages of component block types
	 * are not included.
	 */
	public static List<Page> getPages(PasMultiProgram multiProgram) {
		List<PageDefinition> pageDefs = multiProgram.getProgramsContainer().getPageDefinitions();
		List<Page> pages = new ArrayList<Page>();
		for(PageDefinition pageDef : pageDefs){
			pages.add(pageDef.getPage());
		}
		return pages;
	}

	/**
	 * A null project gives null instead of a lookup.
	 */
	public static PasMultiProgram getMultiRoot(Project project) {
		if (project != null)
			return project.getChild(PasMultiProgram.class);
		return null;
	}
	
	/**
	 * Null when the project has no model; the IPasProject itself must not be null.
	 */
	public static PasMultiProgram getMultiRoot(IPasProject project) {
		Project projectModel = project.getModel();
		if (projectModel != null)
			return getMultiRoot(projectModel);
		return null;
	}

	public static PasMultiProgram getProgramFromModelObject(AbstractContainer modelObject) {
		if (modelObject == null)
			return null;
		return getProgramFromModelObject(modelObject.getPage());
	}

	public static PasMultiProgram getProgramFromModelObject(AbstractBlock modelObject) {
		if (modelObject == null)
			return null;
		return getProgramFromModelObject(modelObject.getPage());
	}

	/**
	 * A top page reaches the program through the ancestors of its page definition. Any other page
	 * is resolved through its cb type, whose parent container refers back to the program.
	 */
	public static PasMultiProgram getProgramFromModelObject(Page modelObject) {
		if (modelObject == null)
			return null;
		Page page = modelObject;
		PageDefinition pageDef = getPageDefinitionFromPageObject(page);
		if (!page.isTopPage())
			return getProgramFromModelObject(page.getCbType());
		return pageDef == null ? null : getProgramFromPageDefinition(pageDef);
	}

	/**
	 * The cast assumes the type's parent is the component block types container.
	 */
	public static PasMultiProgram getProgramFromModelObject(ComponentBlockType modelObject) {
		if (modelObject == null)
			return null;
		return getProgramFromModelObject((ComponentBlockTypesContainer) modelObject.getParent());
	}

	public static PasMultiProgram getProgramFromModelObject(ComponentBlockTypesContainer modelObject) {
		if (modelObject == null)
			return null;
		return modelObject.getPasMultiProgram();
	}

	/**
	 * Walks up two levels at a time. A grandparent that is the program ends the walk; a
	 * grandparent that is a PageDefinition continues from that grandparent; anything else, or a missing
	 * parent, gives null.
	 */
	private static PasMultiProgram getProgramFromPageDefinition(PageDefinition pageDef) {
		if (pageDef.getParent() == null || pageDef.getParent().getParent() == null)
			return null;
		if (pageDef.getParent().getParent() instanceof PasMultiProgram)
			return (PasMultiProgram) (pageDef.getParent().getParent());
		if (!(pageDef.getParent().getParent() instanceof PageDefinition))
			return null;
		return getProgramFromPageDefinition((PageDefinition) pageDef.getParent().getParent());
	}
	
	/**
	 * The project is found from the object itself.
	 */
	public static Resource loadResourceForMultiObject(PBaseObject multiObj, ResourceType type) {
		return loadResourceForMultiObject(null, multiObj, type);
	}
	
	/**
	 * An existing resource is loaded on first use. A missing one is created and saved straight
	 * away so its file exists on disk, and tracks its modification so that the project's save writes
	 * what the caller then adds. IO failures are logged and rethrown unchecked.
	 */
	public static Resource loadResourceForMultiObject(IPasProject pasProj, PBaseObject multiObj, ResourceType type) {
		try {
			// Without a given project, the project that owns the object is used.
			if (pasProj == null)
				pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(multiObj);
			URI uri = getUriForMultiObject(multiObj, pasProj, type);
			ResourceSet resourceSet = pasProj.getResourceSet();
			// With false, only resources already in the set are found and nothing is read from
			// disk, so a miss means the resource is created below.
			Resource res = resourceSet.getResource(uri, false);
			if (res != null) {
				if (!res.isLoaded()) {
					res.load(new HashMap<Object, Object>());
				}
				return res;
			}
			res = resourceSet.createResource(uri);
			if (res != null) {
				// the caller fills it after this first save: the project saves it again once modified
				res.setTrackingModification(true);
				res.save(getSaveOptions());
			}
			return res;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Objects whose EClass name contains "Container" share one file per class, named after the
	 * class, so a class FooContainer gives FooContainer.semantic. Any other object gets a file
	 * named by its id: id "abc" gives "abc.semantic". The match is a plain substring test on the
	 * class name.
	 */
	public static URI getUriForMultiObject(PBaseObject multiObj, IPasProject pasProj, ResourceType type) {
		String suffix = type.getSuffix();
		
		URI uri = null;
		if(multiObj.eClass().getName().contains("Container")) {
			uri = pasProj.getSrcURI(multiObj.eClass().getName()+"."+suffix);	
		} else {
			uri = pasProj.getSrcURI(multiObj.getId()+"."+suffix);	
		}
		
		return uri;
	}
	
	/**
	 * Runs savePage(page) inside a transactional command on the domain of the page's project; a
	 * command failure is logged and printed, not rethrown.
	 */
	public static void savePageWithTransaction(final Page page) {
		try {
			new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), "", null) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					MultiModelUtils.savePage(page);
					return CommandResult.newOKCommandResult();
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception)e);
			e.printStackTrace();
		}
	}

	/**
	 * This overload always updates the last modification date before a write.
	 */
	public static void savePage(Page page) {
		savePage(page, true);
	}
	
	public static void setConverterDirty(boolean dirty){
		_converterDirty = dirty;
	}
	
	public static boolean isConverterDirty(){
		return _converterDirty;
	}
	
	/**
	 * Collects each type name at most once through the set, then asks the project's library loader
	 * to create a library POU for it where needed. Function and sensor blocks give their type id;
	 * input and output ladder blocks give their interface type only when its data type is a DDT;
	 * other blocks give nothing.
	 */
	public static void updateProjectLibrary(List<AbstractBlock> addedBlocks, Project project) {
		Set<String> types = new HashSet<String>();
		for(AbstractBlock abstractBlock : addedBlocks) {
			if(TypeCategory.FUNCTION_BLOCK.getLiteral().equals(abstractBlock.getTypeCategory()) ||
					TypeCategory.SENSOR_BLOCK.getLiteral().equals(abstractBlock.getTypeCategory())) {
				String typeId = abstractBlock.getTypeId();
				if(typeId != null) {
					types.add(typeId);
				}
			}
			else {
				BlockInterface ladderInterface = null;
				if(abstractBlock instanceof OutputMulti){
	                ladderInterface = ((OutputMulti)abstractBlock).getInput();
				} else if(abstractBlock instanceof InputMulti) {
					ladderInterface = ((InputMulti)abstractBlock).getOutput();
				}
				if(ladderInterface != null && StructUtils.isDDT(ladderInterface.getDatatype())) {
					String typeSpec = ladderInterface.getType();
					types.add(typeSpec);
				}
			}
		}
		for (String blockType : types) {
			updateProjectLibrary(blockType, project);
		}
	}

	/**
	 * A null project skips the library update.
	 */
	private static void updateProjectLibrary(String blockType, Project pasProject) {

		if (pasProject != null) {
			LibraryLoader.getInstance(pasProject).createLibraryPOUIfNecessary(blockType, null, pasProject);
		}

	}
	
	/**
	 * The order matters. The definition is attached to its semantic resource before anything is
	 * written, and the timestamp command runs before the write so the new date is part of it. The
	 * page leaves the pending-save list only after every step has run, so an IOException or
	 * annotation failure leaves it queued; a null page does nothing.
	 */
	public static void savePage(Page page, boolean updateLastModifiedTimstamp) {
		if (page==null)
			return;
		PageDefinition pageDef = getPageDefinitionFromPageObject(page);
		Resource semanticResource = loadResourceForMultiObject(pageDef, ResourceType.SEMANTIC);

		// Adding the definition to the semantic resource's contents moves it out of any other
		// resource it was in. Comparing URIs as strings avoids adding it again when it already
		// lives there.
		if (pageDef.eResource() == null || !pageDef.eResource().getURI().toString()
				.equals(semanticResource.getURI().toString())) {
			semanticResource.getContents().add(pageDef);
		}
		setConverterDirty(true);
		try {
			// A non-top page is handled only while its cb type is still contained in the model;
			// otherwise the page is not written, refreshed, announced or taken off the pending
			// list.
			if (page.isTopPage() || page.getCbType().eContainer() != null) {
				setConverterDirty(true);
				// Whether the page's own resource is modified decides if the semantic resource is
				// written; an unmodified page still gets its cache cleared, its notifications, its
				// library update and its annotation save.
				if (page.eResource().isModified()) {
					if(updateLastModifiedTimstamp)
						updatePageLastModificationDate(page);
					semanticResource.save(getSaveOptions());				
				}
				page.dirtyCache();
				if (_linkNotification && !isBlockIndependenceAction() ) {
					MultiInstanceController.getInstance(page.getProject()).refreshTree();
					sendSaveNotification(pageDef);
				}
				if (isLibraryNotificationEnabled()) {
					updateProjectLibrary(page.getBlocks(), page.getProject());
				}
				// Annotation properties are stored under the link of the page definition.
				AnnotationPropController.getInstance(page.getProject()).saveAnnotationPropsToDisk(page.getPageDefinition().getLink());
				synchronized (MultiModelUtils.class) {
					_pagesToBeSaved.remove(page);
				}
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("MultiModelUtils save failed",e);
		} catch (AnnotationPropException e) {
			ExceptionLogger.logException(e);
			getLogger().error("MultiModelUtils save  annotation properties failed",e);
		}
	}
	
	/**
	 * What a save writes: only the page's semantic resource, or also every other modified resource
	 * of its resource set (the diagram and the resources the page refers to).
	 */
	public enum SaveType {
		SAVE_SEMANTIC_RESOURCE, SAVE_ALL_RESOURCES
	}

	/**
	 * Saves the page as savePage(Page, boolean) does; with SAVE_ALL_RESOURCES the other modified
	 * resources of the page's resource set are then written with the given options.
	 */
	public static void savePage(Page page, Map<?, ?> options, SaveType saveType, boolean updateLastModifiedTimstamp) {
		savePage(page, updateLastModifiedTimstamp);
		if (page == null || saveType != SaveType.SAVE_ALL_RESOURCES || page.eResource() == null
				|| page.eResource().getResourceSet() == null) {
			return;
		}
		// Loops over a copy, so resources that a save adds to the set cannot disturb the loop. A
		// failure is logged and the remaining resources are still saved.
		for (Resource resource : new ArrayList<Resource>(page.eResource().getResourceSet().getResources())) {
			if (resource.isLoaded() && resource.isModified()) {
				try {
					resource.save(options);
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					getLogger().error("MultiModelUtils save failed", e);
				}
			}
		}
	}

	/**
	 * Saves each page with link notification off, then refreshes the instance tree once for the
	 * first page's project and sends one notification for all saved definitions instead of one per
	 * page. All pages are expected to share that project. An empty set returns before the first
	 * element is read.
	 */
	public static void savePages(Set<Page> dirtyPages){
		if(dirtyPages.isEmpty()){
			return;
		}
		_linkNotification = false;
		for(Page page: dirtyPages){
			savePage(page, true);
		}
		_linkNotification = true;
		
		MultiInstanceController.getInstance(dirtyPages.iterator().next().getProject()).refreshTree();
		
		List<PageDefinition> pageDefsList = new ArrayList<PageDefinition>();
		for(Page page:dirtyPages){
			pageDefsList.add(page.getPageDefinition());
		}
		sendSaveNotification(pageDefsList);
	}
	
	/**
	 * The date is set inside a command on the domain of the page's project. When a cb type is
	 * present it gets the same Date object, so both timestamps match exactly.
	 */
	public static Set<Page> updatePageLastModificationDate(final Page page) {
		Set<Page> retval = new HashSet<Page>();
		AbstractTransactionalCommand  cmd = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), null, null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				page.setLastModificationDate(new Date());//set date to current date
				if(page.getCbType() != null) {
					page.getCbType().setLastModificationDate(page.getLastModificationDate());
				}

				return CommandResult.newOKCommandResult();
			}
		 };
		 try {
			cmd.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception)e);
			e.printStackTrace();
		}
		
		return retval;
	}
	
	/**
	 * Takes the operating-system user name from the JVM's user.name property.
	 */
	public static void updatePageAuthor(Page page) {
		updatePageAuthor(page, System.getProperty("user.name"));
	}
	
	/**
	 * Runs through the operation history, so unlike the other commands here, which call execute
	 * directly, the change is recorded there. A null author leaves the page unchanged.
	 */
	public static void updatePageAuthor(final Page page, final String author) {
		AbstractTransactionalCommand  cmd = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), null, null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				if(author != null) {
					page.setAuthor(author);
				}
				
				return CommandResult.newOKCommandResult();
			}
		 };
		 try {
			OperationHistoryFactory.getOperationHistory().execute(cmd, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception)e);
			getLogger().error(new StringBuilder("PMULTI:Error in setting author for page ").append(page).toString(), e);
			
 		}
	}
	/**
	 * Calls the project manager's save once for the resource of each object the program
	 * cross-references.
	 */
	public static void savePasMultiProgramNodes(IPasProject projectContext) {
		PasMultiProgram multiProgram = projectContext.getModel().getChild(PasMultiProgram.class);
		EList<EObject> eObjects = multiProgram.eCrossReferences();
		
		for (EObject baseObject : eObjects) {
			savePasMultiProgramNode(baseObject, projectContext.getModel());		
		}
	}

	private static void savePasMultiProgramNode(EObject obj, Project proj) {
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(proj);
		PlatformLogicPlugin.getProjectManager().saveResource(pasProj.getTransactionalEditingDomain(), obj.eResource());		
	}
	
	/**
	 * Adds the content inside a transactional command unless it already lives in a resource with
	 * the same URI. Adding to a resource's contents takes it out of its former resource. Command
	 * failures are only logged.
	 */
	public static void setContentOfResource(Project project,final Resource resource, final PBaseObject content) {
		if (content.eResource() != null && content.eResource().getURI().toString().equals(resource.getURI().toString()))
			return;
		try {
			new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(project), "SetPageDefinitionOnPage", null) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					resource.getContents().add(content);
					return null;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception)e);
		}
	}

	/**
	 * Builds a new map on each call, so a caller may add options without affecting others; only
	 * the UTF-8 encoding is set.
	 */
	public static Map getSaveOptions() {
		Map saveOptions = new HashMap();
		saveOptions.put(XMLResource.OPTION_ENCODING, UTF_8);
		return saveOptions;
	}

	public static Logger getLogger() {
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(MultiModelUtils.class);
		return _logger;
	}

	/**
	 * Uses the status line of the active view or editor, and does nothing without an active page.
	 * A null message clears the text; otherwise the message is shown with the shared workbench
	 * image registered under the given key.
	 */
	public static void updateStatusBar(String message, String image) {
		IStatusLineManager statusLineManager = null;
		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
		IWorkbenchPage page = win.getActivePage();

		if (page != null) {
			IWorkbenchPart activePart = page.getActivePart();
			if (activePart instanceof IViewPart) {
				statusLineManager = ((IViewPart) activePart).getViewSite().getActionBars().getStatusLineManager();
			} else if (activePart instanceof IEditorPart) {
				statusLineManager = ((IEditorPart) activePart).getEditorSite().getActionBars().getStatusLineManager();
			}

			if(message=="" || message ==null){
				if (statusLineManager != null) {
					statusLineManager.setMessage("");
				}
				return;
			}
			if (statusLineManager != null) {
				statusLineManager.setMessage(
						 PlatformUI.getWorkbench().getSharedImages().getImage(image),
						message);
			}
		}

	}
	
	/**
	 * Same lookup as updateStatusBar, but sets the error message, which the status line shows in
	 * place of the normal message while it is set.
	 */
	public static void updateStatusBarErrorMessage(String message, String image) {
		IStatusLineManager statusLineManager = null;
		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
		IWorkbenchPage page = win.getActivePage();

		if (page != null) {
			IWorkbenchPart activePart = page.getActivePart();
			if (activePart instanceof IViewPart) {
				statusLineManager = ((IViewPart) activePart).getViewSite().getActionBars().getStatusLineManager();
			} else if (activePart instanceof IEditorPart) {
				statusLineManager = ((IEditorPart) activePart).getEditorSite().getActionBars().getStatusLineManager();
			}

		}
		
		if (statusLineManager != null) {
			if(message=="" || message ==null){
				statusLineManager.setErrorMessage("");
				return;
			}
			statusLineManager.setErrorMessage(
					 PlatformUI.getWorkbench().getSharedImages().getImage(image),
					message);
		}

	}

    /**
     * Program name and block name must match exactly, letter case included. Returns the first
     * matching block of the first matching program, or null when an argument is null or nothing
     * matches.
     */
    public static AbstractBlock getAbstractBlockFromProgram(String blockName, String programName, IPasProject pasProject) {
		if(blockName == null || programName == null || pasProject == null)
			return null;
		
    	PasMultiProgram program = MultiModelUtils.getPasMultiProgram(pasProject.getModel());
    	EList<PageDefinition> pageDefs = program.getProgramsContainer().getPageDefinitions();
    	for(PageDefinition page : pageDefs){
    		if(page.getName().equals(programName)){
    			EList<AbstractBlock> blockList = page.getPage().getBlocks();
    			for(AbstractBlock block : blockList){
    				if(block.getName().equals(blockName)) {
    					return block;
    				}
    			}
    		}
    	}
    	return null;
    }
	
    /**
     * Matches the type name exactly. Each child of the types container is cast to
     * ComponentBlockType.
     */
    public static Page getCBTypePageByName(String cbTypeName, IPasProject pasProject) {
		if(cbTypeName == null || pasProject == null)
			return null;
		
    	PasMultiProgram program = MultiModelUtils.getPasMultiProgram(pasProject.getModel());
    	
    	ComponentBlockTypesContainer container = program.getComponentBlockTypesContainer();
		for (PBaseObject object : container.getChildren()) {
			ComponentBlockType cbType = (ComponentBlockType) object;
			if (cbType.getName().equals(cbTypeName)) {
				return cbType.getWrappedObject().getPage();
			}
		}
		
    	return null;
	}
    
    /**
     * Exact name match against the programs container; the first match wins.
     */
    public static Page getProgramPageByName(String programName, IPasProject pasProject) {
		if(programName == null || pasProject == null)
			return null;
		
    	PasMultiProgram program = MultiModelUtils.getPasMultiProgram(pasProject.getModel());
    	
		EList<PageDefinition> list = program.getProgramsContainer().getPageDefinitions();
    	for (PageDefinition programDef : list) {

			if (programDef.getName().equals(programName)) {
				return programDef.getPage();
			}
		}
    	return null;
	}
    
    /**
     * Null when the project manager has no project for the object.
     */
    public static Project getProjectofPOU(PBaseObject pou) {
		IPasProject proj = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		if (proj != null)
			return proj.getModel();
		return null;
	}

	/**
	 * Safety is decided from the interface's state before the type update and applied after it. A
	 * SAFE interface becomes STANDARD when the new type cannot be safe; a STANDARD one becomes
	 * SAFE when the new type is an ANY type on a safe function block. Example: a SAFE input
	 * changed to TIME fails canBeSafe and ends up STANDARD. Interfaces that are neither input nor
	 * output are left alone.
	 */
	public static void changeDataType(BlockInterface blockInterface, AIfaceDataType newDataType) {
		boolean changeSafeToStd = false;
		boolean changeStdToSafe = false;
		/* change interface type and safety if necessary */
		boolean isSafeType = canBeSafe(blockInterface, DatatypeUtilities.getStringForDatatype(newDataType));
		if (blockInterface.getSafetytype() == Safetytype.SAFE && isSafeType == false) {
			changeSafeToStd = true;
		} else if (blockInterface.getSafetytype() == Safetytype.STANDARD && DatatypeUtilities.isAnyType(newDataType)
				&& blockInterface.getBlock() instanceof FunctionBlock
				&& ((FunctionBlock) blockInterface.getBlock()).getSafetytype() == Safetytype.SAFE) {
			changeStdToSafe = true;
		}

		if(blockInterface instanceof InputInterface) {
			TypesController.getInstance(blockInterface.getBlock()).updateInputInterfaceType(blockInterface.getBlock(), blockInterface.getName(), newDataType);
		} else if(blockInterface instanceof OutputInterface) {
			TypesController.getInstance(blockInterface.getBlock()).updateOutputInterfaceType(blockInterface.getBlock(), blockInterface.getName(), newDataType);
		}
        if (changeSafeToStd) {
			updateInterfaceSafety(blockInterface, Safetytype.STANDARD);
		} else if (changeStdToSafe) {
			updateInterfaceSafety(blockInterface, Safetytype.SAFE);
		}
	}

	/**
	 * Sends the safety change to the types controller as an input or output update; any other
	 * interface kind is ignored.
	 */
	private static void updateInterfaceSafety(BlockInterface blockInterface, Safetytype safetyType) {
		if(blockInterface instanceof InputInterface) {
			TypesController.getInstance(blockInterface.getBlock()).updateInputInterfaceSafety(blockInterface.getBlock(), blockInterface.getName(), safetyType);
		} else if(blockInterface instanceof OutputInterface) {
			TypesController.getInstance(blockInterface.getBlock()).updateOutputInterfaceSafety(blockInterface.getBlock(), blockInterface.getName(), safetyType);
		}
	}

	/*
	 * Checks if the given datatype can be safe.
	 * 
	 * For date, time, tod and dt this will always return false!
	 */
	public static boolean canBeSafe(EObject object, String dataType) {
		// A struct must pass the struct safety check and a DDT the DDT check, which also gets the
		// object as context. A type name no check rejects, including an unknown one, can be safe.
		List<String> dataTypes = getDataTypesWhichCantBeSafe();

		/* check primitive types */
		if(dataTypes.contains(dataType)) {
			return false;
		}

		/* check structs */
		if (StructUtils.isStruct(dataType)) {
			if (!StructUtils.isStructSafe(dataType)) {
				return false;
			}
		}

		if (StructUtils.isDDT(dataType)){
			if (!StructUtils.isDDTSafe(object, dataType)) {
				return false;
			}
		}
		
		
		return true;
	}

	/**
	 * Names are upper case and compared exactly, so a lower-case "time" is not found in this list.
	 */
	public static List<String> getDataTypesWhichCantBeSafe() {
		String[] typeOptions = new String[] { "DATE", "DATE_AND_TIME",
				"TIME", "TIME_OF_DAY", "TOD", "DT" };
		return Arrays.asList(typeOptions);
	}
	
	/**
	 * Deletes the object's semantic file; the project is found from the object.
	 */
	public static void deleteResourceFromDisk(IPasProject pasProj, PBaseObject multiObj) {
		deleteResourceFromDisk(pasProj, multiObj, ResourceType.SEMANTIC.getSuffix());
	}
	
	/**
	 * The name "<id>.<extension>" is used both for the file and for the project's internal
	 * property, which is removed even when no file existed. A loaded resource is unloaded and
	 * taken out of the resource set before its file is deleted, so the set keeps no resource for a
	 * missing file; an unknown project ends the call.
	 */
	private static void deleteResourceFromDisk(IPasProject pasProject, PBaseObject pobject, String extension) {

		if (pasProject == null)
			pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pobject);
		if (pasProject == null)
			return;
		URI uri = pasProject.getSrcURI(String.format("%s.%s", pobject.getId(), extension));
		
		boolean fileExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(uri.toPlatformString(true)));
		
		if(fileExists){
			Resource resource = pasProject.getResourceSet().getResource(uri, false);
			if (resource != null) {
				IFile file = WorkspaceSynchronizer.getFile(resource);
				
				try {
					resource.unload();
					pasProject.getResourceSet().getResources().remove(resource);
					file.delete(true, false, null);
				} catch (CoreException e) {
					ExceptionLogger.logException((Exception)e);
				}
			} else {
				try {
					IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
					if (file != null) {
						file.delete(true, false, null);
					}
				} catch (CoreException e) {
					ExceptionLogger.logException((Exception)e);
				}
			}
		}
		

		pasProject.removeInternalProperty(String.format("%s.%s", pobject.getId(), extension));
	}
	// Removes a matching cast prefix (e.g. "T#") from the value
	public static String getValueToCast(String value, String dataType){
		// A null or empty value gives "". With data type TIME, "T#5s" gives "5s", while
		// "TOD#12:00:00" keeps its prefix because TOD does not match TIME. A value without '#'
		// stays as it is, and the radix prefixes 2#, 8# and 16# are always kept, so "16#FF" stays
		// "16#FF". For BOOL, "true" and "false" become "1" and "0", in any letter case.
		String returnString = "";
		if ((value != null) && (!value.isEmpty())) {
			boolean isValid = false;
			returnString = value;
			/*ignore cast value if # is not specified in value or cast type is not relevant*/
			if (value.indexOf('#') == -1) {
				isValid = true;
			} else if (value.indexOf('#') != -1){
				String castString = value.substring(0, value.indexOf("#"));
				if (castString.equalsIgnoreCase(dataType)) {
					isValid = true;
				} else if ((dataType.equalsIgnoreCase("DATE")) && ((castString.equalsIgnoreCase("DT")) || (castString.equalsIgnoreCase("D")))) {
					isValid = true;
				} else if (dataType.equalsIgnoreCase("TIME") && castString.equalsIgnoreCase("T")) {
					isValid = true;
				} else if (((dataType.equalsIgnoreCase("TOD")) || (dataType.equalsIgnoreCase("TIME_OF_DAY"))) && ((castString.equalsIgnoreCase("TOD")) || (castString.equalsIgnoreCase("TIME_OF_DAY")))) {
					isValid = true;
				} else if (((dataType.equalsIgnoreCase("DT")) || (dataType.equalsIgnoreCase("DATE_AND_TIME"))) && ((castString.equalsIgnoreCase("DT")) || (castString.equalsIgnoreCase("DATE_AND_TIME")))) {
					isValid = true;
				} else if (((DatatypeUtilities.isIntType(dataType) || DatatypeUtilities.isBinaryType(dataType)) && castString.equalsIgnoreCase("2")) ||(castString.equalsIgnoreCase("8")||(castString.equalsIgnoreCase("16")))) {
					isValid = true;
				}
			}

			if(isValid) {
				/*dont remove the value for these particular values */
				if((value.indexOf("#") != -1) && (!value.substring(0, value.indexOf("#")).equalsIgnoreCase("2")) && (!value.substring(0, value.indexOf("#")).equalsIgnoreCase("8")) && (!value.substring(0, value.indexOf("#")).equalsIgnoreCase("16")))
					returnString = value.substring(value.indexOf("#") + 1);
			}
			if(dataType.equalsIgnoreCase("BOOL")) {
				if(value.equalsIgnoreCase("true")) {
					returnString = "1";
				} else if(value.equalsIgnoreCase("false")) {
					returnString = "0";
				}
			}

		}
		return returnString;
	}

	/**
	 * Returns a new default formatter for the data type on each call.
	 */
	public static IFormatter getFormatter(String dataType) {
		return new DefaultFormatter(dataType);
	}

	/**
	 * Uses the active project; null when that project has no multi root.
	 */
	public static ComponentBlockTypesContainer getComponentBlockTypesContainer() {
	    ComponentBlockTypesContainer typesContainer = null;
	    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	    PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(pasProject);
	    if(multiRoot != null) {
	    	typesContainer = multiRoot.getComponentBlockTypesContainer();
	    }
		return typesContainer;
	}

	public static void sendSaveNotification(PageDefinition pageDef) {
		sendSaveNotification(Collections.singletonList(pageDef));
	}

	/**
	 * Collects one link per page: the definition's name for a top page, the cb type's name for a
	 * type page, plus the links of the 1131 blocks on each page. The project is taken from the
	 * first definition. Example: saving program "Main" and the type page of "Pump" gives links
	 * named Main and Pump.
	 */
	public static void sendSaveNotification(List<PageDefinition> pageDefList) {
		IPasProject pasProject = null;
		List<Link>  pageLinks = new ArrayList<Link>();
		List<Link> otherDomainLinks = new ArrayList<Link>();
		for(PageDefinition pageDef : pageDefList){
			if (pasProject == null) {
				pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef.getProject());
			}
			String pageName = null;
			if(pageDef.getPage().isTopPage()){
				pageName = pageDef.getName();
			} else{
				pageName = pageDef.getPage().getCbType().getName();
			}
			pageLinks.add(new Link(null,pageName));
			otherDomainLinks.addAll(PageUtils.get1131BlocksLinks(pageDef));
		}
		sendNotificationsForCollection(pasProject,pageLinks,otherDomainLinks);
	}

	/**
	 * The changed-objects notification is always sent, even for an empty list; the links-added one
	 * only when there are links.
	 */
	private static void sendNotificationsForCollection(IPasProject pasProject, List<Link> pagesAffectedCollection, List<Link> otherDomainLinks) {
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject,  Link.Domain.MULTI,pagesAffectedCollection);
		if(otherDomainLinks.size()>0)
		PlatformLinkNotifier.getInstance().notifyLinksAdded(pasProject, Link.Domain.MULTI,otherDomainLinks);	
	}
	
	/**
	 * A compound block without a type gives an empty list.
	 */
	public static List<BlockInterface> getSortedInterfaces(List<BlockInterface> interfaces, CompoundBlock block) {
		
		if (block.getCbType() == null )
		{
			return new ArrayList<BlockInterface>();
		}
		
		return getSortedInterfaces(interfaces, block.getCbType().getWrappedObject().getPage());
	}

	/**
	 * Orders the interfaces by the page's input-map keys ascending, then its output-map keys
	 * ascending. For each key, the first interface whose name equals the page interface's name,
	 * ignoring case, is taken. Interfaces not on the page are dropped, and one that matches two
	 * keys appears twice. Example: inputs {2:"B", 0:"A"}, no outputs, interfaces [b, x, a] gives
	 * [a, b].
	 */
	public static List<BlockInterface> getSortedInterfaces(List<BlockInterface> interfaces, Page page) {
		List<BlockInterface> sortedInterfaces = new LinkedList<BlockInterface>();
		List<Integer> keys = new ArrayList<Integer>();
		keys.addAll(page.getInputMap().keySet());
		Collections.sort(keys);
		for(Integer index : keys) {
			for(BlockInterface blkInterface : interfaces) {
				if(blkInterface.getName().equalsIgnoreCase(page.getInput(index).getName())) { 
					sortedInterfaces.add(blkInterface);
					break;
				}
			}
		}
		keys.clear();
		keys.addAll(page.getOutputMap().keySet());
		Collections.sort(keys);
		for(Integer index : keys) {
			for(BlockInterface blkInterface : interfaces) {
				if(blkInterface.getName().equalsIgnoreCase(page.getOutput(index).getName())) {
					sortedInterfaces.add(blkInterface);
					break;
				}
			}
		}
		return sortedInterfaces;
	}
	
	/**
	 * True for a fixed set of fifteen block type codes and false for any other; the codes are
	 * compared as plain integers.
	 */
	public static boolean mustBlocksConnectionBeCompletlyWired(AbstractBlock ab){
		if (ab.getBlockType() == 17 ||
				 				ab.getBlockType() == 15 ||
								ab.getBlockType() == 16 ||
								ab.getBlockType() == 14 ||
			 					ab.getBlockType() == 34 ||
								ab.getBlockType() == 36 ||
								ab.getBlockType() == 33 ||
								ab.getBlockType() == 27 ||
								ab.getBlockType() == 32 ||
								ab.getBlockType() == 26 ||
								ab.getBlockType() == 28 ||
								ab.getBlockType() == 64 ||
								ab.getBlockType() == 66 ||
								ab.getBlockType() == 67 ||
								ab.getBlockType() == 68)
			return true;
		else
			return false;
	}
	
	/**
	 * True only for two block type codes.
	 */
	public static boolean mustAtLeastOneInputWired(AbstractBlock ab){
		if(ab.getBlockType() == 35 ||
				ab.getBlockType() == 37)
			return true;
		else 
			return false;
	}
	
	/**
	 * A connection is valid only when both its input and output interfaces are set.
	 */
	public static boolean isValidConnection(Connection connection) {
		if(connection.getInputInterface() != null && connection.getOutputInterface() != null) {
			return true;
		}
		else
			return false;
	}
	/**
	 * Reads runconfig.ini from the platform install directory on each call, with no caching. A
	 * missing file, a read error or an absent property gives false; only the value "true", in any
	 * letter case, gives true. The stream is closed in the finally block.
	 */
	public static boolean checkRunConfigProperty(String propName) {
		String runConfig = new StringBuilder(
				new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath()).append(File.separator)
						.append("runconfig.ini").toString();
		Properties runConfigProps = new Properties();
		FileInputStream in = null;
		try {
			in = new FileInputStream(runConfig);
			runConfigProps.load(in);
			if (runConfigProps.getProperty(propName) != null) {
				return runConfigProps.getProperty(propName).equalsIgnoreCase("true");
			}
			return false;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
	}

	/**
	 * @return whether PASMulti is enabled (PASMulti=true in runconfig.ini of the install location)
	 */
	public static boolean shouldShowPASMulti() {
		return checkRunConfigProperty("PASMulti");
	}

	/**
	 * Always false.
	 */
	public static boolean shouldAutoSave() {
		return false;
	}
	
	/**
	 * Reads the runconfig.ini property again on each call.
	 */
	public static boolean shouldWriteToLog() {
		return checkRunConfigProperty("multiwritecodegen");
	}
	
	/**
	 * Compares with the block's current "name" parameter ignoring case, so a rename that only
	 * changes letter case writes nothing. Otherwise the map entry is replaced inside a command on
	 * the domain of the active project's program, not of the block's own project.
	 */
	public static void updateBlockName(final AbstractBlock block, final String newName) {
		if (!newName.equalsIgnoreCase(block.getParameters().get("name"))) {
			AbstractTransactionalCommand command = new AbstractTransactionalCommand(
					MultiModelUtils.getTransactionalEditingDomain(MultiModelUtils.getPasMultiProgram().getProject()),
					"", null) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					block.getParameters().put("name", newName);
					return CommandResult.newOKCommandResult(block);
				}
			};
			try {
				command.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Searches the active project's component block type definitions first, then its program
	 * definitions. Ids must match exactly; null when neither holds the id.
	 */
	public static PageDefinition findPageDefForId(String pageID) {
		Project proj = PlatformUIPlugin.getProjectManager().getActiveProject();
		PBaseObject pasMulti = getPasMultiProgramFromProject(proj);
		ComponentBlockTypesContainer cbContainer = ((PasMultiProgram) pasMulti).getComponentBlockTypesContainer();
		PageDefinition pageDef = null;
		for (PBaseObject type : cbContainer.getChildren()) {

			ComponentBlockType cbType = ((ComponentBlockType) type);

			PageDefinition cbPageDef = cbType.getWrappedObject();

			if (cbPageDef.getId().equals(pageID)) {
				pageDef = cbPageDef;
				break;
			}

		}
		if (pageDef == null) {
			EList<PageDefinition> list = ((PasMultiProgram) pasMulti).getProgramsContainer().getPageDefinitions();
			for (PageDefinition pDef : list) {
				if (pDef.getId().equals(pageID)) {
					pageDef = pDef;
					break;
				}
			}
		}

		return pageDef;
	}

	public static Set<Page> getChildPagesOfPage(final Page page) {
		return getChildPagesOfPage(page, true);
	}

	/**
	 * includeSelf affects only the given page: the nested calls use the one-argument form, so
	 * every child page found below is included.
	 */
	public static Set<Page> getChildPagesOfPage(final Page page, boolean includeSelf) {
		Set<Page> pages = new HashSet<Page>();
		if(includeSelf) {
			pages.add(page);
		}
		for(AbstractBlock ab : page.getBlocks()){
			if(ab instanceof CompoundBlock){
				CompoundBlock cb = ((CompoundBlock)ab);
				if(cb.getCbType() != null) {
					Page childPage = cb.getCbType().getWrappedObject().getPage();
					pages.addAll(getChildPagesOfPage(childPage));
				}
			}
		}
		return pages;
	}
	
	/**
	 * A problem marker on the definition's file, or on any of its subtypes, counts only when it
	 * has error severity and either the page has page error markers or the marker is one of the
	 * two diagram marker types named here. Severity is compared as text with SEVERITY_ERROR; a
	 * CoreException is printed and the result stays false.
	 */
	@SuppressWarnings("restriction")
	public static boolean checkForErrors(Page page){
		boolean hasError = false;
		//Get the diagram elements belonging to the page
		IFile file = WorkspaceSynchronizer.getFile(page.getPageDefinition().eResource());
		if(file != null) {
			try {
				IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
				for (IMarker marker : markers) {
					String type = marker.getType();
					if (MultiMarkerUtils.hasPageErrorMarkers(page) || type.equalsIgnoreCase("com.dravera.pas.pmulti.diagram.typelessblock")
							|| type.equalsIgnoreCase("com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint")) {
						Object severityAttr = marker.getAttribute(IMarker.SEVERITY);
						if (Integer.toString(IMarker.SEVERITY_ERROR).equals(severityAttr.toString())) {
							hasError =  true;
						}
					}
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		return hasError;
	}
	
	/**
	 * Unlike checkForErrors, any problem marker with error severity counts.
	 */
	public static boolean checkForAllErrors(Page page){
		boolean hasError = false;
		//Get the diagram elements belonging to the page
		IFile file = WorkspaceSynchronizer.getFile(page.getPageDefinition().eResource());
		if(file != null) {
			try {
				IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
				for (IMarker marker : markers) {
					
						Object severityAttr = marker.getAttribute(IMarker.SEVERITY);
						if (Integer.toString(IMarker.SEVERITY_ERROR).equals(severityAttr.toString())) {
							hasError =  true;
						}
					
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		return hasError;
	}
	
	/**
	 * A null page or a page without a protection property counts as unprotected.
	 */
	private static boolean isProtected(Page page, Function<ProtectionStatus, Boolean> status) {
		boolean protectedPage = false;
		if (page != null) {
			MultiProtectionProperty multiProperty = page.getMultiProtectionProperty();
			if (multiProperty != null) {
				protectedPage = status.apply(multiProperty.getProtectionStatus());
			}
		}
		return protectedPage;
	}
	
	public static boolean isWriteProtected(Page page) {
		return isProtected(page, (e) -> e == ProtectionStatus.WRITE);
	}
	
	public static boolean isReadProtected(Page page) {
		return isProtected(page, (e) -> e == ProtectionStatus.READ);
	}
	
	/**
	 * True for write or read protection; any other status gives false.
	 */
	public static boolean checkProtection(Page page) {
		return isProtected(page, (e) -> e == ProtectionStatus.WRITE || e == ProtectionStatus.READ);
	}
	
	/**
	 * Example: type "Pump" and name "Start" give a link built from ":Pump/Start".
	 */
	public static Link formatCBTypeInterfaceLink(ComponentBlockType cbt, String name) {
		LinkBuilder builder = new LinkBuilder();
		builder.add(new Link(new StringBuilder(":").append(cbt.getName()).append('/').append(name).toString()));
		return builder.toLink();
	}

	/**
	 * A dotted name is split and only its first two parts are used, so "a.b.c" searches "a" with
	 * sub-name "b". The loop keeps the last exact match on the first part but stops at a full-name
	 * match that ignores case. A DDT or struct match with a sub-name is replaced by a point the
	 * block creates for that sub-interface. Otherwise a dotted name gives null unless the full
	 * name matched. Example: "pair.x" with a struct parameter "pair" gives the block's point for
	 * pair and x.
	 */
	public static ParameterPoint getParameterPoint(EList<ParameterPoint> typeParams, String name, AbstractBlock block) {
		ParameterPoint description = null;
		String[] nameList = null;
		String fullName = name;
		/*if there a period * for example for e402pairing it has periods between interface names then split and continue
		-if not don't bother*/
		String subName = null;
		boolean foundChild = false;
		if(name.indexOf('.') != -1){
			nameList = name.split("\\.");
			name = nameList[0];
			subName = nameList[1]; 
		}
		/*search for the parameter in the typeparams list*/
		for(ParameterPoint param : typeParams){
			if(param.getName().equals(name)){
				description = param;
			} else if (param.getName().equalsIgnoreCase(fullName)){
				description = param;
				foundChild = true;
				break;
			}
		}
		if(description != null && subName != null && (StructUtils.isDDT(description.getType()) || StructUtils.isStruct(description.getType()))){
			/*for cases where the interface expects a struct or ddt create a clone not added to the model
			param points set on a CB type need to reference the interface of the block not that of the CB type*/
			description = block.createParamPointForSubInterface(name, subName);
		} else if (subName != null && !foundChild){
			description = null;
		}
		return description;
	}

	/**
	 * The id is compared ignoring case; first match, or null.
	 */
	public static AbstractBlock findAbstractBlock(Page page, String blkId) {
		AbstractBlock abstractBlock = null;
		for(AbstractBlock block: page.getBlocks()) {
			if(block.getId().equalsIgnoreCase(blkId)) {
				abstractBlock = block;
				break;
			}
		}
		return abstractBlock;
	}
	
	/**
	 * The name is compared ignoring case; first match, or null.
	 */
	public static AbstractBlock findAbstractBlockByName(Page page, String name) {
		AbstractBlock abstractBlock = null;
		for(AbstractBlock block: page.getBlocks()) {
			if(block.getName().equalsIgnoreCase(name)) {
				abstractBlock = block;
				break;
			}
		}
		return abstractBlock;
	}
	
	
	/**
	 * Returns the command without running it; the interfaces change only when the caller executes
	 * it. For each page it visits the output interfaces of input blocks and the input interfaces
	 * of output blocks; only DDT interfaces are touched.
	 */
	public static AbstractTransactionalCommand  getInterfaceRefreshCommand(final IPasProject project, final Set<Page> dirtyPages, final boolean updateSafety) {
		AbstractTransactionalCommand  atc = new AbstractTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(project.getModel()), "refreshInterface", Collections.EMPTY_LIST) {

			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				
				for (Page page: dirtyPages) {
					for (InputMulti inputBlock : page.getInputBlocks()) {
						OutputInterface out = inputBlock.getOutput();
						updateInterface(out);
					}
					
					for (OutputMulti outputBlock : page.getOutputBlocks()) {
						InputInterface inf = outputBlock.getInput();
						updateInterface(inf);
					}
				}
				return null;
			}

			// With updateSafety, an interface whose safety differs from its DDT's safety is
			// brought in line on the interface, its block and its data type together. Example: a
			// DDT judged safe on a STANDARD interface makes all three SAFE. Sub-interfaces are
			// added afterwards whether or not safety changed.
			private void updateInterface(BlockInterface inf) {
				if (StructUtils.isDDT(inf.getDatatype())) {
					
					if(updateSafety){
						boolean dataTypeSafety = StructUtils.isDataTypeSafe(inf,inf.getType());
						boolean isInfSafe = inf.getSafetytype() == Safetytype.SAFE;
						if(dataTypeSafety != isInfSafe){
							Safetytype newSafety = null;
							if(dataTypeSafety){
								newSafety = Safetytype.SAFE;
							} else{
								newSafety = Safetytype.STANDARD;
							}
							
							inf.setSafetytype(newSafety);
							
							//sync code above of the lower level multi
							inf.getBlock().setSafety(newSafety); 
							inf.getDatatype().setSafe(dataTypeSafety);
							
						}
					}
					
					StructUtils.addSubInterfaces(inf);
				}
			}
		 };
		 return atc;
	} 

	/**
	 * Checks run in this order. Input and output ladder blocks use the position of their first
	 * interface. Ladder containers get column 0 for inputs or the page's column count plus one for
	 * outputs, with the container's row. Other blocks, function block containers and interfaces
	 * ask the page. Objects without a page, or with a type no branch handles, get a new position
	 * "0:0". Example: an output container in row 3 of a page with 10 columns gives x 11, y 3.
	 */
	public static GridPosition getGPFromModelObject(Object obj){
		
		Page modelObjectPage = getPageFromModelObject(obj);
		if(modelObjectPage!=null){
			
			if(obj instanceof AbstractLadderBlock){
				if(obj instanceof InputMulti){
					InputMulti iMulti = (InputMulti) obj;
					return modelObjectPage.getGridPositionForInterface((BlockInterface)iMulti.getOutputInterfaces().get(0));
				}
				else if(obj instanceof OutputMulti){
					OutputMulti oMulti = (OutputMulti) obj;
					return modelObjectPage.getGridPositionForInterface((BlockInterface)oMulti.getInputInterfaces().get(0));
				}
			}
			
			if(obj instanceof LadderContainer){
				GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
				if(obj instanceof InputContainer)
					gp.setX(0);
				else if(obj instanceof OutputContainer)
					gp.setX(((OutputContainer)obj).getPage().getColumns()+1);
				gp.setY(((LadderContainer) obj).getRow());
				return gp;
			}
			
			else if(obj instanceof AbstractBlock){
				return modelObjectPage.getGridPositionForBlock(((AbstractBlock) obj));
			}
			
			else if(obj instanceof FunctionBlockContainer){
				FunctionBlockContainer fbci = (FunctionBlockContainer)obj;
				return fbci.getGridPosition();
			}
			
			else if(obj instanceof BlockInterface){
					return modelObjectPage.getGridPositionForInterface((BlockInterface)obj);
			}
		}
		GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		gp.setPostion("0:0");
		return gp;
	}
	
	/**
	 * Interfaces are resolved through their block; any other object gives null.
	 */
	private static Page getPageFromModelObject(Object obj){
		if(obj instanceof AbstractBlock){
			return ((AbstractBlock) obj).getPage();
		}
		
		else if(obj instanceof AbstractContainer)
			return ((AbstractContainer)obj).getPage();
		
		else if(obj instanceof BlockInterface){
			return getPageFromModelObject(((BlockInterface) obj).getBlock());
		}
		return null;
	}
	
	/*
	 * Method to determine if there is a CB block that is possibly a recursive block
	 * The recursive block is not clear until we follow each of the CB down the hierarchy
	 */
	public static boolean isRecursiveCB(String name, ComponentBlockType object) {
		// Goes depth-first through the compound blocks of the type's page. It returns true as soon
		// as a compound block's type id equals the name, ignoring case, whether directly or at any
		// depth below.
		EList<AbstractBlock> blocks = object.getWrappedObject().getPage().getFunctionBlocks();
		for(AbstractBlock block : blocks){
			if(block instanceof CompoundBlock){
				if (name.equalsIgnoreCase(block.getTypeId())) 
					return true;
				ComponentBlockType blockType = ((CompoundBlock)block).getCbType();
				if(blockType != null && isRecursiveCB(name, blockType)) 
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Finds every compound block of that type name in the destination project through the types
	 * controller and returns the set of their pages.
	 */
	public static Set<Page> getAffectedPages(ComponentBlockType cbType, IProject destinationProject) {
		List<AbstractBlock> abList = new ArrayList<AbstractBlock>();
		Set<Page> pages = new HashSet<Page>();
		abList.addAll(TypesController.getInstance(destinationProject).getBlocksOfType(TypeCategory.COMPOUND_BLOCK.getLiteral(),
				cbType.getName()));
	
		for (AbstractBlock abstractBlock : abList) {
			pages.add(abstractBlock.getPage());
		}
		return pages;
	}
	 
	 public static Set<Page> findPagesReferencingBlocks(List<AbstractBlock> abstractBlocks){
		 return findPagesReferencingBlocks(abstractBlocks, true, Optional.empty());
	 }
	 
	 /**
	  * Each block's page is added unless its name equals the excluded name; blocks without a page
	  * are skipped. With indirect references on, a page that belongs to a cb type also brings in
	  * every page that uses that type, climbing up the chain. Excluded pages are neither added nor
	  * followed.
	  */
	 public static Set<Page> findPagesReferencingBlocks(List<AbstractBlock> abstractBlocks, boolean includeIndirectRefs, Optional<String> excludePageName){
		Set<Page> pages = new HashSet<Page>();
		for (AbstractBlock abstractBlock : abstractBlocks) {
			if(abstractBlock.getPage() != null){
				boolean skipPage = excludePageName.isPresent() && excludePageName.get().equals(abstractBlock.getPage().getName());
				if(!skipPage){
					pages.add(abstractBlock.getPage());
					if(includeIndirectRefs && abstractBlock.getPage().getCbType() != null) {
						findPagesReferencingCBTypes(pages, abstractBlock.getPage().getCbType(), excludePageName);		
					}
				}
			}
		}
		return pages;
	 }

	/**
	 * Follows each page to its cb type and then to the pages using that type, and stops at pages
	 * that have no cb type.
	 */
	private static void findPagesReferencingCBTypes(Set<Page> pages, ComponentBlockType cbType, Optional<String> excludePageName) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(cbType);
		Set<Page> affectedPages = getAffectedPages(cbType, pasProject.getEclipseProject());
		for (Page page : affectedPages) {
			boolean skipPage = excludePageName.isPresent() && excludePageName.get().equals(page.getName());
			if(!skipPage){
				pages.add(page);
				if(page.getCbType() != null) {
					findPagesReferencingCBTypes(pages, page.getCbType(), excludePageName);		
				}
			}
		}
	}

	/**
	 * Null for a null page, a page without a protection property, or a status that has no image.
	 */
	public static Object getPageProtectionOverlayImage(Page page) {
		Object image = null;
		if(page != null) {
			MultiProtectionProperty multiProperty = page.getMultiProtectionProperty();
			if (multiProperty != null) {
				image = getProtectionOverlayImage(multiProperty.getProtectionStatus());
			}
		}
		return image;
	}

	private static Object getProtectionOverlayImage(ProtectionStatus protectionStatus) {
		Object image = null;
		switch(protectionStatus){	
			case WRITE:
				image = PmultiEditPlugin.INSTANCE.getImage(WRITE_PROTECTED_IMAGE);
				break;
			case READ:
				image = PmultiEditPlugin.INSTANCE.getImage(READ_PROTECTED_IMAGE);
				break;
			default :
				break;		
		}
		return image;
	}

	/**
	 * The 1131 program's protection value maps 1 to the read image, 2 to the write image and 3 to
	 * the seal image. Any other value, or a block without a POU, gives null. The cast needs the
	 * block's POU to be a Program.
	 */
	public static Object getAspectBlockProtectionOverlayImage(AspectBlock aspectBlock) {
		Object image = null;
		if(aspectBlock != null && aspectBlock.getPOU() != null) {
			Program pou = (Program) aspectBlock.getPOU();	
			com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus iec1131ProStatus = pou.getPouProtectionProperty().getProtectionStatus();
			switch(iec1131ProStatus.getValue()){	
				case 1:
					image = PmultiEditPlugin.INSTANCE.getImage(READ_PROTECTED_IMAGE);
					break;
				case 2:
					image = PmultiEditPlugin.INSTANCE.getImage(WRITE_PROTECTED_IMAGE);
					break;
				case 3:
					image = PmultiEditPlugin.INSTANCE.getImage(SEAL_PROTECTED_IMAGE);
					break;
				default :
					break;		
			}
			}
		
		return image;
	}
	


	/**
	 * The set holds each POU once, even when several aspect blocks use it.
	 */
	public static Set<POU> getUniquePOUsInPages(Set<Page> pages) {
		Set<POU> pouTypes = new HashSet<POU>();
		for (Page page : pages) {
			for (AbstractBlock block : page.getFunctionBlocks()) {
				if (block instanceof AspectBlock) {
					POU pou = ((AspectBlock) block).getPOU();
					if (pou != null) {
						pouTypes.add(pou);
					}
				}
			}
		}
		return pouTypes;
	}


	/**
	 * Only program implementations with a link are checked; any other object gives false. True
	 * when an aspect block on a program page or on a cb type page has a link containing the POU's
	 * link.
	 */
	public static boolean isPouUsedInMulti(PBaseObject pouToCheck) {

		Link pouToCheckLink = null;
		if (pouToCheck instanceof ProgramImpl) {
			ProgramImpl safetyTypePou = (ProgramImpl) pouToCheck;
			pouToCheckLink = safetyTypePou.getLink();
		}
		if (Objects.isNull(pouToCheckLink)) {
			return false;
		}

		Project pasPrj = pouToCheck.getProject();

		if (aspectBlocksOnPagesContainLink(new HashSet<>(MultiModelUtils.getPages(MultiModelUtils.getMultiRoot(pasPrj))),
				pouToCheckLink) || aspectBlocksOnPagesContainLink(getCBTypePages(pasPrj), pouToCheckLink)) {
			return true;
		} 

		return false;
	}

	/**
	 * Only function blocks are checked; the order follows the set's iteration and then the block
	 * order of each page.
	 */
	public static List<AspectBlock> getAllAspectBlksInPages(Set<Page> pages) {
		List<AspectBlock> allAspectBlks = new ArrayList<AspectBlock>();
		for (Page page : pages) {
			for (AbstractBlock block : page.getFunctionBlocks()) {
				if ((block instanceof AspectBlock)) {
					allAspectBlks.add((AspectBlock) block);
				}
			}
		}
		return allAspectBlks;
	}

	/**
	 * Starts at level 1 with the given page; each compound-block nesting adds one level.
	 */
	public static Set<POU> getInterfaceDDTsInMulti(Page rootPage, Project project) {
		return getInterfaceDDTsInMulti(rootPage, project, 1);
	}

	/**
	 * A top page is skipped for its own interfaces, but its compound blocks are still followed.
	 * The level-1 categories therefore count only when the starting page is a type page. Example:
	 * starting at a top page, a type page directly below is at level 2, so only its hardware point
	 * DDTs are collected. The child results are merged into one set.
	 */
	private static Set<POU> getInterfaceDDTsInMulti(Page page, Project project, int currentLevel) {
		Set<POU> interfaceDDts = new HashSet<>();

		if (!page.isTopPage()) {
			// the top level page is not searched for interface DDTs
			Set<String> interfaceDDtNames = new HashSet<String>();
			interfaceDDtNames.addAll(_getInterfaceDDtBlockNames.apply(page.getOutputBlocks(), currentLevel));
			interfaceDDtNames.addAll(_getInterfaceDDtBlockNames.apply(page.getInputBlocks(), currentLevel));

			interfaceDDts.addAll(typeDefsFromNames(interfaceDDtNames, project));

		}
		Set<Page> cbTypeChildPages = getCbTypePages(page.getBlocks(), project);

		interfaceDDts
				.addAll((Collection<? extends POU>) cbTypeChildPages.stream()
						.map(p -> getInterfaceDDTsInMulti(p, project, currentLevel + 1))
						.reduce(new HashSet(), (in, out) -> {
							out.addAll(in);
							return out;
						}));

		return interfaceDDts;
	}

	/**
	 * The set visits a type's page once per call even when several compound blocks use it; a type
	 * whose definition has no page throws an exception.
	 */
	private static Set<Page> getCbTypePages(EList<AbstractBlock> blocks, Project project) {
		Set<Page> cbTypePages = new HashSet<Page>();
		for (AbstractBlock ab : blocks) {
			if (ab instanceof CompoundBlock) {
				CompoundBlock cb = ((CompoundBlock) ab);
				if (cb.getCbType() != null) {
					Page childPage = cb.getCbType().getWrappedObject().getPage();
					if (childPage == null) {
						throw new RuntimeException("wasn't expecting null here !");
					}
					cbTypePages.add(childPage);
				}
			}
		}
		return cbTypePages;
	}

	/**
	 * For each POU, the collector gathers the DDT types used on the interfaces of its AST node.
	 * Their names are resolved to type definitions in the project, and a POU with no result is
	 * skipped.
	 */
	public static Set<POU> getPIInterfaceDDTsIn1131(Set<POU> aspectBlkTypes, Project project) {

		Set<POU> interfaceDdtsIn1131 = new HashSet<>();
		for (POU p : aspectBlkTypes) {
			InterfaceDDTCollector iDDTc = new InterfaceDDTCollector();
			HashMap<PElem, HashSet<IType>> ddts = iDDTc
					.collectPIDDTsInterfacesFor(AccessHalUtility.getInstance().getCorrrectAstNode(p));
			if (ddts != null) {
				Set<String> typeNames = ddts.values().stream().flatMap(t -> t.stream()).map(t -> t.getTypeName())
						.collect(Collectors.toSet());

				interfaceDdtsIn1131.addAll(typeDefsFromNames(typeNames, project));
			}
		}
		return interfaceDdtsIn1131;
	}

	/**
	 * Unlike getInterfaceDDTsInMulti, every DDT on the input and output blocks of non-top pages
	 * counts, whatever its category or level.
	 */
	public static Set<POU> getInterfaceDDTsInDependentMultiPages(Set<Page> pages, Project project) {
		Set<String> ddtNames = new HashSet<>();
		for (Page page : pages) {
		if(!page.isTopPage()) {
			for (InputMulti ladderBlock : page.getInputBlocks()) {
					String type = ladderBlock.getInterface().getType();
					if(StructUtils.isDDT(type)) {
						ddtNames.add(type);
					}
			}
			for (OutputMulti ladderBlock : page.getOutputBlocks()) {
				String type = ladderBlock.getInterface().getType();
				if(StructUtils.isDDT(type)) {
					ddtNames.add(type);
				}
		   }
		  }
		}
		Set<POU> multiDDTs =  typeDefsFromNames(ddtNames, project);
		return multiDDTs;

	}
	
	/**
	 * Names with no type definition in the project are left out.
	 */
	public static Set<POU> typeDefsFromNames(Set<String> ddtNames, Project project) {
		Set<POU> multiDDTs = new HashSet<>();
		for (String ddtName : ddtNames) {
			TypeDefinitions typeDefinitionByName = ProjectNavigation.getTypeDefinitionByName(project, ddtName);
			if (typeDefinitionByName != null) {
				((Set) multiDDTs).add(typeDefinitionByName);
			}

		}
		return multiDDTs;
	}

	// find aspect blocks on Multi pages that have given
	// link as link or sublink
	private static boolean aspectBlocksOnPagesContainLink(Set<Page> pagesToCheck, Link linkToFind) {
		for (AspectBlock allAspectBlksOnPage : getAllAspectBlksInPages(pagesToCheck)) {
			if (allAspectBlksOnPage.getLink().contains(linkToFind)) {
				return true;
			}
		}
		return false;
	}
	
	// Get pages of CBTypes
	public static Set<Page> getCBTypePages(Project pasPrj) {
		Set<Page> cBTypePages = new HashSet<Page>();
		TypesController typesController = TypesController.getInstance(pasPrj);
		for (ComponentBlockType cbt : typesController.getAllComponentBlockTypes()) {
			cBTypePages.add(cbt.getWrappedObject().getPage());
		}
		return cBTypePages;
	}

	/**
	 * Serializes the element and its subtree without an XML declaration and trims the surrounding
	 * whitespace.
	 */
	public static String getString(Element node) {
		DOMImplementationLS lsImpl = (DOMImplementationLS) node.getOwnerDocument().getImplementation();
		LSSerializer serializer = lsImpl.createLSSerializer();
		serializer.getDomConfig().setParameter("xml-declaration", false);
		String str = serializer.writeToString(node);
		return str.trim();

	}
	
	/**
	 * Delegates to the shared calculator; any encryption failure is logged and rethrown unchecked.
	 */
	public static String getEncryptedString(String data) {
		EncryptionCalculator calculator = EncryptionCalculator.getInstance();
		try {
			return calculator.encryptFromStringToHex(data);
		} catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException
				| NoSuchPaddingException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Each constant's suffix is the file extension used when building resource URIs and deleting
	 * files.
	 */
	public static enum ResourceType {
		SEMANTIC("semantic"), CONTAINER("container");

		private String suffix;

		private ResourceType(String suffix) {
			this.suffix = suffix;
		}

		public String getSuffix() {
			return suffix;
		}
	}
	/**
	 * Maps ladder blocks to the DDT type names of their interfaces. Hardware points count at any
	 * level; connection points and parameters count only at level 1. Non-DDT interfaces are
	 * skipped and the result is a set. Example: at level 2 a parameter DDT is skipped but a
	 * hardware point DDT is kept.
	 */
	static BiFunction<EList<? extends AbstractLadderBlock>, Integer, Set<String>> _getInterfaceDDtBlockNames =(blocks,currentLevel)->{
		Function<AbstractLadderBlock, Optional<String>> isInterfaceDDT = (ladderBlock) -> {

			String type = ladderBlock.getInterface().getType();
			if (StructUtils.isDDT(type)) {

				InterfaceCategory category = ladderBlock.getInterface().getCategory();
				boolean isLevel1PipOrPAP = currentLevel == 1
						&& (category.equals(InterfaceCategory.CONNECTION_POINTS)
								|| category.equals(InterfaceCategory.PARAMETERS));
				if (isLevel1PipOrPAP || category.equals(InterfaceCategory.HARDWARE_POINTS)) {
					return Optional.of(type);

				}
			}
			return Optional.empty();

		};
		Set<String> interfaceDDtNames = blocks.stream().map(lb -> isInterfaceDDT.apply(lb)).filter(t -> t.isPresent())
				.map(o -> o.get()).collect(Collectors.toSet());
		return interfaceDDtNames;
	};

}
