package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.model.Structure;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * The item provider adapter for a {@link Structure}, the structured variable of an I/O point: the
 * properties and children of a hardware configuration variable, under its own type name.
 */
public class StructureItemProvider extends HwconfigIMVariableItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public StructureItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Structure")); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		String label = ((Structure) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_Structure_type") //$NON-NLS-1$
				: getString("_UI_Structure_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
