/*
 * Holds the fully qualified class names of the editors used by the IEC 1131 tooling, including the
 * Eclipse compare editor, as plain strings, so code can recognise an editor by its class name
 * without depending on the editor plug-ins.
 */
package com.dravera.pas.iec1131.logic.utils;

public class EditorClassNames {

	public static String VAR_EDITOR = "com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor";

	public static String ST_EDITOR = "com.dravera.pas.iec1131.gui.editor.st.rcp.StructuredTextEditor";

	public static String IL_EDITOR = "com.dravera.pas.iec1131.gui.editor.il.rcp.IlTextEditor";

	public static String LD_EDITOR = "com.dravera.pas.iec1131.gui.editor.ld.LadderEditor";

	public static String TYPE_EDITOR = "com.dravera.pas.iec1131.gui.editor.type.rcp.TypeEditor";

	public static String SPLIT_EDITOR = "com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditor";

	public static String GLOBAL_EDITOR = "com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor";

	public static String POWERFLOW_EDITOR = "com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor";

	public static String COMPARE_EDITOR = "org.eclipse.compare.internal.CompareEditor";

}
