/*
 * Edit part for one proxy node of a rung. It builds its figure from the wrapped model element
 * through the injected FigureFactory, and it creates one anchor child per socket, input sockets
 * first and then outputs. refreshVisuals copies variable names from the model into compare-contact
 * or invisible-rectangle figures. Direct-edit and open requests pick an edit manager by model and
 * figure type: for a compare contact, the label nearer the click; for a jump, its label name; for
 * a variable holder, its variable name. Each manager gets a setter that turns the entered text
 * into a command.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.FigureFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompareVarSetterCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.VarNameCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderComponentEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderDirectEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.LadderGraphicalNodeEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.jface.fieldassist.IContentProposal;

/**
 * The part of one ladder element of a rung (contact, coil, call, rail, ...). Its children are the
 * parts of its sockets, which carry the lines. A direct edit (or a double click) edits its
 * variable, the label of a jump, or the upper or lower variable of a compare contact.
 */
public class LadderNodeEditPart extends WithConnectionsEditPart {

	public LadderNodeEditPart(ProxyNode model) {
		super(model);
	}

	@Override
	public ProxyNode getModel() {
		return (ProxyNode) super.getModel();
	}

	@Override
	protected IFigure createFigure() {
		// The factory alone decides the figure class; later code only treats CompareContactFigure
		// and InvisibleRectangleFigure specially.
		FigureFactory factory = ConfigurationInjection.injectFigureFactory();
		return factory.createFigure(getModel().getModel());
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new LadderComponentEditPolicy());
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new LadderDirectEditPolicy());
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new LadderGraphicalNodeEditPolicy());
	}

	@Override
	protected List<ProxySocket> getModelChildren() {
		// Works on a new list, so appending the outputs leaves the proxy's own input list
		// unchanged.
		List<ProxySocket> sockets = new ArrayList<ProxySocket>(getModel().getInputSockets());
		sockets.addAll(getModel().getOutputSockets());
		return sockets;
	}

	@Override
	protected EditPart createChild(Object model) {
		// Any socket not in the input list becomes an output part; the empty type makes the
		// tooltip show only the socket name.
		if (getModel().getInputSockets().contains(model)) {
			return new InputAnchorEditPart((ProxySocket) model, "");
		}
		return new OutputAnchorEditPart((ProxySocket) model, "");
	}

	@Override
	protected void refreshVisuals() {
		Object model = getModel().getModel();
		IFigure figure = getFigure();
		// Both the figure and the model type must match, otherwise nothing is updated; a missing
		// name shows as an empty string.
		if (figure instanceof CompareContactFigure && model instanceof IWithTwoVars) {
			((CompareContactFigure) figure).setVarName(name(((IWithTwoVars) model).getFirstVar()));
			((CompareContactFigure) figure).setBottomVarName(name(((IWithTwoVars) model).getSecondVar()));
		} else if (figure instanceof InvisibleRectangleFigure && model instanceof IWithVarName) {
			((InvisibleRectangleFigure) figure).setVarName(name(((IWithVarName) model).getVarName()));
		}
	}

	@Override
	public void performRequest(Request request) {
		if (RequestConstants.REQ_DIRECT_EDIT.equals(request.getType()) || RequestConstants.REQ_OPEN.equals(request.getType())) {
			// Only location requests carry a click point; a null location selects the upper label
			// of a compare contact.
			Point location = request instanceof LocationRequest ? ((LocationRequest) request).getLocation() : null;
			performDirectEdit(location);
		}
	}

	private void performDirectEdit(Point location) {
		final Object model = getModel().getModel();
		IFigure figure = getFigure();
		AbstractLadderDirectEditManager manager;
		if (model instanceof IWithTwoVars && figure instanceof CompareContactFigure) {
			CompareContactFigure compare = (CompareContactFigure) figure;
			// Compares the click's distance to the centre of each label, and ties go to the upper
			// label; for example, 5 from the top and 12 from the bottom selects the top.
			boolean top = location == null || distance(compare.getLabel(), location) <= distance(compare.getBottomLabel(), location);
			manager = new NoProposalEditManager(this, new LadderCellEditorLocator(top ? compare.getLabel() : compare.getBottomLabel()),
					top ? compare.getVarName() : compare.getBottomVarName());
			// The top flag is handed on, so the command knows which of the two variables to set.
			manager.setCompareLabelSetter(new AbstractLadderDirectEditManager.ICompareLabelSetter() {
				@Override
				public ICommand createCommand(String value, Boolean topLabel) {
					return new CompareVarSetterCommand((IWithTwoVars) model, value, topLabel.booleanValue());
				}
			}, top);
		} else if (model instanceof Jmp && figure != null) {
			// The initial text is the jump's label name, or empty when there is none.
			final IWithLabelName jmp = (IWithLabelName) model;
			manager = new JmpLabelEditManager(this, new LadderCellEditorLocator(figure), name(jmp.getLabel()));
			manager.setTextSetter(new AbstractLadderDirectEditManager.ITextSetter() {
				@Override
				public ICommand createCommand(final String value) {
					final WithName label = jmp.getLabel();
					// Gives no command when the jump has no label object; otherwise it renames the
					// existing label with the text trimmed.
					return label == null ? null : new ICommand() {
						@Override
						public void execute() {
							label.setName(value.trim());
						}
					};
				}
			});
		} else if (model instanceof IWithVarName && figure instanceof InvisibleRectangleFigure) {
			InvisibleRectangleFigure node = (InvisibleRectangleFigure) figure;
			manager = new NoProposalEditManager(this, new LadderCellEditorLocator(node.getLabel()), node.getVarName());
			manager.setTextSetter(new AbstractLadderDirectEditManager.ITextSetter() {
				@Override
				public ICommand createCommand(String value) {
					return new VarNameCommand((IWithVarName) model, value);
				}
			});
		} else {
			// Any other pairing of model and figure opens no editor.
			return;
		}
		manager.show();
	}

	/**
	 * Null-safe: a null holder or a null name yields "".
	 */
	private static String name(WithName name) {
		return name == null || name.getName() == null ? "" : name.getName();
	}

	private static double distance(IFigure label, Point location) {
		Point p = location.getCopy();
		// Converts the absolute click point into the label's coordinates before measuring it
		// against the label's bounds.
		label.translateToRelative(p);
		return label.getBounds().getCenter().getDistance(p);
	}

	/** Direct edit of a name without a list of proposals. */
	private static class NoProposalEditManager extends ProposalEditManager {

		NoProposalEditManager(GraphicalEditPart source, LadderCellEditorLocator locator, String text) {
			super(source, locator, text);
		}

		@Override
		protected IContentProposal[] getProposalsForContentAssist(String contents) {
			// An empty array, so content assist offers no proposals.
			return new IContentProposal[0];
		}
	}
}
