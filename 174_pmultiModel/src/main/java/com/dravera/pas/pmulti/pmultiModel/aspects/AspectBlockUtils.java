package com.dravera.pas.pmulti.pmultiModel.aspects;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.IStatus;

public class AspectBlockUtils {

	/**
	 * This utility method checks if the given status {@code status} or it's
	 * coalesced child statuses are a warning or error status carrying the
	 * message {@code message}.
	 * 
	 * @param status the status (or coalesced warning/error statuses) to be
	 * checked
	 * @param message the message checked
	 * 
	 * @return <code>true</code> if the given message {@code message} appears in
	 * a coalesced warning or error status, else <code>false</code>
	 */
	public static boolean matchValidationStatus(IStatus status, String message) {
		// Only warning and error statuses are searched. An OK, info or cancel status gives false
		// even if one of its children carries the message.
		if (status.getSeverity() == IStatus.WARNING || status.getSeverity() == IStatus.ERROR) {
			// For a multi-status only the children's messages are compared, never its own. A null
			// message never matches.
			if (status.isMultiStatus()) {
				for (IStatus childStatus : status.getChildren()) {
					if (message != null && message.equals(childStatus.getMessage()))
						return true;
					// Nested children go back through the severity test above, so an OK or info
					// branch is skipped.
					if (childStatus.getChildren() != null && childStatus.getChildren().length > 0)
						if (matchValidationStatus(childStatus, message))
							return true;
				}
			} else {
				return message != null && message.equals(status.getMessage());
			}
		}
		return false;
	}
	
	/**
	 * Updates the given <code>aspectBlock</code> to be of type of the given
	 * <code>pou</code>.
	 * 
	 * @param aspectBlock the aspect block to be updated
	 * @param pou the updated type of the aspect block
	 */
	public static void updateNewAspectBlock(AspectBlock aspectBlock, Program pou) {
		TypesController typeController = TypesController.getInstance(pou);
		if (typeController != null) {
			/* get an aspect block type description */
			BlockType type = typeController.getTypeFromName(TypeCategory.ASPECT_BLOCK.getLiteral(), pou.getName());
			aspectBlock.setType(type);
		}
		// Runs even when no types controller exists, and after any type update.
		aspectBlock.getParameters().put("name", aspectBlock.getBlockTypeName());
	}
}
