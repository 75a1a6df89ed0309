/*
 * Builds a small ladder diagram, shows it in a GEF viewer on a shell, and drives cut and paste by
 * sending CreateRequests to rung edit parts the way the editor's actions do, then checks the
 * model. Each rung is a power rail, a named contact, coil q and a ground rail. Helpers find an
 * edit part by its model node and a node by its variable name, and turn node lists into sorted
 * names so assertions ignore order. The tests add their rungs before calling viewer(), which sets
 * the diagram as the viewer's contents.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CopyCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderEditPartFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * The ladder editor's Cut and Paste send their requests to the selected rung, or to the rung of the
 * selected element, whose CommentObjectComponentEditPolicy builds the commands from the viewer's
 * selection (the policy was on comments alone: a rung answered no command). Needs a display:
 * xvfb-run.
 */
public class LadderClipboardTest {

	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets its own shell, disposed
	 * in dispose(), and its own empty diagram.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	private final LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();

	@After
	public void dispose() {
		shell.dispose();
	}

	/** power rail - contact - coil q - ground rail */
	private Rung addRung(String contact) {
		Rung rung = LadderCreationFactory.createRung();
		rung.setPowerRail(LadderCreationFactory.createPowerRail());
		diagram.getRungs().add(rung);
		NormalContact c = LadderCreationFactory.createNormalContact();
		c.getVarName().setName(contact);
		NormalCoil q = LadderCreationFactory.createNormalCoil();
		q.getVarName().setName("q");
		GroundRail ground = LadderCreationFactory.createGroundRail();
		// Joins socket 0 of each node to socket 0 of the next, forming the single chain rail,
		// contact, q, ground.
		LadderModelUtil.connectOut(rung.getPowerRail(), 0, c, 0);
		LadderModelUtil.connectOut(c, 0, q, 0);
		LadderModelUtil.connectOut(q, 0, ground, 0);
		return rung;
	}

	private GraphicalViewer viewer() {
		LadderEditor editor = new LadderEditor();
		GraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		viewer.setRootEditPart(new ScalableRootEditPart());
		viewer.setEditDomain(new DefaultEditDomain(editor));
		viewer.setEditPartFactory(new LadderEditPartFactory(editor));
		viewer.setContents(diagram);
		return viewer;
	}

	/** The request sent to the selected rung (or the selected element's rung), as the actions send it. */
	private static void send(EditPart selected, String type, String key, boolean value) {
		// The selection is set before getCommand because the rung's policy reads the viewer's
		// selection when it builds the command.
		selected.getViewer().select(selected);
		CreateRequest request = new CreateRequest(type);
		if (key != null) {
			// The key is put only when given: cut sends no extended data, while paste carries its
			// single boolean option.
			request.getExtendedData().put(key, value);
		}
		// A node's parent part is its rung part, so an element request goes to the rung that holds
		// it, and a rung part receives it directly.
		EditPart rung = selected instanceof LadderNodeEditPart ? selected.getParent() : selected;
		// The command runs outside any command stack, so nothing can be undone; a null command
		// from the rung would end the test with a NullPointerException.
		rung.getCommand(request).execute();
	}

	private static LadderNodeEditPart partOf(GraphicalViewer viewer, INode node) {
		for (Object part : viewer.getEditPartRegistry().values()) {
			// The part's model is a wrapper, so its own getModel() is compared by identity with
			// the ladder node.
			if (part instanceof LadderNodeEditPart && ((LadderNodeEditPart) part).getModel().getModel() == node) {
				return (LadderNodeEditPart) part;
			}
		}
		return null;
	}

	private static INode named(Rung rung, String name) {
		for (INode node : LadderUtility.getAllNodes(rung)) {
			// Nodes without a variable name, such as the rails, are skipped; the first node with
			// the name wins, even if several share it.
			if (node instanceof IWithVarName && name.equals(((IWithVarName) node).getVarName().getName())) {
				return node;
			}
		}
		return null;
	}

	private static List<String> names(List<INode> nodes) {
		List<String> names = new ArrayList<String>();
		for (INode node : nodes) {
			// Unnamed nodes show as "rail", so a rail or ground among the outputs stays visible in
			// the name list.
			names.add(node instanceof IWithVarName ? ((IWithVarName) node).getVarName().getName() : "rail");
		}
		Collections.sort(names);
		return names;
	}

	/** Rung "a" cut (so deleted) and pasted after rung "b": the diagram holds b, then a with its contact and coil. */
	@Test
	public void aRungIsCutAndPastedAfterAnother() {
		Rung a = addRung("a");
		Rung b = addRung("b");
		GraphicalViewer viewer = viewer();

		// Cutting rung a removes it from the diagram, leaving only b.
		send((EditPart) viewer.getEditPartRegistry().get(a), "LadderCutRequest", null, false);
		assertEquals(Collections.singletonList(b), diagram.getRungs());

		// With afterBefore true the paste lands after b, so b stays at index 0 and the pasted rung
		// is at index 1.
		send((EditPart) viewer.getEditPartRegistry().get(b), "LadderPasteRungRequest", "afterBefore", true);
		assertEquals(2, diagram.getRungs().size());
		assertEquals(b, diagram.getRungs().get(0));
		Rung pasted = (Rung) diagram.getRungs().get(1);
		assertEquals(Collections.singletonList("q"), names(LadderModelUtil.getOutputNodes(named(pasted, "a"))));
	}

	/** Contact a copied, then pasted in series after contact b, then in parallel with b. */
	@Test
	public void aContactIsPastedInSeriesAndInParallel() {
		Rung ra = addRung("a");
		Rung rb = addRung("b");
		GraphicalViewer viewer = viewer();
		// The contact is copied straight into the clipboard through CopyCommand, without any
		// selection in the viewer.
		new CopyCommand(new ArrayList<Object>(Collections.singletonList(named(ra, "a")))).execute();

		// With andOr true the copy goes in series after b: b now feeds a, and a feeds q.
		send(partOf(viewer, named(rb, "b")), "LadderPasteRequest", "andOr", true);
		assertEquals(Collections.singletonList("a"), names(LadderModelUtil.getOutputNodes(named(rb, "b"))));
		assertEquals(Collections.singletonList("q"), names(LadderModelUtil.getOutputNodes(named(rb, "a"))));

		// With andOr false a second copy is placed in parallel with b, so the power rail feeds
		// both a and b.
		send(partOf(viewer, named(rb, "b")), "LadderPasteRequest", "andOr", false);
		List<INode> fed = LadderModelUtil.getOutputNodes(rb.getPowerRail());
		assertEquals(Arrays.asList("a", "b"), names(fed));
		// Rung rb now holds two contacts named a, so the check uses the second node the rail feeds
		// and confirms its outputs match b's, meaning the parallel branch rejoins where b's ends.
		assertEquals(LadderModelUtil.getOutputNodes(named(rb, "b")), LadderModelUtil.getOutputNodes(fed.get(1)));
	}
}
