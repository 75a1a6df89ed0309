/*
 * Supplies the icons, plain text and background-coloured text for the nodes of a Modbus mapping
 * tree. getImage unwraps an ICMInterface to its domain object and picks a registry image by model
 * type. getTranslatedText builds each label through an ordered chain of type checks. getStyledText
 * reuses that text and colours the background when an element is mapped: MAPPED_AND_ENABLED for
 * inputs and MAPPED_AND_DISABLED for the rest. isProxyParentMapped widens the mapped test so that
 * a data access also counts as mapped when its connection is mapped.
 */
package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.mapping.Activator;
import com.dravera.pas.modbus.mapping.internal.resources.Messages;
import com.dravera.pas.modbus.mapping.providers.ModbusMappingLabelProvider;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ICMMappingUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * Modbus implementation for the <code>ILabelProvider</code>.
 *
 */
public class ModbusConnectionNodeLabelProvider extends AbstractICMLabelProvider
		implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	@Override
	public Image getImage(Object element) {
		// Unwrapping first lets an interface node get the same icon as the domain object it holds;
		// the unwrapped element is also what reaches super.getImage at the end.
		if (element instanceof ICMInterface) {
			element = ((ICMInterface) element).getContainedDomainObject();
		}
		// The first matching branch wins, so a type tested earlier takes precedence over any later
		// branch that would also match.
		if (ModbusPackage.eINSTANCE.getConnection().isInstance(element)) {
			return Activator.getDefault().getImageFromRegistry(Activator.REGISTERCONNECTIONS);
		} else if (element instanceof ModbusDataAccess) {
			// The inherited two-flag getImage picks the icon from the direction and from whether
			// the safety type is STANDARD.
			return getImage(((ModbusDataAccess) element).isInput(),
					((ModbusDataAccess) element).getSafetytype() == Safetytype.STANDARD);
		} else if (ModbusPackage.eINSTANCE.getModbusRegister().isInstance(element)) {
			return getImage(((ModbusRegister) element).isInput(),
					((ModbusRegister) element).getSafetytype().equals(Safetytype.STANDARD));
		} else if (element != null && element instanceof ModbusConnectionNodeWrapper) {
			return Activator.getDefault().getImageFromRegistry(Activator.CLIENT_IMAGE);
		} else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(element)) {
			ModbusServerRange range = (ModbusServerRange) element;

			// A server range with length zero shows the connections icon, not a direction icon;
			// for example, length 0 gives REGISTERCONNECTIONS and length 4 goes to
			// getImage(isInput, isStandard).
			if (range.getLength() > 0) {
				return getImage(((ModbusServerRange) element).isInput(),
						((ModbusServerRange) element).getSafetytype() == Safetytype.STANDARD);
			} else {
				return Activator.getDefault().getImageFromRegistry(Activator.REGISTERCONNECTIONS);
			}
		} else if (ModbusPackage.eINSTANCE.getModbusServerTable().isInstance(element)) {
			return Activator.getDefault().getImageFromRegistry(Activator.SERVER_IMAGE);
		} else if (ModbusPackage.eINSTANCE.getModbusServerRangeProducer().isInstance(element)) {
			return Activator.getDefault().getImageFromRegistry(Activator.ICMVARIABLE_IMAGE);
		}
		// Elements that match no branch, including unwrapped objects of other types, fall through
		// to the superclass.
		return super.getImage(element);
	}

	/**
	 * Returns null when no branch matches. The ICMInterface branches come last, so plain domain
	 * objects are tested first, and a wrapped connection is only recognised through its contained
	 * domain object.
	 */
	public String getTranslatedText(Object element) {
		// A new helper is created on each call and is used only for the column 1 text of interface
		// nodes.
		ModbusMappingLabelProvider labelProvider = new ModbusMappingLabelProvider();
		if (ModbusPackage.eINSTANCE.getConnection().isInstance(element)) {
			return ((Connection) element).getName();
		} else if (element instanceof ArrayRangeWrapper) {
			// The wrapper's datatype is cast to IfaceDataTypeArray, so the label shows the element
			// type of the array rather than the array type.
			AIfaceDataType datatype = ((ArrayRangeWrapper) element).getDatatype();
			// The result has the form "<display name> : <element type>".
			StringBuilder name = new StringBuilder();
			name.append(((ArrayRangeWrapper) element).getDisplayName());
			name.append(" ");
			name.append(":");
			name.append(" ");
			name.append(DatatypeUtilities.getStringForDatatype(((IfaceDataTypeArray) datatype).getArrayType()));
			return name.toString();
		} else if (element instanceof ModbusDataAccess) {
			return ((ModbusDataAccess) element).getDisplayName();
		} else if (element instanceof ArrayIndexVarProxy) {
			// String.valueOf turns a null display name into the text "null" instead of throwing.
			return new StringBuilder(String.valueOf(((ArrayIndexVarProxy) element).getDisplayName())).append(" : ")
					.append(getDataTypeDisplayName((ArrayIndexVarProxy) element)).toString();
		} else if (ModbusPackage.eINSTANCE.getModbusRegister().isInstance(element)) {
			return ((ModbusRegister) element).getName();
		} else if (element instanceof ModbusConnectionNodeWrapper) {
			return Messages.CLIENT_CONNECTIONS_TREE_NODE_TEXT;
		} else if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(element)) {
			return ModbusEditPlugin.INSTANCE.getString("_UI_ModbusConfiguration_type"); //$NON-NLS-1$
		} else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(element)) {

			// Unwrapped server ranges get the range text from ModbusModelUtils followed by " : "
			// and the data type name.
			return new StringBuilder(String.valueOf(ModbusModelUtils.getTextForServerRange((ModbusServerRange) element)))
					.append(" : ").append(getDataTypeDisplayName((IMAbstractVariable) element)).toString();
		} else if (ModbusPackage.eINSTANCE.getModbusServerTable().isInstance(element)) {
			return Messages.MODBUS_SERVER_TABLE_TREE_NODE_TEXT;
		} else if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)
				&& ModbusPackage.eINSTANCE.getConnection()
						.isInstance(((ICMInterface) element).getContainedDomainObject())) {
			// Connection nodes combine column 1 of ModbusMappingLabelProvider with a localised
			// literal taken from the edit plugin's bundle.
			Connection c = (Connection) ((ICMInterface) element).getContainedDomainObject();

			// A ModbusConnection without client settings skips this branch and ends in the plain
			// column-text branch.
			if (c instanceof ModbusConnection && ((ModbusConnection) c).getModbusClientSettings() != null) {

				ModbusFunctionCodes fCode = ((ModbusConnection) c).getModbusClientSettings()
						.getFunctionCode();
				// For a function code whose literal is X, the key is
				// "%_UI_ModbusFunctionCodes_X_literal"; Platform.getResourceString resolves a key
				// that starts with % from the bundle's resources.
				String fCodeName = new StringBuilder("%_UI_ModbusFunctionCodes_").append(fCode.getLiteral())
						.append("_literal").toString();
				return NLS.bind(Messages.MAPPING_VIEW_TREE_TCP_CLIENT, labelProvider.getColumnText(element, 1),
						Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), fCodeName));
			} else if (c instanceof UDPConnection) {

				// UDP and TCP share the MAPPING_VIEW_TREE_RAW pattern but use different key
				// prefixes, RawCommunicationTypes here and RawTCPCommunicationTypes below.
				RawCommunicationTypes communicationType = ((RawConnection) c).getCommunicationType();
				String commStr = new StringBuilder("%_UI_RawCommunicationTypes_")
						.append(communicationType.getLiteral()).append("_literal").toString();
				return NLS.bind(Messages.MAPPING_VIEW_TREE_RAW, labelProvider.getColumnText(element, 1), Platform
						.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), commStr));
			} else if (c instanceof TCPConnection) {
				RawCommunicationTypes communicationType = ((RawConnection) c).getCommunicationType();
				String commStr = new StringBuilder("%_UI_RawTCPCommunicationTypes_")
						.append(communicationType.getLiteral()).append("_literal").toString();
				return NLS.bind(Messages.MAPPING_VIEW_TREE_RAW, labelProvider.getColumnText(element, 1), Platform
						.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), commStr));
			} else {
				// Connections of any other type show only the column text.
				return String.format("%s", labelProvider.getColumnText(element, 1));
			}
		} else if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)
				&& ModbusPackage.eINSTANCE.getModbusServerRange()
						.isInstance(((ICMInterface) element).getContainedDomainObject())) {
			// Wrapped server ranges show only the column text, without the data type suffix that
			// the unwrapped range branch adds.
			return String.format("%s", labelProvider.getColumnText(element, 1));
		} else if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(element)) {
			return new StringBuilder(String.valueOf(((ICMInterface) element).getDisplayName())).append(" : ")
					.append(getDataTypeDisplayName((ICMInterface) element)).toString();
		}
		// This null reaches getStyledText, which passes it straight to a StyledString.
		return null;
	}

	/**
	 * This separate instance is read only by the array-proxy stylers; the ICMInterface branch uses
	 * the inherited colour fields directly.
	 */
	private AbstractICMLabelProvider _abstractICMLabelProvider = new AbstractICMLabelProvider();

	@Override
	public StyledString getStyledText(Object element) {
		if (InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)) {
			final ArrayIndexVarProxy arrayIndexVarProxy = (ArrayIndexVarProxy) element;
			// A proxy is highlighted when it is connected itself or when its array variable is
			// mapped; inputs get MAPPED_AND_ENABLED.
			if (arrayIndexVarProxy.isInput()
					&& (arrayIndexVarProxy.isConnected() || isProxyParentMapped(arrayIndexVarProxy.getArrayVar()))) {
				return new StyledString(getTranslatedText(element), new StyledString.Styler() {
					@Override
					public void applyStyles(TextStyle textStyle) {
						textStyle.background = _abstractICMLabelProvider.MAPPED_AND_ENABLED;
					}
				});
			}
			// Outputs under the same condition get MAPPED_AND_DISABLED; an unmapped proxy falls
			// through to plain text.
			if (arrayIndexVarProxy.isOutput()
					&& (arrayIndexVarProxy.isConnected() || isProxyParentMapped(arrayIndexVarProxy.getArrayVar()))) {
				return new StyledString(getTranslatedText(element), new StyledString.Styler() {
					@Override
					public void applyStyles(TextStyle textStyle) {
						textStyle.background = _abstractICMLabelProvider.MAPPED_AND_DISABLED;
					}
				});
			}
			return new StyledString(getTranslatedText(element));
		} else if (element instanceof ICMInterface) {
			final ICMInterface icmIface = (ICMInterface) element;

			// The cast assumes that the contained domain object is an IMInterface.
			IMInterface domainIface = (IMInterface) icmIface.getContainedDomainObject();
			String displayText = ""; //$NON-NLS-1$
			// Server ranges use the range's own text with its data type, not the wrapper's column
			// text built in getTranslatedText.
			if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(domainIface)) {
				displayText = getTranslatedText(icmIface.getContainedDomainObject());
			} else {
				displayText = getTranslatedText(icmIface);
			}

			boolean mapped = false;
			// A data access counts as mapped when either it or its connection is mapped; other
			// interfaces count only their own mapping.
			if (ModbusPackage.eINSTANCE.getModbusDataAccess().isInstance(domainIface)) {

				mapped = isProxyParentMapped(domainIface);
			} else {
				mapped = ICMMappingUtils.isIMInterfaceMapped(domainIface);
			}

			// Anything that is not an input takes the output branch, so it is coloured
			// MAPPED_AND_DISABLED when mapped.
			if (icmIface.isInput()) {
				if (mapped) {
					return new StyledString(displayText, new StyledString.Styler() {

						@Override
						public void applyStyles(TextStyle textStyle) {
							textStyle.background = MAPPED_AND_ENABLED;
						}
					});
				}
			} else {

				if (mapped) {
					return new StyledString(displayText, new StyledString.Styler() {

						@Override
						public void applyStyles(TextStyle textStyle) {
							textStyle.background = MAPPED_AND_DISABLED;
						}
					});
				}
			}
			return new StyledString(displayText);
		}
		// All other elements get unstyled text, which is the null text when getTranslatedText has
		// no branch for them.
		return new StyledString(getTranslatedText(element));
	}

	/**
	 * Returns <code>true</code> if the parent of the proxy is mapped.
	 *
	 * @param element
	 *            {@link IMInterface}
	 * @return <code>true</code> if the parent of the proxy is mapped,
	 *         <code>false</code> otherwise
	 */

	private boolean isProxyParentMapped(final IMInterface element) {
		// ModbusUtils.getConnection supplies the owning connection, so for example a data access
		// that is unmapped itself but sits on a mapped connection returns true.
		if (element instanceof ModbusDataAccess) {
			if (ICMMappingUtils.isIMInterfaceMapped(element)
					|| ICMMappingUtils.isIMInterfaceMapped(ModbusUtils.getConnection((ModbusDataAccess) element))) {
				return true;
			}
			return false;
		}
		return ICMMappingUtils.isIMInterfaceMapped(element);
	}
}
