/*
 * Validates names of PMulti objects. For aspect blocks, component block types, compound blocks and
 * page definitions, it first delegates to a new AspectBlockNameValidation. Page definitions are
 * then also checked for uniqueness among the programs in their own container. Every other object
 * kind passes.
 */
package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.validation.ANameValidation;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import java.util.Iterator;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Name Validations for PMulti Objects.
 */
public class PMultiNameValidation extends ANameValidation {

	/** to restrict name length */
	public static final int NAME_NUM_CHARS = 55;

	/**
	 * Validates the name of the given object.
	 */
	@Override
	public boolean isValid(PObject objectCopy, String name) {

		// The delegate skips PMultiNameValidation among the extension providers it runs, so this
		// delegation does not call back into this class.
		if (objectCopy instanceof AspectBlock || objectCopy instanceof ComponentBlockType
				|| objectCopy instanceof CompoundBlock || objectCopy instanceof PageDefinition) {
			// Call same validation as that of components

			AspectBlockNameValidation abnv = new AspectBlockNameValidation();

			// A new delegate is built on each call, and its constructor reads the active project's
			// type, program and component block type names again.
			boolean isV = abnv.isValid(objectCopy, name);
			if (!isV) {
				// Copy the delegate's message so callers that read this validator's error text see
				// the reason for the failure.
				setErrorText(abnv.getErrorText());
				return isV;
			}
		}

		if (objectCopy instanceof PageDefinition) {
			// program names must be unique within the programs container
			ProgramsContainer cont = ((PageDefinition) objectCopy).getProgramsContainer();

			List<PageDefinition> pages = cont.getPageDefinitions();

			Iterator iterator = pages.iterator();
			while (iterator.hasNext()) {
				PageDefinition page = (PageDefinition) iterator.next();
				// The identity test leaves out the object being named. The comparison is
				// case-sensitive, so with this check alone "Main" and "main" are different names.
				if (page != objectCopy && page.getName().equals(name)) {
					setErrorText(NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExist, name));
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public boolean isNameUniqueAtProjectLevel(PBaseObject pastedObject) {
		// Every pasted object is accepted, and the name-only overload below also accepts every
		// name.
		return true;
	}

	public boolean isValid(String name) {

		return true;
	}

}
