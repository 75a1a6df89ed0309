package com.dravera.pas.device.gui.compare.provider;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.model.device.Device;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;

/**
 * The base of a configuration's compare content: the category of the model it is created for.
 */
public abstract class ACompareTreeCategoryContentProvider implements ICompareTreeCategoryContentProvider {

	/**
	 * The focus property of a row a go-to does not focus.
	 */
	public static final Object NO_FOCUS_PROPERTY = null;

	/**
	 * Names model objects through the item providers registered for their packages.
	 */
	protected static final ILabelProvider LABEL_PROVIDER = new AdapterFactoryLabelProvider(
			new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE));

	private final EObject model;

	private DeviceCompareCategory category;

	protected ACompareTreeCategoryContentProvider(EObject model) {
		this.model = model;
	}

	@Override
	public DeviceCompareCategory getCategory() {
		if (category == null) {
			category = createCategory(model);
		}
		return category;
	}

	/**
	 * @return the rows of the device's configuration this provider compares, or none when the
	 *         device has none
	 */
	protected List<IDeviceCompareElement> getDeviceChildren(Device device) {
		DeviceCompareCategory deviceCategory = createCategory(device);
		if (deviceCategory == null || deviceCategory.getModel() == device) {
			return new ArrayList<IDeviceCompareElement>();
		}
		return deviceCategory.getChildrenList();
	}
}
