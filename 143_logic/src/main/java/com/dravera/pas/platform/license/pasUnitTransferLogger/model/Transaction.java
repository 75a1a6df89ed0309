package com.dravera.pas.platform.license.pasUnitTransferLogger.model;

import com.dravera.pas.platform.cost.model.PASunit;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * One transfer of PAS units between two accounts, as written to the transfer log.
 *
 * @model
 */
public interface Transaction extends EObject {

	Date getDate();

	void setDate(Date value);

	String getSource();

	void setSource(String value);

	String getDestination();

	void setDestination(String value);

	String getLicenseId();

	void setLicenseId(String value);

	String getWindowLoginID();

	void setWindowLoginID(String value);

	String getPasUserID();

	void setPasUserID(String value);

	/** @model containment="true" */
	PASunit getAmount();

	void setAmount(PASunit value);
}
