/*
 * Deletes the Ethip configuration found in the current selection, whether the selection holds the
 * device or the configuration itself, and then refreshes the state that depends on it. execute
 * first warns about unsaved editors, then resolves the configuration into the _ec field, points
 * the inherited selection at it and hands confirmation and deletion to the platform delete
 * handler. That handler calls back adaptSelection and getDialogMessage during the delete, and
 * adaptSelection reads _ec, so execute must set the field first. After a confirmed delete, the
 * SLID index cache for the device is cleared, link listeners are told the device's Ethip link
 * changed, and a mapping update event is sent.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class DeleteEthernetIPConfigurationHandler extends
        PlatformDeleteHandler {

    /**
     * Configuration being deleted; it is reset and resolved at the start of each execute and read
     * later by adaptSelection.
     */
    private EthipConfiguration _ec;

    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        // if there are unsaved changes, warn the user.
        if (PlatformUI.isWorkbenchRunning() && !EditorLinkUtil
                    .forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
                com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts.GeneralUnSavedChangesDialog)) {
            // Returning null here cancels the delete when the user declines the unsaved-changes
            // warning; the check is skipped when no workbench is running.
            return null;
        }

        // get the selection from the application context
        EvaluationContext appContext = (EvaluationContext) event
                .getApplicationContext();
        // Cleared first so a value from an earlier run is not reused when the new selection yields
        // no configuration.
        _ec = null;
        Object obj = appContext.getDefaultVariable();
        if (obj instanceof List) {
            List<?> selection = (List<?>) obj;
            if (!selection.isEmpty()) {
                Object firstObj = selection.get(0);
                // Only the first selected element is looked at: a device is mapped to the Ethip
                // configuration it holds, a configuration is taken as is, and anything else leaves
                // _ec null.
                if (DevicePackage.eINSTANCE.getDevice().isInstance(firstObj)) {
                    _ec = DeviceServiceUtils.getConfigurationOnDevice(
                            (Device) firstObj, EthipConfiguration.class);
                } else if (EthipPackage.eINSTANCE.getEthipConfiguration()
                            .isInstance(firstObj)) {
                    _ec = (EthipConfiguration) firstObj;
                }
            }
        }

        if (_ec == null) {
            getLogger().warn("EthipConfig was not found! this is a bad state, lets exit!");
            // Returns null, the same result a declined delete produces.
            return _ec;
        }

        // The project and device names are read here, before the delete runs, because the logging
        // and cache invalidation after it use them.
        IPasProject pasProject =
                PlatformLogicPlugin.getProjectManager().getPasProject(_ec);
        
        String pname = pasProject.getName();
        Device device = EthipModelUtils.getDevice(_ec);
        String dname = device.getName();
        // select the configuration to be deleted
        setSelection(new StructuredSelection(_ec));

        // The inherited handler shows the confirmation dialog and performs the delete; a null
        // result is taken as the user declining and any other result as a completed delete.
        final Object result = super.execute(event);

        if (result == null) {
            getLogger().log(UserActions.USER_ACTION,
                            "User elected to not delete the ethip configuration on device: " + dname);
        } else {
            getLogger().log(UserActions.USER_ACTION,
                            "User elected to delete the ethip configuration on device: " + dname);
            
            // Drops the cached SLID-to-index entries keyed by this project and device name.
            SLIDToIndexCache.getInstance().invalidateCache(pname, dname);
            
            //Link that is changing
            Link delta = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(dname, Link.Domain.ETHIP);
            // Listeners are notified under the DEVICE domain with one link that names the device
            // with the ETHIP sub-domain.
            List<Link> links = Collections.singletonList(delta);
            PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, links);
            
            //Request an update of the mapping
            PasEvent event2 = new PasEvent("com.dravera.pas.platform.interaspect.mapping.update", pasProject);
            // The mapping update request goes out as a platform event that carries the project.
            PasNotifier.getInstance().sendEvent(event2);
        }

        return result;
    }

    /**
     * Supplies the confirmation dialog text, which is the same fixed message whatever objects are
     * selected.
     */
    protected String getDialogMessage(List<PBaseObject> selectedObjects,
            PObject selectedObject) {
        
        String returnStr = null;
        
        // Message for the confirmation dialog
        returnStr = Messages.DeleteConfirmDialog_LABEL_DeleteItemEthipConfiguration;

        return returnStr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<PBaseObject> adaptSelection(IStructuredSelection selection) {
        // When the platform's adaptation puts something other than an Ethip configuration first,
        // such as the parent device, the list is replaced by the single configuration resolved in
        // execute, so only that configuration is deleted.
        List<PBaseObject> selectedObjects =
                super.adaptSelection(selection);
        if (!EthipPackage.eINSTANCE.getEthipConfiguration()
               .isInstance(selectedObjects.get(0))) {
            PBaseObject selected_ec = _ec;
            selectedObjects.clear();
            selectedObjects.add(selected_ec);
        }
        return selectedObjects;
    }
    
    /**
     * Access the selection.
     * 
     * @return selection
     */
    public IStructuredSelection getSelection() {
        // Exposes the inherited selection field that execute sets before delegating.
        return super.selection;
    }

}
