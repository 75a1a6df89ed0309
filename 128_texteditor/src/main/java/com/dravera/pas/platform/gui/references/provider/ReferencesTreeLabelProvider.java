package com.dravera.pas.platform.gui.references.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Names the elements of the references view: an interface by its namespace name, else its display
 * name; another model element by its name.
 */
public class ReferencesTreeLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof IMInterface) {
			IMInterface imInterface = (IMInterface) element;
			String name = ICMNamespaceService.getInstance().getGeneralNamespaceName(imInterface);
			if (name != null && !name.isEmpty()) {
				return name;
			}
			if (imInterface.getDisplayName() != null) {
				return imInterface.getDisplayName();
			}
		}
		if (element instanceof PObject && ((PObject) element).getName() != null) {
			return ((PObject) element).getName();
		}
		return super.getText(element);
	}
}
