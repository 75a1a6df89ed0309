/*
 * Converts one common task root into a backend root. The task type goes to the superclass, and the
 * task name and number are copied. Each instance is converted to a BackendInstance, which in turn
 * converts its children. acceptWalker dispatches to the walker's traverseTaskInstance.
 */
package com.dravera.ssp.compiler.backend.model.runtimeConfiguration;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceRoot;

import java.util.ArrayList;

/**
 * An {@link IBackendInstanceRoot}
 */
public class BackendInstanceRoot extends InstanceRoot implements IBackendInstanceRoot
{
    private static final long serialVersionUID = 6854406868385320178L;

    /**
     * Creates a {@link IBackendInstanceRoot} from a common {@link IInstanceRoot}.
     * 
     * @param aSourceInstanceRoot   The common instance root.
     */
    public BackendInstanceRoot(final IInstanceRoot aSourceInstanceRoot)
    {
        super(aSourceInstanceRoot.getTaskType());
        this.setTaskName(aSourceInstanceRoot.getTaskName());
        this.setTaskNumber(aSourceInstanceRoot.getTaskNumber());
        
        // getInstances must return an ArrayList at run time for this cast to succeed; instances
        // are added in the source's iteration order.
        final ArrayList<IInstance> lInstances = (ArrayList<IInstance>) (ArrayList) aSourceInstanceRoot.getInstances();
        for(final IInstance lInstance : lInstances)
        {
            this.add(new BackendInstance(lInstance));
        }
    }
    
    @Override
    public void acceptWalker(final IInstanceTableWalker aWalker)
    {
        aWalker.traverseTaskInstance(this);
    }
}
