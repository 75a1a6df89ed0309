/*
 * Limits comments to 1000 characters. It writes an accepted comment to a PVersionObject by
 * executing a SetCommand on the command stack of the object's editing domain, so the change can be
 * undone.
 */
package com.dravera.pas.platform.model.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.osgi.util.NLS;

/**
 * Validator for the Comment property field for PVersionObjects
 */
public class CommentValidator extends CoreTypeValueHandler {

	// max number of characters for the file comment property
	private static final int MAX_FILE_COMMENT_NUM_CHARS = 1000;

	public CommentValidator(EDataType eDataType, EObject object) {
		super(eDataType, object);
	}

	public String isValid(String commentText) 
	{
		String result = null;
		// For example, a 1000-character comment is valid (null result), while a 1001-character one
		// yields the message with the comment label and 1000; null text is valid.
		if (commentText != null && commentText.length() > MAX_FILE_COMMENT_NUM_CHARS) {
			result = NLS.bind(PASMessages.Generic_MESSAGE_MustNotBeGreaterThan, PASMessages.NewDialog_MESSAGE_Comment, MAX_FILE_COMMENT_NUM_CHARS);
		}
		return result;
	}

	public String isValid(Object value) 
	{
		// Validates the comment currently stored on the object, not the passed value.
		return isValid(toString(this.eObject));
	}

	public Object toValue(String comment) 
	{
		if(this.eObject != null && this.eObject instanceof PVersionObject)
		{
			final PVersionObject pVersionObject = (PVersionObject)this.eObject;
			final TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(pVersionObject);
			// An object outside any transactional editing domain is left unchanged but is still
			// returned as the result.
			if(domain != null)
			{
				final Command command = SetCommand.create(domain, pVersionObject, FrameworkPackage.eINSTANCE.getPVersionObject_Comment(), comment);
				domain.getCommandStack().execute(command);
			}
		}
		return this.eObject;
	}

	/**
	 * The argument is unused; non-PVersionObjects yield an empty string.
	 */
	public String toString(Object comment) 
	{
		if(this.eObject instanceof PVersionObject)
		{
			return ((PVersionObject)this.eObject).getComment();
		}
		return "";
	}

}
