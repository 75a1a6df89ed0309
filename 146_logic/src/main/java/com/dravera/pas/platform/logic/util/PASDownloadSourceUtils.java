package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.UploadDownloadBackupEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PAS Apply Download Backup Utility class, provides some constants, simple
 * operations and methods to manage the new behavior of applying the
 * backup/restore of source after a download.
 */
public class PASDownloadSourceUtils {

	/**
	 * Stored project value meaning "do not apply". Only "Y" and "N" are known to the maps below.
	 */
	public final static String DEFAULT_APPLY_DOWNLOAD_SOURCE_VALUE = "N"; //$NON-NLS-1$
	/**
	 * Device value stored whenever download backup cannot apply or no device is attached.
	 */
	public final static String DEFAULT_DOWNLOAD_SOURCE_DEVICE = "-"; //$NON-NLS-1$
	/**
	 * Fixed mask, so the displayed text never depends on the stored password's length.
	 */
	public final static String PASSWORD_DISPLAY_VALUE = "**********"; //$NON-NLS-1$
	/**
	 * LinkedHashMap keeps insertion order, so the options come out as Yes, then No.
	 */
	private final static Map<String, String> idToTextMap = new LinkedHashMap<>();
	private final static Map<String, String> textToIdMap = new LinkedHashMap<>();

	static {
		idToTextMap.put("Y", PASMessages.ApplyDownloadSource_Yes); //$NON-NLS-1$
		idToTextMap.put("N", PASMessages.ApplyDownloadSource_No); //$NON-NLS-1$

		textToIdMap.put(PASMessages.ApplyDownloadSource_Yes, "Y"); //$NON-NLS-1$
		textToIdMap.put(PASMessages.ApplyDownloadSource_No, "N"); //$NON-NLS-1$
	}

	/**
	 * Get the array of the applyDownloadSource possible options.
	 * 
	 * @return an array of Object (Options descriptions for the user).
	 */
	public static Object[] getApplyDownloadOptions() {
		// Returns the localized texts in order Yes, No, not the ids.
		return textToIdMap.keySet().toArray();
	}

	/**
	 * Get the option descriptions (text) from the option id.
	 * 
	 * @param optionId
	 *            the id of an option.
	 * @return the text for the option.
	 */
	public static String getTextFromId(String optionId) {
		// Returns null for any id other than "Y" or "N".
		return idToTextMap.get(optionId);
	}

	/**
	 * Get the option id from option text.
	 * 
	 * @param optionText
	 *            the text of an option.
	 * @return the option id for the text.
	 */
	public static String getIdFromText(String optionText) {
		// Lookup is by exact localized text, so text from another language returns null.
		return textToIdMap.get(optionText);
	}
	
	/**
	 * Retrieves the PAS project 'Apply Download Source' property the user wants to apply the
	 * automatic backup/restore of the source.
	 * 
	 * Also, it sets the default value {@value #DEFAULT_APPLY_DOWNLOAD_SOURCE_VALUE}
	 * to this property in the given PAS project.
	 * 
	 * @param pasProject
	 *            the IPasProject to retrieve the 'Apply Download Source' property from.
	 * @return the applyDownloadSource Y/N as a string. Return <code>null</code> if
	 *         the PASProject is null.
	 */
	public static String getPASApplyDownloadBackup(IPasProject pasProject) {
		if (pasProject != null) {
			// Do the get value + test null.
			String value = pasProject.getProperty(IPasProject.Prop.APPLY_DOWNLOAD_BACKUP_COPY);
			// A missing or empty value is written back as "N". This getter therefore changes the
			// project.
			if (value == null || value.isEmpty()) {
				// Give a default value (the property value should exists!).
				pasProject.setProperty(IPasProject.Prop.APPLY_DOWNLOAD_BACKUP_COPY,
						DEFAULT_APPLY_DOWNLOAD_SOURCE_VALUE);
			}
			// Read again so the caller sees the value now stored in the project.
			return pasProject.getProperty(IPasProject.Prop.APPLY_DOWNLOAD_BACKUP_COPY);
		} else {
			return null;
		}
	}

	/**
	 * Get the apply download source status from the corrected name. The name is
	 * corrected in that sense that it can be converted to the boolean if necessary.
	 * 
	 * @param pasProject
	 *            the project to retrieve the source status from.
	 * @return <code>true</code> the 'apply download source to device' is checked
	 *         <code>false</code> the 'apply download source to device' is unchecked
	 */
	public static boolean isApplyDownloadBackup(IPasProject pasProject) {
		// Retrieve the selected value, and convert to Boolean here.
		String currentValue = getPASApplyDownloadBackup(pasProject);

		// Anything other than exactly "Y", including null from a null project, counts as false.
		return "Y".equals(currentValue) ? true : false; //$NON-NLS-1$
	}

	/**
	 * Retrieves the PAS project 'Device Source' property according the 
	 * case it should return the default value one cannot apply the download device backup
	 * 
	 * This method modifies also the value of the PAS project 'Device Source'.
	 * It sets it automatically to the default value {@value #DEFAULT_DOWNLOAD_SOURCE_DEVICE}
	 * if the method returns the default value too.
	 * 
	 * @param pasProject
	 *            the IPasProject to retrieve the property from.
	 * @return a string describing which device is the selected source device. Return <code>null</code> if the
	 *         PASProject is null.
	 */
	public static String getDeviceName(IPasProject pasProject, boolean canApplyDownloadBackup) {
		if (pasProject != null) {
			// When backup cannot apply, the stored device is overwritten with "-" before it is
			// read back.
			if (!canApplyDownloadBackup) {
				// Set the default value
				pasProject.setProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE, 
							DEFAULT_DOWNLOAD_SOURCE_DEVICE);
			}
			
			// else return the value registered locally in the property file.
			return pasProject.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE);			
		}
		else {
			return null;
		}
	}
	
	/**
	 * Gets the possible options for download source device.
	 * The list of devices is  sorted alphabetically, to get the default device name
	 * for download device backup by choosing the first element of this list.
	 * 
	 * @param unSortedValues the original array of download devices strings
	 * 
	 * @return objects defining the possible options for the download backup device.
	 */
	public static Object[] getSourceDeviceOptions (IPasProject pasProject,
		String[] unSortedValues) {
		// The caller's array is sorted in place and returned, not copied.
		String[] sortedValues = sortDeviceNames(unSortedValues);
		return sortedValues;
	}
	
	/**
	 * Set the name of the source device.
	 * This method saves the new device property immediately and sends
	 * an UploadDownloadBackupEvent.
	 * 
	 * @param pasProject the IPasProject to retrieve
	 *        the property from
	 * @param deviceName the deviceName to be set
	 */
	public static void setDeviceBackup (IPasProject pasProject,
		String deviceName) {
		// The project must not be null. The property is stored before the event goes out, so
		// listeners read the new device.
		pasProject.setDownloadSourceDevice(deviceName);
		
		// Notify the change of property.
		UploadDownloadBackupEvent event = 
			new UploadDownloadBackupEvent(pasProject); 
	    PasNotifier.getInstance().sendEvent(event);
	}
	
	/**
	 * Get the password of the backup copy of the source.
	 * 
	 * Also, it sets the default value "" (empty string)
	 * to the property manager in the given PAS project.
	 * 
	 * @param pasProject
	 *            the IPasProject to retrieve the 'Download backup password' property from.
	 * @return the password or an empty string if no password is registered,
	 *         Return <code>null</code> if
	 *         the PASProject is null.
	 */
	public static String getDownloadSourcePassword(IPasProject pasProject) {
		if (pasProject != null) {
			// Do the get value + test null.
			String value = pasProject.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD);
			// A missing or empty password is stored as "", so the property always exists after
			// this call.
			if (value == null || value.isEmpty()) {
				// Give a default value (the property value should exists!).
				pasProject.setProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD,
						"");					 //$NON-NLS-1$
			}
			return pasProject.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD);
		} else {
			return null;
		}
	}
	
	/**
	 * Get the password to be displayed in the user interface.
	 * To display some something, this function returns
	 * a predefined number of '*' when a password exists,
	 * else an empty string if no password exists.
	 * 
	 * Also, it sets the default value "" (empty string)
	 * to the property manager in the given PAS project.
	 * 
	 * @param pasProject
	 *            the IPasProject to retrieve the 'Download backup password' property from.
	 * @return a special string containing a predefined number of '*' when
	 *         a password exists in the property manager else an empty string,
	 *         Return <code>null</code> if the PASProject is null.
	 */
	public static String getDownloadSourcePasswordForDisplay(IPasProject pasProject) {
		// Unlike getDownloadSourcePassword, this never returns the stored password itself.
		if (pasProject != null) {
			// Gets the current password.
			String value = pasProject.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD);
			// Analyse the result.
			if (value != null && !value.isEmpty()) {
				// Something already exist, display the constant string.
				return PASSWORD_DISPLAY_VALUE;
			}
			else {
				// Give a default value (the property value should exists!).
				pasProject.setProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD,
						"");					 //$NON-NLS-1$
				// Nothing in the property value, empty string display.
				return ""; //$NON-NLS-1$
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Set project properties according user settings.
	 * 
	 * @param pasProject
	 *            the project to write the properties to.
	 * @param applyDownloadSource
	 *            the value to write Y (yes), or N (no).
	 * @param downloadSourceDevice
	 *            the device name
	 * @param downloadSourcePassword
	 *            the password for the downloaded source.
	 */
	public static void setProjectProperties(IPasProject pasProject,
			String applyDownloadSource,
			String downloadSourceDevice,
			String downloadSourcePassword) {
		
		// Apply download backup state
		pasProject.setApplyDownloadSource(applyDownloadSource);
		
		// Backup device name.
		if (applyDownloadSource.equals("Y")) {
			// Device and password are written only when applyDownloadSource is "Y". Any other
			// value resets the device to "-" and leaves the password as it was.
			pasProject.setDownloadSourceDevice(downloadSourceDevice);
			
			// An empty password field keeps the registered password.
			if (!"".equals(downloadSourcePassword)) {
				// Only the empty string keeps the stored password. Null is passed on to the
				// project.
				pasProject.setDownloadSourcePassword(downloadSourcePassword);
			}
		}
		else {
			// Reset to the default device.
			pasProject.setDownloadSourceDevice("" + PASDownloadSourceUtils.DEFAULT_DOWNLOAD_SOURCE_DEVICE);
		}

	}
	
	/**
	 * Convert back the boolean to PASDownloadSourceUtils Y/N strings.
	 * 
	 * @param applyValue
	 *            the Boolean value for apply download source status.
	 * @return a string (Y or N) according the given value.
	 */
	public static String convertBoolean(boolean applyValue) {
		// Inverse of isApplyDownloadBackup: true gives "Y", false gives "N".
		return applyValue == true ? "Y" : "N"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Sets a default value for the backup device name
	 * checking the presence and the number of attached devices.
	 * When the list of devices is not empty, then 
	 * set the download device name using the first device name
	 * of the alphabetically sorted input list,
	 * else set it to {@value #DEFAULT_DOWNLOAD_SOURCE_DEVICE}.
	 * 
	 * @param pasProject the IPasProject to retrieve
	 *        the property from
	 * @param deviceNames the list of devices name. 
	 */
	public static void setDefaultDeviceForBackup (
			IPasProject pasProject,
			String[] deviceNames) {
		
		// Verify if there are some devices.
		if (deviceNames != null &&
			deviceNames.length > 0) {
		    // Set the first device name as default.
			String[] sortedDevices = sortDeviceNames(deviceNames);
			// Sorting reorders the caller's deviceNames array. For {"beta", "Alpha"} the device
			// chosen is "Alpha".
			pasProject.setDownloadSourceDevice(sortedDevices[0]);
		}
		else {
		    // No devices: use the default device.
			pasProject.setDownloadSourceDevice("" + DEFAULT_DOWNLOAD_SOURCE_DEVICE); //$NON-NLS-1$
		}
		
		// Notify the change of property.
		UploadDownloadBackupEvent event = 
			new UploadDownloadBackupEvent(pasProject); 
	    PasNotifier.getInstance().sendEvent(event);
    }
	
	/**
	 * Sorts the device names case-insensitively, in place.
	 */
	public static String[] sortDeviceNames(final String[] devices) {
        // Compares lowercased names, so "Abc" and "abc" are equal and keep their input order,
        // because Arrays.sort on objects is stable. {"b", "A", "c"} becomes {"A", "b", "c"}.
        Arrays.sort(devices, 
            new Comparator<String>() {
                @Override
                public int compare(String arg0, String arg1) {
                    return arg0.toLowerCase().compareTo(arg1.toLowerCase());
                }
            }
        );
        
        return devices;
    }
}
