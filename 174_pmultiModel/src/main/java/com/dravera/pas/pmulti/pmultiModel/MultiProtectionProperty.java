/*
 * Declares the protection record of a multi-program element as an EObject with three read-write
 * properties: who applied the protection, its ProtectionStatus level and when it was applied.
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import java.util.Date;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>MultiProtectionProperty</b> of the multi-program model (members as its implementation MultiProtectionPropertyImpl provides them).
 * @model
 */
public interface MultiProtectionProperty extends org.eclipse.emf.ecore.EObject
{
	String getProtectedBy();

	void setProtectedBy(String newProtectedBy);

	/**
	 * The level is one of the ProtectionStatus values NONE, WRITE or READ.
	 */
	ProtectionStatus getProtectionStatus();

	void setProtectionStatus(ProtectionStatus newProtectionStatus);

	Date getProtectedOnDate();

	void setProtectedOnDate(Date newProtectedOnDate);
}
