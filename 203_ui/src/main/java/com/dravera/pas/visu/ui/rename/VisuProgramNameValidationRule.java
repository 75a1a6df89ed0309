/*
 * Checks a proposed visu program name and returns an Eclipse status: OK, or ERROR carrying the
 * message of the first rule the name breaks. The checks run in a fixed order. A case-insensitive
 * match with the original name returns OK at once. After that come the length limit, emptiness,
 * the allowed-character scan, the identifier rules in isName1131RuleCompliantWithHyphen, and
 * finally a search of the project's OPC devices for a visu program already using the name. An
 * instance stores the original name and project so that the text box can call validate with only
 * the typed text.
 */
package com.dravera.pas.visu.ui.rename;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;
import com.dravera.pas.visu.ui.resources.Messages;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * This class is having all validation rules for visu program names 
 */
public class VisuProgramNameValidationRule implements ITextBoxValidationRules {
	/**
	 * Maximum length of Visu program name
	 */
	private static final int VISU_PROGRAM_NAME_MAX_LENGTH = 55;

	/**
	 * Original name of the visu program; a name equal to it (ignoring case)
	 * is accepted without further checks.
	 */
	private String _originalName;

	/**
	 * Project holding the visu program 
	 */
	private Project _project;

	/**
	 * Leaves the original name and project null, so validate skips the original-name shortcut and
	 * passes a null project to the device lookup.
	 */
	public VisuProgramNameValidationRule() {
		super();
	}

	public VisuProgramNameValidationRule(final String originalName, final Project project) {
		_project = project;
		_originalName = originalName;
	}

	@Override
	public IStatus validate(final String name) {
		// Hands the stored original name and project to the static check together with the typed
		// text.
		return validateName(_project, name, _originalName);
	}

	public static final IStatus validateName(final Project project, final String name, final String originalName) {
		// The name must not be null, because this call and the length checks dereference it. For
		// example, with original "Prog", the input "PROG" returns OK without the duplicate scan,
		// which would otherwise find the program itself.
		if (originalName != null && name.equalsIgnoreCase(originalName)) {
			return new Status(Status.OK, "org.eclipse.ui", "");
		}
		// Length is counted in UTF-16 chars, so 55 passes and 56 fails; this runs before the
		// emptiness check.
		if (name.length() > VISU_PROGRAM_NAME_MAX_LENGTH) {
			return new Status(
					Status.ERROR, 
					"org.eclipse.ui",
					Messages.msgDeployVisuProgramVisuProgramNameMaxLengthExceeded);
		}
		if (name.length() == 0) {
			return new Status(
					Status.ERROR, 
					"org.eclipse.ui",
					Messages.msgDeployVisuProgramVisuProgramNameNoNameEntered);
		}
		if (!isValidwithHyphen(name)) {
			return new Status(
					Status.ERROR, 
					"org.eclipse.ui",
					NLS.bind(com.dravera.pas.device.internal.resources.Messages.Generic_MESSAGE_ValidCharactersPCandPMI,PilzTitleAreaDialog.MSG_NAME));
		}
		// A null result means compliant; any other result becomes the error text.
		String result = isName1131RuleCompliantWithHyphen(name);
		if (result != null) {
			return new Status(Status.ERROR, "org.eclipse.ui", result);
		}
		// if there are any visu programs in the same project with the
		// same name 
		List<IOPCDevice> devices = VisuDeploymentUtils.getOPCDevicesFrom(project);
		// Devices with no visu resource, or whose resource has no program, are skipped. The
		// comparison ignores case, so "Main" clashes with an existing "MAIN".
		for (IOPCDevice device : devices) {
			VisuResource res = device.getConfigurationOnDevice(VisuResource.class);
			if (res != null) {
				VisuProgram visuProgram = res.getVisuProgram();
				if (visuProgram != null && visuProgram.getProgramName().equalsIgnoreCase(name)) {
					return new Status(
							Status.ERROR, 
							"org.eclipse.ui", 
							Messages.msgDeployVisuProgramVisuProgramNameAlreadyExists);
				}
			}
		}
		return new Status(Status.OK, "org.eclipse.ui", "");
	}
	
	
	/**
	 * Accepts only ASCII letters, digits, underscore and hyphen. The empty string returns true
	 * because the loop never runs, and null returns false; for example, "a-b_1" passes and "a b"
	 * fails at the space.
	 */
	public static boolean isValidwithHyphen(String name)
	{
		if (null == name)
		{
			return false;
		}
		char[] chars = name.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			if (chars[i] < 'a' || chars[i] > 'z')
			{
				if (chars[i] < 'A' || chars[i] > 'Z')
				{
					if (chars[i] < '0' || chars[i] > '9')
					{
						if (chars[i] != '_' &&  chars[i] != '-')
						{
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Check if a string name is compliant with IEC
	 * 
	 * @return the error message if it's not compliant with 61131; <code>null</code> if otherwise
	 */
	public static String isName1131RuleCompliantWithHyphen(String proposedName) {
		// This stays empty unless a disallowed character is found below, and an empty value is
		// turned into null on return.
		String errorMessage = "";

		if (proposedName == null || "".equals(proposedName))
		{
			return Messages.msgDeployVisuProgramVisuProgramNameNoNameEntered;
		}

		// Rejects "1abc" and "-abc". Character.isDigit also counts non-ASCII digits.
		if (Character.isDigit(proposedName.charAt(0)) || proposedName.charAt(0) == '-')
		{
			return PASMessages.NAMING_VALIDATE_IDENTIFIER_DIGIT;
		}

		// is first char a whitespace
		else if (Character.isWhitespace(proposedName.charAt(0)))
		{
			errorMessage = NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR,
			 new Object[] { proposedName.charAt(0)});
			return errorMessage;
		}
		// double underline, or ending with underline or hyphen
		else
		{
			// Index 0 is excluded by i > 0, so a leading underscore is not checked in this loop.
			// For example, "a__b" fails at i = 2, "ab_" fails at its last char, and "ab-" gets the
			// same end message as a trailing underscore.
			for (int i = 0; i < proposedName.length(); i++)
			{
				if (proposedName.charAt(i) == '_' && i > 0)
				{
					// is it next to an underline again
					if (proposedName.charAt(i - 1) == '_')
					{
						return PASMessages.NAMING_VALIDATE_MULTI_UNDERLINE;  
					}
					if (i == proposedName.length() - 1)
					{
						return PASMessages.NAMING_VALIDATE_END_UNDERLINE;
					}
				}
				if (proposedName.charAt(i) == '-' && i > 0)
				{
						if (i == proposedName.length() - 1)
						{
							return PASMessages.NAMING_VALIDATE_END_UNDERLINE;
						}
				
				}
			}
		}
		// A lone "_" reaches this point because the loop above skips index 0.
		if (proposedName.charAt(0) == '_' && proposedName.length() == 1)
		{
			errorMessage = PASMessages.NAMING_VALIDATE_FOLLOW_WITH;
			return errorMessage;
		}
	
		// now search for all disallowed chars
		String expresstion = "[^\\w]";
		// [^\w] matches any char outside letters, digits and underscore. Hyphens are skipped and
		// the first other match is reported, so "a.b" reports ".".
		Pattern pattern = Pattern.compile(expresstion, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(proposedName);
		while (matcher.find()){
			if(matcher.group().equals("-")){
				continue;
			}
			errorMessage = NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR,
						new Object[] {matcher.group()});
					break;
		}

		return (("").equals(errorMessage)) ? null : errorMessage;
	}
}
