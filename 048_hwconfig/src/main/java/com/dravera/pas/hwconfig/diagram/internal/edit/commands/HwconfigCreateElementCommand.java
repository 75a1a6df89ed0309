package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * <p>
 * Creates the domain elements for the module specified, which is retrieved from the create request's parameters.
 * The new module will be added to the module list of the container module and set up.
 * 
 * 
 */
public class HwconfigCreateElementCommand extends CreateElementCommand {

	/**
	 * Creates a new instance.
	 * 
	 * @param pRequest The request.
	 */
	public HwconfigCreateElementCommand(CreateElementRequest pRequest) {
		super(pRequest);
		pRequest.setLabel("");
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected EObject doDefaultElementCreation() {
		// The request must carry a HwconfigConfigItem under "Module". If it is missing, getName
		// throws NullPointerException.
		HwconfigConfigItem hwConfigItem = (HwconfigConfigItem) getRequest().getParameter("Module");
		Module newModule = null;
		// The new element is only created if there is a containment reference.
		EReference ref = getContainmentFeature();
		String name = hwConfigItem.getName();
		if (ref != null) {
			EObject owner = getElementToEdit();
			// The owner must be a module container; any other owner fails this assertion.
			Assert.isTrue(HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(owner));
			// Create and add new module
			ModuleContainer moduleContainer = (ModuleContainer) owner;
			newModule = ModuleSetupHelper.getInstance().createModule(name);
			// The module is added to the container before setupModule, so setup runs with the
			// module already inside its container.
			moduleContainer.getModules().add( newModule);
			HwconfigModelLogicUtils.getInstance().setupModule( newModule, moduleContainer);
			// Add module  to the containment feature
			if (FeatureMapUtil.isMany(owner, ref)) {
				@SuppressWarnings("rawtypes")
				Collection collectionList = (Collection) owner.eGet(ref);
				collectionList.add(newModule);
			} else {
				owner.eSet(ref, newModule);
			}
			return newModule;
		} else {
			// Without a containment feature no module is created, and callers receive null.
			HwconfigDiagramEditorPlugin.getInstance().getLogger().error( "Should not be returning null on element creation.");
			return null;
		}
	}
		
}
