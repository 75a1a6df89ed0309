/*
 * Renames every resource of one device inside a GMF transactional command, so the change runs as a
 * write on the editing domain passed in. The resource name and its interface name are both set to
 * the device name, an underscore and a suffix that depends on the resource's safety type.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class UpdateDeviceResourceNamesCommand extends AbstractTransactionalCommand {

    private Device _device;

    /**
     * @param domain the transactional editing domain
     * @param label the short label
     * @param device the device whose resources are renamed
     */
    public UpdateDeviceResourceNamesCommand(TransactionalEditingDomain domain, String label, Device device) {
        super(domain, label, null);
        _device = device;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        Iterator<Resource> resourceIterator = _device.getResources().iterator();
        String tempResourceName = null;
        while(resourceIterator.hasNext()) {
            Resource deviceResource = resourceIterator.next();
            // STANDARD resources get the fixed suffix stResource, and every other safety type
            // takes the localized message text.
            if(deviceResource.getSafetytype().equals(Safetytype.STANDARD)){
                tempResourceName = "stResource"; //$NON-NLS-1$
            }else{
                tempResourceName = Messages.UpdateDeviceResourceNamesCommand_1;
            }
             
            
            // For a device named Press1 and a STANDARD resource, the name and the interface name
            // both become Press1_stResource.
            deviceResource.setName(_device.getName() + "_" + tempResourceName); //$NON-NLS-1$
            deviceResource.setInterfaceName(_device.getName() + "_" + tempResourceName); //$NON-NLS-1$
        }
        // The OK result carries the device itself as its return value.
        return CommandResult.newOKCommandResult(_device);
    }
}
