package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceInterRes;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.utils.FSBlockFinder;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects the program each code-generation object runs on, grouped by task, and caches the result
 * per object name.
 */
public class BuildResultsContainer
{
    /**
     * Objects with no task resolve to the default programs named from this prefix plus ST_SUFFIX
     * or FS_SUFFIX, for example "NULL_TASK_ST".
     */
    public static final String NULL_TASK = "NULL_TASK"; //$NON-NLS-1$

    private final static String FS_SUFFIX = "_FS"; //$NON-NLS-1$

    private final static String ST_SUFFIX = "_ST"; //$NON-NLS-1$

    private final CGProgramInfo DEFAULT_FS_PROGRAM;

    private final CGProgramInfo DEFAULT_ST_PROGRAM;

    /**
     * One ProgramsContainer per task, created on first use in getCGProgramInfo.
     */
    private Map<Task, ProgramsContainer> _results = new HashMap<Task, ProgramsContainer>();

    /**
     * Keyed by object name, so two objects with the same name share one cached program.
     */
    private Map<String, CGProgramInfo> _cgObjectToProgramCache = new HashMap<String, CGProgramInfo>();

    private FSBlockFinder _fsBlockFinder = new FSBlockFinder();

    /** create builder Container */
    public BuildResultsContainer()
    {
        final String stProgName = NULL_TASK + ST_SUFFIX;
        final String fsProgName = NULL_TASK + FS_SUFFIX;
        DEFAULT_ST_PROGRAM = new CGProgramInfo(stProgName, ICodeGenConverter.ICodeGenConverterType.ST, stProgName, true);
        DEFAULT_FS_PROGRAM = new CGProgramInfo(fsProgName, ICodeGenConverter.ICodeGenConverterType.FS, fsProgName, true);
    }

    /**
     * Checks if the given block is part of any valid project task and valid FS
     * resource
     * 
     * @param cgObject
     *            Block to be verified if deployed
     * @return true is the given is deployed correctly, false otherwise
     */
    public boolean isObjectDeployed(final CGObject cgObject)
    {
        // Objects with no task (for example compound blocks or blocks missing from the task
        // assignment) resolve to DEFAULT_FS_PROGRAM or DEFAULT_ST_PROGRAM.
        final CGProgramInfo prog = getRuntimeProgramForBlock(cgObject);
        return !prog.isDefault();
    }

    /**
     * Gets the program to be used to deploy given block.An instance should be
     * assigned to it in the task assignment and that program name will be
     * returned otherwise a default program will be returned based on block type
     * 
     * @param block
     * @return program instance
     */
    private CGProgramInfo getRuntimeProgramForBlockInstance(final CGBlock block)
    {
        final TBlockInstance blockInstance = block.getTransientInstance();
        // Compound blocks never get a task lookup and always fall through to a default program.
        if (blockInstance != null && !(blockInstance.getAbstractBlock() instanceof CompoundBlock))
        {
            final Task task = _fsBlockFinder.getTaskForBlock(blockInstance);
            if (task != null)
            {
                // A block found in a task gets a program registered under that task, which also
                // makes the task visible through getTasks.
                return getCGProgramInfo(task, blockInstance);
            }
        }
        // the block is not associated with any task and hence is part of default prog
        if (block.isSafe())
        {
            // The block's safe flag picks the FS default over the ST default.
            return DEFAULT_FS_PROGRAM;
        }
        return DEFAULT_ST_PROGRAM;
    }

    /**
     * gets the cg program with program info according to given task and blockInstance.
     * 
     * @param task
     *            Associated task from which the control module and address
     *            prefix is obtained
     * @param tBlockInstance
     *            block instance for which the program has to be created
     */
    private CGProgramInfo getCGProgramInfo(final Task task, TBlockInstance tBlockInstance)
    {
        ProgramsContainer programs = _results.get(task);
        CGProgramInfo program = null;
        // Registers the container only after creating its first program, so every task in _results
        // has at least one program.
        if (programs == null)
        {
            programs = new ProgramsContainer();
            program = programs.createProgram(task, tBlockInstance);
            _results.put(task, programs);
        }
        else
        {
            program = programs.getProgram(tBlockInstance);
            if (program == null)
            {
                program = programs.createProgram(task, tBlockInstance);
            }
        }
        return program;
    }

    /** @return CGBlock corresponding to CGObject */
    private CGBlock getCGBlock(CGObject cgObject)
    {
        CGBlock cgBlock = null;
        // Any other object type gives null, which the caller maps to the default ST program.
        if (cgObject instanceof CGBlock)
            cgBlock = (CGBlock) cgObject;
        else if (cgObject instanceof CGInterface)
        {
            final CGInterface cgInterface = (CGInterface) cgObject;
            cgBlock = cgInterface.getCGBlock();
        }
        return cgBlock;
    }

    /**
     * Gets the program block runs on
     */
    public CGProgramInfo getRuntimeProgramForBlock(final CGObject pGCObject)
    {
        // A cached answer is returned before any type checks, so a second object with the same
        // name gets the first one's program.
        CGProgramInfo program = _cgObjectToProgramCache.get(pGCObject.getName());
        if (program != null)
        {
            return program;
        }
        if (pGCObject instanceof CGInterfaceInterRes)
        {
            CGInterfaceInterRes interRes = (CGInterfaceInterRes) pGCObject;
            // Inter-resource interfaces carry their own program and skip task lookup.
            program = interRes.getProgram();
        }
        else
        {
            CGBlock cgBlock = getCGBlock(pGCObject);
            if (cgBlock == null)
            {
                // An object with no block behind it goes to the default program.
                program = (DEFAULT_ST_PROGRAM == null) ? DEFAULT_FS_PROGRAM : DEFAULT_ST_PROGRAM;
            }
            else
            {
                // A component interface has no program of its own. The program comes from a
                // non-component block: the one wired to its ladder point, or otherwise one found
                // from the component instance.
                if (cgBlock.getCGType() == CGBlock.ILBlockType.COMPONENT && pGCObject instanceof CGInterface)
                {
                    CGInterface cgi = (CGInterface) pGCObject;
                    cgi = cgi.createLadderInterface();
                    AbstractLadderBlock cb = cgi.getLadderBlock();
                    boolean isLadderPointWiredWithBlock = isLadderPointWiredWithBlock(cb);

                    boolean isSafeRequired = cgi.isSafe();
                    CGBlock block = null;
                    if (isLadderPointWiredWithBlock)
                    {
                        block = _fsBlockFinder.findConnectedBlock(cgi, isSafeRequired, false);
                    }
                    else
                    {
                        block = _fsBlockFinder.findNonComponentBlock(cgBlock.getTransientInstance(), isSafeRequired);
                    }

                    if (block == null)
                    {
                        // Returns without caching, so a later call for this name repeats the block
                        // search.
                        return (DEFAULT_ST_PROGRAM == null) ? DEFAULT_FS_PROGRAM : DEFAULT_ST_PROGRAM;
                    }
                    else
                    {
                        // use the non-component block found for the component interface
                        cgBlock = block;
                    }
                }

                // The block is the component interface's block, or the non-component block found
                // in place of it.
                program = getRuntimeProgramForBlockInstance(cgBlock);
            }
        }

        // Inter-resource programs and default programs are cached too.
        _cgObjectToProgramCache.put(pGCObject.getName(), program);
        return program;
    }

    /**
     * True when the ladder point has a wire to a real block rather than only to the opposite
     * ladder point type. Null connections and connections without an endpoint count as unwired.
     */
    private boolean isLadderPointWiredWithBlock(AbstractLadderBlock ladderBlock)
    {
        boolean flag = false;
        if (ladderBlock instanceof InputMulti)
        {
            InputMulti input = (InputMulti) ladderBlock;
            for (Connection conn : input.getOutput().getConnections())
            {
                if (conn != null && conn.getInputInterface() != null)
                {
                    if (!(conn.getInputInterface().getParent() instanceof OutputMulti))
                    {
                        flag = true;
                        break;
                    }
                }
            }
        }
        else
        {
            // Any ladder block that is not an InputMulti must be an OutputMulti, or this cast
            // throws.
            OutputMulti output = (OutputMulti) ladderBlock;
            Connection conn = output.getInput().getConnection();
            if (conn != null && conn.getOutputInterface() != null)
            {
                if (!(conn.getOutputInterface().getParent() instanceof InputMulti))
                {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * @return Iterator of all tasks present in the container
     */
    public Iterator<Task> getTasks()
    {
        // Iterates the live key set in hash order; adding programs for a new task during iteration
        // breaks the iterator.
        return _results.keySet().iterator();
    }

    /**
     * gets the cg programs present in this container.
     * 
     * @return Iterable of all cg programs present in the container
     */
    public Iterable<CGProgramInfo> getPrograms()
    {
        // New list each call, with programs in the hash order of their tasks.
        final List<CGProgramInfo> programs = new ArrayList<CGProgramInfo>();
        for (ProgramsContainer progs : _results.values())
        {
            programs.addAll(progs.getPrograms());
        }
        return programs;
    }

    /**
     * gets the programs for the task.
     * 
     * @param task
     *            Task whose programs are to be retrieved
     * @return Iterable list of programs assigned to given task. An empty list
     *         is returned if the task is not part of the container
     */
    public Iterable<CGProgramInfo> getProgramForTasks(Task task)
    {
        final ProgramsContainer programs = _results.get(task);
        if (programs == null)
        {
            return new ArrayList<CGProgramInfo>();
        }
        return programs.getPrograms();
    }

    /**
     * Gets the Getting CG program info map
     * 
     * @return cgObject to CGProgramInfo map
     */
    public Map<String, CGProgramInfo> getObjectToProgramMap()
    {
        // The live cache, not a copy; changes made by callers affect later lookups.
        return _cgObjectToProgramCache;
    }
}
