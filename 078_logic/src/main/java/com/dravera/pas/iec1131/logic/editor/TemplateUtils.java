package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.InOutVariableGenerator;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the templates of calls the editors offer. A template is a list of pieces (lines, line
 * ends and indents) joined by generatePattern; a parameter takes three pieces: its line, the line
 * end and the indent.
 */
public class TemplateUtils {

	/**
	 * @return the start of a formal call: the name with the opening bracket, a line end and the
	 *         indent
	 */
	public static List<String> addStartOfFormalFuncCall(String indentWhitespace, String functionName) {
		List<String> template = new ArrayList<String>();
		template.add(functionName + "("); //$NON-NLS-1$
		template.add(ICommonKeywords.EOL);
		template.add(indentWhitespace);
		return template;
	}

	/**
	 * Closes a formal call: drops the comma after the last parameter, or the line break after the
	 * opening bracket of a call without parameters, and adds the closing bracket (and a semicolon).
	 */
	public static void addEndOfFormalFuncCall(List<String> template, String indentWhitespace, boolean hasParams,
			boolean addSemicolon) {
		if (hasParams) {
			int last = template.size() - 3;
			String lastParam = template.get(last);
			if (lastParam.endsWith(",")) { //$NON-NLS-1$
				template.set(last, lastParam.substring(0, lastParam.length() - 1));
			}
		}
		else {
			template.remove(template.size() - 1);
			template.remove(template.size() - 1);
		}
		template.add(addSemicolon ? ");" : ")"); //$NON-NLS-1$ //$NON-NLS-2$
		template.add(ICommonKeywords.EOL);
		template.add(indentWhitespace);
	}

	/**
	 * Adds one parameter per name: format gets the tabs, the name and the running index (the
	 * template variables of one call must differ).
	 */
	public static void addParameters(List<String> template, List<String> names, String format, String indentWhitespace,
			String tabs) {
		for (int i = 0; i < names.size(); i++) {
			template.add(String.format(format, tabs, names.get(i), i));
			template.add(ICommonKeywords.EOL);
			template.add(indentWhitespace);
		}
	}

	/**
	 * @return the pieces of the template joined
	 */
	public static String generatePattern(List<String> template) {
		return String.join("", template); //$NON-NLS-1$
	}

	/**
	 * The call template of a library function, its parameters read from the library: formal (each
	 * parameter named) or with the inputs in order.
	 */
	public static String getFunctionTemplateFromLibrary(String indentWhitespace, String functionName, boolean formal,
			LibraryManager libManager, boolean addSemicolon) {
		InOutVariableGenerator generator = new InOutVariableGenerator();
		generator.populateInterfaces(libManager, functionName);
		if (!formal) {
			List<String> inputs = new ArrayList<String>();
			for (int i = 0; i < generator.getInputVars().size(); i++) {
				inputs.add("${input" + i + "}"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return functionName + "(" + String.join(", ", inputs) + (addSemicolon ? ");" : ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		List<String> template = addStartOfFormalFuncCall(indentWhitespace, functionName);
		addParameters(template, generator.getInputVars(), "%s%s := ${input%d},", indentWhitespace, "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		addParameters(template, generator.getInputOutputVars(), "%s%s := ${inout%d},", indentWhitespace, "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		addParameters(template, generator.getOutputVars(), "%s%s => ${output%d},", indentWhitespace, "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		boolean hasParams = !generator.getInputVars().isEmpty() || !generator.getInputOutputVars().isEmpty()
				|| !generator.getOutputVars().isEmpty();
		addEndOfFormalFuncCall(template, indentWhitespace, hasParams, addSemicolon);
		return generatePattern(template);
	}

	/**
	 * As {@link #getFunctionTemplateFromLibrary(String, String, boolean, LibraryManager, boolean)},
	 * with the library of the active project.
	 */
	public static String getFunctionTemplateFromLibrary(String indentWhitespace, String functionName, boolean formal,
			boolean addSemicolon) {
		LibraryManager libManager = AccessHalUtility.getInstance()
				.getASTController(PlatformLogicPlugin.getProjectManager().getActiveProject()).getLibManager();
		return getFunctionTemplateFromLibrary(indentWhitespace, functionName, formal, libManager, addSemicolon);
	}
}
