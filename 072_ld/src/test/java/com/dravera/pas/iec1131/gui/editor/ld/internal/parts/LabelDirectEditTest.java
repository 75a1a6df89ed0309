/*
 * Tests direct editing on edit parts of a real GEF viewer that uses the ladder editor's part
 * factory, in a shell on the default display. Each test builds a small diagram and finds the part
 * for one model object in the viewer's edit-part registry. It then performs a direct edit request,
 * types into the Text cell editor that appears among the viewer control's children, and fires
 * DefaultSelection as Enter does. The assertions read the model object itself, so they pass only
 * if the committed text reaches the model.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Point;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Test;

/**
 * The direct edit of a rung's label, a comment and a compare contact's variable in the ladder
 * editor: the text typed and Enter set it (ProposalEditManager's rename menu cast the part to
 * WithConnectionsEditPart and threw). Needs a display: xvfb-run.
 */
public class LabelDirectEditTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own shell, and the method
	 * below disposes it together with any viewers created on it.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@After
	public void dispose() {
		shell.dispose();
	}

	/** Shows the diagram in a viewer of a ladder editor, with the editor's part factory. */
	private GraphicalViewer viewerOf(LadderDiagram diagram) {
		LadderEditor editor = new LadderEditor();
		GraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// The root edit part is set before setContents, which builds the part tree beneath that
		// root.
		viewer.setRootEditPart(new ScalableRootEditPart());
		viewer.setEditDomain(new DefaultEditDomain(editor));
		viewer.setEditPartFactory(new LadderEditPartFactory(editor));
		viewer.setContents(diagram);
		return viewer;
	}

	/** A direct edit of the part, the text typed into its cell editor, then Enter. */
	private static void edit(EditPart part, String value) {
		edit(part, new Request(RequestConstants.REQ_DIRECT_EDIT), value);
	}

	private static void edit(EditPart part, Request request, String value) {
		part.performRequest(request);
		// The cell editor's Text is expected among the canvas's children right after
		// performRequest returns. If none is there, nothing is typed and the model keeps its old
		// value.
		for (Control c : ((Composite) part.getViewer().getControl()).getChildren()) {
			if (c instanceof Text) {
				((Text) c).setText(value);
				// DefaultSelection is the event SWT sends for Enter in a Text, and the cell editor
				// takes it as applying the typed value.
				c.notifyListeners(SWT.DefaultSelection, null);
			}
		}
	}

	@Test
	public void aRungsLabelIsEdited() {
		LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();
		Rung rung = LadderCreationFactory.createRung();
		rung.setPowerRail(LadderCreationFactory.createPowerRail());
		diagram.getRungs().add(rung);

		// The rung's model object is the registry key, so this gets the rung's own part rather
		// than a part for one of its nodes.
		edit((EditPart) viewerOf(diagram).getEditPartRegistry().get(rung), "Main");

		assertEquals("Main", rung.getLabel().getName());
	}

	/** A click on the lower variable of a compare contact edits that one (both empty took the upper). */
	@Test
	public void theLowerVariableOfACompareContactIsEdited() {
		LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();
		Rung rung = LadderCreationFactory.createRung();
		rung.setPowerRail(LadderCreationFactory.createPowerRail());
		diagram.getRungs().add(rung);
		// The contact comes from LldFactory rather than LadderCreationFactory, so its two variable
		// holders and one socket on each side are added by hand.
		EQContact eq = LldFactory.eINSTANCE.createEQContact();
		eq.setFirstVar(LldFactory.eINSTANCE.createWithName());
		eq.setSecondVar(LldFactory.eINSTANCE.createWithName());
		eq.getInputSockets().add(LldFactory.eINSTANCE.createInputSocket());
		eq.getOutputSockets().add(LldFactory.eINSTANCE.createOutputSocket());
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, eq, 0);
		GraphicalViewer viewer = viewerOf(diagram);
		// Sizing the shell and canvas and then flushing the update manager lays the figures out.
		// Without real bounds, the bottom label's centre would not point at the lower variable.
		shell.setSize(800, 600);
		viewer.getControl().setSize(800, 600);
		((FigureCanvas) viewer.getControl()).getLightweightSystem().getUpdateManager().performUpdate();
		for (Object part : viewer.getEditPartRegistry().values()) {
			// The registry also holds parts for the diagram, the rung and other nodes. The
			// contact's part is the one whose model's own getModel returns it.
			if (part instanceof LadderNodeEditPart && ((LadderNodeEditPart) part).getModel().getModel() == eq) {
				CompareContactFigure figure = (CompareContactFigure) ((LadderNodeEditPart) part).getFigure();
				Point lower = figure.getBottomLabel().getBounds().getCenter();
				// The centre is in the label's local coordinates; translateToAbsolute turns it
				// into the viewer coordinates that a request location holds.
				figure.getBottomLabel().translateToAbsolute(lower);
				DirectEditRequest request = new DirectEditRequest();
				request.setLocation(lower);
				edit((EditPart) part, request, "b");
			}
		}

		// The value is expected in the second variable, which shows that the click location chose
		// the lower field.
		assertEquals("b", eq.getSecondVar().getName());
	}

	@Test
	public void aCommentIsEdited() {
		LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();
		Comment comment = LadderCreationFactory.createComment();
		// A comment is added to the diagram's rung list as an entry of its own, with no power
		// rail.
		diagram.getRungs().add(comment);

		edit((EditPart) viewerOf(diagram).getEditPartRegistry().get(comment), "start of the line");

		assertEquals("start of the line", comment.getComment());
	}
}
