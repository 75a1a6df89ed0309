/*
 * Checks and enforces mutual exclusivity between device capabilities, using capability query
 * extensions loaded once from an extension point into a static list. Each extension is found by
 * its aspect id, and a lookup with no matching extension throws UnimplementedExtensionException.
 * Full validation gathers the non-null MutualExclusivityInfo of each extension for a device,
 * creates a marker for each pair where a configured aspect meets a configured exclusive aspect,
 * and clears the markers when there is no conflict. A single-aspect query and a clear-only method
 * reuse the same gathering step, and each public entry point traces its run time when trace
 * logging is on.
 */
package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.UnimplementedExtensionException;
import com.dravera.pas.device.logic.internal.resources.Messages;
import com.dravera.pas.device.logic.service.MutualExclusivityInfo;
import com.dravera.pas.device.logic.service.subdomain.ICapabilitySpecificInformation;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

public class DeviceMutExValidationUtil {
	/**
	 * These extensions have specific information that is question-able. E.g. can the
	 * device release a flash file, can the device take a password?
	 */
	private static final List<ICapabilitySpecificInformation> capabiltyQueryExtensions = new ExtensionHelper(
			"com.dravera.pas.device.logic.deviceCapabilityQueryProvider").getList();

	/**
	 * @see com.dravera.pas.platform.core.PlatformCorePlugin#getLogger(java.lang.Class)
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceMutExValidationUtil.class);
	}

	/**
	 * Returns isConfigured from the first extension whose aspect id matches, so later extensions
	 * with the same id are never asked. An id with no extension throws instead of returning false,
	 * so each id listed as exclusive needs an extension.
	 */
	private static boolean isCapabilityConfigured(int aspectId, Device device) {
		boolean result = false;
		for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
			if (extension.getAspectId() == aspectId) {
				result = extension.isConfigured(device);
				return result;
			}
		}
		throw new UnimplementedExtensionException(String.format("The AspectId '%s', requires an implementation of ICapabilitySpecificInformation", aspectId));
	}

	/**
	 * Uses the same first-match lookup and feeds both the message bindings and the marker's
	 * display name.
	 */
	public static String getCapabilityDisplayName(int aspectId) {
		for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
			if (extension.getAspectId() == aspectId) {
				return extension.getDisplayName();
			}
		}
		throw new UnimplementedExtensionException(String.format("The AspectId '%s', requires an implementation of ICapabilitySpecificInformation", aspectId));
	}

	private static String getMarkerSubType(int aspectId) {
		for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
			if (extension.getAspectId() == aspectId) {
				return extension.getDomainSubTypeMarker();
			}
		}
		throw new UnimplementedExtensionException(String.format("The AspectId '%s', requires an implementation of ICapabilitySpecificInformation", aspectId));
	}

	/**
	 * The marker info, like the subtype, comes from the extension of the configured aspect, not
	 * the exclusive one.
	 */
	private static String getCapabilityMarkerInfo(int aspectId) {
		for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
			if (extension.getAspectId() == aspectId) {
				return extension.getDomainMaker();
			}
		}
		throw new UnimplementedExtensionException(String.format("The AspectId '%s', requires an implementation of ICapabilitySpecificInformation", aspectId));
	}

	/**
	 * Checks every configured capability of the device against its mutually exclusive
	 * capabilities. A marker is created for each conflicting pair; if no conflict is found,
	 * the existing mutual exclusivity markers are removed.
	 * 
	 * @param device
	 */
	public static void validateMutualExclusivityAcross(Device device) {
		// The finally block uses this start time for its trace, and it also runs when a lookup
		// throws.
		long timeStart = System.currentTimeMillis();
		try {

			List<MutualExclusivityInfo> mutExInfos = new ArrayList<MutualExclusivityInfo>();
			for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
				MutualExclusivityInfo mutExInfo = extension.getMutualExclusivityInformation(device);
				// Extensions that return null for this device take no part in the check.
				if (mutExInfo != null) {
					mutExInfos.add(mutExInfo);
				}
			}

			boolean isInError = false;
			DeviceMarkerManager manager = new DeviceMarkerManager();
			for (MutualExclusivityInfo mutExInfo : mutExInfos) {
				int myAspectId = mutExInfo.getMyAspectId();
				boolean isCapabilityConfigured = DeviceMutExValidationUtil.isCapabilityConfigured(
						myAspectId, device);
				if (isCapabilityConfigured) {
					// Example: aspect 1 lists 2 and 3 as exclusive, and both 1 and 2 are
					// configured, so one marker is created for the pair 1 and 2. If aspect 2's own
					// info lists 1, a second marker is created when that info is visited.
					for (int exclusiveAspectId : mutExInfo.getMyMutualExlusiveList()) {
						boolean isExclusiveConfigured = isCapabilityConfigured(exclusiveAspectId,
								device);
						if (isExclusiveConfigured) {
							String[] bindings = new String[] {
									device.getName(),
									getCapabilityDisplayName(myAspectId),
									getCapabilityDisplayName(exclusiveAspectId)
							};
							String errorMessage = NLS
									.bind(Messages.DeviceErrorMarker_GenericMutualExclusivity, bindings);
							// The marker is attached to the EObject of the configured aspect's
							// info.
							manager.createGeneralMutualExlusivityMarker(mutExInfo.getEObject(),
									getMarkerSubType(myAspectId),
									errorMessage,
									getCapabilityDisplayName(myAspectId),
									device.getHierarchyPath(),
									device.getName(),
									getCapabilityMarkerInfo(myAspectId)

							);

							isInError = true;
						}
					}
				}
			}

			// Markers are deleted only when no pair conflicts anywhere on the device. While any
			// conflict exists, markers from earlier runs on other objects are left in place.
			if (isInError == false) {
				for (MutualExclusivityInfo mutExInfo : mutExInfos) {
					manager.deleteGeneralMutualExlusivityMarker(mutExInfo.getEObject());
				}
			}

		} finally {
			if (getLogger().isTraceEnabled()) {
				long timeEnd = System.currentTimeMillis();
				long timeDelta = timeEnd - timeStart;
				getLogger().trace(
						String.format(
								"Mutual Exclusivity validation across the device '%s' took - %s milliseconds",
								device.getName(), timeDelta));
			}
		}
	}

	/**
	 * Checks whether any capability that is mutually exclusive to the given aspect is
	 * already configured on the device.
	 * 
	 * @see #validateMutualExclusivityAcross(Device)
	 * @param device
	 * @param aspectId
	 * @return true if a mutually exclusive capability is configured
	 */
	public static boolean isMutualExclusiveCapabilityConfigured(Device device, int aspectId) {
		long timeStart = System.currentTimeMillis();
		try {
			boolean result = false;
			List<MutualExclusivityInfo> infos = new ArrayList<MutualExclusivityInfo>();

			for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
				MutualExclusivityInfo info = extension.getMutualExclusivityInformation(device);
				if (info != null) {
					infos.add(info);
				}
			}

			// Only infos whose own aspect equals aspectId are examined. The break leaves just the
			// inner loop at the first configured exclusive aspect, and a later pass cannot reset
			// the result.
			for (MutualExclusivityInfo info : infos) {
				if (info.getMyAspectId() == aspectId) {
					for (int mex : info.getMyMutualExlusiveList()) {
						if (isCapabilityConfigured(mex, device)) {
							result = true;
							break;
						}
					}
				}
			}
			// Returns false when no info has this aspect id or when none of its exclusive aspects
			// is configured.
			return result;
		} finally {
			if (getLogger().isTraceEnabled()) {
				long timeEnd = System.currentTimeMillis();
				long timeDelta = timeEnd - timeStart;
				getLogger().trace(
						String.format(
								"Mutual Exclusivity validation by aspect %s, on device '%s', took - %s milliseconds",
								aspectId, device.getName(), timeDelta));
			}
		}
	}

	/**
	 * Deletes the markers on the object of each non-null info for the device, without checking
	 * whether any capability is configured.
	 */
	public static void clearMutualExclusivityAcross(Device device) {
		long timeStart = System.currentTimeMillis();
		try {
			List<MutualExclusivityInfo> infos = new ArrayList<MutualExclusivityInfo>();
			for (ICapabilitySpecificInformation extension : capabiltyQueryExtensions) {
				MutualExclusivityInfo info = extension.getMutualExclusivityInformation(device);
				if (info != null) {
					infos.add(info);
				}
			}
			DeviceMarkerManager manager = new DeviceMarkerManager();
			for (MutualExclusivityInfo info : infos) {
				manager.deleteGeneralMutualExlusivityMarker(info.getEObject());
			}

		} finally {
			if (getLogger().isTraceEnabled()) {
				long timeEnd = System.currentTimeMillis();
				long timeDelta = timeEnd - timeStart;
				getLogger().trace(
						String.format(
								"Cleared Mutual Exclusivity markers device '%s', took - %s milliseconds",
								device.getName(), timeDelta));
			}
		}
	}
}
