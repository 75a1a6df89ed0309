package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;

import java.util.HashMap;

/**
 * Printer for generating IL for diverse code
 * 
 */
public interface IDiversePrinter 
{
    /**
     * initialise the printer for a new set of outuput interfacec to print
     * @param pLogicBlocks1131VariableName 
     * @param codeContainer 
     */
    void init (POUCodeContainer codeContainer , HashMap<String, CGInterface> pLogicBlocks1131VariableName);
    
    /**
     * For the outputint interface , create the print block and add to the call stack
     * @param pOutCgInt 
     */
     IPrintableBlock createPrintableBlock(CGInterface pOutCgInt);
     
     /** as above but
      *  create a printer statement block -- an end block with temp vars instead of ladder pins
      */
     IPrintableBlock createPrintableEndBlock(CGInterface pOutCgInt);
    
    /**
     * create a Printable block for the input cg block and add to callstack
     * @param cgBlock that is the same cg block in the callstack
     */
     IPrintableBlock createPrintableBlock(CGBlock cgBlock);
    
    
   
    
    /**
     * update the block sequence numbers for all contained stacks and generate the call stack
     */
    void updateBlockWithBlockSeqNumsAndGenerateCallStack();
    
    /**
     * @param pProg
     * @return  the il code output for the  given program  
     */
    String getText(CGProgramInfo pProg);
}
