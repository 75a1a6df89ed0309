package com.dravera.pas.device.gui.compare.provider.model;

import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A top row of the device compare tree: one configuration of the device (EtherNet/IP, for one),
 * whose rows its content provider gives.
 */
public class DeviceCompareCategory extends DeviceCompareElement implements IModelReferenceCompareElement {

	private final EObject model;

	private final ICompareTreeCategoryContentProvider contentProvider;

	private final int slots;

	protected DeviceCompareCategory(String displayName, String displayValue, EObject model,
			ICompareTreeCategoryContentProvider contentProvider, int slots) {
		super(displayName, displayValue, 0, null, null);
		this.model = model;
		this.contentProvider = contentProvider;
		this.slots = slots;
	}

	/**
	 * @param slots the number of order positions of the category's rows
	 */
	public static DeviceCompareCategory createOrderedCategory(String displayName, String displayValue, EObject model,
			ICompareTreeCategoryContentProvider contentProvider, int slots) {
		return new DeviceCompareCategory(displayName, displayValue, model, contentProvider, slots);
	}

	@Override
	public DeviceCompareCategory getCategory() {
		return this;
	}

	@Override
	public EObject getModel() {
		return model;
	}

	public int getSlots() {
		return slots;
	}

	/**
	 * @return the rows of the category's model, as its content provider gives them
	 */
	@Override
	public List<IDeviceCompareElement> getChildrenList() {
		List<IDeviceCompareElement> rows = new ArrayList<IDeviceCompareElement>();
		for (Object row : Arrays.asList(contentProvider.getChildren(model))) {
			rows.add((IDeviceCompareElement) row);
		}
		return rows;
	}
}
