package com.dravera.pas.iec1131.gui.compliance.editor.pages;

import java.util.Comparator;

/**
 * <p>
 * This class represents the header messages used inside the compliance
 * editor.
 */
public enum HeaderMessagesEnum {

		//Keep the order from highest to lowest headerMessage priority.
		
		
		ComplianceEditor_UserCannotModifyEditorWarning,
		/**
		 * Declared before the sign-off message, so the comparator ranks it higher when both are
		 * active.
		 */
		ComplianceEditor_UpdateCycleTimes_Error_Message,
		ComplianceEditor_Signoff_Error_Message;


	/**
	 * Orders header messages by their declaration order; null values compare as equal.
	 */
	public static final Comparator<HeaderMessagesEnum> HEADER_MESSAGE_COMPARATOR = (k1, k2) -> (k1 == null || k2 == null) ? 0 : k1.ordinal()  - k2.ordinal();
}
