package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.StructuredVersion;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

/**
 * Utility methods for detecting block interface version changes.
 */
public class MultiUpdateBlockVersionUtils {

	/**
	 * Enum class for version change information.
	 */

	public enum UpdateType {
		UPGRADE, DOWNGRADE, NONE;
	}

	/**
	 * Analysis if the newer or older version is used.
	 * 
	 * @param versionFrom
	 *            the older version number
	 * @param versionTo
	 *            the newer version number
	 * @param changeVersion
	 *            the version in which the block interface changed
	 * 
	 * @return {@link UpdateType} information about upgrade or downgrade or no
	 *         version change
	 */

	public static UpdateType multiInterfaceUpdateRequired(
			StructuredVersion versionFrom, StructuredVersion versionTo,
			StructuredVersion changeVersion) {
		// UPGRADE when from < change <= to. For example, from 1.0 to 2.0 with change 1.5.
		if (versionTo.compareTo(changeVersion) >= 0
				&& changeVersion.compareTo(versionFrom) > 0) {
			return UpdateType.UPGRADE;
		}

		// DOWNGRADE when to < change <= from. For example, from 2.0 to 1.0 with change 1.5.
		if (versionTo.compareTo(changeVersion) < 0
				&& changeVersion.compareTo(versionFrom) <= 0) {
			return UpdateType.DOWNGRADE;
		}

		// Both versions are on the same side of the change version, which includes from equal to
		// to.
		return UpdateType.NONE;
	}

	/**
	 * Analysis if the newer or older library element's version is used.
	 * 
	 * @param oldElement
	 *            the older library element
	 * @param newElement
	 *            the newer library element
	 * @param block
	 *            the block from which the version of interface change is
	 *            identified
	 * 
	 * @return {@link UpdateType} information about upgrade or downgrade or no
	 *         version change
	 */

	public static UpdateType multiInterfaceUpdateRequired(
			LibraryElement oldElement, LibraryElement newElement,
			AbstractBlock block) {
		UpdateType update = null;

		String changeVersionString = BlockUtils
				.getBlockInterfaceChangedVersionNumber(block);
		// A block without an interface change version never needs an update, and the element
		// versions are not read.
		if (changeVersionString == null) {
			update = UpdateType.NONE;
		} else {
			StructuredVersion changeVersion = new StructuredVersion(
					changeVersionString);
			StructuredVersion oldVersion = new StructuredVersion(
					oldElement.getVersion());
			StructuredVersion newVersion = new StructuredVersion(
					newElement.getVersion());

			update = multiInterfaceUpdateRequired(oldVersion, newVersion, changeVersion);

		}
		return update;
	}
}
