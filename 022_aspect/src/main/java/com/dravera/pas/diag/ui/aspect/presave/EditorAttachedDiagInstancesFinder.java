/*
 * Builds, for the page shown in an editor, the variable-to-variable connections that link each
 * block instance's diagnostics to that instance. getConnectionsToEditor first presyncs every ICM
 * object of the page with the active project's services controller, then walks the interfaces
 * returned. For each block interface instance that has a parent and a non-empty parameter value,
 * it makes one connection per diagnostic of the instance's block that has variables. The left side
 * is the diagnostic's first variable, and the right side is a childless copy of the instance's
 * interface whose path is the parameter value. A null page yields an empty list.
 */
package com.dravera.pas.diag.ui.aspect.presave;

import com.dravera.pas.diag.ui.aspect.util.DiagInstanceSynchronizer;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionFactoryImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMSynchronizer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.ui.IEditorPart;

public class EditorAttachedDiagInstancesFinder {

    /**
     * May be null, in which case getConnectionsToEditor returns an empty list without touching the
     * controller.
     */
    private Page _page;
    
    private IEditorPart _part;
    
    public EditorAttachedDiagInstancesFinder(Page pPage, IEditorPart pPart) {
        _page = pPage;
        _part = pPart;
    }
    
    public IEditorPart getEditor() {
        return _part;
    }
    
    public List<IACConnection> getConnectionsToEditor() {
        List<IMInterface> addedInterfaces = new ArrayList<IMInterface>();
        List<IACConnection> conns = new ArrayList<IACConnection>();
        if (_page != null) {
            // update interface model
            IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
            // The set keeps connections in insertion order and drops entries that are equal under
            // equals before they are copied into the returned list.
            Set<IACConnection> set = new LinkedHashSet<IACConnection>();
            // The empty list is handed to the collector, and the variable is then replaced by the
            // interfaces presync returns; those are the ones walked below.
            addedInterfaces = controller.presync(
                    ICMSynchronizer.collectAllICMObjectsFrom(_page, addedInterfaces, null), 5,
                    _page.getId());
            
            ConnectionFactoryImpl impl = new ConnectionFactoryImpl();
            
            // save diag instances to their block interfaces for class names
            for (IMInterface imInterface : addedInterfaces) {
                if (imInterface instanceof ICMInterface) {
                    ICMInterface icmIF = (ICMInterface) imInterface;
                    // Only interfaces whose domain object is a block interface instance
                    // contribute. Diagnostics come from the shared synchronizer for the block that
                    // owns the instance.
                    if (icmIF.getContainedDomainObject() instanceof BlockInterfaceInstance) {
                        BlockInterfaceInstance blockInstance = ((BlockInterfaceInstance) icmIF.getContainedDomainObject());
                        List<DiagnosticItem> items = DiagInstanceSynchronizer
                                .getSoleInstance().getDiagItems(BlockInstanceUtils.getBlockForInterface(blockInstance));
                        // Instances without a parent add nothing, even when their block has
                        // diagnostics.
                        if (items.size() > 0 && blockInstance.getParent() != null) {
                            for (DiagnosticItem item : items) {
                                // A null or empty parameter value gives no path, so that instance
                                // produces no connection.
                                if (blockInstance.getParametervalue() != null
                                        && !blockInstance.getParametervalue().equals("")) {
                                    // Diagnostics without variables are skipped; for the rest,
                                    // only the first variable is connected.
                                    if (item.getVariables().size() > 0) {
                                        ICMInterface multiVarWithPath = (ICMInterface) (blockInstance
                                                .getContainingICMInterface()).createCopyWithoutChildren();
                                        // Each diagnostic gets its own copy, with the parameter
                                        // value as its path, used as the connection's right side.
                                        multiVarWithPath.setPath(blockInstance.getParametervalue());
                                        DiagnosticVariable diagVar = item.getVariables().get(0);
                                        // Connect it to the variable
                                        IACVarToVarConnection connection = ((ConnectionFactory) impl)
                                                .createIACVarToVarConnection();
                                        connection.setRight(multiVarWithPath);
                                        connection.setLeft(diagVar.getContainingICMInterface());
                                        set.add(connection);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            // The returned list holds the set's connections in the order they were added.
            conns.addAll(set);
            return conns;
        } else {
            return conns;
        }
    }
}
