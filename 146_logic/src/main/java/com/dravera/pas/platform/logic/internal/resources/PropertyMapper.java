package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Utility class to map property to property category.
 */
public class PropertyMapper {

	/**
	 * Maps the given {@link IPasProject.Prop} to {@link IPasProject.PropertyCategory}. <br>
	 * <br>
	 * Note: Mapping method returns {@link IPasProject.PropertyCategory#VERSIONED} as fall back option.
	 * 
	 * @param property
	 *            {@link IPasProject.Prop}
	 * @return {@link IPasProject.PropertyCategory}
	 **/
	public static IPasProject.PropertyCategory derivePropertyCategory(IPasProject.Prop property) {
		IPasProject.PropertyCategory category = null;
		// The properties listed here are unversioned. Every other Prop, including any added later,
		// falls to VERSIONED, so a new property that must stay unversioned has to be listed here.
		// A null property throws NullPointerException.
		switch (property) {
		case PROJ_OPEN:
		case PROJ_CRC:
		case BUILD_CRC:
		case BUILD_DEVICE_NAME:
		case BUILD_DOC_DIST_LIST:
		case BUILD_DOC_LOCAL_DIST_LIST:
		case LAST_DOWNLOAD_DATE:
		case LAST_BUILD_STATUS:
		case LAST_BUILD_TIME:
		case LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP:
		case START_BUILD_TIME:
		case RESTORED_WITH_PAS_UNITS:
		case BACKED_UP_WITH_PAS_UNITS:
		case LAST_TRANSFER_SERIAL_NUMBER:
		case OPEN_WITH_HISTORY:
		case PROJ_LICENSED_DATE:
		case REBUILD_REQ_PROJ_PROP_MOD_DATE:
		case BUILD_REQUIRED:
		case CACHE_MD5:
			category = IPasProject.PropertyCategory.UNVERSIONED;
			break;
		default:
			category = IPasProject.PropertyCategory.VERSIONED;
			break;
		}
		return category;
	}

}
