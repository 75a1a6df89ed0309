/*
 * Static helpers for code generation that work on CG interfaces and blocks. They classify
 * interfaces as local IL variables or as start points, and they run a recursive backward search
 * that finds feedback loops and can collect the names of the blocks involved. They also write the
 * VAR section of a runtime program's inputs into a caller's buffer and check deployment rules.
 * Names pass through the project-wide runtime name manager owned by MultiFlatteningConverter.
 * State is shared through static validation maps, the global LoopCache and the converter's POU
 * container and FS CRC resource cache, so results depend on what earlier passes put there.
 */
package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.hal.builder.runtimemodel.logic.LibraryBuildRulesValidator;
import com.dravera.pas.iec1131.dataservices.IEC1131DataServiceProvider;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.pmulti.codegen.CompleteVisitor;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.LoopCache;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceInterRes;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * This class contains helper functions needed during code generation
 */
public class CodeGenUtils {

    /** 1131 type of the valid splitter block. */
    public static final String VALID_SPLITTER = "VALID";
    
    /**
     * These are distinct single-bit values, so several of them can be OR-ed into one int and each
     * can be tested with a mask.
     */
    public static final int BLOCK_ON_FS_RESOURCE = 0x02;
    public static final int BLOCK_ON_OLD_FIRMWARE = 0x04;
    public static final int IS_ASPECTBLOCK = 0x08;

    /**
     * @param cgInterface
     * @return true if cgInterface is a Runtime variable or a logic block's input/output
     */
    public static boolean isIntefaceLocalILVariable(CGInterface cgInterface)
    {
        // An inter-resource interface qualifies whatever block it is on. For any other interface
        // the owning block's IL type decides, and only LOGIC, PREDEFINED_FUNCTION and COMPONENT
        // blocks qualify.
        if ((cgInterface instanceof CGInterfaceInterRes) ||
            (cgInterface.getCGBlock().getCGType()== CGBlock.ILBlockType.LOGIC) ||
            (cgInterface.getCGBlock().getCGType()== CGBlock.ILBlockType.PREDEFINED_FUNCTION) ||
            (cgInterface.getCGBlock().getCGType()== CGBlock.ILBlockType.COMPONENT) )
        {
            return true;
        }
        return false;
    }

    /**
     * Is the branch at ouputCgInterface a loop ( a path that leads back to inputCgInterface)
     * 
     * @param outputCgInterface
     * @param inputCgInterface
     * @param pSearchHistory
     * @return
     */
    public static boolean isLoop(POUCodeContainer pouCodeContainer, CGInterface outputCgInterface, CGInterface inputCgInterface, LoopBackSearchHistory pSearchHistory)
    {
        // Passes a null block-name set, so the full search stops as soon as one recursive loop is
        // found instead of going on to gather every block on it.
        return CodeGenUtils.isLoop(pouCodeContainer, outputCgInterface, inputCgInterface, pSearchHistory, null);
    }

    /**
     * Is the branch at outputCgInterface a loop ( a path that leads back to input CgInterface) and collect
     * the names of the blocks involved in the loop.
     * 
     * @param outputCgInterface : the output for which we check if we have a loop.
     * @param inputCgInterface : the initial CG input interface for the Search algorithm.
     * @param searchHistory
     * @param blocksInvolved : receives the names of the blocks involved, may be null
     * @return
     */
    public static boolean isLoop(POUCodeContainer pouCodeContainer, CGInterface outputCgInterface, CGInterface inputCgInterface, LoopBackSearchHistory searchHistory,
                                 Set<String> blocksInvolved)
    {
        boolean searchLoopBackFound;
        boolean loopBackFound = false;
        // These are the base cases of the recursion: a missing or default-input interface on
        // either side ends the search with false, and so does an output that is itself a ladder
        // point.
        if(outputCgInterface == null || 
            outputCgInterface.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT) {
            return loopBackFound;  
        } else if(inputCgInterface == null || 
                inputCgInterface.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT) {
            return loopBackFound;
        } else if (outputCgInterface.isInputLadderPoint() || outputCgInterface.isOutputLadderPoint()) { 
            // the search stops at ladder points
            return loopBackFound;
        }
        
        CGBlock blockWithOutput = outputCgInterface.getCGBlock();
        // Searches backwards from the block that owns the output. Each input of that block is
        // traced to the output feeding it, and a loop is found when that upstream output sits on a
        // block whose name matches the block of the starting input.
        for (final CGInterface inputOnBlock : blockWithOutput.getInputInterfaces()) {
            // Inputs where an earlier pass already broke a loopback, and hardware-point inputs,
            // are never traced, so they cannot close a loop.
            if(isInputExistingLoopBackBreak(inputOnBlock.getName())) 
            {
                continue; // we have a loopback that has already been broken
            }
            if (inputOnBlock.getCategory() == InterfaceCategory.HARDWARE_POINTS) 
            {
                continue; // hardware point interfaces are ignored
            }
            final CGInterface outputConnectedToInput = inputOnBlock.getDirectlyConnectedOutputInterface();
            // Example of a direct hit: the search starts at an input on block A and reaches block
            // B, and one of B's inputs is fed by A.out. The block names match, so the loop A to B
            // to A is reported.
            searchLoopBackFound = isLoopBackFound(inputCgInterface, outputConnectedToInput);
            if (searchLoopBackFound)
            {
                loopBackFound = true;
            }
            // Only when collecting, the current input's block is recorded by its transient
            // instance name. The feeding output's block is also recorded unless that output is a
            // default input.
            if ( blocksInvolved != null && searchLoopBackFound) {
                addLoopbackBlocks(blocksInvolved, inputOnBlock);
                if(outputConnectedToInput.getCGType() != CGInterface.ILInterfaceType.DEFAULT_INPUT) 
                {
                    addLoopbackBlocks(blocksInvolved, outputConnectedToInput);
                }
            }
            // The history stops the same output from being searched twice; the editor variant
            // stops the same block. This keeps the recursion finite on cyclic graphs. Only real
            // block outputs are searched further.
            if (searchHistory.hasNotSearchedAlready(outputConnectedToInput) && isBlockOutput(outputConnectedToInput))
            {
                searchHistory.add(outputConnectedToInput);
                // the search only continues inside the same runtime program
                CGProgramInfo inputProg = pouCodeContainer.getRuntimeProgramForBlock(inputOnBlock);
                CGProgramInfo outputProg = pouCodeContainer.getRuntimeProgramForBlock(outputConnectedToInput);
                // A branch that crosses into another runtime program is not followed, because the
                // search stays inside one program.
                if(inputProg.equals(outputProg)) {
                    searchLoopBackFound = isLoop(pouCodeContainer, outputConnectedToInput, inputCgInterface, searchHistory, blocksInvolved);
                    if (searchLoopBackFound)
                    {
                        loopBackFound = true;
                        addLoopbackBlocks(blocksInvolved, inputOnBlock);
                        // Without a collection set one loop is enough, so the method returns
                        // early. With a set, the remaining inputs are still scanned so that all
                        // involved blocks are gathered.
                        if (blocksInvolved == null) {
                            return loopBackFound;
                        }
                    }
                }
            }
        }
        return loopBackFound;
    }

    /**
     * Compares block names, not object identity, so two CGBlock wrappers of the same named block
     * count as the same block.
     */
    private static boolean isLoopBackFound(CGInterface inputCgInterface, CGInterface outputConnectedToInput)
    {
        if (inputCgInterface.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT)
        {
            return false;
        }    
        
        if (outputConnectedToInput.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT)
        {
            return false;
        }
        
        if (outputConnectedToInput.isInputLadderPoint() || outputConnectedToInput.isOutputLadderPoint())
        {
            return false;
        }
        
        String outName = outputConnectedToInput.getCGBlock().getName();
        String inName = inputCgInterface.getCGBlock().getName();
        return outName.equals(inName);
    }

    /**
     * Only outputs that are not inputs, not default inputs, not hardware points and not input
     * ladder points are searched further.
     */
    private static boolean isBlockOutput(CGInterface outputConnectedToInput)
    {
        if (outputConnectedToInput.isInput() ||
            outputConnectedToInput.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT ||
            outputConnectedToInput.getCategory() == InterfaceCategory.HARDWARE_POINTS ||
            outputConnectedToInput.isInputLadderPoint())
        {
            return false;
        }
        return true;
    }

    /**
     * Reads the global LoopCache, so the result depends on loopbacks broken earlier, even in other
     * programs.
     */
    private static boolean isInputExistingLoopBackBreak(String blockInterfaceInstance)
    {
        return LoopCache.getLoopBackCache().hasLoopBackBeenBrokenAtInput(blockInterfaceInstance);
    }
    
    /**
     * Accepts a null set, so isLoop can call it after a recursive hit even when the caller asked
     * for no collection.
     */
    private static void addLoopbackBlocks(Set<String> allArrowsThatTriggerALoopbackToBeRemoved, CGInterface connection)
    {
        if (allArrowsThatTriggerALoopbackToBeRemoved != null)
        {
            allArrowsThatTriggerALoopbackToBeRemoved.add(connection.getCGBlock().getTransientInstance().getBlockName());
        }
    }

    /**
     * Check if interface is a start point.
     *
     * A startpoint can be a default input, a loop interface, a ladder input, a hw/inter-resource input
     * or the interface of a valid splitter.
     * @param cgInterface
     * @return
     */
    public static boolean isStartpoint(CGInterface cgInterface)
    {
        // The checks are independent, and any single one being true makes the interface a start
        // point.
        if (cgInterface.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT)
        {
            return true;
        }
        if (cgInterface.getCGType() == CGInterface.ILInterfaceType.LOOP) {
            return true;
        }
        if (cgInterface.isLadderInput()) {
            return true;
        }
        if (isHwStartpoint(cgInterface))
        {
            return true;
        }
        if (isValidSplitter(cgInterface))
        {
            return true;
        }
        return false;
    }
    
   /**
    * Check if the cgInterface is a start point due to HW/IO interface ( inputs or inter-resource inputs)
    * @param cgInterface
    * @return
    */
    private static boolean isHwStartpoint(CGInterface cgInterface)
    {
        // case 1. HW interfaces
        if ((cgInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS) && 
             cgInterface.isInput() &&
             cgInterface.getCGBlock().getCGType()== CGBlock.ILBlockType.COMPONENT)
        {
            // A hardware-point input counts only when its block is a COMPONENT. Hardware points on
            // other block types, and hardware outputs, fall through to the next check.
            return true;
        }    
        // case 2. inter-task communications 
        if ((cgInterface.getCGType() == CGInterface.ILInterfaceType.INTER_RES) && 
             cgInterface.isInput())
        {
            // Any inter-resource input qualifies whatever its block type is. Inter-resource
            // outputs do not.
            return true;
        }    
        return false;
    }
    
    /**
     * Check if the cgInterface belongs to a valid splitter block
     * @param cgInterface
     * @return
     */
     private static boolean isValidSplitter(CGInterface cgInterface)
     {
         // Every interface of a block whose 1131 type equals VALID_SPLITTER (a case-sensitive
         // match) is a start point, inputs and outputs alike.
         CGBlock cgBlock = cgInterface.getCGBlock();
         String type = cgBlock.get1131Type();  
         return type.equals(VALID_SPLITTER);
     }     

     /**
      * Generate the VAR section for the given program info.
      * 
      * @param convertedMulti
      * @param cgType : important if SAFEINT is to be converted to INT or not!
      * @param progInfo
      */
     public static void generateVarSection(StringBuffer convertedMulti, ICodeGenConverter.ICodeGenConverterType cgType, CGProgramInfo progInfo)
     {
         // The output goes into the caller's buffer, and only the inputs of progInfo are declared,
         // one line each.
         convertedMulti.append("VAR\n");
         // the variables are sorted by name
         ArrayList<CGInterface> array = new ArrayList<CGInterface>();
         // Declarations are sorted into a copied list by engineering name with case-sensitive
         // String.compareTo, so the output order is stable and progInfo's own collection keeps its
         // order.
         array.addAll(progInfo.getInputs());
         Collections.sort(array, new Comparator<CGInterface>()
         {
             public int compare(CGInterface o1, CGInterface o2)
             {
                 return o1.getName().compareTo(o2.getName());
             }
         });

         String tmpName;
         String tmpType;

         for (final CGInterface input : array)
         {
             // The variable is declared under its mapped runtime name, while the type text comes
             // from the interface as rendered for cgType.
             tmpName = getRuntimeName(input.getName());
             tmpType = input.get1131Type(cgType);
             // The order of the branches matters, because an input that meets several conditions
             // takes the first. For example, a hardware-point input that is also with-valid is
             // declared WITH VALID, not plain AT %I*.
             if (input.getCGType() == CGInterface.ILInterfaceType.EXTENSION_VALID) 
             {
                 // Names the runtime variable of the with-valid output that feeds the first input
                 // of the extension block.
                 convertedMulti.append("\t" + tmpName + " EXTENSION VALID OF " + getExtensionValidName(input) + " : " + tmpType + ";\n");
             } 
             else if (input.isWithValid())
             {
                 convertedMulti.append("\t" + tmpName + " WITH VALID AT %I*" + " : " + tmpType + ";\n");
             } 
             else if (input.getCategory() == InterfaceCategory.HARDWARE_POINTS)
             {
                 // Hardware-point inputs and inter-resource inputs get the same located %I*
                 // declaration.
                 convertedMulti.append("\t" + tmpName + " AT %I*" + " : " + tmpType + ";\n");
             }
             else if (input.getCGType() == CGInterface.ILInterfaceType.INTER_RES)
             {
                 convertedMulti.append("\t" + tmpName + " AT %I*" + " : " + tmpType + ";\n");
             }
             else if (input.getCategory() == InterfaceCategory.PARAMETERS)
             {
                 // Parameters are declared with their configured value, formatted by type, as the
                 // initializer.
                 BlockInterface blockInterface = input.getInterface();
                 String paramValue = blockInterface.getParameterValue();
                 EList<BlockInterface> subInterfaces = blockInterface.getSubInterfaces();
                 // A structured parameter adds one name:=value element for each sub-interface that
                 // has a value, and the initializer is rebuilt from all elements gathered so far.
                 // For subs a=1, b empty and c=2 it ends as :=(a:=1, c:=2). If no sub has a value,
                 // the initializer is empty.
                 if (subInterfaces.size() > 0)
                 {
                     String subVariables = null;
                     List<String> elements  = new LinkedList<String>();
                     for (BlockInterface sub : subInterfaces)
                     {
                         paramValue = sub.getParameterValue();
                         String subTypeName = sub.getName();
                         if (paramValue != null && !paramValue.isEmpty())
                         {
                             paramValue = MultiModelUtils.getFormatter(sub.getType()).convert(paramValue);
                             elements.add(subTypeName+":="+paramValue);
                             // The join starts again from the head of the list each time, so the
                             // last sub that has a value decides the final text.
                             Iterator<String> elementIterator = elements.iterator();
                             paramValue = elementIterator.next();
                             while (elementIterator.hasNext())
                             {
                                 paramValue += ", " + elementIterator.next();
                             }
                             subVariables = ":=(" + paramValue + ")";
                         } 
                         else
                         {
                             if(subVariables == null) 
                             {
                                 subVariables = "";
                             }
                         }
                     }
                     // for the ST code definition the SAFE prefix is removed from the type
                 
                     if(tmpType.startsWith("SAFE"))
                     {
                         // String.replace drops each occurrence of SAFE, so a SAFEINT parameter is
                         // declared as INT.
                         tmpType = tmpType.replace("SAFE", "");
                     }
                    
                     convertedMulti.append("\t" + tmpName + " : " + tmpType + subVariables + ";\n");
                 }
                 else
                 {
                     // An array-typed parameter formats its value using the full type string of
                     // the array's first contained type, not the parameter's own type.
                     if (DatatypeUtilities.isDDTOfTypeArray(blockInterface.getDatatype()))
                     {

                         // The cast depends on isDDTOfTypeArray having found a user-defined type,
                         // and the element type is taken from index 0.
                         AIfaceDataType arrayDatatype = ((IfaceDataTypeUserDefined)blockInterface.getDatatype()).getContainedTypes().get(0);
                         String dataType = DatatypeUtilities.getFullStringForDataType(arrayDatatype);
                         // for the ST code definition the SAFE prefix is removed from the type

                         if (tmpType.startsWith("SAFE"))
                         {
                             tmpType = tmpType.replace("SAFE", "");
                         }

                        generateVarSectionElem(convertedMulti, dataType, tmpName, tmpType, paramValue);
                     }
                     else
                     {
                        // Other parameters format the value with the interface's own type, and
                        // their type text keeps any SAFE prefix.
                        generateVarSectionElem(convertedMulti, blockInterface.getType(), tmpName, tmpType, paramValue);
                    }

                 }

             }
             else
             {
                 // Any other input gets a plain declaration with no location and no initializer.
                 convertedMulti.append("\t" + tmpName + " : " + tmpType + ";\n");
             }
         }
     }

    /**
     * generate a parameter variable equivaltent to 1131 variable such as VAR ml15 : SAFERS_MultiSerial_Node := (
     * rIMax:=T#12ms)
     * 
     * @param convertedMulti
     * @param type
     * @param tmpName
     * @param tmpType
     * @param paramValue
     */
    private static void generateVarSectionElem(StringBuffer convertedMulti, String type, String tmpName, String tmpType, String paramValue)
    {
        // A null or empty value gives no initializer. With a value that formats to 5, name p and
        // type INT, the line is a tab followed by p : INT:=5;
        if (paramValue != null && !paramValue.isEmpty())
        {
            paramValue = MultiModelUtils.getFormatter(type).convert(paramValue);
            paramValue = ":=" + paramValue;
        }
        else 
        {
            paramValue = "";
        }
        convertedMulti.append("\t" + tmpName + " : " + tmpType + paramValue + ";\n");
    }
    
    private static String getExtensionValidName(CGInterface cgInterface)
    {
        if (cgInterface.getCGType() == CGInterface.ILInterfaceType.EXTENSION_VALID)
        {
            // Only the first input of the extension block is used. Any other interface type
            // returns null, but generateVarSection calls this only for EXTENSION_VALID.
            CGInterface input = cgInterface.getCGBlock().getInputInterfaces().get(0);
            CGInterface withValid = input.getDirectlyConnectedOutputInterface();
            return getRuntimeName(withValid.getName());
        }
        return null;
    }     

    /**
     * fill EngToRuntimeNameManager with engineering name
     * 
     * @param name
     * @return
     */
    public static String getRuntimeName(String name)
    {
        // All names go through one project-wide manager, so repeated calls for the same
        // engineering name return the mapping made on first use. mapName runs only for names not
        // yet known.
        EngToRuntimeNameManager namesRuntimeManager = MultiFlatteningConverter.getProjectNamesRuntimeManager();
        if (namesRuntimeManager.containsKey(name))
        {
            return namesRuntimeManager.getMappedValue(name);
        }
        return namesRuntimeManager.mapName(name);
    }

    // ------------------------------------
    //
    // Validator support ...
    //
    // ------------------------------------

    public static Map<String, Boolean> blocksValidatedForReal = new HashMap<String, Boolean>();

    /**
     * Assigns a new map instead of clearing the old one, so code still holding the old reference
     * keeps its entries.
     */
    public static void clearBlocksValidatedForRealMap()
    {
        blocksValidatedForReal = new HashMap<String, Boolean>();
    }

    public static Map<String, Boolean> blocksValidatedForSTL = new HashMap<String, Boolean>();

    /**
     * Works like the method above, but for the STL validation map.
     */
    public static void clearBlocksValidatedForSTLMap()
    {
        blocksValidatedForSTL = new HashMap<String, Boolean>();
    }

     /**
     * check the deployment of a valid block ( the interface to the Data Block)
     * 
     * @param validBlkInst
     * @param pVisitor
     */
    public static boolean verifyValidBlockDeployment(TBlockInstance validBlkInst, CompleteVisitor pVisitor) {
        boolean deploymentValid = true;
        // Only the first visible input of the valid block is checked, and a valid block whose
        // input is unconnected is accepted.
        InputInterface validInputInterface = validBlkInst.getAbstractBlock().getVisibleInputInterfaces().get(0);
        if (validInputInterface.getConnection() != null)
        {
            // The valid block and the ladder block it connects to, which is modelled as the valid
            // block's parent, are wrapped so the shared POU container can be asked for the runtime
            // program of each.
            CGInterface validBlkCgInf = new CGInterface(validInputInterface, new CGBlock(validBlkInst)); 
            CGInterface ladderBlkCgInf = new CGInterface(validInputInterface.getConnection().getOutputInterface(), new CGBlock(validBlkInst.getParent())); 
            if (MultiFlatteningConverter.getPouContainer().getRuntimeProgramForBlock(validBlkCgInf) != MultiFlatteningConverter.getPouContainer().getRuntimeProgramForBlock(ladderBlkCgInf))
            {
                // Valid block and its connected ladder block must be in the same runtime program
                deploymentValid = false;
                // On a mismatch the visitor reports the error and the caller receives false.
                pVisitor.handleValidDeploymentError(validBlkInst);
            }
        }
        return deploymentValid;
    }   

    /**
    * Add the resource of the given block to the FS CRC resources cache if the block reads the FS CRC.
    * 
    * @param block
    */
     public static void updateFsCrcChecksumCache(TBlockInstance block) {
         // A block that reads the FS CRC adds the PLC resource of its deployed leaf task to the
         // converter's shared cache. A block with no deployed task adds nothing.
         if (isFsCrcCalled(block)) {
             Task task = DeploymentUtils.getDeployedLeafTask(block);
             if (task != null)
             {
                 PLCResource resource = task.getResource();
                 MultiFlatteningConverter.getFsCrcResourcesCache().add(resource);
             }
         }
     }
     
     private static boolean isFsCrcCalled(TBlockInstance block)
     {
         boolean isFsCrcCalled = false;
         // A block without an abstract block never counts.
         if (block.getAbstractBlock() != null) 
         {
             // An error-free aspect block is checked through the 1131 data service for its POU and
             // the POU's dependencies.
             if ((block.getCurrentStatus() != TBlockInstance.BlockError.HasError) &&
                   (block.getAbstractBlock() instanceof AspectBlock))
             {
                 String pouName = block.getAbstractBlock().getTypeId();
                 isFsCrcCalled = new IEC1131DataServiceProvider().isPOUOrDependencyUsingReadFsCrc(pouName, block.getProject().getModel());
             }
             else if ((block.getAbstractBlock().getBlockType() == 1000) ||
                       block.getAbstractBlock().getTypeId().equalsIgnoreCase("pssGetCheckSumFsProject"))
             {
                 // An aspect block that has an error falls through to this branch. A block of type
                 // 1000, or one whose type id equals pssGetCheckSumFsProject ignoring case, is
                 // checked by a library build-rules validator built from its name parameter.
                 String elementName = block.getAbstractBlock().getParameters().get("name");
                 LibraryBuildRulesValidator validator = new LibraryBuildRulesValidator(null, elementName);
                 isFsCrcCalled = validator.containsReadFsCrc();
             }
         }
         return isFsCrcCalled;
     }

     /**
      * Map the array and struct parameter inputs of a library block to their runtime names.
      * 
      * @param ilBlock
      * @return
      */
     public static Map<String, String> findLibParamValues(CGBlock ilBlock)
     {
         Map<String, String> genericInputArrayParams = new HashMap<String, String>();  
         // Only blocks of type 1000 are scanned, and any other block gets an empty map. Keys are
         // plain interface names and values are runtime names. Only array or struct inputs that
         // have a parameter point value are included.
         if (ilBlock.getBlock().getBlockType() == 1000)
         {
             for(CGInterface inputInterface : ilBlock.getInputInterfaces())
             {
                 AIfaceDataType interfaceDataType = inputInterface.getInterface().getDatatype();
                 if (StructUtils.isArray(interfaceDataType) || StructUtils.isStruct(interfaceDataType)) 
                 {
                     if (ilBlock.getBlock().getParameterPointValue(inputInterface.getInterface().getName()) != null)
                     {
                         genericInputArrayParams.put(inputInterface.getInterface().getName(), getRuntimeName(inputInterface.getName()));
                     }
                 }
             }
         }
         return genericInputArrayParams;
     }
}
