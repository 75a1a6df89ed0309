/*
 * Wizard that collects the automap choices for one hardware device. addPages looks up the Profibus
 * configuration of the device's parent. It adds a warning page listing what will be deleted only
 * when that configuration already has modules, and then always adds the configuration page.
 * performFinish copies the selected modules, the status option and the compression option from
 * that page into fields, which the calling action reads after the dialog returns OK.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;

public class AutomapWizard extends Wizard
{
    /**
     * Stays null when the configuration had no modules.
     */
    private CheckExistingConfigPage checkExistingConfigPage;
    
    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(AutomapWizard.class);
    }

    public ConfigureAutomapPage getConfigureAutomapPage()
    {
        return configureAutomapPage;
    }
    /**
     * Created in addPages, so it is null until the dialog builds the pages.
     */
    private ConfigureAutomapPage configureAutomapPage;
    private HardwareDevice hardwareDevice;
    private ArrayList<Module> moduleToMap = new ArrayList<Module>();

    public HardwareDevice getHardwareDevice()
    {
        return hardwareDevice;
    }

    public void setHardwareDevice(HardwareDevice hardwareDevice)
    {
        this.hardwareDevice = hardwareDevice;
    }

    public ArrayList<Module> getModuleToMap()
    {
        return moduleToMap;
    }

    public void setModuleToMap(ArrayList<Module> moduleToMap)
    {
        this.moduleToMap = moduleToMap;
    }

    public AutomapWizard(HardwareDevice hardwareDevice)
    {
        this.hardwareDevice = hardwareDevice;
    }
    
    /**
     * Separate from the dialog's own return code; performFinish sets it to 0.
     */
    private int returnCode = 0;
    private boolean automapCompression;
    private boolean automapWithStatus;
    private ArrayList<Module> selectedModules;

    public boolean isAutomapCompression()
    {
        return automapCompression;
    }

    public boolean isAutomapWithStatus()
    {
        return automapWithStatus;
    }

    public int getReturnCode()
    {
        return returnCode;
    }

    public void setReturnCode(int returnCode)
    {
        this.returnCode = returnCode;
    }

    /**
     * Always allows finishing. Because the page is read only here, getSelectedModules returns null
     * and both flags stay false until Finish is pressed.
     */
    public boolean performFinish()
    {
        selectedModules = configureAutomapPage.getSelectedModules();
        automapCompression = configureAutomapPage.isCompression();
        automapWithStatus = configureAutomapPage.isWithStatus();
        getLogger().log(UserActions.USER_ACTION, String.format("Execute AutoMap IO to Profibus, (withstatus == %s, withCompression == %s)", configureAutomapPage.isWithStatus(), configureAutomapPage.isCompression()));
        setReturnCode(0);
        return true;
    }

    public ArrayList<Module> getSelectedModules()
    {
        return selectedModules;
    }
    
    public void setSelectedModules(ArrayList<Module> selectedModules)
    {
        this.selectedModules = selectedModules;
    }
    
    @Override
    public void addPages()
    {
        super.addPages();
        ProfibusConfiguration profibusConfiguration = getProfibusConfiguration();
        if (profibusConfiguration.getModules().size() > 0)
        {        
            checkExistingConfigPage = new CheckExistingConfigPage("Check Existing Configuration", profibusConfiguration);
            this.addPage(checkExistingConfigPage);
        }

        configureAutomapPage = new ConfigureAutomapPage("Configure Automap", profibusConfiguration);
        this.addPage(configureAutomapPage);
    }
    
    /**
     * Looked up anew on every call from the device's parent, cast to Device, so addPages and the
     * action each trigger their own lookup.
     */
    public ProfibusConfiguration getProfibusConfiguration()
    {
        ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration((Device)hardwareDevice.getParent());
        return profibusConfiguration;
    }
}
