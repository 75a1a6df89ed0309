package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import com.dravera.pas.device.gui.propertyview.DeviceGeneralPropertySection;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HeadModuleEditPart;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * @generated NOT
 */
public class DeviceWrappedGeneralPropertySection extends DeviceGeneralPropertySection {

    /**
     * Constructor for DeviceWrappedGeneralPropertySection.
     * 
     * @generated NOT
     */
    public DeviceWrappedGeneralPropertySection() {
        super();
    }


    /**
     * Computes effective input for wrapped sections using selection-to-input mapping.
     * @generated NOT
     */
    @SuppressWarnings("deprecation")
    public void setInput(IWorkbenchPart part, ISelection selection) {

        removeUnitWizardButton();
        HwconfigPropertyPageSelectionUtils.selectProperty(this.page);

        if (selection instanceof StructuredSelection) {
            StructuredSelection structuredSelection = (StructuredSelection) selection;
            Object firstElement = structuredSelection.getFirstElement();

            if (firstElement == null) {

                super.setInput(part, selection);
            }
            // A selected head module always exposes its hardware device child model element
            else if (firstElement instanceof HeadModuleEditPart) {
                Module module = (Module) ((HeadModuleEditPart) firstElement).resolveSemanticElement();

                Assert.isNotNull(module);
                HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(module);
                Device device = HwconfigModelUtils.getDevice(hardwareDevice);
                IStructuredSelection newSelection = new StructuredSelection(device);
                super.setInput(part, newSelection);

            }
            else if (firstElement instanceof HardwareDeviceEditPart) {
                HardwareDevice hardwareDevice = (HardwareDevice) ((HardwareDeviceEditPart) firstElement).resolveSemanticElement();
                Device device = HwconfigModelUtils.getDevice(hardwareDevice);
                IStructuredSelection newSelection = new StructuredSelection(device);
                super.setInput(part, newSelection);
            }
            else if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(firstElement)) {
                ModuleContainer moduleContainer = (ModuleContainer) firstElement;
                HardwareDevice hardwareDevice = (HardwareDevice) moduleContainer.eContainer();
                Device device = HwconfigModelUtils.getDevice(hardwareDevice);
                IStructuredSelection newSelection = new StructuredSelection(device);
                super.setInput(part, newSelection);
            }
            else if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(firstElement)) {
                HardwareDevice hardwareDevice = (HardwareDevice) firstElement;
                Device device = HwconfigModelUtils.getDevice(hardwareDevice);
                IStructuredSelection newSelection = new StructuredSelection(device);
                super.setInput(part, newSelection);
            }
            // Fall back if none of the above does match.
            else {
                super.setInput(part, selection);
            }
        }
        else {
            super.setInput(part, selection);
        }
    }


    /**
     * Remove the unit wizard button.
     * @generated NOT
     */
    private void removeUnitWizardButton() {
        IPage page = getCurrentPropertySheet();
        PropertySheet propertySheet = getPropertySheet();
        if ((page != null) && page instanceof TabbedPropertySheetPage) {
            // check if already set
            IActionBars actionBars = propertySheet.getViewSite().getActionBars();
            IToolBarManager manager = actionBars.getToolBarManager();
            IContributionItem existingUnitWizardAction = manager.find("OpenUnitWizard"); //$NON-NLS-1$
            if (existingUnitWizardAction != null) {
                manager.remove("OpenUnitWizard"); //$NON-NLS-1$
                manager.remove("filter"); //$NON-NLS-1$
                manager.update(true);
            }
        }
    }


    /* 
     * TODO: do not copy code but refactor it
     */

    /**
     * @generated NOT
     */
    public IPage getCurrentPropertySheet() {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (null != window) {
            IWorkbenchPage page = window.getActivePage();
            if (null != page) {
                IViewPart view = page.findView("org.eclipse.ui.views.PropertySheet"); //$NON-NLS-1$
                if ((view == null) || !(view instanceof PropertySheet)) {
                    return null;
                }
                else {
                    return ((PropertySheet) view).getCurrentPage();
                }
            }
        }
        return null;
    }


    /**
     * @generated NOT
     */
    public PropertySheet getPropertySheet() {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (null != window) {
            IWorkbenchPage page = window.getActivePage();
            if (null != page) {
                IViewPart view = page.findView("org.eclipse.ui.views.PropertySheet"); //$NON-NLS-1$
                if ((view == null) || !(view instanceof PropertySheet)) {
                    return null;
                }
                else {
                    return ((PropertySheet) view);
                }
            }
        }
        return null;
    }

}
