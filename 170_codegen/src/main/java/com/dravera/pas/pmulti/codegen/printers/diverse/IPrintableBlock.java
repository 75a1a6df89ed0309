package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;

/**
 * Used by printers to assemble output for diverse code 
 * 
 */
public interface IPrintableBlock 
{
    /**
     * Records an input interface together with the value connected to it.
     */
    void addInterfaceValuePair(CGInterface pInput,CGInterface pParmValue);
    
    /**
     * @param pOther - another printable block
     * @return true if  'this' printable block does not cause dupllicate il code output for 'other printable block';    e.g. 'immediate' erroe blocks always return false; component blocks may return true if they are the same instance
     */
    boolean doesBlockEqual(IPrintableBlock pOther);
    String getBlockID();

    /**
     * End block printers always return false.
     */
    boolean showSequenceNumber();

    /**
     * @return the name e.g. COMP_<PROG_NAME>_<INSTANCE_PATH> or function e.g. FB_AAYY
     */
    String getBlockName();
    
 
    /**
     * @return the code gen block of this printable block
     */
    CGBlock getCGBlock();
    /**
     * Usually tied to the block. End block printers return their last parameter instead when it is
     * an inter-resource interface.
     */
    CGObject getObjectForDeploymentCheck();
    
    /**
     * @return the path of this block in case there is more than one component block 
     */
    String getInstancePath();   
    
    /**
     * @return the number of lines for the generated code
     */
    int getNumberOfLinesInGeneratedILCode();
    
    /**
     * return the block type
     */
    String getType();

    /**
     * @return the domain name for the input
     */
    String getDomainName();

    // set the call stack that contains this block
    void setContainer(DiverseCallStack pContainerID);

    void addToStack();
    
}
