package com.dravera.pas.visu.model.VisuEngModel.provider;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Edits the comment of a VisuProgram. The value shown and stored is always the comment of the
 * bound eObject, never a separate copy.
 */
public class CommentValidator extends CoreTypeValueHandler {

	/**
	 * Upper bound on comment length in characters. The bound is inclusive, so exactly 1000
	 * characters still passes.
	 */
	private static final int MAX_FILE_COMMENT_NUM_CHARS = 1000;

	public CommentValidator(EDataType dataType, EObject eObject) {
		super(dataType, eObject);
	}

	/**
	 * Validates the length of the comment String
	 */
	@Override
	public String isValid(String commentText) {
		// A null result means the text is accepted.
		String message = null;
		// A null comment is accepted. Only text longer than the limit is rejected, so 1001
		// characters fails and 1000 passes.
		if (commentText != null && commentText.length() > MAX_FILE_COMMENT_NUM_CHARS) {
			// This message repeats the limit as text, so change it together with the constant.
			message = "Comment length is over 1000";
		}
		return message;
	}

	@Override
	public String isValid(Object value) {
		// Checks the comment currently held by the eObject rather than the passed value.
		return isValid(toString(eObject));
	}


	/**
	 * Parses a string and returns a Java object. This is called when the UI text is edited.
	 *
	 * @param string
	 *            : the string to be parsed
	 * @return the corresponding Java object, after parsing
	 */
	@Override
	public Object toValue(String string) {
		// Only a VisuProgram carries the comment feature. For any other eObject nothing is written
		// and the eObject is returned as is.
		if (null != eObject && eObject instanceof VisuProgram) {
			VisuProgram visu = (VisuProgram) eObject;
			TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(visu);
			// Without an editing domain no command can be run, so the text is handed back
			// unchanged and the model is not touched.
			if (editingDomain == null) {
				return string;
			}
			// The change goes through the command stack so that it takes part in the domain's undo
			// and redo.
			Command setCommand = SetCommand.create(editingDomain, visu, VisuEngModelPackage.eINSTANCE.getVisuProgram_Comment(), string);
			editingDomain.getCommandStack().execute(setCommand);
		}
		// After a successful set, the edited object is returned, not the new string.
		return eObject;
	}

	/**
	 * Converts a Java object to a string. This is called to query the current text content of the UI field.
	 *
	 * @param value
	 *            the Java object
	 * @return the corresponding string.
	 */

	@Override
	public String toString(Object value) {
		String commentString = "";
		// For anything other than a VisuProgram the field shows an empty string.
		if (eObject instanceof VisuProgram) {
			VisuProgram visual = (VisuProgram) eObject;
			commentString = visual.getComment();
		}
		return commentString;
	}

}
