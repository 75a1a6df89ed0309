/*
 * Edit part for one Rung. It converts the rung's power rail into a proxy graph, and the nodes
 * reachable to the right of the rail become LadderNodeEditPart children. On refresh it rebuilds
 * the proxies, rebinds the surviving node parts to them, and lets GEF reconcile the children. It
 * then runs the injected layout with each child's preferred size, stretches both rails to the
 * lowest node, and applies the positions as figure constraints. Visuals copy the comment, label
 * and number into the RungFigure and the fold button. A folded rung has no children.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.RungLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.CommentObjectComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderDirectEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.RungLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.PerformaceTimer;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.ui.PlatformUI;

/**
 * The part of one rung. Its children are the rung's nodes, reached from the power rail through the
 * proxy model; the rung layout places them and the rails are stretched to the rung's height.
 * Folding the rung hides its nodes. A direct edit edits the rung's label.
 */
public class RungEditPart extends CommonBaseEditPart {

	/**
	 * Injected once at construction; when it is a RungLayoutManager and the workbench is running,
	 * its spacing is re-read from preferences before each layout.
	 */
	private final ILayoutManager _layoutManager;
	/**
	 * Entry point of the proxy graph; when null, the part has no children and refresh skips
	 * rebinding.
	 */
	private ProxyNode _powerRailProxy;
	/**
	 * Result of the last layout, mapping each proxy to its constraint; null until the first
	 * layout, and returned by getCoordinates.
	 */
	private Map<ProxyNode, ? extends Object> _proxyNodeToPositionMap;

	public RungEditPart(final Rung model) {
		setModel(model);
		// Built in the constructor because getModelChildren reads it as soon as GEF asks for
		// children.
		_powerRailProxy = ProxyModelUtil.convertModelToProxy(getModel().getPowerRail());
		_layoutManager = ConfigurationInjection.injectRungLayout();
	}

	@Override
	public Rung getModel() {
		return (Rung) super.getModel();
	}

	@Override
	protected IFigure createFigure() {
		return new RungWithFold(true);
	}

	@Override
	public RungWithFold getFigure() {
		return (RungWithFold) super.getFigure();
	}

	@Override
	public IFigure getContentPane() {
		// Node figures go into the rung figure's content pane, not into the fold wrapper.
		return getRungFigure().getContentPane();
	}

	public RungFigure getRungFigure() {
		return getFigure().getRungFigure();
	}

	public boolean isRungVisible() {
		return getRungFigure().getCenter().isVisible();
	}

	@Override
	protected List<ProxyNode> getModelChildren() {
		// A folded rung returns an empty list, so the node parts are dropped while it is hidden.
		if (_powerRailProxy == null || !isRungVisible()) {
			return Collections.emptyList();
		}
		PerformaceTimer.start("GET_MODEL_CHILDREN");
		List<ProxyNode> list = ProxyModelUtil.getAllNodesToRight(_powerRailProxy);
		PerformaceTimer.endAndPrint("GET_MODEL_CHILDREN");
		return list;
	}

	@Override
	protected EditPart createChild(Object model) {
		return new LadderNodeEditPart((ProxyNode) model);
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new RungLayoutEditPolicy());
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new LadderDirectEditPolicy());
		// cut and paste of the rung or of its selected elements (Copy runs CopyCommand itself)
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new CommentObjectComponentEditPolicy());
	}

	/** Re-reads the rung's nodes into new proxies, keeps the parts of the nodes that stay, lays out. */
	@Override
	public void refresh() {
		// Every refresh creates new proxies; rebinding existing parts to them first means that,
		// when super.refresh compares model children, the parts already hold the current proxies.
		_powerRailProxy = ProxyModelUtil.convertModelToProxy(getModel().getPowerRail());
		if (_powerRailProxy != null) {
			updateRungEditParts(_powerRailProxy);
		}
		super.refresh();
		// Layout runs after the children are reconciled because it reads their figures and sizes.
		performLayout();
		GEFUtils.refreshChildren(this);
	}

	@Override
	protected void refreshVisuals() {
		String comment = getModel().getRungComment();
		getRungFigure().setComment(comment);
		WithName label = getModel().getLabel();
		// When the rung has no label object, an empty label text is shown.
		getRungFigure().setRungLabelText(label == null ? "" : label.getName());
		getRungFigure().setRungNumber(getModel().getNumber());
		// The fold button shows the number and the label separated by a space, for example "3
		// START", read back from the figure.
		getFigure().getFoldButton().setText(new StringBuilder().append(getRungFigure().getRungNumber()).append(" ")
				.append(getRungFigure().getRungLabelText()).toString());
	}

	private void performLayout() {
		// With no children (folded, or no rail proxy) layout is skipped and the previous map stays
		// as it is.
		if (getChildren().size() > 0) {
			PerformaceTimer.start("RUNG_LAYOUT");
			if (_layoutManager instanceof RungLayoutManager && PlatformUI.isWorkbenchRunning()) {
				((RungLayoutManager) _layoutManager).setHorizontalSpacing(PlatformUI.getPreferenceStore().getInt("horizontalSpacing"));
				((RungLayoutManager) _layoutManager).setVerticalSpacing(PlatformUI.getPreferenceStore().getInt("verticalSpacing"));
			}
			// The layout receives the power rail proxy and each child's preferred size, keyed by
			// its current proxy.
			_proxyNodeToPositionMap = _layoutManager.layout(_powerRailProxy, getChildrenFigureSizes());
			expandRails(_proxyNodeToPositionMap);
			PerformaceTimer.endAndPrint("RUNG_LAYOUT");
			// Entries are matched to parts through the viewer registry by proxy; entries with no
			// LadderNodeEditPart are skipped.
			for (Map.Entry<ProxyNode, ? extends Object> entry : _proxyNodeToPositionMap.entrySet()) {
				Object part = getViewer().getEditPartRegistry().get(entry.getKey());
				if (part instanceof LadderNodeEditPart) {
					getContentPane().setConstraint(((LadderNodeEditPart) part).getFigure(), entry.getValue());
				}
			}
		}
	}

	private void expandRails(Map<ProxyNode, ? extends Object> coordinates) {
		// For node bottoms of 80 and 140, bottom becomes 140, and a power rail at y 20 gets height
		// 120; the rectangles are changed in place, so the constraints set afterwards carry the
		// stretched heights.
		int bottom = 0;
		for (Object value : (Collection<?>) coordinates.values()) {
			bottom = Math.max(bottom, ((Rectangle) value).bottom());
		}
		Rectangle rec = (Rectangle) coordinates.get(_powerRailProxy);
		if (rec != null) {
			rec.height = bottom - rec.y;
		}
		// The ground rail is found from the power rail; if there is no entry for it, it is left as
		// is.
		rec = (Rectangle) coordinates.get(ProxyModelUtil.findGroundRailProxyNode(_powerRailProxy));
		if (rec != null) {
			rec.height = bottom - rec.y;
		}
	}

	private void updateRungEditParts(final ProxyNode powerRail) {
		// Maps each wrapped model node to its new proxy; parts whose node has no new proxy are
		// left unchanged.
		Map<INode, ProxyNode> nodeToProxy = ProxyModelUtil.map(ProxyModelUtil.getAllNodesToRight(powerRail));
		for (Iterator<?> i = getChildren().iterator(); i.hasNext();) {
			LadderNodeEditPart nep = (LadderNodeEditPart) i.next();
			ProxyNode newProxy = nodeToProxy.get(nep.getModel().getModel());
			if (newProxy != null) {
				nep.updateModel(newProxy);
			}
		}
	}

	/**
	 * Keys are the children's current proxies, so this must run after rebinding for the keys to
	 * match the proxies the layout uses.
	 */
	private Map<ProxyNode, Dimension> getChildrenFigureSizes() {
		Map<ProxyNode, Dimension> sizes = new HashMap<ProxyNode, Dimension>();
		for (Object child : getChildren()) {
			LadderNodeEditPart ep = (LadderNodeEditPart) child;
			sizes.put(ep.getModel(), ep.getFigure().getPreferredSize());
		}
		return sizes;
	}

	/** The height above the rung's nodes (header and comment) that printing keeps on one page. */
	public int getRungCommentHeight() {
		// The distance from the rung figure's top to its content pane's top; for example, 100 and
		// 145 give 45.
		int start = getFigure().getBounds().y;
		int end = getRungFigure().getContentPane().getBounds().y;
		return end - start;
	}

	public Map<ProxyNode, ? extends Object> getCoordinates() {
		return _proxyNodeToPositionMap;
	}

	public void setRungVisible(boolean value) {
		getRungFigure().setVisible(value);
		// Showing or hiding the rung changes what getModelChildren returns, so refresh drops or
		// recreates the node parts.
		refresh();
	}

	@Override
	public void performRequest(Request request) {
		// Only direct edit is handled here, not open; nothing happens when the rung has no label
		// object.
		if (RequestConstants.REQ_DIRECT_EDIT.equals(request.getType())) {
			final WithName label = getModel().getLabel();
			if (label == null) {
				return;
			}
			// the rename menu of ProposalEditManager is for a part with connections
			AbstractLadderDirectEditManager manager = new AbstractLadderDirectEditManager(this,
					new LadderCellEditorLocator(getRungFigure().getRungLabel()), label.getName()) {
			};
			manager.setTextSetter(new AbstractLadderDirectEditManager.ITextSetter() {
				@Override
				public ICommand createCommand(final String value) {
					return new ICommand() {
						@Override
						public void execute() {
							// Renames the existing label object in place, with the text trimmed.
							label.setName(value.trim());
						}
					};
				}
			});
			manager.show();
		}
	}
}
