/*
 * Provides the multi domain to the quick search. It turns each selected model element into the
 * pages or blocks it contains, then looks for the search text in page names, block display and
 * type names, interface names and interface datatype strings. Each hit is wrapped as a
 * SearchInformation in the MULTI domain. The remaining methods serve the results tree: labels,
 * icons with a protection overlay, the parent chain built by insertChild, and opening a hit
 * through the marker navigation service. Matching is by plain substring. When the search is not
 * case sensitive, the search text is lowercased once and each compared text is lowercased in
 * checkString.
 */
package com.dravera.pas.pmulti.diagram.search;

import org.eclipse.jface.viewers.ViewerSorter;

import java.util.Map;

import com.dravera.pas.platform.gui.internal.search.ITreeStructureModifier;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.gui.search.ISearchHandler;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.markers.PmultiMarkerNavigationService;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Handler for the quick search to search in the domain PasMulti.
 *
 */
public class MultiEditorSearchHandler implements ISearchHandler {

	/**
	 * Only the first selected element is opened. Interfaces are tested before blocks, a Page is
	 * opened through its PageDefinition, and any other type returns false.
	 */
	@Override
	public boolean handleOpen(IStructuredSelection actuallySelectedObject, Collection<SearchInformation> matches) {
		Object firstElement = actuallySelectedObject.getFirstElement();
		if (firstElement instanceof BlockInterface) {
			PmultiMarkerNavigationService.navigateTo((BlockInterface) firstElement);
			return true;
		} else if (firstElement instanceof AbstractBlock) {
			PmultiMarkerNavigationService.navigateTo((AbstractBlock) firstElement);
			return true;
		} else if (firstElement instanceof Page) {
			PmultiMarkerNavigationService.navigateToPage(((Page) firstElement).getPageDefinition());
			return true;
		}
		return false;
	}

	@Override
	public Collection<SearchInformation> getMatchesFromDomain(String searchString, Pattern searchPattern,
			Collection<PObject> selectedElements, boolean isCaseSentitive, final IProgressMonitor monitor) {
		// Duplicates are kept: a page reached from two selected elements is searched twice, and
		// its hits are reported twice.
		List<Object> objectsToSearch = new ArrayList<>();
		for (PObject object : selectedElements) {
			findPagesForSelectedElement(objectsToSearch, object);
		}

		List<EObject> resultList = new ArrayList<>();

		// Lowercased once here, while checkString lowercases each text it compares against this
		// value.
		if (!isCaseSentitive) {
			searchString = searchString.toLowerCase();
		}

		for (Object obj : objectsToSearch) {
			if (obj instanceof Page) {
				Page page = (Page) obj;
				// A page can match by its own name as well as through its blocks.
				checkString(searchString, isCaseSentitive, resultList, page, page.getName());

				for (AbstractBlock ab : page.getBlocks()) {
					searchAbstractBlock(searchString, isCaseSentitive, resultList, ab);
				}
			} else if (obj instanceof AbstractBlock) {
				searchAbstractBlock(searchString, isCaseSentitive, resultList, (AbstractBlock) obj);
			}
		}

		ArrayList<SearchInformation> arrayMatch = new ArrayList<>();
		// Every hit is cast to PBaseObject, and the matches keep the order in which the search
		// found them.
		for (EObject obj : resultList) {
			arrayMatch.add(new SearchInformation((PBaseObject) obj, Link.Domain.MULTI));
		}

		return arrayMatch;
	}

	/**
	 * Method to search an AbstractBlock for a given String.
	 * 
	 * @param searchString
	 *            - the string to look for
	 * @param isCaseSentitive
	 *            - if we have to respect the case
	 * @param resultList
	 *            - list to return the result in (matches)
	 * @param abstractBlock
	 *            - {@link AbstractBlock} which to search in
	 */
	private void searchAbstractBlock(String searchString, boolean isCaseSentitive, List<EObject> resultList,
			AbstractBlock abstractBlock) {
		// A ladder block contributes only its single interface, and its own names are not
		// compared. Any other block is checked by display name and block type name, then through
		// its interfaces. A block matching both names is added twice.
		List<BlockInterface> interfaces = new ArrayList<>();
		if (abstractBlock instanceof AbstractLadderBlock) {
			interfaces.add(((AbstractLadderBlock) abstractBlock).getInterface());
		} else {
			checkString(searchString, isCaseSentitive, resultList, abstractBlock, abstractBlock.getDisplayName());
			checkString(searchString, isCaseSentitive, resultList, abstractBlock, abstractBlock.getBlockTypeName());

			// Compound blocks and generic-type blocks also expose their PARAMETERS input
			// interfaces, with null entries skipped. An interface that is also visible is checked
			// twice.
			if (abstractBlock instanceof CompoundBlock || abstractBlock.getType() instanceof GenericBlockType) {
				List<InputInterface> inputInterfaces = abstractBlock.getInputInterfaces();
				for (BlockInterface inter : inputInterfaces) {
					if (inter != null && inter.getCategory().equals(InterfaceCategory.PARAMETERS)) {
						interfaces.add(inter);
					}
				}
			}
			interfaces.addAll(abstractBlock.getVisibleInputInterfaces());
			interfaces.addAll(abstractBlock.getVisibleOutputInterfaces());
		}

		for (BlockInterface blkInf : interfaces) {
			checkString(searchString, isCaseSentitive, resultList, blkInf, blkInf.getDisplayName());
			// Interfaces marked missing are compared by name only. For the others, the datatype
			// text is built with the safe flag set when the Safetytype is SAFE.
			if (!blkInf.getMissing()) {
				checkString(searchString, isCaseSentitive, resultList, blkInf,
						DatatypeUtilities.getStringForDatatype(blkInf.getSafetytype() == Safetytype.SAFE, blkInf.getDatatype()));
			}
		}
	}

	/**
	 * Method to find the pages for the selected {@link PObject}.
	 * 
	 * @param objectsToSearch
	 *            - List to put the {@link Page}s in
	 * @param object
	 *            - the selected {@link PObject}
	 */
	private void findPagesForSelectedElement(List<Object> objectsToSearch, PObject object) {

		// Project
		if (object instanceof Project) {

			// A project contributes every program page and every component block type page of its
			// multi root.
			Project project = (Project) object;
			PasMultiProgram pasMultiProgram = MultiModelUtils.getMultiRoot(project);

			gatherPagesFromPasMulti(objectsToSearch, pasMultiProgram);

		} else if (object instanceof ComponentBlockType) {
			objectsToSearch.add(((ComponentBlockType) object).getWrappedObject().getPage());

		} else if (object instanceof PageDefinition) {
			objectsToSearch.add(((PageDefinition) object).getPage());

		} else if (object instanceof AbstractBlock) {

			// CompoundBlocks
			if (object instanceof CompoundBlock) {
				// A compound block is replaced by the page of its component block type, so that
				// page's name and blocks are searched instead of the block's own names.
				objectsToSearch.add(((CompoundBlock) object).getCbType().getWrappedObject().getPage());
			} else {
				// Other blocks are searched on their own, without the rest of their page; selected
				// objects of types not listed here add nothing.
				objectsToSearch.add(object);
			}

		} else if (object instanceof PasMultiProgram) {
			gatherPagesFromPasMulti(objectsToSearch, (PasMultiProgram) object);

		} else if (object instanceof ComponentBlockTypesContainer) {
			gatherPagesFromCbts(objectsToSearch, (ComponentBlockTypesContainer) object);

		} else if (object instanceof ProgramsContainer) {
			gatherPagesFromPrograms(objectsToSearch, (ProgramsContainer) object);
		}
	}

	/**
	 * Method to add all {@link Page}s to a list that are linked under a
	 * given {@link PasMultiProgram} in the AST.
	 * 
	 * @param objectsToSearch
	 *            - List to put the {@link Page}s in
	 * @param pasMultiProgram
	 *            - parent {@link PasMultiProgram}
	 */
	private void gatherPagesFromPasMulti(List<Object> objectsToSearch, PasMultiProgram pasMultiProgram) {
		gatherPagesFromPrograms(objectsToSearch, pasMultiProgram.getProgramsContainer());
		gatherPagesFromCbts(objectsToSearch, pasMultiProgram.getComponentBlockTypesContainer());
	}

	/**
	 * Method to add all {@link Page}s to a list that are linked under a given
	 * {@link ComponentBlockTypesContainer} in the AST.
	 * 
	 * @param objectsToSearch
	 *            - List to put the {@link Page}s in
	 * @param componentBlockTypesContainer
	 *            - parent {@link ComponentBlockTypesContainer}
	 */
	private void gatherPagesFromCbts(List<Object> objectsToSearch,
			ComponentBlockTypesContainer componentBlockTypesContainer) {
		// Every child is cast to ComponentBlockType, and types that wrap no PageDefinition are
		// skipped.
		for (PBaseObject cbtPbp : componentBlockTypesContainer.getChildren()) {
			ComponentBlockType componentBlockType = (ComponentBlockType) cbtPbp;
			PageDefinition pageDefinition = componentBlockType.getWrappedObject();
			if (pageDefinition != null) {
				objectsToSearch.add(pageDefinition.getPage());
			}
		}
	}

	/**
	 * Method to add all {@link Page}s to a list that are linked under a given
	 * {@link ProgramsContainer} in the AST.
	 * 
	 * @param objectsToSearch
	 *            - List to put the {@link Page}s in
	 * @param programsContainer
	 *            - parent {@link ProgramsContainer}
	 */
	private void gatherPagesFromPrograms(List<Object> objectsToSearch, ProgramsContainer programsContainer) {
		for (PageDefinition pageDefinition : programsContainer.getPageDefinitions()) {
			objectsToSearch.add(pageDefinition.getPage());
		}
	}

	/**
	 * Method to search the given {@link EObject} for the given search string and add
	 * it to the resultList if it matches.
	 * 
	 * @param searchString
	 *            - the string to look for
	 * @param isCaseSentitive
	 *            - if we have to respect the case
	 * @param resultList
	 *            - the list to add the matching {@link EObject} to
	 * @param object
	 *            - the {@link EObject} to look in
	 * @param textToSearch
	 *            - the text to look in
	 */
	private void checkString(String searchString, boolean isCaseSentitive, List<EObject> resultList, EObject object,
			String textToSearch) {
		// Example, not case sensitive: text "Motor_1" becomes "motor_1", which contains the search
		// text "motor", so the object is added. An empty search string matches every text.
		if (!isCaseSentitive) {
			textToSearch = textToSearch.toLowerCase();
		}
		if (textToSearch.contains(searchString)) {
			resultList.add(object);
		}
	}

	@Override
	public String getResultsTreeLabel(Object object) {
		String text = null;

		// Block, Interface
		if (object instanceof AbstractBlock || object instanceof BlockInterface) {
			// Blocks and interfaces are both labelled through IMInterface.getDisplayName, and
			// types not listed here get a null label.
			text = ((IMInterface) object).getDisplayName();

			// PasMultiProgram
		} else if (object instanceof PasMultiProgram) {
			text = PASmultiModelMessages.PASMULTI_PROGRAM;

			// ProgramsContainer
		} else if (object instanceof ProgramsContainer) {
			text = PASmultiModelMessages.PROGRAMS_CONTAINER;

			// ComponentBlockTypesContainer
		} else if (object instanceof ComponentBlockTypesContainer) {
			text = PASmultiModelMessages.COMPONENT_TYPES_TREE_LABEL;

			// Page
		} else if (object instanceof Page) {
			text = ((PObject) object).getName();
		}

		return text;
	}

	@Override
	public Image getResultsTreeImage(Object object) {
		Image image = null;
		IItemLabelProvider labelProvider = null;
		Page protectedPage = null;
		List<Object> images = new ArrayList<Object>(2);

		// A MultiDomainBlock is drawn as its block, or as its instance's page when it has no
		// block.
		if (object instanceof MultiDomainBlock) {
			MultiDomainBlock multiDomainBlock = (MultiDomainBlock) object;
			AbstractBlock abstractBlock = multiDomainBlock.getAbstractBlock();
			object = abstractBlock == null ? multiDomainBlock.getInstance().getPage() : abstractBlock;
		}

		if (object instanceof AbstractBlock || object instanceof BlockInterface || object instanceof ProgramsContainer
				|| object instanceof ComponentBlockTypesContainer || object instanceof PasMultiProgram) {
			// A new adapter factory is created for each call to build the label provider.
			labelProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter((Notifier) object);
			if (object instanceof CompoundBlock) {
				ComponentBlockType cBType = ((CompoundBlock) object).getCbType();
				// A compound block whose component type page is protected gets that page's
				// protection overlay.
				if (cBType != null && MultiModelUtils.checkProtection(cBType.getWrappedObject().getPage())) {
					protectedPage = cBType.getWrappedObject().getPage();
				}
			}
		} else if (object instanceof Page) {
			Page page = (Page) object;
			// Program pages take the icon of their PageDefinition's ItemProvider, and component
			// type pages take the icon of their type.
			if (page.getCbType() == null) {
				labelProvider = (IItemLabelProvider) page.getPageDefinition().getAdapter(ItemProvider.class);
			} else {
				labelProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory()
						.createAdapter(page.getCbType());
			}
			if (MultiModelUtils.checkProtection(page)) {
				protectedPage = page;
			}
		}

		// Outside a running workbench no icon is built, and null is returned.
		if (labelProvider != null && PlatformUI.isWorkbenchRunning()) {
			images.add(ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(object)));
			Object protectionOverlayImage = null;
			// Page protection takes precedence, and only a block without a protected page can get
			// the aspect block overlay.
			if (protectedPage != null) {
				protectionOverlayImage = MultiModelUtils.getPageProtectionOverlayImage(protectedPage);
			} else if (object instanceof AspectBlock) {
				protectionOverlayImage = MultiModelUtils.getAspectBlockProtectionOverlayImage((AspectBlock) object);
			}

			if (protectionOverlayImage != null) {
				images.add(protectionOverlayImage);
			}
		}

		if (!images.isEmpty()) {
			// The base icon comes first and the overlay second, so the overlay is drawn on top in
			// the composed image.
			image = ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
		}

		return image;
	}

	@Override
	public void clearAnnotations() {
		// Nothing to do here
	}

	@Override
	public boolean useDefaultDisplay(AbstractTreeViewer viewer, Object object) {
		boolean result = true;
		// Blocks, interfaces and pages use this handler's label and icon, and every other object
		// uses the default display.
		if (object instanceof AbstractBlock || object instanceof BlockInterface || object instanceof Page) {
			result = false;
		}
		return result;
	}

	@Override
	public void insertChild(Object child, ITreeStructureModifier treeModifier) {
		if (child instanceof BlockInterface) {
			BlockInterface blkInf = (BlockInterface) child;
			// An interface of a ladder block is placed directly under its page, without its block.
			// Any other interface goes under its block, and the recursion then inserts the block's
			// own path.
			if (blkInf.getBlock() instanceof AbstractLadderBlock) {
				AbstractBlock abstractBlock = blkInf.getBlock();
				Page page = abstractBlock.getPage();
				Project project = abstractBlock.getProject();
				insertPathToObject(treeModifier, blkInf, page, project);
			} else {
				treeModifier.insertChildIntoTree(blkInf.getBlock(), blkInf);
				insertChild(blkInf.getBlock(), treeModifier);
			}
		} else if (child instanceof AbstractBlock) {
			AbstractBlock abstractBlock = (AbstractBlock) child;
			Page page = abstractBlock.getPage();
			Project project = abstractBlock.getProject();
			insertPathToObject(treeModifier, abstractBlock, page, project);
		} else if (child instanceof Page) {
			Page page = (Page) child;
			Project project = page.getProject();
			insertPathToObject(treeModifier, page, page, project);
		}
	}

	private void insertPathToObject(ITreeStructureModifier treeModifier, Object objToInsert, Page page,
			Project project) {
		// Builds the chain project, multi root, container, page, object. The container is the
		// programs container for program pages and the component types container for pages that
		// have a component block type.
		PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(project);
		Object container = null;
		if (page.getCbType() == null) {
			container = multiRoot.getProgramsContainer();
		} else {
			container = multiRoot.getComponentBlockTypesContainer();
		}

		treeModifier.insertChildIntoTree(project, multiRoot);
		treeModifier.insertChildIntoTree(multiRoot, container);
		treeModifier.insertChildIntoTree(container, page);
		// When the object being inserted is the page itself, the chain ends at the page.
		if (page != objToInsert) {
			treeModifier.insertChildIntoTree(page, objToInsert);
		}
	}

	/**
	 * The multi results use the default sorter (their SearchInformation has no sorter key).
	 */
	@Override
	public void configureViewerSorters(Map<String, ViewerSorter> sorterMap) {
	}
}
