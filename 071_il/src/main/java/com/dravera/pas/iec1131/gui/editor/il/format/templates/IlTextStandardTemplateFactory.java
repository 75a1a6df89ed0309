/*
 * Builds the IL editor's template list for a POU: formal call templates for the user functions
 * found in the project AST, templates for external library functions filtered by the word being
 * typed, and CAL, CALC and CALCN formal call templates for each function block instance the POU
 * declares. Before each user function or function block template is built, getInterfaceVariables
 * is called on that callee's variable section, and the generator then reads the inherited
 * _inputVars, _inoutVars and _outputVars, so that call must come first. Every template uses the IL
 * template context id. With a null POU or no AST controller, an empty array is returned.
 */
package com.dravera.pas.iec1131.gui.editor.il.format.templates;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.gui.editor.IEC1131StandardTemplateFactory;
import com.dravera.pas.iec1131.logic.editor.TemplateUtils;
import com.dravera.pas.iec1131.gui.editor.il.format.ILFormatUtils;
import com.dravera.pas.iec1131.gui.editor.il.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTextTemplate;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.templates.Template;

/**
 * Implements the StandardTemplate factory for IL text templates
 */
public class IlTextStandardTemplateFactory extends IEC1131StandardTemplateFactory {

	/**
	 * Status words for FB calls; each is both the first token and the template name of one of the
	 * three templates built per FB instance.
	 */
	private static final String CAL = "CAL";
	private static final String CALC = "CALC";
	private static final String CALCN = "CALCN";
	/**
	 * Filled with the status word, the padding tabs and the instance name, giving a first line
	 * such as "CAL<tabs>timer1(".
	 */
	private static final String START_FORMAL_FB_CALL = "%s%s%s("; //$NON-NLS-1$

	/**
	 * Created lazily by getLogger on first use.
	 */
	private static Logger logger;

	/**
	 * Get logger for this class
	 * 
	 * @return logger
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(IlTextStandardTemplateFactory.class);
		return logger;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.iec1131.gui.editor.IEC1131StandardTemplateFactory#generateAllTemplates
	 * (java.lang.String, com.dravera.pas.iec1131.model.POU)
	 */
	public Template[] generateAllTemplates(String whiteSpace, POU pou) {

		List<Template> templates = new ArrayList<Template>();

		// A null POU skips all generation and yields an empty array.
		if (pou != null) {
			String pouName = pou.getName().toUpperCase().trim();

			// The controller belongs to the POU's own project; when there is none, no templates
			// are added at all.
			_controller = AstControllerFactory.getInstance().getAstController(pou.getProject());

			if (_controller != null) {
				HashMap<String, ArrayList<AFunctionVarSection>> astFunctions = getFunctionsFromAST();
				List<String> libraryFunctions = _controller.getLibManager().getAllExternalLibraryFunctions();

				if (astFunctions != null) {
					for (String function : astFunctions.keySet()) {
						// Only the first section listed under each function name is used.
						AFunctionVarSection section = astFunctions.get(function).get(0);
						Program pouFromID = ProjectNavigation.getPOUFromID(section.getId());
						// Functions whose POU is marked hidden get no template.
						if (pouFromID != null && pouFromID.isHidden()) {
							continue;
						}
						String functionName = section.getName().toString().trim();
						// Library functions are left out here because they get library templates
						// below, and the POU's own name is left out so it is not offered a call to
						// itself.
						if (!libraryFunctions.contains(functionName)
								&& !functionName.toUpperCase().equalsIgnoreCase(pouName)) {

							getInterfaceVariables(section);

							templates.add(generateFormalFunctionCallTemplate(whiteSpace, functionName));
						}

					}
				}

				// The current word filters library functions by case-insensitive prefix, e.g. "ad"
				// keeps "ADD" but not "SUB"; an empty word keeps all of them.
				String currentWord = getCurrentWord();

				List<String> filteredLibraryFunctions = new ArrayList<String>();

				if (!currentWord.isEmpty()) {
					for (String libraryFunction : libraryFunctions) {
						if (libraryFunction.toUpperCase().startsWith(currentWord.toUpperCase())) {
							filteredLibraryFunctions.add(libraryFunction);
						}
					}
				} else {
					filteredLibraryFunctions.addAll(libraryFunctions);
				}

				// The library manager for the library templates comes from the active project's
				// controller, not from the POU's project controller used above.
				IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
				AstController controller = AccessHalUtility.getInstance().getASTController(
						pManager.getActiveProject());
				LibraryManager libManager = controller.getLibManager();

				for (String libraryFunction : filteredLibraryFunctions) {
					templates.add(generateLibraryFunctionTemplate(whiteSpace, libraryFunction, libManager));
				}

				Set<AUserDefinedVariable> fbVars = getFbVars(pou);

				if (fbVars != null) {
					for (AUserDefinedVariable fbVar : fbVars) {
						// Only variables whose type is a function block POU produce call
						// templates.
						if (fbVar.getType() instanceof AFunctionblockPou) {
							AFunctionblockPou fbPou = (AFunctionblockPou) fbVar.getType();
							String type = HALNavigation.getTypeName(fbPou).toUpperCase().trim();
							// Instances of the POU's own type are skipped.
							if (!type.equalsIgnoreCase(pouName)) {

								getInterfaceVariables(fbPou.getVarSection());

								// One declaration can list several names; each name gets three
								// templates, one per status word, all sharing the interface
								// variables loaded just above.
								LinkedList<TTkIdentifier> fbVarNames = fbVar.getVarNames();
								if (fbVarNames != null) {
									for (TTkIdentifier fbVarName : fbVarNames) {
										templates.add(generateFormalFBCallTemplate(whiteSpace, fbVarName.getText(),
												CAL));
										templates.add(generateFormalFBCallTemplate(whiteSpace, fbVarName.getText(),
												CALC));
										templates.add(generateFormalFBCallTemplate(whiteSpace, fbVarName.getText(),
												CALCN));
									}
								}
							}
						}
					}
				}
			}

		}

		// Copies the collected templates into an array sized to the list.
		Template[] result = new Template[templates.size()];
		result = templates.toArray(result);
		return result;
	}

	/**
	 * Same as the two-argument form, using the POU returned by getPou.
	 */
	public Template[] generateAllTemplates(String whiteSpace) {

		POU pou = getPou();
		return generateAllTemplates(whiteSpace, pou);
	}

	/**
	 * Generates for a FB a Formal-Call-Template steered by "Status word" (CAL, CALC, CALCN).
	 * 
	 * @param indentWhitespace
	 *            the whitespaces to the current indentation
	 * @param fbVarName
	 *            the fb.
	 * @param call
	 *            the status word
	 * @return the Formal-FB-Call-Template
	 */
	private SSPTextTemplate generateFormalFBCallTemplate(String indentWhitespace, String fbVarName,
			String call) {
		// Tabs placed after the status word, computed from the status word and the operand column
		// constant, so the instance name lines up.
		String numTabs = ILFormatUtils.calculateTabs(call,
				ILFormatUtils._TOTAL_TABS_TO_OPERAND);

		String startFormalCall = String.format(START_FORMAL_FB_CALL, call, numTabs, fbVarName);

		List<String> template = new ArrayList<String>();
		template.add(startFormalCall);
		template.add(ICommonKeywords.EOL);

		template.add(indentWhitespace);

		// The parameter lines use tabs computed from a single space and the operator column
		// constant.
		numTabs = ILFormatUtils.calculateTabs(" ", //$NON-NLS-1$
				ILFormatUtils._TOTAL_TABS_TO_OPERATOR);

		// Each variable becomes a line with a numbered placeholder; inputs and in-outs use ":=",
		// outputs use "=>".
		template.addAll(createTemplateForVars(_inputVars, "%s%s := ${input%d},", indentWhitespace, numTabs)); //$NON-NLS-1$
		template.addAll(createTemplateForVars(_inoutVars, "%s%s := ${inout%d},", indentWhitespace, numTabs)); //$NON-NLS-1$
		template.addAll(createTemplateForVars(_outputVars, "%s%s => ${output%d},", indentWhitespace, numTabs)); //$NON-NLS-1$

		// Every parameter line ends with a comma, so when at least one exists the commas are
		// stripped from the entry three from the end, which this layout takes as the last
		// parameter's text; all commas in that entry are removed, not only the trailing one.
		if (!_inputVars.isEmpty() || !_inoutVars.isEmpty() || !_outputVars.isEmpty()) {
			String lastParam = template.get(template.size() - 3);
			lastParam = lastParam.replace(",", ""); //$NON-NLS-1$ //$NON-NLS-2$
			template.set(template.size() - 3, lastParam);
		}

		// The closing bracket goes on its own line, preceded by the parameter tabs.
		template.add(numTabs);
		template.add(")"); //$NON-NLS-1$
		template.add(ICommonKeywords.EOL);

		template.add(indentWhitespace);

		String context = IlTextTemplateProvider.CONTEXT_IL_TEMPLATE.getId();
		// The status word is the template name and the instance name its description, which tells
		// the three templates of one instance apart.
		return new SSPTextTemplate(call, fbVarName, context, TemplateUtils.generatePattern(template), false);
	}

	/**
	 * Generates a Template for a PDK Library Function Call.
	 * 
	 * @param indentWhitespace
	 *            the whitespaces to the current indentation
	 * @param functionName
	 *            the function.
	 * @return the function-template
	 */
	private SSPTextTemplate generateLibraryFunctionTemplate(String indentWhitespace, String functionName,
			LibraryManager libManager) {
		// Builds the pattern from the library's own function definition instead of from the
		// interface variables.
		String template = TemplateUtils.getFunctionTemplateFromLibrary(indentWhitespace, functionName, true,
				libManager, false);
		String context = IlTextTemplateProvider.CONTEXT_IL_TEMPLATE.getId();
		return new SSPTextTemplate(functionName, ResourceMessages.TEMPLATE_FUNCTION_CALL_DESCRIPTION, context,
				template, false);
	}

	/**
	 * Generates a Template for a Function Call.
	 * 
	 * @param indentWhitespace
	 *            the whitespaces to the current indentation
	 * @param functionName
	 *            the function.
	 * @return the function-template
	 */
	private SSPTextTemplate generateFormalFunctionCallTemplate(String indentWhitespace, String functionName) {
		// Function calls pass an empty tab string to the parameter lines, unlike FB calls.
		List<String> template = TemplateUtils.addStartOfFormalFuncCall(indentWhitespace, functionName);

		template.addAll(createTemplateForVars(_inputVars, "%s%s := ${input%d},", indentWhitespace, "")); //$NON-NLS-1$ //$NON-NLS-2$
		template.addAll(createTemplateForVars(_inoutVars, "%s%s := ${inout%d},", indentWhitespace, "")); //$NON-NLS-1$ //$NON-NLS-2$
		template.addAll(createTemplateForVars(_outputVars, "%s%s => ${output%d},", indentWhitespace, "")); //$NON-NLS-1$ //$NON-NLS-2$

		// Tells the closing helper whether any parameter line was added before it.
		boolean hasParams = !_inputVars.isEmpty() || !_inoutVars.isEmpty() || !_outputVars.isEmpty();
		TemplateUtils.addEndOfFormalFuncCall(template, indentWhitespace, hasParams, false);

		String context = IlTextTemplateProvider.CONTEXT_IL_TEMPLATE.getId();
		return new SSPTextTemplate(functionName, ResourceMessages.TEMPLATE_FUNCTION_CALL_DESCRIPTION, context,
				TemplateUtils.generatePattern(template), false);
	}

}
