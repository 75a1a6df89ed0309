/*
 * Static lookups that map an interface variable to its Modbus function-code range and its address.
 * Both accept a ModbusRegister, whose own values are returned, or an ArrayIndexVarProxy, which is
 * resolved through the array it indexes. Any other variable gives null or -1.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 * UTIL
 */
public class ModbusProxyRegisterHelper {

	/**
	 * Determines the correct function code for a given interface
	 */
	public static ModbusServerRanges getFunctionCode(IMAbstractVariable iface) {
		
		if(iface instanceof ModbusRegister) {
			return ((ModbusRegister)iface).getFunctionCode();
		}
		
		if(iface instanceof ArrayIndexVarProxy) {
			// For a proxy, the indexed array decides the result. A data access held by client
			// settings converts the client's function code, a data access in a raw connection
			// always gives the 0x range, and a server range returns its own code. Any other
			// container or array falls through to null.
			if (((ArrayIndexVarProxy) iface).getArrayVar() instanceof ModbusDataAccess) {
				final ModbusDataAccess regCon = (ModbusDataAccess) ((ArrayIndexVarProxy) iface).getArrayVar();

				if (regCon.eContainer() instanceof ModbusClientSettings) {
					final ModbusClientSettings conSettings = (ModbusClientSettings) regCon.eContainer();

					return ModbusModelUtils.getRegisterFunctionCode(conSettings.getFunctionCode());
				} else if (regCon.eContainer() instanceof RawConnection) {
					return ModbusServerRanges.RANGE_0X;
				}
			} else if (((ArrayIndexVarProxy) iface).getArrayVar() instanceof ModbusServerRange) {
				return ((ModbusServerRange) ((ArrayIndexVarProxy) iface).getArrayVar()).getFunctionCode();
			}

		}
		return null;
	}
	
	/**
	 * Determines the address for a given interface, -1 if it is neither a register nor an array index proxy
	 */
	public static int getAddress(IMAbstractVariable interfaceVar) {
		if(interfaceVar instanceof ModbusRegister) {
			return ((ModbusRegister) interfaceVar).getAddress();
		}
		else if(interfaceVar instanceof ArrayIndexVarProxy) {
			// For a proxy, the element index is the address; element 5 of a server range gives 5.
			return ((ArrayIndexVarProxy) interfaceVar).getElementIndex(); 	
		}
		
		return -1;
	}
	
}
