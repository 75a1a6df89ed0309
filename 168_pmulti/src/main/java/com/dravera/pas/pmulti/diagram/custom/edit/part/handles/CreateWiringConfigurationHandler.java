/*
 * Builds a wiring test configuration for hardware selected in a project tree, either individual
 * devices or one whole device container. setEnabled re-evaluates the selection and stores its
 * verdict in baseEnabled, which isEnabled checks first. execute continues only if nothing is
 * unsaved, the project holds no multi programs, component block types, mappings, variable watch
 * lists or deployments, and the user confirms. It then gathers the I/O structure for the selection
 * and runs CreateForceMonitoringConfigurationCommand inside a cancelable progress dialog. The
 * finally block of that run turns link and page change notifications back on, whatever the
 * outcome.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.TitleAreaMessageBox;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.dialogs.WiringConfigProgressMonitorDialog;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateForceMonitoringConfigurationCommand;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * This Handler creates the project configuration of Wiring test for the
 * selected hardware configurations.
 *
 */
@SuppressWarnings("restriction")
public class CreateWiringConfigurationHandler extends AbstractHandler {

    /**
     * Passed as the last argument of the confirmation dialog built in shouldProceed.
     */
    private static final String HELP_KEY = "wiringtestconfig";
    /**
     * Created lazily by getLogger and reused afterwards.
     */
    private static Logger logger = null;
    /**
     * Verdict of the last setEnabled call. It starts each evaluation as true and is cleared by the
     * first failing check.
     */
    private boolean baseEnabled;

    /**
     * @return logger The logger of this class.
     */
    public static Logger getLogger() {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(CreateWiringConfigurationHandler.class);
        }
        return logger;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled() {
        if (!baseEnabled)
        {
            return false;
        }

        return super.isEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEnabled(Object evaluationContext) {

        // Every failing check below clears the flag and returns at once. Reaching the superclass
        // call at the end means no check rejected the selection.
        baseEnabled = true;

        if (!MultiUtils.isUserAuthorised()) {
            baseEnabled = false;

            return;
        }

        // Only an EvaluationContext is inspected. Any other context, or a default variable that is
        // not a List, leaves baseEnabled true.
        if (evaluationContext instanceof EvaluationContext) {
            EvaluationContext evalContext = (EvaluationContext) evaluationContext;

            if (evalContext.getDefaultVariable() instanceof List) {
                List<?> o = (List<?>) evalContext.getDefaultVariable();

                // Fetched once and used by both the single-container checks and the per-element
                // device checks.
                IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

                // Extra checks run only when one device container is the whole selection. The loop
                // below still runs for it afterwards.
                if (o.size() == 1 && o.get(0) instanceof DeviceContainer) {
                    //disable if the selected HW tree has only PMI or PC devices
                    ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin
                            .getPASService(ISSPDeviceService.class);

                    // Eclipse Assert throws an AssertionFailedException here if the device service
                    // is not available.
                    Assert.isNotNull(deviceService);

                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) o.get(0));

                    IPasTeamService pasProjectService = (IPasTeamService) PASServicePlugin.getPASService(IPasTeamService.class);
                    
                    //Team Projects incompatible with wiring test
                    if ( pasProjectService.isTeamProject(pasProject.getEclipseProject().getProject())){
                    	baseEnabled = false;

                    	return;
                    }

                    // The container qualifies only if its project has at least one device that is
                    // neither PMI nor PC. Example: a PMI and a PC alone leave nonPMIPCDevice false
                    // and disable the command; adding any third kind of device makes the loop
                    // break on that device and pass.
                    List<ISSPDevice> devices = deviceService.getAllSSPDevices(pasProject);
                    if (devices != null && !devices.isEmpty()) {
                        boolean nonPMIPCDevice = false;

                        for (ISSPDevice device : devices) {
                            if (!ddfService.isPMIDevice(device.getOrderNo()) && !ddfService.isPC(device.getOrderNo())) {
                                nonPMIPCDevice = true;

                                break;
                            }
                        }

                        if (!nonPMIPCDevice){
                            baseEnabled = false;

                            return;
                        }
                    } else{
                        baseEnabled = false;

                        return;
                    }
                }

                // Each selected element must be a Device or a DeviceContainer, must belong to the
                // active project, and must not be in a team project. An empty list skips the loop
                // and leaves the command enabled.
                for (Object object : o) {
                    if (!((object instanceof Device) || (object instanceof DeviceContainer))) {
                        baseEnabled = false;

                        return;
                    }

                    if (!PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((EObject) object)) {
                        baseEnabled = false;

                        return;
                    }

                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) object);

                    IPasTeamService pasProjectService = (IPasTeamService) PASServicePlugin.getPASService(IPasTeamService.class);

                    //Team Projects incompatible with wiring test
                    if (pasProjectService.isTeamProject(pasProject.getEclipseProject().getProject())){
                        baseEnabled = false;

                        return;
                    }

                    // A selected device that is PMI or PC disables the command, even when other
                    // devices in the selection qualify.
                    if (object instanceof Device) {
                        if (ddfService.isPMIDevice(((Device) object).getOrderNo())
                                || ddfService.isPC(((Device) object).getOrderNo())) {
                            baseEnabled = false;

                            return;
                        }
                    } else if ((object instanceof DeviceContainer) && (o.size() > 1)) {
                        baseEnabled = false;

                        return;
                    }
                }
            }
        }

        super.setEnabled(evaluationContext);
    }

    /**
     * {@inheritDoc}
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        //Refuse to continue while there are unsaved changes
        PASSaveAllAction saveAllAction = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());

        // The save-all action is enabled while there are unsaved changes. The user only gets an
        // informational dialog, and nothing is generated.
        if (saveAllAction.isEnabled()) {
            MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(),
                    PASmultiMessages.SaveRequiredDialog_TITLE, null,
                    PASmultiMessages.SaveRequiredDialog_MESSAGE_UserSaveChangesWiring, MessageDialog.INFORMATION,
                    new String[] { IDialogConstants.CLOSE_LABEL }, 0);
            md.open();

            return null;
        }

        TreeSelection selection = null;
        List<Device> selectedDevices = null;

        getLogger().log(UserActions.USER_ACTION, " Menu item 'Creating wiring test configuration' pressed ");
        // Only a tree selection is handled; any other selection makes execute return null without
        // doing anything.
        if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {

            selection = (TreeSelection) (HandlerUtil.getCurrentSelection(event));

            // The first element decides the mode. A Device means a device list; a DeviceContainer
            // means the whole hardware configuration.
            if (DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement())
                    || ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(selection.getFirstElement())) {
                final IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject((EObject) selection.getFirstElement());

                StringBuilder foundItems = findItemsInProject(pasProject);

                // Each category of existing content found in the project adds its own message. Any
                // non-empty result is shown in an error dialog and stops the action.
                if (foundItems.length() != 0){
                    String msg = NLS.bind(PASmultiMessages.WireCongfig_FoundItemInProjectDialogMessage, foundItems);
                    MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(),
                            PASmultiMessages.foundItemsDialog_TITLE, null,
                            msg, MessageDialog.ERROR,
                            new String[] { IDialogConstants.CLOSE_LABEL }, 0);

                    md.open();

                    return null;

                }

                // The configuration is only generated after an explicit Yes in the confirmation
                // dialog.
                if(!shouldProceed()){
                    getLogger().log(UserActions.USER_ACTION, " 'Creating wiring test configuration' action was not confirmed by user ");
                    return null;
                }

                // call forcemonitoring command.
                final Map<String, Set<IOPointProviderBean>> ioDevicesDataStructure;
                if (!ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(selection.getFirstElement())) {
                    /* for selected devices*/
                    selectedDevices = selection.toList();
                    List<String> devicesNames = new ArrayList<String>();
                    for (Device device : selectedDevices) {
                        getLogger().log(UserActions.USER_ACTION,
                            " Creating wiring test configuration: Selected Device -> " + device.getName());
                        devicesNames.add(device.getName());
                    }

                    // Only the I/O structure of the named devices is collected, keyed by name.
                    ioDevicesDataStructure = PmultiInterfaceModelController.getInstance()
                            .getIOStructVariables(devicesNames);
                } else {
                    /* for selected Hardware Configuration */
                    getLogger().log(UserActions.USER_ACTION,
                        " Creating wiring test configuration: Selected Hardware configuration");
                    // With a container selected, the I/O structure is collected without a device
                    // filter.
                    ioDevicesDataStructure = PmultiInterfaceModelController.getInstance().getIOStructVariables();
                }

                try {

                    WiringConfigProgressMonitorDialog dialogMonitor = new WiringConfigProgressMonitorDialog(Display
                            .getDefault().getActiveShell());
                    dialogMonitor.setCancelable(true);

                    // Both flags are true, so in the IRunnableContext contract the runnable runs
                    // forked and can be cancelled, matching setCancelable(true) above.
                    dialogMonitor.run(true, true, new IRunnableWithProgress() {
                        public void run(IProgressMonitor monitor) {
                            CreateForceMonitoringConfigurationCommand forceMonitorCommand =
                             new CreateForceMonitoringConfigurationCommand(
                                        pasProject, ioDevicesDataStructure);
                                try {

                                    forceMonitorCommand.execute(monitor, null);

                                    CommandResult result = forceMonitorCommand.getCommandResult();
                                    // A cancel status whose return value is a List is turned into
                                    // an exception whose message is that list's text. The catch
                                    // below then logs it and shows the failure dialog.
                                    if (result.getStatus() == Status.CANCEL_STATUS) {
                                        Object object = result.getReturnValue();
                                        if (object instanceof List) {
                                            List returnValue = (List) object;

                                            throw new Exception(returnValue.toString());
                                        }
                                    }
                                } catch (Exception e) {
                                    getLogger().error(e.getMessage(),e);
                                    MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(),
                                            PASmultiMessages.wireConfigFailedDialog_TITLE, null,
                                            PASmultiMessages.createWiringConfigFailed,
                                            MessageDialog.ERROR,
                                            new String[] { IDialogConstants.OK_LABEL }, 0);
                                    md.open();

                                    return;
                                } finally {
                                    monitor.done();
                                  //After linking of the blocks, turn the link notification back on.
                                    MultiModelUtils.turnOnLinkNotification();
                                    //After linking of the blocks, turn the page change notification back on.
                                    MultiModelUtils.turnOnPageChangeNotification();
                                    getLogger().info("link notification turned on.");
                                }
                        }
                    });

                    // Opened once the progress dialog's run has returned.
                    MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(),
                            PASmultiMessages.wireConfigFailedDialog_TITLE, null,
                            PASmultiMessages.BuildDownloadDialog_TITLE,
                            MessageDialog.INFORMATION,
                            new String[] { IDialogConstants.OK_LABEL }, 0);
                    messageDialog.open();
                }catch (Exception e) {
                    getLogger().error(e.getMessage(),e);
                    MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(),
                            PASmultiMessages.wireConfigFailedDialog_TITLE, null,
                            PASmultiMessages.createWiringConfigFailed,
                            MessageDialog.ERROR,
                            new String[] { IDialogConstants.OK_LABEL }, 0);
                    md.open();
                }

            }
        }
        return null;
    }

    /**
     * @return whether the user confirmed the creation
     */
    private boolean shouldProceed() {

        // An anonymous subclass of the message box sets a warning-level message and replaces the
        // default buttons with Yes and No.
        TrayDialog areaMessageBox = new TitleAreaMessageBox(
                Display.getCurrent().getActiveShell(),
                PASmultiMessages.WiringConfigDialog_Title,
                PASmultiMessages.WiringConfigDialog_Title_Message,
                PASmultiMessages.WiringConfigDialog_Label, HELP_KEY)
        {
            @Override
            protected Control createPilzDialogArea(Composite parent)
            {
                Control control = super.createPilzDialogArea(parent);

                setMessage(PASmultiMessages.WiringConfigDialog_Title_Message,
                        IMessageProvider.WARNING);

                return control;
            }

            @Override
            protected void createButtonsForButtonBar(Composite parent)
            {
                // Yes is bound to OK_ID and is the default button, so pressing it produces
                // Window.OK; No is bound to CANCEL_ID.
                createButton(parent, IDialogConstants.OK_ID, IDialogConstants.YES_LABEL, true);
                createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.NO_LABEL, false);
            }
        };

        areaMessageBox.open();
        // Any return code other than OK, including closing the dialog without a button, counts as
        // not confirmed.
        if (areaMessageBox.getReturnCode() != Window.OK) {

            return false;
        }

        return true;
    }

    /**
     * @param pasProject
     */
    private StringBuilder findItemsInProject(IPasProject pasProject) {
        // Messages are appended in a fixed order without separators. An empty builder means the
        // project has none of the content checked below.
        StringBuilder messages = new StringBuilder();

        Project actPr = PlatformUIPlugin.getProjectManager().getActiveProject();
        
        // Programs and component block types are read from the active project's multi program,
        // while mappings and deployments use the given pasProject.
        PasMultiProgram multiProgram = (PasMultiProgram) actPr.getChild(PasMultiProgram.class);

        if (!multiProgram.getProgramsContainer().getPageDefinitions().isEmpty()){
            messages.append(PASmultiMessages.FoundMultiPrograms);
        }

        if (projectContainsCBTypes(multiProgram)){
            messages.append(PASmultiMessages.FoundCBTypes);
        }

        if (projectContainsMappings(pasProject)){
            messages.append(PASmultiMessages.FoundMappings);
        }

        // Watch lists are read from the shared VariableWatchLogicControl instance, not looked up
        // through pasProject.
        if (!(VariableWatchLogicControl.getInstance().getLists().isEmpty())){

            messages.append(PASmultiMessages.FoundVariableWatchLists);
        }

        if (!(DeploymentController.getInstance(pasProject).getAllDeployments().isEmpty())){
            messages.append(PASmultiMessages.FoundDeployments);

        }

        return messages;
    }

    /**
     * @param pasProject
     */
    private boolean projectContainsMappings(IPasProject pasProject) {
        // Reports true as soon as the project's mapper holds at least one internal mapping.
        IMapper mapper = MapperFactory.getMapper(pasProject);
        boolean containsMappings = !mapper.getAllInternalMappings().isEmpty();

        return containsMappings;
    }

    /**
     * @param multiProgram
     */
    private boolean projectContainsCBTypes(PasMultiProgram multiProgram) {
        boolean containsCbTypes = false;
        // The loop stops at the first ComponentBlockType; children of any other type are ignored,
        // so a container holding only other objects yields false.
        for (PBaseObject pbo : multiProgram.getComponentBlockTypesContainer().getChildren()) {
            if (pbo instanceof ComponentBlockType){
                containsCbTypes = true;

                break;
            }
        }

        return containsCbTypes;
    }
}
