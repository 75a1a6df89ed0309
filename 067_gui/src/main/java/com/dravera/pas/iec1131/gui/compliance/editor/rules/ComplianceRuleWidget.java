/*
 * Lists the compliance rules the editor can show, each with a localized name, a description and
 * the platform rule type it edits, and acts as the factory for each rule's editor control.
 * createControl picks a rule-specific instance class for rules that carry extra settings and falls
 * back to the generic severity-only instance for the rest. getCRuleTypeGuiName gives the reverse
 * lookup from a rule type to its display name.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.compliance.editor.IComplianceWidget;
import com.dravera.pas.iec1131.gui.compliance.editor.IComplianceWidgetInstance;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRuleType;

import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public enum ComplianceRuleWidget implements IComplianceWidget {
	/**
	 * The third argument of each constant is the rule type it edits; if two constants shared a
	 * type, getCRuleTypeGuiName would return the name of the first one declared.
	 */
	GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS(
			ResourceMessages.ComplianceEditor_GlobalWrittenToInFBRuleName, 
			ResourceMessages.ComplianceEditor_GlobalWrittenToInFBRuleDescription, 
			CRuleType.GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS),
	POU_MAX_OVERALL_LINES(
			ResourceMessages.ComplianceEditor_PouMaxOverallLinesRuleName, 
			ResourceMessages.ComplianceEditor_PouMaxOverallLinesRuleDescription, 
			CRuleType.POU_MAX_OVERALL_LINES),
	HEADER_COMMENT(
			ResourceMessages.ComplianceEditor_HeaderCommentRuleName, 
			ResourceMessages.ComplianceEditor_HeaderCommentRuleDescription, 
			CRuleType.HEADER_COMMENT),
	LOCATED_OUTPUT_WRITTEN_TO_ONCE(
			ResourceMessages.ComplianceEditor_LocatedOutputWrittenToOnceRuleName, 
			ResourceMessages.ComplianceEditor_LocatedOutputWrittenToOnceRuleDescription, 
			CRuleType.LOCATED_OUTPUT_WRITTEN_TO_ONCE),
	LD_POU_MAX_DIAGRAM_SIZE(
			ResourceMessages.ComplianceEditor_LdPouMaxDiagramSizeRuleName, 
			ResourceMessages.ComplianceEditor_LdPouMaxDiagramSizeRuleDescription,
			CRuleType.LD_POU_MAX_DIAGRAM_SIZE),
	MULTI_MAX_PAGE_SIZE(
			ResourceMessages.ComplianceEditor_MultiMaxPageSizeRuleName,
			ResourceMessages.ComplianceEditor_MultiMaxPageSizeRuleDescription,
			CRuleType.MULTI_MAX_PAGE_SIZE),
	LOCATED_VARIABLE_COMMENT(
			ResourceMessages.ComplianceEditor_LocatedVariableCommentRuleName, 
			ResourceMessages.ComplianceEditor_LocatedVariableCommentRuleDescription,
			CRuleType.LOCATED_VARIABLE_COMMENT),
	GLOBAL_VARIABLE_COMMENT(
			ResourceMessages.ComplianceEditor_GlobalVariableCommentRuleName, 
			ResourceMessages.ComplianceEditor_GlobalVariableCommentRuleDescription,
			CRuleType.GLOBAL_VARIABLE_COMMENT),
	VARIABLE_NAME_FORMAT(
			ResourceMessages.ComplianceEditor_VariableNameFormatRuleName, 
			ResourceMessages.ComplianceEditor_VariableNameFormatRuleDescription,
			CRuleType.VARIABLE_NAME_FORMAT),
	CODE_REVIEW(
			ResourceMessages.ComplianceEditor_CodeReviewRuleName, 
			ResourceMessages.ComplianceEditor_CodeReviewRuleDescription,
			CRuleType.CODE_REVIEW),
	POU_MAX_INPUTS_AND_OUTPUTS(
			ResourceMessages.ComplianceEditor_PouMaxInputAndOutputOnceRuleName, 
			ResourceMessages.ComplianceEditor_PouMaxInputAndOutputOnceRuleDescription,
			CRuleType.POU_MAX_INPUTS_AND_OUTPUTS),
	POU_MAX_LOCALS(
			ResourceMessages.ComplianceEditor_PouMaxLocalsRuleName, 
			ResourceMessages.ComplianceEditor_PouMaxLocalsRuleDescription,
			CRuleType.POU_MAX_LOCALS);
			
	
	private final String _name;
	private final String _description;
	private final CRuleType _type;
	
	private ComplianceRuleWidget(String name, String description, CRuleType type) {
		_name = name;
		_description = description;
		_type = type;
	}
	
	public String getDescription() {
		return _description;
	}

	public String getName() {
		return _name;
	}
	
	public CRuleType getCRuleType() {
		return _type;
	}

	/**
	 * Seven constants get a dedicated subclass that receives name, description and controller. The
	 * other five (GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS, LOCATED_OUTPUT_WRITTEN_TO_ONCE,
	 * LOCATED_VARIABLE_COMMENT, GLOBAL_VARIABLE_COMMENT, CODE_REVIEW) reach the default branch,
	 * which is the only one passing _type, because the generic instance uses it to read and write
	 * this rule in the controller. A new constant that needs attribute controls must get its own
	 * case here, or it shows only the severity combo.
	 */
	@Override
	public IComplianceWidgetInstance createControl(FormToolkit toolkit, ScrolledForm form, ComplianceController controller) {
		switch (this) {
		case POU_MAX_OVERALL_LINES:
			return new PouMaxOverallLinesComplianceRuleWidgetInstance(toolkit, form, _name, _description, controller);
		case HEADER_COMMENT:
			return new HeaderCommentComplianceRuleWidgetInstance(toolkit, form, _name, _description, controller);
		case LD_POU_MAX_DIAGRAM_SIZE:
			return new LdPouMaxDiagramSizeComplianceRuleWidgetInstance(toolkit, form, _name, _description, controller);
		case MULTI_MAX_PAGE_SIZE:
			return new MultiMaxPageSizeComplianceRuleWidgetInstance(toolkit, form, _name, _description, controller);
		case VARIABLE_NAME_FORMAT:
			return new VariableNameFormatWidgetInstance(toolkit, form, _name, _description, controller);
		case POU_MAX_INPUTS_AND_OUTPUTS:
			return new PouMaxInputOutputComplianceRuleWidgetInstance(toolkit, form, _name, _description, controller);
		case POU_MAX_LOCALS:
			return new PouMaxLocalVariableComplianceRuleWidgetInstance(toolkit, form, _name, _description, controller);
		default:
			return new ComplianceRuleWidgetInstance(toolkit, form, _name, _description, controller, _type);
		}
	}
	
	/**
	 * Scans constants in declaration order and returns the name of the first whose rule type
	 * equals the argument; a null or unlisted type yields the empty string rather than null, so
	 * the result can be used as text without a null check.
	 */
	public static String getCRuleTypeGuiName(CRuleType type) {
		for (ComplianceRuleWidget widget : values()) {
			if (widget.getCRuleType().equals(type))
				return widget.getName();
		}
		return ""; //$NON-NLS-1$
	}
}
