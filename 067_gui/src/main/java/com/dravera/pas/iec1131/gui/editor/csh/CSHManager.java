package com.dravera.pas.iec1131.gui.editor.csh;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.CallNodeNameGetter;
import com.dravera.pas.hal.astvisitors.GetNodeByPosition;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorPart;

/**
 * 
 * The <code>CSHManager</code> class is responsible for handling context-sensitive help in the
 * editors. It extracts existing text selections or caret locations from the editor part and
 * searches for the AST node at the selected location. If an AST node is found, CSHManager will
 * attempt to resolve the context-sensitive help key for that particular element/node.
 * 
 * <p>
 * Note that this class uses the editor section reference and the active editor part reference.
 * These are required for identifying where the element is and get information about its type
 * (using the LibraryManager).
 */
public class CSHManager {

	private IEditorPart _activeEditor;
	private PSection _activeSection;

	/**
	 * The section must not be null: getKeyForCurrentPosition applies visitors to it and asks it
	 * for the AST controller.
	 */
	public CSHManager(IEditorPart activeEditor, PSection section) {
		this._activeEditor = activeEditor;
		this._activeSection = section;
	}

	/**
	 * This method will attempt to look for the context-sensitive help key at the current location
	 * (current selection in the editor). If a key is found, it will be returned.
	 * 
	 * @return the key of the context-sensitive help located at the current selection in the
	 *         editor. null is returned if the current selection of editor is unrecognized or no
	 *         help key is found at the selection location.
	 */
	public String getContextSensitiveHelpKey() {
		String cshKey = null;
		// Only source editors are handled; every other editor part yields null.
		if (_activeEditor instanceof ASourceEditor) {
			cshKey = handleTextEditor((ASourceEditor) _activeEditor);
		}
		return cshKey;
	}

	/**
	 * Handles all text editors.
	 */
	private String handleTextEditor(ASourceEditor sourceEditor) {
		// Determine if there is a text selection

		ISelectionProvider selectionProvider = sourceEditor.getSelectionProvider();
		ISelection selection = selectionProvider.getSelection();
		// Only the caret offset is used, so a text range is resolved at the caret end, not over
		// the whole range.
		if (selection instanceof TextSelection) {
			// If no selection is made, the caret location ('selection' =='empty') will be located at the offset
			int caretOffset = sourceEditor.getCaretOffset();

			IDocument document = sourceEditor.getDocument();
			try {
				// Convert offset to line/column
				// Line number (1-based)
				int y = document.getLineOfOffset(caretOffset) + 1;

				// Column number
				int x = (caretOffset - document.getLineOffset(y - 1)) + 1;

				// Line and column are both 1-based, e.g. offset 25 on a line starting at offset 20
				// (line index 1) gives y=2, x=6.
				return getKeyForCurrentPosition(x, y);

			} catch (BadLocationException e) {
				ExceptionLogger.logException(e);
			}
		}
		// Reached for non-text selections and for offsets the document rejects.
		return null;
	}

	/*
	  * Get the Key for the current Position, e.g. column x, line y   */
	public String getKeyForCurrentPosition(int x, int y) {
		// The visitor takes the line first and the column second.
		GetNodeByPosition gpos = new GetNodeByPosition(y, x);
		_activeSection.apply(gpos);

		AstController astCtrl = (AstController) _activeSection.getAstControllerFor();
		LibraryManager libMgr = astCtrl.getLibManager();

		// If a user-defined variable is found, try to resolve
		// the type key
		if (gpos.getMatchingUserDefVariable() != null) {
			// This may be a type conversion function instance
			IType type = gpos.getMatchingUserDefVariable().getType();
			// If the type is located in a library, use its help
			if (CSHUtil.isLibraryType(libMgr, type)) {
				return CSHUtil.handleTypeConversionName(libMgr, type.getTypeName());
			}
		}

		// If one or more type references are found, try to resolve any type
		// conversion Function key and exclude TRUNC for type conversions
		if (gpos.getMatchingTypeRefs() != null && !gpos.getMatchingTypeRefs().isEmpty()) {
			Set<String> typeNameKeys = gpos.getMatchingTypeRefs().keySet();
			for (String typeName : typeNameKeys) {
				if (CSHUtil.isLibraryType(libMgr, typeName)) {
					return CSHUtil.handleTypeConversionName(libMgr, typeName);
				}
			}
		}

		// If one or more variable references are found, try to resolve the
		// right variable reference including VarSubRefs with type conversions
		// excluding TRUNC
		if (gpos.getMatchingVarRefs() != null && !gpos.getMatchingVarRefs().isEmpty()) {
			Set keys = gpos.getMatchingVarRefs().keySet();
			Iterator k = keys.iterator();
			while (k.hasNext()) {
				String key = (String) k.next();
				PVariableReference vRef = gpos.getMatchingVarRefs().get(key);
				// References whose variable is not resolved are skipped.
				if (vRef.getVariable() != null) {
					IType type = vRef.getVariable().getType();
					if (CSHUtil.isLibraryType(libMgr, type)) {
						return CSHUtil.handleTypeConversionName(libMgr, type.getTypeName());
					} else {
						// The parent reference's type is tried only when the member's own type is
						// not a library type.
						if (vRef.parent() instanceof ASubVariableReference) {
							// Fall back to the type of the parent variable reference

							ASubVariableReference p = (ASubVariableReference) vRef.parent();
							if (p.getVariableReference() != null
									&& p.getVariableReference().getVariable() != null) {
								type = p.getVariableReference().getVariable().getType();
								if (CSHUtil.isLibraryType(libMgr, type)) {
									return CSHUtil.handleTypeConversionName(libMgr, type
											.getTypeName());
								}
							}
						}
					}
				}
			}

		}

		// If one or more function/function block calls are found, try to
		// resolve the called function/function block
		if (gpos.getMatchingCall() != null && !gpos.getMatchingCall().isEmpty()) {
			Set keys = gpos.getMatchingCall().keySet();
			CallNodeNameGetter cng = new CallNodeNameGetter(astCtrl);
			for (Iterator k = keys.iterator(); k.hasNext();) {
				String key = (String) k.next();
				// Reset before each call node so a name found for one call does not carry into the
				// next.
				cng.reset();
				TextNode callNode = gpos.getMatchingCall().get(key);
				callNode.apply(cng);
				String typeName = cng.getPouName();
				if (CSHUtil.isLibraryType(libMgr, typeName)) {
					return CSHUtil.handleTypeConversionName(libMgr, typeName);
				}
			}
		}

		// Nothing found, just return null
		return null;
	}

}
