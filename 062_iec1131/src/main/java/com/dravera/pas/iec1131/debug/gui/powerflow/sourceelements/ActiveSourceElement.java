/*
 * A source element the user can interact with. Built from a parse-tree node, it resolves the
 * variable's elementary type, which sets getType and so enables the showMenu hook, and records
 * _isSafe from that type. Its widget is bold, colored according to _isSafe and wired to the mouse:
 * movement sends ELEMENT_HIGHLIGHTED, a double click sends DISPLAYER_ADDED, and hovering shows the
 * mappings of the matching instance-tree node as a tooltip. ASourceElement registers this subclass
 * as a drop target and passes it when re-creating displayers.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class ActiveSourceElement extends ASourceElement {

	private boolean _isSafe = false;

	public ActiveSourceElement(TextNode node, String text, Integer startPos, Integer endPos, Integer startLine,
		Integer endLine) {
		super(text, startPos, endPos, startLine, endLine, node);
	}

	/**
	 * The text starts as null and the positions come from the node. Type and _isSafe are set only
	 * if the containing variable reference, its AST controller, its type and an elementary type
	 * all resolve; otherwise the type stays null.
	 */
	public ActiveSourceElement(TextNode node, POU pou) {
		super(null, node.getPos(), node.getPosEnd(), node.getLine(), node.getLineEnd(), node);

		TextNode vRef = Utilities.reverseUpToContainingVarRef(node);

		if (vRef instanceof PVariableReference) {
			AstController astController = (AstController) node.getAstControllerFor();
			if (astController != null) {
				VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(astController);

				vRef.apply(vrtr);

				if (vrtr.getType() != null) {
					UserDefinedResolver udtr = new UserDefinedResolver(astController);
					vrtr.getType().recogniseType(udtr);
					if (udtr.getElementaryType() != null) {
						super.setType(udtr.getElementaryType());
						IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
						setIsSafe(
							HALNavigation.isTypeSafe(udtr.getElementaryIType()));
					}
				}
			}
		}
	}

	@Override
	protected void createStyledText(Composite parent) {
		super.createStyledText(parent);

		// Uses the SAFE_VARIABLE color when _isSafe is set and STANDARD_VARIABLE otherwise.
		_styledText.setForeground(
			SourceEditorPlugin.getDefault().getColorProvider().getColor(_isSafe ? SSPTextEditorColorProvider.SAFE_VARIABLE
				: SSPTextEditorColorProvider
					.STANDARD_VARIABLE));

		_styledText.addMouseMoveListener(e -> {
			sendEvent(SourceElementEvent.ELEMENT_HIGHLIGHTED);
		});

		_styledText.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				performForDoubleClick();
			}
		});

		_styledText.addMouseTrackListener(new MouseTrackAdapter() {

			@Override
			public void mouseHover(MouseEvent e) {
				// The instance-tree node is looked up on every hover, through the view's tool
				// handle and the powerflow instance root; only the Link is cached, by getLink.
				APowerflowVWInstance pfInstance = PowerflowVWController.getInstance()
					.getPowerflowVWInstance(_view.getToolHandle());
				IPlatformInstanceTreeNode node = findITNode(pfInstance.getRoot());
				if (node != null) {
					List<String> mappings = node.getMappings();
					// Each mapping goes on its own line. With no node or no mappings, the previous
					// tooltip is left unchanged.
					if (mappings.size() > 0) {
						final StringBuilder bld = new StringBuilder();
						for (String mappedVar : mappings) {
							bld.append(mappedVar);
							bld.append(System.getProperty("line.separator"));//$NON-NLS-1$
						}
						_styledText.setToolTipText(bld.toString());
					}
				}
			}

		});
	}

	@Override
	protected Font getFont() {
		return JFaceResources.getFontRegistry().getBold("org.eclipse.jface.textfont");//$NON-NLS-1$
	}

	/**
	 * Overridable hook for a double click; by default it only notifies listeners.
	 */
	protected void performForDoubleClick() {
		sendEvent(SourceElementEvent.DISPLAYER_ADDED);
	}

	@Override
	public void setText(String text) {
		_text = text;
	}

	public boolean getIsSafe() {
		return _isSafe;
	}

	public void setIsSafe(boolean safe) {
		_isSafe = safe;
	}

	@Override
	public String toString() {
		return "Active: " + super.toString();
	}

}
