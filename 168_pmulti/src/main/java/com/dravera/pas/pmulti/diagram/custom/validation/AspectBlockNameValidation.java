package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.validation.ANameValidation;
import com.dravera.pas.platform.logic.validation.INameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * AspectBlock name validation for PMulti.
 */
public class AspectBlockNameValidation extends ANameValidation {

	/**
	 * The three name sets are filled once, in the constructor, so an instance does not see names
	 * added or renamed after it was created.
	 */
	Set<String> existingPouNames = new HashSet<String>();

	Set<String> existingCBTypeNames = new HashSet<String>();

	Set<String> existingMultiProgNames = new HashSet<String>();

	/**
	 * Needs an active project with a PasMultiProgram child. Program and CB type names are stored
	 * lowercased so that lookups ignore case.
	 */
	public AspectBlockNameValidation() {
		Project actPr = PlatformUIPlugin.getProjectManager().getActiveProject();
		PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
		Set<String> entries = TypesController.getInstance(multiProgram).getIEC1131TypesUsed();

		for (String obj : entries) {
			existingPouNames.add(obj.toLowerCase());
		}

		// Get Program Names including deleted programs
		EList<PageDefinition> programs = multiProgram.getProgramsContainer().getPageDefinitions();
		for (Iterator iterator = programs.iterator(); iterator.hasNext();) {
			PBaseObject prog = (PBaseObject) iterator.next();

			PageDefinition pageDef = (PageDefinition) prog;
			existingMultiProgNames.add(pageDef.getName().toLowerCase());
		}

		// Get CBTypes including deleted ones
		EList<PBaseObject> cbtList = multiProgram.getComponentBlockTypesContainer().getChildren();
		for (PBaseObject cbt : cbtList) {
			existingCBTypeNames.add(((ComponentBlockType) cbt).getName().toLowerCase());
		}
	}

	/**
	 * Checks run in a fixed order and the first failure sets the error text and returns false. A
	 * name that passes every check clears the error text.
	 */
	public boolean isValid(PObject objectCopy, String name) {

		if (ANameValidation.isTextNullOrEmpty(name)) {
			setErrorText(PASmultiMessages.COMPONENT_NAME_FILLED);
			return false;
		}

		// With NAME_NUM_CHARS at 55, a 55-character name passes and a 56-character name is
		// rejected.
		if (name.length() > PMultiNameValidation.NAME_NUM_CHARS) {
			String errorMsg = String.format(PASmultiMessages.COMPONENT_NAME_GREATER,
					Integer.valueOf(PMultiNameValidation.NAME_NUM_CHARS));
			setErrorText(errorMsg);
			return false;
		}

		// checkValidCharacters reads charAt(0), so it relies on the empty check above. It sets its
		// own error text.
		if (!checkValidCharacters(name))
			return false;

		// Check if we need to validate name against all POU and MultiPrograms
		boolean isUnique = true;
		if (objectCopy instanceof ComponentBlockType || objectCopy instanceof PageDefinition) {
			isUnique = isNameUniqueInMulti(name);
		}
		// Multi-prog or CBType can have same names as interfaces or internals,
		// hence the following check is required.
		// for prog name, block and cbtype can be same, but cbtype name should
		// not be same as block and vice-versa
		if (isUnique && !(objectCopy instanceof BlockInterface) && !(objectCopy instanceof ComponentBlockType)) {
			// This check covers every type except BlockInterface and ComponentBlockType. A
			// PageDefinition is therefore checked against both sets, and a ComponentBlockType only
			// against CB types and programs.
			isUnique = isPouOrProgNameUnique(name);
		}
		if (!isUnique) {
			String nameForMessage;
			// A 25-character name is shown as its first 20 characters plus "...", which is 23
			// characters in the message.
			if (name.length() > 20) {
				nameForMessage = name.substring(0, 20).concat("...");
			} else {
				nameForMessage = name;
			}
			String errorMsg = String.format(PASmultiMessages.COMPONENT_ALREADY_IN_PROJECT, nameForMessage);
			setErrorText(errorMsg);
			return false;
		}

		// checkValidCharacters only checks underscores from index 1 onward, so a leading
		// underscore gets this far and is caught here.
		if (name.length() > 0 && name.charAt(0) == '_') {
			// show message that underscore is not allowed at the start of the
			// name
			setErrorText(PASmultiMessages.MSG_VALIDATE_UNDERSCORE_AT_START);
			return false;
		}

		// get all the implementors of the extension points for name validation
		IConfigurationElement implementorsNameValidators[] = getConfigurationElements();

		// The array is null when there is no extension registry, and then no contributed
		// validators run.
		if (implementorsNameValidators != null) {
			for (IConfigurationElement implementorsNameValidator : implementorsNameValidators) {
				// createExecutableExtension builds a new provider instance on every call.
				INameValidation nameValidationProvider = getExtensionImplementation(implementorsNameValidator);
				if (nameValidationProvider != null) {

					// PMultiNameValidation creates an AspectBlockNameValidation and calls isValid
					// on it, so running it from here would recurse without end.
					if (!(nameValidationProvider instanceof com.dravera.pas.pmulti.diagram.custom.validation.PMultiNameValidation)
							&& !(nameValidationProvider instanceof A61131NameValidation)) {
						// call the validation routine of the extension point
						// implementation
						if (!nameValidationProvider.isValid(objectCopy, name)) {
							// set the error text returned by the routine
							setErrorText(nameValidationProvider.getErrorText());
							// return the result
							return false;
						}
					}
				}
			}
		}

		String errorMessage = null;

		// The syntax check runs only if the rule check passes, so at most one message is reported.
		errorMessage = NamingObjectsValidator.isName1131RuleCompliant(name);

		// the above should catch the 61131-3 naming hints, otherwise the
		// syntax check should catch it
		if (errorMessage == null)
			errorMessage = NamingObjectsValidator.isName1131SyntaxCompliant(name);

		if (errorMessage != null) {
			this.setErrorText(errorMessage);
			return false;
		}

		setErrorText(null);
		return true;
	}

	/**
	 * Returns null when the platform has no extension registry.
	 */
	public IConfigurationElement[] getConfigurationElements() {

		// read the extension point for name validation
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.NAME_VALIDATION_PROVIDER);

		// get the implementors of the extension point
		return extensionPoint.getConfigurationElements();
	}

	/**
	 * Returns the extension point implementor of a configuration element of the
	 * extension point.
	 * 
	 * @param element
	 * @return the extension point implementation
	 */
	private INameValidation getExtensionImplementation(IConfigurationElement element) {

		// check if the optional element creates a class for the extension point
		// implementation
		if (element.getAttribute("nameValidationProviderClass") != null) { //$NON-NLS-1$

			// A provider that fails to instantiate is logged and returned as null, so the caller
			// skips it.
			try {
				// create the name validation provider
				INameValidation nameValidationProvider = (INameValidation) element
						.createExecutableExtension("nameValidationProviderClass"); //$NON-NLS-1$
				return nameValidationProvider;
			} catch (CoreException e) {
				// show exception in logfile
				ExceptionLogger.logException(e);
				return null;
			}
		}
		// An element without the class attribute yields null and is skipped.
		return null;
	}

	/**
	 * Custom validation of identifiers.
	 * 
	 * e.g. Valid Identifiers: name1, nam3e, n_ame
	 * 
	 * Invalid Identifiers: 1namee (first is digit), name$(symbol)name3, na[]me,
	 * (nam e) (white space), name3#, name_ (last is underscore), na__me
	 * (underscores must not be adjacent)
	 */
	protected boolean checkValidCharacters(String identifier) {

		// first is digit
		if (Character.isDigit(identifier.charAt(0))) {
			setErrorText(PASmultiMessages.IDENTIFIER_DIGIT);
			return false;
		}

		// whitespace
		if (Character.isWhitespace(identifier.charAt(0))) {
			setErrorText(NLS.bind(PASmultiMessages.IDENTIFIER_CHAR, identifier.charAt(0)));
			return false;
		}

		// symbol check
		for (int i = 0; i < identifier.length(); i++) {
			// isUnicodeIdentifierPart accepts non-ASCII letters. The \w pattern below rejects
			// them, e.g. "näme" fails there on "ä".
			if (!Character.isUnicodeIdentifierPart(identifier.charAt(i))) {
				setErrorText(NLS.bind(PASmultiMessages.IDENTIFIER_CHAR, identifier.charAt(i)));
				return false;
			} else if (identifier.charAt(i) == '_' && i > 0) {
				// "na__me" fails at index 3, and "name_" fails at its last index.
				if (identifier.charAt(i - 1) == '_') {
					setErrorText(PASmultiMessages.MULTI_UNDERLINE);
					return false;
				} else if (i == identifier.length() - 1) {
					setErrorText(PASmultiMessages.END_UNDERLINE);
					return false;
				}
			}
		}

		// Advanced symbol check
		Pattern p1 = Pattern.compile("[^\\w]", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$
		// Without UNICODE_CHARACTER_CLASS, \w is [a-zA-Z_0-9], so the first other character
		// becomes the message argument.
		Matcher matcher1 = p1.matcher(identifier);
		if (matcher1.find()) {
			setErrorText(NLS.bind(PASmultiMessages.IDENTIFIER_CHAR, matcher1.group()));
			return false;
		}

		setErrorText(null);
		return true;
	}

	/**
	 * @param blkName
	 * @return false if the name is used by an existing POU or MultiProgram
	 */
	public boolean isPouOrProgNameUnique(String blkName) {
		// name in existing POUNames or MultiPrograms
		if (existingPouNames.contains(blkName.toLowerCase())) {
			// The argument is lowercased. Program names were stored lowercased, so "Main" matches
			// a program named "MAIN".
			return false;
		}
		if (existingMultiProgNames.contains(blkName.toLowerCase())) {
			return false;
		}
		return true;
	}

	/**
	 * @param typeName
	 * @return false if a compound block type or program has the same name
	 */
	public boolean isNameUniqueInMulti(String typeName) {
		// if exists compound block type or program with the same name
		if (existingCBTypeNames.contains(typeName.toLowerCase())) {
			return false;
		}
		if (existingMultiProgNames.contains(typeName.toLowerCase())) {
			return false;
		}
		return true;

	}

	@Override
	public boolean isNameUniqueAtProjectLevel(PBaseObject pastedObject) {
		// Always true, so no project-level uniqueness check is made for pasted objects.
		return true;
	}

	@Override
	public boolean isValid(String name) {
		// Always false. Only the two-argument isValid validates.
		return false;
	}
}
