package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.internal.Workbench;

public class QuickFixGUIHelper {

	/** Logger. */
	private static Logger logger = null;

	/** Lazy getter logger. */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(QuickFixGUIHelper.class);
		}
		return logger;
	}

	/** Marker for which this object applies. */
	private IMarker _marker;

	/** The variable class definition. i.e. VAR_TEMP */
	private String _variableClassDefinition = null;

	/** The variable definition. i.e. abc:BOOL; */
	private String _variableDefinition = null;

	/** Full block value of the variable declaration. */
	private String _fullBlockDefinition = null;

	/** Quick fix flag. */
	private boolean _fix = false;

	// ======================================================================================================================================
	// Constructors
	// ======================================================================================================================================

	/**
	 * Constructor.
	 * 
	 * @param marker
	 *            Marker over text that can have a quick-fix performed.
	 */
	public QuickFixGUIHelper(IMarker marker) {
		_marker = marker;
	}

	/**
	 * Sets the variable class definition name.
	 * 
	 * @param variableClassDefinition
	 *            Name, i.e. "VAR_IN_OUT".
	 */
	public void setVariableClassDefinition(String variableClassDefinition) {
		_variableClassDefinition = variableClassDefinition;
	}

	/** Gets the variable class definition name, i.e. "VAR_IN_OUT". */
	private String getVariableClassDefinition() {
		return _variableClassDefinition;
	}

	/** Gets the variable definition, ex. "abc:BOOL;" */
	private String getVarDefinition() {
		return _variableDefinition;
	}

	/** Sets the variable definition, ex. "abc:BOOL;" */
	public void setVarDefinition(String variableDefinition) {
		_variableDefinition = variableDefinition;
	}

	/** Gets the full block definition, i.e. complete VAR ... END_VAR statement. */
	private String getFullBlockDefinition() {
		return _fullBlockDefinition;
	}

	/**
	 * Sets the full block definition, i.e. complete VAR ... END_VAR statement.
	 */
	public void setFullBlockDefinition(String fullBlockDefinition) {
		_fullBlockDefinition = fullBlockDefinition;
	}

	/**
	 * Gets the line of the first variable of the variable class, or -1 if there is none.
	 */
	public int getLineNo(VariableLocationVisitor variableVisitor) {
		int lineNo = -1;

		String varClass = getVariableClassDefinition();
		ArrayList nodes = new ArrayList();

		if (varClass.equalsIgnoreCase("VAR")) {
			nodes = variableVisitor.getVars();
		} else if (varClass.contains("VAR CONSTANT")) {
			nodes = variableVisitor.getLocalConstantVars();
		} else if (varClass.contains("VAR RETAIN PERSISTENT")) {
			nodes = variableVisitor.getRetainPerVars();
		} else if (varClass.contains("VAR RETAIN")) {
			nodes = variableVisitor.getRetainVars();
		} else if (varClass.equalsIgnoreCase("VAR_INPUT")) {
			nodes = variableVisitor.getInputVars();
		} else if (varClass.equalsIgnoreCase("VAR_INPUT RETAIN PERSISTENT")) {
			nodes = variableVisitor.getInputRetainPerVars();
		} else if (varClass.equalsIgnoreCase("VAR_INPUT RETAIN")) {
			nodes = variableVisitor.getInputRetainVars();
		} else if (varClass.equalsIgnoreCase("VAR_OUTPUT")) {
			nodes = variableVisitor.getOutputVars();
		} else if (varClass.equalsIgnoreCase("VAR_OUTPUT RETAIN PERSISTENT")) {
			nodes = variableVisitor.getOutputRetainPerVars();
		} else if (varClass.equalsIgnoreCase("VAR_OUTPUT RETAIN")) {
			nodes = variableVisitor.getOutputRetainVars();
		} else if (varClass.equalsIgnoreCase("VAR_IN_OUT")) {
			nodes = variableVisitor.getIOVars();
		} else if (varClass.equalsIgnoreCase("VAR_EXTERNAL")) {
			nodes = variableVisitor.getExternalVars();
		} else if (varClass.equalsIgnoreCase("VAR_EXTERNAL CONSTANT")) {
			nodes = variableVisitor.getExternalConstantVars();
		} else if (varClass.equalsIgnoreCase("VAR_GLOBAL")) {
			nodes = variableVisitor.getGlobalVars();
		} else if (varClass.equalsIgnoreCase("VAR_GLOBAL CONSTANT")) {
			nodes = variableVisitor.getGlobalConstantVars();
		} else if (varClass.equalsIgnoreCase("VAR_GLOBAL RETAIN PERSISTENT")) {
			nodes = variableVisitor.getGlobalRetainPerVars();
		} else if (varClass.equalsIgnoreCase("VAR_GLOBAL RETAIN")) {
			nodes = variableVisitor.getGlobalRetainVars();
		} else if (varClass.equalsIgnoreCase("VAR_TEMP")) {
			// An unrecognised class leaves the list empty and gives -1.
			nodes = variableVisitor.getTempVars();
		}

		// We want the first line number in the list.
		if (nodes.size() != 0) {
			TextNode node = (TextNode) nodes.get(0);
			lineNo = node.getLine();
		}

		return lineNo;
	}

	/**
	 * Inserts text into Pou
	 * 
	 * @param pou
	 *            Pou to add parameters to.
	 */
	public void insertText(POU pou) {
		// Used to identify where to insert the text. Used within the
		// Var section.
		VariableLocationVisitor variableVisitor = new VariableLocationVisitor();
		// Without an AST node, the visitor stays empty, so no section line is found.
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);

		if (astNode != null) {
			astNode.apply(variableVisitor);
		}

		insertText(variableVisitor, pou, 0);

	}

	/**
	 * Inserts text into pou.
	 * 
	 * @param pou
	 *            Pou of which to add variables to.
	 * @param variableVisitor
	 *            Visitor to find correct location to add text.
	 * @param offset
	 *            Number of lines added to the found line.
	 */
	private void insertText(VariableLocationVisitor variableVisitor, POU pou, int offset) {
		// If a section of the variable class exists, add the variable
		// definition to it; otherwise insert a full block at the line
		// of the POU node.

		String insertText = "";
		int startLine = -1;
		try {
			// Line numbers are resolved against the document of the POU's VAR section.
			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
			startLine = getLineNo(variableVisitor) + offset;
			boolean continueOn = false;
			// -1 means no variable of this class exists yet.
			if (startLine != -1) {
				// Only the single definition is inserted, at the start of the line of the class's
				// first variable.
				insertText = getVarDefinition() + System.getProperty("line.separator");
				continueOn = true;
			}
			// No section of this variable class found...
			else {

				// Insert at the POU node.
				TextNode node = variableVisitor.getPouNode();

				// If the POU node is unrecognised, nothing is inserted.
				if (!((Object) node instanceof AUnrecognisedElem)) {
					startLine = node.getLine();
					insertText = getFullBlockDefinition();
					continueOn = true;
				}

			}
			if (continueOn) {
				// A line outside the document throws BadLocationException, which is logged, and
				// nothing is inserted.
				int lineOffset = doc.getLineOffset(startLine);
				doc.replace(lineOffset, 0, insertText);
				IEditorReference ref = EditorController.getCurrentEditorRef(pou);
				// After inserting, the POU's editor is activated.
				Workbench.getInstance().getActiveWorkbenchWindow().getActivePage().activate(ref.getPart(true));
			}

		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
	}

	public boolean isFix() {
		return _fix;
	}

	public void setFix(boolean _fix) {
		this._fix = _fix;
	}

	/**
	 * Gets marker.
	 */
	public IMarker getMarker() {
		return _marker;
	}

	/**
	 * @param marker
	 *            The marker to set.
	 */
	public void setMarker(IMarker _marker) {
		this._marker = _marker;
	}
}
