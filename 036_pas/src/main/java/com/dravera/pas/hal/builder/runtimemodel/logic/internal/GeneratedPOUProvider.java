package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.hal.builder.runtimemodel.logic.IGeneratedFunctionBlock;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeProvider;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUInstance;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUSource;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUSource.TYPE;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The GeneratedPOUProvider loads the POU code containers contributed through the
 * code getter extension point and queries them for the generated code.
 */
public class GeneratedPOUProvider {

	/** The project. */
	private Project project;
	/** The pou containers. */
	private List<IPOUCodeContainer> pouContainers;
	/** logger. */
	private static Logger logger = null;

	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectManager.class);
		}
		return logger;
	}


	/**
	 * Instantiates a new generated POU provider.
	 *
	 * @param buildContext
	 *            the build context
	 */
	public GeneratedPOUProvider(BuildContext buildContext) {
		// The project model is kept for doMultiBuildContainersContainErrors, which passes it to
		// each container.
		project = buildContext.getProject().getModel();

		// Loading the containers runs every provider's code generation, so the whole load is timed
		// as one "Multi CodeGen" task.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Multi CodeGen");

		// pouContainers is assigned only here and never reassigned, so every query below sees the
		// containers built at construction.
		pouContainers = loadPOUContainers(buildContext, project);

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
	}

	/**
	 * Constructor.
	 *
	 * @param pasProject
	 *            the project
	 */
	public GeneratedPOUProvider(IPasProject pasProject) {

		project = pasProject.getModel();

		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Multi CodeGen");

		// No build context exists on this path, so providers receive null and must accept it.
		pouContainers = loadPOUContainers(null, project);

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();


	}

	public List<IPOUCodeContainer> getPOUContainers() {
		return pouContainers;
		
	}


	
	
	/**
	 * Union of the nested POU ids of every instance in every program of the task; the set keeps
	 * one copy of an id reported by several instances or containers.
	 */
	public HashSet<String> collectDeployedPouIds(Task task) throws SafetyCheckException {
		HashSet<String> result=new HashSet<String>();
		Iterable<IRuntimeProgram> tasks = getRTPsForTask(task);
		for(IRuntimeProgram rtp:tasks)
		{
			for(IPOUInstance pou : rtp.get1131BlocksInstances())
			{
				result.addAll(pou.getNestedPouIds());
			}
		}
		
			
		return result;
	}


	/**
	 * Perform final contributed code safety check.
	 *
	 * @throws SafetyCheckException
	 *             the safety check exception
	 */
	public void performFinalContributedCodeSafetyCheck() throws SafetyCheckException {
		if (pouContainers == null || pouContainers.size() <= 0) {
			return;
		}

		for (IPOUCodeContainer pouContainer : pouContainers) {

			if (pouContainer != null) {
				pouContainer.performFinalContributedCodeSafetyCheck();
			} else {
				continue;
			}

		}
	}

	/**
	 * Loads the PoU code containers from all providers registered at the platform
	 * extension point.
	 * 
	 * @param buildContext
	 *            the build context, may be null
	 * @param project
	 *            the project
	 * @return the list
	 */

	private final List<IPOUCodeContainer> loadPOUContainers(BuildContext buildContext, Project project) {
		// Never returns null: a missing registry or extension point yields an empty list, and
		// every method then reports nothing.
		List<IPOUCodeContainer> result = new ArrayList<IPOUCodeContainer>();
		
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if (reg == null) {
			getLogger().error("Unable to access extension reg");
			return result;
		}

		IExtensionPoint ep = reg
				.getExtensionPoint("com.dravera.pas.hal.builder.runtimemodel.logic.poucodegetter");
		
		if (ep == null) {			
			return result;
		}
		
		// Providers are asked in registry order, and the list keeps that order; the methods that
		// consult only the first container depend on it.
		for (IConfigurationElement e : ep.getConfigurationElements()) {
			final String classString = e.getAttribute("code_getter_class");
			// Elements without the class attribute are skipped without logging.
			if (classString != null) {
				try {
					// createExecutableExtension builds a new provider instance for this call.
					final Object o = e.createExecutableExtension("code_getter_class");
					if (o instanceof IPOUCodeProvider) {
						// The provider's result is added as returned, so a null entry is possible;
						// the query methods check each entry for null.
						result.add(((IPOUCodeProvider) o).generatePOUsForProject(buildContext, project));
					}
				} catch (CoreException ex) {
					// A provider that cannot be created is logged and left out; the remaining
					// providers are still loaded.
					ExceptionLogger.logException((Exception) ex);
					getLogger().error(ex);
				}
			}
		}

		return result;
	}

	/**
	 * Checks if the multi build container contain errors
	 * 
	 * @return true, if the multi build container contain errors
	 */
	public boolean doMultiBuildContainersContainErrors() {
		if (pouContainers == null || pouContainers.size() <= 0) {
			return false;
		}

		for (IPOUCodeContainer pouContainer : pouContainers) {

			if (pouContainer == null) {
				continue;
			} else if (pouContainer.doesProgamContainErrors(project)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Collects the generated channel B IL pous for the given resource.
	 * 
	 * @param resource
	 *            the plc resource
	 * @param pouIds
	 *            not used
	 * @return IL Pous as source documents, may be empty
	 * @throws SafetyCheckException
	 *             the safety check exception
	 */
	public Collection<ISourceDocument> collectBChannelPOUs(PLCResource resource, Collection<String> pouIds)
			throws SafetyCheckException {
		Collection<ISourceDocument> sources = new ArrayList<ISourceDocument>();
		for (Task task : resource.getTasks()) {
			
			// Containers are asked in list order, so the documents appear grouped by task, then by
			// container.
			for(IPOUCodeContainer pouContainer : pouContainers){
				if(pouContainer == null){
					continue;
				}
				
				Iterable<IRuntimeProgram> programsOfTask = pouContainer.getRTPs(task);
				for(IRuntimeProgram prg : programsOfTask){
					IPOUSource brSource = prg.getChannelBSource();
					// Only IL sources become documents; programs with any other source type are
					// left out.
					if(brSource.getType() ==TYPE.IL) {
						// splitPOU must return at least two parts, because parts 0 and 1 are
						// passed to the document; fewer parts throw IndexOutOfBoundsException.
						List<String> parts=new PouSplitter().splitPOU(brSource.getSource());
						sources.add(new TextDocument(brSource.getPOUName(),
								EDocumentType.IL_DOCUMENT,
								parts.get(0),parts.get(1)));
					}
				}
			}
		}
		return sources;
	}
	public Map<PVariable, Set<String>> getGlobals(PLCResource resource) {
		final Map<PVariable, Set<String>> globals = new HashMap<PVariable, Set<String>>();
		for (IPOUCodeContainer pouContainer : pouContainers) {
			if (pouContainer != null) {

				Iterable<PVariable> globalDeclaration = pouContainer
						.getGlobals(resource);
				// Variables are matched by PVariable equality, and the first declaration seen
				// wins. If container 1 and container 2 both report an equal variable, its name set
				// holds only the names from container 1.
				for (PVariable variable : globalDeclaration) {
					if (!globals.containsKey(variable)) {
						Set<String> type = new HashSet<String>();
						globals.put(variable, type);
						for (TTkIdentifier varName : variable.getVarNames()) {
							type.add(varName.getText());
						}
					}
				}
			}
		}
		return globals;
	}

	/**
	 * Collects the generated channel A IL pous for the given resource.
	 * 
	 * @param resource
	 *            the plc resource
	 * @param pouIds
	 *            receives the names of the collected pous
	 * @return IL Pous as source documents, may be empty
	 * @throws SafetyCheckException
	 *             the safety check exception
	 */
	public Collection<ISourceDocument> collectPOUs(PLCResource resource,	Collection<String> pouIds) throws SafetyCheckException {
		Collection<ISourceDocument> sources = new ArrayList<ISourceDocument>();
		for (Task task : resource.getTasks()) {
			
			for(IPOUCodeContainer pouContainer : pouContainers){
				if(pouContainer == null){
					continue;
				}
				
				Iterable<IRuntimeProgram> programsOfTask = pouContainer.getRTPs(task);
				for(IRuntimeProgram prg : programsOfTask){
					IPOUSource src = prg.getChannelASource();
					// Only IL sources are collected, so pouIds receives no names for programs with
					// other source types.
					if(src.getType() ==TYPE.IL) {
						List<String> parts=new PouSplitter().splitPOU(src.getSource());
						sources.add(new TextDocument(src.getPOUName(),
								EDocumentType.IL_DOCUMENT,
								parts.get(0),parts.get(1)));
						//We remember the pous that the code containers have generated				
						pouIds.add(src.getPOUName());
					}
				}
			}
		}
		return sources;
	}
	
	/**
	 * Gets the RTPs.
	 *
	 * @param task            the task
	 * @return the RTPs
	 * @throws SafetyCheckException
	 *             the safety check exception
	 */
	public Iterable<IRuntimeProgram> getRTPsForTask(Task task) throws SafetyCheckException {
		// Programs from all containers are concatenated in container order; nothing is removed as
		// a duplicate.
		ArrayList<IRuntimeProgram> programsOfTask = new ArrayList<IRuntimeProgram>();
		
		for(IPOUCodeContainer pouContainer : pouContainers){
			if(pouContainer == null){
				continue;
			}
			
			for(IRuntimeProgram prg: pouContainer.getRTPs(task)){
				programsOfTask.add(prg);
			}
		}
		
		return programsOfTask;
	}


	/**
	 * Checks if the POUs which call the interface i are handled by the first
	 * code container of the extension point.
	 *
	 * @param i
	 *            the interface
	 * @return true, if generated POUs are handled by extension point
	 */
	public boolean arePOUsForRTPHandledByExtensionPoint(IMInterface i) {
		// Only the first container is asked; any further containers are not consulted.
		if (pouContainers.size() <= 0)
			return false;
		IPOUCodeContainer pC = pouContainers.get(0);
		if (pC != null) {
			return pC.doesContainerHandlerRtp(i);
		} else
			return false;
	}


	/**
	 * Gets the names of all nested POUs, so all POUs that might be 
	 * called by another pou.
	 * 
	 * @return the POU names
	 * @throws SafetyCheckException 
	 */
	public Collection<String> getNestedPOUsNames(PLCResource resource) throws SafetyCheckException {
		
		// A set, so a POU used by programs of several tasks or containers is listed once.
		Set<String> result = new HashSet<String>();
		
		for (Task task : resource.getTasks()) {
			
			for(IPOUCodeContainer pouContainer : pouContainers){
				if(pouContainer == null){
					continue;
				}
				
				Iterable<IRuntimeProgram> allRTPs = pouContainer.getRTPs(task);
				for(IRuntimeProgram currentRTP : allRTPs){
					//The retrieved program might have all the used pous inside
					Collection<String> pousOfProgram = currentRTP.getPOUsUsed();
					result.addAll(pousOfProgram);
				}				
			}
		}

		return result;
	}

	/**
	 * Gets the library blocks used by code containers
	 * 
	 * @param resource
	 *            the current resource
	 * @return the library blocks used by code containers
	 * @throws SafetyCheckException
	 */
	public Collection<String> getlibraryBlocks(PLCResource resource) throws SafetyCheckException {

		// Library types are gathered task by task and merged, so a type used in several tasks is
		// listed once.
		Set<String> result = new HashSet<String>();

		for (Task task : resource.getTasks()) {

			result.addAll(collectLibraryTypes(task));
		}

		return result;

	}

	/**
	 * Collect library types used by code containers for tasks
	 * 
	 * @param task
	 *            A specific task of the current resource
	 * @return Types of the used library blocks
	 * @throws SafetyCheckException
	 */
	private Collection<String> collectLibraryTypes(Task task) throws SafetyCheckException {
		Set<String> result = new HashSet<String>();

		for (IPOUCodeContainer pouContainer : pouContainers) {

			if (pouContainer == null) {
				continue;
			}

			Iterable<IRuntimeProgram> allRTPs = pouContainer.getRTPs(task);
			for (IRuntimeProgram currentRTP : allRTPs) {
				// The retrieved program might have all the used Library
				// Blocks inside
				Collection<String> librariesOfProgram = currentRTP.getLibraryTypesUsed();
				result.addAll(librariesOfProgram);
			}
		}

		return result;

	}
	
	/**
	 * Gets all providers of the extension point and calls their post build step.
	 */
	public static void postBuild(){
		// This is static and reads the registry again, so it works without a provider instance.
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if (reg == null) {
			getLogger().error("Unable to access extension reg");
			return;
		}

		IExtensionPoint ep = reg
				.getExtensionPoint("com.dravera.pas.hal.builder.runtimemodel.logic.poucodegetter");
		
		if (ep == null) {

			return;
		}
		
		for (IConfigurationElement e : ep.getConfigurationElements()) {
			final String classString = e.getAttribute("code_getter_class");
			if (classString != null) {
				try {
					// A new provider instance is created here, not the one that generated the
					// containers, so postBuild cannot rely on state held by that earlier instance.
					final Object o = e.createExecutableExtension("code_getter_class");
					if (o instanceof IPOUCodeProvider) {
						((IPOUCodeProvider) o).postBuild();
					}
				} catch (CoreException ex) {
					ExceptionLogger.logException((Exception) ex);
					getLogger().error(ex);
				}
			}
		}
		
	}

	/**
	 * Asks the first code container whether the checksum function is called in
	 * library blocks of a project.
	 * 
	 * @param project
	 *            the current project
	 * @return the answer of the first code container, false if there is none
	 */
	public boolean isPssGetCheckSumfsProjectCalledInLibraryBlocks(Object project) {
		// Only the first registered container decides; an empty list answers false.
		if (pouContainers.size() <= 0)
			return false;
		IPOUCodeContainer container = pouContainers.get(0);
		if (container != null) {
			return container.isPssGetCheckSumfsProjectCalledInLibraryBlocks(project);
		} else
			return false;
	}

	public Collection<IGeneratedFunctionBlock> getGeneratedPous(PLCResource resource) throws SafetyCheckException {
		// An empty list is returned here; the other paths return a new modifiable ArrayList.
		if (pouContainers==null || pouContainers.isEmpty()) {
			return Collections.emptyList();
		}
		
		List<IGeneratedFunctionBlock> result = new ArrayList<IGeneratedFunctionBlock>();
		for (IPOUCodeContainer container : pouContainers) {
			if (container != null) {
				// Null containers are skipped here, and the containers after them are still asked.
				result.addAll(container.generatePousForResource(resource));
			}
		}
		return result;
	}
	
	/**
	 * Checks whether the UDP library function is called
	 * 
	 * @param task
	 *            the task to be checked
	 * @return 0 if there is not exactly one code container, otherwise the status
	 *         reported by that container
	 */
	public short getUdpLibraryFunctionUseStatus(Task task) {
		// Two or more containers give 0 as well as none, so 0 does not mean the function is
		// unused.
		if (pouContainers.size() != 1) {
			return 0;
		} else {
			IPOUCodeContainer container = pouContainers.get(0);
			if (container != null) {
				return container.isUDPFunctionCalled(task);
			} else {
				return 0;
			}
		}
	}
}
