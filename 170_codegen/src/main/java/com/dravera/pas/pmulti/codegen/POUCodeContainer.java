/*
 * Collects the generated multi-domain programs of a build and hands them to the runtime builder
 * per task. For each program it prints the IL, checks it against the program's diverse channel-B
 * text, and gathers the POUs, library blocks, data types and globals it depends on. getRTPs fills
 * and caches _taskToPrograms and _globals, so getAllFsRtps and getGlobals see only tasks already
 * passed through getRTPs. generatePousForResource builds the function blocks a resource needs,
 * separately, from the block types of its deployed links. The container also computes a combined
 * CRC over all printed programs and holds the validity and sequence-number flags.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.IGeneratedFunctionBlock;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUInstance;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.codegen.printers.diverse.icmsafetyloop.INullProgramSafetyChecker;
import com.dravera.pas.pmulti.codegen.printers.diverse.icmsafetyloop.NullProgramSafetyChecker;
import com.dravera.pas.pmulti.codegen.systemdiagsmap.MultiProjectCodeMapping;
import com.dravera.pas.pmulti.codegen.utils.MultiTaskUdpUsage;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

/**
 * Container to hold the generated POU information
 *
 */
public class POUCodeContainer implements IPOUCodeContainer
{
	private	static Logger _logger = PlatformCorePlugin.getLogger(POUCodeContainer.class);

	/**
	 * Supplies the diverse channel-B text of each program, which every safety check compares
	 * against the printed main text.
	 */
	private MultiFlatteningConverter _multiFlatteningConverter;
    /**
     * Per-task cache filled by getRTPs; getAllFsRtps reads nothing but this map.
     */
    private Map<Task, List<IRuntimeProgram>> _taskToPrograms = null;
    /**
     * Globals gathered per task by addRTPToList and merged per resource in getGlobals.
     */
    private Map<Task, List<PVariable>> _globals = new HashMap<>();
    /**
     * Starts with the programs registered in the constructor and drops each one whose printed text
     * contains code; performFinalContributedCodeSafetyCheck runs over the programs still held.
     */
    private INullProgramSafetyChecker _nullProgramSafetyChecker = new NullProgramSafetyChecker();
    private List<CGInterface> _interfaceList;
    private BuildResultsContainer _buildResultsContainer = new BuildResultsContainer();
    /**
     * Cached hex CRC from getCodegenPouCrc; while empty, the next call recomputes it.
     */
    private String _codegenPousCrc = "";
    /**
     * Mapping from program-qualified block names to function type names, kept among the active
     * project's mapped objects.
     */
    private MultiProjectCodeMapping _projCodeMap;
    private boolean _bUpdateSeqNum = false;
    private BuildTBIIControler _buildInstanceController;
    /**
     * Stays false until setIsMultiValid(true) is called, so doesProgamContainErrors reports errors
     * by default.
     */
    private boolean _isMultiValid = false;

    private MultiTaskUdpUsage _multiTaskUdpUsage = new MultiTaskUdpUsage();

    public POUCodeContainer(MultiFlatteningConverter multiFlatteningConverter, List<CGInterface> pInterfaceList){
        _interfaceList  = pInterfaceList;
        _taskToPrograms = new HashMap<>();
        _multiFlatteningConverter = multiFlatteningConverter;
        _globals = new HashMap<>();

        // The code mapping is looked up on whichever project is active when the container is
        // built.
        Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prj);

        _buildInstanceController = new BuildTBIIControler();

        // Reuses the mapping the project already holds; otherwise creates one and registers it on
        // the project so later lookups return the same object.
        _projCodeMap = pasProject.getMappedObject(MultiProjectCodeMapping.class);
        if (_projCodeMap == null) {
            _projCodeMap = new MultiProjectCodeMapping();
            pasProject.mapObject(_projCodeMap);
        }

        // Registers the programs the results container holds at this point with the null-program
        // checker; addRTPToList later removes those that print code.
        for (CGProgramInfo prog : _buildResultsContainer.getPrograms())
        {
            _nullProgramSafetyChecker.addProgramToCollectionToCheckForCode(prog);
        }
    }

	/**
	 * Responds with an IM Type found with a certain link. If no variable found or the variable has no type information
	 * null value will be returned
	 * @param pLink
	 * @param pProject
	 * @return
	 */
	public IMInterface findVariable(Link pLink, IPasProject pProject)
    {
	    // Lookups and registrations go to the same instance controller, so variables added through
	    // addVariableToLinkMap are visible here.
	    return _buildInstanceController.findVariable(pLink, pProject);
    }

    public void addVariableToLinkMap(MultiDomainObject pMultiVar)
    {
        _buildInstanceController.addVariableToLinkMap(pMultiVar);
    }

    public List<CGInterface> getInterfaceList()
    {
        return _interfaceList;
    }


    /**
     * Results are cached per task once all its programs passed the safety check, so later calls
     * return the same list without printing or safety-checking again.
     */
    @Override
    public Iterable<IRuntimeProgram> getRTPs(Task task) throws SafetyCheckException {
        List<IRuntimeProgram> programs = _taskToPrograms.get(task);
        if (programs != null){
            return programs;
        }

        // One globals list is shared by all programs of the task; addRTPToList appends to it and
        // stores it under the task after each program.
        List<PVariable> globals = new ArrayList<>();
        programs = new ArrayList<>();

        for(CGProgramInfo prog : _buildResultsContainer.getProgramForTasks(task))
        {
            addRTPToList(task, programs, globals, prog);
        }
        // Stored only after every program has passed; if any program's safety check throws, the
        // task stays uncached and the next call prints and checks all of its programs again.
        _taskToPrograms.put(task, programs);
        return programs;
    }

    @Override
    public Iterator<IRuntimeProgram> getAllFsRtps()
    {
        List<IRuntimeProgram> allRTps = new ArrayList();
        // Reads only the cache, so a task not yet requested through getRTPs contributes nothing,
        // even if it is an FS task.
        Set<Map.Entry<Task, List<IRuntimeProgram>>> entrySet = _taskToPrograms.entrySet();
        for (Map.Entry<Task, List<IRuntimeProgram>> taskRTPs : entrySet)
        {
            Task task = taskRTPs.getKey();
            if (task.isIsFS()){
                allRTps.addAll(taskRTPs.getValue());
            }
        }
        return allRTps.iterator();
    }

    private void addRTPToList(Task task, List<IRuntimeProgram> list, List<PVariable> globals, CGProgramInfo prog) throws SafetyCheckException
    {
        if (prog == null)
            return;

        // POUInstance does not override equals, so this set alone would keep two wrappers for the
        // same POU; pouAlreadyAdded compares the wrapped POUs instead.
        Collection<IPOUInstance> pouInstances = new HashSet<IPOUInstance>();

        ICodeGenPrinter printer = CodeGenConverterController.getPrinter(prog, this);
        // This printed text is logged, becomes the main source of the RTP and decides the
        // null-program check; the safety check below uses printer.getText().
        String text = printer.printILProgram();
        MultiBuildLogUtility.writeToBuildLog(prog.getName(), text);

        // If the check throws, no dependencies are collected and no RTP is added for this program.
        SafetyChecker.performSafetyCheck(printer.getText(), _multiFlatteningConverter.getDiverseText(prog));

        Set<String>  librayNames = new HashSet<String>();
        Set<String> nestedPOUsNames = new HashSet<String>();
        // Collect the POUs used by the function blocks of the program
        for (CGBlock cgb : prog.getFbs())
        {
            EngToRuntimeNameManager namesRuntimeManager = MultiFlatteningConverter.getProjectNamesRuntimeManager();
            // Aspect blocks contribute their own POU as a nested POU, together with the globals
            // that POU depends on.
            if (cgb.getBlock() instanceof AspectBlock){
                AspectBlock ab = (AspectBlock) cgb.getBlock();
                EObject pou = ab.getPOU();
                if (pou instanceof POU){
                    nestedPOUsNames.add(((POU) pou).getName());

                    String name = namesRuntimeManager.getMappedValue(cgb.getName());
                    // Keys the POU name by program name plus the block's runtime name, e.g.
                    // program P with a block mapped to B gives P.B; true marks the aspect-block
                    // case, false the library case below.
                    _projCodeMap.addToFunctionTypeName(prog.getName()+ "." +name, ((POU) pou).getName(), true);
                    if (!pouAlreadyAdded(pou, pouInstances)) {
                        POUInstance pouInstance = new POUInstance((PVersionObject) pou);
                        pouInstances.add(pouInstance);
                        globals.addAll(pouInstance.getGlobals());
                    }
                }
            }
            else if (cgb.getBlock() instanceof SensorBlock || cgb.getBlock().getBlockType() == 1000) {
                Program pouByName = ProjectNavigation.getPOUByName(BlockHelper.getFunctionType(cgb.getBlock()));
                // A POU missing from the project is created through the library loader and looked
                // up again; if it is still missing, the block is skipped without an error.
                if (pouByName == null) {
                    LibraryLoader.getInstance(cgb.getBlock().getProject()).createLibraryPOUIfNecessary(BlockHelper.getFunctionType(cgb.getBlock()), null, cgb.getBlock().getProject());
                    pouByName = ProjectNavigation.getPOUByName(BlockHelper.getFunctionType(cgb.getBlock()));
                }
                if (pouByName != null){
                    // Unlike aspect POUs, library POUs add no globals to the task's list.
                    librayNames.add(cgb.get1131Type());
                    String name = namesRuntimeManager.getMappedValue(cgb.getName());
                    _projCodeMap.addToFunctionTypeName(prog.getName()+ "." + name, ((POU) pouByName).getName(), false);
                    if (!pouAlreadyAdded(pouByName, pouInstances)) {
                        POUInstance pouInstance = new POUInstance((PVersionObject) pouByName);
                        pouInstances.add(pouInstance);
                    }
                }
            }
        }
        // Add the DDT types used by the program's inputs and outputs
        TypesController controller = TypesController.getInstance(task.getProject().getModel());
        // Each input or output whose type is a DDT adds its type definition once; a DDT with no
        // definition in the project is skipped.
        Stream.concat(prog.getInputs().stream(), prog.getOutputs().stream()).forEach(inter ->{
            String type = inter.getInterface().getType();
            if (controller.getDDTFactory().isDDT(type)){
                TypeDefinitions typeDefinitionByName = ProjectNavigation.getTypeDefinitionByName(task.getProject().getModel(), type);
                if (typeDefinitionByName != null) {
                    if (!pouAlreadyAdded(typeDefinitionByName, pouInstances)) {
                        POUInstance pouInstance = new POUInstance(typeDefinitionByName);
                        pouInstances.add(pouInstance);
                    }
                }
            }
        });

        POUSource source = new POUSource(prog.getName(), text);
        // The channel-B source is the diverse text, fetched again from the converter.
        POUSource channelBSource = new POUSource(prog.getName(), _multiFlatteningConverter.getDiverseText(prog));
        RTP rtp = new RTP(prog.getName(), prog.getTypeName(), source, channelBSource, nestedPOUsNames, librayNames, pouInstances, prog.getDeviceName());
        list.add(rtp);

        // Stores the same shared list again, so the entry holds the globals of every program of
        // this task processed so far.
        _globals.put(task, globals);

        // A program whose printed text contains code drops out of the null-program check.
        _nullProgramSafetyChecker.removeProgramIfContainsCode(text, prog);
    }

    private boolean pouAlreadyAdded(EObject pou, Collection<IPOUInstance> pouInstances)
    {
        // Compares the wrapped POUs rather than the instances, so a POU reached through two blocks
        // or types is wrapped once.
        return pouInstances.stream().anyMatch(instance -> instance.getPOU().equals(pou));
    }

    @Override
    public Iterable<PVariable> getGlobals(PLCResource pResource)
    {
        // A set, so a variable used by several tasks of the resource appears once; tasks not yet
        // built through getRTPs add nothing.
        Set<PVariable> globalsVars = new HashSet<PVariable>();
        for (Task task : pResource.getTasks())
        {
            List<PVariable> globals = _globals.get(task);
            if (globals != null)
            {
                globalsVars.addAll(globals);
            }
        }
        return globalsVars;
    }


    @Override
    public Iterator<Task> getTasks()
    {
        return _buildResultsContainer.getTasks();
    }

    public boolean areInterfacesBothDefaults(CGInterface pCgInterface1, CGInterface pCgInterface2)
    {
        // Returns true when either interface, not necessarily both, is DEFAULT_INPUT.
        if ((pCgInterface1.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT) || (pCgInterface2.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT))
            return true;
        return false;
    }

    public Iterable<CGProgramInfo> getPrograms()
    {
        return _buildResultsContainer.getPrograms();
    }

    public String getCodegenPouCrc(boolean isValidationRequired)
    {
        // Recomputes when the converter is dirty, when validation is requested or when nothing is
        // cached; otherwise it returns the earlier hex string without printing anything.
        if (MultiModelUtils.isConverterDirty() || isValidationRequired || _codegenPousCrc.isEmpty())
        {
            // Each program's IL is printed again, its MD5 is folded into this 8-byte accumulator
            // with POUCRCUtils.xor, and the result is cached as hex.
            byte[] codeGenPousCrc =  new byte[8];
            for (CGProgramInfo progInfo : _buildResultsContainer.getPrograms())
            {
                ICodeGenPrinter printer = CodeGenConverterController.getPrinter(progInfo, this);
                String text = printer.printILProgram();

                byte[] crcResult = MD5Calculator.toMD5(text);
                codeGenPousCrc = POUCRCUtils.xor(codeGenPousCrc, crcResult);
            }
            _codegenPousCrc = MD5Calculator.toHexString(codeGenPousCrc);
        }
        return _codegenPousCrc;
    }

    public boolean isObjectDeployed(CGObject pGCObject)
    {
        return _buildResultsContainer.isObjectDeployed(pGCObject);
    }

    public boolean doesObjectBelongToDeployedProgram(CGProgramInfo pDeployedProgram, CGObject pGCObject){
        // An object with no owning program never belongs to the deployed one.
        CGProgramInfo prog = _buildResultsContainer.getRuntimeProgramForBlock(pGCObject);
        if (prog == null)
            return false;
       return pDeployedProgram.equals(prog);
    }

    public CGProgramInfo getRuntimeProgramForBlock(CGObject pGCObject){
        return _buildResultsContainer.getRuntimeProgramForBlock(pGCObject);
    }

    @Override
    public boolean doesContainerHandlerRtp(IMInterface prtp)
    {
        // Only multi-domain blocks are handled by this container.
        return prtp instanceof MultiDomainBlock;
    }

    @Override
    public boolean doesProgamContainErrors(Project pProject)
    {
        // Ignores the project argument and returns the inverse of the validity flag.
        return !isMultiValid();
    }

    @Override
    public void performFinalContributedCodeSafetyCheck() throws SafetyCheckException
    {
        _nullProgramSafetyChecker.performFinalContributedCodeSafetyCheck();
    }

    public void setUpdateExeNum(boolean pUpdateExeOrder)
    {
        _bUpdateSeqNum = pUpdateExeOrder;
    }

    public boolean shouldUpdateSeqNum()
    {
        return _bUpdateSeqNum;
    }

    public boolean isPssGetCheckSumfsProjectCalledInLibraryBlocks(Object resource){
        return MultiFlatteningConverter.getFsCrcResourcesCache().contains(resource);
    }

    @Override
    public short isUDPFunctionCalled(Task pTask)
    {
        // Takes the leaf links deployed to the task in the MULTI domain and lets the usage helper
        // derive the returned short from them.
        List<Link> deployedNodeLinks = DeploymentUtilities.getDeployedLeafLinks(pTask, Link.Domain.MULTI);
        return _multiTaskUdpUsage.getInfoOnUDPFunctionUsage(deployedNodeLinks, pTask.getProject());
    }

    public boolean isMultiValid()
    {
        return _isMultiValid;
    }

    public void setIsMultiValid(boolean isValid)
    {
        _isMultiValid = isValid;
    }

	/**
	 * Generates code pou which are used in the pResource.
	 */
    @Override
    public Collection<IGeneratedFunctionBlock> generatePousForResource(PLCResource pResource) throws SafetyCheckException{
         Collection<IGeneratedFunctionBlock> generatedPous = new ArrayList<>();

        // Block types are gathered into a set, so each type is generated once per resource even
        // when several tasks deploy it.
        Set<String> blocksToGenerate = gatherBlocksResourceNeeds(pResource);

        for (String blockType : blocksToGenerate) {
            PouSourcesWrapper mainSource = MainFBCodeProvider.getFunctionBlockPOUCode(blockType);
            PouSourcesWrapper diverseSource = DiverseFBCodeProvider.getFunctionBlockPOUCode(blockType);

            // Only the main source goes to the build log.
            MultiBuildLogUtility.writePOUSourceToBuildLog(blockType, mainSource.getSources());

            // A failing check throws out of the loop and discards the whole collection, including
            // blocks already wrapped.
            SafetyChecker.performSafetyCheck(mainSource.getSources(), diverseSource.getSources());

                MultiGeneratedFunctionBlock generatedBlk = new MultiGeneratedFunctionBlock(blockType, mainSource, diverseSource);
                generatedPous.add(generatedBlk);
            }
        return generatedPous;
    }

    private Set<String> gatherBlocksResourceNeeds(PLCResource pResource)
    {
        Set<String> blocksToGenerate = new HashSet<>();
        MultiInstanceController mic = MultiInstanceController.getInstance(pResource.getProject());
        for (Task task : pResource.getTasks())
        {
            // The task's multi deployable units in sorted order; links without a block instance or
            // abstract block are skipped.
            List<Link> multiLinks = DeploymentUtils.getMultiDeployableUnitsSorted(task);

            for (Link link : multiLinks) {
                TBlockInstance tBlock = mic.findBlockInstance(link);
                if (tBlock != null && tBlock.getAbstractBlock() != null) {
                    AbstractBlock ab = tBlock.getAbstractBlock();
                    // Only block types 59 and 60 need generated function blocks; the set holds
                    // their function type names.
                    if (ab.getBlockType() == 59 || ab.getBlockType() == 60) {
                        blocksToGenerate.add(BlockHelper.getFunctionType(ab));
                    }
                }
            }
            }
        return blocksToGenerate;
    }

    public Map<String, CGProgramInfo> getObjectToProgramMap()
    {
        return _buildResultsContainer.getObjectToProgramMap();
    }

}
