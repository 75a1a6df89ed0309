/*
 * Exposes the plugin's user-visible texts as public static String fields, such as default
 * connection names, project-size labels and Modbus error messages. The static initializer hands
 * the class to Eclipse NLS, which reads the properties bundle named by BUNDLE_NAME and assigns
 * each key's text to the field of the same name. Callers then read these fields directly, often as
 * templates for NLS.bind. No instance is ever created and no field is assigned in this class
 * itself.
 */
package com.dravera.pas.modbus.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, written without the ".properties" suffix; NLS resolves
	 * it against this class's class loader, so it must match the real location of the messages
	 * file.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.logic.internal.resources.messages"; //$NON-NLS-1$

	static {
		// Runs once, when the class is first loaded, so every field below already holds its text
		// before any caller can read it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Each field name must match a key in the bundle exactly; renaming a field without renaming
	 * its key leaves that field without its text.
	 */
	public static String DEFAULT_CLIENT_CONNECTION_NAME;
	public static String DEFAULT_SERVER_CONNECTION_NAME;
	public static String DEFAULT_UDP_CONNECTION_NAME;
	public static String DEFAULT_TCP_CONNECTION_NAME;
	/**
	 * Labels for the project-size report, covering the Modbus node and the connection counts
	 * grouped by kind.
	 */
	public static String ProjectSizes_Modbus_NodeName;
	public static String ProjectSizes_TotalConnections;
	public static String ProjectSizes_TotalModbusConnections;
	public static String ProjectSizes_TotalUDPConnections;
	public static String ProjectSizes_TotalTCPConnections;

	// PAS API (Modbus integration commands)
	public static String PASAPI_121SendDataLengthErrorMessage;
	/**
	 * Digits and numeric suffixes in these names are part of the bundle keys and must stay as
	 * written for the lookup to find them.
	 */
	public static String PASAPI_125ReceiveDataLengthErrorMessage;
	public static String PASAPI_1968DataLengthModbusClientSendErrorMessage;
	public static String PASAPI_CannotOptimizeMultipleTelegramTransmissionLength_124;
	public static String PASAPI_CannotOptimizeMultipleTelegramTransmissionLength_126;
	public static String PASAPI_CannotOptimizeMultipleTelegramTransmissionType;
	public static String PASAPI_CannotReadAndWriteErrorMessage;
	public static String PASAPI_CannotReadErrorMessage;
	public static String PASAPI_CannotWriteErrorMessage;
	public static String PASAPI_ConnectionLengthOneErrorMessage;
	public static String PASAPI_CouldNotDetermineCommTypeErrorMessage;
	public static String PASAPI_DataLength1024ErrorMessage;
	public static String PASAPI_DataLengthErrorMessage;
	public static String PASAPI_DataLengthModbusClientReceiveErrorMessage;
	public static String PASAPI_DataLengthModbusClientSendErrorMessage;
	public static String PASAPI_DeviceNotFoundErrorMessage;
	public static String PASAPI_FunctionCodeErrorMessage;
	public static String PASAPI_InvalidConnectionNameErrorMessage;
	public static String PASAPI_InvalidCycleTimeErrorMessage;
	public static String PASAPI_InvalidCycleTimeRangeErrorMessage;
	public static String PASAPI_InvalidDeviceErrorMessage;
	public static String PASAPI_InvalidIPErrorMessage;
	public static String PASAPI_InvalidMulticastDestinationErrorMessage;
	public static String PASAPI_InvalidMulticastGroupErrorMessage;
	public static String PASAPI_InvalidTTLErrorMessage;
	public static String PASAPI_KeepAliveIntervalErrorMessage;
	public static String PASAPI_KeepAliveTimeoutErrorMessage;
	public static String PASAPI_LocalPortErrorMessage;
	public static String PASAPI_LocalPortErrorMessage123_40000;
	public static String PASAPI_LocalPortZeroErrorMessage;
	public static String PASAPI_MaximumNumberOfConnectionsReached;
	public static String PASAPI_NoConnectionErrorMessage;
	public static String PASAPI_NoModbusInDeviceErrorMessage;
	public static String PASAPI_NoZeroParterPortErrorMessage;
	public static String PASAPI_OnlyForReadWriteErrorMessage;
	public static String PASAPI_RAWLocalPortZeroErrorMessage;
	public static String PASAPI_RAWRemotePortZeroErrorMessage;
	public static String PASAPI_ReceiveAddressPlusDataLengthErrorMessage;
	public static String PASAPI_ReceiveDataLength1024ErrorMessage;
	public static String PASAPI_ReceiveStartAddressErrorMessage;
	public static String PASAPI_ReceptionIncorrectConnectionTypeErrorMessage;
	public static String PASAPI_RemotePortErrorMessage;
	public static String PASAPI_RemotePortZeroErrorMessage;
	public static String PASAPI_SendAddressPlusDataLengthErrorMessage;
	public static String PASAPI_SendDataLength1024ErrorMessage;
	public static String PASAPI_SendStartAddressErrorMessage;
	public static String PASAPI_ServerAddressPlusDataLengthErrorMessage;
	public static String PASAPI_StartAddressErrorMessage;
	public static String PASAPI_TransmissionAndReceptionIncorrectConnectionTypeErrorMessage;
	public static String PASAPI_TransmissionIncorrectConnectionTypeErrorMessage;
	public static String PASAPI_UnitIDErrorMessage;
	public static String PASAPI_ValidRangeTimeoutErrorMessage;
	public static String PASAPI_WrongConnectionTypeErrorMessage;
}
