/*
 * Sets a device's IP address inside a GMF transactional command on the shared workspace editing
 * domain. For devices that adapt to an SNTP device, it may also copy the address into the SNTP
 * server IP, then saves the device's resource. Finally, each IP address change responder that the
 * extension helper lists is told about the device. The model writes happen in the command's
 * execute step, so the command has to run through the command framework rather than be called
 * directly.
 */
package com.dravera.pas.device.logic.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIPAddressChange;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to set IP address to a Device
 * 
 * 
 */
public class SetIPAddressCommand extends AbstractTransactionalCommand {

    /**
     * Target device; it is changed only when the command executes, not when it is built.
     */
    private Device _device;

    private String _ipaddr;

    /**
     * Constructor
     * 
     * @param device
     *            The Device to set ip address
     * @param ipaddr
     *            The IP address
     */
    public SetIPAddressCommand(Device device, String ipaddr) {
        // The editing domain is looked up by id in the EMF transaction registry; the null argument
        // means no affected files are given.
        super(TransactionalEditingDomain.Registry.INSTANCE
                .getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
                "Set Address Details", null);
        _device = device;
        _ipaddr = ipaddr;
    }

    /**
     * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult
     *      (org.eclipse.core.runtime.IProgressMonitor,
     *      org.eclipse.core.runtime.IAdaptable)
     */
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
            IAdaptable info) throws ExecutionException {
        _device.setIpAddress(_ipaddr);
        ISntpDeviceService sntpService = PASServicePlugin
                .getPASService(ISntpDeviceService.class);
        // IF the device is an SNTP device
        if (sntpService.isAdaptableToSntpDevice(_device)) {
            // The adapted view is used below to read the server role and to write the SNTP server
            // IP.
            ISntpDevice sntpDev = sntpService.adapt(_device);
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                    .getActivePasProject();
            String sntpEnableProperty = pasProject
                    .getInternalProperty("SNTP_ENABLED");
            // A missing property counts as disabled; otherwise Boolean.valueOf applies, so "TRUE"
            // enables SNTP while "yes" or "1" leave it disabled.
            boolean isSNTPEnabled = (sntpEnableProperty == null) ? false
                    : Boolean.valueOf(sntpEnableProperty).booleanValue();
            // If the device is a SNTP server or SNTP is disabled
            if (sntpDev.isSNTPServer() || !isSNTPEnabled) {
                // An SNTP server, or any SNTP device in a project with SNTP off, gets the new
                // address as its server IP; a client in an SNTP-enabled project keeps its
                // configured server.
                sntpDev.setSNTPServerIP(_ipaddr);
            }
            // The save happens only in this SNTP branch; for other devices, this command does not
            // save.
            PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
        }
        // Send message to all responders to change IP address
        sendIpAddressChangeNotification();
        // The result is OK whenever no exception escapes; responder outcomes are not checked.
        return CommandResult.newOKCommandResult();
    }

    /**
     * Send response to all the Ip address responders
     */
    private void sendIpAddressChangeNotification() {
        // Responders are fetched fresh from the extension point on every call.
        ExtensionHelper<IIPAddressChange> extensionHelper = new ExtensionHelper<IIPAddressChange>(
                "com.dravera.pas.services.core.ssp.device.IIPAddressChange");
        List<IIPAddressChange> list = extensionHelper.getList();
        for (IIPAddressChange changeResponder : list) {
            // Responders run in list order after the model change, so each one sees the new
            // address.
            changeResponder.ipAddressChanged(_device);
        }
    }

}
