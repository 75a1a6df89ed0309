/*
 * Defines the four top-level checklist sections, each with a title, a description and the ordered
 * subsections it contains. createControl turns a constant into a new
 * ComplianceChecklistSectionWidgetInstance on the given form and hands it all three values, while
 * the getters expose the same values to other callers.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.checklists;

import com.dravera.pas.iec1131.gui.compliance.editor.IComplianceWidget;
import com.dravera.pas.iec1131.gui.compliance.editor.IComplianceWidgetInstance;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;

import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public enum ComplianceChecklistSectionWidget implements IComplianceWidget {
	/**
	 * Argument order is display order, because the section instance builds subsection controls by
	 * walking this list from first to last. GENERAL has six subsections and VISUAL_INSPECTION has
	 * twelve.
	 */
	GENERAL(ResourceMessages.ComplianceChecklistSection_GeneralTitle, ResourceMessages.ComplianceChecklistSection_GeneralDescription, ComplianceChecklistSubsectionWidget.PROJECT_DOCUMENTATION_ASSESSMENT,
			ComplianceChecklistSubsectionWidget.VERIFICATION_AND_VALIDATION, ComplianceChecklistSubsectionWidget.SUITABLE_DEVELOPMENT_ACTIVITIES, ComplianceChecklistSubsectionWidget.REQUIREMENTS_AND_INFLUENCES,
			ComplianceChecklistSubsectionWidget.EXTERNAL_FAILURES, ComplianceChecklistSubsectionWidget.DEVELOPMENT_TOOL), VISUAL_INSPECTION(ResourceMessages.ComplianceChecklistSection_VisualInspectionTitle,
			ResourceMessages.ComplianceChecklistSection_VisualInspectionDescription, ComplianceChecklistSubsectionWidget.READABLE_CODE, ComplianceChecklistSubsectionWidget.VARIABLES_DECLARATIONS,
			ComplianceChecklistSubsectionWidget.PROGRAM_DESIGN, ComplianceChecklistSubsectionWidget.DEFENSIVE_PROGRAMMING, ComplianceChecklistSubsectionWidget.TRICK_PROGRAMMING,
			ComplianceChecklistSubsectionWidget.LIBRARIES_USE, ComplianceChecklistSubsectionWidget.CHRONOLOGICAL_SEQUENCE, ComplianceChecklistSubsectionWidget.SET_RESET, ComplianceChecklistSubsectionWidget.ENABLES,
			ComplianceChecklistSubsectionWidget.PARAMETERISATION, ComplianceChecklistSubsectionWidget.COMMUNICATIONS_LINKS, ComplianceChecklistSubsectionWidget.SAFE_STANDARD_COMBINATION),
	/**
	 * TEST_CRITERIA has six subsections and SYSTEM_TEST has two. The GENERAL listed here is a
	 * ComplianceChecklistSubsectionWidget constant, separate from this enum's own GENERAL.
	 */
	TEST_CRITERIA(ResourceMessages.ComplianceChecklistSection_TestCriteriaTitle, INonNlsText.ComplianceChecklistSection_SystemTestDescription, ComplianceChecklistSubsectionWidget.GENERAL,
			ComplianceChecklistSubsectionWidget.HARDWARE_CONFIGURATION, ComplianceChecklistSubsectionWidget.MAPPING, ComplianceChecklistSubsectionWidget.LIBRARIES, ComplianceChecklistSubsectionWidget.LINKING,
			ComplianceChecklistSubsectionWidget.PROGRAM_PROCESSING), SYSTEM_TEST(ResourceMessages.ComplianceChecklistSection_SystemTestTitle, INonNlsText.ComplianceChecklistSection_SystemTestDescription,
			ComplianceChecklistSubsectionWidget.SPECIFICATION_COMPLETENESS, ComplianceChecklistSubsectionWidget.SAFETY_FUNCTIONS);

	private final String _title;
	private final String _description;
	private final ComplianceChecklistSubsectionWidget[] _subsectionWidgets;

	private ComplianceChecklistSectionWidget(String title, String description, ComplianceChecklistSubsectionWidget... subsectionWidgets) {
		_title = title;
		_description = description;
		// The varargs array is stored as passed, and getSubsectionWidgets returns that same array,
		// so every caller shares it and none may modify it.
		_subsectionWidgets = subsectionWidgets;
	}

	@Override
	public IComplianceWidgetInstance createControl(FormToolkit toolkit, ScrolledForm form, ComplianceController controller) {
		return new ComplianceChecklistSectionWidgetInstance(toolkit, form, controller, _title, _description, _subsectionWidgets);
	}

	public String getTitle() {
		return _title;
	}

	public String getDescription() {
		return _description;
	}

	public ComplianceChecklistSubsectionWidget[] getSubsectionWidgets() {
		return _subsectionWidgets;
	}

	/**
	 * Holds description text that is kept out of the externalized ResourceMessages bundle; the
	 * NON-NLS marker tells Eclipse string externalization to ignore the literal.
	 */
	class INonNlsText {
		public static final String ComplianceChecklistSection_SystemTestDescription = ""; //$NON-NLS-1$
	}
}
