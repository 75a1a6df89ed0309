package com.dravera.pas.iec1131.gui.editor.st.format.templates;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.gui.editor.IEC1131StandardTemplateFactory;
import com.dravera.pas.iec1131.logic.editor.TemplateUtils;
import com.dravera.pas.iec1131.gui.editor.st.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTextTemplate;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.templates.Template;

/**
 * This class generates templates for ST logic structures and functions such as
 * IF constructs and all functions contained in HAL.
 */
public class StructuredTextStandardTemplateFactory extends IEC1131StandardTemplateFactory {

	//The name of the variables in the templates.
	private static String TEMPLATE_ST_VAR_EXPRESSION = "Expression";
	/**
	 * Names of template variables. JFace shows an unresolved variable's name as its placeholder
	 * text, so these are what the user sees in the inserted code.
	 */
	private static String TEMPLATE_ST_VAR_EXPRESSION1 = "Expression_1";
	private static String TEMPLATE_ST_VAR_EXPRESSION2 = "Expression_2";
	private static String TEMPLATE_ST_VAR_START = "Start_value";
	private static String TEMPLATE_ST_VAR_END = "Final_value";
	private static String TEMPLATE_ST_VAR_INCREMENT = "Increment_value";
	private static String TEMPLATE_ST_VAR_CONTROL_VARIABLE = "Control_variable";
	private static String TEMPLATE_ST_VAR_ELEMENT = "Element";

	/**
	 * Switch keys for generateTemplate. A new construct needs a constant, a FORMAT_ array and a
	 * case.
	 */
	public final static int IF = 1;
	public final static int IF_ELSE = 2;
	public final static int IF_ELSIF = 3;
	public final static int IF_ELSIF_ELSE = 4;
	public final static int CASE = 5;
	public final static int CASE_ELSE = 6;
	public final static int FOR = 7;
	public final static int FOR_BY = 8;
	public final static int WHILE = 9;
	public final static int REPEAT = 10;

	// Lines of each template pattern
	private static final String FORMAT_IF[] = {
		"IF ${" + TEMPLATE_ST_VAR_EXPRESSION + "} THEN",
		"\t${cursor1};",
		"END_IF;"
	};

	private static final String FORMAT_IF_ELSE[] = {
		"IF ${" + TEMPLATE_ST_VAR_EXPRESSION + "} THEN",
		"\t${cursor1};", 
		"ELSE",
		"\t${cursor2};", 
		"END_IF;"
	};

	private static final String FORMAT_IF_ELSIF[] = {
		"IF ${" + TEMPLATE_ST_VAR_EXPRESSION1 + "} THEN",
		"\t${cursor1};",
		"ELSIF ${" + TEMPLATE_ST_VAR_EXPRESSION2 + "} THEN",
		"\t${cursor2};", 
		"END_IF;"
	};
	
	private static final String FORMAT_IF_ELSIF_ELSE[] = {
		"IF ${" + TEMPLATE_ST_VAR_EXPRESSION1 + "} THEN",
		"\t${cursor1};", 
		"ELSIF ${" + TEMPLATE_ST_VAR_EXPRESSION2 + "} THEN",
		"\t${cursor2};", 
		"ELSE", 
		"\t${cursor3};",
		"END_IF;"
	};
	
	private static final String FORMAT_CASE[] = {
		"CASE ${" + TEMPLATE_ST_VAR_EXPRESSION + "} OF",
		"\t${" + TEMPLATE_ST_VAR_ELEMENT + "} : ${cursor1};", 
		"END_CASE;"
	};
	
	private static final String FORMAT_CASE_ELSE[] = {
		"CASE ${" + TEMPLATE_ST_VAR_EXPRESSION + "} OF",
		"\t${" + TEMPLATE_ST_VAR_ELEMENT + "} : ${cursor1};", 
		"ELSE",
		"\t${cursor2};", 
		"END_CASE;"			
	};
	
	private static final String FORMAT_FOR[] = {
		"FOR ${" + TEMPLATE_ST_VAR_CONTROL_VARIABLE + "} := ${" + 
			TEMPLATE_ST_VAR_START + "} TO ${" + TEMPLATE_ST_VAR_END + "} DO",
		"\t${cursor1};",
		"END_FOR;"
	};
	
	private static final String FORMAT_FOR_BY[] = {
		"FOR ${" + TEMPLATE_ST_VAR_CONTROL_VARIABLE + "} := ${" + 
			TEMPLATE_ST_VAR_START + "} TO ${" + TEMPLATE_ST_VAR_END + "} BY ${" + 
			TEMPLATE_ST_VAR_INCREMENT + "} DO",
		"\t${cursor1};", 
		"END_FOR;"
	};
	
	private static final String FORMAT_WHILE[] = {
		"WHILE ${" + TEMPLATE_ST_VAR_EXPRESSION + "} DO", 
		"\t${cursor1};", 
		"END_WHILE;"
	};
	
	private static final String FORMAT_REPEAT[] = {
		"REPEAT ${cursor1}; UNTIL", 
		"\t${" + TEMPLATE_ST_VAR_EXPRESSION + "}", 
		"END_REPEAT;"
	};
	
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin
					.getLogger(StructuredTextStandardTemplateFactory.class);

		return logger;
	}

	/**
	 * Returns a Template structure for a logic construct pattern of HAL defined
	 * in this factory.
	 * 
	 * @param templateType
	 *            the type of template to be generated. This parameter can be
	 *            one of the following constants: <BR>
	 *            {@link #IF}, {@link #IF_ELSE},
	 *            {@link #IF_ELSIF} , {@link #IF_ELSIF_ELSE}, {@link #CASE},
	 *            {@link #CASE_ELSE}, {@link #FOR}, {@link #FOR_BY},
	 *            {@link #WHILE}, {@link #REPEAT}
	 * @param indentWhitespace
	 *            the whitespace that appears before each sentence, to
	 *            indent them. <B>Note:</B> The first line of the generated
	 *            pattern won't have any indenting
	 * @return the Template
	 */
	public Template generateTemplate(int templateType, String indentWhitespace) {
		
		// Every template is bound to the one ST context type so the provider's content assist
		// offers them.
		String context = StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId();
		
		switch(templateType) 
		{
			case IF: 
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_IF_NAME,
					ResourceMessages.TEMPLATE_ST_IF_DESCRIPTION, 
					context, 
					generatePattern(FORMAT_IF, indentWhitespace),
					false);
			case IF_ELSE:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_IF_ELSE_NAME,
					ResourceMessages.TEMPLATE_ST_IF_ELSE_DESCRIPTION, 
					context, 
					generatePattern(FORMAT_IF_ELSE, indentWhitespace),
					false);
			case IF_ELSIF:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_IF_ELSIF_NAME,
					ResourceMessages.TEMPLATE_ST_IF_ELSIF_DESCRIPTION, 
					context, 
					generatePattern(FORMAT_IF_ELSIF, indentWhitespace),
					false);	
			case IF_ELSIF_ELSE:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_IF_ELSIF_ELSE_NAME,
					ResourceMessages.TEMPLATE_ST_IF_ELSIF_ELSE_DESCRIPTION, 
					context, 
					generatePattern(FORMAT_IF_ELSIF_ELSE, indentWhitespace),
					false);
			case CASE:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_CASE_NAME,
					ResourceMessages.TEMPLATE_ST_CASE_DESCRIPTION, 
					context, 
					generatePattern(FORMAT_CASE, indentWhitespace),
					false);
			case CASE_ELSE:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_CASE_ELSE_NAME,
					ResourceMessages.TEMPLATE_ST_CASE_ELSE_DESCRIPTION, 
					context, 
					generatePattern(FORMAT_CASE_ELSE, indentWhitespace),
					false);	
			case FOR:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_FOR_NAME,
					ResourceMessages.TEMPLATE_ST_FOR_DESCRIPTION,
					context,
					generatePattern(FORMAT_FOR, indentWhitespace), 
					false);
			case FOR_BY:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_FOR_BY_NAME,
					ResourceMessages.TEMPLATE_ST_FOR_BY_DESCRIPTION,
					context, 
					generatePattern(FORMAT_FOR_BY, indentWhitespace),
					false);
			case WHILE:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_WHILE_NAME,
					ResourceMessages.TEMPLATE_ST_WHILE_DESCRIPTION, 
					context, 
					generatePattern(FORMAT_WHILE, indentWhitespace),
					false);	
			case REPEAT:
				return new SSPTextTemplate(
					ResourceMessages.TEMPLATE_ST_REPEAT_NAME,
					ResourceMessages.TEMPLATE_ST_REPEAT_DESCRIPTION, 
					context, 
					generatePattern(FORMAT_REPEAT, indentWhitespace),
					false);
			default: 
				// Any value outside 1..10 yields null. generateAllTemplates only passes valid
				// constants, so it never adds null.
				return null; 
		}
	}

	/**
	 * Calls the method <CODE>generateTemplate(int templateType, String
	 * indentWhitespace)</CODE> with the indentWhitespace field set to the empty
	 * string.
	 * 
	 * @param templateType
	 *            the type of template to be generated. This parameter can be
	 *            one of the following constants: <BR>
	 *            {@link #IF}, {@link #IF_ELSE},
	 *            {@link #IF_ELSIF} , {@link #IF_ELSIF_ELSE}, {@link #CASE},
	 *            {@link #CASE_ELSE}, {@link #FOR}, {@link #FOR_BY},
	 *            {@link #WHILE}, {@link #REPEAT}
	 * @return the Template
	 */
	public Template generateTemplate(int templateType) {

		return (generateTemplate(templateType, ""));
	}

	/**
	 * Generates a template for every pattern defined in the static fields of
	 * this class at the beginning. A pattern of indenting whitespaces is added
	 * to each pattern.
	 * 
	 * @param whiteSpace
	 *            the whitespace that appears before each pattern, to indent
	 *            them. It can consist of spaces, tabs, both or none.
	 * @return An array of templates containing all the patterns. The array will
	 *         be empty if no pattern could be generated.
	 */
	public Template[] generateAllTemplates(String whiteSpace) {

		POU pou = getPou();
		return generateAllTemplates(whiteSpace, pou);
	}
	
	/**
	 * Passing a null pou returns an empty array without touching any project.
	 */
	public Template[] generateAllTemplates(String indentWhitespace, POU pou) {

		List<Template> templates = new ArrayList<Template>();
		Template[] templateArray;		
		Set<AUserDefinedVariable> functionBlocks = null;
		String pouName;
		
		if (pou != null) 
		{			
			// Upper-cased and trimmed once so the recursion checks below can compare names without
			// regard to case or padding.
			pouName = pou.getName().toUpperCase().trim();
			
			//Get the AST controller of the POU's project
			_controller = AstControllerFactory.getInstance().getAstController(pou.getProject());	
			
			if (_controller != null) 
			{
				//Generate basic ST Templates
				templates.add(generateTemplate(IF, indentWhitespace));
				templates.add(generateTemplate(IF_ELSE, indentWhitespace));
				templates.add(generateTemplate(IF_ELSIF, indentWhitespace));
				templates.add(generateTemplate(IF_ELSIF_ELSE, indentWhitespace));
				templates.add(generateTemplate(CASE, indentWhitespace));
				templates.add(generateTemplate(CASE_ELSE, indentWhitespace));
				templates.add(generateTemplate(FOR, indentWhitespace));
				templates.add(generateTemplate(FOR_BY, indentWhitespace));
				templates.add(generateTemplate(WHILE, indentWhitespace));
				templates.add(generateTemplate(REPEAT, indentWhitespace));

				//Get the functions from the project
				HashMap<String, ArrayList<AFunctionVarSection>> astFunctions = getFunctionsFromAST();
				
				//Get the functions from the libraries
				List<String> libraryFunctions = _controller.getLibManager().getAllExternalLibraryFunctions();		
				
				//Generate AST function templates
				if (astFunctions != null) 
				{
					for (String function : astFunctions.keySet()) 
					{			
						// Only the first section listed under each name is used; an empty list
						// here would make get(0) throw.
						AFunctionVarSection section = astFunctions.get(function).get(0);

						//Do not show Hidden Definition functions in the Code Assist dialog.
						POU pouFromID = ProjectNavigation.getPOUFromID(section.getId());
						// The cast requires the POU found for the section's ID to be a Program.
						// Hidden ones are left out of code assist.
						if (pouFromID != null && ((Program) pouFromID).isHidden()) {
							continue;
						}
						
						String functionName = section.getName().toString().trim();		
						//Ignore all functions from the libraries, in order to avoid duplication.
						if (!libraryFunctions.contains(functionName)) 	
						{
							//To ignore recursively called functions! 
							if (!functionName.toUpperCase().equalsIgnoreCase(pouName)) 
							{	
								
								// The call template below is built from _inputVars, _inoutVars and
								// _outputVars, so this must run first. Otherwise those lists still
								// describe the previous function.
								getInterfaceVariables(section);
								templates.add(generateFormalFunctionCallTemplate(indentWhitespace, functionName));
							}
						}
					}
				}
				
				String currentWord = getCurrentWord();
				
				List<String> filteredLibraryFunctions = new ArrayList<String>();
				
				//Perform a filtering by the first word
				if (!currentWord.isEmpty()) 
				{
					for (String libraryFunction : libraryFunctions) 
					{
						if (libraryFunction.toUpperCase().startsWith(currentWord.toUpperCase())) 
						{
							filteredLibraryFunctions.add(libraryFunction);
						}
					}
				}
				else 
				{
					filteredLibraryFunctions.addAll(libraryFunctions);
				}
				
								
				// Library templates use the library manager of _controller, which was taken from
				// pou's project, so they match the library function names listed above.
				LibraryManager libManager = _controller.getLibManager();
				
				//Generate templates from lib functions
				for (String libraryFunction : filteredLibraryFunctions) 
				{							
					templates.add(generateLibraryFunctionTemplate(indentWhitespace, libraryFunction, libManager));
				}
							
				//Generate function block formal call templates			
				functionBlocks = getFbVars(pou);			
				if (functionBlocks != null) 
				{
					for (AUserDefinedVariable fbVar : functionBlocks) 
					{	
						if (fbVar.getType() instanceof AFunctionblockPou)
						{
							AFunctionblockPou fbPou = (AFunctionblockPou) fbVar.getType();
												
							String type = HALNavigation.getTypeName(fbPou).toUpperCase().trim();
							
							// Instances whose FB type has the same name as the edited POU are left
							// out, like recursive function calls above.
							if (!type.equalsIgnoreCase(pouName)) //to ignore recursively called FBs!							
							{
								// Same ordering rule as for functions: the interface lists are
								// loaded for this FB type before any call template for its
								// instances is built.
								getInterfaceVariables(fbPou.getVarSection());
								
								LinkedList<TTkIdentifier> fbVarNames = fbVar.getVarNames();
								
								if (fbVarNames!=null)
								{
									// One template per declared instance name, so "a, b : MyFb;"
									// yields calls for both a and b.
									for(Iterator<TTkIdentifier> itUserVarNames =fbVarNames.iterator();itUserVarNames.hasNext();)
									{									
										TTkIdentifier fbVarName = itUserVarNames.next();
										templates.add(generateFormalFBCallTemplate(indentWhitespace, fbVarName.getText()));
									}
								}
							}
						}						
					}	
				}		
			}		
		}
		
		
		
		// The array is empty when pou is null or its project has no AST controller, since nothing
		// was added.
		int size = templates.size();
		templateArray = new Template[size];
		templates.toArray(templateArray);
		return templateArray;
	}
	
	
	private SSPTextTemplate generateLibraryFunctionTemplate(String indentWhitespace, String functionName, LibraryManager libManager) 
	{					
		String template = TemplateUtils.getFunctionTemplateFromLibrary(indentWhitespace, functionName, true, libManager, true);
		String context = StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId();
		
		return new SSPTextTemplate(
			functionName,
			ResourceMessages.TEMPLATE_FUNCTION_CALL_DESCRIPTION, 
			context, 
			template,
			false);		
	}
	
	private SSPTextTemplate generateFormalFBCallTemplate(String indentWhitespace, String fbVarName) 
	{
		// The call is named after the instance variable, not the FB type, since ST calls an FB
		// through its instance.
		String startFormalCall = fbVarName + "(";		
		
		List<String> template = new ArrayList<String>();
		template.add(startFormalCall);
		template.add(ICommonKeywords.EOL);
		template.add(indentWhitespace);
		
		String numTabs = "\t";
		
		// Each placeholder gets a running index (input0, input1, …) because JFace templates link
		// all occurrences of one variable name, and parameters must be edited separately.
		template.addAll(createTemplateForVars(_inputVars, "%s%s := ${input%d},", indentWhitespace, numTabs));
		template.addAll(createTemplateForVars(_inoutVars, "%s%s := ${inout%d},", indentWhitespace, numTabs));
		template.addAll(createTemplateForVars(_outputVars, "%s%s => ${output%d},", indentWhitespace, numTabs));
		
		//Remove the last comma
		if (!_inputVars.isEmpty() || !_inoutVars.isEmpty() || !_outputVars.isEmpty()) 
		{
			// Assumes the last parameter line sits three entries from the end, before the EOL and
			// indent that follow each parameter. The replace drops every comma in that entry, not
			// just the trailing one.
			String lastParam = template.get(template.size()-3);
			lastParam = lastParam.replace(",", "");
			template.set(template.size()-3, lastParam);
		}
		
		//Finally add the close
		template.add(numTabs);
		template.add(");");
		template.add(ICommonKeywords.EOL);
		template.add(indentWhitespace);
		
		String context = StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId();
		return new SSPTextTemplate(
			fbVarName + "(...)",
			ResourceMessages.TEMPLATE_FUNCTION_BLOCK_CALL_DESCRIPTION,
			context, 
			TemplateUtils.generatePattern(template),
			false);
	}
	
	
	private SSPTextTemplate generateFormalFunctionCallTemplate(String indentWhitespace, String functionName) 
	{
		List<String> template = TemplateUtils.addStartOfFormalFuncCall(indentWhitespace, functionName);
			
		//Add the parameters
		template.addAll(createTemplateForVars(_inputVars, "%s%s := ${input%d},", indentWhitespace, ""));
		template.addAll(createTemplateForVars(_inoutVars, "%s%s := ${inout%d},", indentWhitespace, ""));
		template.addAll(createTemplateForVars(_outputVars, "%s%s => ${output%d},", indentWhitespace, ""));
		
		// Tells the closing helper whether any parameter lines were added, so a call without
		// parameters is closed correctly.
		boolean hasParams = !_inputVars.isEmpty() || !_inoutVars.isEmpty() || !_outputVars.isEmpty(); 
		
		TemplateUtils.addEndOfFormalFuncCall(template, indentWhitespace, hasParams, true);
		
		String context = StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId();
		return new SSPTextTemplate(
			functionName,
			ResourceMessages.TEMPLATE_FUNCTION_CALL_DESCRIPTION, 
			context, 
			TemplateUtils.generatePattern(template),
			false);
	}	
	
	/**
	 * Calls the method <CODE>generateAllTemplates(String indentWhitespace)</CODE> with the 
	 * indentWhitespace field set to the empty string.
	 * 
	 * @return An array containing all the templates defined in this class
	 */
	public Template[] generateAllTemplates() {

		return (generateAllTemplates(""));
	}

	/**
	 * Generates a template pattern for the completion processor by joining
	 * the given lines, each ended by a line break.
	 *
	 * @param format An array of strings, each of them being a line of the template.
	 * <BR><B>Note:</B> The first line of the generated pattern won't have any indenting
	 * @param indentWhitespace the whitespace put before every line except the first
	 * 
	 * @return the pattern
	 */
	public String generatePattern(String format[], String indentWhitespace) {
		String pattern = "";

		for (int i = 0; i < format.length; i++) {
			// All lines, except the first, are indented
			if (i != 0) pattern = pattern + indentWhitespace;

			pattern = pattern + format[i] + "\n";
		}

		return (pattern);
	}

	protected boolean isNonWordCharacter(char ch) {
		boolean result = false;

		// Only these characters end the current word; other punctuation such as '(' or ';' stays
		// part of it.
		if (Character.isWhitespace(ch) || ch == '\n' || ch == '+'
				|| ch == '-' || ch == '*' || ch == '/' || ch == '%' 
				|| ch == '=' || ch == '>' || ch == ',')
			result = true;

		return (result);
	}
}
