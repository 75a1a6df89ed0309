package com.dravera.pas.platform.compliance.control.dao;

import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the rules a project has before it sets them: ignored, with the default attributes of
 * each rule type.
 */
public final class CRuleFactory {

	/** The header comment a new POU gets while the header comment rule is on. */
	public static final String HEADER_COMMENT_DEFAULT_ATTRIBUTE_VALUE = String.join(System.lineSeparator(),
			"(*", //$NON-NLS-1$
			" * Description:", //$NON-NLS-1$
			" * Author:", //$NON-NLS-1$
			" * Date:", //$NON-NLS-1$
			" * Version:", //$NON-NLS-1$
			" *)"); //$NON-NLS-1$

	/** The variable name format the reset button of the rule restores. */
	public static final String VARIABLE_NAME_FORMAT_DEFAULT_ATTRIBUTE_VALUE =
			"(G_)?(I_|Q_)?(by|b|wd|dw|lw|si|usi|i|ui|di|udi|li|uli|r|lr|st|s|t|tod|dt|d|e|a)_[_0-9a-zA-Z]+"; //$NON-NLS-1$

	private CRuleFactory() {
	}

	public static ComplianceRule createDefaultRule(CRuleType type) {
		return new ComplianceRule(type, CRuleState.IGNORE, getDefaultAttributes(type));
	}

	/**
	 * The attributes of a rule type with their default values; none for a rule without
	 * attributes.
	 */
	public static Map<String, Object> getDefaultAttributes(CRuleType type) {
		Map<String, Object> attributes = new LinkedHashMap<>();
		switch (type) {
			case POU_MAX_OVERALL_LINES:
				attributes.put(ComplianceRuleAttributesEnum.POU_MAX_OVERALL_LINES_ATTRIBUTE_KEY.name(), 200);
				break;
			case HEADER_COMMENT:
				attributes.put(ComplianceRuleAttributesEnum.HEADER_COMMENT_ATTRIBUTE_KEY.name(), HEADER_COMMENT_DEFAULT_ATTRIBUTE_VALUE);
				break;
			case LD_POU_MAX_DIAGRAM_SIZE:
				attributes.put(ComplianceRuleAttributesEnum.LD_POU_MAX_RUNGS_ATTRIBUTE_KEY.name(), 50);
				attributes.put(ComplianceRuleAttributesEnum.LD_POU_MAX_RUNG_ELEMENTS_ATTRIBUTE_KEY.name(), 20);
				break;
			case MULTI_MAX_PAGE_SIZE:
				attributes.put(ComplianceRuleAttributesEnum.MULTI_MAX_ROWS_ATTRIBUTE_KEY.name(), 30);
				attributes.put(ComplianceRuleAttributesEnum.MULTI_MAX_COLUMNS_ATTRIBUTE_KEY.name(), 20);
				break;
			case VARIABLE_NAME_FORMAT:
				attributes.put(ComplianceRuleAttributesEnum.VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY.name(), VARIABLE_NAME_FORMAT_DEFAULT_ATTRIBUTE_VALUE);
				break;
			case POU_MAX_INPUTS_AND_OUTPUTS:
				attributes.put(ComplianceRuleAttributesEnum.POU_MAX_INPUTS_AND_OUTPUTS_ATTRIBUTE_KEY.name(), 20);
				break;
			case POU_MAX_LOCALS:
				attributes.put(ComplianceRuleAttributesEnum.POU_MAX_LOCALS_ATTRIBUTE_KEY.name(), 100);
				break;
			default:
				break;
		}
		return attributes;
	}
}
