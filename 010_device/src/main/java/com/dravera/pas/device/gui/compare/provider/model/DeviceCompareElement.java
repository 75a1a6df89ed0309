/*
 * Turns a named value into a node that the Eclipse compare framework can read. Name, value, order
 * position, category and focus property are fixed at construction; only the child list can be
 * swapped. A row with child rows reports FOLDER_TYPE and the Differencer descends into it. A leaf
 * reports TEXT_TYPE, and its display value, as UTF-8 bytes, is the content that gets compared.
 * getName joins name and value for the tree label.
 */
package com.dravera.pas.device.gui.compare.provider.model;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Image;

/**
 * A row of the device compare tree. The compare pairs the rows of the two sides by name and order
 * position and compares their values.
 */
public class DeviceCompareElement implements IDeviceCompareElement, IStructureComparator, ITypedElement,
		IStreamContentAccessor {

	private final String displayName;

	private final String displayValue;

	private final int orderPosition;

	private final DeviceCompareCategory category;

	private final Object focusProperty;

	/**
	 * Starts empty; setChildren replaces it with the list it is given and keeps that list by
	 * reference.
	 */
	private List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();

	protected DeviceCompareElement(String displayName, String displayValue, int orderPosition,
			DeviceCompareCategory category, Object focusProperty) {
		// A null name or value becomes an empty string, so getName, getContents, equals and
		// hashCode never see null.
		this.displayName = displayName == null ? "" : displayName; //$NON-NLS-1$
		this.displayValue = displayValue == null ? "" : displayValue; //$NON-NLS-1$
		this.orderPosition = orderPosition;
		this.category = category;
		this.focusProperty = focusProperty;
	}

	public static IDeviceCompareElement createOrderedElement(String displayName, String displayValue, int orderPosition,
			DeviceCompareCategory category, Object focusProperty) {
		return new DeviceCompareElement(displayName, displayValue, orderPosition, category, focusProperty);
	}

	/**
	 * The dialog framework's Yes label, used as the text of a true value; the next method gives
	 * the No label for false.
	 */
	public static String getTranslatedBoolean_True() {
		return IDialogConstants.YES_LABEL;
	}

	public static String getTranslatedBoolean_False() {
		return IDialogConstants.NO_LABEL;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String getDisplayValue() {
		return displayValue;
	}

	@Override
	public int getOrderPosition() {
		return orderPosition;
	}

	@Override
	public DeviceCompareCategory getCategory() {
		return category;
	}

	@Override
	public Object getFocusProperty() {
		return focusProperty;
	}

	@Override
	public List<IDeviceCompareElement> getChildrenList() {
		return children;
	}

	@Override
	public void setChildren(List<IDeviceCompareElement> children) {
		this.children = children;
	}

	/**
	 * @return the rows below this one, or null for a row without any, whose value the compare then
	 *         compares
	 */
	@Override
	public Object[] getChildren() {
		List<IDeviceCompareElement> rows = getChildrenList();
		return rows.isEmpty() ? null : rows.toArray();
	}

	@Override
	public String getName() {
		// Example: name "Timeout" with value "10" reads "Timeout: 10"; with an empty value the
		// label is just "Timeout".
		return displayValue.isEmpty() ? displayName : displayName + ": " + displayValue; //$NON-NLS-1$
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public String getType() {
		return getChildrenList().isEmpty() ? ITypedElement.TEXT_TYPE : ITypedElement.FOLDER_TYPE;
	}

	@Override
	public InputStream getContents() {
		// UTF-8 is named explicitly, so the compared bytes do not depend on the platform's default
		// charset.
		return new ByteArrayInputStream(displayValue.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Rows of the two sides pair up when their names and order positions are the same.
	 */
	@Override
	public boolean equals(Object other) {
		// Rows of different classes never pair, so a DeviceCompareCategory and a plain row with
		// the same name at position 0 stay apart.
		if (!(other instanceof DeviceCompareElement) || other.getClass() != getClass()) {
			return false;
		}
		DeviceCompareElement element = (DeviceCompareElement) other;
		// Category, value and focus property are ignored. For example, rows named "Port" at
		// position 3 on both sides pair even when their values are 80 and 81, and their differing
		// contents then show as a change.
		return displayName.equals(element.displayName) && orderPosition == element.orderPosition;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal rows get equal hashes.
		return Objects.hash(displayName, Integer.valueOf(orderPosition));
	}
}
