/*
 * Generates IL code for diverse code gen with one call stack per runtime program, and renders each
 * program as PROGRAM text. After init, the createPrintable methods ask the container which runtime
 * program a block belongs to and add the block to that program's stack, creating the stack on
 * first use. updateBlockWithBlockSeqNumsAndGenerateCallStack then builds every stack's call
 * sequence with one shared sequence-number updater. Only after that should getText be called: it
 * writes a header, a VAR section built from the program's outputs, function blocks and
 * intermediate vars, the stack's converted code and END_PROGRAM. Every stack gets the same
 * container and variable-name map.
 */
package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * IL Code printer for diverse code gen
 *
 */
public class DiverseILPrinter implements IDiversePrinter
{
  
    /**
     * One stack per runtime program; lookups rely on CGProgramInfo's equals and hashCode. HashMap
     * iteration order is unspecified, so toString and stack generation follow no fixed program
     * order.
     */
    private Map<CGProgramInfo, DiverseCallStack> _callStacks =new HashMap<CGProgramInfo, DiverseCallStack>();
       
    private POUCodeContainer _container;
    private static Logger logger = null;

    /**
     * Next ID handed to a new stack. It is not advanced for programs whose name starts with
     * NULL_TASK, so creating stacks for A, NULL_TASK_X, B in that order gives IDs 0, 1, 1.
     */
    private int _callStackID = 0;
   
 // local class used to update component block sequence numbers
    private ComponentExeSeqNumberUpdater _updater ;
    

    /**
     * Header prefix for getText; it is only read, so every program gets the same "PROGRAM " text.
     */
    private StringBuffer PROGRAM =new StringBuffer("PROGRAM ");  
    private HashMap<String, CGInterface> _logicBlocks1131VariableName;
    
    private static Logger getLogger()
    {
      if (logger == null)
      {
        logger = PlatformCorePlugin.getLogger(ProjectManager.class);
      }
      return logger;
    }
    
    public DiverseILPrinter()
    {
      // One updater per printer; every stack writes into it during createCallStack, and its
      // summary is applied once afterwards.
      _updater = new ComponentExeSeqNumberUpdater();            
     }


    /**
     * initialise the printer
     * @param pContainer
     * @param pLogicBlocks1131VariableName
     */
    public void init(POUCodeContainer pContainer , HashMap<String, CGInterface> pLogicBlocks1131VariableName)
    {
      // Must run before any other call, since every create and getText path dereferences
      // _container and the stacks receive the map given here.
      _container =pContainer;
      _logicBlocks1131VariableName = pLogicBlocks1131VariableName;
    }

  /**
   * calls the updater to update the component block sequences
   */
    private void updateComponentBlocksSeqNumbers(){
      // The summary is written back only when the container asks for it; otherwise the numbers the
      // stacks collected are left unapplied.
      if (_container.shouldUpdateSeqNum()){
        _updater.updateComponentBlockInstancesWithSeqNumSummary();
      }
    }  
       

    @Override
    public IPrintableBlock createPrintableEndBlock(CGInterface outCgInt) {      
      // End blocks go on the same per-program stack as ordinary blocks, so they are interleaved
      // with them in that program's code.
      CGProgramInfo prog = _container.getRuntimeProgramForBlock(outCgInt);
      DiverseCallStack stack = getStack(prog);
      return  stack.createPrintableEndBlockOnStack(outCgInt); 
    }

    @Override
    public IPrintableBlock createPrintableBlock(CGInterface outCgInt) {
      CGProgramInfo prog = _container.getRuntimeProgramForBlock(outCgInt);
      DiverseCallStack stack = getStack(prog);  
      
      return  stack.createPrintableBlockOnStack(outCgInt); 
    }

    @Override
    public IPrintableBlock createPrintableBlock(CGBlock cgBlock) {         
      CGProgramInfo prog = _container.getRuntimeProgramForBlock(cgBlock);
      DiverseCallStack stack = getStack(prog);      
      
      return  stack.createPrintableBlockOnStack(cgBlock); 
    }

  private DiverseCallStack getStack(CGProgramInfo prog ) {
    DiverseCallStack stack = _callStacks.get(prog);    
      
    if (stack ==null){
      stack = new DiverseCallStack(prog,_callStackID,_container, _logicBlocks1131VariableName);
      // A NULL_TASK stack reuses the current ID without consuming it.
      if (! prog.getName().startsWith("NULL_TASK"))  
        _callStackID++;
      // add the new stack to the stacks list
      _callStacks.put(prog, stack);
    }
    return stack;
  }


    /**
     * Concatenates every stack's text in map order, with no program headers or separators.
     */
    public String toString()
    {
      StringBuffer text = new StringBuffer();
      for (DiverseCallStack stack :  _callStacks.values()) {
        text.append(stack.toString());
      }
      
        return text.toString();
    }
    
    public String getText(CGProgramInfo pProg)
    {
      DiverseCallStack stack = _callStacks.get(pProg);
      
      // Programs for which no printable block was ever created have no stack and yield null.
      if (stack == null) return null;
      
      // The header is "PROGRAM <typeName>\n", then the VAR section, then a newline. It is handed
      // to the stack before the code is fetched so the stack knows the text that precedes its
      // code.
      String varSection = PROGRAM.toString() + pProg.getTypeName()+"\n"+ getVarSection(pProg) +"\n";
      stack.updateStartLine(varSection);
      
      // END_PROGRAM follows the converted code directly, so it starts on its own line only if that
      // code ends with a newline.
      return varSection + stack.getConvertedCode()+"END_PROGRAM" ;
      
    }
    
    /**
     * 
     * @return the var section as a string
     */
    private String getVarSection(CGProgramInfo pProg)
    {
      // #{VAR}
      StringBuffer buffer = new StringBuffer();
      ICodeGenConverter.ICodeGenConverterType cgType = pProg.getCGSafetyType();
      CodeGenUtils.generateVarSection(buffer, cgType, pProg);
      
      // outputs for program
      // SORT by name todo move to method
      
      ArrayList<CGInterface> array = new ArrayList<CGInterface>();

      array.addAll(pProg.getOutputs());
      // Sorting by name makes the declarations independent of the order of the program's output
      // collection; String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
      Collections.sort(array, new Comparator<CGInterface>() {

        @Override
        public int compare(CGInterface o1, CGInterface o2)
        {
          return o1.getName().compareTo(o2.getName());
        }
      });

      for (CGInterface ouuu : array) {
        // Hardware-point and inter-resource outputs are declared as located outputs. With runtime
        // name R and type BOOL this gives "\tR AT %Q* : BOOL;\n", while any other output gives
        // "\tR\t:BOOL;\n".
        if (ouuu.getCategory()==InterfaceCategory.HARDWARE_POINTS || ouuu.getCGType() == CGInterface.ILInterfaceType.INTER_RES){
          buffer.append('\t').append(CodeGenUtils.getRuntimeName(ouuu.getName())).append(" AT %Q*")
            .append(" : ").append(ouuu.get1131Type(pProg.getCGSafetyType())).append(";\n");
        }
        else {
          buffer.append('\t').append(CodeGenUtils.getRuntimeName(ouuu.getName())).append('\t').append(":").append(ouuu.get1131Type(cgType)).append(";\n");
        }
      }

      // The explanatory comment line is emitted only when the program has function blocks.
      if (!pProg.getFbs().isEmpty())
        buffer.append('\t').append("// function blocks and ouput vars to store results of logic blocks\n");


      // SORT by name todo move to method
      
      ArrayList<CGBlock> arrayfbs = new ArrayList<CGBlock>();

      arrayfbs.addAll(pProg.getFbs());
      Collections.sort(arrayfbs, new Comparator<CGBlock>() {

        @Override
        public int compare(CGBlock o1, CGBlock o2)
        {
          return o1.getName().compareTo(o2.getName());
        }
      });


      // list all functions in single buffer
      for (CGBlock ilBlock : arrayfbs)
      {
        // Logic and predefined-function blocks declare one variable per output interface, and for
        // these block types getInterfaceNameLong reduces to the interface's runtime name. Every
        // other block declares a single instance variable typed with the block's own 1131 type.
        if (ilBlock.getCGType() == CGBlock.ILBlockType.LOGIC || ilBlock.getCGType() ==CGBlock.ILBlockType.PREDEFINED_FUNCTION){
          for (CGInterface out : ilBlock.getOutputInterfaces()){
            buffer.append('\t').append(getInterfaceNameLong(out)).append('\t');
            buffer.append(":").append(out.get1131Type(pProg.getCGSafetyType())).append(";\n");
          }
        }
        else {
          buffer.append('\t').append(CodeGenUtils.getRuntimeName(ilBlock.getName())).append('\t');
          buffer.append(":").append(ilBlock.get1131Type()).append(";\n");
        }

      }

      if (!pProg.getIntermediateVars().isEmpty())
        buffer.append('\t').append("// vars to store previous intermediate values on component blocks\n");

      // Intermediate values get a "_CB" suffix, so interface X is declared as runtime name of X
      // followed by _CB, keeping it apart from any plain declaration of the same name.
      for (CGInterface cgi : pProg.getIntermediateVars())
        buffer.append('\t').append(CodeGenUtils.getRuntimeName(cgi.getName())).append("_CB").append('\t').append(":").append(cgi.get1131Type(cgType)).append(";\n");

      // This closes the VAR section that CodeGenUtils.generateVarSection started in the same
      // buffer.
      buffer.append("END_VAR\n");
      return buffer.toString();
    }

    private String getInterfaceNameLong(CGInterface cgInterface)
    {      
      // Logic and predefined-function outputs, and component inputs, use the interface's own
      // runtime name. Any other case is qualified by the owning block's instance, e.g. block B
      // with interface Q gives "<runtime name of B>.Q".
      if( cgInterface.getCGBlock().getCGType() == CGBlock.ILBlockType.LOGIC || cgInterface.getCGBlock().getCGType()==CGBlock.ILBlockType.PREDEFINED_FUNCTION){
        return CodeGenUtils.getRuntimeName(cgInterface.getName());
      }
      else if ((cgInterface.getCGBlock().getCGType() == CGBlock.ILBlockType.COMPONENT) && cgInterface.isInput())      
      return CodeGenUtils.getRuntimeName(cgInterface.getName());
    else {      
      return CodeGenUtils.getRuntimeName(cgInterface.getCGBlock().getName())+"."+cgInterface.getInterface().getName();    
      }
    }

  /**
   * generates the call stacks for all programs and updates the component block sequence numbers
   */
  @Override
  public void updateBlockWithBlockSeqNumsAndGenerateCallStack()
  {
    // All stacks are built first, because the updater's summary must see the sequence numbers from
    // every program.
    for (DiverseCallStack stack :  _callStacks.values()) {
      stack.createCallStack(_updater);
    }
    updateComponentBlocksSeqNumbers();
  }

}
