package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.utils.InOutVariableGenerator;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the parameter part of a formal call of a function block instance (what follows
 * "instance("): one named parameter a line, then the closing bracket.
 */
public class TemplateFactory {

	/**
	 * @return the parameter part of a formal call of the POU given (its inputs, in-outs and
	 *         outputs as declared)
	 */
	public static String getFormalCallTemplate(String indentWhitespace, PElem pou, String paramIndent,
			boolean addSemicolon) {
		InOutVariableGenerator generator = new InOutVariableGenerator();
		generator.populateInterfaces(pou);
		return getFormalCallTemplate(indentWhitespace, generator.getInputVars(), generator.getInputOutputVars(),
				generator.getOutputVars(), paramIndent, addSemicolon);
	}

	/**
	 * @return the parameter part of a formal call with the given inputs, in-outs and outputs
	 */
	public static String getFormalCallTemplate(String indentWhitespace, List<String> inputs, List<String> inOuts,
			List<String> outputs, String paramIndent, boolean addSemicolon) {
		List<String> template = new ArrayList<String>();
		template.add(ICommonKeywords.EOL);
		template.add(indentWhitespace);
		TemplateUtils.addParameters(template, inputs, "%s%s := ${input%d},", indentWhitespace, paramIndent); //$NON-NLS-1$
		TemplateUtils.addParameters(template, inOuts, "%s%s := ${inout%d},", indentWhitespace, paramIndent); //$NON-NLS-1$
		TemplateUtils.addParameters(template, outputs, "%s%s => ${output%d},", indentWhitespace, paramIndent); //$NON-NLS-1$
		boolean hasParams = !inputs.isEmpty() || !inOuts.isEmpty() || !outputs.isEmpty();
		TemplateUtils.addEndOfFormalFuncCall(template, indentWhitespace, hasParams, addSemicolon);
		return TemplateUtils.generatePattern(template);
	}
}
