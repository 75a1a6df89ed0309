package com.dravera.pas.pmulti.diagram;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.diagram.compliance.MultiComplianceProblemReporter;
import com.dravera.pas.pmulti.diagram.compliance.MultiComplianceRuleChangeListener;
import com.dravera.pas.pmulti.diagram.custom.clipboard.CopyHandler;
import com.dravera.pas.pmulti.diagram.custom.clipboard.MultiProjectClipboard;
import com.dravera.pas.pmulti.diagram.custom.gui.common.MigrationToGraduatedEditorUtils;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Display;

/**
 * This class notifiers when a project got activated, inactivated, is about to be
 * closed or created and is about to be deleted. This class behave as sort of 
 * hooks into events mentioned above.
 */
public class PMultiProjectNotifier implements IPasEventListener {

    private MultiComplianceRuleChangeListener _complianceRuleChangeListener;
	private MultiComplianceProblemReporter _complianceRuleProblemReporter;
	private final Set<ComplianceController> _cRuleControllersWithProviders = Collections.newSetFromMap(new WeakHashMap<ComplianceController, Boolean>());

	public PMultiProjectNotifier() {
	}

	/**
	 * Notification of an already opened/existing project is activated into
	 * workspace.
	 * 
	 * @param pasProject is an opened PlatformProject
	 */
	public void activateProjectInitialisation(IPasProject pasProject) {
		PageUtils.clearClipboard();
		PasMultiProgram multiProgram = pasProject.getModel().getChild(PasMultiProgram.class);
		
		//the projects might potentially have user library elements that are not in the project
		//Find used elements that are missing from the project and add to it
		copyMissingLibraryElements(multiProgram);
		
		// The listener is stored on the project under the MultiLibraryManagementListener class
		// key. removeProjectLibraryListenerIfExists looks it up by the same key, so the instance
		// registered here is the one that gets removed on close, inactivation or delete.
		ILibraryManagementListener libraryListener = (ILibraryManagementListener)pasProject.getMappedObject(MultiLibraryManagementListener.class);
		if(libraryListener==null){
			libraryListener = new MultiLibraryManagementListener(pasProject);
			pasProject.mapObject(libraryListener);
		}
		// Registration happens on every activation. It is undone by inactivation, close and
		// pre-delete.
		LibraryManagement.getDefault().getLibraryManager().addListener(libraryListener);
        // Comes after copyMissingLibraryElements, so the converter is marked dirty after any
        // library elements have been added.
        MultiModelUtils.setConverterDirty(true);
    }

    /**
     * Ensures every generic library element used on any page, including pages inside compound
     * block types, exists in the project library, together with its dependencies. Only the map
     * keys matter here.
     */
    private void copyMissingLibraryElements(PasMultiProgram multiProgram) {
        
        //Find used elements
        Map<LibraryElement, Set<AbstractBlock>> userDefinedlibraryElementAndBlocks = new HashMap<LibraryElement, Set<AbstractBlock>>();
        for(PageDefinition pageDef:multiProgram.getProgramsContainer().getPageDefinitions()){
            getUserDefinedBlocksFromPage(pageDef, userDefinedlibraryElementAndBlocks);
        }
         
        //Filter to just get the missing ones
        Set<LibraryElement> elementsToAdd = new HashSet<LibraryElement>();
        IPasProject ppProject = PlatformLogicPlugin.getProjectManager().getPasProject(multiProgram);
        IProject project = ppProject.getEclipseProject();
        Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
        for(Map.Entry<LibraryElement, Set<AbstractBlock>> entry :userDefinedlibraryElementAndBlocks.entrySet()){
            LibraryElement elem = entry.getKey();
            // Presence in the project library is decided by element name only, so an element whose
            // name already exists there is never copied, even if it is a different element.
            List<LibraryElement> prjElements = projectLibrary.getElementById(elem.getElementName());
            if(prjElements==null || prjElements.isEmpty()){
                elementsToAdd.add(elem);           
            }
        }
        // Nothing is copied unless at least one used element is missing. An element already
        // present never triggers a dependency walk.
        if(!elementsToAdd.isEmpty()){
            //We have found missing elements so add
            Set<Dependency> missingDeps = new HashSet<Dependency>();
            Set<LibraryElement> elementsWithDepsToAdd = new HashSet<LibraryElement>();
            for(LibraryElement e:elementsToAdd){
                // missingDeps is shared across all calls, so each call adds to the same set.
                elementsWithDepsToAdd.addAll(LibraryElementDependencyUtils.getLibraryElementAndAllDependencies(
                        LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(project), e, missingDeps));
            }
            //filter out elements that already exist based on name
            Iterator<LibraryElement> i = elementsWithDepsToAdd.iterator();
            while(i.hasNext()){
                LibraryElement e = i.next();
                List<LibraryElement> prjElements = projectLibrary.getElementById(e.getElementName());
                if(prjElements!=null && !prjElements.isEmpty()){
                    i.remove();
                }
            }
            if(!elementsWithDepsToAdd.isEmpty()){
                LibraryUpdateUtils.addNewElements(project, elementsWithDepsToAdd);
            }
        }
    }

    // Collect all Libraryblocks used on this page
    public void getUserDefinedBlocksFromPage(PageDefinition pageDef, Map<LibraryElement, Set<AbstractBlock>> userDefinedlibraryElementAndBlocks) {
       // Walks one page and merges into the caller's map. Blocks of the same element collect into
       // one set, and a repeated block is stored once. Compound blocks are followed into their
       // type's page, so nested usage is found at any depth.
       for(AbstractBlock block: pageDef.getPage().getFunctionBlocks()){
        
               // 1000 is the block type of generic library blocks
               if(block.getBlockType()==1000){ 
               LibraryElement elem = GenericLibraryBlockUtils.getLibraryElementForBlock(block);
               if (elem!=null) {
               Set<AbstractBlock> blockList = userDefinedlibraryElementAndBlocks.get(elem);
               if (blockList==null) {
                   blockList = new HashSet<AbstractBlock>();
               }
               blockList.add(block);
               userDefinedlibraryElementAndBlocks.put(elem, blockList);
               }
               }
               else if (block instanceof CompoundBlock) {
                   ComponentBlockType cbt  = ((CompoundBlock) block).getCbType();
                   if(cbt!=null){

                       //load page definition for compound block type
                       PageDefinition  wrappedPageDef =((CompoundBlock) block).getCbType().getWrappedObject();
                       // Get the list of Library blocks used on the Cb page
                       getUserDefinedBlocksFromPage(wrappedPageDef, userDefinedlibraryElementAndBlocks);
                   }
               }
            
        } 
        
    }

    /**
	 * Notification of an already opened/existing project is about to be closed
	 * into workspace.
	 *
	 */
	public void closeProjectFinalisation(IPasProject pasProject) {
        TypesController.removeFromMap(pasProject.getEclipseProject());
        PmultiVwController.getInstance().closePfEditorsForProject(pasProject);
		DelegatingAspectController.getDefault().dispose(pasProject.getModel());
		
		MultiFlatteningConverter.resetStaticCache();
		removeProjectLibraryListenerIfExists(pasProject);
		PmultiPfDiagramEditor.clearAllHiddenEditors();
        PmultiDiagramEditor.clearAllHiddenEditors();
        checkAndRemoveFromClipboard(pasProject);  
        // Runs last, so the controller instances are removed only after editors, caches, listener
        // and clipboard have been handled.
        inactiveAndCloseProjectFinalisation(pasProject);
	}
    
    //invoked at the time project is getting closed or made inactive
    private void inactiveAndCloseProjectFinalisation(IPasProject pasProject) {
        MultiInstanceController.removeInstance(pasProject);
        AnnotationPropController.removeInstance(pasProject);
    }
    
    private void removeProjectLibraryListenerIfExists(IPasProject pasProject){
        ILibraryManagementListener libraryListener = (ILibraryManagementListener)pasProject.getMappedObject(MultiLibraryManagementListener.class);
        if(libraryListener!=null){
            LibraryManagement.getDefault().getLibraryManager().removeListener(libraryListener);
        }      
    }

    public void inactiveProjectFinalisation(IPasProject projectBeingMadeInactive)
    {
        MultiFlatteningConverter.resetStaticCache();
        removeProjectLibraryListenerIfExists(projectBeingMadeInactive);
        PmultiPfDiagramEditor.clearAllHiddenEditors();
        PmultiDiagramEditor.clearAllHiddenEditors();
    }

	/**
	 * Notification of a new project is created into workspace
	 * 
	 * @param pasProject is newly opened PlatformProject
	 */
	public void newProjectInitialisation(IPasProject pasProject) {
        MultiModelUtils.savePasMultiProgramNodes(pasProject);
    }

	/**
	 * Notification of an already opened/existing project to be deleted from 
	 * workspace
	 * 
	 * @param pasProject is an opened PlatformProject
	 */
	public void prePasProjectDelete(IPasProject pasProject) {
        TypesController.removeFromMap(pasProject.getEclipseProject());
		DelegatingAspectController.getDefault().dispose(pasProject.getModel());
		PmultiVwController.getInstance().closePfEditorsForProject(pasProject);
		
		MultiFlatteningConverter.resetStaticCache();
		removeProjectLibraryListenerIfExists(pasProject);
		checkAndRemoveFromClipboard(pasProject);	
	}
	
	public void handleEvent(final IPasEvent event) {
		// Event types are matched by exact string. Any other type is ignored.
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			// Dirties DDT-dependent block types and refreshes the instance tree before the library
			// and listener setup.
			dirtyBlockTypeAndRefreshTree(event.getProject());
			activateProjectInitialisation(event.getProject());
            // The editor refresh and the validation steps run only for IActivateEvent. Compliance
            // providers are added at the first activate event of each project's controller.
            if (event instanceof IProjectNotifier.IActivateEvent) {
                IProjectNotifier.IActivateEvent activateEvent = (IProjectNotifier.IActivateEvent)event;
                if (activateEvent.isErrorRecalculationNeeded()) {
                    MigrationToGraduatedEditorUtils.migrateToGraduatedEditor(event);
                    //--Activate service only
                    TypesController.getInstance(event.getProject().getModel()).dirtyIec1131Blocks();
                    new CompleteValidator( event.getProject() ).isMultiValid();
                    //Relayout editors for bigger user library elements if any
                    PmultiGUIUtil.relayoutForBiggerLibraryElements(event.getProject());
                }  
                else {
                    //-- fast way for activation
                    TypesController.getInstance(event.getProject().getModel()).dirtyIec1131Blocks();
                }
    
                // Do any refresh which is necessary for acivating/open the project only
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        PmultiGUIUtil.refreshMultiEditorsForProject(event.getProject().getModel(),event.getType());
                    }
                });
            }
			addCRuleProviders(event.getProject());
		}
		else if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) {
            closeProjectFinalisation(event.getProject());
		}
        else if(event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")){
            inactiveProjectFinalisation(event.getProject());
            
            // asyncExec does not wait. The refresh may run after the instance and annotation
            // controllers for this project have been removed in the next step, and after the
            // project is closed, so its model is taken now.
            final Project model = event.getProject().getModel();
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    PmultiGUIUtil.refreshMultiEditorsForProject(model,event.getType());
                }
            });
            inactiveAndCloseProjectFinalisation(event.getProject());
        }

		else if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) {
			newProjectInitialisation(event.getProject());
		}
		else if (event.getType().equals("com.dravera.pas.platform.logic.project.predelete")) {
			prePasProjectDelete(event.getProject());
		}
	}

	private void addCRuleProviders(IPasProject pasProject) {
		ComplianceController cRuleController = getCRuleController(pasProject);
		if (!_cRuleControllersWithProviders.add(cRuleController)) {
			return;
		}
    	// The first activation for a controller creates a new listener and reporter and overwrites both fields.
    	_complianceRuleChangeListener = new MultiComplianceRuleChangeListener(pasProject);
    	cRuleController.addRulesListener(_complianceRuleChangeListener);
    	
    	_complianceRuleProblemReporter = new MultiComplianceProblemReporter();
    	cRuleController.addProblemReporter(_complianceRuleProblemReporter);
	}
	
	private ComplianceController getCRuleController(IPasProject pasProject) {
		CRModelPlugin plugin = CRModelPlugin.getDefault();
		ComplianceController cRuleController = plugin.getCRuleController(pasProject);
		return cRuleController;
	}
	
	private void dirtyBlockTypeAndRefreshTree(IPasProject project) {
		TypesController controller = TypesController.getInstance(project.getEclipseProject());
		
		Collection<Link> ddtLinks = controller.getAllDDTsDefinedInProject();
		
	
		// IEC 1131 blocks are dirtied only when the project defines DDTs. The instance tree is
		// refreshed in either case.
		if(ddtLinks != null && !ddtLinks.isEmpty()){
			// A set, so a type that uses several DDTs is dirtied only once.
			Set<String> affectedCBTypes = new HashSet<String>();
			for(Link ddtLink: ddtLinks){
				Collection<ComponentBlockType> typesUsingDDT = controller.getComponentBlockTypesUsingDDT(ddtLink.getInstance());
				for(ComponentBlockType type:typesUsingDDT){
					affectedCBTypes.add(type.getName());
				}
			}		
			for(String cbType : affectedCBTypes){
				controller.dirtyComponentsOfType(cbType);
			}
			controller.dirtyIec1131Blocks();
		}		
		MultiInstanceController.getInstance(project).refreshTree();
	}
	
    // clipboard cleanup runs on the display thread
	private void checkAndRemoveFromClipboard(final IPasProject pasProjectDeleted) {
		// Without a GUI there is no clipboard, so nothing is done.
		if( PmultiGUIUtil.isGuiOn() ){
			Display.getDefault().syncExec( () -> removeFromClipboard( pasProjectDeleted ) );
		} // else no clipboard to clean
	}

	private void removeFromClipboard(IPasProject pasProject) {
		Object obj = CopyHandler.getClipboard().getContents( CopyHandler.TRANSFER );
		// Also covers empty clipboard contents (null), or contents from another editor type.
		if( !( obj instanceof MultiProjectClipboard ) ) return;
		
		MultiProjectClipboard clipboard = (MultiProjectClipboard) obj;
		Project removedProject = pasProject.getModel();
		
		// Iterator.remove is used so entries can be dropped while iterating without a
		// ConcurrentModificationException. Only entries whose project equals the removed project's
		// model are dropped.
		Iterator<ComponentBlockType> cbIterator = clipboard.getComponentBlockTypes().iterator();
		while( cbIterator.hasNext() ){
			ComponentBlockType cb = cbIterator.next();
			if( removedProject.equals( cb.getProject() ) ){
				cbIterator.remove();
			}
		}
		
		Iterator<PageDefinition> progIterator = clipboard.getPageDefinitions().iterator();
		while( progIterator.hasNext() ){
			PageDefinition program = progIterator.next();
			if( removedProject.equals( program.getProject() ) ){
				progIterator.remove();
			}
		}
	}

}
