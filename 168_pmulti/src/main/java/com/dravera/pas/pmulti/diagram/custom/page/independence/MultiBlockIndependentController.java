/*
 * Makes a multi page independent: the unprotected component-block types and IEC 1131 programs it
 * depends on are copied under new names, and every link that pointed at them is moved to the
 * copies. canPerformBlockIndependence must run first. It collects the unprotected pages and
 * programs into fields and fills the old-to-new name maps that run later reads. finish turns off
 * validation and notifications, runs run(IProgressMonitor) behind a progress dialog, and then
 * turns them back on. cleanup empties all of this state, including the static set of newly created
 * pages.
 */
package com.dravera.pas.pmulti.diagram.custom.page.independence;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.UniqueNameUtil;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.diagram.custom.clipboard.MultiProjectClipboard;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.MultiLinkNotifierListener;
import com.dravera.pas.pmulti.diagram.gui.refactoring.wizards.RenameUtils;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;
import com.dravera.pas.pmulti.logic.protection.MultiProtectionRulesResult;
import com.dravera.pas.pmulti.logic.protection.MultiProtectionRulesResultType;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class MultiBlockIndependentController extends MultiCommonProtectionController

												implements IRunnableWithProgress {

	/**
	 * The page the operation starts from. New component names are prefixed with its name, and its
	 * open editor is refreshed and saved.
	 */
	private Page _rootPage;

	/**
	 * Old-to-new names of the unprotected programs, filled by the facade during validation.
	 * Lookups use lowercase old names, and interface DDT names are removed from it before
	 * renaming.
	 */
	private HashMap<String, String> _oldNewPOUnames = new HashMap<String, String>();
	/**
	 * Keyed by the old component-block type name, valued with the unique new name that the copy is
	 * pasted under.
	 */
	private HashMap<String, String> _oldNewMultiNames = new HashMap<String, String>();


	/**
	 * Unprotected programs found during validation. run trims interface DDTs from it and hands the
	 * rest to the facade for renaming.
	 */
	private LinkedHashSet<Program> _unprotectedreferencedPousDDTs = new LinkedHashSet<Program>();
	/**
	 * Filled by getUnProtectedDependentPages during validation. run removes the root page from it
	 * before copying.
	 */
	private LinkedHashSet<Page> _unProtectedPages = new LinkedHashSet<Page>();

	/**
	 * Static, so it is shared by every instance. It holds the root page plus each pasted copy, and
	 * RenameUtils gets it as the set of pages to rename in. Only cleanup empties it.
	 */
	private static LinkedHashSet<Page> _newlyCreatedDependentPages = new LinkedHashSet<Page>();

	/**
	 * Filled by copyPasteMultiPages with two pairs per copied type, then broadcast in the MULTI
	 * domain.
	 */
	List<OldNewPair> _multiLinksComponents = new ArrayList<OldNewPair>();



	public MultiBlockIndependentController(Page rootPage, ProtectionStatus protectionStatus) {
		
		super(rootPage, protectionStatus);
		_rootPage = rootPage;
		
	}



	/**
	 * Returns inError=true only when the protection rules report an error. Every other refusal
	 * comes back as inError=false with a non-empty message. An empty message means the work can go
	 * ahead, and that happens only when the name checks at the end pass. As side effects, this
	 * fills the unprotected sets and the name maps that run uses, so it must be called before
	 * finish.
	 */
	public ValidatonResult canPerformBlockIndependence(Page rootPage) {

		// Validate model
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(rootPage);

		String errorMessage = "";
		
		IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(pasProject);
		
		CompleteValidator cv = new CompleteValidator(pasProject);
		// The validator's result is not read here; only the call is made.
		ArrayList<Page> pages = new ArrayList<Page>(getDependentPages());
		cv.arePagesVaild(new ArrayList<Object>(pages));
		
		MultiProtectionRulesResult result = canProtectionContinue();

		if(result != null && result.getType() != MultiProtectionRulesResultType.NO_ERROR){
			errorMessage = getDisplayErrorString(result);
			return new ValidatonResult(true, errorMessage);
		}

		// A root page with no blocks has nothing to copy, so it is reported as already
		// independent.
		if (rootPage.getBlocks().isEmpty()) { // Contains no MC block, no multi or iec1131 block independence is needed.
			
			errorMessage =	NLS.bind(PASmultiMessages.ProtectMulti_Already_Independence, new String[] {rootPage.getName()} );
			return new ValidatonResult(false, errorMessage);
		}

		// Gathers aspect block types and interface DDTs first, then adds whatever the facade
		// reports those items depend on. Only the unprotected ones are filtered out below.
		LinkedHashSet<POU> allReferencedPousDDTs = new LinkedHashSet<POU>(); 
		Set<POU> aspectBlockTypes = getAspectBlockTypes();
		allReferencedPousDDTs.addAll(aspectBlockTypes);
		allReferencedPousDDTs.addAll(getInterfaceDDTsInDependentMultiPages());
		allReferencedPousDDTs.addAll(facade.getDependentPOUsDDTs(allReferencedPousDDTs));



		LinkedHashSet<Program> unprotectedreferencedPousDDTs = getUnProtectedAspectBlockTypes(allReferencedPousDDTs);
		LinkedHashSet<Page> unProtectedPages = getUnProtectedDependentPages(getDependentPages());

		// Handles zero or one unprotected page. If that page holds a CompoundBlock, the read/write
		// message is returned. Otherwise, if no program is unprotected either, the page is already
		// independent.
		if (unProtectedPages.size() == 1 || unProtectedPages.isEmpty()) {
			Page page = unProtectedPages.isEmpty() ? null : unProtectedPages.iterator().next();
			if(page != null && page.getBlocks().stream().filter(e -> e instanceof CompoundBlock).findAny().isPresent()){
				errorMessage =	NLS.bind(PASmultiMessages.ProtectMulti_ReadWrite_Independence, new String[] {rootPage.getName()} );
				return new ValidatonResult(false, errorMessage);
			} else if (unprotectedreferencedPousDDTs.isEmpty() ) {	// Only one protected multi without block independence or 
																	// and iec1131 package independence needed at all
				errorMessage =	NLS.bind(PASmultiMessages.ProtectMulti_Already_Independence, new String[] {rootPage.getName()} );
				return new ValidatonResult(false, errorMessage);
			}
		}

		// Reached with two or more unprotected pages, or with at most one page and some
		// unprotected programs. allProtected stays true only when both sets are empty.
		boolean allProtected = true;
		if(!unprotectedreferencedPousDDTs.isEmpty()||!unProtectedPages.isEmpty()){
			allProtected = false;

		}


		if(allProtected){
			errorMessage =	NLS.bind(PASmultiMessages.ProtectMulti_Already_Independence, new String[] {rootPage.getName()} );
			return new ValidatonResult(false, errorMessage);
		}


		// The outcome depends on whether names can be produced. Its message is returned with
		// inError=false whether it is empty or not.
		errorMessage = checkNamesNotTooLong(facade, pasProject, unprotectedreferencedPousDDTs, rootPage, unProtectedPages);


		
		return new ValidatonResult( false, errorMessage );
	}



	/**
	 * Program names are checked first, and the first failure ends the check. Each map is stored in
	 * its field only when its own check passes. So a failure on the multi side still leaves
	 * _oldNewPOUnames set.
	 */
	private String checkNamesNotTooLong(IEC1131MultiFacade facade, IPasProject pasProject,
			LinkedHashSet<Program> unprotectedreferencedPousDDTs, Page rootPage, LinkedHashSet<Page> unProtectedPages) {
		
		
		HashMap<String, String> oldNewPOUnames = new HashMap<String, String>();
		String errorMessage = facade.canPerformBlockIndependencePOUs(pasProject.getModel(), unprotectedreferencedPousDDTs, rootPage.getName(), oldNewPOUnames);
		if (!errorMessage.isEmpty()) {
			return errorMessage;
		} else {
			_oldNewPOUnames = oldNewPOUnames;
		}
		
		HashMap<String, String> oldNewMultiNames = new HashMap<String, String>();
		errorMessage = canPerformBlockIndependenceMulti(rootPage, oldNewMultiNames,unProtectedPages);
		if (!errorMessage.isEmpty()) {
			return errorMessage;
		} else {
			_oldNewMultiNames  = oldNewMultiNames;
		}
		
		return errorMessage;
	}


	/**
	 * Skips the root page and pages without a component-block type, which is why run drops the
	 * root from _unProtectedPages. The candidate name is the root name, an underscore and the type
	 * name, made unique among its sibling types. For example, root "Main" and type "Pump" give
	 * "Main_Pump" unless that name is taken. A result longer than 55 characters aborts with the
	 * type name in the message.
	 */
	private String canPerformBlockIndependenceMulti(Page rootPage, Map<String, String> oldNewMultiNames,LinkedHashSet<Page> unProtectedPages) {

		for (Page dependentPage : unProtectedPages) {
			if(!rootPage.equals(dependentPage) && dependentPage.getCbType() != null){

					ComponentBlockType cbType = dependentPage.getCbType();
					String cbName = cbType.getName();
				
					ComponentBlockTypesContainer cbContainer = (ComponentBlockTypesContainer) cbType.eContainer();
					List<String> names = cbContainer.getChildren().stream().map(e -> ((PObject)e).getName()).collect(Collectors.toList());
					
					//Chose a new name which is not used yet.
					String newName = UniqueNameUtil.getUniqueName(rootPage.getName() + "_" + cbName, new HashSet<String>(names), 55);
					if (newName.length() > 55) {
						String errorMessage = NLS.bind(ResourceMessages.BlockIndependence_VAR_NAME_TOO_LONG, new String[] {cbName} );
						return errorMessage;

					}
					oldNewMultiNames.put(cbName, newName);
				}		
			}
		
		return "";
	}



	@Override
	public void finish(){
		// The static mode flags are set before run and reset in finally, so a failure still
		// restores validation and notifications.
		try {
			BusyIndicator.showBusy();
			MultiModelUtils.setBlockIndependenceAction(true);  // ONLY ONCE BEFORE ANY DIALOG !!!!!!!!!!
			MultiModelUtils.turnOffComponentValidation();
			MultiModelUtils.turnOffLinkNotification();
			MultiModelUtils.turnOffLibraryNotification();
			MultiModelUtils.setPastingAction(true);

			// Calls back into run(IProgressMonitor) on this object. Its exceptions arrive wrapped
			// and are handled below.
			new NoCancelButtonProgressMonitor(null).run(true, false, this);
		} catch (InvocationTargetException | InterruptedException e) {
			ExceptionLogger.logException(e);
			// Uses the exception's own message, or the cause's message if there is none. When both
			// are missing, the dialog shows a null message.
			String errorMessage = null;
			if (e.getMessage() == null) {
				if (e.getCause() != null) {
					errorMessage = e.getCause().getLocalizedMessage();
				}
			} else {
				errorMessage = e.getLocalizedMessage();
			}
			MessageDialog.openError(Display.getCurrent().getActiveShell(),
					PASmultiMessages.ErrorPasting_DialogTitle, errorMessage);
			ExceptionLogger.logException(e);

		} finally {
			MultiModelUtils.turnOnComponentValidation();
			MultiModelUtils.turnOnLinkNotification();
			MultiModelUtils.turnOnLibraryNotification();
			MultiModelUtils.setPastingAction(false);
			MultiModelUtils.setBlockIndependenceAction(false);
			refreshMultiEditor();
			BusyIndicator.showFree();
		}
	}
	

	/**
	 * Refreshes only an editor already open on the root page; with no open editor, nothing
	 * happens.
	 */
	private void refreshMultiEditor() {
		PmultiDiagramEditor openEditor = PmultiGUIUtil.getOpenEditorWithGivenPage(_rootPage);
		if (openEditor != null){
			PmultiGUIUtil.refreshEditor(openEditor);
		}
	}



	@Override
	public void run(IProgressMonitor progressMonitor) throws InvocationTargetException, InterruptedException {

		try {
			// A total of -1 (IProgressMonitor.UNKNOWN) shows an indeterminate bar.
			progressMonitor.beginTask(
					PASmultiMessages.ProtectMulti_Independence_PROGRESS, -1);
			progressMonitor.worked(1);
			IPasProject project = PlatformUIPlugin.getProjectManager().getPasProject(_rootPage);
			
			// First old _rootPage has to pop as it has been initially dropped on the editor
			_unProtectedPages.remove(_rootPage);

			// 1. Copy paste each multi , _multiLinks - > multi block - copied multi block link (Create List1 of multilinks)
			copyPasteMultiPages(project, progressMonitor);
			//
			// 2. Renaming  ( no independent 131 library).- do in parallel with model change
			renameWithinMultiPages();

			// 3. MultiLinks - > iec1131 pou links after renaming ( List2 of multilinks).
			new MultiLinkNotifierListener().notifyObjectsRefactored(project, Domain.MULTI,_multiLinksComponents);
			
			// Interface and PI DDTs are dropped from the program renames here, so they are neither
			// relinked nor passed to the facade.
			removeInterfaceDDtsFromCollectedData();
			
			List<OldNewPair> iec1131Links = new ArrayList<OldNewPair>();
			if(!_unprotectedreferencedPousDDTs.isEmpty()){
				// Links are collected while the old blocks still carry their old names, so this
				// must run before performBlockIndependence.
				getLinksToNotifyOfIndependence(project, iec1131Links);

				// Deeper old links go first, so pairs for nested elements come before their
				// shorter parents.
				sort(iec1131Links);
				//
				// 4. Block independence in 1131 library.
				IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(project);

				facade.performBlockIndependence(_unprotectedreferencedPousDDTs, project, _oldNewPOUnames);
				// 5. 1131 Links - > iec1131 pou links before rename ( List2 of 1131 links).
				new MultiLinkNotifierListener().notifyObjectsRefactored(project, Domain.IEC1131,iec1131Links);
			}

			// The MULTI pairs are broadcast first, then the IEC 1131 pairs only if any were
			// collected.
			processNotifications(project, Domain.MULTI, _multiLinksComponents);

			if(!iec1131Links.isEmpty()){
				processNotifications(project, Domain.IEC1131, iec1131Links);
			}
		
		} finally{
			progressMonitor.done();
		}

	}

	
	/**
	 * Orders pairs by old-link element count, largest first. For example, lengths 1, 3, 2 become
	 * 3, 2, 1. Collections.sort is stable, so pairs of equal length keep their insertion order.
	 */
	private void sort(List<OldNewPair> objectstoSort) {
		Collections.sort(objectstoSort, new Comparator<OldNewPair>() {
		    @Override
		    public int compare(OldNewPair o1, OldNewPair o2) {
		    	int objectsToSortdecreasingIndex = o2.getOldLink().getElements().length - o1.getOldLink().getElements().length;
		        return objectsToSortdecreasingIndex;
		    }
		});
	}

	/**
	 * Despite the parameter name, it forwards whichever domain it is given to the platform link
	 * notifier.
	 */
	private void processNotifications(IPasProject project, Domain multi, List<OldNewPair> multiLins) {
		// notify other objects with links (deployment, mapping) of the changes in the given domain:
		PlatformLinkNotifier.getInstance().notifyObjectsRefactored(project, multi, multiLins);

	}

	/**
	 * Each old link is a one-element IEC1131 link built from the old name. With no block of that
	 * type left, a single old-to-new pair is added. Otherwise one pair is added for each block
	 * that lies under the root page's link or on a page whose type is being renamed. So the same
	 * pair can appear several times.
	 */
	private  void getLinksToNotifyOfIndependence(IPasProject project, List<OldNewPair> iec1131Links) {
		for (String oldName : _oldNewPOUnames.keySet()) {
			LinkBuilder ddtlb = new LinkBuilder(Domain.IEC1131);
			ddtlb.add(oldName,oldName);
			Link old1131Link =ddtlb.toLink();

			
			List<AbstractBlock> oldBlocks = TypesController.getInstance(project).getBlocksOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), oldName);

			if (oldBlocks.isEmpty()) {
				//multiple pous referring to the same pou- renamed on first occurrence.
				String newName = _oldNewPOUnames.get(oldName.toLowerCase());
				ddtlb = new LinkBuilder(Domain.IEC1131);
				ddtlb.add(newName,newName);
				Link new1131Link =ddtlb.toLink();
				iec1131Links.add(new OldNewPair(old1131Link,new1131Link));
			} else {
				for (AbstractBlock oldBlock : oldBlocks) {
					Page p = (Page) oldBlock.getParent();
					Link blockLink = oldBlock.getLink();
					if (blockLink.contains(new Link(_rootPage.getName())) || (p.getCbType() != null && _oldNewMultiNames.keySet().contains(p.getCbType().getName()))) {
						// Current pages will get notified.
						String newName = _oldNewPOUnames.get(oldName.toLowerCase());
						LinkBuilder lb = new LinkBuilder(Domain.IEC1131);
						lb.add(newName,newName);
						Link new1131Link =lb.toLink();
						
						iec1131Links.add(new OldNewPair(old1131Link,new1131Link));
					}
				}
			}
		}
	}



	/**
	 * Both the lowercase map keys and the program set are trimmed, keeping the two in step.
	 */
	void removeInterfaceDDtsFromCollectedData() {
		_oldNewPOUnames.keySet().removeAll(getPiDDTsIn1131().stream().map(p -> p.getName().toLowerCase()).collect(Collectors.toSet()));	
		_oldNewPOUnames.keySet().removeAll(getInterfaceDDTsInDependentMultiPages().stream().map(p -> p.getName().toLowerCase()).collect(Collectors.toSet()));
		_unprotectedreferencedPousDDTs.removeAll(getPiDDTsIn1131());
		_unprotectedreferencedPousDDTs.removeAll(getInterfaceDDTsInDependentMultiPages());

		
	}



	/**
	 * The root page is recorded first, so rename also covers it. Each copy's page is then added as
	 * it is pasted. Every page handled here must have an entry in _oldNewMultiNames. The root has
	 * none, which is why run removes it beforehand.
	 */
	private void copyPasteMultiPages(IPasProject project, IProgressMonitor monitor) {
		
		//Add first page
		_newlyCreatedDependentPages.add(_rootPage);
		
		MultiProjectClipboard clipboard = new MultiProjectClipboard(_unProtectedPages.size());
		for (Page page : _unProtectedPages) {
			if(page.getCbType() != null){
				
				// The clipboard maps are set up again for every page, before each copy.
				clipboard.setupMaps(project);
				//1.1 copy a multi page
				ComponentBlockType cbType = page.getCbType();
				String oldName = cbType.getName();
				Link oldLink = new Link(null, oldName);
				Link originalLink = cbType.getLink();
				ComponentBlockType[] types = new ComponentBlockType[1];
				types[0] = cbType;
				clipboard.copyType(types);
				ComponentBlockTypesContainer cbContainer = (ComponentBlockTypesContainer) page.getCbType().eContainer();
				String newName = _oldNewMultiNames.get(cbType.getName());
				
				//1.2  Past in their respective type libraries and build up the multilinks.
				clipboard.paste(cbContainer, monitor,newName);
				
				// Finds the pasted copy by its new name to reach its page and its full link.
				Page newComponent = MultiModelUtils.getCBTypePageByName(newName, project).getCbType().getWrappedObject().getPage();
				_newlyCreatedDependentPages.add(newComponent);
				//1.3 Validate and refresh project , need to be done when pasting goes alone!
				Link newLink = new Link(null, newName);
				// Two pairs are recorded: one for the bare type name, and one for the type's full
				// link, old versus new.
				_multiLinksComponents.add(new OldNewPair(oldLink,newLink));
				_multiLinksComponents.add(new OldNewPair(originalLink,newComponent.getCbType().getLink()));
				clipboard.validateProjectRefreshGUI(monitor,true);
				
			}
		}
		
	}

	// Rename components on other pages
	private void renameWithinMultiPages() {
		
		// Looked up before any renaming, so the root's editor can be saved afterwards if it became
		// dirty.
		PmultiDiagramEditor openEditor = PmultiGUIUtil.getOpenEditorWithGivenPage(_rootPage);
		Set<Page> dirtyPages = new HashSet<Page>();
		for (Page page : _unProtectedPages) {
			if (page.getCbType() != null) {

				ComponentBlockType cbType = page.getCbType();
				String pageName = cbType.getName();
				String newName = _oldNewMultiNames.get(cbType.getName());

				// Renames uses of the old type name to the new one across the newly created pages.
				RenameUtils.rename(cbType, pageName, newName, _newlyCreatedDependentPages);
				PmultiDiagramEditor openEditor2 = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
				// Only pages whose open editor became dirty are saved. Pages without an open
				// editor are not collected.
				if (openEditor2 != null && openEditor2.isDirty()) {
					dirtyPages.add(page);
				}
			}

		}
		MultiModelUtils.savePages(dirtyPages);
		if (openEditor != null && openEditor.isDirty()) {
			MultiModelUtils.savePage(_rootPage, true);
		}
		
	}
	
	



	/**
	 * Walks the inherited _dependentPages and adds the pages that fail checkProtection. It returns
	 * the field itself, so repeated calls keep adding to the same set.
	 */
	public LinkedHashSet<Page> getUnProtectedDependentPages(Set<Page> dependentPages) {
		for (Page page : _dependentPages) {
			if (!MultiModelUtils.checkProtection(page)) {
				_unProtectedPages.add(page);
			}

		}
		return _unProtectedPages;

	}

	/**
	 * Casts every POU to Program and keeps those whose protection status is NONE. Like the page
	 * variant, it fills and returns the field itself.
	 */
	public LinkedHashSet<Program> getUnProtectedAspectBlockTypes(Set<POU> aspectBlocks) {
		for(POU pou: aspectBlocks){
			Program programPOU = (Program) pou;
			if (programPOU.getPouProtectionProperty().getProtectionStatus().equals(com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus.NONE)) {
				_unprotectedreferencedPousDDTs.add(programPOU);
			}
		}
		return _unprotectedreferencedPousDDTs;

	}

	

	@Override
	public void cleanup() {
		_dependentPages.clear();
		_unProtectedPages.clear();
		_oldNewPOUnames.clear();
		_oldNewMultiNames.clear();
		_unprotectedreferencedPousDDTs.clear();
		_dependentPages.clear();
		_newlyCreatedDependentPages.clear();
		_multiLinksComponents.clear();
		
		
	}

	

	@Override
	public boolean promptUserConfirmation(String message, String ok,
			String cancel) {
		// Always declines the confirmation prompt.
		return false;
	}

	@Override
	public boolean closeOpenEditors() {
		// No close of editors needed.
		return false;
	}
	
	/**
	 * Built only by this controller. inError marks a protection-rule failure, and msg carries the
	 * text to display.
	 */
	public class ValidatonResult{
		
		private boolean inError;
		private String msg;

		private ValidatonResult(boolean inError, String msg){
			this.inError = inError;
			this.msg = msg;
		}
		
		public boolean isInError() {
			return inError;
		}
		
		public String getMsg() {
			return msg;
		}
	}



	/**
	 * Returns the live static set, filled by copyPasteMultiPages and emptied only by cleanup.
	 */
	public static LinkedHashSet<Page> getNewlyCreatedDependentPages() {
		return _newlyCreatedDependentPages;
	}

}
