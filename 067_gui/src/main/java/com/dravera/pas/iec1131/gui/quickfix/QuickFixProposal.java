/*
 * Represents one quick fix entry and carries out its action when the user picks it. It keeps the
 * display text, the problem marker, the proposal kind and the invocation context given at
 * construction, and apply switches on the kind. Variable fixes read the undeclared variable from
 * the marker again through QuickFixProcessor, then place the caret. DDT, FB and suppression fixes
 * hand the marker to a dedicated action built with the display text.
 */
package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixAddSuppressionAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixCommonSetUpAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixDeclareDDTAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixDeclareFBAction;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.quickassist.IQuickAssistInvocationContext;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class QuickFixProposal implements ICompletionProposal {
	/**
	 * Created lazily on the first getLogger call and reused after that.
	 */
	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(QuickFixProposal.class);
		}
		return logger;
	}

	private String fDisplayString;
	private IMarker _marker;
	private QuickFixProposalType _proposalType;
	private IQuickAssistInvocationContext _invocationContext;


	/**
	 * The marker, kind and context are read later by apply, and the display text also by
	 * getDisplayString.
	 */
	public QuickFixProposal(String displayString, Image image, IMarker marker, QuickFixProposalType proposalType, IQuickAssistInvocationContext invocationContext) {
		this.fDisplayString= displayString;
		this._marker =  marker; 
		this._proposalType =  proposalType;
		this._invocationContext = invocationContext;
	}

	/**
	 * Depending on the type of problem (variable, DDT, FB and suppression) it calls different options 
	 * offered by the QuickFix
	 */
	public void apply(IDocument document) {
		try{
			switch (this._proposalType) {
			case UNDECLARED_VARIABLE:
				// The variable is looked up again when the fix is applied. If the marker no longer
				// names one, nothing happens.
				Map<String, PVariableReference> varRef = QuickFixProcessor.varRefGetterFromMarker(_marker);
				if (varRef == null || varRef.isEmpty()) {
					break;
				}
				// The project comes from the first reference node, and without a project nothing
				// is changed.
				Optional<IPasProject> project = Utilities.getIPasProjectForTextNode((Node) varRef.values().iterator().next());
				if (project.isPresent()) {
					Iterator iterator = varRef.keySet().iterator();
					if (iterator.hasNext()) {
						String varRefName = (String) iterator.next();
						Program program = QuickFixUtils.getPOUForVariable(project.get(), varRef.get(varRefName));
						// Declaring the variable is delegated with the marker, the variable name,
						// the owning program and the reference node.
						QuickFixCommonSetUpAction.callQuickFix(_marker, varRefName, program, varRef.get(varRefName));

						// set cursor position to begin of proposable text 
						Integer startChar = (Integer) this._marker.getAttribute("charStart");
						Integer endChar = (Integer) this._marker.getAttribute("charEnd");
						int currentPos = this._invocationContext.getSourceViewer().getTextWidget().getCaretOffset();
						// The caret moves to the marker start only when it lies outside the marker
						// range. A caret already inside the range stays where it is.
						if (currentPos < startChar || currentPos > endChar) {
							this._invocationContext.getSourceViewer().getTextWidget().setCaretOffset(startChar); 
						}

					} 
				}
				break;
			case UNDECLARED_DDT:
				// Each of these kinds passes the display text to its action, which then runs
				// against the marker.
				QuickFixDeclareDDTAction action = new QuickFixDeclareDDTAction(fDisplayString);
				action.run(this._marker);
				break;
			case UNDECLARED_FB:
				QuickFixDeclareFBAction action1 = new QuickFixDeclareFBAction(fDisplayString);
				action1.run(this._marker);
				break;
			case CRULE_SUPPRESSION:
				QuickFixAddSuppressionAction qfSuppressionAction = new QuickFixAddSuppressionAction(fDisplayString);
				qfSuppressionAction.run(this._marker);
				break;
			default:
				break;
			}
		} catch (CoreException e) {
			// A failed marker read is logged, and the proposal does nothing further.
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}

	}

	public String getAdditionalProposalInfo() {
		return null;
	}

	public IContextInformation getContextInformation() {
		return null;
	}

	@Override
	public String getDisplayString() {
		return fDisplayString;
	}

	public Image getImage() {
		// The icon comes from the plugin's image registry under a fixed key.
		Image fieldImage = Activator.getDefault().getImageRegistry().get("images.add_obj.gif");
		return fieldImage;
	}

	/**
	 * Returning null means applying the proposal sets no new selection.
	 */
	public Point getSelection(IDocument document) {
		return null;
	}
}
