package com.dravera.pas.profinet.custom.model.util;

import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.List;

/**
 * A custom utility class for interfacing between the profinet model and the DDFService layer.
 * 
 */
public class ProfinetDDFUtils {

	/**
	 * Constructor (private to prevent instantiation)
	 */
	private ProfinetDDFUtils() {
	}

	/**
	 * The service is looked up on every call rather than cached.
	 */
	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	/**
	 * Method to obtain whether the specified device supports profinet.
	 * 
	 * @param orderNumber
	 *            - the order number of the specified device.
	 * @param releaseCycleNumber
	 *            - the Release Cycle Number of the specified device.
	 * @return whether the given device supports profinet.
	 */
	public static boolean deviceSupportsProfinet(String orderNumber, int releaseCycleNumber) {
		// Check to make sure the device supports profinet
		IDDFService ddfService = getDDFService();
		// True only when the catalog lists the Profinet capability for this order number and
		// release cycle.
		return ddfService.isCapabilitySupported(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.PROFINET_CAPABILITY);
	}

	/**
	 * Method to fetch the latest Release Cycle Number supported by the catalog for the given order number
	 * 
	 * @param orderNumber
	 *            - the order number of the specified device.
	 * @return latest supported release cycle number
	 */
	public static int getLatestReleaseCycleNumber(String orderNumber) {
		IDDFService ddfService = getDDFService();
		return ddfService.getLatestReleaseCycleNumber(orderNumber);
	}

	/**
	 * Method to get the minimum multipliers of profinet cycle to entity cycle.
	 * 
	 * @param orderNumber
	 *            - the order number of the specified device.
	 * @param releaseCycleNumber
	 *            - the Release Cycle Number of the specified device.
	 * @return minimum cycle multiplier
	 */
	public static int getMinCycleMultipler(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = getDDFService();
		// Multipliers come straight from the catalog without unit conversion, unlike the cycle
		// times below.
		return ddfService.getMinProfinetCycleMultipler(orderNumber, releaseCycleNumber);
	}

	/**
	 * Method to get the maximum multipliers of profinet cycle to entity cycle.
	 * 
	 * @param orderNumber
	 *            - the order number of the specified device.
	 * @param releaseCycleNumber
	 *            - the Release Cycle Number of the specified device.
	 * @return maximum cycle multiplier
	 */
	public static int getMaxCycleMultipler(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = getDDFService();
		return ddfService.getMaxProfinetCycleMultipler(orderNumber, releaseCycleNumber);
	}

	/**
	 * Method to get the minimum cycle time configurable as per installed feature.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - Minimum cycletime configurable on the device the config is being created.
	 */
	public static int getEntityCycletimeMin(String orderNumber, final int releaseCycleNumber) {
		// The service value is divided by 1000 into milliseconds; integer division drops the
		// remainder, so 2500 becomes 2.
		int cycleTime = getDDFService().getMinEntityCycleTimeForProfinetOnDevice(orderNumber, releaseCycleNumber);
		return (cycleTime / getMicroSecondsInAMilliSecond());
	}

	/**
	 * Method to get the Maximum cycle time configurable as per installed feature.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - Maximum cycletime configurable on the device the config is being created.
	 */
	public static int getEntityCycletimeMax(String orderNumber, final int releaseCycleNumber) {
		// Same conversion as the minimum: 7999 becomes 7.
		int cycleTime = getDDFService().getMaxEntityCycleTimeForProfinetOnDevice(orderNumber, releaseCycleNumber);
		return (cycleTime / getMicroSecondsInAMilliSecond());
	}

	/**
	 * Method to get the default cycletime on the device as per installed feature.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - default cycletime on the device the config is being created.
	 */
	public static int getEntityCycletimeDefault(String orderNumber, final int releaseCycleNumber) {
		// Same conversion as the minimum and maximum, so a default of 1500 becomes 1.
		int cycleTime = getDDFService().getDefaultEntityCycleTimeForProfinetOnDevice(orderNumber, releaseCycleNumber);
		return (cycleTime / getMicroSecondsInAMilliSecond());
	}

	/**
	 * This method takes the order number, release cycle number and entity name for the device as
	 * input and returns the number of channels on that particular entity
	 * 
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @param entityName
	 * @return The number of channels on the Entity
	 */
	public static int getNumberOfChannelsOnEntity(final String orderNumber, final int releaseCycleNumber, final String entityName) {
		int numberOfChannels = getDDFService().getNumberChannelsOnEntity(orderNumber, releaseCycleNumber, entityName);
		return numberOfChannels;
	}

	/**
	 * Returns the converter version for a given ordernumber,RCN, entity type and document type
	 * 
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @param entityType
	 * @param docType
	 * @return the document converter version
	 */
	public static String getDocumentVersion(String orderNumber, final int releaseCycleNumber, final String entityType, final String docType) {
		return getDDFService().getDocumentConverterVersion(orderNumber, releaseCycleNumber, entityType, docType);
	}

	/**
	 * This method takes the order number, release cycle number, and entity name as arguments and
	 * returns an array of strings which are the names of all the channels on that particular entity
	 * 
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @param entityName
	 * @return channelNames - An array containing the names of all the channels in the selected
	 *         entity
	 */
	public static String[] getChannelNames(final String orderNumber, final int releaseCycleNumber, final String entityName) {
		// Passes the service result through unchanged, including null if the service gives null.
		String[] channelNames = getDDFService().getChannelNamessOnEntity(orderNumber, releaseCycleNumber, entityName);
		return channelNames;
	}

	/**
	 * This method takes the order number as argument and returns the product type of the device
	 * 
	 * @param orderNumber
	 * @return productType - the product type of the device
	 */
	public static String getProductType(final String orderNumber) {
		String productType = getDDFService().getProductType(orderNumber);
		return productType;
	}

	/**
	 * Conversion factor shared by the three cycle-time getters.
	 */
	public static int getMicroSecondsInAMilliSecond() {
		return 1000;
	}

	/**
	 * Takes order number, Release cycle number and returns the mutual exclusive aspect list (their aspect ID) for the
	 * device specified by the order number.
	 * 
	 * @param orderNumber
	 * @param releaseCycleNumber
	 * @return the aspect IDs mutually exclusive with profinet
	 */
	public static int[] getMutualExclusivityList(String orderNumber, int releaseCycleNumber) {
		// Asks for capabilities that cannot be combined with Profinet on this device and turns
		// them into aspect IDs.
		List<IDDFService.SupportedCapabilities> exList = getDDFService().getCapabilityMutExList(orderNumber,
				releaseCycleNumber, IDDFService.SupportedCapabilities.PROFINET_CAPABILITY);

		return DeviceCommonDomainUtils.convertToAspectIdArray(exList);

	}

}
