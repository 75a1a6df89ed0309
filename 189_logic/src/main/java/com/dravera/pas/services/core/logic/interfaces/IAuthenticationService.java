package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Both evaluateFeatureExpression overloads end in a boolean but mean different things: activation
 * for the project form, fallback value for the PBaseObject form. The first argument's type picks
 * which applies.
 */
public interface IAuthenticationService {
	/**
	 * Evaluate if the feature expression should be evaluated to false and activate the expression so that it will become greyed out. Otherwise
	 * only return the result of the feature expression (true/false).
	 *
	 * @param prjSqliteMod
	 *            Module of project made to check feature expression whether invalid or not
	 * @param featureExpression
	 *            Feature expression which will be evaluated
	 * @param activation
	 *            If true and the check of the feature expression returning false, the referenced item will be activated
	 * @return
	 *         boolean value Boolean returned decides whether item referenced by feature expression should be activated or deactivated
	 */
	public boolean evaluateFeatureExpression(IPasProject prjSqliteMod, String featureExpression, boolean activation);

	/**
	 * Evaluate if the feature expression should be evaluated to false without activating it.
	 * 
	 * @param element
	 *            the platform object containing the feature expression
	 * @param defaultValue
	 *            what should be returned if an exception occurs
	 * @return result of evaluation, if no exception, otherwise the defaultValue
	 */
	public boolean evaluateFeatureExpression(PBaseObject element, String featureExpression,  boolean defaultValue);
	
	
	/**
	 * Takes the project type of the activating overload, yet its boolean is named defaultValue
	 * like the non-activating one.
	 */
	public boolean evaluateToolPrivilege(IPasProject prjSqliteMod, int privilege, boolean defaultValue);

}
