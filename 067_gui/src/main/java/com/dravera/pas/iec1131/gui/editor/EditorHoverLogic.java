/*
 * Builds hover text for a POU shown in a source editor. A lazily created instance turns the hover
 * region into a one-based line plus start and end columns. It builds an EditorHoverVisitor2 over
 * the POU's AST controller, applies it to the AST section matching the editor's HAL id and returns
 * the visitor's text. An empty string is returned when the editor has no POU or its project is
 * inactive.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorHoverVisitor2;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;

public class EditorHoverLogic {


	private static Logger logger = null;
	/**
	 * Created on the first getEditorHoverLogic call; the private constructor keeps other code from
	 * making more.
	 */
	private static EditorHoverLogic _hoverLogic;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorHoverLogic.class);
		}
		return logger;
	}

	public static EditorHoverLogic getEditorHoverLogic() {
		if (_hoverLogic == null) {
			_hoverLogic = new EditorHoverLogic();
		}
		return _hoverLogic;
	}

	private EditorHoverLogic() {
	}

	
	public String getHoverInformation(IDocument document, IRegion hoverRegion, int lineNumberInHal,ASourceEditor editor){
		POU pou = (POU) editor.getPOU();
		if (pou != null) {
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
			// Hover text is only computed for POUs in the active project.
			if (pasProject.isActive()) {
				int startColumn = getStartColumn(document, lineNumberInHal, hoverRegion);
		
				int columnEnd = getEndColumn(document, lineNumberInHal, hoverRegion, startColumn);
				// Line and both columns passed to the visitor are one-based.
				EditorHoverVisitor2 hoverVisitor = new EditorHoverVisitor2(lineNumberInHal, startColumn, columnEnd, AccessHalUtility.getInstance().getAstControllerForPOU(pou));
				
				AccessHalUtility util = AccessHalUtility.getInstance();
				PSection astNode = util.getCorrrectAstSection(pou, editor.getPouHalId());
				// Without a matching section the visitor is not applied, and its text is returned
				// unchanged.
				if(astNode!=null){
					astNode.apply(hoverVisitor);
				}
							
				return hoverVisitor.getHoverInformation();
			}
		}
		return "";
	}
	
	

	// Get column position of selected hover
	protected int getStartColumn(IDocument document, int lineNumberInHal, IRegion hoverRegion) {
		try {
			int offset = hoverRegion.getOffset();

			// lineNumberInHal is one-based, so one is subtracted to get the document line.
			int lineOffset = document.getLineOffset(lineNumberInHal - 1);

			return offset - lineOffset + 1;
		} catch (BadLocationException eBadLocationException) {
			ExceptionLogger.logException(eBadLocationException);

			getLogger().error(eBadLocationException, eBadLocationException);
		}

		// -1 is returned when the line or offset is outside the document.
		return -1;
	}


	protected int getEndColumn(IDocument document, int lineNumber, IRegion hoverRegion, int start){

		int endPosition = 0;

		try {
			IRegion region = document.getLineInformation(lineNumber-1);

			String currentHover = document.get(hoverRegion.getOffset(), hoverRegion.getLength());
			String completeLine = document.get(region.getOffset(), region.getLength());

			// indexOf finds the first occurrence, which may precede the hovered one, so the index
			// is clamped to start-1. For "a := a + 1" hovered on the second a, start is 6 and
			// indexOf gives 0, so the index becomes 5. finishIndex is then 6 and the end is 7. A
			// -1 from indexOf is also clamped.
			int index = completeLine.indexOf(currentHover);
			if(index < start-1){
				index = start-1;
			}
			int finishIndex = index + currentHover.length();

			endPosition = finishIndex + 1;

		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

		// 0 is returned when the document lookup fails.
		return endPosition;

	}
	
}
