/*
 * Creates the Modbus model's objects and converts its four enum data types to and from text. init
 * returns the factory registered for the package's namespace URI, or a new one when none is
 * registered or the lookup fails. create dispatches on the classifier ID to the typed create
 * methods, so reflective creation and direct calls build the same objects. Client settings are the
 * one type set up further before they are returned.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRangeProducer;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the objects of the Modbus model and converts its enum values from and to text.
 */
public class ModbusFactoryImpl extends EFactoryImpl implements ModbusFactory {

	/**
	 * @return the factory registered for the Modbus namespace, or a new one
	 */
	public static ModbusFactory init() {
		// A registry lookup that throws is logged through EcorePlugin; that case and a missing
		// registration both fall through to a new factory.
		try {
			ModbusFactory theModbusFactory = (ModbusFactory) EPackage.Registry.INSTANCE.getEFactory(ModbusPackage.eNS_URI);
			if (theModbusFactory != null) {
				return theModbusFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModbusFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Any classifier ID not listed, such as one belonging to another package, throws
		// IllegalArgumentException.
		switch (eClass.getClassifierID()) {
		case ModbusPackage.MODBUS_CONFIGURATION:
			return createModbusConfiguration();
		case ModbusPackage.MODBUS_SERVER_TABLE:
			return createModbusServerTable();
		case ModbusPackage.MODBUS_SERVER_RANGE:
			return createModbusServerRange();
		case ModbusPackage.MODBUS_CONNECTION:
			return createModbusConnection();
		case ModbusPackage.MODBUS_CLIENT_SETTINGS:
			return createModbusClientSettings();
		case ModbusPackage.RAW_CONNECTION:
			return createRawConnection();
		case ModbusPackage.UDP_CONNECTION:
			return createUDPConnection();
		case ModbusPackage.TCP_CONNECTION:
			return createTCPConnection();
		case ModbusPackage.MODBUS_DATA_ACCESS:
			return createModbusDataAccess();
		case ModbusPackage.MODBUS_REGISTER:
			return createModbusRegister();
		case ModbusPackage.MODBUS_IM_VARIABLE_EXTENSION:
			return createModbusIMVariableExtension();
		case ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER:
			return createModbusDataAccessProducer();
		case ModbusPackage.MODBUS_SERVER_RANGE_PRODUCER:
			return createModbusServerRangeProducer();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Each enum's get(String) matches the literal; for RAW_COMMUNICATION_TYPES, "Reception"
		// gives RECEPTION.
		Object result;
		switch (eDataType.getClassifierID()) {
		case ModbusPackage.MODBUS_REGISTER_RANGES:
			result = ModbusRegisterRanges.get(initialValue);
			break;
		case ModbusPackage.MODBUS_FUNCTION_CODES:
			result = ModbusFunctionCodes.get(initialValue);
			break;
		case ModbusPackage.MODBUS_SERVER_RANGES:
			result = ModbusServerRanges.get(initialValue);
			break;
		case ModbusPackage.RAW_COMMUNICATION_TYPES:
			result = RawCommunicationTypes.get(initialValue);
			break;
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A literal that matches no enumerator gives null and becomes an IllegalArgumentException
		// naming the value and the type; for RawCommunicationTypes this includes a null value.
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" //$NON-NLS-1$ //$NON-NLS-2$
					+ eDataType.getName() + "'"); //$NON-NLS-1$
		}
		return result;
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case ModbusPackage.MODBUS_REGISTER_RANGES:
		case ModbusPackage.MODBUS_FUNCTION_CODES:
		case ModbusPackage.MODBUS_SERVER_RANGES:
		case ModbusPackage.RAW_COMMUNICATION_TYPES:
			// Null stays null; otherwise toString is used, which for RawCommunicationTypes is the
			// literal, so the text reads back through createFromString.
			return instanceValue == null ? null : instanceValue.toString();
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public ModbusConfiguration createModbusConfiguration() {
		return new ModbusConfigurationImpl();
	}

	public ModbusServerTable createModbusServerTable() {
		return new ModbusServerTableImpl();
	}

	public ModbusServerRange createModbusServerRange() {
		return new ModbusServerRangeImpl();
	}

	public ModbusConnection createModbusConnection() {
		return new ModbusConnectionImpl();
	}

	/**
	 * Client settings come with their reception and transmission data accesses, which the client
	 * commands (AddClientSettingsCommand, SetFunctionCodeCommand, SetModbusConnectionRegistersCommand)
	 * take as given.
	 */
	public ModbusClientSettings createModbusClientSettings() {
		// initClientSettings runs on the new object before it is returned, and create(EClass) also
		// comes here, so settings made reflectively are set up the same way.
		ModbusClientSettingsImpl modbusClientSettings = new ModbusClientSettingsImpl();
		ModbusModelUtils.initClientSettings(modbusClientSettings);
		return modbusClientSettings;
	}

	public ModbusDataAccess createModbusDataAccess() {
		return new ModbusDataAccessImpl();
	}

	public UDPConnection createUDPConnection() {
		return new UDPConnectionImpl();
	}

	public TCPConnection createTCPConnection() {
		return new TCPConnectionImpl();
	}

	public RawConnection createRawConnection() {
		return new RawConnectionImpl();
	}

	public ModbusRegister createModbusRegister() {
		return new ModbusRegisterImpl();
	}

	public ModbusIMVariableExtension createModbusIMVariableExtension() {
		return new ModbusIMVariableExtensionImpl();
	}

	public ModbusDataAccessProducer createModbusDataAccessProducer() {
		return new ModbusDataAccessProducerImpl();
	}

	public ModbusServerRangeProducer createModbusServerRangeProducer() {
		return new ModbusServerRangeProducerImpl();
	}

	public ModbusPackage getModbusPackage() {
		// Returns the package this factory is attached to, cast to ModbusPackage.
		return (ModbusPackage) getEPackage();
	}
}
