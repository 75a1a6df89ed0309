package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the language independent parts of the generated code: identifiers and types, declarations,
 * assignments, comments, includes and the calls of the runtime's system functions. Every complete
 * statement or line ends with CRLF.
 */
public class CommonMapping {

	private static final String newline = "\r\n";

	/**
	 * The name of the task data pointer every generated POU receives; the system functions take it
	 * first.
	 */
	static final String TASK_DATA = "ptTaskData_p";

	/**
	 * The ICode number passed to the system functions when the caller gives none.
	 */
	static final String NO_ICODE = "0";

	/**
	 * The reaction passed to the error function: 2 stops the task.
	 */
	private static final String ERROR_REACTION_STOP = "2";

	/**
	 * The parts of a shared variable: its value and its mask. get() returns the member name of the
	 * structure VariableMapping declares for a shared variable.
	 */
	public enum SharedVariablesElement {
		VALUE("value"), MASK("mask");

		private final String member;

		private SharedVariablesElement(final String member) {
			this.member = member;
		}

		public String get() {
			return member;
		}
	}

	public static String getTabs(final int count) {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append("\t");
		}
		return sb.toString();
	}

	public static String wrap(final String expression) {
		return "(" + expression + ")";
	}

	public static String reference(final String variable) {
		return "&" + variable;
	}

	public static String dereference(final String pointer) {
		return wrap("*" + pointer);
	}

	/**
	 * IEC identifiers are case-insensitive, C identifiers are not: every identifier is written in
	 * upper case, so "Motor" and "MOTOR" name the same C variable.
	 */
	public static String getCIdentifier(final String identifier) {
		return identifier == null ? null : identifier.trim().toUpperCase();
	}

	/**
	 * The runtime declares the elementary types under their IEC names, and user types are declared
	 * under their C identifiers, so both map the same way.
	 */
	public static String getCType(final String typeName) {
		return getCIdentifier(typeName);
	}

	public static String getAssignment(final String target, final String value) {
		return target + " = " + value + ";" + newline;
	}

	public static String getVarDeclaration(final String type, final String name) {
		return type + " " + name + ";" + newline;
	}

	public static String getInitializedVarDeclaration(final String type, final String name, final String value) {
		return type + " " + name + " = " + value + ";" + newline;
	}

	/**
	 * One dimension per sub range, e.g. [1..3, 0..9] gives "[3][10]".
	 */
	public static String getArrayRangeList(final ArrayList<ArraySpecInitVisitor.SubRange> ranges) {
		final StringBuilder sb = new StringBuilder();
		if (ranges != null) {
			for (final ArraySpecInitVisitor.SubRange range : ranges) {
				sb.append("[").append(range.getNoElements()).append("]");
			}
		}
		return sb.toString();
	}

	/**
	 * Each identifier followed by the dimensions, separated by commas.
	 */
	public static String getCArrayList(final List<String> identifiers, final String rangeList) {
		final StringBuilder sb = new StringBuilder();
		for (final String identifier : identifiers) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(getCIdentifier(identifier)).append(rangeList);
		}
		return sb.toString();
	}

	public static String getInclude(final String fileName) {
		return "#include \"" + fileName + "\"" + newline;
	}

	public static String getIncludeLibrary(final String library) {
		return "#include <" + library + ">" + newline;
	}

	public static String getUsingNamespace(final String namespace) {
		return "using namespace " + namespace + ";" + newline;
	}

	/**
	 * The guard macro is the name in upper case with every character that may not stand in a macro
	 * name replaced by '_', e.g. "types.h" gives TYPES_H.
	 */
	public static String getPreventDuplicateInclusionsBegin(final String name) {
		final String guard = name.toUpperCase().replaceAll("[^A-Z0-9_]", "_");
		return "#ifndef " + guard + newline + "#define " + guard + newline + newline;
	}

	public static String getPreventDuplicateInclusionsEnd() {
		return newline + "#endif" + newline;
	}

	public static String getStructBegin(final String name) {
		return Consts.STRUCT.get() + " " + name + newline + "{" + newline;
	}

	public static String getStructEnd() {
		return "};" + newline;
	}

	public static String getTypeDefStructBegin() {
		return Consts.TYPEDEF.get() + " " + Consts.STRUCT.get() + newline + "{" + newline;
	}

	public static String getTypeDefStructEnd(final String typeName) {
		return "} " + getCIdentifier(typeName) + ";" + newline;
	}

	public static String getClassBegin(final String name) {
		return "class " + name + newline + "{" + newline;
	}

	public static String getClassEnd() {
		return "};" + newline;
	}

	public static String getPublicDelimiter() {
		return "public:" + newline;
	}

	public static String getPrivateDelimiter() {
		return "private:" + newline;
	}

	/**
	 * A method declaration inside a class; an empty return type declares a constructor.
	 */
	public static String getMethodCall(final String returnType, final String name, final String parameters) {
		return "\t" + (returnType.isEmpty() ? "" : returnType + " ") + name + "(" + parameters + ");" + newline;
	}

	/**
	 * The head of a method defined outside its class; an empty return type defines a constructor.
	 */
	public static String getClassMethodBegin(final String returnType, final String className, final String methodName,
			final String parameters) {
		return (returnType.isEmpty() ? "" : returnType + " ") + className + "::" + methodName + "(" + parameters + ")"
				+ newline + "{" + newline;
	}

	public static String getSignature() {
		return "/* Generated code - do not edit */" + newline;
	}

	private static String getLine(final TextNode node) {
		return node == null ? "" : " (line " + node.getLine() + ")";
	}

	public static String getHeaderComment(final IOperationType operation, final String text, final TextNode node) {
		return getHeaderComment(0, operation, text, node);
	}

	public static String getHeaderComment(final int nestedLevel, final IOperationType operation, final String text,
			final TextNode node) {
		return getTabs(nestedLevel) + "/* " + operation + ": " + text + getLine(node) + " */" + newline;
	}

	public static String getErrorComment(final IOperationType operation, final String text, final TextNode node) {
		return getErrorComment(0, operation, text, node);
	}

	public static String getErrorComment(final int nestedLevel, final IOperationType operation, final String text,
			final TextNode node) {
		return getTabs(nestedLevel) + "/* ERROR " + operation + ": " + text + getLine(node) + " */" + newline;
	}

	public static String getUnreachableComment(final IOperationType operation, final TextNode node) {
		return "/* UNREACHABLE " + operation + getLine(node) + " */" + newline;
	}

	public static String getLabelError(final TextNode node) {
		return "/* ERROR: label without a name" + getLine(node) + " */" + newline;
	}

	/**
	 * Compares sizeof(sizeOf) bytes at left and right; the system function writes whether they are
	 * the same to result.
	 */
	public static String getOFIMemCmp(final int tabs, final String left, final String right, final String result,
			final String sizeOf) {
		return getTabs(tabs) + "X_RPL_SYSTEMFUNCTIONS_u32MemCompare(" + TASK_DATA + ", " + NO_ICODE + ", sizeof("
				+ sizeOf + "), " + left + ", " + right + ", " + result + ");" + newline;
	}

	/**
	 * Copies sizeof(sizeOf) bytes from source to destination.
	 */
	public static String getOFIMemCopy(final String destination, final String source, final String sizeOf) {
		return "X_RPL_SYSTEMFUNCTIONS_u32MemCopy(" + TASK_DATA + ", " + NO_ICODE + ", " + destination + ", " + source
				+ ", sizeof(" + sizeOf + "));" + newline;
	}

	/**
	 * Fills sizeof(destination) bytes at destination (an array or a pointer) with the byte pattern.
	 */
	public static String getOFIMemSet(final String destination, final String pattern) {
		return getOFIMemSet(destination, destination, pattern, false);
	}

	/**
	 * Fills sizeof(sizeOf) bytes at destination with the byte pattern, or sizeof(*sizeOf) bytes
	 * when sizeOfPointee is set.
	 */
	public static String getOFIMemSet(final String destination, final String sizeOf, final String pattern,
			final boolean sizeOfPointee) {
		return "X_RPL_SYSTEMFUNCTIONS_u32MemSet(" + TASK_DATA + ", " + NO_ICODE + ", " + destination + ", sizeof("
				+ (sizeOfPointee ? dereference(sizeOf) : sizeOf) + "), " + pattern + ");" + newline;
	}

	/**
	 * Reports the runtime error errorCode for the ICode iCodeNumber; the task stops.
	 */
	public static String getOFIu32Error(final int tabs, final String errorCode, final String iCodeNumber) {
		return getTabs(tabs) + "X_RPL_SYSTEMFUNCTIONS_u32Error(" + TASK_DATA + ", " + iCodeNumber + ", " + errorCode
				+ ", " + ERROR_REACTION_STOP + ");" + newline;
	}

	/**
	 * A 64-bit multiplication, division or modulo (operation "Mul", "Div" or "Mod") through the
	 * runtime's system function, which reports an overflow or a zero divisor: the unsigned one for
	 * ULINT (and SAFEULINT) results, the signed one otherwise. No line break follows.
	 */
	public static String get64BitOperation(final int tabs, final String result, final String left, final String right,
			final String typeName, final String operation) {
		final String kind = typeName != null && typeName.toUpperCase().endsWith("ULINT") ? "u64" : "s64";
		return getTabs(tabs) + result + " = X_RPL_SYSTEMFUNCTIONS_" + kind + operation + "(" + TASK_DATA + ", "
				+ NO_ICODE + ", " + left + ", " + right + ");";
	}
}
