package com.dravera.pas.hal.calltree;

import java.util.List;

/**
 * This is an interface template which provides generic methods to be implemented
 * by any class which computes the call path within a call tree.
 * @deprecated
 */ 
@Deprecated
public interface ICallPathComputer
{
   /**
    * sets the root of the call tree
    * @param callTreeRoot the root node of the call tree
    */
   @Deprecated
   public void setCallTreeRoot(ICallTreeNode callTreeRoot); 

   /**
    * gets the call path to a specified call tree node.
    * @param targetNode specifies the target node for which a path is computed
    * @return the POU names of the pathes
    */
   @Deprecated
   public List<String> getCallPath(ICallTreeNode targetNode);
}
