/*
 * Builds a backend copy of a common instance tree. The constructor copies one node's fields and
 * recursively converts every child, so one call on a top node converts its whole subtree.
 * acceptWalker hands the node to the walker's traversePouInstance.
 */
package com.dravera.ssp.compiler.backend.model.runtimeConfiguration;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceNode;

import java.util.ArrayList;

/**
 * An {@link IBackendInstance}
 */
public class BackendInstance extends InstanceNode implements IBackendInstance
{

    private static final long serialVersionUID = -3965828383190154980L;

    /**
     * Creates an {@link IBackendInstance} from a common {@link IInstance}.
     * 
     * @param aSourceInstance   The common instance.
     */
    public BackendInstance(final IInstance aSourceInstance)
    {
        super();
        this.setInstanceName(aSourceInstance.getInstanceName());
        this.setPouName(aSourceInstance.getPouName());
        this.setCodeAccessID(aSourceInstance.getCodeAccessID());
        this.setDataAccessID(aSourceInstance.getDataAccessID());
        this.setPouType(aSourceInstance.getPouType());
        this.setProtected(aSourceInstance.isProtected());
        this.setSspID(aSourceInstance.getSspID());
        // The setter takes no argument and only sets the flag, so it is called only when the
        // source flag is true.
        if(aSourceInstance.isChannelAonly()) {
        	this.setChannelAonly();
        }
        
        // The list from getChildInstances must actually be an ArrayList, or this cast throws
        // ClassCastException; the recursion goes as deep as the source tree.
        final ArrayList<IInstance> lChildren = (ArrayList<IInstance>) (ArrayList) aSourceInstance.getChildInstances();
        for(final IInstance lChild : lChildren)
        {
        	BackendInstance newChild = new BackendInstance(lChild);
        	
            this.addChild(newChild);
        }
    }
    
    @Override
    public void acceptWalker(final IInstanceTableWalker aWalker)
    {
        aWalker.traversePouInstance(this);
    }

}
