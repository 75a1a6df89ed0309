/*
 * Workbench action that maps the I/O modules of one hardware device onto its Profibus
 * configuration. run refuses to start while an open editor has unsaved changes or when the device
 * has no qualifying I/O modules. Otherwise it shows AutomapWizard centred on the display. After OK
 * it copies the wizard's choices into fields and runs executeAutomap inside a progress dialog.
 * Only if that run completed does it open the mapping editor and then the Profibus multi-page
 * editor. The errorInExecution field carries the outcome from the progress runnable back to run.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.automap.io2profibus.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class AutomapIO2Profibus extends Action
{
    /**
     * This and the next two fields are copied from the wizard after OK so the anonymous progress
     * runnable can read them.
     */
    private boolean withStatus;
    private boolean withCompression;
    private ArrayList<Module> selectedModules;
    private ProfibusConfiguration profibusConfiguration;
    private ConfigureAutomapPage configureAutomapPage;
    private HardwareDevice hardwareDevice;
    /**
     * Starts true and is cleared only by the progress runnable once executeAutomap returns, so any
     * failure leaves the follow-up editors unopened.
     */
    private boolean errorInExecution = true;

    /**
     * The device is dereferenced without a null check by getIoModules, getPasDevice and the
     * wizard, so it must be non-null.
     */
    public AutomapIO2Profibus(HardwareDevice hardwareDevice)
    {
        super(PluginTexts.ProtocolMapping_ModulebusToProfibus);
        this.hardwareDevice = hardwareDevice;
    }
    
    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(AutomapIO2Profibus.class);
    }

    @Override
    public void run()
    {
        super.run();
        // The wizard's pages are only built when the dialog calls create, which happens after both
        // checks below pass.
        AutomapWizard wizard = new AutomapWizard(hardwareDevice);
        
        IWorkbench wb = PlatformUI.getWorkbench(); 
        IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
         
        // A dirty editor ends the action with a warning and no wizard.
        if (areEditorsDirty())
        {
            // 40 is: OK button with warning icon
            MessageBox messageBox = new MessageBox(win.getShell(), 40);
            messageBox.setMessage(PluginTexts.PleaseSaveAll);
            messageBox.open();
        }
        else
        {
            if (!hardwareModulesExist())
            {
                // 40 is: OK button with warning icon
                MessageBox messageBox = new MessageBox(win.getShell(), 40);
                messageBox.setMessage(PluginTexts.NoHardwareModulesToAutopmap);
                messageBox.open();
            }
            else
            {
                WizardDialog dialog = new WizardDialog(win.getShell(), wizard);
                dialog.create();
                // The fixed 800x500 shell is centred on the whole display: on a 1920x1080 display
                // left = 960 - 400 = 560 and top = 540 - 250 = 290.
                int width = 800;
                int height = 500;
                Rectangle displayBounds = dialog.getShell().getDisplay().getBounds();
                int left = displayBounds.width / 2 - width / 2;
                int top = displayBounds.height / 2 - height / 2;
                
                dialog.getShell().setBounds(left, top, width, height);
                dialog.open();
                // Cancel or closing the dialog skips everything below; only OK reads the wizard's
                // results.
                if(dialog.getReturnCode() == Window.OK)
                {
                    configureAutomapPage = wizard.getConfigureAutomapPage();
                    profibusConfiguration = wizard.getProfibusConfiguration();
                    selectedModules = wizard.getSelectedModules();
                    withStatus = wizard.isAutomapWithStatus();
                    withCompression = wizard.isAutomapCompression();
                    try
                    {
                        // fork=true runs the runnable off the UI thread and cancelable=false hides
                        // the cancel button; run still returns only after the runnable ends.
                        ProgressMonitorDialog dialogMonitor = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
                        dialogMonitor.run(true, false, new IRunnableWithProgress() {
                            public void run(IProgressMonitor monitor)
                            throws InvocationTargetException, InterruptedException 
                            {
                                try
                                {
                                    monitor.beginTask(PluginTexts.AutomapProgress, IProgressMonitor.UNKNOWN);
                                    executeAutomap(selectedModules, withStatus, withCompression);
                                    // Exceptions from the handler call are logged and rethrown
                                    // by executeAutomap, so this is reached only after a
                                    // completed run and any throw keeps the flag true.
                                    errorInExecution = false;
                                }
                                catch(Exception e)
                                {
                                    // Exceptions, including the RuntimeException rethrown by
                                    // executeAutomap, are logged and swallowed here, so run learns
                                    // of the failure only through errorInExecution.
                                    ExceptionLogger.logException(e);
                                }
                                finally
                                {
                                    monitor.done();
                                }
                            }
                        });
                    }
                    catch(RuntimeException e)
                    {
                        ExceptionLogger.logException(e);
                        e.printStackTrace();
                    }
                    catch(InvocationTargetException e)
                    {
                        ExceptionLogger.handledException("InvocationTargetException: Diasplaying error dialog", e);
                        ExceptionLogger.logException(e);
                        e.printStackTrace();
                    }
                    catch(InterruptedException e)
                    {
                        ExceptionLogger.handledException("InterruptedException: Diasplaying error dialog", e);
                        ExceptionLogger.logException(e);
                        e.printStackTrace();
                    }
                    // The dialog has returned, so both editors open on the UI thread.
                    if (!errorInExecution)
                    {
                        openMappingEditor();
                        ProfibusDomainLogic.openMultiPageEditor(profibusConfiguration, true);
                    }
                }
            }
        }
    }
    
    /**
     * Opens the inter-aspect mapping editor on the model of the project owning
     * profibusConfiguration, so run must have stored that field first. A PartInitException is
     * logged and rethrown unchecked, which leaves run before the Profibus editor opens.
     */
    private void openMappingEditor()
    {
        ICMMappingEditorInput input = new ICMMappingEditorInput(PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration).getModel());
        String editorId = "com.dravera.pas.platform.interaspect.mapping.gui";
        try
        {
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, editorId);
        }
        catch (PartInitException e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }    
    }
    
    private IPasDevice getPasDevice()
    {
        // The EMF container of the device's parent link is cast without a check; a container of
        // another type raises ClassCastException.
        IPasDevice pasDevice = (IPasDevice)hardwareDevice.getParentLink().eContainer();
        return pasDevice;
    }
    
    /**
     * Drives ProfibusAutomapHandler like a command. The options become string parameters of a
     * synthetic ExecutionEvent whose evaluation context has the PAS device as its default
     * variable. Any exception is logged and rethrown as RuntimeException, which the progress
     * runnable catches.
     */
    private void executeAutomap(ArrayList<Module> selectedModules, boolean withStatus, boolean withCompression)
    {
        IPasDevice device = getPasDevice();
        EvaluationContext context = new EvaluationContext(null, device);
    
        // Both flags end up as "true" or "false" strings; the later put replaces the first
        // withCompression entry. For example, withStatus=true and withCompression=false gives
        // {withStatus=true, withCompression=false}.
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("withCompression", "false");
        if (withStatus)
        {
            parameters.put("withStatus", "true");
        }
        else
        {
            parameters.put("withStatus", "false");
        }
        if (withCompression)
        {
            parameters.put("withCompression", "true");
        }
        else
        {
            parameters.put("withCompression", "false");
        }

        // Command and trigger are null, so the handler receives only the parameters and the
        // context.
        ExecutionEvent event = new ExecutionEvent(null, parameters, null, context);
        ProfibusAutomapHandler profibusAutomapHandler = new ProfibusAutomapHandler();
        
        // Pass the user's module selection to the handler.
        profibusAutomapHandler.setIoModulesToMap(selectedModules);
        
        try
        {
            profibusAutomapHandler.execute(event);
            getLogger().log(UserActions.USER_ACTION,
                    "Finished AutoMap IO to Profibus");    
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException((Exception) e);
            throw new RuntimeException(e);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * True when at least one module passes getIoModules; the full list is built just to test its
     * size.
     */
    private boolean hardwareModulesExist()
    {
        if (getIoModules().size()>0){
            return true;
        }
        return false;
    }

    /**
     * Collects the modules whose device id marks them as digital or analogue I/O and that
     * isValidModule accepts. It walks every device part and, within each part, every module in
     * list order.
     */
    private ArrayList<Module> getIoModules()
    {
        ArrayList<Module> mappableModules = new ArrayList<Module>();
        EList<ModuleContainer> deviceParts = hardwareDevice.getDeviceParts();
        for (ModuleContainer devicePart : deviceParts){
            EList<Module> modules = devicePart.getModules();
            for (Module module : modules)
            {
                // getMetaData is used without a check, so each module must carry metadata.
                int deviceId = module.getMetaData().getDeviceId();
                if (HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId) || HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId))
                {
                    if (isValidModule(module))
                    {
                        mappableModules.add(module);
                    }
                }
            }
        }
        return mappableModules;
    }
    
    /**
     * Rejects three product classes by exact string match and accepts every other value; a null
     * product class throws at the first equals.
     */
    private boolean isValidModule(Module module)
    {
        String productClass = module.getProductClass();
        if (productClass.equals("312275"))
        {
            return false;
        }
        if (productClass.equals("312280"))
        {
            return false;
        }
        if (productClass.equals("312437"))
        {
            return false;
        }        

        return true;
    }
    
    /**
     * Only editors of the active page of the active window are checked; a dirty editor in another
     * window does not block the run.
     */
    private boolean areEditorsDirty()
    {
        IEditorReference irea[] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
        for(int j=0; j<irea.length;j++){
            IEditorReference reference = irea[j];
            if(reference.isDirty()){
                return true;
            }
        }
        return false;
    }
}
