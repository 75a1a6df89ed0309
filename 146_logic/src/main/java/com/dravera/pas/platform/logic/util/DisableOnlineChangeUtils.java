/*
 * Converts the "Y"/"N" disable-online-change flag to localized text and back, and reads or writes
 * that flag on a project. Setting a different value stamps REBUILD_REQ_PROJ_PROP_MOD_DATE with the
 * current time in milliseconds. Reading a project where the flag is unset first stores "N" with
 * the date "0". Both checks in this class go through getDisableOnlineChange.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DisableOnlineChangeUtils {
	private static final Map<String, String> idToTextMap = new LinkedHashMap<String, String>();
	private static final Map<String, String> textToIdMap = new LinkedHashMap<String, String>();

	private static final String UNSET_DATE = "0";

	static {
		idToTextMap.put("Y", PASMessages.Disable_Online_Change_Yes);
		idToTextMap.put("N", PASMessages.Disable_Online_Change_No);

		textToIdMap.put(PASMessages.Disable_Online_Change_Yes, "Y");
		textToIdMap.put(PASMessages.Disable_Online_Change_No, "N");
	}

	/**
	 * Returns the display texts in insertion order: the Yes text, then the No text.
	 */
	public static Object[] getDisableOnlineChangeItems() {
		return textToIdMap.keySet().toArray();
	}

	public static String getIdFromText(String disableOnlineChangeChoice) {
		return textToIdMap.get(disableOnlineChangeChoice);
	}

	public static String getTextFromId(String id) {
		return idToTextMap.get(id);
	}

	public static void setDisableOnlineChange(IPasProject pasProject, String value) {
		if (pasProject == null) {
			return;
		}

		// Objects.equals handles an unset (null) property, so the first set also stamps the date.
		// Writing the same value again leaves the timestamp untouched.
		if (!Objects.equals(pasProject.getProperty(IPasProject.Prop.DISABLE_ONLINE_CHANGE), value)) {
			pasProject.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, Long.toString(new Date().getTime()));
			((PasProject) pasProject).setDisableOnlineChange(value);
		}


	}

	public static String getDisableOnlineChange(IPasProject pasProject) {
		if (pasProject != null) {
			// Even reading has side effects: an unset project gets the default "N" and the
			// modification date "0".
			if (pasProject.getProperty(IPasProject.Prop.DISABLE_ONLINE_CHANGE) == null) {
				pasProject.setProperty(IPasProject.Prop.DISABLE_ONLINE_CHANGE, "N");
				pasProject.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, UNSET_DATE);
			}
			return ((PasProject) pasProject).getDisableOnlineChange();
		} else {
			return null;
		}
	}

	/**
	 * A null project yields null here, so the result is false.
	 */
	public static boolean isOnlineChangeDisabled(IPasProject pasProject) {
		String currentValue = getDisableOnlineChange(pasProject);
		return "Y".equals(currentValue);
	}

	public static String getReportDisableOnlineChange(IPasProject pasProject) {
		String currentValue = getDisableOnlineChange(pasProject);
		// A null project or any value other than "Y" gives the No text.
		return "Y".equals(currentValue) ?PASMessages.Disable_Online_Change_Yes : PASMessages.Disable_Online_Change_No;
	}
}
