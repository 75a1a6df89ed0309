/*
 * Supplies the text for a two-column table of interface items. Column 0 shows an item's detail
 * name, and column 1 shows a localized category label looked up in the plugin's string resources.
 * No images are drawn, and any element that is not a BlockInterfaceItem shows empty text in both
 * columns.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ComponentInterfaceListLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	public ComponentInterfaceListLabelProvider(boolean editable) {
	}

	public ComponentInterfaceListLabelProvider() {
		this(false);
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String result = "";

		// Column indices above 1 fall to the default branch and keep the empty string, so any
		// extra column renders blank.
		switch (columnIndex) {
		case 0:
			result = getName(element);
			break;
		case 1:
			result = getCategory(element);
			break;
		default:
			break;
		}

		return result;
	}

	private String getName(Object element) {
		String name = "";
		if (element instanceof BlockInterfaceItem) {
			BlockInterfaceItem item = (BlockInterfaceItem) element;
			name = item.getDetailName();
		}
		return name;
	}

	private String getCategory(Object element) {
		String category = "";
		if (element instanceof BlockInterfaceItem) {
			BlockInterfaceItem item = (BlockInterfaceItem) element;
			// Parameters and non-interface connection points use one label for both directions, so
			// they are tested before isInput. Other categories get an Input_ or Output_ prefix;
			// for example, an output item whose category name is HardwarePoints resolves the key
			// Output_InterfaceCategory_HardwarePoints_literal. A null category leaves the empty
			// string.
			if (item.getInterfaceCategory() == InterfaceCategory.PARAMETERS
					|| item.getInterfaceCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) {
				category = PmultiEditPlugin.getPlugin().getString(
						"InterfaceCategory_"
								+ item.getInterfaceCategory().getName()
								+ "_literal");
			} else if (item.isInput() && item.getInterfaceCategory() != null) {
				category = PmultiEditPlugin.getPlugin().getString(
						"Input_InterfaceCategory_"
								+ item.getInterfaceCategory().getName()
								+ "_literal");
			} else if (!item.isInput() && item.getInterfaceCategory() != null) {
				category = PmultiEditPlugin.getPlugin().getString(
						"Output_InterfaceCategory_"
								+ item.getInterfaceCategory().getName()
								+ "_literal");
			}
		}
		return category;
	}
}
