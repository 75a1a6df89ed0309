/*
 * Collects the inter-aspect connections tied to changed or removed interfaces so the caller can
 * delete them before saving. Both public entry points feed the same gatherer, which does nothing
 * unless PAS Multi is shown. Each interface that resolves to an ICM interface wrapping an 1131
 * variable type inside an 1131 execution leads to the program's aspect block type. Every aspect
 * block of that type is walked, and the gatherer collects new exec-to-var connections plus the
 * existing connections of same-named interface instances. Duplicates are dropped and first-found
 * order is kept.
 */
package com.dravera.pas.pmulti.validation;

import com.dravera.pas.platform.gui.validation.IPreSaveHelperValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionFactoryImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.util.Validate1131Utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Helper for saving during EAS is performed. <br>
 *
 */
public class PmultiPreSaveHelperValidation implements
		IPreSaveHelperValidation {

	/**
	 * Gathers the connections affected by interfaces that have been modified in the model.
	 * @param modifiedInterfaces : The interfaces.
	 * @return the list of connections that have to be deleted
	 */
	public List<IACConnection> gatherConnectionsForModifiedInterfaces(List<IMInterface> modifiedInterfaces) {
		// Modified and removed interfaces are treated alike: both go through
		// gatherConnectionsForMulti.
		return gatherConnectionsForMulti(modifiedInterfaces);
	}

	@Override
	public List<IACConnection> gatherConnectionsForRemovedInterfaces(
			List<IMInterface> removedInterfaces) {
		return gatherConnectionsForMulti(removedInterfaces);
	}
	
	private List<IACConnection> gatherConnectionsForMulti(List<IMInterface> modifiedInterfaces) 
    {
        // Returned empty when PAS Multi is not shown, so callers never get null.
        List<IACConnection> conns = new ArrayList<IACConnection>();
         
        if (!MultiModelUtils.shouldShowPASMulti())
            return conns;
        
        // Connections are first collected in a LinkedHashSet, so entries that are equal by equals
        // are kept once, in the order first found; they are copied into conns at the end.
        Set<IACConnection> set = new LinkedHashSet<IACConnection>();
        
        for (IMInterface imInterface : modifiedInterfaces) 
        {
            // A variable type is swapped for its containing ICM interface, so both kinds of input
            // reach the check below in the same form.
            if (Validate1131Utility.is1131IMVariableType(imInterface)) 
            {
                IMVariableType type = (IMVariableType) imInterface;
                imInterface = type.getContainingICMInterface();
            }

            // Only ICM interfaces whose contained domain object is an 1131 variable type are
            // processed; anything else contributes no connections.
            if (imInterface instanceof ICMInterface
                    && Validate1131Utility.is1131IMVariableType(((ICMInterface) imInterface).getContainedDomainObject())) 
            {
                IMVariableType pmt = (IMVariableType) ((ICMInterface) imInterface).getContainedDomainObject();
                
                if(pmt.eContainer() != null && pmt.eContainer() instanceof IMInterface)
                {
                    // The variable type must sit directly inside an 1131 execution interface,
                    // which is then treated as the program whose aspect block type is looked up.
                    if(Validate1131Utility.is1131IMExecutionType((IMInterface) pmt.eContainer()))
                    {
                        PObject program = (PObject) pmt.eContainer();
                        AspectBlockType abType = DelegatingAspectController.getDefault().getAspectBlockType(program, false);                
                        // Without an aspect block type there are no aspect blocks to search, so
                        // the interface adds nothing.
                        if (abType != null) 
                        {
                           
                            // Stays null when no type interface refers to pmt; then neither
                            // instanceof test below matches and no connections are gathered for
                            // any block.
                            BlockInterface typeIface = null;
                            
                            /*Find the interface representing IMVariableType*/   
                            for (BlockInterface iface : abType.getAbTypeInterfaces()) 
                            {
                                // Matching is by identity (==) on the domain object, and the first
                                // input or output interface found wins.
                                if (iface instanceof TypeInputInterface && ((TypeInputInterface) iface).getDomainObject() == pmt) 
                                {
                                    typeIface = iface;
                                    break;
                                }
                                else if (iface instanceof TypeOutputInterface && ((TypeOutputInterface) iface).getDomainObject() == pmt) 
                                {
                                    typeIface = iface;
                                    break;
                                }
                            }
                            
                            
                            // One factory instance serves every connection built for this
                            // interface.
                            ConnectionFactoryImpl impl = new ConnectionFactoryImpl();
                                                   
                            // Each aspect block of the type is searched for interfaces whose name
                            // equals the type interface's name; whether inputs or outputs are
                            // searched follows the kind of typeIface.
                            for (AspectBlock ab : abType.getAspectBlocks()) 
                            {                                
                                    if(typeIface instanceof TypeInputInterface)
                                    {
                                        for (InputInterface ii : ab.getInputInterfaces()) 
                                        {
                                            if(ii.getName().equals(typeIface.getName()))
                                            {
                                                for(Object obj : ii.getInstances())
                                                {
                                                    // Every element of getInstances() is expected to be
                                                    // a BlockInterfaceInstance; another type would throw
                                                    // ClassCastException here.
                                                    BlockInterfaceInstance bii = (BlockInterfaceInstance)obj;
                                                    // A new exec-to-var connection pairs the variable's
                                                    // ICM interface with the ICM interface that contains
                                                    // this instance; it is built before the null check
                                                    // and simply dropped when that container is null.
                                                    IACExecToVarConnection connection = impl.createIACExecToVarConnection();
                                                    connection.setVar((ICMInterface) imInterface);
                                                    connection.setExec(bii.getContainingICMInterface());
                                                    if(bii.getContainingICMInterface()!= null)
                                                    {
                                                        set.add(connection);
                                                        // Besides the new connection, the existing
                                                        // connections of same-named interface instances
                                                        // across the block's instances are added.
                                                        set.addAll(getConnectionsForRemoval(ab, bii));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else if(typeIface instanceof TypeOutputInterface)
                                    {
                                        // Mirrors the input branch for output interfaces, with the
                                        // same name match, connection building and null check.
                                        for (OutputInterface oi : ab.getOutputInterfaces()) 
                                        {
                                            if(oi.getName().equals(typeIface.getName()))
                                            {
                                                for(Object obj : oi.getInstances())
                                                {
                                                    BlockInterfaceInstance bii = (BlockInterfaceInstance)obj;
                                                    IACExecToVarConnection connection = impl.createIACExecToVarConnection();
                                                    connection.setVar((ICMInterface) imInterface);
                                                    connection.setExec(bii.getContainingICMInterface());
                                                    if(bii.getContainingICMInterface()!= null)
                                                    {
                                                        set.add(connection);
                                                        set.addAll(getConnectionsForRemoval(ab, bii));
                                                    }
                                                }
                                            }
                                        }
                                    }                                                                    
                            }
                        }
                    }
                }                
            }
             
        }

        // Copying the set into an ArrayList gives callers a list in first-found order.
        conns.addAll(set);
        return conns;        
    }
    
    /**
     * Returns the connections of the block instances' interface instances matching the given interface instance.
     * @param ab
     * @param bii
     */
    private Collection<IACConnection> getConnectionsForRemoval(AspectBlock ab, BlockInterfaceInstance bii)
    {    
        // Collected as plain objects and filtered to IACConnection at the end, so entries of any
        // other type are dropped.
        Collection<Object> conns = new ArrayList<Object>();
        List<IMExecution> blocInstances = ab.getInstances();
        for (IMExecution imexecution : blocInstances)
        {
            // Instances of the aspect block that are not BlockInstance are skipped.
            if(imexecution instanceof BlockInstance)
            {
                BlockInstance blocInstance = (BlockInstance)imexecution;
                List<BlockInterfaceInstance> interfaceInsatnces = blocInstance.getInterfaceInstances();
                for (BlockInterfaceInstance interfaceInstance : interfaceInsatnces)
                {
                    // Matching is by name, so same-named interface instances on every block
                    // instance of ab contribute.
                    if (interfaceInstance.getName().equals(bii.getName()))
                    {
                        // An interface instance with no containing ICM interface contributes only
                        // the connections of its sub variables.
                        if (interfaceInstance.getContainingICMInterface() != null)
                        {
                            conns.addAll(interfaceInstance.getContainingICMInterface().getConnections());
                        }
                        for (Object element : interfaceInstance.getSubVariables())
                        {
                            IMAbstractVariable var = (IMAbstractVariable)element;
                            // Each sub variable is expected to map to an ICM interface, whose
                            // connections are added.
                            ICMInterface inter= IAMServicesControllerHelper.getICMInterface(var);
                            conns.addAll(inter.getConnections());
                        }
                    }
                }
            }
        }
        List<IACConnection> iacConnections = new ArrayList<IACConnection>();
        for (Object object : conns)
        {
            // Filtering keeps only IACConnection entries; duplicates are not removed here, but the
            // caller's LinkedHashSet drops them.
            if(object instanceof IACConnection)
            {
                iacConnections.add((IACConnection)object);
            }
        }
        return iacConnections;
    }

	
}
