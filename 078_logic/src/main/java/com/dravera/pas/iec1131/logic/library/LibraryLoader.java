/*
 * Keeps a project's hidden library POUs in line with the function blocks that the HAL library
 * manager reports and with changes to the project's libraries. One LibraryLoader per project is
 * stored as a mapped object on its IPasProject. getInstance creates that object or re-initialises
 * it after dispose, and initialise registers a LibraryListener with the library manager, which
 * dispose removes again. preLoadLibraryBlocksToICM compares the loaded library version with the
 * HAL's, fills the BlockNameCache and stops on name clashes with user POUs. Otherwise it creates
 * library POUs inside a no-undo EMF operation and re-saves the ICM of the POUs that instantiate
 * them. The listener reacts to library elements being added, removed or replaced by updating the
 * cache, the library POUs, the ICM and the problem markers.
 */
package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.iec1131.logic.IEC1131SplitUtils;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.validation.PreValidationSave;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the per-project loading state that preLoadLibraryBlocksToICM, createLibraryPOU and the
 * listener share. External code reads and writes that state through the two flag getters and
 * setters near the end of the class.
 */
public class LibraryLoader
{

    /**
     * Set to true by preLoadLibraryBlocksToICM when the loaded library version is older than the
     * HAL version. It is cleared only through setUpdatingLibraryComplete(true), which the same
     * method calls after its operation has run.
     */
    private boolean _updatingLibraryInProgress = false;
    /**
     * True when the library is recorded as loaded at the current version and every cached block
     * already has a POU. createLibraryPOU sets it to false while it builds a POU and back to true
     * when it finishes.
     */
    private boolean _preLoadingComplete = false;
    /**
     * Project-wide set of block names obtained from BlockNameCache.get. It is filled from the HAL
     * library manager's FB list and then kept current by the listener's add, remove and replace
     * handlers.
     */
    private BlockNameCache blockNameCache;
    private Project _project = null;   
    /**
     * Non-null only while registered with the library manager.
     * registerLibraryElementReplacedListener checks it so that repeated calls do not add a second
     * listener, and dispose resets it to null.
     */
    private ILibraryManagementListener listener = null;
    private boolean disposed = false;
    /**
     * Maps a lowercase program name to the Program found in a library element's content.
     * createLibraryPOU uses it as a fallback when no program object is passed in.
     */
    private Map<String, Program> programLookUpMap = new HashMap<String, Program>();
    private static Logger logger=null;
    /**
     * Creates the shared logger on first use and reuses it afterwards.
     */
    public static Logger getLogger()
    {
        if(logger==null)
        {
            logger = PlatformCorePlugin.getLogger(LibraryLoader.class);
        }
        return logger;
    }

    /**
     * Returns the loader mapped to the project. It creates and maps a new one on first use. When
     * the mapped one has been disposed, it runs initialise again, which registers a fresh listener
     * and may set the preloading flag back to true.
     */
    public static LibraryLoader getInstance(final Project projObj)
    {
    	final IPasProject pasProj=PlatformLogicPlugin.getProjectManager().getPasProject(projObj);
        LibraryLoader instance = pasProj.getMappedObject(LibraryLoader.class);
        if (instance == null)
        {
            instance = new LibraryLoader(projObj);
            pasProj.mapObject(instance);
        }else if(instance.isDisposed()){
        	instance.initialise();
        }
        return instance;
    }
    /**
     * Disposes the mapped loader but leaves it mapped. The next getInstance call for the same
     * project revives that same object through initialise.
     */
    public static void disposeInstance(final Project projObj){
    	final IPasProject pasProj=PlatformLogicPlugin.getProjectManager().getPasProject(projObj);
        LibraryLoader instance = pasProj.getMappedObject(LibraryLoader.class);
        if(instance!=null){
        	instance.dispose();
        }
    }

    /* private constructor to stop creating new instances */
    private LibraryLoader(Project proObj)
    {
        _project = proObj;
        initialise();
    }
    
    /**
     * Fetches the block cache and registers the listener. It only ever sets the preloading flag to
     * true: a library already marked as loaded makes preloading count as complete, while an
     * unloaded library leaves the current flag value unchanged.
     */
    private void initialise(){
    	final IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
        final IProject eclipseProj = pasProj.getEclipseProject();
        blockNameCache = BlockNameCache.get(_project);
        registerLibraryElementReplacedListener(eclipseProj);

        final LibraryInfo libInfo = ProjectNavigation.getLibraryInfo(_project);
        if (libInfo.isLibraryLoaded())
        {
            _preLoadingComplete = true;
        }
        this.disposed = false;
    }
    public boolean isDisposed(){
    	return this.disposed;
    }
    /**
     * Detaches the listener from the library manager and marks the loader as disposed. The cache
     * and the flags are kept, so a later initialise starts again from their old values.
     */
    protected void dispose(){
    	if (this.listener != null)
        {
            LibraryManagement.getDefault().getLibraryManager().removeListener(this.listener);
            this.listener = null;
        }
    	this.disposed = true;
    }

    /**
     * Adds a listener only if none is held, so calls from both initialise and
     * preLoadLibraryBlocksToICM register one listener at most.
     */
    private void registerLibraryElementReplacedListener(IProject project)
    {
        if (listener == null)
        {
            listener = new LibraryListener(project);
            LibraryManagement.getDefault().getLibraryManager().addListener(listener);
        }
    }

    /**
     * Returns true only after the creation operation has been run and the library info has been
     * saved. Even a failure inside the operation is only logged, and the flags and the version
     * record are updated afterwards. It returns false when loading is already complete or when
     * user POUs clash with block names.
     */
    public boolean preLoadLibraryBlocksToICM()
    {
        final IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
        final IProject eclipseProj = pasProj.getEclipseProject();

        registerLibraryElementReplacedListener(eclipseProj);
        boolean updatesDone = false;

            /*
             * For library changes we need to see if the loaded libraries
             * version is the same as that in the HAL, if not then
             * we need to see if we have to add our pilz FB if any to the folder
             * else keep it as it was.
             */
            final AstController controller = AccessHalUtility.getInstance().getASTController(_project);
            // Resets the library adapter before the HAL version is read. Integer.parseInt throws
            // NumberFormatException if that version string is not numeric.
            controller.getLibManager().resetLibraryAdapter();
            final Integer version = Integer.parseInt(controller.getLibManager().getLibraryVersion());

            final LibraryInfo libInfo = ProjectNavigation.getLibraryInfo(_project);
            if (libInfo != null)
            {
                if (libInfo.isLibraryLoaded())
                {
                    String ver = libInfo.getLibraryVersionLoaded();
                    // A missing or empty stored version counts as 0. For example, "" becomes 0,
                    // and against a HAL version of 3 the test 0 >= 3 fails, so preloading is
                    // incomplete and an update is marked as in progress.
                    if (ver == null || ver.equals(""))
                    {
                        ver = "0";
                    }
                    final Integer loadedVersion = Integer.parseInt(ver);
                    // Loaded version 5 against HAL version 5 counts as complete. Loaded 4 against
                    // HAL 5 clears the completion flag and sets the updating flag.
                    if (loadedVersion.intValue() >= version.intValue())
                    {
                        _preLoadingComplete = true;
                    }
                    else
                    {
                        _preLoadingComplete = false;
                        _updatingLibraryInProgress = true;
                    }
                }
                else
                {
                    _preLoadingComplete = false;
                }
            }
            else
            {
                _preLoadingComplete = false;
            }

            // Adds every HAL library FB name, except standard and internal blocks, to the cache.
            // Names that are already cached come back on every call, so the cache acts as a set
            // here.
            final ArrayList<String> fbNames = controller.getLibManager().getLibFBExceptSTDAndInternPilzBls();
            for (final Iterator fbNameIterator = fbNames.iterator(); fbNameIterator.hasNext();)
            {
                final String fbName = (String) fbNameIterator.next();
                blockNameCache.add(fbName);
            }

            final Set<String> newPilzBlocksToAdd = new HashSet<String>();
            // For a loaded library, only cached names that have no POU yet are queued, and any
            // such name overrides the version test by clearing the completion flag. For an
            // unloaded library, every cached name is queued.
            if (libInfo.isLibraryLoaded())
            {
                for (String name : blockNameCache)
                {
                    final POU p = (POU) ProjectNavigation.getPOU(name);
                    if (p == null)
                    {
                        newPilzBlocksToAdd.add(name);
                        _preLoadingComplete = false;
                    }
                }
            }
            else
            {
                newPilzBlocksToAdd.addAll(blockNameCache.getAll());
            }

            // The early return happens only when the version is current and every cached block
            // already has a POU.
            if (_preLoadingComplete)
            {
                return updatesDone;
            }

            {
                // A clash is any POU outside the library whose name is in the block cache. Library
                // POUs are skipped because they are the expected copies of those blocks.
                boolean nameClashDetected = false;
                final List<String> conflicting = new ArrayList<String>();
                final List<POU> pous = ProjectNavigation.getPOUsFromProject(_project);
                for (Iterator pouIterator = pous.iterator(); pouIterator.hasNext();)
                {
                    final POU p = (POU) pouIterator.next();
                    if(p.isInLibrary()) continue;
                    if (blockNameCache.contains(p.getName()))
                    {
                        nameClashDetected = true;
                        conflicting.add(p.getName());
                    }
                }
                if (nameClashDetected)
                {
                    // Builds a comma-separated list of the clashing names for the dialog. For
                    // example, ["A","B"] becomes "A,B", because a comma is added only before the
                    // second and later names.
                    Runnable showClashMessage = new Runnable()
                    {
                        public void run()
                        {
                            final Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
                            final MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
                            mb.setText("PAS4000 " + ResourceMessages.MSG_LIB_NAME_CLASH_DETECTED);
                            final StringBuilder conflictList = new StringBuilder();
                            for (String conflict : conflicting)
                            {
                                if (conflictList.length() > 0)
                                {
                                    conflictList.append(",");
                                }
                                conflictList.append(conflict);
                            }
                            String errorMsg = NLS.bind(ResourceMessages.MSG_LIB_UNABLE_TO_LOAD_LIBRARY_BLOCKS_NEW,
                                    conflictList);
                            mb.setMessage(errorMsg);
                            mb.open();
                        }

                    };
                    /*
                     * Do a sync exec
                     */
                    Display.getDefault().syncExec(showClashMessage);
                    // syncExec waits for the runnable on the UI thread, and MessageBox.open blocks
                    // until the dialog is closed. This return therefore happens after the user has
                    // seen the clash, with nothing created and the version not recorded.
                    return updatesDone;
                }

                getLogger().debug("Start = - "+Calendar.getInstance().getTime());
                // All model changes below run in the project's transactional editing domain
                // through an operation that takes no undo context.
                IUndoableOperation operation = new NoUndoEMFOperation(pasProj.getTransactionalEditingDomain(),
                        "Add IAMDef and setup ICM")
                {
                    @Override
                    protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
                    {
                    	/** add Block to Pous folder **/
                    	// Calculate the Instantiating pous.
                    	final Map<String, Collection<String>> instantiatingPOUsMap = getInstantiatingPousMap(controller);
                        // Collects the names of every POU that instantiates a block that gets
                        // created. Only those POUs have their ICM re-saved afterwards.
                        final Collection<String> instantiatingPOUsToUpdate = new HashSet<String>();
                    	 for (final Iterator fbNameIterator = newPilzBlocksToAdd.iterator(); fbNameIterator.hasNext();)
                         {
                             final String fbName = (String) fbNameIterator.next();
                             final Program p = ProjectNavigation.getPOU(fbName);
                             // A queued block is handled if it already has a POU or if at least
                             // one POU instantiates it. The lookup uses the lowercase name because
                             // the instantiation map keys are lowercase.
                             if(p!=null || (p==null && instantiatingPOUsMap.get(fbName.toLowerCase())!=null && instantiatingPOUsMap.get(fbName.toLowerCase()).size()>0)){
                                 // Blocks that the static instantiator check at the end of the
                                 // class judges internal get no library POU, and their
                                 // instantiators are not updated either.
                                 final boolean isPilzInternal = isThisPilzInternal(fbName,pasProj.getModel(),instantiatingPOUsMap.get(fbName.toLowerCase()));
	                        	if(!isPilzInternal){
	                                // Passing null for the program makes createLibraryPOU take its
	                                // data from the library element, the lookup map or defaults.
	                                createLibraryPOU(fbName, null);
	                                Collection<String> instantiatingPOUs = instantiatingPOUsMap.get(fbName.toLowerCase());
	                                if(instantiatingPOUs!=null){
	                                	instantiatingPOUsToUpdate.addAll(instantiatingPOUs);
	                                }
	                        	}
                             }
                         }
	                     final Set<POU> dependantPous = new HashSet<POU>();
	                     for(final String instantiatingPOU:instantiatingPOUsToUpdate){
	                    	 dependantPous.add(ProjectNavigation.getPOU(_project, instantiatingPOU));
	                     }
	                     // The ICM controller and its saver are cleared before the dependent set
	                     // is given, then the ICM objects of those POUs are saved in one pass.
	                     final ICMController icmController = ICMController.getInstance(_project);
	                     icmController.cleanUp();
	                     icmController.getSaver().cleanUp();
	                     icmController.setDepPOUs(dependantPous);
	                     icmController.saveToICMObjects(dependantPous);
	                     
	                     // After the ICM save, each dependent POU's safety type is recomputed from
	                     // its current state.
	                     for(POU p: dependantPous){
	                    	 LogicUtils.updateSafetyTypeForPOU(p);
	                     }
	                     /** update safety type for dependent POUs a second time **/
	                     for(POU p: dependantPous){
	                    	 LogicUtils.updateSafetyTypeForPOU(p);
	                     }
                        return Status.OK_STATUS;
                    }

                };
                try
                {
                	getLogger().trace("preLoadLibraryBlocksToICM:"+_project.getName());
                    // Runs with a null monitor and null info. An ExecutionException is only
                    // logged, and the steps after it still run.
                    operation.execute(null, null);
                }
                catch (ExecutionException e)
                {
                    ExceptionLogger.logException(e);
                }
                getLogger().debug("End = - "+Calendar.getInstance().getTime());
                // Records the HAL version as the loaded version, for example 5 becomes "5". The
                // next call's version test compares against this value, and the project resource
                // is then saved so the record persists.
                IEC1131TEDUtils.setLibraryInfoLoaded(_project, true, Integer.toString(version.intValue()));
                PlatformLogicPlugin.getProjectManager().saveResourceOf(_project);
                setPreLoadingComplete(true);
                setUpdatingLibraryComplete(true);
                updatesDone = true;
            }

        return updatesDone;

    }
    
    /**
     * Builds an instance tree from the AST root and visits its FB instance nodes. It maps each
     * instance's lowercase data type to the lowercase data types of that node's parents. For
     * example, a "TON" instance inside POU "Main" gives "ton" -> {"main"}. A type whose nodes have
     * no parents still gets a key with an empty set, which is why callers check the size as well
     * as null.
     */
    public static Map<String,Collection<String>> getInstantiatingPousMap(final AstController controller){
			final Map<String,Collection<String>> parentMap=new HashMap<String,Collection<String>>();
			final ITFromNodeBuilder instanceTreeBuilder = new ITFromNodeBuilder(controller, false);
			controller.getAstRoot().apply(instanceTreeBuilder);
			
			final IITNode instanceTree = instanceTreeBuilder.getIT();
			
			final FBInstanceTreeVisitor fbInstVisitor=new FBInstanceTreeVisitor();
			instanceTree.apply(fbInstVisitor);
			
			final ArrayList<IITNode> instanceNodes=fbInstVisitor.getFbNodes();
			for(final IITNode node:instanceNodes){
				// Keys and values are lowercased, so every lookup in this map must lowercase the
				// block name first.
				Collection<String> parents = parentMap.get(node.getDataType().toLowerCase());
				if(parents==null){
					parents = new HashSet<String>();
					parentMap.put(node.getDataType().toLowerCase(), parents);
				}
				// Iterates over a copy of the parent collection rather than over the node's own
				// collection.
				final List<IITNode> parentNodes=new ArrayList<IITNode>(node.getParents());
				for(final IITNode parentNode:parentNodes){
					parents.add(parentNode.getDataType().toLowerCase());
				}
			}
			return parentMap;
    }
  
    /**
     * Copies the library manager's last modification date for the block onto the new POU.
     */
    private void setLastModificationDate(final Program pou)
    {
        final AstController controller = AccessHalUtility.getInstance().getASTController(_project);
        final Date date = controller.getLibManager().getLastModificationDate(pou.getName());
        pou.setLastModificationDate(date);
    }
    /**
     * The three setters below fill the protection property from the library manager.
     * setProtectedBy sets the protecting party, setCRC the POU's own CRC and setHierCRC the
     * hierarchical CRC.
     */
    private void setProtectedBy(final Program pou, POUProtectionProperty property){

		final AstController controller=AccessHalUtility.getInstance().getASTController(_project);
		final String protectedBy=controller.getLibManager().getProtectedBy(pou.getName());
		property.setProtectedBy(protectedBy);
    }
    private void setCRC(final Program pou, POUProtectionProperty property){

		final AstController controller=AccessHalUtility.getInstance().getASTController(_project);
		final String crc=controller.getLibManager().getCRCForPou(pou.getName());
		property.setCrcNumber(crc);
    }
    private void setHierCRC(final Program pou, POUProtectionProperty property){

		final AstController controller=AccessHalUtility.getInstance().getASTController(_project);
		final String hierCrc=controller.getLibManager().getCRC(pou.getName());
		property.setHierCrcNumber(hierCrc);
    }

    /**
     *
     * Creates a hidden library POU for the given block if it does not exist yet
     * and updates the ICM of the block and of the POUs instantiating it.
     *
     * @param fbName
     * @param programObj
     */
    private void createLibraryPOU(final String fbName, EObject programObj)
    {
        setPreLoadingComplete(false);
        Program pou = ProjectNavigation.getPOU(fbName);
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
        final AstController controller = AccessHalUtility.getInstance().getASTController(_project);
        // A POU is only created when none exists under this name. For an existing POU the method
        // skips straight to re-saving the ICM of that POU and its instantiators.
        if (pou == null)// create (add) the block an ICObject
        {
        	// Looks the block up by id in the project-referenced library and uses the first
        	// element found, or null if there is no library or no match.
        	final Library systemLib = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(pasProject.getEclipseProject());
        	final LibraryElement element;
	        if(systemLib != null){
	        	final List<LibraryElement> elements = systemLib.getElementById(fbName);
	        	if(elements != null && !elements.isEmpty()){
	        		element = elements.get(0);
	        	}else{
	        		element = null;
	        	}
	        }else{
        		element = null;
	        }
        	// Fills the lookup map from the element's content the first time this block name is
        	// seen. Every Program in that content is stored under its own lowercase name.
        	if (element != null && !(programLookUpMap.containsKey(fbName.toLowerCase()))){
        		final List<EObject> content = element.getContent();
        		if(content != null)
        		for(EObject root: content){
        			if (root instanceof Program)
        			{
        				final Program program = (Program) root;
        				programLookUpMap.put(program.getName().toLowerCase(),program);
        			}
        		}
        	}
        	final ProgramType programType;
        	final POULanguage programLanguage;
        	final Safetytype safetyType;
        	final String author;
        	// With no program passed in, the lookup map supplies one if the element's content held
        	// a Program of this name.
        	if(programObj == null){
        		programObj = programLookUpMap.get(fbName.toLowerCase());
        	}
        	// The author for library-supplied blocks comes from a system property.
        	// System.getProperty returns null when that property is not set.
        	final String pilzAuthor = System.getProperty("Pilz");
        	// Values are taken from the library element first, then from the program object, and
        	// otherwise from defaults. FUNCTION maps to a function and every other element type to
        	// a function block. STL maps to ST and every other language to IL.
        	if(element != null){
        		switch(element.getElementType()){
        			case FUNCTION:
        				programType = ProgramType.FUNCTION_LITERAL;
        				break;
        			case FUNCTION_BLOCK:
        			default:
        				programType = ProgramType.FUNCTION_BLOCK_LITERAL;
        				break;
        		}
        		switch(element.getUsedProgrammingLanguageType()){
        			case STL:
        				programLanguage = POULanguage.ST;
        				break;
        			case IL:
        			default:
        				programLanguage = POULanguage.IL;
        				break;
        		}
        		safetyType = LibraryElementUtils.getSafetyTypeOfElement(element);
        		// User-defined elements keep their manufacturer as author. All other location
        		// types get the system-property author.
        		if(element.getElementLocationType() == ElementLocationType.USER_DEFINED){
        			author = element.getManufacturerName();
        		}else{
        			author = pilzAuthor;
        		}
        	}else if (programObj != null){
        		final Program program = (Program) programObj;
        		programLanguage = program.getLanguage();
        		programType = program.getType();
        		author = program.getAuthor();
        		safetyType = program.getSafetytype();
        	}else{
        		// With neither an element nor a program, the block becomes an IL function block
        		// and only its safety type comes from the library manager.
        		getLogger().warn( "createLibraryPOU is having to use default values" +
        			" to construct a POU to represent " + fbName + ".");
        			programLanguage = POULanguage.IL;
        			programType = ProgramType.FUNCTION_BLOCK_LITERAL;
        			author = pilzAuthor;
        			safetyType = controller.getLibManager().getSafetyType(fbName);
            }
            pou = POUController.createPOU(fbName, programLanguage);
            pou.setType(programType);
            // The creation date is the current time, while the modification date comes from the
            // library manager.
            pou.setCreationDate(new Date(System.currentTimeMillis()));
            setLastModificationDate(pou);
            pou.setAuthor(author);
            // Marking the POU as in-library and hidden makes the clash check in
            // preLoadLibraryBlocksToICM skip it.
            pou.setInLibrary(true);
            pou.setHidden(true);
            pou.setSafetytype(safetyType);
            IEC1131TEDUtils.setUpICMInfoPOU(pou);
            // A certified block gets READ_CERTIFY. Otherwise it copies the protection status of
            // the program object, which may have come from the lookup map, or falls back to NONE.
            if (controller.getLibManager().isPouCertified(fbName))
			{
				createDummyProtectionProperty(pou, ProtectionStatus.READ_CERTIFY);
			}
			else
			{
				if (programObj != null)
				{
					Program logicPou = (Program) programObj;
					POUProtectionProperty pouProtectionProperty = logicPou.getPouProtectionProperty();
					createDummyProtectionProperty(pou, pouProtectionProperty.getProtectionStatus());
				}
				else
				{
					createDummyProtectionProperty(pou, ProtectionStatus.NONE);
				}
			}
            /** Current POU is not existing in the model, so add this POU; **/
				final POUContainer pouContainer = ProjectNavigation.getPOUContainer(_project);
	            /** IEC1131SplitUtils is used to initialise the library POU. ***/
	            
				IEC1131SplitUtils.createAndInitialiseContained(pasProject, pouContainer, pou, false, "poulibxmi");
				PlatformLogicPlugin.getProjectManager().saveResourceOf(pouContainer);
				copyUsedLibraryElements(Collections.singletonList(pou));
        }
        /** updating ICM **/
        final Set<POU> pousToSave = new HashSet<POU>();
        // The block's POU and each instantiating POU that resolves to a Program have their ICM
        // saved together. Names that do not resolve are skipped.
        pousToSave.add(pou);
        /** adding instatiating pou **/
        final Map<String, Collection<String>> instantiatingPOUsMap = getInstantiatingPousMap(controller);
    	// Instantiators are gathered only when the block's lowercase name maps to a non-empty set.
    	if(instantiatingPOUsMap.get(pou.getName().toLowerCase())!=null && instantiatingPOUsMap.get(pou.getName().toLowerCase()).size()>0){
    		Collection<String> instantiatingPOUs = instantiatingPOUsMap.get(pou.getName().toLowerCase());
    		if(instantiatingPOUs!=null && instantiatingPOUs.size()>0){
	    		for(String instantiatingPOU:instantiatingPOUs){
	    			Program p = ProjectNavigation.getPOU(instantiatingPOU);
	    			if(p!=null)
	    			pousToSave.add(p);
	    		}
    		}
    	}
    
        // Uses the same clean-up, set and save order on the ICM controller as the preload
        // operation.
        final ICMController icmController = ICMController.getInstance(_project);
        icmController.cleanUp();
        icmController.getSaver().cleanUp();
        icmController.setDepPOUs(pousToSave);
        icmController.saveToICMObjects(pousToSave);
        // Saves the resources of all affected POUs before preloading is marked complete again.
        PlatformLogicPlugin.getProjectManager().saveResourcesOf(pasProject.getTransactionalEditingDomain(), pousToSave);
        setPreLoadingComplete(true);

    }
    /**
     * Returns at once for an empty list. Otherwise only the first POU's name is passed to the
     * library element dependency utility, and the project is resolved from that POU.
     */
    private void copyUsedLibraryElements(final List<Program> allPOUs){
     if(allPOUs.size()<1)return;
	 final POU firstPOU = allPOUs.get(0);
	 final IPasProject activePASProject = PlatformLogicPlugin.getProjectManager().getPasProject(firstPOU);
	 // Add the library element of the first POU to the project.
	 final ArrayList<String> libraryElementsUsed = new ArrayList<String>();
	 libraryElementsUsed.add(firstPOU.getName());
	 LibraryElementDependencyUtils.addLibraryElementsToProject(activePASProject.getModel(),libraryElementsUsed);
	 }

    /**
     *
     * Sets the protection and certify properties on the POU.
     *
     * @param pou
     * @param property
     * @param certProperty
     */
    private void createPOUProtectionProperty(final Program pou, final POUProtectionProperty property,final CertifyProperty certProperty)
    {
        // Applies the protection property, then the certify property, which may be null, through
        // the TED utilities.
        IEC1131TEDUtils.setProtectionStatusOnPOU(pou, property);
        IEC1131TEDUtils.setCertifyPropertyOnPOU(pou, certProperty);
    }

    /**
     *
     * Creates a protection property with the given status, and an empty certify
     * property for certified POUs, and sets them on the POU.
     *
     * @param pou
     * @param status
     */
    private void createDummyProtectionProperty(final Program pou, final ProtectionStatus status)
    {
    	// The protected date is left empty, while the protecting party and both CRCs come from the
    	// library manager for this POU's name.
    	final POUProtectionProperty property = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
        property.setProtectedDate("");
        setProtectedBy(pou, property);
        setCRC(pou, property);
        setHierCRC(pou,property);
        property.setProtectionStatus(status);
        CertifyProperty certifyProperty = null;
        // Only READ_CERTIFY gets a certify property, with every text field empty. For every other
        // status null is passed on.
        if(status == ProtectionStatus.READ_CERTIFY)
        {
            certifyProperty = ProgFactory.eINSTANCE.createCertifyProperty();
            certifyProperty.setCertificateNumber("");
            certifyProperty.setCertifiedBy("");
            certifyProperty.setCertifyAuthority("");
            certifyProperty.setCompanyName("");
            certifyProperty.setJustification("");
        }
        createPOUProtectionProperty(pou, property, certifyProperty);
    }
    
    
    
    public boolean isPreLoadingComplete()
    {
        return _preLoadingComplete;
    }

    public void setPreLoadingComplete(boolean loadingComplete)
    {
        _preLoadingComplete = loadingComplete;
    }

    public boolean isUpdatingLibraryInProgress()
    {
        return _updatingLibraryInProgress;
    }

    /**
     * Inverts its argument: passing true clears the in-progress flag, and passing false sets it.
     */
    public void setUpdatingLibraryComplete(boolean updateComplete)
    {
        _updatingLibraryInProgress = !updateComplete;
    }

    /**
     * Compares case-insensitively against every cached block name, so "ton" matches a cached
     * "TON".
     */
    private boolean checkPilzBlock(final String addedFbInstName, final Project proj)
    {
        for (Iterator blockIterator = blockNameCache.iterator(); blockIterator.hasNext();)
        {
            String pilzBlock = (String) blockIterator.next();
            if (pilzBlock.equalsIgnoreCase(addedFbInstName))
            {
                return true;
            }
        }

        return false;
    }
	/**
	 * Returns true when no POU has this name and the name is found, ignoring case, both in the HAL
	 * FB list and in the cache. The result stays true even if the internal check later prevents
	 * the POU from being created.
	 */
	public boolean createLibraryPOUIfNecessary(final String fbName,final EObject program,
			final Project projObj) {
		boolean pouAdded = false;

		final POU p = ProjectNavigation.getPOU(fbName);
		if (p == null)// See if this instance type is in
		// the Pilz libraries.
		{
			final ArrayList<String> blockNames = AccessHalUtility.getInstance()
					.getASTController(projObj).getLibManager()
					.getLibFBExceptSTDAndInternPilzBls();
			boolean found = false;

			for (final String blockName : blockNames) {
				if (blockName.equalsIgnoreCase(fbName)) {
					found = true;
					break;
				}
			}
			if (found) {
				if (checkPilzBlock(fbName, projObj)) {
					pouAdded = true;
					// Create a new operation.
					final IUndoableOperation operation = new NoUndoEMFOperation(
							PlatformLogicPlugin.getProjectManager()
									.getPasProject(projObj)
									.getTransactionalEditingDomain(),
							"Add IAMDef and setup ICM") {
						@Override
						protected IStatus doExecute(final IProgressMonitor monitor,
								final IAdaptable info) throws ExecutionException {
								// Resolves the type through the library so that the POU and the
								// later lookups use the spelling the library stores, whatever case
								// the caller used.
								final String properFbNme = AccessHalUtility.getInstance()
										.getASTController(projObj).getLibManager()
										.getTypeFromLibraryByName(fbName).getTypeName();
						    	 // Builds the instantiation map from the AST held by SyncManager
						    	 // for this loader's project.
						    	 final AstController projASTController = SyncManager.getAstInterface(_project);
                                final Map<String, Collection<String>> instantiatingPOUsMap = getInstantiatingPousMap(projASTController);
	                             final boolean isPilzInternal = isThisPilzInternal(properFbNme,projObj,instantiatingPOUsMap.get(properFbNme.toLowerCase()));
								if(!isPilzInternal){
									// Creates the POU through the loader mapped to projObj, then
									// loads the block's dependencies. Each dependency's POU
									// already exists by the time its own dependencies are
									// processed, so a cycle stops at a block that has been
									// created.
									getInstance(projObj).createLibraryPOU(
											properFbNme, program);
									loadDependencies(properFbNme);
								}
								return Status.OK_STATUS;
						}

						@Override
						public boolean canUndo(){
						  return false;
						}
                        
						@Override
						protected IStatus doUndo(final IProgressMonitor monitor,final IAdaptable info) throws ExecutionException {
						  return super.doUndo(monitor, info);
						}
					};
					try {
						// executing without any Undo Context as Undo should not be executed
					    operation.execute(null, null);
					} catch (ExecutionException e) {
						ExceptionLogger.logException(e);
					}

				}
			}
		}

		return pouAdded;
	}

/**
 * 
 * Creates the library POUs for the dependencies of the given library element.
 *
 * @param libType
 */
    private void loadDependencies(String libType)
    {
        // Searches the project library first and then the referenced library, skipping null
        // libraries, and uses the first element found. Each dependency name goes back through
        // createLibraryPOUIfNecessary, which ignores names that already have a POU.
        final IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
        final IProject eclipseProject = pasProj.getEclipseProject();
        final Library[] libsToSearch = new Library[] {
        		LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProject),
        		LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(eclipseProject)};
        LibraryElement element = null;
        for(Library lib:libsToSearch){
        	if(lib == null) continue;
        	final List<LibraryElement> libElementList = lib.getElementById(libType);
        	if(libElementList != null && !libElementList.isEmpty()){
        		element = libElementList.get(0);
        		break;
        	}
        }
		if(element != null){
			final List<Dependency> deps = element.getDependencies();
			if (deps != null && deps.size() > 0)
			{
				for (final Dependency dep : deps)
				{
					createLibraryPOUIfNecessary(dep.getName(), null, _project);
				}
			}
		}
    }
    
    /**
     * 
     * This method has been created to find out whether a D3 FB is only instantiated by 
     * Pilz defined libary FBs.
     * 
     * @param fbName
     * @param project
     * @param instantiators
     * @return
     */
    public static boolean isThisPilzInternal(String fbName, Project project,final Collection<String> instantiators){
    	// Returns true when the project has no referenced library. It returns false when the block
    	// itself is in that library. With exactly one instantiator, it returns true if that
    	// instantiator has no POU or its library element is not user-defined. Example:
    	// instantiators {"a"}, where "a" is a non-user-defined element, gives true. With zero or
    	// several instantiators, or a user-defined instantiator, it returns false.
    	final IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
        final IProject eclipseProject = pasProj.getEclipseProject();
  
        final Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(eclipseProject);
          
        if(projectLib != null){
        	final List<LibraryElement> libElementList = projectLib.getElementById(fbName);
        	 if(libElementList != null && !libElementList.isEmpty()){
        		return false;
             }
        	 
        	 if(instantiators!= null && instantiators.size()==1){
        		 LibraryElement element=null;
        		 for(String instantiator: instantiators){
        			 final Program p = ProjectNavigation.getPOU(instantiator);
        			 if(p==null){
        				 return true;
        			 }
        			 final List<LibraryElement> libElementList2 = projectLib.getElementById(p.getName());
        			 if(libElementList2!=null && !libElementList2.isEmpty()){
        				 element = libElementList2.get(0);
    		    		 break;
        			 }
  		    	}
    		    if(element!=null && element.getElementLocationType()!=ElementLocationType.USER_DEFINED){
    		    	 return true;
    		    }
        	 }
        	 return false;
        }
        return true;
    }

    
    /**
     * Library manager listener bound to one Eclipse project. The event handlers below compare the
     * event's library with that project's libraries by identity.
     */
    private class LibraryListener extends ILibraryManagementListener.Stub
    {
        /**
         * Project for which the listener is registered. This is needed to determine if acion was done on user proejct or
         * on system library project
         */
        private final IProject project;

        public LibraryListener(final IProject project)
        {
            this.project = project;
        }
        
   
        /**
         * 
         * Listener interface to synchonize loaded referenced library with project referenced library
         * 
         */
        @Override
        public void projectReferencedLibraryChanged(final IProject project, final Library library)
        {
        	// Every change of the referenced library is passed on to the copy step below.
        	copyLibraryElementsReferencesByMigratedR1Project(project, library);
        }

		 /**
		  * Acts only when the project library exists and is still empty. It then copies each
		  * element of the new referenced library whose lowercase name is a key in the
		  * instantiation map, even when that key has an empty instantiator set.
		  */
		 private void copyLibraryElementsReferencesByMigratedR1Project(final IProject project,
				final Library library) {
			
			final Library projectLib = LibraryManagement.getDefault()
					.getLibraryManager().getProjectLibrary(project);
			
			if (projectLib != null
					&& projectLib.getElements().size() == 0) {
				final IPasProject pasProject = PlatformLogicPlugin
						.getProjectManager().getProjectByName(
								project.getName());
				final AstController astCtrler = AccessHalUtility.getInstance()
						.getASTController(pasProject.getModel());
				final Map<String, Collection<String>> instantiatingPOUsMap = getInstantiatingPousMap(astCtrler);
				for (final LibraryElement libraryElement : library
						.getElements()) {
					if (instantiatingPOUsMap.containsKey(libraryElement
							.getElementName().toLowerCase())) {
						LibraryManagement.getDefault().getLibraryManager()
								.addLibraryElement(projectLib, libraryElement);
					}
				}
			} else {
				return;
			}
		} 
        
        @Override
        public void elementRemoved(final Library library, final LibraryElement element)
        {
        	// Only removals from this project's referenced library are handled, and only elements
        	// whose content contains Programs.
        	final Library referencedLib = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(this.project);
            if (library == referencedLib)
            {
        		final List<EObject> content = element.getContent();
        		if(content == null)return;
        		for(EObject root: content){
        			if (!(root instanceof Program))
        			{
                     continue; 
        			}
        				final Program program = (Program) root;
        				if (program.getType() == ProgramType.FUNCTION_BLOCK_LITERAL)
        				{
        					// The cache removal returns true only if the name was cached. Only
        					// then are the instantiators and the block's own POU refreshed through
        					// updateWithAllClosedPOUs, and their problem markers updated.
        					if(blockNameCache.remove(program.getName())){
        						final SyncManager manager = SyncManager.getInstance();
        						final AstController projASTController = SyncManager.getAstInterface(_project);
        						final HashSet<POU> pouSet=new HashSet<POU>();
        						final Map<String, Collection<String>> instantiatingPOUsMap = getInstantiatingPousMap(projASTController);
        						if(instantiatingPOUsMap.get(program.getName().toLowerCase())!=null && instantiatingPOUsMap.get(program.getName().toLowerCase()).size()>0){
        							Collection<String> instantiatingPOUs = instantiatingPOUsMap.get(program.getName().toLowerCase());
        					    		if(instantiatingPOUs!=null && instantiatingPOUs.size()>0){
        					    		for(String instantiatingPOU:instantiatingPOUs){
        					    			pouSet.add(ProjectNavigation.getPOU(_project, instantiatingPOU));
        					    		}
        				        	
        	    						final Program p = ProjectNavigation.getPOU(_project, program.getName());
        	    						if(p!=null)
        	    						pouSet.add(p);
        						
	        							final ArrayList<POU> pousToUpdate = new ArrayList<POU>();
	        							pousToUpdate.addAll(pouSet);
	        							manager.updateWithAllClosedPOUs(_project, pousToUpdate);
	        							EditorController.updateProblemMarkers(pouSet);
	        							
				        			}
        						}
        					}
        				}
        			}
        		}
        }
        @Override
        public void elementAdded(final Library library, final LibraryElement element)
        {
        	// Additions count only for function blocks that appear, matched case-sensitively, in
        	// the HAL FB list and are not cached yet. The name is cached before addNewElement
        	// runs.
        	final Library referencedLib = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(this.project);
            if (library == referencedLib)
            {
        		final List<EObject> content = element.getContent();
        		if(content == null)return;
		        for(EObject root: content){
        			  if (root instanceof Program)
			            {
		                	final Program program = (Program) root;
		                	if(program.getType() == ProgramType.FUNCTION_BLOCK_LITERAL){
								if(AccessHalUtility.getInstance().getASTController(_project).getLibManager().
										getLibFBExceptSTDAndInternPilzBls().contains(program.getName())){
									if(!blockNameCache.contains(program.getName())){
										blockNameCache.add(program.getName());
										addNewElement(root, program);
									}
								}
							}
		                }
        			}
                        
			    }
            }
        
        /**
         * Does nothing unless some POU instantiates the program. Then the instantiators are
         * refreshed and their markers updated, the library POU is created from this root if
         * necessary, and finally its safety type is recomputed.
         */
        private void addNewElement(EObject root, final Program program){
        	final SyncManager manager = SyncManager.getInstance();
        	final AstController projASTController = SyncManager.getAstInterface(_project);
        	final Set<POU> pouSet = new HashSet<POU>();
        	final Map<String, Collection<String>> instantiatingPOUsMap = getInstantiatingPousMap(projASTController);
        	if(instantiatingPOUsMap.get(program.getName().toLowerCase())!=null && instantiatingPOUsMap.get(program.getName().toLowerCase()).size()>0){
            	final Collection<String> instantiatingPOUs = instantiatingPOUsMap.get(program.getName().toLowerCase());
        		if(instantiatingPOUs!=null && instantiatingPOUs.size()>0){
	        		for(String instantiatingPOU:instantiatingPOUs){
	        			pouSet.add(ProjectNavigation.getPOU(instantiatingPOU));
	        		}
        		}
    			final ArrayList<POU> pousToUpdate = new ArrayList<POU>();
    			pousToUpdate.addAll(pouSet);
    			manager.updateWithAllClosedPOUs(_project, pousToUpdate);
    			EditorController.updateProblemMarkers((HashSet<POU>) pouSet);
			
        		createLibraryPOUIfNecessary(program.getName(), root, _project);
        		if(ProjectNavigation.getPOU(program.getName())!=null){
        			LogicUtils.updateSafetyTypeForPOU(ProjectNavigation.getPOU(program.getName()));
        		}
    		}
        }
        
        @Override
        public void elementReplaced(final Library library, final LibraryElement oldVersion, final LibraryElement newVersion)
        {
        	final Library referencedLib = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(this.project);
        	final Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(this.project);
            // Handles an event from the referenced library when the project library's lookup
            // returns null, and an event from the project library when it does not. All other
            // replacements are ignored.
            if ((projectLib.getElementById(newVersion.getElementName())==null && library == referencedLib)
            		|| (projectLib.getElementById(newVersion.getElementName())!=null && library == projectLib))
            { 
            	final List<EObject> content = newVersion.getContent();
        		if(content == null)return;
		        for(EObject root: content){
        			  if (root instanceof Program)
			            {
		                	final Program program = (Program) root;
		                	if(program.getType() == ProgramType.FUNCTION_BLOCK_LITERAL){
		                		// Adds the replaced block to the cache if it is missing, so that
		                		// checkPilzBlock matches it later.
		                		if (!blockNameCache.contains(program.getName())) {
		        					blockNameCache.add(program.getName());
		        				}
								final POU p = ProjectNavigation.getPOU(program.getName());
								// For an existing POU, the connections found by PreValidationSave
								// are removed first. After that, the POU is refreshed from the new
								// version and then saved.
								if (p != null)// POU already exists in the project
								{
									/* disconnect the pou first */
									List<IACConnection> allConnections = new ArrayList<IACConnection>();
									ArrayList<POU> allPOUs = new ArrayList<POU>();
									allPOUs.add(p);
									final ICMController icmController = ICMController
											.getInstance(_project);
									icmController.cleanUp();
									icmController.getSaver().cleanUp();
									allConnections = (new PreValidationSave())
											.validateSave(
													allPOUs,
													1,
													ICMController
															.getInstance(p
																	.getProject()));
					        		System.err.println("Num Conns is: "+allConnections.size());
									IAMServicesControllerImpl.getInstance(p.getProject()).removeConnectionsWithExecute(allConnections);
									final AstController projASTController = SyncManager.getAstInterface(_project);
			                        final Map<String, Collection<String>> instantiatingPOUsMap = getInstantiatingPousMap(projASTController);
			                        final boolean isPilzInternal = isThisPilzInternal(program.getName(),p.getProject(),instantiatingPOUsMap.get(program.getName().toLowerCase()));
									if(!isPilzInternal){
										// Since the POU already exists, createLibraryPOU only
										// re-saves the ICM of this POU and its instantiators. The
										// icon cache is then updated for the new version.
										createLibraryPOU(program.getName(),root);
										LibraryElementIconUtils.updateImageInMemoryCache(
												this.project, newVersion);								
									}
									/* Update the safety type of the POU in the ICM. */
									IEC1131TEDUtils.updateSafetyTypeinICM(program.getSafetytype().getLiteral(), p);
									
									LogicUtils.updateSafetyTypeForPOU(p);
									/* Copying the Pou Protection Property to the dummy Pou. */
									POUProtectionProperty origProtectionStatus = ((Program) root)
											.getPouProtectionProperty();
									// Copies the new version's protection status and certify
									// property onto the existing POU.
									IEC1131TEDUtils.updateProtectionStatusOnPaste(origProtectionStatus,((Program)p).getPouProtectionProperty());												
									CertifyProperty origCertifyProperty = ((Program)root).getCertifyProperty();
									IEC1131TEDUtils.updateCertifyPropertyOnPaste((Program) p, origCertifyProperty);
									// When the new version carries a certify property, the POU is
									// removed from the variable watch of every dependent POU that
									// is a Program.
									if(origCertifyProperty!=null){
										/*
										 * Remove the POU from the variable watch of all
										 * dependent POUs.
										 */
										Set<POU> pouSet = new HashSet<POU>();
										pouSet.addAll(HalDependentPOUsUtils.getAllDependentPOUs(p, true));
										LinkedHashSet<Program> allDependent1131POUs = new LinkedHashSet<Program>();
										if (pouSet != null && !pouSet.isEmpty())
										{
											for (POU pou : pouSet)
											{
												if (pou instanceof Program)
												{
													allDependent1131POUs.add((Program)pou);
												}
											}
										}
										LogicUtils.removeFromVariableWatch(true,
												(Program) p,
												allDependent1131POUs);
									}
									PlatformLogicPlugin.getProjectManager()
													.saveResourceOf(p);
								}else{
									// A replaced block with no POU in the project goes through the
									// same path as a newly added element.
									addNewElement(root,program);
								}
		                	}
		                }
						}
                        
			    	}
            }
            
    		/**
    		 * Returns true for the same two library cases as elementReplaced and false otherwise.
    		 * Only the project-library case also resets the library element in the AST, when the
    		 * AST root has one, and refreshes the problem markers of the POUs that depend on the
    		 * element.
    		 */
    		@Override
    		public boolean initElementReplaced(final Library library,
    				final LibraryElement oldVersion,
    				final LibraryElement newVersion) {
    			final Library referencedLib = LibraryManagement
    					.getDefault().getLibraryManager()
    					.getProjectReferencedLibrary(this.project);
    			final Library projectLib = LibraryManagement.getDefault()
    					.getLibraryManager()
    					.getProjectLibrary(this.project);
    			if (projectLib.getElementById(newVersion
    					.getElementName()) != null
    					&& library == projectLib) {
    				final List<EObject> content = newVersion
    						.getContent();
    				for (EObject root : content) {
    					if (root instanceof Program) {
    						final AstController projASTController = SyncManager
    								.getAstInterface(_project);
    						if (projASTController.getAstRoot()
    								.getLibelem() != null)
    							projASTController
    									.resetLibraryElemInAst(newVersion
    											.getElementName());
    						final POU pou = ProjectNavigation
    								.getPOU(newVersion.getElementName());
    						if (pou != null) {
    							final Set<POU> pouSet = new HashSet<POU>();
    							pouSet.addAll(HalDependentPOUsUtils
    									.getAllDependentPOUs(pou,
    											true));
    							EditorController
    									.updateProblemMarkers((HashSet<POU>) pouSet);
    						}
    					}
    				}
    				return true;
    			} else if (projectLib.getElementById(newVersion
    					.getElementName()) == null
    					&& library == referencedLib)
    				return true;
    			else
    				return false;
    		}
        }            
}
