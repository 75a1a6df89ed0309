package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

/**
 * A domain's check before objects of the project tree are deleted: it may ask the user in a
 * dialog of its own, and it names the connections that go with the deleted objects.
 */
public interface IPreDeleteValidation {

	/** What the domain's own delete dialog answered. */
	public enum DomainDialogResult {
		/** The user agreed to the delete. */
		OK,
		/** The user cancelled the delete. */
		CANCEL,
		/** The domain showed no dialog. */
		NOT_SHOWN
	}

	/**
	 * Gathers the connections to delete together with the objects.
	 * 
	 * @param objectsBeingDeleted the objects to delete
	 * @return the connections to delete with them
	 */
	public List<IACConnection> validatePreDelete(List<PBaseObject> objectsBeingDeleted);

	/**
	 * Shows the domain's own delete dialog where it has one.
	 * 
	 * @param objectsTobeDeleted the objects to delete
	 * @return the user's answer, or NOT_SHOWN
	 */
	public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted);
}
