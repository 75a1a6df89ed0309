/*
 * Converts a selected KFE-I IO module in place into a KFE-I CV module. execute resolves the module
 * from the selection (a model object or a diagram edit part), stops if unsaved changes exist or
 * the user declines, runs the command from convert on the module's transactional editing domain,
 * then saves. convert switches the module's product class to that of a freshly built template
 * module, strips the LED and validity bit extensions, clones the template's counter-value
 * structure with new ids, redoes hookups and module setup, and notifies the link framework of the
 * product class change.
 */
package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.IOModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.switches.HwconfigStructureHookupSwitch;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Collection;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Command Handler class to process Convert KFE-I to KFE-I CV functionality
 *
 */
public class ConvertKFEItoKFEICVHandler extends AbstractHandler {

	/**
	 * obtain logger
	 *
	 * @return
	 */
	public static Logger getLogger()
	{
		// A new logger is looked up on each call, keyed by this handler class; it is used for
		// user-action and debug entries.
		return PlatformCorePlugin.getLogger(ConvertKFEItoKFEICVHandler.class);
	}

	/**
	 * Converts the selected KFE-I module into a KFE-I CV module after asking the user for confirmation and saves the result.
	 *
	 * @throws ExecutionException
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Any selection that is not structured leaves the model unchanged, and the handler returns
		// null.
		if (HandlerUtil.getCurrentSelection(event) instanceof IStructuredSelection) {
			// under the hood KFE-I convert algorithm log
			getLogger().log(UserActions.USER_ACTION,"Converting KFEI to KFEI CV");

			IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
			IOModule kfeIModule = null;
			Object curElem = selection.getFirstElement();

			// A selected model object is used directly; the other accepted form is a diagram edit
			// part, handled below.
			if (curElem instanceof IOModule) {
				kfeIModule = (IOModule) curElem;
			} else if (curElem instanceof IOModuleEditPart) {
				IOModuleEditPart kfeIModuleEditPart = (IOModuleEditPart) curElem;
				// resolveSemanticElement gives the model element behind the diagram edit part; the
				// cast assumes it is an IOModule.
				kfeIModule = (IOModule) kfeIModuleEditPart.resolveSemanticElement();
			}

			// Reached when the first element is neither form, or the edit part resolved to null;
			// nothing is converted.
			if (kfeIModule == null)
			{
				return null;
			}
      // The save-all action is enabled when there is something to save. In that case the user is
      // only informed and the conversion does not run, so it always starts from a saved state.
      PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
      if (action.isEnabled())
      {
        // Inform user if there are any unsaved changes
        getLogger().log(UserActions.USER_ACTION,"Save required - Converting KFEI to KFEI CV");
        MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
            PluginTexts.HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Title,
            PluginTexts.HwconfigDiagramEditor_DIALOG_ConvertKFEI_SaveAll_Message);
        return null;
			}
			// openQuestion returns true only when the user confirms; any other answer ends the
			// handler without changes.
			boolean proceed = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
			    PluginTexts.HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Title,
			    PluginTexts.HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Message);
			if (!proceed) {
			  //User must have clicked on cancel
			  getLogger().log(UserActions.USER_ACTION,"User did not proceed! - Converting KFEI to KFEI CV");
				return null;
			}

			// The command only records what to do; executing it on the module's command stack runs
			// all steps in one transaction and makes them undoable together.
			Command convertKFEICommand = convert(kfeIModule);
			HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(kfeIModule).getCommandStack().execute(convertKFEICommand);

			HardwareDevice hwDevice = HwconfigModelUtils.getHardwareDevice(kfeIModule);

			// With the diagram editor open, the save goes through its hardware device page;
			// otherwise only the semantic resource of the module is saved.
			if (HwconfigGMFEditorUtils.isEditorOpen(hwDevice)) {
				final IFile file1 = ((FileEditorInput) HwconfigGMFEditorUtils.getHwconfigGMFEditorInput(hwDevice)).getFile();
				IEditorReference editorReferenceIfOpen = HwconfigGMFEditorUtils.getEditorReferenceIfOpen(file1);
				// getEditor(false) does not restore an editor that is not yet instantiated; the
				// cast expects the hwconfig multi-page editor.
				HwconfigDiagramEditor hcEditor = ((HwconfigMultiPageEditor) editorReferenceIfOpen.getEditor(false)).getHardwareDeviceEditor();
				hcEditor.doSave(new NullProgressMonitor());
				getLogger().debug("Converting KFEI to KFEI CV - editor is open");
			}
			else {
				HwconfigGMFEditorUtils.saveSemanticResourceIfNeccessary(kfeIModule, true);
				getLogger().debug("Converting KFEI to KFEI CV - editor is closed");
      }
		}
		return null;
	}

	/**
	 * Creates a {@link RecordingCommand}
	 *
	 * @return
	 */
	private Command convert(final IOModule kfeiModule) {

    // doExecute runs inside a write transaction of the module's editing domain, so every model
    // change below is recorded.
    Command recComm = new RecordingCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(kfeiModule)) {

      @Override
      protected void doExecute() {

        // Step1: Get KFE-I CV module configuration
        StaticHardwareConfigProvider shcp = new StaticHardwareConfigProvider();
        // The CV configuration is looked up by a fixed key and the default variant literal.
        ModuleConfig kfeiCVmoduleConfig = shcp.getModuleConfig("312434", VariantType.DEFAULT_VARIANT.getLiteral());
        String moduleName = kfeiCVmoduleConfig.getName();
        // The module created from the configured name serves as a source for the new product class
        // and the counter-value structure.
        IOModule kfeiCVModule = (IOModule) ModuleSetupHelper.getInstance().createModule(moduleName);

        // Step2: Update the Product Class and Base modules.
        String kfeiModuleOriginalProductClass = kfeiModule.getProductClass();
        // Only the product class is taken from the template; the original class is kept above for
        // the old link.
        String kfeiCVModuleProductClass = kfeiCVModule.getProductClass();
        kfeiModule.setProductClass(kfeiCVModuleProductClass);
        // The base module is cleared and the supported base list reset, since they were chosen for
        // the old product class.
        kfeiModule.setBaseModule(null);
        kfeiModule.resetSupportedBaseModules();

        // Step3: Delete unused Led bits and Validity bits
        removeLEDBitss(HwconfigModelUtils.getHardwareDevice(kfeiModule), kfeiModule);
        // Runs after the LED bit removal; both use the module's current hardware device to drop
        // extensions from its device-level bit lists.
        removeValidBits(HwconfigModelUtils.getHardwareDevice(kfeiModule), kfeiModule);

        // Step4: Get the Counter values structure from kfeiCVModule, clone and add it to the existing kfeiModule.
        Structure kfeiCVCounterValueStruct = kfeiCVModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.INTERNAL.getIndex()).getStructures().get(19);
        // EcoreUtil.copy makes a deep copy of the structure and its contents, leaving the template
        // unchanged; the copied ids are replaced next.
        Structure kfeiCVCounterValueClonedStruct = EcoreUtil.copy(kfeiCVCounterValueStruct);
        // Without new ids, the clone would carry the same ids as the template structure and its
        // variables.
        updateIoUUIDs(kfeiCVCounterValueClonedStruct);
        // The clone is appended at the end of the internal input's structure list.
        kfeiModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.INTERNAL.getIndex()).getStructures().add(kfeiCVCounterValueClonedStruct);

        // Finally setup hookUps.
        new HwconfigStructureHookupSwitch().doSwitch(kfeiCVCounterValueClonedStruct);
        // Module setup runs after the clone is attached, so it covers the new structure as well.
        HwconfigModelLogicUtils.getInstance().setupModule(kfeiModule, HwconfigModelUtils.getModuleContainer(kfeiModule));

        // Notify link framework that the module link changed from the old to the new product class.
        LinkBuilder linkBuilder = new LinkBuilder();
        // Both links use the same slid and differ only in product class: old link with the
        // original class, new link with the CV class.
        linkBuilder.add(kfeiModule.getSlid(), kfeiModuleOriginalProductClass);
        final Link oldLink = linkBuilder.toLink();
        linkBuilder = new LinkBuilder();
        linkBuilder.add(kfeiModule.getSlid(), kfeiCVModuleProductClass);
        final Link newLink = linkBuilder.toLink();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(kfeiModule);
        // The link framework is told that this device-domain object moved from the old link to the
        // new one within the module's project.
        PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink,  newLink);
      }
    };
		return recComm;
  }

  /**
   * Update id of structure and all subordinate elements with new unique GUIDs.
   *
   * @param struct
   */
  private void updateIoUUIDs(final Structure struct) {
    // Only the structure itself and the variables reached below receive new ids; nested structures
    // are not walked.
    struct.setId(UUID.randomUUID().toString());
    updateHwconfigIMVariable(struct.getSubHwconfigIMVariables());

    // Without a process image, only the structure id and its sub variables are renewed.
    ProcessImage processImage = struct.getProcessImageAny();
    if(processImage != null){
      updateHwconfigIMVariable(processImage.getStatus());
      updateHwconfigIMVariable(processImage.getPii());
      updateHwconfigIMVariable(processImage.getControl());
      updateHwconfigIMVariable(processImage.getPio());
    }
  }

  /**
   * Update Ids of HWConfig IM variables.
   *
   * @param hwcIMVariables
   */
  private void updateHwconfigIMVariable(EList<HwconfigIMVariable> hwcIMVariables) {
    // Each variable in the list gets its own random UUID string; an empty list changes nothing.
    for (HwconfigIMVariable variable : hwcIMVariables) {
      variable.setId(UUID.randomUUID().toString());
    }
  }


	/**
	 * Remove LED Bits with variable unlinked.
	 *
	 * @param hardwareDevice
	 * @param module
	 */
	private void removeLEDBitss(HardwareDevice hardwareDevice, Module module) {
		// Modules that are not IO modules are left unchanged.
		if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
			IOModule ioModule = (IOModule) module;
			// Extensions are gathered across all outputs first, then removed from the device's LED
			// bits in one call.
			EList ledExtensionsToBeDeleted = new BasicEList();

			EList<Output> outputs = ioModule.getOutputs();
			for (Output output : outputs) {
				EList<Structure> structures = output.getStructures();
				for (Structure structure : structures) {
					// Only the output process image (pio) variables of each output structure are
					// scanned.
					EList<HwconfigIMVariable> pioList = structure.getProcessImageAny().getPio();
					for (HwconfigIMVariable hwconfigIMVariable : pioList) {
						EList extensions = hwconfigIMVariable.getExtensions();
						ledExtensionsToBeDeleted.addAll(extensions);
						// The gathered extensions are detached from the variable itself, so
						// neither side keeps a reference.
						hwconfigIMVariable.getExtensions().removeAll(extensions);
					}
				}
			}
			// The same extension objects are removed from the device's LED bit list; any not
			// present there are ignored by removeAll.
			hardwareDevice.getLedBits().removeAll((Collection) ledExtensionsToBeDeleted);
		}
	}

  /**
   * Remove Validity Bits with variable unlinked.
   *
   * @param hardwareDevice
   * @param module
   */
  private void removeValidBits(HardwareDevice hardwareDevice, Module module) {
    // Same pattern as for LED bits, but over inputs and against the device's validity bits.
    if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
      IOModule ioModule = (IOModule) module;
      EList validityBitsExtensionsToBeDeleted = new BasicEList();
      EList<Input> inputs = ioModule.getInputs();
      for (Input input : inputs) {
        EList<Structure> structures = input.getStructures();
        for (Structure structure : structures) {
          // Both the input (pii) and status variables of every input structure contribute
          // extensions.
          EList<HwconfigIMVariable> piiList = structure.getProcessImageAny().getPii();
          for (HwconfigIMVariable hwconfigIMVariable : piiList) {
            EList extensions = hwconfigIMVariable.getExtensions();
            validityBitsExtensionsToBeDeleted.addAll(extensions);
            hwconfigIMVariable.getExtensions().removeAll(extensions);
          }

          EList<HwconfigIMVariable> statusList = structure.getProcessImageAny().getStatus();
          for (HwconfigIMVariable hwconfigIMVariable : statusList) {
            EList extensions = hwconfigIMVariable.getExtensions();
            validityBitsExtensionsToBeDeleted.addAll(extensions);
            hwconfigIMVariable.getExtensions().removeAll(extensions);
          }
        }
      }
      // All gathered extensions leave the device's validity bit list in one call after the scan.
      hardwareDevice.getValidityBits().removeAll((Collection) validityBitsExtensionsToBeDeleted);
    }
  }
}
