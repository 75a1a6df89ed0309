package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

/**
 * Name checks against the objects on the clipboard that are about to be pasted.
 */
public final class ClipboardObjectsValidator {

	private ClipboardObjectsValidator() {
	}

	/**
	 * @param contents
	 *            the clipboard's copies and the names the user gave them
	 * @param name
	 *            the name to check
	 * @param objectType
	 *            only copies of this object type count, or every copy when null
	 * @return false when a copy to be pasted already has the name (ignoring case), or the user gave
	 *         it to a copy
	 */
	public static boolean isNameUniqueInClipBoard(ClipBoardContents contents, String name, String objectType) {
		if (contents == null || name == null) {
			return true;
		}
		for (PBaseObject copy : contents.getUpdatedCopiesWithIds()) {
			if (objectType != null && !objectType.equals(copy.getObjectType())) {
				continue;
			}
			String copyName = contents.getNewUserEnteredName().get(copy);
			if (copyName == null && copy instanceof PObject) {
				copyName = ((PObject) copy).getName();
			}
			if (name.equalsIgnoreCase(copyName)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @param object
	 *            one of the copies to be pasted
	 * @return false when another copy of its object type has its name (ignoring case); the names
	 *         the user gave the copies count instead of their own
	 */
	public static boolean isNameUniqueInClipBoard(ClipBoardContents contents, PBaseObject object) {
		if (contents == null || !(object instanceof PObject)) {
			return true;
		}
		String name = contents.getNewUserEnteredName().get(object);
		if (name == null) {
			name = ((PObject) object).getName();
		}
		for (PBaseObject copy : contents.getUpdatedCopiesWithIds()) {
			if (copy == object || copy.getId().equals(object.getId())
					|| !java.util.Objects.equals(copy.getObjectType(), object.getObjectType())) {
				continue;
			}
			String copyName = contents.getNewUserEnteredName().get(copy);
			if (copyName == null && copy instanceof PObject) {
				copyName = ((PObject) copy).getName();
			}
			if (name.equalsIgnoreCase(copyName)) {
				return false;
			}
		}
		return true;
	}
}
