/*
 * Describes each checklist subsection as a title plus an ordered array of ComplianceChecklistTable
 * objects, where each table pairs a column layout with the item widgets that form its rows. Three
 * private constructors all lead to the last one. A title with items yields one table using the
 * table's own default columns. A title with a Column array and items yields one table with those
 * columns. A title with tables keeps them as given. Section widgets list these constants, and
 * getTables hands the stored tables to whatever builds the subsection's controls.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.checklists;

import com.dravera.pas.iec1131.gui.compliance.editor.checklists.ComplianceChecklistWidgetInstance.Column;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

public enum ComplianceChecklistSubsectionWidget {
	/**
	 * Constants given only items use the first constructor, so their rows go into one table whose
	 * columns the table itself chooses. PROJECT_DOCUMENTATION_ASSESSMENT has seven rows.
	 */
	PROJECT_DOCUMENTATION_ASSESSMENT(ResourceMessages.ComplianceChecklistSubsection_ProjectDocumentationAssessment, ComplianceChecklistItemWidget.DANGER_POINTS_ANALYSIS,
			ComplianceChecklistItemWidget.USER_REQUIREMENT_MANUAL, ComplianceChecklistItemWidget.SYSTEM_SPECIFICATION_EXISTS,
			ComplianceChecklistItemWidget.MODULE_SPECIFICATION_EXISTS, ComplianceChecklistItemWidget.SPECIFICATION_DOCUMENTS_AVAILABLE,
			ComplianceChecklistItemWidget.SPECIFICATION_DOCUMENTS_CONTENT, ComplianceChecklistItemWidget.CONFIGURATION_MANAGEMENT),
	VERIFICATION_AND_VALIDATION(ResourceMessages.ComplianceChecklistSubsection_VerificationAndValidation, ComplianceChecklistItemWidget.INDIVIDUAL_SPECIFICATION_PHASES,
			ComplianceChecklistItemWidget.MODULE_SPECIFICATION_VERIFIED, ComplianceChecklistItemWidget.SYSTEM_SPECIFICATION_VERIFIED, ComplianceChecklistItemWidget.SYSTEM_VALIDATION_EXISTS,
			ComplianceChecklistItemWidget.SYSTEM_VALIDATION_PERFORMED, ComplianceChecklistItemWidget.TEST_PLAN_EXISTS), SUITABLE_DEVELOPMENT_ACTIVITIES(
			ResourceMessages.ComplianceChecklistSubsection_SuitableDevelopmentActivities, ComplianceChecklistItemWidget.VERSION_MANAGEMENT_EXISTS, ComplianceChecklistItemWidget.IMPACTS_OF_MODIFICATIONS),
	/**
	 * The EXTERNAL_FAILURES subsection here and ComplianceChecklistItemWidget.EXTERNAL_FAILURES
	 * share a name but belong to different enums; the same holds for READABLE_CODE, SET_RESET,
	 * ENABLES and others below.
	 */
	REQUIREMENTS_AND_INFLUENCES(ResourceMessages.ComplianceChecklistSubsection_RequirementsAndInfluences, ComplianceChecklistItemWidget.NORMAL_OPERATION_REACTION,
			ComplianceChecklistItemWidget.FAULT_REACTION), EXTERNAL_FAILURES(ResourceMessages.ComplianceChecklistSubsection_ExternalFailures, ComplianceChecklistItemWidget.EXTERNAL_FAILURES),
	/**
	 * A Column array after the title selects the second constructor, so the eight rows of
	 * DEVELOPMENT_TOOL sit in one table with the four columns CHARACTERISTICS, OK, NOK and NR.
	 */
	DEVELOPMENT_TOOL(ResourceMessages.ComplianceChecklistSubsection_DevelopmentTool, new Column[] { Column.CHARACTERISTICS, Column.OK, Column.NOK, Column.NR },
			ComplianceChecklistItemWidget.TOOL_SUITABILITY, ComplianceChecklistItemWidget.TOOL_ERROR_RECOGNITION, ComplianceChecklistItemWidget.SEMANTIC_ERRORS_DISCOVERY,
			ComplianceChecklistItemWidget.COMPILATION_RUNTIME_TESTS, ComplianceChecklistItemWidget.LANGUAGE_SUBSETS_OBSERVANCE, ComplianceChecklistItemWidget.SPECIFIC_RECOGNITION,
			ComplianceChecklistItemWidget.VALIDATED_LIBRARIES_PROVISION, ComplianceChecklistItemWidget.PROGRAMMING_LANGUAGES_PROVISION),
	/**
	 * READABLE_CODE gets DESCRIPTION, OK, NOK and NR columns, while the next four constants fall
	 * back to the table's own columns. LIBRARIES_USE passes tables directly and so uses the third
	 * constructor. Its first table holds LOGIC_FUNCTIONS with explicit columns, and its second
	 * holds BLOCK_HEADERS with default columns, so this subsection shows two tables.
	 */
	READABLE_CODE(ResourceMessages.ComplianceChecklistSubsection_ReadableCode, new Column[] { Column.DESCRIPTION, Column.OK, Column.NOK, Column.NR },
			ComplianceChecklistItemWidget.READABLE_CODE), VARIABLES_DECLARATIONS(ResourceMessages.ComplianceChecklistSubsection_VariablesDeclarations,
			ComplianceChecklistItemWidget.VARIABLES_DECLARATIONS), PROGRAM_DESIGN(ResourceMessages.ComplianceChecklistSubsection_ProgramDesign, ComplianceChecklistItemWidget.PROGRAM_DESIGN,
			ComplianceChecklistItemWidget.COMPLEX_STRUCTURES), DEFENSIVE_PROGRAMMING(ResourceMessages.ComplianceChecklistSubsection_DefensiveProgramming,
			ComplianceChecklistItemWidget.DEFENSIVE_PROGRAMMING), TRICK_PROGRAMMING(ResourceMessages.ComplianceChecklistSubsection_TrickProgramming,
			ComplianceChecklistItemWidget.TRICK_PROGRAMMING), LIBRARIES_USE(ResourceMessages.ComplianceChecklistSubsection_LibrariesUse, new ComplianceChecklistTable(new Column[] { Column.DESCRIPTION,
			Column.OK, Column.NOK, Column.NR }, ComplianceChecklistItemWidget.LOGIC_FUNCTIONS), new ComplianceChecklistTable(ComplianceChecklistItemWidget.BLOCK_HEADERS)), CHRONOLOGICAL_SEQUENCE(
			ResourceMessages.ComplianceChecklistSubsection_ChronologicalSequence, new Column[] { Column.DESCRIPTION, Column.OK, Column.NOK, Column.NR }, ComplianceChecklistItemWidget.CHRONOLOGICAL_SEQUENCE),
	/**
	 * PARAMETERISATION, COMMUNICATIONS_LINKS and SAFE_STANDARD_COMBINATION add DESIGNATION before
	 * DESCRIPTION, giving five columns. The first two use separate _1 and _2 item constants:
	 * PARAMETERISATION has nine rows and COMMUNICATIONS_LINKS has eight, with no counterpart to
	 * PARAMETERISATION_TOOL_1. GENERAL, at the end of this group, is the first subsection listed
	 * by the TEST_CRITERIA section.
	 */
	SET_RESET(ResourceMessages.ComplianceChecklistSubsection_SetReset, new Column[] { Column.DESCRIPTION, Column.OK, Column.NOK, Column.NR }, ComplianceChecklistItemWidget.SET_RESET), ENABLES(
			ResourceMessages.ComplianceChecklistSubsection_Enables, new Column[] { Column.DESCRIPTION, Column.OK, Column.NOK, Column.NR }, ComplianceChecklistItemWidget.ENABLES), PARAMETERISATION(
			ResourceMessages.ComplianceChecklistSubsection_Parameterisation, new Column[] { Column.DESIGNATION, Column.DESCRIPTION, Column.OK, Column.NOK, Column.NR }, ComplianceChecklistItemWidget.RANGE_MONITORING_1,
			ComplianceChecklistItemWidget.PLAUSABILTIY_1, ComplianceChecklistItemWidget.DATA_CORRUPTION_1, ComplianceChecklistItemWidget.PARAMETER_DEVIATIONS_1,
			ComplianceChecklistItemWidget.UNAUTHORISED_MODIFICATION_1, ComplianceChecklistItemWidget.HARDWARE_SOFTWARE_FAILURE_1, ComplianceChecklistItemWidget.PARAMETERISATION_TOOL_1,
			ComplianceChecklistItemWidget.SAFETY_FUNCTIONS_1, ComplianceChecklistItemWidget.DATA_INTEGRITY_1), COMMUNICATIONS_LINKS(ResourceMessages.ComplianceChecklistSubsection_CommunicationsLinks,
			new Column[] { Column.DESIGNATION, Column.DESCRIPTION, Column.OK, Column.NOK, Column.NR }, ComplianceChecklistItemWidget.RANGE_MONITORING_2, ComplianceChecklistItemWidget.PLAUSABILTIY_2,
			ComplianceChecklistItemWidget.DATA_CORRUPTION_2, ComplianceChecklistItemWidget.PARAMETER_DEVIATIONS_2, ComplianceChecklistItemWidget.UNAUTHORISED_MODIFICATION_2,
			ComplianceChecklistItemWidget.HARDWARE_SOFTWARE_FAILURE_2, ComplianceChecklistItemWidget.SAFETY_FUNCTIONS_2, ComplianceChecklistItemWidget.DATA_INTEGRITY_2), SAFE_STANDARD_COMBINATION(
			ResourceMessages.ComplianceChecklistSubsection_SafeStandardCombination, new Column[] { Column.DESIGNATION, Column.DESCRIPTION, Column.OK, Column.NOK, Column.NR },
			ComplianceChecklistItemWidget.DATA_INTERFACE, ComplianceChecklistItemWidget.SAFETY_NOT_UNDERMINED, ComplianceChecklistItemWidget.CONTROL_DATA_FLOW), GENERAL(
			ResourceMessages.ComplianceChecklistSubsection_General, ComplianceChecklistItemWidget.WORKING_COPY, ComplianceChecklistItemWidget.DATE_CRC, ComplianceChecklistItemWidget.PROGRAM_IDENTICAL),
	/**
	 * From here on no constant passes columns, so every table uses the table's default columns.
	 * SPECIFICATION_COMPLETENESS and SAFETY_FUNCTIONS are the two subsections of SYSTEM_TEST.
	 */
	HARDWARE_CONFIGURATION(ResourceMessages.ComplianceChecklistSubsection_HardwareConfiguration, ComplianceChecklistItemWidget.CPU, ComplianceChecklistItemWidget.INPUT_OUTPUT,
			ComplianceChecklistItemWidget.MODULES_CONFIGURED), MAPPING(ResourceMessages.ComplianceChecklistSubsection_Mapping, ComplianceChecklistItemWidget.INPUT_SIGNALS,
			ComplianceChecklistItemWidget.FS_OUTPUTS), LIBRARIES(ResourceMessages.ComplianceChecklistSubsection_Libraries, ComplianceChecklistItemWidget.BLOCKS), LINKING(
			ResourceMessages.ComplianceChecklistSubsection_Linking, ComplianceChecklistItemWidget.LINKING_MESSAGES), PROGRAM_PROCESSING(ResourceMessages.ComplianceChecklistSubsection_ProgramProcessing,
			ComplianceChecklistItemWidget.TASK_CONFIGURATION, ComplianceChecklistItemWidget.CYCLICAL_PROCESSING, ComplianceChecklistItemWidget.ENABLING_SIGNALS, ComplianceChecklistItemWidget.LOCAL_VARIABLES,
			ComplianceChecklistItemWidget.CONTINUOUS_LOOPS, ComplianceChecklistItemWidget.DIVISION_BY_ZERO), SPECIFICATION_COMPLETENESS(
			ResourceMessages.ComplianceChecklistSubsection_SpecificationCompleteness, ComplianceChecklistItemWidget.ENGINEERING_RULES, ComplianceChecklistItemWidget.ERROR_HANDLING,
			ComplianceChecklistItemWidget.IMPORTANT_DIRECTIVES, ComplianceChecklistItemWidget.AVAILABILITY, ComplianceChecklistItemWidget.DATA_STORAGE), SAFETY_FUNCTIONS(
			ResourceMessages.ComplianceChecklistSubsection_SafetyFunctions, ComplianceChecklistItemWidget.RESPONSIBILITIES, ComplianceChecklistItemWidget.SAFETY_FUNCTIONS_LISTED,
			ComplianceChecklistItemWidget.SAFETY_FUNCTIONS_IMPLEMENTED, ComplianceChecklistItemWidget.OPERATING_MODES, ComplianceChecklistItemWidget.OPERATING_MODES_SAFETY, ComplianceChecklistItemWidget.MAJOR_IMPACTS);

	private final String _title;
	private final ComplianceChecklistTable[] _tables;

	/**
	 * Given only a title, this constructor and the tables constructor would both match and the
	 * call would not compile, so each constant passes at least one further argument.
	 */
	private ComplianceChecklistSubsectionWidget(String title, ComplianceChecklistItemWidget... itemWidgets) {
		this(title, new ComplianceChecklistTable(itemWidgets));
	}

	private ComplianceChecklistSubsectionWidget(String title, Column[] columns, ComplianceChecklistItemWidget... itemWidgets) {
		this(title, new ComplianceChecklistTable(columns, itemWidgets));
	}

	/**
	 * Stores the array as passed; getTables returns it without copying, so callers share it and
	 * must not modify it.
	 */
	private ComplianceChecklistSubsectionWidget(String title, ComplianceChecklistTable... tables) {
		_title = title;
		_tables = tables;
	}

	public String getTitle() {
		return _title;
	}

	public ComplianceChecklistTable[] getTables() {
		return _tables;
	}
}
