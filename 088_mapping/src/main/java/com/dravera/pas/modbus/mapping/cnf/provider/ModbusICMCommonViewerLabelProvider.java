/*
 * Builds the styled label text for interface nodes in a mapping viewer and leaves icons to the
 * inherited provider. An interface node is labelled with its display name, a colon and its data
 * type name. When the node's contained domain object is a Modbus register that is already mapped,
 * the label also gets a background color, and that color differs for input and non-input
 * registers. Any other element gets no styled text.
 */
package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ICMMappingUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * Class to provide the labels for ICMCommonViewer
 *
 */
public class ModbusICMCommonViewerLabelProvider extends AbstractICMLabelProvider
		implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	/**
	 * returns the icon for the element
	 */
	@Override
	public Image getImage(Object element) {

		return super.getImage(element);
	}

	/**
	 * Provides the styled strings for label
	 */
	@Override
	public StyledString getStyledText(Object element) {

		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
			// retrieve display name
			String displayName = ((ICMInterface) element).getDisplayName() + " : "
					+ getDataTypeDisplayName((ICMInterface) element);

			IMInterface imInterface = ((ICMInterface) element).getContainedDomainObject();
			// Only registers are colored; any other contained domain object keeps the plain label
			// built above.
			if (ModbusPackage.eINSTANCE.getModbusRegister().isInstance(imInterface)) {

				ModbusRegister modbusIMVariable = (ModbusRegister) imInterface;
				boolean isMapped = ICMMappingUtils.isIMInterfaceMapped(modbusIMVariable);

				// A mapped input register gets MAPPED_AND_ENABLED and a mapped non-input register
				// gets MAPPED_AND_DISABLED. An unmapped register of either kind reaches the
				// unstyled return below.
				if (modbusIMVariable.isInput()) {
					if (isMapped) {
						return new StyledString(displayName, new StyledString.Styler() {

							@Override
							public void applyStyles(TextStyle textStyle) {

								textStyle.background = MAPPED_AND_ENABLED;
							}
						});
					}
				}
				else {
					if (isMapped) {
						return new StyledString(displayName, new StyledString.Styler() {

							@Override
							public void applyStyles(TextStyle textStyle) {

								textStyle.background = MAPPED_AND_DISABLED;
							}
						});
					}

				}

			}
			// Reached for unmapped registers and non-register domain objects, so their labels keep
			// the default colors.
			return new StyledString(displayName);

		}

		// Elements that are not interface nodes get null rather than an empty label.
		return null;
	}

}
