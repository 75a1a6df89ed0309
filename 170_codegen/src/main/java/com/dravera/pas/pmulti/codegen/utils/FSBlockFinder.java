/*
 * Finds the blocks connected to a ladder interface and can require that a block's deployed task be
 * fail-safe. It also caches each block's deployed leaf task under the block's address.
 * findConnectedBlock picks an input or output finder by ladder direction and passes this instance
 * to it, so the finders share the task cache. findNonComponentBlock searches direct children first
 * and then descends into compound children.
 */
package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class contains helper functions needed during code generation
 */
public class FSBlockFinder {

    /**
     * The key is the block instance address. Only non-null tasks are stored, so an undeployed
     * block is looked up again on every call.
     */
    private Map<String, Task> _blockTaskCache = new HashMap<String, Task>();   

    public boolean isSafeInterfaceInSTProg(CGInterface pCGInterface)
    {
        // All checks run on the ladder-side interface created from the given one.
        CGInterface cgInterface = pCGInterface.createLadderInterface();
        List<Connection> connections = new ArrayList<Connection>();
        AbstractLadderBlock ladderBlock = cgInterface.getLadderBlock();
        // An input ladder gives every connection leaving its output, and an output ladder gives
        // the single connection into its input. Other ladder kinds give no connections and skip
        // the validity check.
        if (ladderBlock instanceof InputMulti)
        {
            OutputInterface outputInterface = ((InputMulti)ladderBlock).getOutput();
            if (outputInterface != null)
            {
                connections = outputInterface.getConnections();
            }
        }
        else if (ladderBlock instanceof OutputMulti)
        {
            InputInterface inputInterface = ((OutputMulti)ladderBlock).getInput();
            if (inputInterface != null)
            {
                Connection connection = inputInterface.getConnection();
                if (connection != null)
                {
                    connections.add(connection);
                }
            }
        }
        
        Iterator<Connection> iterator = connections.iterator();
        while (iterator.hasNext())
        {
            Connection connection = iterator.next();
            // One invalid connection makes the result false before safety is considered.
            if (!MultiModelUtils.isValidConnection(connection))
            {
                return false;
            }
        }
        
        // True only for a safe interface where the search finds no connected block when a safe one
        // is required, but does find one when it is not.
        boolean isSafeRequired = cgInterface.isSafe();
        if (isSafeRequired)
        {
            CGBlock block = findConnectedBlock(cgInterface, true, false);
            if (block == null)
            {
                block = findConnectedBlock(cgInterface, false, false);
                if (block != null)
                {
                    return true;
                }   
            }
        }
        return false;
    }

    /**
     * Return the Task the childInstance is deployed on, null otherwise.
     * 
     * @param childInstance
     * @return
     */
    public Task getTaskForBlock(TBlockInstance childInstance)
    {
        // A cache hit returns at once without a deployment lookup.
        Task task = _blockTaskCache.get(childInstance.getAddress());
        if (task == null)
        {
            // A block whose abstract block has a null type returns null without any deployment
            // lookup or caching.
            if ((childInstance.getAbstractBlock() != null) && (childInstance.getAbstractBlock().getType() == null)) 
            {
                return task;
            }
            task = DeploymentUtils.getDeployedLeafTask(childInstance);
            if (task != null)
            {
                _blockTaskCache.put(childInstance.getAddress(), task); 
            }
        }
        return task;
    }

    public CGBlock findConnectedBlock(CGInterface cgi, boolean isSafeRequired, boolean isValidator)
    {
        InterfacePointBlockFinder blockFinder;
        // A non-ladder-input interface uses the output finder and a ladder input uses the input
        // finder. Both get this instance and the safety flag.
        if (!cgi.isLadderInput())
        {
            blockFinder =  new OutputInterfaceFinder(cgi, this, isSafeRequired);
        }
        else
        {
            blockFinder = new InputInterfaceFinder(cgi, this, isSafeRequired);
        }
        CGBlock block = blockFinder.findConnectedBlock(isValidator);
        return block;
    }
    
    public CGBlock findNonComponentBlock(TBlockInstance tBlockInstance, boolean isSafeRequired)
    {
    	// Direct children are wrapped and sorted by CGBlock's natural ordering, so the first child
    	// that qualifies in that order wins.
    	List<CGBlock> blocks = new ArrayList<CGBlock>();
    	for (TBlockInstance tChildInstance : tBlockInstance.getBlockInstances()) 
    	{
    		blocks.add(new CGBlock(tChildInstance));
    	}
    	Collections.sort(blocks);
       	for (CGBlock childBlock : blocks) 
         {
	   	       if (!(childBlock.getBlock() instanceof CompoundBlock))
	           {
                   // A non-compound child qualifies when it is deployed on a task and, if
                   // isSafeRequired, that task reports isIsFS.
                   Task task = getTaskForBlock(childBlock.getTransientInstance());
                   if (task != null)
                   {
                        if (isSafeRequired)
                        {
    	                   if (task.isIsFS())
    	                   {
    	                       return childBlock;
    	                   }
                        }
                        else 
                        {
                            return childBlock;
                        }
                   }
    	           }
            }
    	// When no direct child qualifies, compound children are searched in order. The first
    	// non-null result is returned.
    	for (TBlockInstance tChildInstance : tBlockInstance.getBlockInstances()) 
        {
    		// The recursion goes depth-first through nested compound blocks in their original,
    		// unsorted order.
    		if (tChildInstance.getAbstractBlock() instanceof CompoundBlock)
    		{
    			CGBlock findNonComponentBlock = findNonComponentBlock(tChildInstance, isSafeRequired);
    			if (findNonComponentBlock != null)
    			{
    				return findNonComponentBlock;
    			}
    		}
    	}
    	// Returns null when no direct child and no nested compound gives a block.
    	return null;
    }
}
