/*
 * Builds the readable namespace label that the mapping editor shows for a Modbus, UDP or TCP
 * interface, and tells the GMF service framework which namespace requests this provider answers.
 * provides() accepts only general-namespace-name operations whose interface reports aspect ID 9.
 * getGeneralNamespaceName() then unwraps the interface and picks a PluginTexts template by model
 * type and direction. Array element proxies recurse on their array variable, containers and data
 * accesses give a device-plus-connection label, and single registers add an address.
 */
package com.dravera.pas.modbus.mapping;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.osgi.util.NLS;

public class ModbusICMNamespaceProvider extends AbstractProvider implements
		IICMNamespaceProvider {

	/**
	 * Looks the logger up through PlatformCorePlugin on each call instead of keeping it in a
	 * field; it is used only for trace output when no branch matches.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusICMNamespaceProvider.class);
	}

	@Override
	public String getGeneralNamespaceName(IMInterface icmInterface) {
		// Array element proxies are handled before the domain unwrap below: the array variable's
		// label L and the element name E give "L.E", and nested proxies recurse again.
		if (icmInterface instanceof ArrayIndexVarProxy) {
			StringBuilder strBuffer = new StringBuilder();
			strBuffer.append(getGeneralNamespaceName(((ArrayIndexVarProxy) icmInterface).getArrayVar()));
			strBuffer.append('.');
			strBuffer.append(ArrayIndexVarProxiesFactory.getOnDemandArray((ArrayIndexVarProxy) icmInterface)
					.getArrayElementName((ArrayIndexVarProxy) icmInterface));
			return strBuffer.toString();
		}
		// derive a missing device name from the prefix of the interface name
		boolean isHackyCodeOn=true;
		
		// Replaces the argument so that the EMF type checks below test the object returned by
		// getDomainInterface rather than the one passed in.
		icmInterface = IAMServicesControllerHelper
				.getDomainInterface(icmInterface);
		// The type test uses the EClass from ModbusPackage, so an object of that class or a
		// subclass matches; the three top-level branches handle containers, data accesses and
		// single registers.
		if (ModbusPackage.eINSTANCE.getIModbusRegisterContainer().isInstance(
				icmInterface)) {
			IModbusRegisterContainer mbusRegContainer = (IModbusRegisterContainer) icmInterface;
			if (mbusRegContainer instanceof ModbusServerRange) {
				// device text
				ModbusServerRange range = (ModbusServerRange) mbusRegContainer;
				// The referenced executable is cast to Device whatever its type.
				Device device = (Device) range.getReferencedExec();
				String text = device.getName();
				// isHackyCodeOn is always true here, so a null device name is replaced by the part
				// of the interface name before the first '.', e.g. "PLC1.Range3" gives "PLC1".
				if (isHackyCodeOn && text==null) {
					text = range.getInterfaceName().substring(0, range.getInterfaceName().indexOf('.'));
				}

				// server range text
				String serverRangeText = ModbusModelUtils
						.getTextForServerRange((ModbusServerRange) mbusRegContainer);

				// combined text
				text = NLS.bind(
						PluginTexts.Mapping_Editor_ModbusServerArray,
						new Object[] { text, serverRangeText });
				return text;
			}
		
			
			else if (mbusRegContainer instanceof ModbusConnection) {
				// device text
				ModbusConnection connection = (ModbusConnection) mbusRegContainer;
				// Connection containers combine the device text and the connection name, and the
				// container's own isInput() picks the Receive or Send template.
				Device device = (Device) connection.getReferencedExec();
				String text = device.getName();
				if (isHackyCodeOn && text==null) {
					text = connection.getInterfaceName().substring(0, connection.getInterfaceName().indexOf('.'));
				}

				// connection text
				String connectionText = ((ModbusConnection) mbusRegContainer)
						.getConnectionName();

				// combined text
				text = NLS
						.bind(((ModbusConnection) mbusRegContainer).isInput() ? PluginTexts.Mapping_Editor_ModbusConnectionArray_Receive
								: PluginTexts.Mapping_Editor_ModbusConnectionArray_Send,
								new Object[] { text, connectionText });
				return text;
			}
			else if (mbusRegContainer instanceof UDPConnection) {
				// device text
				UDPConnection connection = (UDPConnection) mbusRegContainer;
				// Same steps as the Modbus connection branch, with the UDP templates.
				Device device = (Device) connection.getReferencedExec();
				String text = device.getName();
				if (isHackyCodeOn && text==null) {
					text = connection.getInterfaceName().substring(0, connection.getInterfaceName().indexOf('.'));
				}
				

				// connection text
				String connectionText = ((UDPConnection) mbusRegContainer)
						.getConnectionName();

				// combined text
				text = NLS
						.bind(((UDPConnection) mbusRegContainer).isInput() ? PluginTexts.Mapping_Editor_UDPConnectionArray_Receive
								: PluginTexts.Mapping_Editor_UDPConnectionArray_Send,
								new Object[] { text, connectionText });
				return text;
			}
			else if (mbusRegContainer instanceof TCPConnection) {
				// device text
				TCPConnection connection = (TCPConnection) mbusRegContainer;
				// Same steps as the Modbus connection branch, with the TCP templates.
				Device device = (Device) connection.getReferencedExec();
				String text = device.getName();
				if (isHackyCodeOn && text==null) {
					text = connection.getInterfaceName().substring(0, connection.getInterfaceName().indexOf('.'));
				}

				// connection text
				String connectionText = ((TCPConnection) mbusRegContainer)
						.getConnectionName();

				// combined text
				text = NLS
						.bind(((TCPConnection) mbusRegContainer).isInput() ? PluginTexts.Mapping_Editor_TCPConnectionArray_Receive
								: PluginTexts.Mapping_Editor_TCPConnectionArray_Send,
								new Object[] { text, connectionText });
				return text;
			}
	
			else {
				// A container of any other type gets no label, and the caller receives null.
				getLogger()
						.trace("ModbusICMNamespaceProvider.getGeneralNamespaceName, register type not found");
				return null;
			}
		} else if (ModbusPackage.eINSTANCE.getModbusDataAccess().isInstance(
				icmInterface)) {
			// A data access is labelled by its connection, which ModbusUtils.getConnection
			// resolves; the direction comes from the data access, not from the connection.
			ModbusDataAccess dataAccess = (ModbusDataAccess) icmInterface;
			Connection connection = ModbusUtils
					.getConnection(dataAccess);
			Device device = (Device) connection.getReferencedExec();
			String text = device.getName();
			if (isHackyCodeOn && text==null) {
				text = connection.getInterfaceName().substring(0, connection.getInterfaceName().indexOf('.'));
			}
			String connectionText = connection.getConnectionName();
			// Whichever connection template matches gets these same two arguments; a connection of
			// none of the three types falls through to the final return null.
			Object[] parts = new Object[] { text, connectionText };
			if (connection instanceof ModbusConnection) {
				return NLS.bind(dataAccess.isInput() ? PluginTexts.Mapping_Editor_ModbusConnectionArray_Receive
						: PluginTexts.Mapping_Editor_ModbusConnectionArray_Send, parts);
			}
			if (connection instanceof UDPConnection) {
				return NLS.bind(dataAccess.isInput() ? PluginTexts.Mapping_Editor_UDPConnectionArray_Receive
						: PluginTexts.Mapping_Editor_UDPConnectionArray_Send, parts);
			}
			if (connection instanceof TCPConnection) {
				return NLS.bind(dataAccess.isInput() ? PluginTexts.Mapping_Editor_TCPConnectionArray_Receive
						: PluginTexts.Mapping_Editor_TCPConnectionArray_Send, parts);
			}
		} else if (ModbusPackage.eINSTANCE.getModbusRegister().isInstance(
				icmInterface)) {
			ModbusRegister mbusRegister = (ModbusRegister) icmInterface;
			// Registers take getDisplayName() of the referenced executable rather than the Device
			// name, and use the interface-name prefix fallback whatever the value of
			// isHackyCodeOn.
			String deviceName = mbusRegister.getReferencedExec()
					.getDisplayName();
			
			if (deviceName == null) {
				deviceName = mbusRegister.getInterfaceName().substring(0, mbusRegister.getInterfaceName().indexOf('.'));
			}

			IModbusRegisterContainer parent = mbusRegister
					.getRegisterParent();
			if (parent instanceof ModbusConnection) {
				String connectionName = ((ModbusConnection) parent)
						.getConnectionName();
				// For Modbus client registers, the address text is the register's function code
				// followed directly by the text from ModbusUtils.getFullRegisterAddress, with no
				// separator.
				String address = mbusRegister.getFunctionCode()
						+ ModbusUtils.getFullRegisterAddress(mbusRegister
								.getAddress());
				String name = NLS.bind(
						mbusRegister.isInput() ? PluginTexts.Mapping_Editor_ConnectedNode_ModbusClientReceive
								: PluginTexts.Mapping_Editor_ConnectedNode_ModbusClientSend,
						new Object[] {deviceName, connectionName, address});
				return name;
			} else if (parent instanceof ModbusServerRange) {
				String serverRangeName = ModbusModelUtils
						.getTextForServerRange((ModbusServerRange) parent);
				// Server range registers take the function code from the range rather than from
				// the register; the range label comes from the same helper that labels range
				// containers.
				String address = ((ModbusServerRange) parent)
						.getFunctionCode()
						+ ModbusUtils.getFullRegisterAddress(mbusRegister
								.getAddress());
				String name = NLS.bind(
						mbusRegister.isInput() ? PluginTexts.Mapping_Editor_ConnectedNode_ModbusServerReceive
								: PluginTexts.Mapping_Editor_ConnectedNode_ModbusServerSend,
						new Object[] {deviceName, serverRangeName, address});
				return name;
			}
			else 	if (parent instanceof UDPConnection) {
				String connectionName = ((UDPConnection) parent)
						.getConnectionName();
				// UDP and TCP registers show the raw address as a decimal string without any
				// function code.
				String address = String.valueOf(mbusRegister.getAddress());
				String name = NLS.bind(
						mbusRegister.isInput() ? PluginTexts.Mapping_Editor_ConnectedNode_UDPReceive
								: PluginTexts.Mapping_Editor_ConnectedNode_UDPSend,
						new Object[] { deviceName, connectionName, address });
				
				return name;
			}
			else 	if (parent instanceof TCPConnection) {
				String connectionName = ((TCPConnection) parent)
						.getConnectionName();
				String address = String.valueOf(mbusRegister.getAddress());
				String name = NLS.bind(
						mbusRegister.isInput() ? PluginTexts.Mapping_Editor_ConnectedNode_TCPReceive
								: PluginTexts.Mapping_Editor_ConnectedNode_TCPSend,
						new Object[] { deviceName, connectionName, address });
				
				return name;
			}
			else {
				// A register whose parent is none of the four handled types gets no label.
				getLogger()
						.trace("ModbusICMNamespaceProvider.getGeneralNamespaceName, register type not found");
				return null;
			}
		}
		// Reached for interfaces that match none of the three EMF classes, and for a data access
		// whose connection is neither Modbus, UDP nor TCP.
		return null;
	}

	@Override
	public boolean provides(IOperation operation) {
		// Claims only name operations whose interface reports aspect ID 9, so
		// getGeneralNamespaceName handles interfaces of that aspect only; all other operations are
		// left to other providers.
		if (operation instanceof GetGeneralNamespaceNameOperation
				&& ((GetGeneralNamespaceNameOperation) operation)
						.getIMInterface().getAspectID() == 9)
			return true;

		return false;
	}
}
