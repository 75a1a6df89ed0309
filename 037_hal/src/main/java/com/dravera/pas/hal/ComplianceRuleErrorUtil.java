/*
 * Translates between compiler error types, compliance rule types and error codes, and reads the
 * compliance rule configured for the project that owns an AST. It uses that rule to decide whether
 * a check is active, what severity its errors get and which attributes it takes. Each project
 * lookup resolves the project from the AST root through Utilities and then asks the plugin's
 * per-project rule controller. When no project or no rule is found, the rule is treated as IGNORE.
 * It also drops protected elements from a collection, using protection statuses fetched in one
 * batch from the data service.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.errorhandling.custom.NonProtectedPElemFilter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class ComplianceRuleErrorUtil {

	public static final String SUPPRESS_ALL_RULES_TAG = "{codingRuleSuppressAll}";
	
	/**
	 * Inverse of toCRuleType over the eleven rule types handled here. Any other rule type returns
	 * null, so callers must check the result.
	 */
	public static ErrorType getErrorType(CRuleType type) {
		switch (type) {
			case GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS:
				return ErrorType.GlobalWrittenToInFB;
			case POU_MAX_OVERALL_LINES:
				return ErrorType.MaxLinesExceeded;
			case HEADER_COMMENT:
				return ErrorType.MissingHeaderComment;
			case LOCATED_OUTPUT_WRITTEN_TO_ONCE:
				return ErrorType.POVarWrittenToMultipleTimes;
			case LD_POU_MAX_DIAGRAM_SIZE:
				return ErrorType.LDMaxSizeExceeded;
			case LOCATED_VARIABLE_COMMENT:
				return ErrorType.LocVarCommeted;
			case GLOBAL_VARIABLE_COMMENT:
				return ErrorType.GlobalVarCommeted;
			case VARIABLE_NAME_FORMAT:
				return ErrorType.VariableNameFormat;
			case CODE_REVIEW:
				return ErrorType.NotReviewed;
			case POU_MAX_INPUTS_AND_OUTPUTS:
				return ErrorType.MaxIOsExceeded;
			case POU_MAX_LOCALS:
				return ErrorType.MaxLocalsExceeded;
			default:
				return null;
		}
	}
	
	/**
	 * Active means any state other than IGNORE. So a missing project or a missing rule gives
	 * false.
	 */
	public static boolean isCRuleActive(AstController ast, ErrorType type) {
		return getRuleState(ast, type) != CRuleState.IGNORE;
	}

	/**
	 * Stops at the first rule whose state is not IGNORE. A rule type with no configured rule
	 * counts as inactive, and with no resolvable project the answer is false.
	 */
	public static boolean isAnyCRuleActive(AstController ast) {
		Optional<IPasProject> pasProject = Utilities.getIPasProjectForTextNode(ast.getAstRoot());
		if (pasProject.isPresent()) {
			ComplianceController complianceController = CRModelPlugin.getDefault().getCRuleController(pasProject.get());
			return CRuleType.VALUES.stream().anyMatch(t -> {
				ComplianceRule complianceRule = complianceController.getCRule(t); 
				return complianceRule != null ? complianceRule.getState() != CRuleState.IGNORE : false;
			});
		}
		return false;
	}
	
	/**
	 * Only a rule state of ERROR gives Severity.ERROR; IGNORE, a missing rule and every other
	 * state give WARNING. The cast requires the error's code to be an ErrorCodes value. The
	 * severity is stored on that shared ErrorCodes constant, so it carries over to every later
	 * error with the same code until it is set again.
	 */
	public static void setSeverityOnError(AstController ast, ErrorType type, TextError error) {
		Severity severity = toSeverity(getRuleState(ast, type));
		((ErrorCodes)error.getCode()).setSeverity(severity);
	}
	
	/**
	 * Converts through toCRuleType, so an ErrorType with no mapping is passed on to the controller
	 * as a null rule type.
	 */
	private static Optional<ComplianceRule> getComplianceRule(AstController ast, ErrorType type) {
		return getComplianceRule(ast, toCRuleType(type));
	}
	
	/**
	 * Empty when the AST root's project cannot be resolved or when the controller has no rule for
	 * the type.
	 */
	private static Optional<ComplianceRule> getComplianceRule(AstController ast, CRuleType type) {
		Optional<IPasProject> pasProject = Utilities.getIPasProjectForTextNode(ast.getAstRoot());
		if (pasProject.isPresent()) {			
			return Optional.ofNullable(CRModelPlugin.getDefault().getCRuleController(pasProject.get()).getCRule(type));
		}
		return Optional.empty();
	}

	/**
	 * A missing rule falls back to IGNORE, which callers read as inactive.
	 */
	private static CRuleState getRuleState(AstController ast, ErrorType type) {
		Optional<ComplianceRule> ruleOpt = getComplianceRule(ast, type);
		return ruleOpt.isPresent() ? ruleOpt.get().getState() : CRuleState.IGNORE;
	}
	
	/**
	 * For example, a WARNING state, or any state not listed here, becomes Severity.WARNING.
	 */
	private static Severity toSeverity(CRuleState ruleState) {
		switch (ruleState) {
			case ERROR:
				return Severity.ERROR;
			default:
				return Severity.WARNING;
		}
	}

	private static CRuleType toCRuleType(ErrorType errorType) {
		switch (errorType) {
			case GlobalWrittenToInFB:
				return CRuleType.GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS;
			case MaxLinesExceeded:
				return CRuleType.POU_MAX_OVERALL_LINES;
			case MissingHeaderComment:
				return CRuleType.HEADER_COMMENT;
			case MaxIOsExceeded:
				return CRuleType.POU_MAX_INPUTS_AND_OUTPUTS;
			case MaxLocalsExceeded:
				return CRuleType.POU_MAX_LOCALS;
			case POVarWrittenToMultipleTimes:
				return CRuleType.LOCATED_OUTPUT_WRITTEN_TO_ONCE;
			case LDMaxSizeExceeded:
				return CRuleType.LD_POU_MAX_DIAGRAM_SIZE;
			case VariableNameFormat:
				return CRuleType.VARIABLE_NAME_FORMAT;
			case GlobalVarCommeted:
				return CRuleType.GLOBAL_VARIABLE_COMMENT;
			case LocVarCommeted:
				return CRuleType.LOCATED_VARIABLE_COMMENT;
			case NotReviewed:
				return CRuleType.CODE_REVIEW;
			default:
				return null;
		}
	}

	/**
	 * Collects into a HashSet, so codes shared between types appear once. For example,
	 * [LDMaxSizeExceeded, MaxLinesExceeded] gives three codes. Types with no mapping return null
	 * and are skipped.
	 */
	public static Collection<ErrorCodes> getErrorCodes(Collection<ErrorType> errorTypes) {
		Collection<ErrorCodes> iecErrors = new HashSet<>();
		for (ErrorType et : errorTypes) {
			Collection<ErrorCodes> iecError = getErrorCodes(et);
			if (iecError != null) {
				iecErrors.addAll(iecError);
			}
		}
		return iecErrors;
	}
	
	/**
	 * Returns null for unmapped types. LDMaxSizeExceeded yields two codes in a mutable list; all
	 * other mapped types yield immutable one-element lists. NotReviewed yields only
	 * CRULE_NOT_REVIEWED, while the CRuleType overload also adds CRULE_NOT_RE_REVIEWED.
	 */
	public static Collection<ErrorCodes> getErrorCodes(ErrorType type) {
		switch (type) {
			case GlobalWrittenToInFB:
				return Collections.singletonList(ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
			case MaxLinesExceeded:
				return Collections.singletonList(ErrorCodes.CRULE_MAX_LINES_EXCEEDED);
			case MissingHeaderComment:
				return Collections.singletonList(ErrorCodes.CRULE_MISSING_HEADER_COMMENT);
			case MaxIOsExceeded:
				return Collections.singletonList(ErrorCodes.CRULE_MAX_IO_VARIABLES_EXCEEDED);
			case MaxLocalsExceeded:
				return Collections.singletonList(ErrorCodes.CRULE_MAX_LOCAL_VARIABLES_EXCEEDED);
			case POVarWrittenToMultipleTimes:
				return Collections.singletonList(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES);
			case LDMaxSizeExceeded:
				Collection<ErrorCodes> l = new ArrayList<>();
				l.add(ErrorCodes.CRULE_LD_MAX_NETWORKS_EXCEEDED);
				l.add(ErrorCodes.CRULE_LD_MAX_ELEMENTS_EXCEEDED);
				return l;
			case VariableNameFormat:
				return Collections.singletonList(ErrorCodes.CRULE_VARIABLE_NAME_FORMAT);
			case GlobalVarCommeted:
				return Collections.singletonList(ErrorCodes.CRULE_GLOBAL_MISSING_COMMENT);
			case LocVarCommeted:
				return Collections.singletonList(ErrorCodes.CRULE_LOCVAR_MISSING_COMMENT);
			case NotReviewed:
				return Collections.singletonList(ErrorCodes.CRULE_NOT_REVIEWED);
			default:
				return null;
		}
	}

	/**
	 * Returns an empty list rather than null for unmapped types. LD_POU_MAX_DIAGRAM_SIZE and
	 * CODE_REVIEW each map to two codes, held in a HashSet with capacity 2 and load factor 1, so
	 * both fit without resizing.
	 */
	public static Collection<ErrorCodes> getErrorCodes(CRuleType type) {
		switch (type) {
			case GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS:
				return Collections.singleton(ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
			case POU_MAX_OVERALL_LINES:
				return Collections.singleton(ErrorCodes.CRULE_MAX_LINES_EXCEEDED);
			case HEADER_COMMENT:
				return Collections.singleton(ErrorCodes.CRULE_MISSING_HEADER_COMMENT);
			case POU_MAX_INPUTS_AND_OUTPUTS:
				return Collections.singleton(ErrorCodes.CRULE_MAX_IO_VARIABLES_EXCEEDED);
			case POU_MAX_LOCALS:
				return Collections.singleton(ErrorCodes.CRULE_MAX_LOCAL_VARIABLES_EXCEEDED);
			case LD_POU_MAX_DIAGRAM_SIZE:
				Collection<ErrorCodes> l = new HashSet<>(2, 1);
				l.add(ErrorCodes.CRULE_LD_MAX_NETWORKS_EXCEEDED);
				l.add(ErrorCodes.CRULE_LD_MAX_ELEMENTS_EXCEEDED);
				return l;
			case LOCATED_OUTPUT_WRITTEN_TO_ONCE:
				return Collections.singleton(ErrorCodes.CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES);
			case VARIABLE_NAME_FORMAT:
				return Collections.singleton(ErrorCodes.CRULE_VARIABLE_NAME_FORMAT);
			case GLOBAL_VARIABLE_COMMENT:
				return Collections.singleton(ErrorCodes.CRULE_GLOBAL_MISSING_COMMENT);
			case LOCATED_VARIABLE_COMMENT:
				return Collections.singleton(ErrorCodes.CRULE_LOCVAR_MISSING_COMMENT);
			case CODE_REVIEW:
				Collection<ErrorCodes> ls = new HashSet<>(2, 1);
				ls.add(ErrorCodes.CRULE_NOT_REVIEWED);
				ls.add(ErrorCodes.CRULE_NOT_RE_REVIEWED);
				return ls;
			default:
				return Collections.emptyList();
		}
	}

	/**
	 * Many-to-one reverse of the CRuleType overload: both LD codes map to one rule, and both
	 * review codes map to another. Any code not listed returns null, which is what
	 * isComplianceError tests.
	 */
	public static CRuleType getCRuleType(ErrorCodes error) {
		switch (error) {
			case CRULE_GLOBAL_WRITTEN_TO_IN_FB:
				return CRuleType.GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS;
			case CRULE_MAX_LINES_EXCEEDED:
				return CRuleType.POU_MAX_OVERALL_LINES;
			case CRULE_MAX_IO_VARIABLES_EXCEEDED:
				return CRuleType.POU_MAX_INPUTS_AND_OUTPUTS;
			case CRULE_MAX_LOCAL_VARIABLES_EXCEEDED:
				return CRuleType.POU_MAX_LOCALS;
			case CRULE_MISSING_HEADER_COMMENT:
				return CRuleType.HEADER_COMMENT;
			case CRULE_PO_VAR_WRITTEN_TO_MULTIPLE_TIMES:
				return CRuleType.LOCATED_OUTPUT_WRITTEN_TO_ONCE;
			case CRULE_LD_MAX_NETWORKS_EXCEEDED:
			case CRULE_LD_MAX_ELEMENTS_EXCEEDED:
				return CRuleType.LD_POU_MAX_DIAGRAM_SIZE;
			case CRULE_VARIABLE_NAME_FORMAT:
				return CRuleType.VARIABLE_NAME_FORMAT;
			case CRULE_GLOBAL_MISSING_COMMENT:
				return CRuleType.GLOBAL_VARIABLE_COMMENT;
			case CRULE_LOCVAR_MISSING_COMMENT:
				return CRuleType.LOCATED_VARIABLE_COMMENT;
			case CRULE_NOT_REVIEWED:
			case CRULE_NOT_RE_REVIEWED:
				return CRuleType.CODE_REVIEW;
			default:				
				return null;
		}
	}

	/**
	 * Copies the rule's attribute entries into a new map. Collectors.toMap throws
	 * IllegalStateException on a duplicate key and NullPointerException on a null value. With no
	 * rule, the result is an immutable empty map.
	 */
	public static Map<String, Object> getErrorAttributes(AstController ast, ErrorType errorType) {
		Optional<ComplianceRule> complianceRule = getComplianceRule(ast, errorType);
		if (complianceRule.isPresent()) {			
			return complianceRule.get().getAttributes().stream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
		} else {
			return Collections.emptyMap();
		}
	}
	
	/**
	 * An unknown name makes valueOf throw IllegalArgumentException, which is reported as false. A
	 * null name is not caught, because valueOf throws NullPointerException for it.
	 */
	public static boolean isComplianceError(String errorCode) {
		try {
			return getCRuleType(ErrorCodes.valueOf(errorCode)) != null;
		} catch (IllegalArgumentException  e) {
			return false;
		}
	}
	
	/**
	 * Remove protected elements from the given list.
	 */
	public static Collection<PElem> removeProtectedTypes(Collection<PElem> elements, final AstController ast, final IIEC1131DataService dataService) {
		// The status map is set only when both the project and its model exist. Otherwise the
		// filter runs without a map from this call.
		NonProtectedPElemFilter pElemFilter = new NonProtectedPElemFilter(ast);
		// Set the status map for the filter.
		Optional<IPasProject> oProject = Utilities.getIPasProjectForTextNode(ast.getAstRoot());
		if (oProject.isPresent()) {			
			Project project = oProject.get().getModel();
			if (project != null) {
				// The element IDs are gathered into a set, so each ID is sent to the data service
				// once in a single batch request.
				pElemFilter.setProtectionStatusMap(dataService
						.getProtectionStatusForIDs(
								project, 
									elements.stream()
										.map((e) -> e.getId())
										.collect(Collectors.toSet())
								)
						);
			}
		}
		// The result is a new HashSet-backed collection. Elements equal under equals collapse into
		// one, and input order is not kept.
		return elements.stream()
				.filter(pElemFilter)
				.collect(Collectors.toSet());
	}
}
