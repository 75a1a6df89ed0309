package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.ld.DomainToolType;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OrMinimalRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AndCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddToResourceCommand;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Tool;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.AbstractConnectionCreationTool;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Helpers of the ladder editor: permissions, the editor and POU of an edit part, tools, and
 * operations on rungs and their elements.
 */
public class LadderUtility {

	/** The feature expression a user needs to edit safety POUs (as the POU backup asks for). */
	private static final String EDIT_FEATURE = "EDIT_FS_ST_PROJECT"; //$NON-NLS-1$

	public static Logger getLogger(Class<?> clazz) {
		return PlatformCorePlugin.getLogger(clazz);
	}

	// ---- permissions ----

	/** A POU may be edited when it is not a library POU and its project is the active one. */
	public static boolean isAllowed(POU pou) {
		return pou != null && !pou.isInLibrary() && (!(pou instanceof Program) || isProjectActive((Program) pou));
	}

	public static boolean isProtected(Program program) {
		return program != null && program.getPouProtectionProperty() != null && POUController.isProtected(program);
	}

	public static boolean isProjectActive(Program program) {
		IPasProject active = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return active != null && active == PlatformLogicPlugin.getProjectManager().getPasProject(program);
	}

	/** The user may edit the active project; with no active project the user is not authorized. */
	public static boolean isUserAuthorized() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return false;
		}
		IAuthenticationService authenticationService = PASServicePlugin
				.getPASService(IAuthenticationService.class);
		return authenticationService.evaluateFeatureExpression(pasProject, EDIT_FEATURE, false);
	}

	/** Whether the named block of the project is a function (else a function block). */
	public static boolean isFunction(IPasProject pasProject, String name) {
		AstController astCtrl = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		if (astCtrl.getLibManager().isFunctionInLibraryByName(name)) {
			return true;
		}
		return astCtrl.getFuncCollectorProxy().getAllFunctionDefinitions().containsKey(name);
	}

	// ---- editor, POU, tools ----

	public static LadderEditor getLadderEditor(GraphicalEditPart part) {
		EditDomain domain = part.getViewer().getEditDomain();
		if (domain instanceof DefaultEditDomain && ((DefaultEditDomain) domain).getEditorPart() instanceof LadderEditor) {
			return (LadderEditor) ((DefaultEditDomain) domain).getEditorPart();
		}
		return null;
	}

	/** The POU of the active editor, or null. */
	public static POU getPou() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window != null ? window.getActivePage() : null;
		IEditorPart editor = page != null ? page.getActiveEditor() : null;
		if (editor instanceof LadderEditor) {
			return ((LadderEditor) editor).getPou();
		}
		if (editor != null && editor.getEditorInput() instanceof POUEditorInput) {
			return ((POUEditorInput) editor.getEditorInput()).getPOU();
		}
		return null;
	}

	public static DomainToolType getActiveTool(EditDomain domain) {
		Tool tool = domain.getActiveTool();
		if (tool instanceof CreationTool) {
			return DomainToolType.ELEMENT_CREATION;
		}
		if (tool instanceof SelectionTool) {
			return DomainToolType.DEFAULT_SELECTION;
		}
		if (tool instanceof AbstractConnectionCreationTool) {
			return DomainToolType.OTHER;
		}
		return DomainToolType.OTHER;
	}

	/**
	 * A palette factory for a ladder element class: each new element gets its id, its names and
	 * its sockets (a power rail only an output, a ground rail only an input).
	 */
	public static CreationFactory createFactory(final EClass eClass) {
		return new CreationFactory() {
			public Object getNewObject() {
				EObject object = EcoreUtil.create(eClass);
				withId(object);
				for (EReference ref : eClass.getEAllContainments()) {
					if (!ref.isMany() && LldPackage.eINSTANCE.getWithName().isSuperTypeOf(ref.getEReferenceType())) {
						object.eSet(ref, withId(LldFactory.eINSTANCE.createWithName()));
					}
				}
				if (object instanceof INode) {
					INode node = (INode) object;
					if (!(node instanceof PowerRail)) {
						InputSocket in = LldFactory.eINSTANCE.createInputSocket();
						withId(in);
						in.setSocketIdentifier(withId(LldFactory.eINSTANCE.createWithName()));
						node.getInputSockets().add(in);
					}
					if (!(node instanceof GroundRail)) {
						OutputSocket out = LldFactory.eINSTANCE.createOutputSocket();
						withId(out);
						out.setSocketIdentifier(withId(LldFactory.eINSTANCE.createWithName()));
						node.getOutputSockets().add(out);
					}
				}
				return object;
			}

			public Object getObjectType() {
				return eClass.getInstanceClass();
			}
		};
	}

	private static <T extends EObject> T withId(T object) {
		if (object instanceof IWithID) {
			((IWithID) object).setId(EcoreUtil.generateUUID());
		}
		return object;
	}

	// ---- rungs and their elements ----

	/** All symbols of a rung: the nodes wired to its power rail. */
	public static ArrayList<INode> getAllNodes(Rung rung) {
		final ArrayList<INode> nodes = new ArrayList<INode>();
		if (rung == null || rung.getPowerRail() == null) {
			return nodes;
		}
		new DepthFirstIterator(rung.getPowerRail()).visitOnce(new DepthFirstIterator.IVistor() {
			public void accept(INode node) {
				nodes.add(node);
			}
		});
		return nodes;
	}

	/** Numbers the rungs of the diagram 1, 2, ... in their order; comments are not counted. */
	public static void updateRungNumbers(LadderDiagram diagram) {
		int number = 1;
		for (Rung rung : diagram.getRungsExcludingComments()) {
			rung.setNumber(number++);
		}
	}

	/** Whether the selection holds a rung or a comment (an element of the diagram itself). */
	public static boolean topLevelObjectSelected(List<?> selection) {
		for (Object o : selection) {
			if (o instanceof RungEditPart || o instanceof CommentEditPart || o instanceof PLadderDiagramElement) {
				return true;
			}
		}
		return false;
	}

	/** The rungs and comments of the selected edit parts, in selection order. */
	public static List<Object> getRungs(List<?> selectedEditParts) {
		List<Object> rungs = new ArrayList<Object>();
		for (Object o : selectedEditParts) {
			if (o instanceof RungEditPart || o instanceof CommentEditPart) {
				Object model = ((EditPart) o).getModel();
				if (model instanceof com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel) {
					model = ((com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel) model).getModel();
				}
				addIfNotAlreadyInList(rungs, java.util.Collections.singletonList(model));
			}
		}
		return rungs;
	}

	/** The rungs and comments among the objects, in their order in the diagram. */
	public static List<Object> orderTopLevelElements(List<Object> objects) {
		List<Object> ordered = new ArrayList<Object>();
		LadderDiagram diagram = null;
		for (Object o : objects) {
			if (o instanceof PLadderDiagramElement && ((PLadderDiagramElement) o).getParent() != null) {
				diagram = ((PLadderDiagramElement) o).getParent();
				break;
			}
		}
		if (diagram == null) {
			return new ArrayList<Object>(objects);
		}
		for (PLadderDiagramElement e : diagram.getRungs()) {
			if (objects.contains(e)) {
				ordered.add(e);
			}
		}
		return ordered;
	}

	/**
	 * A copy of the rung with its symbols and their prime inputs and outputs (which the rung does
	 * not contain: they hang on its power rail), wired as in the rung; with keepIds false every
	 * element of the copy gets a new id.
	 */
	@SuppressWarnings("unchecked")
	public static Rung cloneRung(Rung rung, boolean keepIds) {
		ArrayList<Object> originals = new ArrayList<Object>(getAllNodes(rung));
		getPrimeInputOutputs(rung, originals);
		originals.add(0, rung);
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		copier.copyAll(EcoreUtil.filterDescendants((Collection<EObject>) (Collection<?>) originals));
		copier.copyReferences();
		if (!keepIds) {
			for (EObject copied : copier.values()) {
				withId(copied);
			}
		}
		return (Rung) copier.get(rung);
	}

	/**
	 * Adds to the list the prime inputs and outputs (the variables and constants wired to block
	 * parameters) of a symbol, or of every symbol of a rung.
	 */
	public static void getPrimeInputOutputs(Object object, ArrayList<Object> result) {
		Collection<INode> nodes = new ArrayList<INode>();
		if (object instanceof Rung) {
			nodes.addAll(getAllNodes((Rung) object));
		} else if (object instanceof INode) {
			nodes.add((INode) object);
		}
		for (INode node : nodes) {
			for (InputSocket in : node.getInputSockets()) {
				for (OutputSocket out : in.getOutputs()) {
					if (out.getParent() instanceof PrimeInput && !result.contains(out.getParent())) {
						result.add(out.getParent());
					}
				}
			}
			for (OutputSocket out : node.getOutputSockets()) {
				for (InputSocket in : out.getInputs()) {
					if (in.getParent() instanceof PrimeOutput && !result.contains(in.getParent())) {
						result.add(in.getParent());
					}
				}
			}
		}
	}

	public static void addIfNotAlreadyInList(List<Object> list, Collection<?> objects) {
		if (objects == null) {
			return;
		}
		for (Object o : objects) {
			if (!list.contains(o)) {
				list.add(o);
			}
		}
	}

	/** The tooltip of a ladder label: the given tooltip, or the element's id when there is none. */
	public static IFigure getToolTipLabel(IFigure toolTip, IWithID modelObject, EditPart editPart) {
		if (toolTip != null) {
			return toolTip;
		}
		return new org.eclipse.draw2d.Label(modelObject.getId());
	}

	// ---- compound edit commands ----

	/**
	 * ORs a new element with the given node: the new element is fed by the node's inputs and feeds
	 * the node's outputs; with addToResource it is also put into the diagram's resource.
	 */
	public static ICommand getCompoundORCommand(INode orThis, INode newObject, boolean addToResource) {
		CompoundCommand cmds = new CompoundCommand();
		List<INode> single = new ArrayList<INode>();
		single.add(newObject);
		cmds.addCommand(new OrMinimalRungCommand(Collections.singletonList(orThis), Collections.singletonList(orThis), single, single));
		if (addToResource) {
			cmds.addCommand(new AddToResourceCommand(orThis, newObject));
		}
		return cmds;
	}

	public static ICommand getCompoundORCommand(GraphicalEditPart orThis, Object newObject, boolean addToResource) {
		return getCompoundORCommand((INode) ((ProxyModel) orThis.getModel()).getModel(), (INode) newObject, addToResource);
	}

	/**
	 * Puts a new element in series with the given node: after it, or before it when direction is
	 * AndOperation.AND_BEFORE (-1).
	 */
	public static ICommand getCompoundAndCommand(GraphicalEditPart andThis, Object newObject, boolean addToResource, int direction) {
		INode node = (INode) ((ProxyModel) andThis.getModel()).getModel();
		CompoundCommand cmds = new CompoundCommand();
		cmds.addCommand(new AndCommand(node, (INode) newObject, (INode) newObject, direction));
		if (addToResource) {
			cmds.addCommand(new AddToResourceCommand(node, (INode) newObject));
		}
		return cmds;
	}

	/**
	 * Moves an element of a rung next to the target part: it is taken out where it stands (its
	 * neighbours are joined), then put in series (and) or in parallel with the target.
	 */
	public static ICommand getCompoundMoveCommand(GraphicalEditPart host, GraphicalEditPart target, Object moved,
			boolean addToResource, boolean and, int direction) {
		CompoundCommand cmds = new CompoundCommand();
		cmds.addCommand(new DeleteCommand((INode) moved));
		if (and) {
			cmds.addCommand(getCompoundAndCommand(target, moved, addToResource, direction));
		} else {
			cmds.addCommand(getCompoundORCommand(target, moved, addToResource));
		}
		return cmds;
	}

}
