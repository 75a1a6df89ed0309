/*
 * Pairs each compliance rule state with the localized label shown in a severity combo, and maps in
 * both directions. getTexts lists labels in declaration order, so a combo filled from it has item
 * index equal to ordinal, which callers use to turn a selection back into a state; getByState
 * returns null for a state with no entry.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.model.CRuleState;

public enum ComplianceRuleSeverity {
	IGNORE(CRuleState.IGNORE, ResourceMessages.ComplianceEditor_ComboIgnore),
	WARNING(CRuleState.WARNING, ResourceMessages.ComplianceEditor_ComboWarning),
	ERROR(CRuleState.ERROR, ResourceMessages.ComplianceEditor_ComboError);
	
	private final CRuleState _state;
	private final String _text;
	
	private ComplianceRuleSeverity(CRuleState state, String text) {
		_state = state;
		_text = text;
	}
	
	public CRuleState getState() {
		return _state;
	}
	
	public String getText() {
		return _text;
	}
	
	public static ComplianceRuleSeverity getByState(CRuleState state) {
		for (ComplianceRuleSeverity severity : values()) {
			if (severity._state == state)
				return severity;
		}
		return null;
	}
	
	public static String[] getTexts() {
		String[] texts = new String[values().length];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = values()[i]._text;
		}
		return texts;
	}
}
