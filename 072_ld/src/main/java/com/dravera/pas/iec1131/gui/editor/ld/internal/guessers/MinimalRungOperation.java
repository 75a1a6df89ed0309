package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungSelection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.CreateRequest;

/**
 * An edit of the whole minimal rung of the selection (two or more symbols of the host rung): the
 * new element is placed by where the cursor lies against the rectangle the selected symbols span.
 */
public abstract class MinimalRungOperation implements IOperation {

	public boolean understand(GuesserContext context) {
		if (!(context.getRequest() instanceof CreateRequest) || !(context.getHost() instanceof RungEditPart)) {
			return false;
		}
		Object type = ((CreateRequest) context.getRequest()).getNewObjectType();
		if (Rung.class.equals(type) || Comment.class.equals(type)) {
			return false;
		}
		List<?> selected = context.getHost().getViewer().getSelectedEditParts();
		Rectangle bounds = null;
		int symbols = 0;
		for (Object o : selected) {
			if (!(o instanceof LadderNodeEditPart) || ((EditPart) o).getParent() != context.getHost()) {
				return false;
			}
			Rectangle r = ((GraphicalEditPart) o).getFigure().getBounds().getCopy();
			bounds = bounds == null ? r : bounds.union(r);
			symbols++;
		}
		if (symbols < 2) {
			return false;
		}
		return shouldRun(bounds, context);
	}

	protected abstract boolean shouldRun(Rectangle minimalRungRectangle, GuesserContext context);

	protected MinimalRungSelection getMinimalRungSelection() {
		return MinimalRungUtility.getMinimalRungSelection();
	}

	/** The proxies of the rung's symbols (the models of its node edit parts). */
	protected List<ProxyNode> getAllProxyModels(RungEditPart rung) {
		List<ProxyNode> models = new ArrayList<ProxyNode>();
		for (Object child : rung.getChildren()) {
			if (((EditPart) child).getModel() instanceof ProxyNode) {
				models.add((ProxyNode) ((EditPart) child).getModel());
			}
		}
		return models;
	}

	protected List<ProxyModel> convertToProxy(Collection<INode> nodes, Map<INode, ProxyNode> map) {
		List<ProxyModel> proxies = new ArrayList<ProxyModel>();
		for (INode node : nodes) {
			if (map.get(node) != null) {
				proxies.add(map.get(node));
			}
		}
		return proxies;
	}

	/** The input sockets of the given proxies, where the new branch starts. */
	protected List<ProxySocket> getSocketsInputs(List<ProxyModel> nodes, ProxySourceTargetFactory factory,
			GuesserContext context) {
		List<ProxySocket> sockets = new ArrayList<ProxySocket>();
		for (ProxyModel pm : nodes) {
			ProxySocket s = factory.createSourceTargetProvider((ProxyNode) pm).getInput(context);
			if (s != null) {
				sockets.add(s);
			}
		}
		return sockets;
	}

	/** The output sockets of the given proxies, where the new branch ends. */
	protected List<ProxySocket> getSocketsOutputs(List<ProxyModel> nodes, ProxySourceTargetFactory factory,
			GuesserContext context) {
		List<ProxySocket> sockets = new ArrayList<ProxySocket>();
		for (ProxyModel pm : nodes) {
			ProxySocket s = factory.createSourceTargetProvider((ProxyNode) pm).getOutput(context);
			if (s != null) {
				sockets.add(s);
			}
		}
		return sockets;
	}
}
