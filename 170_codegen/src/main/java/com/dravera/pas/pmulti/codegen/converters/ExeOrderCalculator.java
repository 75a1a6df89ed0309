/*
 * Computes the order in which the blocks inside one block instance are called, as a CallSequence
 * of printable blocks, blocks and interfaces. collectEndpoints runs first: it wraps the child
 * blocks, marks loop-back inputs in the global LoopCache, and gathers the objects where sequencing
 * must end, such as ladder outputs, cross-program inter-resource variables and end blocks.
 * calculateCallSequence then walks backwards from each endpoint through buildCallSequence and
 * processInputRecursively, so every producing block is placed before its consumers. Compound
 * blocks are handled by a nested calculator that shares the same set of processed names, and
 * inputs, outputs and function blocks are registered in runtime programs of the POU container
 * along the way.
 */
package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.pmulti.codegen.LoopCache;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceDefaultInput;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceInterRes;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceLoop;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.codegen.printers.diverse.IDiversePrinter;
import com.dravera.pas.pmulti.codegen.printers.diverse.IPrintableBlock;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.codegen.utils.LoopBackSearchHistory;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * class to calculate the execution order (call sequence) of the blocks of an instance
 * </p>
 * 
 */
public class ExeOrderCalculator {
    /* Transient reference for parent block */
    private TBlockInstance _parentBlock;

    /**
     * Supplies the POU container and receives a name-update call for every block and interface
     * that gets registered or sequenced.
     */
    private BuildNameUpdater _buildNameUpdater;
    /**
     * The container's own interface list; collectEndpoints appends every input and output
     * interface of each child block to it.
     */
    private List<CGInterface> _interfaceList;
    private IDiversePrinter _diversePrinter;
    private POUCodeContainer _pouContainer;
    /**
     * Names of endpoints and blocks already placed in a sequence; a block reached by several
     * paths, or again from a nested compound block, is emitted only once.
     */
    private Set<String> _alreadyChecked = new HashSet<>();

    /**
     * Starts with an empty processed-name set, so it is meant for the outermost instance.
     */
    public ExeOrderCalculator(TBlockInstance parentBlock, BuildNameUpdater pBuildNameUpdater, IDiversePrinter diversePrinter) {
        _parentBlock = parentBlock;
        _buildNameUpdater = pBuildNameUpdater;
        _pouContainer = pBuildNameUpdater.getPouContainer();
        _interfaceList = pBuildNameUpdater.getPouContainer().getInterfaceList();
        _diversePrinter = diversePrinter;
    }

    /**
     * Used for compound blocks: the caller's set replaces the fresh one, so visited state is
     * shared across all nesting levels.
     */
    private ExeOrderCalculator(TBlockInstance parentBlock, BuildNameUpdater icmUpdater, IDiversePrinter diversePrinter,
                    final Set<String> alreadyChecked) {
        this(parentBlock, icmUpdater, diversePrinter);
        _alreadyChecked = alreadyChecked;
    }

    /**
     * Each endpoint yields an inner sequence, appended in endpoint order. Ladder output points and
     * inter-resource variables become an end block preceded by the blocks that feed them and
     * followed by the point itself; any other endpoint is sequenced as a block.
     */
    public CallSequence calculateCallSequence() {
        /** collect endpoints */
        CallSequence mainCallSequence = new CallSequence();

        List<CGObject> endpoints = collectEndpoints(_parentBlock);

        for (CGObject endobject : endpoints) {
            CallSequence innerCallSequence = new CallSequence();

            if (endobject.isOutputLadderPoint() || (endobject instanceof CGInterfaceInterRes)) {
                CGInterface outputLadderPoint = (CGInterface) endobject;
                CGInterface blockOutput = outputLadderPoint.getDirectlyConnectedOutputInterface();

                // The name is recorded before descending, so a later endpoint with the same name
                // adds nothing.
                if (hasPathBeenProcessedAlready(outputLadderPoint, _alreadyChecked) == false) {
                    _alreadyChecked.add(outputLadderPoint.getName());
                    addToOutputs(outputLadderPoint);

                    // A point driven only by a default input produces no code, though it is still
                    // registered as an output.
                    if (!(blockOutput instanceof CGInterfaceDefaultInput)) {
                        IPrintableBlock block = _diversePrinter.createPrintableEndBlock(outputLadderPoint);
                        // If the source lies in another runtime program it is swapped for an "In"
                        // inter-resource variable; a source that counts as a start point is only
                        // registered as a program input instead of being computed.
                        blockOutput = handleInterResVar(outputLadderPoint, blockOutput);
                        if (CodeGenUtils.isStartpoint(blockOutput)) {
                            addToInputs(blockOutput);
                        }
                        else {

                            innerCallSequence.addToEnd(buildCallSequence(blockOutput));
                        }
                        // Order matters: upstream blocks, then the end block that assigns the
                        // value, then the output point.
                        innerCallSequence.add(block);
                        block.addInterfaceValuePair(outputLadderPoint, blockOutput);
                        innerCallSequence.add(outputLadderPoint);
                    }
                }
            }
            else {
                innerCallSequence = buildCallSequence(endobject);
            }
            mainCallSequence.addToEnd(innerCallSequence);
        }
        return mainCallSequence;
    }

    /**
     * Inter-resource variables go into their own program's outputs and get a name update only when
     * add reports a change; any other interface goes into the runtime program found for it and is
     * updated every time.
     */
    private void addToOutputs(CGInterface cgInterface) {
        if (cgInterface instanceof CGInterfaceInterRes) {
            CGInterfaceInterRes interRes = (CGInterfaceInterRes) cgInterface;
            boolean added = interRes.getProgram().getOutputs().add(cgInterface);
            if (added) {
                _buildNameUpdater.mapNameUpdateICM(cgInterface);
            }
        }
        else {
            CGProgramInfo programInfo = getPouContainer().getRuntimeProgramForBlock(cgInterface);
            programInfo.getOutputs().add(cgInterface);
            _buildNameUpdater.mapNameUpdateICM(cgInterface);
        }
    }

    /**
     * Same split as addToOutputs, except that inter-resource inputs get no name update.
     */
    private void addToInputs(CGInterface cgInterface) {
        if (cgInterface instanceof CGInterfaceInterRes) {
            CGInterfaceInterRes interRes = (CGInterfaceInterRes) cgInterface;
            interRes.getProgram().getInputs().add(cgInterface);

        }
        else {
            CGProgramInfo programInfo = getPouContainer().getRuntimeProgramForBlock(cgInterface);
            programInfo.getInputs().add(cgInterface);
            _buildNameUpdater.mapNameUpdateICM(cgInterface);

        }
    }

    /**
     * Matching is by name only, so two distinct objects with the same name count as one.
     */
    private boolean hasPathBeenProcessedAlready(CGObject cgObject, final Set<String> alreadyChecked) {
        if (alreadyChecked.contains(cgObject.getName())) {
            return true;
        }
        return false;
    }

    private void addToFbs(CGBlock cgBlock) {
        // Blocks whose 1131 type is exactly "VALID" are kept out of the program's function-block
        // collection.
        if (!cgBlock.get1131Type().equals("VALID")) {
            _pouContainer.getRuntimeProgramForBlock(cgBlock).getFbs().add(cgBlock);
        }
    }

    /**
     * Post-order, depth-first: the inputs of a block are resolved first, which appends the
     * sequences of the producing blocks, and only then is the block itself added. Returns null
     * when the block was processed before. Compound blocks add assignments for their connected
     * inputs and then the call sequence of their inner blocks.
     */
    private CallSequence buildCallSequence(CGObject cgObject) {
        CGBlock cgBlock = cgObject.getCGBlock();
        if (hasPathBeenProcessedAlready(cgBlock, _alreadyChecked)) {
            return null;
        }
        // Marking before recursing stops a feedback path that leads back to this block from
        // recursing forever.
        _alreadyChecked.add(cgBlock.getName());
        CallSequence returnCallSequence = new CallSequence();
        if (cgBlock.getBlock() instanceof CompoundBlock) {
            TBlockInstance innerBlockInstance = cgBlock.getTransientInstance();

            ExeOrderCalculator orderCal = new ExeOrderCalculator(innerBlockInstance, _buildNameUpdater, _diversePrinter,
                            _alreadyChecked);

            /* Connect all incoming variables of block recursively */
            List<CGInterface> orderedIiBiis = cgBlock.getInputInterfaces();

            for (CGInterface cgInterface : orderedIiBiis) {
                // Interfaces of a compound block that are outputs are registered as program
                // outputs, all others as inputs.
                if (cgInterface.isOutput()) {
                    addToOutputs(cgInterface);
                }
                else {
                    addToInputs(cgInterface);
                }
            IPrintableBlock block = _diversePrinter.createPrintableEndBlock(cgInterface);
                // The end block and interface are added only when processInputRecursively recorded
                // a source for this input.
                if (processInputRecursively(returnCallSequence, block, cgInterface)) {
            returnCallSequence.add(block);
            returnCallSequence.add(cgInterface);
        }
            }
            // append the call sequence of the inner blocks
            returnCallSequence.addToEnd(orderCal.calculateCallSequence());

            // A compound block that produced nothing gets no name update.
            if ( !returnCallSequence.isEmpty()) {
                _buildNameUpdater.mapNameUpdateICM(cgBlock);
            }
            return returnCallSequence;
        }
        IPrintableBlock block = _diversePrinter.createPrintableBlock(cgBlock);
        addToFbs(cgBlock);
        /* Connect all incoming variables of block recursively */
        List<CGInterface> orderedIiBiis = cgBlock.getInputInterfaces();

        for (CGInterface cgInterface : orderedIiBiis) {
            BlockInterface cgInter = cgInterface.getInterface();
            // Negated inputs are registered as program inputs in addition to normal processing.
            if (cgInter.isNegated()) {
                addToInputs(cgInterface);
            }
            // For blocks of type 1000, parameter inputs with array or struct data type are also
            // registered as program inputs.
            if (cgBlock.getBlock().getBlockType() == 1000 &&
                cgInter.getCategory() == InterfaceCategory.PARAMETERS) {
                AIfaceDataType interfaceDataType = cgInter.getDatatype();
                if (StructUtils.isArray(interfaceDataType) || StructUtils.isStruct(interfaceDataType)) {
                    addToInputs(cgInterface);
                }
            }
            // The return value is ignored here: a simple block is emitted whether or not each
            // input is connected.
            processInputRecursively(returnCallSequence, block, cgInterface);

        }
        returnCallSequence.add(block);
        returnCallSequence.add(cgBlock);
        _buildNameUpdater.mapNameUpdateICM(cgBlock);
        return returnCallSequence;
    }

    /**
     * Returns pOi unchanged when the end interface is itself an inter-resource variable, when both
     * ends are defaults, or when both map to the same runtime program. Otherwise it returns a new
     * "In" inter-resource variable named after the end interface and placed in the end interface's
     * program; for an end in program A fed from program B, the result belongs to A.
     */
    private CGInterface handleInterResVar(CGInterface endInterface, CGInterface pOi) {
        CGInterface oi = pOi;
        if (endInterface.getCGType() != CGInterface.ILInterfaceType.INTER_RES) {
            if (!getPouContainer().areInterfacesBothDefaults(oi, endInterface)) {
                CGProgramInfo inputProg = getPouContainer().getRuntimeProgramForBlock(endInterface);
                CGProgramInfo outputProg = getPouContainer().getRuntimeProgramForBlock(oi);
                if ( !inputProg.equals(outputProg)) {
                    // the connection crosses programs, so an inter resource variable is used instead
                    TInterfaceInstance tInstance = endInterface.getTransientInstance();
                    CGInterface tmpOi = new CGInterfaceInterRes(tInstance, "In", inputProg, endInterface.getName());
                    oi = tmpOi;
                }
            }
        }
        return oi;
    }

    /** Connect all incoming variables of block recursively */
    private boolean processInputRecursively(CallSequence callSequence, IPrintableBlock block, CGInterface cgInterface) {
        CGInterface oiConnectedToIi = cgInterface.getDirectlyConnectedOutputInterface();
        boolean inputIsConnectedToOutput = false;

        oiConnectedToIi = handleInterResVar(cgInterface, oiConnectedToIi);

        if ( !(oiConnectedToIi instanceof CGInterfaceInterRes)) {
            // The cache is filled by breakLoopBack during collectEndpoints, so it must run before
            // any sequence is built.
            if (LoopCache.getLoopBackCache().hasLoopBackBeenBrokenAtInput(cgInterface.getName())) {
                // Substituting a loop variable means the producing block is not recursed into,
                // which cuts the cycle at this input.
                oiConnectedToIi = new CGInterfaceLoop(oiConnectedToIi.getTransientInstance());
            }
        }

        if (oiConnectedToIi != null) {
            boolean isConnectedInterfaceOnLadderInput = !oiConnectedToIi.isOutput();
            if (isConnectedInterfaceOnLadderInput || CodeGenUtils.isStartpoint(oiConnectedToIi)) {
                // end points not connected to outputs must be treated
                if (oiConnectedToIi.getCGType() != CGInterface.ILInterfaceType.DEFAULT_INPUT) {
                    block.addInterfaceValuePair(cgInterface, oiConnectedToIi);
                    if (oiConnectedToIi.getCGType() != CGInterface.ILInterfaceType.LOOP) {
                        addToInputs(oiConnectedToIi);
                    }
                    inputIsConnectedToOutput = true;
                }
            }
            else {
                block.addInterfaceValuePair(cgInterface, oiConnectedToIi);
                // The producer's sequence lands in front of the current block because callers add
                // the block only after all inputs are processed.
                callSequence.addToEnd(buildCallSequence(oiConnectedToIi));
                inputIsConnectedToOutput = true;

            }
        }
        return inputIsConnectedToOutput;
    }

    private POUCodeContainer getPouContainer() {
        return _pouContainer;
    }

    /**
     * this method collect all endPoint of selected block
     */
    private List<CGObject> collectEndpoints(TBlockInstance blockInstance) {
        List<CGObject> endpoints = new ArrayList<>();

        if (blockInstance.getAbstractBlock() instanceof CompoundBlock) {

            if (blockInstance.getPage() == null) {
                return new ArrayList<>();
            }

            // Gives the ladder output interfaces a parent block to belong to.
            CGBlock parentBlock = new CGBlock(blockInstance);

            // alle OutputMulti
            for (OutputMulti ladderBlock : blockInstance.getPage().getOutputBlocks()) {
                // outputMulti.getInput() -> InputInterface
                InputInterface output = ladderBlock.getInput();
                CGInterface outputCGIF = new CGInterface(output, parentBlock);

                if (output.getConnection() == null) {
                    // An unconnected ladder output is only registered as a program output and is
                    // not an endpoint.
                    addToOutputs(outputCGIF);
                }
                // has a connected interface
                else if (output.getConnection().getOutputInterface() != null) {
                    CGInterface connectedCGInterface = outputCGIF.getDirectlyConnectedOutputInterface();

                    if (getPouContainer().areInterfacesBothDefaults(outputCGIF, connectedCGInterface) == false) {
                        // The true flag marks the inter-resource link as coming from a ladder
                        // output.
                        createInterResAndEndPoint(outputCGIF, connectedCGInterface, endpoints, true);
                    }
                    // connected interface is an InputMulti
                    if (output.getConnection().getOutputInterface().getParent() instanceof InputMulti) {
                        // A ladder input wired straight to a ladder output has no block between
                        // them, so the output itself is an endpoint.
                        endpoints.add(outputCGIF);
                    }
                }
            }
        }
        /* Get Ordered List of Blocks */

        List<CGBlock> sortedBlocks = new ArrayList<>();
        for (TBlockInstance childInstance : blockInstance.getBlockInstances()) {
            sortedBlocks.add(new CGBlock(childInstance));
        }

        // Relies on the natural ordering of CGBlock.
        Collections.sort(sortedBlocks);
        /* Create Marker for breaking loopBack */
        for (int i = sortedBlocks.size() - 1; i >= 0; i--) {
            CGBlock block = sortedBlocks.get(i);
            breakLoopBack(block);
        }

        /* Retrieve all endPoints */
        for (CGBlock cgBlock : sortedBlocks) {
            TBlockInstance tChildInstance = cgBlock.getTransientInstance();
            for (CGInterface tmpCGInterface : cgBlock.getInputInterfaces()) {
                CGInterface connectedCGInterface = tmpCGInterface.getDirectlyConnectedOutputInterface();
                if (getPouContainer().areInterfacesBothDefaults(tmpCGInterface, connectedCGInterface) == false) {
                    // An input fed straight from a ladder input point may need a cross-program
                    // inter-resource endpoint.
                    if (connectedCGInterface.isInputLadderPoint()) {
                        createInterResAndEndPoint(tmpCGInterface, connectedCGInterface, endpoints, false);
                    }
                }
                _interfaceList.add(tmpCGInterface);
            }
            /* Create interRes */
            for (CGInterface tmpCGInterface : cgBlock.getOutputInterfaces()) {
                List<CGInterface> connectedCGInterfaces = tmpCGInterface.getDirectlyConnectedInputInterfaces();
                for (CGInterface inputIF : connectedCGInterfaces) {
                    if (getPouContainer().areInterfacesBothDefaults(tmpCGInterface, inputIF) == false) {
                        // Ladder outputs are skipped because getConnectedLadderOutputs below
                        // collects them as endpoints.
                        if (inputIF.isOutputLadderPoint()) {
                            continue;
                        }
                        CGProgramInfo inputProg = getPouContainer().getRuntimeProgramForBlock(inputIF);
                        CGProgramInfo outputProg = getPouContainer().getRuntimeProgramForBlock(tmpCGInterface);
                        // Across programs, an "Out" variable in the producer's program, named
                        // after the consuming input, is linked to an "In" variable in the
                        // consumer's program; the "Out" variable becomes an endpoint so the
                        // producer is sequenced and its value published.
                        if ( !inputProg.equals(outputProg)) {
                            if (getPouContainer().isObjectDeployed(inputIF)) {
                                updateInterResourceMarker(inputIF.getTransientInstance(), true);
                            }
                            // The producing block feeds another program, so it is marked as an end
                            // block.
                            updateEndBlockMarker(tChildInstance, true);
                            CGInterfaceInterRes interResOutVar = new CGInterfaceInterRes(inputIF
                                            .getTransientInstance(),
                                            "Out", outputProg, inputIF.getName());
                            interResOutVar.setConnectedVariable(new CGInterfaceInterRes(
                                            tmpCGInterface
                                                            .getTransientInstance(),
                                            "In", inputProg, inputIF.getName()));
                            endpoints.add(interResOutVar);
                        }
                    }
                }
                _interfaceList.add(tmpCGInterface);
            }
            if (cgBlock.isBlockAnEndPoint()) {
                endpoints.add(cgBlock);
                updateEndBlockMarker(tChildInstance, true);
            }

            List<CGInterface> connectedOutputs = cgBlock.getConnectedLadderOutputs();
            if ( !connectedOutputs.isEmpty()) {
                updateEndBlockMarker(tChildInstance, true);
            }
            endpoints.addAll(connectedOutputs);
            // The build flag of each child is reset once its endpoints are collected.
            _buildNameUpdater.resetBlockBuildFlag(tChildInstance);
        }
        return endpoints;
    }

    /**
     * Same cross-program rule as in collectEndpoints, for an input fed by connectedCGInterface:
     * the "Out" variable belongs to the source's program and the "In" variable to the input's
     * program. Nothing is added when both are in one program.
     */
    private void createInterResAndEndPoint(CGInterface tmpCGInterface, CGInterface connectedCGInterface,
                    List<CGObject> endpoints, boolean isLadderInterRes) {
        CGProgramInfo inputProg = getPouContainer().getRuntimeProgramForBlock(tmpCGInterface);
        CGProgramInfo outputProg = getPouContainer().getRuntimeProgramForBlock(connectedCGInterface);
        if ( !inputProg.equals(outputProg)) {
            if (getPouContainer().isObjectDeployed(tmpCGInterface)) {
                updateInterResourceMarker(tmpCGInterface.getTransientInstance(), true);
            }
            CGInterfaceInterRes interResOutVar = new CGInterfaceInterRes(tmpCGInterface
                            .getTransientInstance(),
                            "Out", outputProg, tmpCGInterface.getName());
            interResOutVar.setConnectedVariable(new CGInterfaceInterRes(
                            connectedCGInterface
                                            .getTransientInstance(),
                            "In", inputProg, tmpCGInterface.getName()), isLadderInterRes);
            endpoints.add(interResOutVar);
        }
    }

    private void updateEndBlockMarker(TBlockInstance tBlockInstance, boolean pState) {
        // The end-block, inter-resource and loop-back markers are written on the instances only
        // when the container asks for sequence numbers to be updated.
        if (_pouContainer.shouldUpdateSeqNum()) {
            tBlockInstance.setEndBlock(pState);
        }
    }

    private void updateInterResourceMarker(TInterfaceInstance tInstance, boolean pState) {
        if (_pouContainer.shouldUpdateSeqNum()) {
            tInstance.setInterResource(pState);
        }
    }

    private void updateLoopBackMarker(CGInterface cgInput, boolean pState) {
        if (_pouContainer.shouldUpdateSeqNum()) {
            TInterfaceInstance tInstance = cgInput.getTransientInstance();
        tInstance.setLoopBackBreak(pState);
        }
    }

    /**
     * Checks every connection leaving the block with a fresh search history; when
     * CodeGenUtils.isLoop reports a loop, the target input is marked and recorded by name in the
     * global loop cache, where processInputRecursively later finds it.
     */
    private void breakLoopBack(CGBlock cgBlock) {
        for (CGInterface cgOutput : cgBlock.getOutputInterfaces()) {
            List<CGInterface> cIIs = cgOutput.getDirectlyConnectedInputInterfaces();

            for (CGInterface cgInput : cIIs) {
                    if (CodeGenUtils.isLoop(getPouContainer(), cgOutput, cgInput, new LoopBackSearchHistory())) {
                        updateLoopBackMarker(cgInput, true);
                        // Add to Loop Back Cache
                        LoopCache.getLoopBackCache().breakLoopAtInput(cgInput.getName());
                }
            }
        }
    }

}
