/*
 * Creates an IO module in response to a diagram create request. It reads a config item from the
 * request and builds a module from that item's name. When the target is a module container and the
 * built module is an IO module, it stores a duplicate of it in the container's containment
 * feature, with the inputs and outputs deep-copied. getElementToEdit resolves the semantic
 * container, and doDefaultElementCreation uses that container both for the type check and for the
 * insertion. Every other outcome logs an error and returns null.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.commands;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.HwconfigCreateElementCommand;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.helper.ModuleCreationHelper;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Custom element command type for creating IO modules.
 */
public class IOModuleCreateCommand extends HwconfigCreateElementCommand
{
   /**
    * Constructor.
    */
   public IOModuleCreateCommand(CreateElementRequest req)
   {
      super(req);
   }
   
   /**
    * Gets the element to edit.
    */
   @Override
   protected EObject getElementToEdit()
   {
      // The request's container may be a notation View when the element is created on the diagram,
      // so the semantic element behind it is unwrapped.
      EObject container = ((CreateElementRequest) getRequest()).getContainer();
      if (container instanceof View)
      {
         container = ((View) container).getElement();
      }
      return container;
   }
   
   /**
    * Get the 'ModuleContainer' eClass.
    */
   protected EClass getEClassToEdit()
   {
      return HwconfigPackage.eINSTANCE.getModuleContainer();
   }
   
   @Override
   protected EObject doDefaultElementCreation()
   {
      // The request must carry a HwconfigConfigItem under the "Module" parameter; if it is
      // missing, getName() throws a NullPointerException.
      HwconfigConfigItem configItem = (HwconfigConfigItem)getRequest().getParameter("Module");
      Module module = ModuleSetupHelper.getInstance().createModule(configItem.getName());
      EObject container = getElementToEdit();

      if((HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(container)) )
      {
          ModuleContainer moduleContainer = (ModuleContainer)container;
          HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(moduleContainer);

         if(HwconfigPackage.eINSTANCE.getIOModule().isInstance(module))
            {
               IOModule originalIOModule = (IOModule)module;
               IOModule duplicateIOModule = (IOModule)ModuleCreationHelper.getInstance().duplicateModule(originalIOModule);
               // The duplicate is tied to the hardware device that owns the target container.
               duplicateIOModule.setHardwareDevice(hardwareDevice);
               // Both lists are emptied first, so afterwards the duplicate holds only the copies
               // added below.
               duplicateIOModule.getInputs().clear();
               duplicateIOModule.getOutputs().clear();
               
               //Deep clone inputs
               EList<Input> originalInputs = originalIOModule.getInputs();
               EList<Input> duplicateInputs = duplicateIOModule.getInputs();
               // EcoreUtil.copyAll copies each input together with its contained children and
               // links references among the copies, so the originals stay with the original
               // module.
               duplicateInputs.addAll(EcoreUtil.copyAll(originalInputs));

               //Deep clone outputs
               EList<Output> originalOutputs = originalIOModule.getOutputs();
               EList<Output> duplicateOutputs = duplicateIOModule.getOutputs();
               duplicateOutputs.addAll(EcoreUtil.copyAll(originalOutputs));

               EReference containment = getContainmentFeature();
               if (containment != null)
               {
                  EObject element = getElementToEdit();
            
                  // A multi-valued containment gets the module appended; a single-valued one is
                  // overwritten.
                  if (FeatureMapUtil.isMany(element, containment))
                  {
                     ((Collection<Object>) element.eGet(containment)).add(duplicateIOModule);
                  }
                  else
                  {
                     element.eSet(containment, duplicateIOModule);
                  }
                  return duplicateIOModule;
               }
            }
         }
      // Reached when the container is not a ModuleContainer, the built module is not an IO module,
      // or there is no containment feature.
      HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Should not be returning null on element creation.");
      return null;
   }
}
