package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateProgramWizard;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

@SuppressWarnings("restriction")
public class AddPageAction implements IViewActionDelegate, IWorkbenchWindowActionDelegate{
	
	/**
	 * The logger is created lazily by getLogger().
	 */
	private static Logger _logger = null;
	
	private ISelection _selection;
	/**
	 * This is overwritten by every createWorksheet call. The undo operation and UI callbacks read
	 * this field, not the method parameter.
	 */
	private ProgramsContainer _programsContainer;
	
	
	/**
	 * 	Create a new AddPageAction with default values
	 */
	public AddPageAction(){
	}

	@Override
	public void init(IViewPart viewPart) {
	}

	@Override
	public void init(IWorkbenchWindow window) {
	}
	
	/**
	 * 	Open a wizard for create a new pages. The PageDefinition will be open
	 * 	into a diagram editor.
	 * 
	 * 	@param action
	 */	
	@Override
	public void run(IAction action){
		getLogger().log(UserActions.USER_ACTION, "Creating a new program");

		// There is nothing to do until selectionChanged has stored a selection.
		if(_selection == null){
			return;
		}
		
		//Get the selected object
		IStructuredSelection currSel = (IStructuredSelection) _selection; 
		// This assumes the stored selection is structured. Only its first element is used.
		Object selObj = currSel.getFirstElement();
		
		//Check selected task is correct version and notify the user if not
		if(selObj instanceof PBaseObject && !LibraryUpdateUtils.withinProjectWithR2Library((PBaseObject)selObj)){
			((PBaseObject)selObj).getProject();
			
			// Pages are not created when the selected element's project lacks the required
			// library. The user is notified instead.
			PmultiGUIUtil.notifyRequiresR2Library((PBaseObject)selObj);
			return;
		}
		
		//Start the wizard
		CreateProgramWizard prgWiz = new CreateProgramWizard();
		PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(), prgWiz);
		// The dialog is created before the team-project question, so it can be closed if the user
		// declines.
		dlg.create();
		
		
		//Check the pilz project is a team project
		if (PlatformUI.isWorkbenchRunning()) {
			IPasTeamService pasProjectService = PASServicePlugin.getPASService(IPasTeamService.class);
			// The cast assumes the selected element is an EObject.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)selObj);
			
			if(pasProjectService.isTeamProject(pasProject.getEclipseProject().getProject())) {
				
				//Warning: adding pages is not supported in team project
				boolean proceed  = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                        .getShell(), PASMessages.NoMultiAndTeam_TITLE, 
		        		PASmultiMessages.NoMultiAndTeamWarning_MESSAGE);
				
				if(!proceed){
					dlg.close();
					return;
				}
			}
		}
		
		
		//Continue to open the wizard
		int ret = dlg.open();
		
		// Nothing is created when the wizard is cancelled.
		if( ret == Window.CANCEL) {
			//The user requested program creation to be cancelled - just exit
			return;
		}
		
		//Get new page definition
		PageDefinition newPagDef = prgWiz.getNewPageDef();
		
		//Open editor
		IEditorPart editor = new OpenPageDiagram().openDiagram(newPagDef);
		editor.setFocus();
	}
	
	
	/**
	 * 
	 * @param programsContainer
	 * @param openPage
	 * @return pagedef
	 */
	public PageDefinition createWorksheet(final ProgramsContainer programsContainer, 
											boolean openPage){
		// The page name is null here, so a numbered default name is generated.
		return createWorksheet(programsContainer, openPage, null);
	}
	

	
	
	/**
	 * 	Create a New Blank Page
	 * 
	 * @param programsContainer
	 * @param openPage
	 * @param pageName 
	 * @return pagedef
	 */
	public PageDefinition createWorksheet(final ProgramsContainer programsContainer, 
											boolean openPage, String pageName){
		return createWorksheet(programsContainer, openPage, pageName, null, null);
	}
	
	
	/**
	 * 
	 * @param programsContainer
	 * @param openPage
	 * @param pageName
	 * @param author
	 * @param comment
	 * @return pagedef, or null when adding it to the container fails
	 */
	public PageDefinition createWorksheet(final ProgramsContainer programsContainer, 
            							  boolean openPage, String pageName,
            							  final String author, final String comment){
		
		// The container is kept in a field because the anonymous operation below reads it from
		// there.
		_programsContainer = programsContainer;
		
		final PageDefinition pagedef = PmultiFactory.eINSTANCE.createPageDefinition();
		PageDefinitionType pageDefType = PmultiFactory.eINSTANCE.createPageDefinitionType();
		
		//Generate name if wasn't explicit set
		//Check also if the name is already used
		if( pageName == null || pageName.equals("") || 
				!isNameUniqueInList(pageName, _programsContainer.getPageDefinitions()) ) {
			
			pageName = PASmultiMessages.Page_With_Num;//set default worksheet with next number name
			
			// The fallback applies when the name is null, empty, or already used. Matching ignores
			// case, so "Page" clashes with "page".
			int id = nextNumberInSequence(_programsContainer);

			pageName =  NLS.bind(PASmultiMessages.Page_With_Num, Integer.toString(id));
			
			getLogger().log(UserActions.USER_ACTION, "Name of new program is " + pageName);

		}
		
		pagedef.setName(pageName);
		pagedef.setInterfaceName(pageName);
		pagedef.setDisplayName(pageName);
		pagedef.setPageDefinitionType(pageDefType);
		// The type's interface name is the page name plus "Type", e.g. "Main" gives "MainType".
		pageDefType.setInterfaceName(pageName + "Type");
		
		//Create an operation to add the PageDefinition in the ProgramsContainer
		IUndoableOperation operation = new PASAbstractEMFOperation(
									PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), 
				                    "Add Page") {
	            
	            @Override
	            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) 
	            												throws ExecutionException {
	            	// The definition is added to the container before its resources are created or
	            	// opened below, because those steps resolve the project from pagedef.
	            	_programsContainer.getPageDefinitions().add(pagedef);//add the PageDefinition to the ProgramsContainer
					pagedef.setProgramsContainer(_programsContainer);//set the ProgramsContainer in the PageDefinition
	                
	                return Status.OK_STATUS;
				}
	            
			};
		
		try {
			// The operation runs with no progress monitor and no adaptable. A failure is logged,
			// and no page is created: null is returned.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error("PMULTI:Error in creating the page " + pageName);
			return null;
		}
		
		
		
		//Load all the resources for PmultiPage
		if(openPage){
			IEditorPart editor = new OpenPageDiagram().openDiagram(pagedef);
			editor.setFocus();
		}else{
			//Just Create the page resource
			OpenPageDiagram.createResource(pagedef);
		}
		
		
		// Set the displayed component to the new page added
		PageEditPart pep = PmultiGUIUtil.getPepForPage(pagedef.getPage());
		// A PageEditPart may not exist for the page, for example when it was not opened.
		if(pep != null){
			pep.setTypeOrInstanceReferred(pagedef.getLink());			
		}
		
		
		// Open the tree and refresh
		boolean isGuiOn = PmultiGUIUtil.isGuiOn();//Determine if refresh/open should be done. Cannot refresh if not in gui mode
		
		final CommonViewer viewer = ProjectViewManager.getCommonViewer();
		
		if(isGuiOn && MultiModelUtils.isPageChangeNotificationEnabled()){

			Display display = PlatformUI.getWorkbench().getDisplay();
						
			// The tree refresh runs later on the UI thread, after this method has continued.
			display.asyncExec(new Runnable() {
				@Override
				public void run() {
					
					viewer.refresh();
					viewer.expandToLevel(programsContainer, 1);	
				}
			  });		
		}
		
		//Save the page and the programs container within a transactional command
		try {
			// Setting the author or comment changes the model, so the save runs inside a
			// transactional command on the project's editing domain.
			new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(_programsContainer.getProject()) , "SaveNewPage", null) {
				
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor,	IAdaptable info) throws ExecutionException {
					if(author == null ){
						//Update the author and modification date
						MultiModelUtils.updatePageAuthor(pagedef.getPage());
					}else {
						//Set the author manually
						pagedef.getPage().setAuthor( author );
					}
					
					//Set the comment (if any)
					if( comment != null){
						pagedef.getPage().setComment(comment);
					}
								
					//Save the resource
					MultiModelUtils.savePage(pagedef.getPage());
					
					try{
						// A failure to save the container is only logged. The page saved just
						// above stays saved.
						pagedef.getProgramsContainer().eResource().save(MultiModelUtils.getSaveOptions());//save the ProgramsContainer
					}catch(IOException e){
						getLogger().error("PMULTI:error saving program's container", e);
					}
					
					return null;
				}
			}.execute(null, null);
			
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error("PMULTI:error saving the page");
		}   
		
		
		// If performed outside of the gui then just return the pagedefinition
		if(!isGuiOn){
			// Outside the GUI the workbench display is never touched.
			return pagedef;
		}
		
		// Highlight the new page in the tree
		// And update the property sheet
		Display display = PlatformUI.getWorkbench().getDisplay();
		
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				
				// The new page is selected and revealed in the tree, then the Properties view is
				// made visible.
				viewer.setSelection(new StructuredSelection(pagedef), true);
				
				try {
					PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow()
						.getActivePage()
						.showView("org.eclipse.ui.views.PropertySheet", null, IWorkbenchPage.VIEW_VISIBLE); //$NON-NLS-1$
				} catch (PartInitException e) {
					ExceptionLogger.logException(e);
					getLogger().error("PMULTI:Could not initialise the properties view"); //$NON-NLS-1$
				}
			}
		  });	
		
		//Finally return the created pagedef
		return pagedef;
	}
	
	/**
	 * 	Find the next number in sequence so as to append this to the default name
	 * 
	 * @param programsContainer
	 * @return the next free number, at least 1
	 */
	public static int nextNumberInSequence(ProgramsContainer programsContainer){
		// This returns the lowest n, starting at 1, whose bound Page_With_Num name is unused. For
		// example, if the names for 1 and 2 are taken and 3 is free, it tries 1, 2 and 3 and
		// returns 3. An empty container skips the loop and returns 1.
		Integer currentNumber = new Integer(0);
		
		EList<PageDefinition> children = programsContainer.getPageDefinitions();
			    	
    	//Get iterator
    	Iterator<PageDefinition> childs = children.iterator();
    	
    	//Loop
    	if (childs.hasNext()) {
    		boolean nextPatternSequenceAchieved = false;
    		while (!nextPatternSequenceAchieved) {

    			String nextNumebrInSequence = Integer.toString(currentNumber + 1);
    			String pageName = NLS.bind(PASmultiMessages.Page_With_Num, nextNumebrInSequence);
    			// Is it unique
    			if (isNameUniqueInList(pageName, programsContainer.getPageDefinitions()) == true) {
    				nextPatternSequenceAchieved = true;
    			}
    			// The counter is incremented after the uniqueness test, so on exit it holds the
    			// number that was found free.
    			currentNumber = currentNumber + 1;
    		}
    	}
		
    	if( currentNumber == 0){
    		currentNumber = 1;
    	}
		
		return currentNumber;	
	}
	
	
	/**
	 * 	Return true if name is unique in the passed list of element
	 *  
	 * @param newName
	 * @param children
	 * @return true if no element has the name (ignoring case)
	 */
	private static boolean isNameUniqueInList(String newName, List<PageDefinition> children){
		
		//Get iterator
    	Iterator<PageDefinition> iterator = children.iterator();
    	
    	//Loop
    	while (iterator.hasNext()){
    		PageDefinition object = iterator.next();
    		
    		// Matching ignores case. A definition with a null name never matches. newName must not
    		// be null.
    		if (newName.equalsIgnoreCase(object.getName()) == true){
    		
    			//Name is not Unique
    			return false;
    		}
    	}
    	
    	return true;
	}
	
	
	/**
	 * 	Enable the action if the selection is a {@link PasMultiProgram} or {@link ProgramsContainer}
	 * 	within a writable project
	 * 
	 * @param action
	 * @param selection
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
		//Disable the action if the user is not authorised for Multi programming
		if( !MultiUtils.isUserAuthorised() ){
			// The selection is not stored on this path, so _selection keeps its previous value.
			action.setEnabled(false);
			return;
		}
		
		
		_selection = selection;
		
		
		//Get the selected object
		IStructuredSelection currSel = (IStructuredSelection) _selection; 
		Object selObj = currSel.getFirstElement();
		
		
		// The implementation class is checked here, not the ProgramsContainer interface. The
		// action is enabled only inside a writable project.
		if( selObj instanceof PasMultiProgram
			|| selObj instanceof ProgramsContainerImpl) {
			
			action.setEnabled( MultiUtils.isChildOfWritableProject( (PBaseObject)selObj ) );
		
		}else {
			
			//Disable the action in all other cases
			action.setEnabled(false);
		}
		
		
	}
	
	
	@Override
	public void dispose() {
	}
	
	/**
	 * 
	 * @return the logger of this class
	 */
	public static Logger getLogger(){
		
		if(_logger == null){
			_logger = PlatformCorePlugin.getLogger(AddPageAction.class);
		}
		
		return _logger;
	}


}
