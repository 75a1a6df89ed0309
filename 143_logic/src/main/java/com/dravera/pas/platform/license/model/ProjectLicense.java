package com.dravera.pas.platform.license.model;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * The license of one project, kept in its own resource (NonCRC/projectCredit.CRL) and among the
 * project's children: whether the project is licensed, the PAS units credited to it, and the
 * catalogue of chargeable items its last build used.
 *
 * @model
 */
public interface ProjectLicense extends PBaseObject {

	/** @model */
	boolean isIsLicensed();

	void setIsLicensed(boolean value);

	/** @model containment="true" */
	PASunit getProjectCredit();

	void setProjectCredit(PASunit value);

	/** @model containment="true" */
	EList<ChargeableItem> getCatalogue();
}
