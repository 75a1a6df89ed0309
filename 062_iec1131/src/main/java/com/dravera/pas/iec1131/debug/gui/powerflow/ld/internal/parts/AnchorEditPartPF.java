/*
 * The edit part for one socket of a call node in the powerflow view. Its side comes from whether
 * the parent node lists the socket among its input sockets, and that side sets both the figure's
 * layout and where connections attach. The figure shows the pin name and the variable of the
 * PrimeInput or PrimeOutput node wired to the pin. Decoration colours that variable's label when
 * the marker's id matches the parameter node, and removeDecorations clears the colouring again.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.InterfaceFigurePF;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindIDableNodeByIdVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A pin of a call in the powerflow view (a socket of the call node): its figure shows the pin's
 * name and the parameter variable with its watched values (InterfaceFigurePF).
 */
public class AnchorEditPartPF extends WithConnectionsEditPartPF {

	public AnchorEditPartPF(ProxySocket model) {
		super(model);
	}

	@Override
	public ProxySocket getModel() {
		return (ProxySocket) super.getModel();
	}

	/** Whether this is an input pin of its call. */
	public boolean isInput() {
		// A socket with no parent counts as an output pin here.
		ProxyNode parent = (ProxyNode) getModel().getParent();
		return parent != null && parent.getInputSockets().contains(getModel());
	}

	@Override
	protected IFigure createFigure() {
		// The side is read once, when the figure is built, so the figure keeps it afterwards.
		return new InterfaceFigurePF(isInput(), getPinName(), getParameterName());
	}

	private String getPinName() {
		Object socket = getModel().getModel();
		if (socket instanceof ISocket) {
			WithName id = ((ISocket) socket).getSocketIdentifier();
			return id == null ? null : id.getName();
		}
		return null;
	}

	/** The variable the parameter node connected to the pin passes, or null. */
	private String getParameterName() {
		Object socket = getModel().getModel();
		INode parameter = null;
		// Only the first connection counts: an input socket takes the node feeding it, and an
		// output socket takes the node it feeds.
		if (socket instanceof InputSocket && !((InputSocket) socket).getOutputs().isEmpty()) {
			parameter = ((InputSocket) socket).getOutputs().get(0).getParent();
		} else if (socket instanceof OutputSocket && !((OutputSocket) socket).getInputs().isEmpty()) {
			parameter = ((OutputSocket) socket).getInputs().get(0).getParent();
		}
		// Other node kinds, or a missing variable name, give null, so the figure shows no
		// parameter variable.
		if ((parameter instanceof PrimeInput || parameter instanceof PrimeOutput)
				&& ((IWithVarName) parameter).getVarName() != null) {
			return ((IWithVarName) parameter).getVarName().getName();
		}
		return null;
	}

	@Override
	protected void createEditPolicies() {
	}

	/**
	 * With no model connections, GEF creates no connection edit parts for this pin from here.
	 */
	@Override
	protected List<Connection> getModelSourceConnections() {
		return Collections.emptyList();
	}

	@Override
	protected List<Connection> getModelTargetConnections() {
		return Collections.emptyList();
	}

	/** Connections end at the pin's outer side: left of an input, right of an output. */
	@Override
	protected ConnectionAnchor createConnectionAnchor() {
		// The side is captured when the anchor is created, and getLocation reuses that value on
		// every call.
		final boolean input = isInput();
		return new AbstractConnectionAnchor(getFigure()) {
			public Point getLocation(Point reference) {
				Rectangle r = getOwner().getBounds().getCopy();
				// For example, bounds x=10, y=20, width=40, height=10 give (10,25) for an input
				// and (50,25) for an output.
				Point p = new Point(input ? r.x : r.right(), r.y + r.height / 2);
				// Anchors must return absolute coordinates, so the point is converted from the
				// figure's own coordinates.
				getOwner().translateToAbsolute(p);
				return p;
			}
		};
	}

	@Override
	protected void removeDecorations() {
		IVarName name = ((InterfaceFigurePF) getFigure()).getVarContainer(true).getDefaultVarNameFigure();
		// When the figure has no variable name label, there is nothing to clear.
		if (name != null) {
			name.getVarNameLabel().setProperties(null);
		}
	}

	/** Colours the parameter's name when the marker or fancify information is about it. */
	@Override
	protected void decorateAndFancify(IMarker marker, DecoratingVarsInfo decoratingVarsInfo, String id) {
		Object socket = getModel().getModel();
		INode parameter = null;
		if (socket instanceof InputSocket && !((InputSocket) socket).getOutputs().isEmpty()) {
			parameter = ((InputSocket) socket).getOutputs().get(0).getParent();
		} else if (socket instanceof OutputSocket && !((OutputSocket) socket).getInputs().isEmpty()) {
			parameter = ((OutputSocket) socket).getInputs().get(0).getParent();
		}
		// A pin with nothing connected is never decorated.
		if (parameter == null) {
			return;
		}
		// The id is looked up from the parameter node, so only markers or information about that
		// node colour this pin.
		FindIDableNodeByIdVisitor<INode> finder = new FindIDableNodeByIdVisitor<INode>(id);
		finder.doSwitch((IWithID) parameter);
		IVarName name = ((InterfaceFigurePF) getFigure()).getVarContainer(true).getDefaultVarNameFigure();
		if (finder.getNode() != null && name != null) {
			name.getVarNameLabel().setProperties(getColoringInformation(marker, decoratingVarsInfo));
		}
	}
}
