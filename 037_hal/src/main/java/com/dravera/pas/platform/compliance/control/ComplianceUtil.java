/*
 * Answers rule questions about a model object by finding the project that holds it, getting that
 * project's controller from CRModelPlugin and reading the rule of the wanted type. Each public
 * method hands a fixed rule type to one of three private helpers, all built on getRule, so every
 * call repeats the lookup and sees the rule's current state and attributes.
 */
package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;

/**
 * The coding rules as they apply to a model object: those of the project holding it.
 */
public final class ComplianceUtil {

	/**
	 * Only static members; no instance is ever made.
	 */
	private ComplianceUtil() {
	}

	public static boolean isHeaderCommentRuleEnabled(EObject object) {
		return isEnabled(object, CRuleType.HEADER_COMMENT);
	}

	/** The header comment the rule asks a new POU to start with. */
	public static String getHeaderCommentTemplate(EObject object) {
		// The stored value is cast to String; with CRuleFactory's defaults this is its multi-line
		// header comment block.
		return (String) getAttribute(object, CRuleType.HEADER_COMMENT, ComplianceRuleAttributesEnum.HEADER_COMMENT_ATTRIBUTE_KEY);
	}

	public static boolean isMultiMaxPageSizeRuleEnabled(EObject object) {
		return isEnabled(object, CRuleType.MULTI_MAX_PAGE_SIZE);
	}

	public static int getMultiMaxRows(EObject object) {
		// The value is unboxed from an Integer stored under the key's name; with CRuleFactory's
		// defaults it is 30 rows, and 20 for columns.
		return (Integer) getAttribute(object, CRuleType.MULTI_MAX_PAGE_SIZE, ComplianceRuleAttributesEnum.MULTI_MAX_ROWS_ATTRIBUTE_KEY);
	}

	public static int getMultiMaxColumns(EObject object) {
		return (Integer) getAttribute(object, CRuleType.MULTI_MAX_PAGE_SIZE, ComplianceRuleAttributesEnum.MULTI_MAX_COLUMNS_ATTRIBUTE_KEY);
	}

	public static int getMultiMaxPageSizeIMarkerSeverity(EObject object) {
		return getIMarkerSeverity(object, CRuleType.MULTI_MAX_PAGE_SIZE);
	}

	public static boolean isReviewRuleEnabled(EObject object) {
		return isEnabled(object, CRuleType.CODE_REVIEW);
	}

	public static int getReviewIMarkerSeverity(EObject object) {
		return getIMarkerSeverity(object, CRuleType.CODE_REVIEW);
	}

	public static boolean isLocatedVariableCommentRuleEnabled(EObject object) {
		return isEnabled(object, CRuleType.LOCATED_VARIABLE_COMMENT);
	}

	public static int getLocatedVariableCommentIMarkerSeverity(EObject object) {
		return getIMarkerSeverity(object, CRuleType.LOCATED_VARIABLE_COMMENT);
	}

	private static ComplianceRule getRule(EObject object, CRuleType type) {
		// Steps: find the object's project, get or create that project's controller, then ask it
		// for the rule of the given type.
		return CRModelPlugin.getDefault()
				.getCRuleController(PlatformLogicPlugin.getProjectManager().getPasProject(object)).getCRule(type);
	}

	private static boolean isEnabled(EObject object, CRuleType type) {
		// WARNING and ERROR both count as enabled; only IGNORE switches a rule off.
		return getRule(object, type).getState() != CRuleState.IGNORE;
	}

	private static Object getAttribute(EObject object, CRuleType type, ComplianceRuleAttributesEnum key) {
		// Keys are the enum constant's name, the same strings CRuleFactory uses when filling the
		// defaults.
		return getRule(object, type).getAttributes().get(key.name());
	}

	/** An error for a rule in state ERROR, else a warning. */
	private static int getIMarkerSeverity(EObject object, CRuleType type) {
		// Any state other than ERROR, IGNORE included, gives SEVERITY_WARNING.
		return getRule(object, type).getState() == CRuleState.ERROR ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING;
	}
}
