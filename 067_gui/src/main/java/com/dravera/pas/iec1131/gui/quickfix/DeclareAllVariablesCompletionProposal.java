/*
 * Adds the declare-all-variables quick fix to the editor's quick assist list. Applying it runs the
 * inherited insertion, which groups the markers' variables by program, opens each program's editor
 * and adds declarations to its variable sections.
 */
package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.quickassist.IQuickAssistInvocationContext;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class DeclareAllVariablesCompletionProposal extends DeclareAllVariablesProposal implements ICompletionProposal {
	
	public DeclareAllVariablesCompletionProposal(Collection<IMarker> markers, IQuickAssistInvocationContext invocationContext) {
		// The viewer's text widget lets the inherited code move the caret back to the marker after
		// inserting.
		super(markers, invocationContext.getSourceViewer().getTextWidget());
	}
	
	// =================================================================================================================================
	// ICompletionProposal
	// =================================================================================================================================

	@Override
	public void apply(IDocument document) {
		// The document passed in is ignored, because the text goes into each program's variable
		// section document, which may be in another editor.
		insertVariableDeclarations();
	}

	@Override
	public String getAdditionalProposalInfo() {
		return null;
	}

	@Override
	public IContextInformation getContextInformation() {
		return null;
	}

	@Override
	public String getDisplayString() {
		return ResourceMessages.QUICKFIXDIALOG_DECLARE_ALL_VARIABLES;
	}

	@Override
	public Image getImage() {
		return Activator.getDefault().getImageRegistry().get("images.add_obj.gif");
	}

	@Override
	public Point getSelection(IDocument document) {
		// Null keeps the current selection, since the inherited code already places the caret.
		return null;
	}
}
