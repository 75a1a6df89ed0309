/*
 * Decides whether a project library element is referenced in a project by checking four places in
 * turn: the AST's library elements, block type ids, the dependencies of generic library blocks,
 * and the interface types on component block pages. deleteUnusedLibraryElements uses this test to
 * drop unused elements together with their library programs and diagnostics.
 * loadLibraryElemenentIntoModel uses it to create library POUs for the elements in use. It then
 * resolves names left incomplete in the AST decorations, re-parses the affected POUs and reports
 * POUs whose names clash with library elements. Most steps need the project's AST controller;
 * without one, the in-use check answers false and reference resolution is skipped.
 */
package com.dravera.pas.librarymanagement.ui.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationHolder;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Project Library utilities
 *
 */
public class ProjectLibraryUtils
{
	
	/**
	 * Checks whether a library element is used anywhere in the project
	 * @param pasProject The project
	 * @param libraryElemenName The name of the library element
	 * @return whether the library element is in use.
	 */
	public static boolean isLibraryElementInUse(final IPasProject pasProject, final String libraryElemenName)
	{
		// Null when no AST exists for the project model; every check below is then skipped and the
		// method answers false.
		AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		
		if(astController!= null)
		{
			// A non-null result means some modelled POU refers to the element by this name.
			PElem libElement = astController.getLibElemByName(libraryElemenName);
			
			if(libElement != null) //Was the library element used in POU modelling?
				return true;
	
			TypesController typesController = TypesController.getInstance(pasProject.getEclipseProject());
			EList<AbstractBlock> allBlocks = typesController.getAllBlocks(pasProject.getModel());
			
			for(AbstractBlock block : allBlocks)
			{
				// Comparison ignores case, so "Motor" matches a block whose type id is "MOTOR".
				if(block.getTypeId().equalsIgnoreCase(libraryElemenName)) //Is the library element used for the library block or UDT or Cam profile?
					return true;
				
				if(block.getBlockType() == 1000) // generic library block
				{
					// Only generic library blocks carry a library element; the names of that
					// element's direct dependencies are compared.
					LibraryElement libElem = GenericLibraryBlockUtils.getLibraryElementForBlock(block);
					
					if(libElem != null)
					{
						List<Dependency> dependencies = libElem.getDependencies();
						
						if(!dependencies.isEmpty())
						{
							// anyMatch stops at the first dependency whose name matches, ignoring
							// case.
							boolean found = dependencies
									.stream()
									.anyMatch(d -> d.getName().equalsIgnoreCase(libraryElemenName));
							
							//Is the library element used for the dependency for this block?
							if(found == true)
							{
								return found;
							}
						}
					}
				}
			}
		
			
			//Is the library element used for any of the composite blocks?
			Collection<ComponentBlockType> allComponentBlockTypes = typesController.getAllComponentBlockTypes();
			
			// An element also counts as used when it is the data type of a pin on a component
			// block's page.
			for(ComponentBlockType componentBlock : allComponentBlockTypes)
			{
				
				// Blocks in the input map feed data into the page, so the page's input types are
				// on their output interfaces.
				EMap<Integer, AbstractBlock> intBlocksMap = componentBlock.getWrappedObject().getPage().getInputMap();
	    		Collection<AbstractBlock> blocks = intBlocksMap.values();
	    		
	    		for(AbstractBlock inputBlock : blocks)
	    		{
	    			EList<OutputInterface> outputInterfaces = inputBlock.getOutputInterfaces();
	    			String type;
	    			
	    			if(!outputInterfaces.isEmpty())
	    			{
		    			for(OutputInterface outputInterface : outputInterfaces)
		    			{
		    				type = outputInterface.getType();
		    				
		    				if(type.equalsIgnoreCase(libraryElemenName))
		    				{
		    					return true;
		    				}
		    			}
	    			}
	    		}
	    		
	    		
	    		// Same check on the output map, whose blocks receive data through their input
	    		// interfaces.
	    		intBlocksMap = componentBlock.getWrappedObject().getPage().getOutputMap();
	    		blocks = intBlocksMap.values();
	    		
	    		for(AbstractBlock inputBlock : blocks)
	    		{
	    			List<InputInterface> inputInterfaces = inputBlock.getInputInterfaces();
	    			String type;
	    			
	    			if(!inputInterfaces.isEmpty())
	    			{
		    			for(InputInterface inputInterface : inputInterfaces)
		    			{
		    				type = inputInterface.getType();

		    				if(type.equalsIgnoreCase(libraryElemenName))
		    				{
		    					return true;
		    				}
		    			}
	    		
	    			}
	    		}
	    		
			}	
		}
		
		return false;
	}
	
	/**
	 * Deletes Program objects along with Library elements
	 * @param pasProject The PAS project
	 * @param libraryElementName The name of the library elementto be deleted
	 * @throws ExecutionException
	 */
	private static void deleteAssociatedPOU(final IPasProject pasProject, final String libraryElementName) throws ExecutionException
	{
		// The model change runs as an operation on the project's transactional editing domain and
		// is executed at once below.
		IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(), "Remove the library pou from project")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				// The name may also resolve to a user POU or type; isInLibrary limits deletion to
				// library-owned programs.
				Program libraryPOU = ProjectNavigation.getPOUOrTypeFromName(libraryElementName);
				
				if(libraryPOU != null && libraryPOU.isInLibrary())
				{
					//Delete any diagnostics for this Program object because it is getting deleted
					IDiagnosticDataService diagService = (IDiagnosticDataService)PASServicePlugin.getPASService(IDiagnosticDataService.class.getName());
					// Diagnostics are removed first, while the program still exists and its link
					// can be read.
					diagService.deleteDiagnosticsForLibraryPOU(libraryPOU.getLink(), pasProject);
					
					IEC1131TEDUtils.deleteProgram(libraryPOU);
				}
				return Status.OK_STATUS;
			}                
		};
		
		// Null monitor and info; a failure reaches the caller as ExecutionException.
		operation.execute(null, null);
	}
	
	/**
	 * Removes each project library element that is not in use, after first deleting the library
	 * programs the AST's library manager maps to it. Returns false if deleting any of those
	 * programs threw; the element is still removed in that case. Returns true without changes when
	 * there is no project library or no AST.
	 */
	public static boolean deleteUnusedLibraryElements(IPasProject pasProject)
	{
		AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(pasProject.getEclipseProject());
		
		final boolean[] result = new boolean[1]; //Stream operations don't allow access to local vars so must be final and can't re-assign
		result[0] = true;
		
		if(projectLib != null && astController != null)
		{
			EList<LibraryElement> libElements = projectLib.getElements();
			
			// An index loop is used because the list shrinks during the loop: removing slot 2
			// moves the next element into slot 2, and the decrement followed by i++ checks slot 2
			// again.
			for(int i=0; i<libElements.size(); i++)
			{
				LibraryElement libraryElement = libElements.get(i);
				
				String libraryElemId = libraryElement.getId();
				
				// The element id serves as the type name for the usage check and the program
				// lookup.
				if(isLibraryElementInUse(pasProject, libraryElemId) == false)
				{
					//Remove Program objects
					List<String> pousForLibraryElement = astController.getLibManager().getPousForLibraryElement(libraryElemId);
					 
					// A null list means the AST has no programs registered under this id; the
					// element is still removed below.
					if(pousForLibraryElement == null)
					{
						//Unexpected error
						getLogger().debug("A library element was found in Project Library with the following ID: " + libraryElemId);
						getLogger().debug("A library element ID should be the same as the type name of the library, but in the case of a dangling library HREF this may not be the case.  The library element has been removed from the Project Library regardless as it does not appear to be in use.");
					}
					else
					{
						//Delete any associated POU/libraries with this library element from the model 
						pousForLibraryElement.forEach(e ->{
							try {
								// A failure is logged and recorded, but the remaining programs are
								// still processed.
								deleteAssociatedPOU(pasProject, e);
							} catch (ExecutionException ex) {
								ExceptionLogger.logException(ex);
								result[0] = false;
							}
						});
					}

				    //This library element is not in use.  Remove it.
					LibraryManagement.getDefault().getLibraryManager().removeLibraryElement(projectLib, libraryElement);
					
					//Since we just removed the element from the list, we need to adjust the index so we don't move passed elements that have not been checked
					i--;
				}
			}
		}
		
		return result[0];
	}
	/**
	 * Created by getLogger on first use and reused after that.
	 */
	private static Logger _logger = null;
	private static Logger getLogger()
	{
		if(_logger == null)
			_logger = PlatformCorePlugin.getLogger(ProjectLibraryUtils.class);

		return _logger;
	}
	
	/**
	 * Creates library POUs for the project library elements that are in use. It then collects type
	 * and function names that the AST decorations mark as incomplete, creates library POUs and
	 * diagnostics for them, and re-parses the POUs that hold those references. A clash check
	 * against user POUs runs last.
	 */
	public static void loadLibraryElemenentIntoModel(IPasProject pasProject)
	{
		Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(pasProject.getEclipseProject());
		AstController projASTController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		LibraryLoader libLoader = LibraryLoader.getInstance(pasProject.getModel());
		
		if(projectLib != null)
		{
			EList<LibraryElement> libElements = projectLib.getElements();
			
			for(int i=0; i<libElements.size(); i++)
			{
				LibraryElement libraryElement = libElements.get(i);
				String libraryElemId = libraryElement.getId();
				// The second argument to createLibraryPOUIfNecessary is passed as null.
				if(isLibraryElementInUse(pasProject, libraryElemId))
				{
					libLoader.createLibraryPOUIfNecessary(libraryElemId, null, pasProject.getModel());
				}
			}
		}
		
		// As in isLibraryElementInUse: a project whose AST is not built yet (the activate event
		// reaches this listener before the IEC domain reconciles the project) has no references to resolve
		if (projASTController == null)
		{
			return;
		}
		
		// The set drops duplicate names, but the id list does not: a POU holding two incomplete
		// references is listed, and re-parsed, twice.
		Set<String> undeclaredTypes = new HashSet<String>();
		List<String> PElemsToUpdate = new ArrayList<String>();
		DecorationManager decorationManager = projASTController.getDecorationManager();
		
		// Type references that the decoration manager has marked incomplete.
		Set<DecorationHolder<ITypeReference>> incompleteTyprRefs = decorationManager.getIncompleteTypeDecorations().getIncompletDecorations();
		Iterator<DecorationHolder<ITypeReference>> iterator = incompleteTyprRefs.iterator();
		
		while(iterator.hasNext())
		{
			DecorationHolder<ITypeReference> incompleteRef = iterator.next();
			
			// Only PTypeReference nodes supply a name; other node kinds are skipped.
			if(incompleteRef.getDecoration().getNode() instanceof PTypeReference)
			{
				PTypeReference pTypeReference = (PTypeReference) incompleteRef.getDecoration().getNode();
				undeclaredTypes.add(pTypeReference.getName().getText());
				// Id of the enclosing element, used later to find the POU to re-parse.
				PElemsToUpdate.add(Utilities.getContainingElem(pTypeReference).getId());
			}
		}
		
		Set<DecorationHolder<PFunctionRef>> incompleteFunrRefs = decorationManager.getIncompleteFuncDecorations().getIncompletDecorations();
		
		incompleteFunrRefs.forEach(e -> {
			undeclaredTypes.add(e.getDecoration().getFunctionName().getText());
			// The decoration is cast to Node so its containing element can be found.
			PElemsToUpdate.add(Utilities.getContainingElem((Node) e.getDecoration()).getId());
		});
		
		
		// When nothing is incomplete, no POU is re-parsed, but the clash check below still runs.
		if(!undeclaredTypes.isEmpty())
		{
			IDiagnosticDataService diagService = (IDiagnosticDataService)PASServicePlugin.getPASService(IDiagnosticDataService.class.getName());
			
			// For each name, a library POU is created if needed and a diagnostic is recorded
			// before the dependent POUs are re-parsed below.
			undeclaredTypes.forEach(t -> {libLoader.createLibraryPOUIfNecessary(t, null, pasProject.getModel()); diagService.createDiagnosticForLibraryElement(pasProject, t);});
			ProblemMarkerUtils markerUtils = new ProblemMarkerUtils();
			
			PElemsToUpdate.forEach(p -> { 
				POU pou = ProjectNavigation.getPOUByID(pasProject.getModel(), p);
				
				parseAndProcessChangedPOU(projASTController, markerUtils, pou);
			});
		}
		
		processPOULibraryElementClash(pasProject, projASTController);
	}
	
	/**
	 * Re-parses one POU. Its sources are added to a fresh Sources set and passed to the AST
	 * controller, and only then are its problem markers and safety type refreshed.
	 */
	private static void parseAndProcessChangedPOU(AstController projASTController, ProblemMarkerUtils markerUtils, POU pou) {
		Sources sources = new Sources();
		AccessHalUtility.addPOUToSources(pou, sources);
		projASTController.update(sources);
		markerUtils.updateProblemMarkers(pou.getProject(), pou);
		LogicUtils.updateSafetyTypeForPOU(pou);
	}
	
	/**
	 * Collects non-library POUs whose names match, ignoring case, any library element known to the
	 * AST's library manager. Shows one error dialog listing them, then re-parses each so that
	 * error markers are created.
	 */
	private static void processPOULibraryElementClash(IPasProject pasProject, AstController controller) {
		
		Collection<String> libElements = controller.getLibManager().getALLR2LibraryElemenets();
		
		if (!libElements.isEmpty())
		{
			List<String> conflicting = new ArrayList<>();
			List<POU> pous = ProjectNavigation.getPOUsFromProject(pasProject.getModel());
			// The inner loop breaks at the first match, so each library element adds at most one
			// POU name.
			for (String libElement : libElements)
			{
				for (POU pou : pous)
				{
					if (!pou.isInLibrary() && libElement.equalsIgnoreCase(pou.getName()))
					{
						conflicting.add(pou.getName());
						break;
					}
				}
			}
			
			// The dialog appears only while the workbench is running; the re-parse below happens
			// either way.
			if(!conflicting.isEmpty() && PlatformUI.isWorkbenchRunning())
			{
				Runnable r = new Runnable() {
					public void run() {
						Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
						// With no active shell, a temporary shell is created as the dialog's
						// parent and disposed of once the dialog closes.
						boolean tempShell = shell == null;
						if (tempShell)
							shell = new Shell(PlatformUI.getWorkbench().getDisplay());
						MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
						mb.setText("PAS4000 " + ResourceMessages.MSG_LIB_NAME_CLASH_DETECTED);
						// Names are joined with commas, e.g. "Pump,Valve".
						String errorMsg = NLS.bind(ResourceMessages.MSG_LIB_UNABLE_TO_LOAD_LIBRARY_BLOCKS_NEW, String.join(",", conflicting));
						mb.setMessage(errorMsg);
						mb.open();
						if (tempShell)
							shell.dispose();
					}
				};
				// syncExec runs the dialog on the UI thread and blocks the caller until the dialog
				// is dismissed.
				Display.getDefault().syncExec(r);
			}
			
			
			//parse/type check the PAS tree, which will create error markers for the POUs the are in conflict
			ProblemMarkerUtils markerUtils = new ProblemMarkerUtils();
			conflicting.forEach(p -> { 
				// Only names were collected, so each POU is looked up again by name.
				POU pou = ProjectNavigation.getPOUByName(pasProject.getModel(), p);
				parseAndProcessChangedPOU(controller, markerUtils, pou);
			});
			
		}
	}
	
}
