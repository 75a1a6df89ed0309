/*
 * EMF model object holding the DDLStep entries of a document distribution list as an EList.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DocumentDistributionList extends EObject {
	EList<DDLStep> getSteps();
}
