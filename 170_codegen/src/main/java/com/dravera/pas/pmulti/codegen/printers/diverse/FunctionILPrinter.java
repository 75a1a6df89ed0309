package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Specialized sub class for function Blocks ; the input and output values are stored in a map and 
 * is latter used by the call stack to write out il code as 
 * e.g. 
 *  FB_PSS_AABB^_3(<AABB_0>, <AABB_1>,AABB_3) 
 *  STN SRZL_CH1
 *
 */
public class FunctionILPrinter extends AbstractPrintableBlock{

  /**
   * maps interface names of logic blocks to their parameter values
   */
  private HashMap<String, CGInterface> _logicBlocks1131VariableNamesMap;
    
    public FunctionILPrinter(CGBlock pBlock ,HashMap<String, CGInterface> pLogicBlocks1131VariableNamesMap ){
      super(pBlock);
      _logicBlocks1131VariableNamesMap =pLogicBlocks1131VariableNamesMap ;
    }
    
    
    /**
     * stores the logic value  e.g.  logic_product = <CPRIO_3>
     */
    protected void assignParmValueILString(CGInterface pName,CGInterface pParmValue)
    {
      // The entry goes into the map passed in at construction, so every holder of that map sees
      // the value under the interface name.
      _logicBlocks1131VariableNamesMap.put( pName.getName(), pParmValue);   
    }
    
    @Override
    public void addInterfaceValuePair(CGInterface pParameterName, CGInterface pParmValue) {
      super.addInterfaceValuePair(pParameterName, pParmValue);
      
      // don't include MP Defaults e.g. :DONT_USE:P_DEFAULT
      if (pParmValue.getCGType() !=CGInterface.ILInterfaceType.DEFAULT_INPUT){      
        _parmList.add(new ParmValuePair(pParameterName, pParmValue));
      }
    }
    
    
   
    
    /**
     * Get the name of the function e.g. FB_PSS_AALR
     * @return the function name
     */
    public String getBlockName() {
      String functionName ="";
      // A block that is not a predefined function must be an AspectBlock, since it is cast to one
      // to read its POU interface name.
      if(BlockHelper.isBlockAPredefinedFunction(getCGBlock().getBlock()))
      {
        functionName = BlockHelper.getFunctionName(getCGBlock().getBlock());
      }
      else{
        AspectBlock ab = (AspectBlock)getCGBlock().getBlock();
        IMInterface prog = ab.getPOU();
        functionName = prog.getInterfaceName();
      }
     
      return functionName;
    }
    
    @Override
    protected String calculateILCode(){
      
      // the function name eg FB_PSS_AABB
      StringBuffer buffer = new StringBuffer ();
      
      buffer.append(getBlockName());
      buffer.append("(");
      
      //calc the parms for the function eg <AABB_0>, <AABB_1>
      StringBuffer tmpBuffer = new StringBuffer ();

      tmpBuffer=calculateIlCode(tmpBuffer);
      buffer.append(tmpBuffer);
      List<CGInterface> outputs = this.getParentBlock().getOutputInterfaces();
      
      // A comma separates the inputs from the output assignments only when there is at least one
      // output besides the function's return output.
      if(tmpBuffer.length()!=0 && outputs.size()>1)
      buffer.append(",");
      
       /* get all outputs for the function ; we are bypassing the function output (got from call block)
        * and adding the other outputs from this function */
       CGInterface functionOutput = null;
       // totalNoParms excludes the return output, so the last output assignment gets no trailing
       // comma. With 3 outputs, 2 assignments are written and only the first ends with ",".
       int noParms =0, totalNoParms = outputs.size() -1 ;
      for (CGInterface output : outputs) {
     
        boolean isFunctionOutput = false;
        AbstractBlock block = this.getCGBlock().getBlock();        
        String outputInterfaceName = output.getInterface().getName();
        // Predefined blocks of type 1000 are matched in the else branch by their function name,
        // not by OUT or the type id.
        if(BlockHelper.isBlockAPredefinedFunction(block) && (block.getBlockType()!=1000))
        {
           // The return output is the one named OUT or named like the block type id, compared
           // case-insensitively.
           if( (outputInterfaceName.equalsIgnoreCase("OUT")) || (outputInterfaceName.equalsIgnoreCase(block.getTypeId())))
           {
             /*the predef function output node will have a name "Out" else it will have the same name as the function */
             functionOutput=output;
             isFunctionOutput=true;
           }
        }
          
        else
        {// for non predef functions, check for the function output name/block name
         String functionName = "";
         if(block instanceof AspectBlock)
         {
            AspectBlock ab = (AspectBlock)block;
            IMInterface prog = ab.getPOU();
            functionName = prog.getInterfaceName();
         }else if (block.getBlockType() == 1000)
         {
           functionName = BlockHelper.getFunctionName(block);
         }
         
         if(outputInterfaceName.equalsIgnoreCase(functionName))
         {
           functionOutput=output;
           isFunctionOutput=true;
         }   
        }
        if( isFunctionOutput==false)
        { 
        noParms++;
        buffer.append("\n"+ outputInterfaceName + " => " + getInterfaceNameLong(output));
         if (noParms < totalNoParms)
           buffer.append(",");        
        }
       }
      
      // return from function should be on last line by itself
      
           // AABB_0, AABB_1,/n    
      buffer.append("\n)\n");
      
      // we now add the stack output line e.g. ST SRZL_CH1
      CGInterface oi = functionOutput;
      
      String prefix = "ST ";
      // This requires one output to have been identified as the return output. STN is used when
      // that output is negated or the block's 1131 type is NOT.
      if (oi.getInterface().isNegated() || this.getCGBlock().get1131Type().equalsIgnoreCase("NOT")){
        prefix = "STN ";
      }
      
      return buffer.toString()+prefix + getInterfaceNameLong(oi)+"\n";
    };
    
}
