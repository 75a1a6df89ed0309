/*
 * Wraps an EMF item property descriptor so the property sheet files it under a fixed category and
 * gives it a category-based id, while adding class, project and permission checks before
 * delegating edit rights to the wrapped descriptor.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.model.custom.descriptor.HwconfigItemPropertyDescriptor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

/**
 * Decorates an item property descriptor with a fixed category.
 */
public final class HwconfigCategoryItemPropertyDescriptor extends ItemPropertyDescriptorDecorator {
	private final String category;

	HwconfigCategoryItemPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor,
			String category) {
		super(object, itemPropertyDescriptor);
		this.category = category;
	}

	@Override
	public String getCategory(Object thisObject) {
		return category;
	}

	@Override
	public String getId(Object thisObject) {
		// Prefixing the display name with the category keeps ids apart when properties with the
		// same name appear in different categories.
		return category + getDisplayName(thisObject);
	}

	@Override
	public boolean canSetProperty(Object thisObject) {
		// Editing is refused unless the queried object has the same class as the decorated object.
		if (!thisObject.getClass().getCanonicalName().equals(object.getClass().getCanonicalName())) {
			return false;
		}
		// Descriptors of this custom type decide alone, skipping the active-project and
		// feature-expression checks.
		if (itemPropertyDescriptor instanceof HwconfigItemPropertyDescriptor) {
			return itemPropertyDescriptor.canSetProperty(object);
		} else if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(object)) {
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) object);
			IAuthenticationService authService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());
			// The last argument, false, is passed alongside the feature key to the evaluation.
			boolean extendFSProject = authService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT", false);
			boolean canSet = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((EObject) object)
					&& extendFSProject;
			if (!canSet) {
				return false;
			}
		}
		// Delegation uses the decorated object, not thisObject.
		return itemPropertyDescriptor.canSetProperty(object);
	}

	public Object getTrueObject() {
		return object;
	}
}
