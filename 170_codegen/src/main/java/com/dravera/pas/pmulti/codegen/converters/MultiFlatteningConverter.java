package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.CodeGenConverterController;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.LoopCache;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceInterRes;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.codegen.printers.diverse.IDiversePrinter;
import com.dravera.pas.pmulti.codegen.printers.diverse.IPrintableBlock;
import com.dravera.pas.pmulti.codegen.systemdiagsmap.MultiProjectCodeMapping;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.deployment.DeploymentHelper;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Performs the flattening of all block instances into POUs and gives each
 * instance a unique runtime name.
 * <p>
 * All data of an instance is written inside a pou that corresponds to the
 * resource the parent program instance is deployed on.
 */
public class MultiFlatteningConverter implements ICodeGenConverter {
	private static Logger _logger = PlatformCorePlugin.getLogger(MultiFlatteningConverter.class); //$NON-NLS-1$
	/**
	 * The Map of all runtime aliases used for the generated POUs.
	 */
	private static Map<String, String> aliasNames = new HashMap<String, String>();
	/**
	 * The Map of all aliases used for the given alias{@link TInterfaceInstance}
	 * .
	 * <p>
	 * Map contains the {@link CGInterface#getName()} as key and related CGInterface
	 * as value.
	 * </p>
	 */
	private static Map<String, CGInterface> aliasCache = Collections.synchronizedMap(new HashMap<String, CGInterface>());
	/**
	 * The Map of all logic BLock LoopBack instances used for the generated Pous.
	 */
	private static HashMap<String, CGInterface> _logicBlockVariableNames = new HashMap<String, CGInterface>();
	/**
	 * Resources for which the CRC has been caculated or was retrieved from the cache.
	 */
	private static Set<PLCResource> _fsCrcResourcesCache = new HashSet<PLCResource>();
	/**
	 * Filled by calculator and the printer list and them printed linear into Main program.
	 */
	private static POUCodeContainer _pouContainer;
	/**
	 * SystemDiagram which will be converted to one single program.
	 */
	private List<TBlockInstance> _blockInstances = new ArrayList<TBlockInstance>();
	/**
	 * Printer responsible for printing all logic blocks.
	 */
	private IDiversePrinter _diversePrinter;
	/**
	 * All constants.
	 */
	private List<CGInterface> _interfaceList = new ArrayList<CGInterface>();
	/**
	 * Maps engineering names to runtime names.
	 */
	private static EngToRuntimeNameManager _namesRuntimeManager = null;
	/**
	 * The name updater is an instance in order to avoid fields with the static
	 * converter. 
	 */
	private BuildNameUpdater _buildNameUpdater; 
	/**
	 * Decides if the execution order of the blocks should be reset or persisted into the model.
	 */
	private boolean _updateExeOrder = false;
	/**
	 * Reference to the current project.
	 */
	private IPasProject _pasProject;
	/**
	 * A temporary field that holds the current CRC of the generated multi program.<br/>
	 * Set on #convert and stored on #storeCrcOfCodeGenPous().
	 */
	private String _crcString = null;
	/**
	 * Creates a {@link MultiFlatteningConverter}.
	 * 
	 * @param pages
	 *            {@link TBlockInstance}s to convert into one single program.
	 * @param createICMVars
	 *            if <code>true</code>, variables for graphical IL will be created
	 *            also.
	 */
	public MultiFlatteningConverter(List<TBlockInstance> pages, boolean createICMVars) {
		// The execution order is not written back into the engineering model by default.
		this(pages, createICMVars, false);
	}
	/**
	 * Creates a {@link MultiFlatteningConverter}.
	 * 
	 * @param blockInstances
	 *            {@link TBlockInstance}s to convert into one single multi program.
	 * @param createICMVars
	 *            if <code>true</code>, variables for graphical IL will be created
	 *            also.
	 * @param updateExecutionOrder
	 *            maybe true to update the interface execution order in the
	 *            engineering model. For a reconfigure build this is not done.
	 */
	public MultiFlatteningConverter(List<TBlockInstance> blockInstances, boolean createICMVars, boolean updateExecutionOrder) {
		_updateExeOrder = updateExecutionOrder;
		setupPage(blockInstances);
	}

	/**
	 * All settings required to start the flattening process will be done.
	 * @param blockInstances
	 */
	private void setupPage(List<TBlockInstance> blockInstances) {
		// With an empty list no field is set up and the static caches are left as they are.
		if (!blockInstances.isEmpty()) {
			// The project is taken from the first instance. All given instances are expected to
			// belong to it.
			_pasProject = blockInstances.get(0).getProject(); 
			MultiUtils.cancelAllPendingExecutionSeqClear();
			
			// The dirty flag is read before resetStaticCache sets it. A dirty model gets a fresh
			// name manager, so runtime names from earlier builds are not reused. Otherwise the
			// project-wide manager keeps its mappings.
			if (MultiModelUtils.isConverterDirty())
				_namesRuntimeManager = new EngToRuntimeNameManager(); //Not reusing names if something has changed
			else
				_namesRuntimeManager = MultiFlatteningConverter.getProjectNamesRuntimeManager();

			// Cleanup the deployed interfaces in the helper class
			DeploymentHelper.DEPLOYED_INTERFACES = new HashSet<>();

			MultiProjectCodeMapping projCodeMap = new MultiProjectCodeMapping();
			_pasProject.mapObject(projCodeMap);

			LoopCache.getLoopBackCache().clearCache();
			// Order matters here. resetStaticCache nulls the container and sets the dirty flag,
			// and setPouContainer on the next line clears it again. Swapping the two would leave
			// the static container null right after construction.
			resetStaticCache();

			setPouContainer(new POUCodeContainer(this, _interfaceList)); 
			_diversePrinter = CodeGenConverterController.createDiversePrinter();
			// The printer must receive the map created by resetStaticCache above. getAliasTopLevel
			// reads the current static field, so a map handed over before the reset would be
			// filled but never consulted.
			_diversePrinter.init(_pouContainer, _logicBlockVariableNames);
			_blockInstances = new ArrayList<TBlockInstance>();
			_blockInstances.addAll(blockInstances);
			// A Reconfigure build always overrides the constructor argument. This must happen
			// before setUpdateExeNum so the container sees the final value.
			if(BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Reconfigure)
				_updateExeOrder = false;
			_pouContainer.setUpdateExeNum(_updateExeOrder);
			_buildNameUpdater = new BuildNameUpdater(_pouContainer, _namesRuntimeManager);
		}
	}
	
	/**
	 * Adds the stacks of the given call sequence to the program stacks.
	 * 
	 * @param pSequence
	 *            Object where the diagram's forward execution orders and diverse orders stacks are located
	 */
	public void addToProgramStack(CallSequence pSequence) {
		for (CGObject cgInterface : pSequence.getMainStack()) {
			// Inter-resource interfaces reach the main stack only on their output side, so each
			// connection is printed once.
			if (cgInterface instanceof CGInterfaceInterRes) {
				final CGInterfaceInterRes interRes = (CGInterfaceInterRes) cgInterface;
				if (interRes.isOutput()) {
					this.addToMainPrinterStack(cgInterface);
				}
			} else {
				this.addToMainPrinterStack(cgInterface);
			}
		}
		// Diverse blocks are stacked after all main-stack entries of this sequence.
		for (IPrintableBlock block : pSequence.getDiverseStack()) {
			block.addToStack();
		}
	}
	
	
	/**
	 * reset(clean) the caches for a new conversion. if working inside a project all the caches should be clear. the one that should
	 * not be cleared are instance related.
	 */
	public static void resetStaticCache() {
		// The alias map is replaced, not cleared. getAliasTopLevel locks whichever instance the
		// field holds when it enters.
		synchronized (aliasCache) {
			aliasCache = Collections.synchronizedMap(new HashMap<String, CGInterface>());
		}
		aliasNames = new HashMap<String, String>();
		_logicBlockVariableNames = new HashMap<String, CGInterface>();
		DeploymentHelper.DEPLOYED_INTERFACES = new HashSet<>();
		_fsCrcResourcesCache = new HashSet<PLCResource>();
		_pouContainer = null;
		// Marking the model dirty makes the next getPouContainer rebuild. setPouContainer is the
		// place that clears the flag.
		MultiModelUtils.setConverterDirty(true);
		_logger.debug("resetStaticCache was called"); //$NON-NLS-1$
	}

	/**
	 * Retrieves the current multi code container. 
	 */
	public static POUCodeContainer getPouContainer() {
		// A dirty model triggers a full rebuild from the active project, with no build context and
		// so without validation. The nested converter's constructor clears the dirty flag, so its
		// own convert does not recurse into another rebuild.
		if (MultiModelUtils.isConverterDirty()) {
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			final MultiInstanceController instanceController = MultiInstanceController.getInstance(pasProject);
			// Ensures having an up to date list
			instanceController.refreshTree();
			final List<TBlockInstance> bis = instanceController.getPrograms();
			// With no programs the container is null and the dirty flag stays set, so every later
			// call tries the rebuild again.
			if (bis.isEmpty()) {
				_pouContainer = null;
			} else {
				final MultiFlatteningConverter converter = new MultiFlatteningConverter(bis, false);
				converter.convert(null);
			}
		}
		return _pouContainer;
	}
	
	/**
	 * Retrieves the current multi code container.<br/>
	 * This method will not issue a new conversion.
	 */
	public static POUCodeContainer getPouContainerNoBuild() {
		// This never starts a conversion; it returns null while the model is dirty.
		if (MultiModelUtils.isConverterDirty()) {
			return null;
		}
		return _pouContainer;
	}

	/**
	 * Register the pou container. 
	 * 
	 * @param pouContainer
	 */
	void setPouContainer(POUCodeContainer pouContainer) {
		MultiModelUtils.setConverterDirty(false);
		MultiFlatteningConverter._pouContainer = pouContainer;
	}

	@Override
	public IPOUCodeContainer convert(BuildContext buildContext) {
		final CompleteValidator validator = new CompleteValidator(_pasProject);
		
		// A null build context means no validation, and the container's validity flag is left as
		// it was.
		final boolean isValidationRequired = buildContext != null;
		
		// _crcString starts as the CRC stored by the last build. It is replaced only after a
		// validated build with a valid result, so storeCrcOfCodeGenPous otherwise writes the old
		// value back.
		_crcString = MultiModelUtils.getPasMultiProgram().getMultiCrcForLastBuild();
		
		if (isValidationRequired && !validator.isMultiValid()) {
			// If validation fails, code generation is skipped but the container is still returned,
			// marked invalid.
			_pouContainer.setIsMultiValid(false);
		} else {
			if (isValidationRequired) {
				_pouContainer.setIsMultiValid(true);
			}
			_buildNameUpdater.setBuildContext(buildContext);
			runCodeGen(); 
		}
		// we must reset the build name updater for the next conversion
		_buildNameUpdater.reset();
		_buildNameUpdater = null; 
		
		// This normally returns the container registered in setupPage, since setPouContainer
		// cleared the dirty flag. It only rebuilds if something marked the model dirty during
		// generation.
		final POUCodeContainer pouContainer = MultiFlatteningConverter.getPouContainer();
		final String crcString = pouContainer != null ? pouContainer.getCodegenPouCrc(isValidationRequired) : null;

		if (buildContext != null && pouContainer != null && pouContainer.isMultiValid()) {
			// Build finished - as long as something has changed the CRC is different
			_crcString = crcString;
		}
		return pouContainer;
	}

	@Override
	public void storeCrcOfCodeGenPous() {
		final PasMultiProgram multiProgram = MultiModelUtils.getPasMultiProgram();
		try {
			// Wrap model changes inside a transactional command.
			new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(multiProgram.getProject()), 
				"Update Multi CodeGen last build Crc", null) { //$NON-NLS-1$
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					multiProgram.setMultiCrcForLastBuild(_crcString);
					return null;
				}

			}.execute(new NullProgressMonitor(), null);

		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
   /**
    * Executes the code generation.
    */
   private void runCodeGen() {
      // Start generation
      for (TBlockInstance blockInstance : _blockInstances) {
         final ExeOrderCalculator exeOrderCalculator = new ExeOrderCalculator(blockInstance, _buildNameUpdater, _diversePrinter);
         final CallSequence callSeq = exeOrderCalculator.calculateCallSequence();
         this.addToProgramStack(callSeq);
      }
      // This must run after every block instance has been added, because it numbers the blocks
      // over all collected stacks.
      _diversePrinter.updateBlockWithBlockSeqNumsAndGenerateCallStack();

      //Save MultiInstanceControl
      try {
    	  final MultiInstanceController ctrl = MultiInstanceController.getInstance(_pasProject);
		// Failing to persist the instance cache is logged only; alias printing and cache cleanup
		// still run.
		ctrl.saveToFile(_blockInstances);
	} catch (JAXBException e) {
		_logger.error("Failed to persist MultiInstanceControl cache", e); //$NON-NLS-1$
	} catch (IOException e) {
		_logger.error("Failed to persist MultiInstanceControl cache", e); //$NON-NLS-1$
	}
	
      printAliases();
      // The loop-back cache is cleared again after generation, so no loop-back entries outlive
      // this build.
      LoopCache.getLoopBackCache().clearCache();
   }
	
	/**
	 * This returns the live set. resetFsCrcResourceCache swaps in a new set, so references
	 * obtained earlier no longer see later additions.
	 */
	public static Set<PLCResource> getFsCrcResourcesCache() {
		return _fsCrcResourcesCache;
	}
	
	public static void resetFsCrcResourceCache() {
		_fsCrcResourcesCache = new HashSet<PLCResource>();
	}

	/**
	 * Saves the given object into the variable/connection stacks.
	 * 
	 * @param cgInterface
	 *            Wrapper around the sdia interface (variable or connection) for
	 *            which to create a runtime name.
	 */
	public void addToMainPrinterStack(CGObject cgInterface) {
		getPouContainer().getRuntimeProgramForBlock(cgInterface).addToStack(cgInterface);
		// Inter-resource interfaces get no ICM name mapping, only a place on the program stack.
		if (!(cgInterface instanceof CGInterfaceInterRes)) {
			_buildNameUpdater.mapNameUpdateICM(cgInterface);
		}
	}

	/**
	 * Returns the runtime name manager, creating it on first use.
	 */
	public static EngToRuntimeNameManager getProjectNamesRuntimeManager() {
		// The manager is created lazily here. setupPage may replace it with a fresh one when the
		// model is dirty.
		if (_namesRuntimeManager == null) {
			_namesRuntimeManager = new EngToRuntimeNameManager();
		}
		return _namesRuntimeManager;
	}

	/**
	 * Returns the diverse text of the given program.
	 * 
	 * @param pProg
	 *            The program for which to retrieve the text.
	 * @return The text associated with the program.
	 */
	public String getDiverseText(CGProgramInfo pProg) {
		return _diversePrinter.getText(pProg);
	}

        /**
         * Copies all name mappings of the runtime name manager into the alias names.
         */
        private void printAliases() {
            // Entries accumulate across builds and are dropped only by resetStaticCache.
            for (String key : _namesRuntimeManager.getKeys()) {
                aliasNames.put(key, _namesRuntimeManager.getMappedValue(key));
            }
        }

	/**
	 * Retrieves the runtime name for a block instance
	 * 
	 * @param bi
	 *            the block instance
	 * @return the runtime name
	 */
	public static String getRuntimeName(TBlockInstance bi) {
		String[] rtpPair = MultiFlatteningConverter.getRuntimeProgramAndBlockName(bi);
		if (rtpPair == null) {
			return null;
		}
		
		// Example: prefix "prj::P.exec:D_stResource.task:T." plus program PROG and block BLK gives
		// "prj::P.exec:D_stResource.task:T.PROG.BLK". If the block is not deployed on a device,
		// the result is just "PROG.BLK".
		return getFqvnPrefix(bi) + rtpPair[0] + "." + rtpPair[1]; //$NON-NLS-1$
	}

	/**
	 * Returns the {@link String} array with program and block name.<br/>
	 * Strings with runtime names for the given block instance.
	 * 
	 * @param bi
	 *            The block instance for which the runtime names should be
	 *            retrieved.
	 * @return the runtime program name is located on postion 0 of the array and
	 *         the block name is located on index position 1 of the array.
	 */
	public static String[] getRuntimeProgramAndBlockName(TBlockInstance bi) {
		String[] rtNames = new String[2];
		// A null block instance returns null rather than an array.
		if (bi == null) {
			return null;
		}

		CGBlock cgBlock = new CGBlock(bi);
		// This may trigger a rebuild, and it needs a non-null container, which means at least one
		// program exists.
		String rtpName = getPouContainer().getRuntimeProgramForBlock(cgBlock).getName();
		String rtpBlockName = MultiFlatteningConverter.getProjectNamesRuntimeManager().getMappedValue(cgBlock.getName());
		rtNames[0] = rtpName;
		rtNames[1] = rtpBlockName;
		return rtNames;
	}
	/**
	 * Retrieves the task for a specific interface instance
	 * @param instance 
	 * 			the interface instance of which the assigned task should be returned
	 * @return the task, which is assigned to the interface instance
	 */
	public static Task getTask(TInterfaceInstance instance){
		CGInterface alias = new CGInterface(instance);
		CGProgramInfo prog = getPouContainer().getRuntimeProgramForBlock(alias);
		return prog.getTask();
	}
	
	/**
	 * Retrieves the task for a specific block instance
	 * @param instance 
	 * 			the block instance of which the assigned task should be returned
	 * @return the task, which is assigned to the block instance
	 */
	public static Task getTask(TBlockInstance instance){
		CGBlock alias = new CGBlock(instance);
		CGProgramInfo prog = getPouContainer().getRuntimeProgramForBlock(alias);
		return prog.getTask();
	}
	
	/**
	 * Returns the runtime name of the alias of the given interface.
	 * 
	 * @param tii
	 *            The interface to build the name for.
	 * @return The name of the interface.
	 */
	public static String getRuntimeNameFromAlias(TInterfaceInstance tii) {
		CGInterface alias = getAlias(tii);
		if (alias != null && getPouContainer() != null) {
			return addCgobjectToMap(alias);
		}
		return null;
	}

	/**
	 * Returns the name of the variable included in the struct set by alias
	 * generation.
	 * 
	 * @param tbii
	 *            The tBlockInterface instance whose name should be built.
	 * @return The runtime name of the variable in the pou.
	 */
	public static String getRuntimeName(TInterfaceInstance tbii) {
		String fqvnPrefix = null;
		CGInterface alias = getAlias(tbii);
		if (alias != null && getPouContainer() != null) {
			// BlockName.Object
			CGProgramInfo prog = getPouContainer().getRuntimeProgramForBlock(alias);
			String pName = prog.getName();
			if (pName == null) {
				return null;
			}
			String deviceName = prog.getPowerflowResName();
			if (deviceName == null) {
				return null;
			}
			String taskName = prog.getTaskName();

			final Project project = alias.getTransientInstance().getBlockInterface().getProject();
			String prjName = project.getName();

			// Example: project P, resource D, task T and program PROG give
			// "prj::P.exec:D.task:T.PROG.". An interface with block runtime name BLK and name X
			// then gives "prj::P.exec:D.task:T.PROG.BLK.X".
			fqvnPrefix = "prj::" + prjName + "." + "exec:" + deviceName + ".task:" + taskName + "." + pName + "."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			String fqvnInterface = addCgobjectToMap(alias);
			// A complex child adds its own name after the alias path, for example "BLK.X.child".
			if (tbii.isComplexChild()) {
				fqvnInterface = fqvnInterface + "." + tbii.getName(); //$NON-NLS-1$
			}
			if (fqvnInterface != null) {
			return fqvnPrefix + fqvnInterface;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * creates a runtimeName for the {@link CGObject} and saves it to the map if not present
	 * 
	 * @return runtimename of the {@link CGObject}
	 */
	public static String addCgobjectToMap(CGObject cgObject) {

		// IL-local variables map their own name. Other interfaces map their block's name and
		// append the complex name, giving for example "BLK_RT.Struct.Member". Any other object
		// yields only its block's runtime name.
		if (cgObject instanceof CGInterface) {
			final CGInterface cgInterface = (CGInterface) cgObject;
			if (CodeGenUtils.isIntefaceLocalILVariable(cgInterface)) {
				// Replace name for IL cgObjects
				String runtimeName = _namesRuntimeManager.mapName(cgInterface.getName());
				return runtimeName;
			} else {
				String runtimeName = cgInterface.getTransientInstance().getComplexName();
				String blocksRuntimeName = _namesRuntimeManager.mapName(cgInterface.getCGBlock().getName());
				return blocksRuntimeName + "." + runtimeName; //$NON-NLS-1$
			}
		} else {
			String blocksRuntimeName = _namesRuntimeManager.mapName(cgObject.getCGBlock().getName());
			return blocksRuntimeName;
		}
	}

	/**
	 * Returns the alias interface that will be used for the assignments of the struct sets.
	 * 
	 * @param tbii The interface instance.
	 * @return The alias block instance interface which is used for assignments.
	 */
	public static TInterfaceInstance getAliasBii(TInterfaceInstance tbii) {
		CGInterface alias = getAlias(tbii);
		if (alias != null) {
			return alias.getTransientInstance();
		}
		return null;
	}

	/**
	 * Retrieves for the given {@link TInterfaceInstance} the top-level alias.
	 * <ul>
	 * <li>Logic block variables and cached aliases are returned directly.</li>
	 * <li>Inputs of blocks of type 33 get their directly connected output
	 * interface.</li>
	 * <li>Outputs, negated inputs and interfaces of blocks that are neither
	 * functions nor logic blocks return the root interface itself.</li>
	 * </ul>
	 * 
	 * @param tInstance
	 *            {@link TInterfaceInstance} for which to retrieve the alias.
	 * @return Alias instance, or <code>null</code> if no alias can be found.
	 */
	private static CGInterface getAliasTopLevel(TInterfaceInstance tInstance) {
		// The lookup uses the root interface, so all children of one complex interface share the
		// same alias.
		final CGInterface tempIface = new CGInterface(tInstance.getRootInterface());
		// find out the top-level alias for that interface
		
	       if (aliasCache == null) {
	           aliasCache = Collections.synchronizedMap(new HashMap<String, CGInterface>());
	        }
		
		synchronized (aliasCache) {
			String tempIfaceName = tempIface.getName();
			// Logic block variables take precedence over the alias cache.
			CGInterface aliasIface = _logicBlockVariableNames.get(tempIfaceName);
			if (aliasIface != null) {
				return aliasIface;
			}
			CGInterface cacheIface = aliasCache.get(tempIfaceName);
			if (cacheIface != null) {
				return cacheIface;
			}
			// Inputs of blocks of type 33 use the directly connected output interface
	            if (tempIface.isInput() && tempIface.getCGBlock().getBlock().getBlockType() == 33) {
	                aliasIface = tempIface.getDirectlyConnectedOutputInterface();
			    aliasCache.put(tempIfaceName, aliasIface);
	                return aliasIface;
	            }
	            
			// Outputs and negated interfaces always alias themselves. Inputs of functions and
			// logic blocks get no alias and are not cached.
			boolean foundGeneratedIface = tempIface.isOutput() || tInstance.getBlockInterface().isNegated();
			if (!foundGeneratedIface) {
				foundGeneratedIface = !tempIface.getCGBlock().isFunction() && tempIface.getCGBlock().getCGType() != CGBlock.ILBlockType.LOGIC;
			}
			if (foundGeneratedIface){
				aliasCache.put(tempIfaceName, tempIface);
				return tempIface;
			} 
			return null;
		}
	}

	/**
	 * Retrieves the alias {@link CGInterface} for the given {@link TInterfaceInstance}.
	 * 
	 * @param tInstance
	 *            {@link TInterfaceInstance} for which to retrieve the alias.
	 * @return Alias to given interface instance.
	 */
	public static CGInterface getAlias(TInterfaceInstance tInstance) {
		// This call has a side effect: it rebuilds when the model is dirty, so the alias caches
		// match the current model before the lookup.
		MultiFlatteningConverter.getPouContainer();
		return MultiFlatteningConverter.getAliasTopLevel(tInstance);
	}

	private static String getFqvnPrefix(TBlockInstance bi) {
		// The prefix stays empty when the block is not deployed on a device.
		String prefix = "";
		final Device targetDeployedOn = DeploymentUtils.getDevice(bi);
		final boolean fs = DeploymentUtils.isOnFS(bi);
		if (null != targetDeployedOn) {
			String deviceName = targetDeployedOn.getInterfaceName();

			//Check if it is on FS or ST device and append corresponding resource type
			if (fs) {
				deviceName = deviceName + "_fsResource"; //$NON-NLS-1$
			} else {
				deviceName = deviceName + "_stResource"; //$NON-NLS-1$
			}

			final String taskName = DeploymentUtils.getDeployedLeafTask(bi).getName();
			final String prjName = bi.getProject().getModel().getName();

			prefix = "prj::" + prjName + "." + "exec:" + deviceName + ".task:" + taskName + "."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return prefix;
	}

	/**
	 * Retrieves the related domain name (Eng Model) for the runtime name.
	 * @param runtimeName Runtime name for which to retrieve the Eng model name.
	 * @return The name of domain otherwise <code>null</code> if no Engineering
	 * 			 model name could be found.
	 */
	public static String getDomainNameFromRuntimeName(String runtimeName) {
		// The call here serves the same purpose, making the name manager current before the
		// lookup.
		MultiFlatteningConverter.getPouContainer();
		// The lookup uses the upper-case form of the runtime name. A null runtimeName throws here.
		return MultiFlatteningConverter.getProjectNamesRuntimeManager().getDomainKey(runtimeName.toUpperCase());
	}
}
