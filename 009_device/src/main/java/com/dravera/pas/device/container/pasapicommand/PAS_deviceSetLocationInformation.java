/*
 * Sets a device's equipment id, location description and device text as a server API command.
 * startCommand reads four string parameters and checks each of the three values against the EMF
 * data type of the matching Device attribute. It then requires an active project and looks the
 * device up by name. setProperties writes all three values in one transactional EMF operation on
 * the project's editing domain and saves the device's resource once that operation succeeds. Each
 * outcome goes back in a map holding a MethodResult Boolean and a MethodMessage string, and the
 * first failing check returns early, so later steps never run.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class PAS_deviceSetLocationInformation extends BasePASAPICommand {

    /**
     * @return logger
     */
    private Logger getLogger() {
        return PlatformCorePlugin.getLogger(PAS_deviceSetLocationInformation.class);
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> startCommand() {

        getLogger().debug("Start PAS_deviceSetLocationInformation :: startCommand () method.");

        // Each parameter is cast straight to String, so a missing key yields null and a value of
        // another type makes the cast throw ClassCastException.
        String deviceName = (String) getParamData().get("DeviceName");
        String equipId = (String) getParamData().get("EquipmentId");
        String locdesc = (String) getParamData().get("LocationDescription");
        String dText = (String) getParamData().get("DeviceText");

        getLogger().trace("PAS_deviceSetLocationInformation :: data parsed in.");
        getLogger().trace("PAS_deviceSetLocationInformation :: validate equip id.");

        // Every early return hands back this map with MethodResult FALSE and a message naming the
        // field that failed. The order is equipment id, then location description, then device
        // text, so only the first bad field is reported.
        Map<String, Object> methodResult = new HashMap<String, Object>();

        // validate equipment id against its model data type
        if ( !validateProperty(equipId, DevicePackage.Literals.DEVICE__EQUIPMENT_ID.getEAttributeType()) ) {
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Equipment Id is incorrect");
            return methodResult;
        }

        getLogger().trace("PAS_deviceSetLocationInformation :: validate location description.");

        // validate location description against its model data type
        if ( !validateProperty(locdesc, DevicePackage.Literals.DEVICE__LOCATION_DESC.getEAttributeType()) ) {
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Location description is incorrect");
            return methodResult;
        }

        getLogger().trace("PAS_deviceSetLocationInformation :: validate device text.");

        // validate device text against its model data type
        if ( !validateProperty(dText, DevicePackage.Literals.DEVICE__DEVICE_TEXT.getEAttributeType()) ) {
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Device Text is incorrect");
            return methodResult;
        }

        getLogger().trace("PAS_deviceSetLocationInformation :: get device named - " + deviceName);
        // The project supplies its name for messages and, in setProperties, its editing domain.
        // The device itself is found by name through DeviceServiceUtils rather than through this
        // project object.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if ( pasProject == null ) {
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "No active project found.");
            return methodResult;
        }
        // Device lookup happens only after all three values passed validation and a project is
        // active, so an unknown device is reported only for otherwise valid input.
        final Device findDevice = DeviceServiceUtils.getDevice(deviceName);
        if ( findDevice != null ) {

            getLogger().trace(String.format("PMI device named '%s', found in project '%s'", deviceName,
                    pasProject.getName()));

            // The map built so far is replaced by the one setProperties returns, which carries the
            // outcome of the write and save.
            methodResult = setProperties(pasProject, findDevice, equipId, locdesc, dText);

        } else {
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", String.format("Could not find pmi named '%s' in project '%s'",
                    deviceName, pasProject.getName()));
        }

        getLogger().debug("End PAS_deviceSetLocationInformation :: startCommand () method.");

        return methodResult;
    }

    /**
     * Validate property data
     * 
     * @param data - input data to validate
     * @param dataType - data type
     * @return true if success
     */
    private boolean validateProperty(String data, EDataType dataType) {
        // The context map registers Diagnostician.INSTANCE both as the substitution label provider
        // and as the EValidator. EMF validators read these entries when they build messages or
        // delegate nested checks.
        Map<Object, Object> context = new HashMap<Object, Object>();
        context.put(EValidator.SubstitutionLabelProvider.class, Diagnostician.INSTANCE);
        context.put(EValidator.class, Diagnostician.INSTANCE);
        // The root diagnostic gathers any problems found for the value, labelled through
        // getValueLabel. Only the Boolean from validate is used, so callers get one generic
        // message per field.
        BasicDiagnostic diagnostics =
                new BasicDiagnostic(EObjectValidator.DIAGNOSTIC_SOURCE, 0,
                        EcorePlugin.INSTANCE.getString("_UI_DiagnosticRoot_diagnostic",
                                new Object[] {Diagnostician.INSTANCE.getValueLabel(dataType, data)}), new Object[] {
                                data, dataType });
        // Returns true when the value meets the constraints of the given data type. This Boolean
        // alone decides whether startCommand goes on to the next step.
        return Diagnostician.INSTANCE.validate(dataType, data, diagnostics, context);
    }

    /**
     * Set device properties
     * 
     * @param pasProject - active project
     * @param findDevice - found device
     * @param equipId - equipment id
     * @param locdesc - location description
     * @param dText - device text
     * @return result map object
     */
    private Map<String, Object> setProperties(IPasProject pasProject, final Device findDevice,
            final String equipId, final String locdesc, final String dText) {
        Map<String, Object> methodResult = new HashMap<String, Object>();
        // The anonymous operation runs doExecute inside a write transaction on the project's
        // editing domain, so the three setters apply as one change. The empty string is the
        // operation's label.
        IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // The setters take the values exactly as startCommand validated them, in this
                // fixed order.
                findDevice.setEquipmentId(equipId);
                findDevice.setLocationDesc(locdesc);
                findDevice.setDeviceText(dText);
                return Status.OK_STATUS;
            }
        };
        try {
            // A NullProgressMonitor and a null adaptable are passed, so no progress is reported
            // and no extra context is supplied to doExecute.
            IStatus status = operation.execute(new NullProgressMonitor(), null);
            // matches(ERROR | CANCEL) is true when the severity is ERROR or CANCEL. A null status,
            // or one such as OK or WARNING, counts as success.
            if ( status != null && status.matches(IStatus.ERROR | IStatus.CANCEL) ) {
                methodResult.put("MethodResult", Boolean.FALSE);
                methodResult.put("MethodMessage", "Failed to execute command");
                return methodResult;
            }
        } catch (ExecutionException e) {
            // The exception is logged and swallowed. The caller sees only the fixed failure
            // message, not the exception text.
            ExceptionLogger.handledException("Failed to execute command", e);
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", "Failed to execute command");
            return methodResult;
        }

        methodResult.put("MethodResult", Boolean.TRUE);
        methodResult.put("MethodMessage", "");

        // The save runs only on the success path, after MethodResult has already been set to TRUE,
        // and its outcome is not checked here.
        PlatformLogicPlugin.getProjectManager().saveResourceOf(findDevice);

        return methodResult;
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        // This command has no inspect or stop phase, so both hooks return null.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getCommandNamespace() {
        // Namespace string that identifies this command to the API server, the same kind of string
        // other commands pass to findCommand.
        return "pas.server.api.offline.dynamic.device.setlocationinfo";
    }
}
