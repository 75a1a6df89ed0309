/*
 * Builds IL source for a merger or splitter function block type. getFunctionBlockPOUCode looks the
 * BlockType up by name in the active project's type controller and hands it to the matching gather
 * method. That method fills the input and output declaration lists and appends one LD/ST pair per
 * element to codeLines, using getStructVariableName for field paths and getTypeString for declared
 * types. printVarSection then turns the two lists into the var section, and both sections are
 * wrapped in a PouSourcesWrapper as an IL document.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainFBCodeProvider {
	/**
	 * @param typeName
	 * @return
	 */
	public static PouSourcesWrapper getFunctionBlockPOUCode(final String typeName) {
		final StringBuilder varCodeBuffer = new StringBuilder();
		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		final List<String> inputVariableDeclarations = new ArrayList<>();
		final List<String> outputVariableDeclarations = new ArrayList<>();
		final StringBuilder codeLines = new StringBuilder();
		// get the block type for this function block
		final BlockType blkType = TypesController.getInstance(project).getTypeFromName(
								TypeCategory.FUNCTION_BLOCK.getLiteral(), typeName);
		// The type id is compared case-insensitively. Any other type id leaves both lists and
		// codeLines empty, so the result holds only the headers, empty VAR sections and
		// END_FUNCTION_BLOCK.
		if (blkType.getTypeId().equalsIgnoreCase("IO_DatatypeMerger")) { //$NON-NLS-1$
			gatherVarsAndCodeForMerger(blkType, inputVariableDeclarations, outputVariableDeclarations, codeLines);
		}
		else if (blkType.getTypeId().equalsIgnoreCase("IO_DatatypeSplitter")) { //$NON-NLS-1$
			gatherVarsAndCodeForSplitter(blkType, inputVariableDeclarations, outputVariableDeclarations, codeLines);
		}
		// Only the header name gets the "pss" prefix, while the wrapper receives the bare
		// typeName; for example, "X" yields "FUNCTION_BLOCK pssX". Every generated line ends with
		// CRLF.
		varCodeBuffer.append("FUNCTION_BLOCK pss" + typeName + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		printVarSection(varCodeBuffer, inputVariableDeclarations, outputVariableDeclarations);
		// The terminator belongs to the code section, after all LD/ST pairs, not to the var
		// section.
		codeLines.append("END_FUNCTION_BLOCK"); //$NON-NLS-1$
		return new PouSourcesWrapper(typeName, EDocumentType.IL_DOCUMENT, varCodeBuffer.toString(), codeLines.toString());
	}
	/**
	 * @param blkType
	 * @param inputVariableDeclarations
	 * @param outputVariableDeclarations
	 * @param codeLines
	 */
	private static void gatherVarsAndCodeForSplitter(final BlockType blkType, final List<String> inputVariableDeclarations,
					final List<String> outputVariableDeclarations, final StringBuilder codeLines) {
		// A splitter has one struct input, taken as the first input parameter, so at least one
		// input parameter must exist or get(0) throws. Each output is loaded from one field of
		// that struct.
		final InterfaceDescription inputID = blkType.getInputParams().get(0);
		inputVariableDeclarations.add(inputID.getName() + ":" + getTypeString(inputID) + ";" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// These array member names of the input struct type let output names such as "arr3" be
		// written as subscripted field paths.
		final List<String> arrayElements = StructUtils.getArraySubElements(inputID.getType());
		for (final InterfaceDescription iD: blkType.getOutputParams()) {
			final String structVarName = getStructVariableName(arrayElements, iD);
			outputVariableDeclarations.add(iD.getName()+ ":" + getTypeString(iD) + ";" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// Example: input "in", output "arr3" and array member "arr" produce "LD in.arr[3]"
			// then "ST arr3".
			codeLines.append("LD " + inputID.getName() + "." + structVarName + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			codeLines.append("ST " + iD.getName() + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	/**
	 * @param blkType
	 * @param inputVariableDeclarations
	 * @param outputVariableDeclarations
	 * @param codeLines
	 */
	private static void gatherVarsAndCodeForMerger(final BlockType blkType, final List<String> inputVariableDeclarations,
					final List<String> outputVariableDeclarations, final StringBuilder codeLines) {
		// The merger mirrors the splitter: the first output parameter is the struct, and each
		// input is stored into one of its fields. For example, input "val" with no matching array
		// member gives "LD val" and "ST out.val".
		final InterfaceDescription outputID = blkType.getOutputParams().get(0);
		outputVariableDeclarations.add(outputID.getName() + ":" + getTypeString(outputID) + ";" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		final List<String> arrayElements = StructUtils.getArraySubElements(outputID.getType());
		for (final InterfaceDescription iD: blkType.getInputParams()) {
			final String structVarName = getStructVariableName(arrayElements, iD);
			inputVariableDeclarations.add(iD.getName()+ ":" + getTypeString(iD) + ";" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			codeLines.append("LD " + iD.getName() + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
			codeLines.append("ST " + outputID.getName() + "."+ structVarName + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	/**
	 * Turns a name like "arr12" into "arr[12]" for the first array element it starts with.
	 *
	 * @param arrayElements
	 * @param iD
	 * @return
	 */
	private static String getStructVariableName(final List<String> arrayElements, final InterfaceDescription iD) {
		// Only the first array name that is a prefix is tried, because of the break. With arrays
		// ["a","ab"] and the name "ab2", "a" is a prefix but "a([0-9]+)" does not match "ab2", so
		// "ab2" is returned unchanged.
		String nameWithSubscript = iD.getName();
		for (final String arrayName: arrayElements) {
			if (nameWithSubscript.startsWith(arrayName)) {
				final Pattern arrayPattern = Pattern.compile("(" + arrayName + ")([0-9]+)"); //$NON-NLS-1$ //$NON-NLS-2$
				final Matcher matcher = arrayPattern.matcher(nameWithSubscript);
				if (matcher.matches()) {
					// matches() needs the whole name to be the array name followed by digits only.
					// For "arr12", group 1 is "arr" and group 2 is "12", giving "arr[12]".
					nameWithSubscript = matcher.group(1) + "[" + matcher.group(2) + "]"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				break;
			}
		}
		return nameWithSubscript;
	}

	/**
	 * @param codeBuffer
	 * @param inputVariableDeclarations
	 * @param outputVariableDeclarations
	 */
	private static void printVarSection(final StringBuilder codeBuffer, final List<String> inputVariableDeclarations,
					final List<String> outputVariableDeclarations) {
		// Each declaration already ends with ";\r\n", so entries are appended as they are. The
		// fixed order is VAR_INPUT, VAR_OUTPUT, then an empty VAR block.
		codeBuffer.append("VAR_INPUT" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		for (final String var: inputVariableDeclarations) {
			codeBuffer.append(var);
		}
		codeBuffer.append("END_VAR" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		codeBuffer.append("VAR_OUTPUT" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		for (final String var: outputVariableDeclarations) {
			codeBuffer.append(var);
		}
		codeBuffer.append("END_VAR" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
		codeBuffer.append("VAR" + "\r\n" + "END_VAR" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
	/**
	 * @param iD
	 * @return
	 */
	private static String getTypeString(final InterfaceDescription iD) {
		final AIfaceDataType datatype = DatatypeUtilities.getDatatypeForString(iD.getType());
		// The type string is parsed into a datatype and rendered back, choosing the safe form only
		// when the interface's safety type is SAFE.
		final String dataTypeStr = DatatypeUtilities.getStringForDatatype(iD.getSafetyType() == Safetytype.SAFE, datatype);
		return dataTypeStr;
	}
}
