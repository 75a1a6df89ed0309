package com.dravera.pas.ethip.custom.model.util;

import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This class is to access EtherNet/IP device capabilities from DDF. It uses
 * IDDFService interfaces to query for the neccessary data.
 * 
 */
public class EthipDDFUtils {

	/**
	 * Only static helpers; no instances are made.
	 */
	private EthipDDFUtils() {
	}

	/**
	 * This method returns an Instance of IDDFService.
	 * 
	 * @return an instance of IDDFService
	 */
	private static IDDFService getDDFService() {
		// Every query looks the service up anew through this call instead of keeping it in a
		// field, so each call gets the service the plugin currently provides.
		IDDFService ddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		// A missing DDF service ends in an AssertionFailedException here rather than a null, so
		// the public methods never have to test for null.
		Assert.isNotNull(ddfService);
		return ddfService;

	}

	/**
	 * This method check whether the given device supports EtherNet/IP.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return A boolean value whether the given device supports EtherNet/IP
	 *         capability
	 */
	public static boolean deviceSupportsEthernetIP(String orderNumber,
			int releaseCycleNumber) {
		// True only when the DDF marks the ETHERNETIP capability for this exact order number and
		// release cycle.
		return getDDFService().isCapabilitySupported(orderNumber,
				releaseCycleNumber,
				IDDFService.SupportedCapabilities.ETHERNETIP_CAPABILITY);
	}

	/**
	 * This method returns the latest release cycle number for the given device
	 * order number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @return the latest release cycle number for the given device
	 */
	public static int getLatestReleaseCycleNumber(String orderNumber) {
		return getDDFService().getLatestReleaseCycleNumber(orderNumber);
	}

	/**
	 * This method returns the device configuration value of the minimum
	 * EtherNet/IP cycle multiplier for the given device and release cycle
	 * number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return the device configuration value of the minimum EtherNet/IP cycle
	 *         multiplier
	 */
	public static int getMinEthipCycleMultipler(String orderNumber,
			int releaseCycleNumber) {
		return getDDFService().getMinEthipCycleMultipler(orderNumber,
				releaseCycleNumber);
	}

	/**
	 * This method returns the device configuration value of the maximum
	 * EtherNet/IP cycle multiplier for the given device and release cycle
	 * number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return the device configuration value of the maximum EtherNet/IP cycle
	 *         multiplier
	 */
	public static int getMaxEthipCycleMultipler(String orderNumber,
			int releaseCycleNumber) {
		return getDDFService().getMaxEthipCycleMultipler(orderNumber,
				releaseCycleNumber);
	}

	/**
	 * This method returns number of configurable EtherNet/IP Input Assemblies
	 * for the given device and release cycle number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - maximum number of configurable EtherNet/IP Input Assemblies
	 */
	public static int getMaxNumberInputAssemblies(String orderNumber,
			int releaseCycleNumber) {
		return getDDFService().getMaxNumInputAssembliesForEthipOnDevice(
				orderNumber, releaseCycleNumber);
	}

	/**
	 * This method returns number of configurable EtherNet/IP Output Assemblies
	 * for the given device and release cycle number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - maximum number of configurable EtherNet/IP Output Assemblies
	 */
	public static int getMaxNumberOutputAssemblies(String orderNumber,
			int releaseCycleNumber) {
		return getDDFService().getMaxNumOutputAssembliesForEthipOnDevice(
				orderNumber, releaseCycleNumber);
	}

	/**
	 * This method returns the minimum EtherNet/IP Entity Cycle time in
	 * milli-seconds, supported on the device with given order number and release
	 * cycle number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - minimum supported EtherNet/IP Entity Cycle time in milli-seconds
	 *         on the device
	 */
	public static int getEthipEntityCycletimeMin(String orderNumber,
			int releaseCycleNumber) {
		int cycletimeUs = getDDFService().getMinEntityCycleTimeForEthipOnDevice(
				orderNumber, releaseCycleNumber);
		// DDF reports cycle times in microseconds. Integer division truncates, so 2500 µs gives 2
		// ms and anything under 1000 µs gives 0.
		return cycletimeUs / getMicroSecondsInAMilliSecond();
	}

	/**
	 * This method returns the maximum EtherNet/IP Entity Cycle time in
	 * milli-seconds, supported on the device with given order number and release
	 * cycle number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - maximum supported EtherNet/IP Entity Cycle time in milli-seconds
	 *         on the device
	 */
	public static int getEthipEntityCycletimeMax(String orderNumber,
			int releaseCycleNumber) {
		int cycletimeUs = getDDFService().getMaxEntityCycleTimeForEthipOnDevice(
				orderNumber, releaseCycleNumber);
		// Truncated the same way as the minimum. For example, 15999 µs becomes 15 ms, so the
		// result can sit slightly below the device value.
		return cycletimeUs / getMicroSecondsInAMilliSecond();
	}

	/**
	 * This method returns the default EtherNet/IP Entity Cycle time in
	 * milli-seconds, supported on the device with given order number and release
	 * cycle number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - default supported EtherNet/IP Entity Cycle time in milli-seconds
	 *         on the device
	 */
	public static int getEthipEntityCycletimeDefault(String orderNumber,
			int releaseCycleNumber) {
		int cycletimeUs = getDDFService()
				.getDefaultEntityCycleTimeForEthipOnDevice(orderNumber,
						releaseCycleNumber);
		// Truncated to whole milliseconds like the minimum and maximum. For example, 10000 µs
		// gives 10.
		return cycletimeUs / getMicroSecondsInAMilliSecond();
	}

	/**
	 * This method returns the minimum EtherNet/IP Task Cycle time in
	 * milli-seconds, supported on the device with given order number and release
	 * cycle number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - minimum supported EtherNet/IP Task Cycle time in milli-seconds
	 *         on the device
	 */
	public static long getEthipTaskCycletimeMin(String orderNumber,
			int releaseCycleNumber) {
		// Held as a long, unlike the entity cycle times, so the microsecond value is not narrowed
		// to int. The division still truncates, so 500 µs yields 0 ms.
		long cycletimeUs = getDDFService().getMinTaskCycleTimeForEthipOnDevice(
				orderNumber, releaseCycleNumber);
		return cycletimeUs / getMicroSecondsInAMilliSecond();
	}

	/**
	 * This method returns the minimum EtherNet/IP Requested Packet Interval
	 * in milli-seconds, supported on the device with given order number and
	 * release cycle number.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return - minimum RPI supported on the device
	 */
	public static long getEthipMinSupportedRPI(String orderNumber,
			int releaseCycleNumber) {
		long rpiUs = getDDFService().getMinSupportedRPIForEthipOnDevice(
				orderNumber, releaseCycleNumber);
		// The RPI also arrives in microseconds. For example, 2000 µs gives 2 ms, and
		// sub-millisecond values collapse to 0.
		return rpiUs / getMicroSecondsInAMilliSecond();
	}

	/**
	 * This method returns the number of channels present on an entity (device)
	 * instance, for the given device orderNumber, device releaseCycleNumber,
	 * entityName of the device. For entityName eg. “Pnoz X1P”.
	 * 
	 */
	public static int getNumberOfChannelsOnEntity(String orderNumber,
			int releaseCycleNumber, String entityName) {
		return getDDFService().getNumberChannelsOnEntity(orderNumber,
				releaseCycleNumber, entityName);
	}

	/**
	 * This method returns the version of the document converter corresponding to
	 * the document type and entity type.
	 */
	public static String getEthipDocumentVersion(String orderNumber,
			int releaseCycleNumber, String entityTypeName,
			String documentTypeName) {
		return getDDFService().getDocumentConverterVersion(orderNumber,
				releaseCycleNumber, entityTypeName, documentTypeName);
	}

	/**
	 * This method returns the channel names of channels present on an entity instance. 
	 */
	public static String[] getChannelNames(String orderNumber,
			int releaseCycleNumber, String entityActualName) {
		return getDDFService().getChannelNamessOnEntity(orderNumber,
				releaseCycleNumber, entityActualName);
	}

	/**
	 * This method returns the product type of the given device.
	 */
	public static String getProductType(String orderNumber){
		return getDDFService().getProductType(orderNumber);
	}
	
	/**
	 * Fixed divisor used above to turn DDF microsecond values into the millisecond values
	 * returned. It is public so callers can convert the same way.
	 */
	public static int getMicroSecondsInAMilliSecond() {
		return 1000;
	}
	
	/**
	 * This method returns a list of capabilities that are mutually exclusive with EtherNet/IP capability on this device.
	 * 
	 * @param orderNumber
	 *            - Order number of the device
	 * @param releaseCycleNumber
	 *            - Release cycle number of the device
	 * @return array of mutually exclusive aspect IDs
	 */
	public static int[] getMutExList(String orderNumber, int releaseCycleNumber) {
		// Asks which capabilities cannot be active together with EtherNet/IP on this device and
		// release cycle.
		List<IDDFService.SupportedCapabilities> capabilityMutExList = getDDFService().getCapabilityMutExList(orderNumber, releaseCycleNumber, IDDFService.SupportedCapabilities.ETHERNETIP_CAPABILITY);
		// Turns the capability enums into the aspect id integers returned to callers.
		return DeviceCommonDomainUtils.convertToAspectIdArray(capabilityMutExList);
	}
	
}
