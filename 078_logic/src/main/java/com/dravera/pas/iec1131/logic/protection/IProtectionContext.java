package com.dravera.pas.iec1131.logic.protection;

/**
 * What a protection (read, write or certify) is applied to: the IEC 61131 POUs of a project, or the
 * pages of a multi-domain project with the pages depending on them.
 */
public interface IProtectionContext {

	/**
	 * @return true when the protection is applied to multi-domain pages
	 */
	boolean isMultiProtection();
}
