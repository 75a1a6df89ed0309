/*
 * Forms the top of the backend instance tree. The constructor copies the resource name and wraps
 * each common root in a BackendInstanceRoot, which converts its instances and their children, so
 * one call converts the whole common table. acceptWalker passes the table to the walker's
 * traverseInstanceTable.
 */
package com.dravera.ssp.compiler.backend.model.runtimeConfiguration;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.InstanceTable;

import java.util.ArrayList;

/**
 * An {@link IBackendInstanceTable}
 */

public class BackendInstanceTable extends InstanceTable implements IBackendInstanceTable
{

    private static final long serialVersionUID = -2174587742502368227L;

    /**
     * Creates a {@link IBackendInstanceTable} from a common {@link IInstanceTable}.
     * 
     * @param aSourceInstanceTable  The common {@link IInstanceTable}.
     */
    public BackendInstanceTable(final IInstanceTable aSourceInstanceTable)
    {
        super();
        this.setResourceName(aSourceInstanceTable.getResourceName());
        
        // The source's getInstances result must be an ArrayList at run time, or this cast fails;
        // the roots keep the source order.
        final ArrayList<IInstanceRoot> lInstanceRoots = (ArrayList<IInstanceRoot>) (ArrayList) aSourceInstanceTable.getInstances();
        for(final IInstanceRoot lInstanceRoot : lInstanceRoots)
        {
            this.addRootNode(new BackendInstanceRoot(lInstanceRoot));
        }
    }
    
    @Override
    public void acceptWalker(final IInstanceTableWalker aWalker)
    {
        aWalker.traverseInstanceTable(this);
    }
}
