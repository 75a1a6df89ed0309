/*
 * Keeps one shared controller that ties multi-diagram powerflow editors to their watch state and
 * turns diagram model objects into trees of watched variables for the variable watch. Editors are
 * registered by pfEditorOpened, which stores a PmultiPfInstance in a map until pfEditorClosed or
 * refreshPowerEditor disposes it; startPf, stopPf and getFQVN act only on registered editors. The
 * add methods find or create a named watch list, build variables through the createWatchedVariable
 * overloads, insert them through VariableWatchLogicControl and refresh the watch view.
 * Watchability, supported service and I/O direction come from interface category and block kind,
 * with extra rules for projects whose build output in the bin folder passes checkBuiltPreR7.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.logic;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceDefaultInput;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.IPMultiPowerflowEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.MultiNamespaceUtils;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.eclipse.core.resources.IFolder;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Controller class for Variable Watch within multi diagram. This class is
 * responsible for setting up and tearing down the VariableWatch logic for each
 * opened powerflowing page.
 */
public class PmultiVwController {

	/**
	 * Single shared controller, created on the first getInstance call and returned by every later
	 * call.
	 */
	private static PmultiVwController _controller;
	/** Map containing the VariableWatch State for each opened diagram **/
	private Map<IPMultiPowerflowEditor, PmultiPfInstance> vwInstances;

	/**
	 * Editors are removed from this set when pfEditorClosed handles them; nothing shown here adds
	 * to it.
	 */
	private Set<IPMultiPowerflowEditor> pfEditorsToClose;

	/**
	 * Initiates controller object
	 */
	protected PmultiVwController() {
		// Keyed by editor identity as defined by the editor's equals and hashCode; each registered
		// editor has exactly one PmultiPfInstance.
		this.vwInstances = new HashMap<IPMultiPowerflowEditor, PmultiPfInstance>();
		pfEditorsToClose = new HashSet<IPMultiPowerflowEditor>();
	}


	/**
	 * Returns the instance of the controller object.
	 * 
	 */
	public static PmultiVwController getInstance() {
		// Lazy creation: the constructor is protected, so callers outside the package or
		// subclasses reach the controller only through this method.
		if (_controller == null) {
			_controller = new PmultiVwController();
		}
		return _controller;
	}

	/**
	 * Creates a {@link WatchedVariable} from the {@link TInterfaceInstance} and
	 * adds the new variable to the {@link WatchList} with the given name.
	 * 
	 * @param bii
	 *            The interface instance to create the {@link WatchedVariable}
	 *            from.
	 */
	public WatchedVariable addToVW(final TInterfaceInstance bii, String watchListName) {
		// The list is looked up by name and created on demand, so a first call with a new name
		// produces a new watch list.
		final VariableWatchLogicControl controller = VariableWatchLogicControl.getInstance();
		WatchList watchList = getWatchListFromController(watchListName, controller);
		WatchedVariable var = createWatchedVariable(bii);
		if (var != null) {
			// The new variable goes to index 0, at the top of the list, and the variable returned
			// by the logic control replaces the local one so callers get the instance actually
			// stored.
			var = controller.addVariableToWatchListWithIndex(var, watchList, 0);
		}
		// The view is refreshed even when no variable was created, in which case the method
		// returns null.
		List<String> lists = new ArrayList<String>();
		lists.add(watchList.getId());
		WatchViewController.getInstance().updateView(lists);
		return var;
	}

	/**
	 * Unlike the interface variant, a block variable is appended at the end of the list and the
	 * view is refreshed only when a variable was built; a block whose tree is empty and of
	 * component or 61131 block type yields null here.
	 */
	public WatchedVariable addtoVW(TBlockInstance bi, String watchListName) {

		VariableWatchLogicControl controller = VariableWatchLogicControl.getInstance();
		WatchList watchList = getWatchListFromController(watchListName, controller);

		WatchedVariable var = createWatchedVariable(bi);
		if (var != null) {
			// Using the current child count as the index appends; for a list of 3 children the
			// variable is inserted at index 3.
			controller.addVariableToWatchListWithIndex(var, watchList, watchList.getChildren().size());
			List<String> lists = new ArrayList<String>();
			lists.add(watchList.getId());
			WatchViewController.getInstance().updateView(lists);
		}
		return var;
	}


	/**
	 * Creates {@link WatchedVariable}s from the link and adds them to
	 * the {@link WatchList} with the given name.
	 * 
	 * @param link The link to create the {@link WatchedVariable}s from
	 */
	public List<WatchedVariable> addtoVW(Link link, String watchListName) {
		// Returns every variable added, in insertion order; when the link yields nothing the
		// result is an empty list and the view is still refreshed, because
		// createWatchedVariable(Link) never returns null.
		VariableWatchLogicControl controller = VariableWatchLogicControl.getInstance();
		WatchList watchList = getWatchListFromController(watchListName, controller);
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		List<PBaseObject> varList = createWatchedVariable(link);
		if (varList != null) {
			for (PBaseObject pObj : varList) {
				// createWatchedVariable(Link) fills its list only with WatchedVariable objects, so
				// this cast holds for every element.
				WatchedVariable var = (WatchedVariable) pObj;
				controller.addVariableToWatchListWithIndex(var, watchList, watchList.getChildren().size());
				vars.add(var);
			}
			List<String> lists = new ArrayList<String>();
			lists.add(watchList.getId());
			WatchViewController.getInstance().updateView(lists);
		}
		return vars;
	}

	/**
	 * Creates {@link WatchedVariable}s from the link of the node and adds them to
	 * the {@link WatchList} with the given name.
	 * 
	 * @param node The tree node to create the {@link WatchedVariable}s from
	 */
	public List<WatchedVariable> addtoVW(IPlatformInstanceTreeNode node, String watchListName) {
		// Unlike the other add methods, variable creation and insertion are both left to
		// VariableWatchLogicControl, using the project that owns the watch list rather than the
		// active project.
		VariableWatchLogicControl controller = VariableWatchLogicControl.getInstance();
		WatchList watchList = getWatchListFromController(watchListName, controller);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(watchList.getProject());
		List<WatchedVariable> vars = controller.createVariableInList(node.getLink(), watchListName, project);
		List<String> lists = new ArrayList<String>();
		lists.add(watchList.getId());
		WatchViewController.getInstance().updateView(lists);
		return vars;
	}

	/**
	 * Creates and populates new {@link WatchedVariable}s based on the
	 * domain object link passed in.
	 * 
	 * @param link
	 */
	public List<PBaseObject> createWatchedVariable(Link link) {
		// Returns an empty list, not null, when the link is outside the multi domain, no project
		// is active, or the resolved object yields no variable.
		ArrayList<PBaseObject> platformVWList = new ArrayList<PBaseObject>();
		if (link.getDomain() == Link.Domain.MULTI) {
			// Resolution uses the active project, so a link from another project is resolved
			// against the active one.
			IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			if (project != null) {
				LinkResult resLink = LinkResolverService.getInstance().resolve(project, link);
				IMInterface ifaceObj = resLink.getInterface();
				if (ifaceObj instanceof MultiDomainObject) {
					final MultiDomainObject mObject = (MultiDomainObject) ifaceObj;

					WatchedVariable arrayVar = null;
					// An array element is never an instance itself; its supported services and I/O
					// direction are taken from the interface of the parent array object.
					if (mObject.getLink().isArrayElement()) {
						final MultiDomainObject parentMdo = (MultiDomainObject) mObject.getParent();
						if (parentMdo.getInstance() != null) {
							final BlockInterface bi = parentMdo.getInstance().getBlockInterface();

							final ServicesSupported services = getServicesSupported(bi);

							// Only hardware-point interfaces are located; an interface that is
							// neither input nor output yields a variable with no I/O type set.
							final boolean located = bi.getCategory() == InterfaceCategory.HARDWARE_POINTS;
							final boolean isLocatedInput = located && bi.isInput();
							final boolean isLocatedOutput = located && bi.isOutput();
							arrayVar = createNewWatchedVariable(services, isLocatedInput, isLocatedOutput, mObject.getLink());
						} else {
							// When the parent array has no instance the element is still
							// watchable, defaulting to control service and no I/O direction.
							arrayVar = createNewWatchedVariable(ServicesSupported.CONTROL, false, false, mObject.getLink());
						}
						if (arrayVar != null) {
							platformVWList.add(arrayVar);
						}
						return platformVWList;
					} else if (mObject.getInstance() != null) {
						WatchedVariable vwVar = getInstance().createWatchedVariable(mObject.getInstance());
						if (vwVar != null) {
							platformVWList.add(vwVar);
							return platformVWList;
						}
					} else if (mObject.getLink().isCompound()) {
						List<WatchedVariable> vwList = VariableWatchLogicControl.getInstance().createWatchedVariable(link, null);
						if (vwList != null) {
							platformVWList.addAll(vwList);
							return platformVWList;
						}
					}
				} else if (ifaceObj instanceof MultiDomainBlock) {
					final MultiDomainBlock mObject = (MultiDomainBlock) ifaceObj;
					if (mObject.getInstance() != null) {
						WatchedVariable vwVar = getInstance().createWatchedVariable(mObject.getInstance());
						if (vwVar != null) {
							platformVWList.add(vwVar);
							return platformVWList;
						}
					}
				}
			}
		}
		return platformVWList;
	}

	/**
	 * When several lists share the name, the loop keeps the last one found; when none matches, a
	 * new list with that name is created and returned, so the result is never null.
	 */
	private WatchList getWatchListFromController(String watchListName, VariableWatchLogicControl controller) {
		WatchList watchList = null;
		for (WatchList list : controller.getLists()) {
			if (list.getListName().equals(watchListName)) {
				watchList = list;
			}
		}

		if (watchList == null) {
			watchList = controller.newList(watchListName);
		}
		return watchList;
	}

	/**
	 * Registering an editor twice has no effect; the existing instance and its state are kept.
	 */
	public void pfEditorOpened(IPMultiPowerflowEditor editor) {
		if (!vwInstances.containsKey(editor)) {
			PmultiPfInstance vwInst = new PmultiPfInstance(editor);
			vwInstances.put(editor, vwInst);
		}
	}

	public PmultiPfInstance getPmultiPfInstance(IPMultiPowerflowEditor editor) {
		return this.vwInstances.get(editor);
	}

	/**
	 * Disposes the watch state before dropping the editor, so an unregistered editor leaves
	 * nothing running; unknown editors are ignored.
	 */
	public void pfEditorClosed(IPMultiPowerflowEditor pmultiDiagramEditorVW) {
		if (vwInstances.containsKey(pmultiDiagramEditorVW)) {
			PmultiPfInstance vwInst = vwInstances.get(pmultiDiagramEditorVW);
			vwInst.dispose();
			vwInstances.remove(pmultiDiagramEditorVW);
			this.pfEditorsToClose.remove(pmultiDiagramEditorVW);
		}
	}

	/**
	 * Unlike pfEditorOpened, this always replaces any existing instance with a fresh one after
	 * disposing the old one, which resets whether powerflow was started.
	 */
	public void refreshPowerEditor(IPMultiPowerflowEditor editor) {
		if (vwInstances.containsKey(editor)) {
			PmultiPfInstance vwInst = vwInstances.get(editor);
			vwInst.dispose();
			vwInstances.remove(editor);
		}
		PmultiPfInstance vwInst = new PmultiPfInstance(editor);
		vwInstances.put(editor, vwInst);
	}

	/**
	 * Returns true if the given page edit part is shown in an open powerflow editor.
	 * 
	 * @param pep
	 */
	public boolean isPepOpen(PageEditPart pep) {
		// Only editors that are diagram editors are compared; any other registered editor
		// implementation never matches.
		Iterator<IPMultiPowerflowEditor> editors = this.vwInstances.keySet().iterator();

		while (editors.hasNext()) {
			IPMultiPowerflowEditor editor = editors.next();

			if (editor instanceof DiagramEditor) {
				DiagramEditor editorVW = (DiagramEditor) editor;
				final PageEditPart pep2 = (PageEditPart) editorVW.getDiagramEditPart();

				// Identity comparison: the page edit part must be the very object shown by a
				// registered editor, not an equal one.
				if (pep == pep2) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns a block-level variable holding the valid signal connected to a hardware-point input
	 * of a compound block, or null when the interface is not such an input, has no valid option,
	 * or no valid output is connected.
	 */
	public WatchedVariable getValidVarIfNeeded(final TInterfaceInstance tii) {
		WatchedVariable validVarBlock = null;
		WatchedVariable validVar = null;
		if ((tii.getBlockInterface() instanceof InputInterface) && (tii.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS)
				&& (tii.getBlock().getAbstractBlock() instanceof CompoundBlock)) {
			final CGInterface cgInterface = new CGInterface(tii);
			if (cgInterface.isWithValid()) {
				final TInterfaceInstance ii = cgInterface.getConnectedValidOutput();
				if (ii != null) {
					ServicesSupported services;
					services = ServicesSupported.NONE;
					// The wrapping block variable supports no services; only its child, built from
					// the connected valid output, is watchable.
					validVarBlock = createNewWatchedVariable(services, false, false, ii.getBlock().getLink());
					// Passing false keeps the valid output from being wrapped again in its own
					// block variable.
					validVar = createWatchedVariable(ii, false);
					validVar.setParent(validVarBlock);
					validVarBlock.getChildren().add(validVar);
				}
			}
		}
		return validVarBlock;
	}

	/**
	 * Convenience form that passes true for the second argument.
	 */
	public WatchedVariable createWatchedVariable(final TInterfaceInstance bii) {
		return createWatchedVariable(bii, true);
	}

	public WatchedVariable createWatchedVariable(final TInterfaceInstance bii, boolean findValidExtendFrom) {
		ServicesSupported services;
		WatchedVariable var = null;

		// Array elements are allowed here, so only the parameter and connection-point rules in
		// isInterfaceWatchable can reject a scalar interface; a rejected interface yields null.
		if (isInterfaceWatchable(bii, true)) {
			final Link interfaceLink = bii.getLink();
			// Compound interfaces are expanded by the logic control unless their block is a
			// function type or a generic block that is a predefined function; only the first
			// variable returned is kept, and null is returned when the list is empty.
			if (interfaceLink.isCompound() && !(bii.getBlock().getAbstractBlock().getType() instanceof FunctionType)
					&& !(bii.getBlock().getAbstractBlock().getType() instanceof GenericBlockType
							&& BlockHelper.isBlockAPredefinedFunction(bii.getBlock().getAbstractBlock()))) {
				final List<WatchedVariable> vwList = VariableWatchLogicControl.getInstance().createWatchedVariable(interfaceLink, null);
				if (vwList != null && !vwList.isEmpty()) {
					var = vwList.get(0);
				}
				return var;
			} else {
				// Service and I/O direction are computed once here and passed down, so every
				// array, struct and range child shares the parent's settings.
				services = getServicesSupported(bii.getBlockInterface());

				final BlockInterface bi = bii.getBlockInterface();
				final boolean located = bi.getCategory() == InterfaceCategory.HARDWARE_POINTS;
				final boolean isLocatedInput = located && bi.isInput();
				final boolean isLocatedOutput = located && bi.isOutput();

				var = createNewWatchedVariable(services, isLocatedInput, isLocatedOutput, interfaceLink);

				// Anonymous or DDT arrays get element children; everything else, including plain
				// scalars with no sub-instances, goes through the struct path, which adds nothing
				// when there are no child instances.
				if (StructUtils.isAnonymousOrDDTArray(bii.getBlockInterface().getDatatype())) {
					addArrayChildren(bii, var, interfaceLink, services, isLocatedInput, isLocatedOutput);
				} else {
					addStructChildren(bii, var, interfaceLink, services, isLocatedInput, isLocatedOutput);
				}
				// Complex children skip this step, so a valid signal is attached only to the
				// top-level interface and not repeated on each struct member.
				if (!bii.isComplexChild()) {
					final WatchedVariable validVar = getValidVarIfNeeded(bii);
					if (validVar != null) {
						validVar.setParent(var);
						var.getChildren().add(validVar);
					}
				}
			}
		}
		return var;
	}

	/**
	 * Children are built recursively through createWatchedVariable, so nested structs expand to
	 * any depth; children that are not watchable return null and are skipped.
	 */
	private void addStructChildren(TInterfaceInstance bii, WatchedVariable var, Link interfaceLink, ServicesSupported services, boolean isLocatedInput,
			boolean isLocatedOutput) {
		List<TInterfaceInstance> children = bii.getInterfaceInstances();
		// Up to 40 members are added directly; with 41 or more, members are grouped under range
		// nodes of 20 each.
		if (children.size() > 40) {
			// large structures are split into ranges
			List<IMAbstractVariable> childDomainObjects = new ArrayList<IMAbstractVariable>();
			for (TInterfaceInstance child : children) {
				childDomainObjects.add(child.getDomainObject());
			}
			getVarListWithRanges(var, interfaceLink, services, isLocatedInput, isLocatedOutput, childDomainObjects);
		} else {
			for (TInterfaceInstance childInstance : children) {
				WatchedVariable child = createWatchedVariable(childInstance);
				if (child != null) {
					child.setParent(var);
					var.getChildren().add(child);
				}
			}
		}
	}

	/**
	 * Builds element proxies for an array interface; at most MAX_REQUESTS (500) are created, so an
	 * array of 1000 elements shows only indexes 0 to 499.
	 */
	private void addArrayChildren(TInterfaceInstance bii, WatchedVariable var, Link interfaceLink, ServicesSupported services, boolean isLocatedInput,
			boolean isLocatedOutput) {
		final List<IMAbstractVariable> proxies = new ArrayList<IMAbstractVariable>();
		IMAbstractVariable imAbstractVariable = bii.getDomainObject();
		int arraySize = ArrayIndexVarProxiesFactory.getArraySize(imAbstractVariable);
		final AIfaceDataType arrayDataType = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(imAbstractVariable).getArrayType();
		// The element datatype string depends on whether the interface is safe, so safe and
		// non-safe arrays of the same element type get different strings.
		final String arrayDatatypeString = DatatypeUtilities.getStringForDatatype(imAbstractVariable.getSafetytype() == Safetytype.SAFE, arrayDataType);
		arraySize = Math.min(arraySize, MAX_REQUESTS);
		for (int index = 0; index < arraySize; ++index) {
			proxies.add(MultiArrayUtils.createArrayElement(bii.getMultiDomainObject(), arrayDataType, arrayDatatypeString, index));
		}
		// Arrays of 40 or fewer elements get their children directly; for 41 to 500 elements, the
		// children are grouped into ranges.
		if (proxies.size() <= 40) {
			for (IMAbstractVariable arrayElement : proxies) {
				final WatchedVariable child = createNewWatchedVariable(services, isLocatedInput, isLocatedOutput, arrayElement.getLink());
				child.setParent(var);
				var.getChildren().add(child);
			}
		} else {
			getVarListWithRanges(var, interfaceLink, services, isLocatedInput, isLocatedOutput, proxies);
		}
	}

	/**
	 * Groups children under range nodes that carry the parent's link and settings; the first range
	 * always exists, even when every proxy yields null.
	 */
	private void getVarListWithRanges(WatchedVariable var, Link interfaceLink, ServicesSupported services, boolean isLocatedInput, boolean isLocatedOutput,
			List<IMAbstractVariable> proxies) {
		int currentPosition = 0;
		// currentPosition runs 0 to 19 inside a range; with 45 watchable proxies, children 1-20 go
		// to the first range, 21-40 to the second and 41-45 to a third.
		int upperRange = 19; // each range has only 20 elements.
		int currentCount = 0;
		List<WatchedVariable> rangeChildren = new ArrayList<WatchedVariable>();
		WatchedVariable rangeVar = createNewWatchedVariable(services, isLocatedInput, isLocatedOutput, interfaceLink);
		rangeChildren.add(rangeVar);
		rangeVar.setParent(var);
		for (IMAbstractVariable proxyVar : proxies) {
			WatchedVariable child = null;
			// Array-element proxies are not instances, so they get a plain variable from their
			// link; other proxies are struct members and are built from their instance with full
			// recursion.
			if (!proxyVar.getLink().isArrayElement()) {
				final MultiDomainObject mdo = (MultiDomainObject) proxyVar;
				child = createWatchedVariable(mdo.getInstance());
			} else {
				child = createNewWatchedVariable(services, isLocatedInput, isLocatedOutput, proxyVar.getLink());
			}
			// Skipped proxies do not advance currentCount or currentPosition, so ranges still fill
			// with 20 built children each.
			if (child == null) {
				continue;
			}

			child.setParent(rangeVar);
			rangeVar.getChildren().add(child);
			// Stops once 500 children have been added across all ranges, before any further range
			// is opened.
			if (++currentCount == MAX_REQUESTS) {
				break;
			}
			// A new range is opened only when more proxies remain; with exactly 40 children the
			// second range is not followed by an empty third.
			if (currentPosition == upperRange && currentCount < proxies.size()) {
				rangeVar = createNewWatchedVariable(services, isLocatedInput, isLocatedOutput, interfaceLink);
				rangeVar.setParent(var);
				rangeChildren.add(rangeVar);
				currentPosition = 0;
			} else {
				currentPosition++;
			}
		}
		// Range nodes are attached to the parent only at the end, in creation order.
		var.getChildren().addAll(rangeChildren);
	}

	/**
	 * Picks the service level from the topmost enclosing interface: parameter interfaces get none,
	 * hardware points get force, all other categories get control.
	 */
	private ServicesSupported getServicesSupported(BlockInterface bInf) {
		BlockInterface blkIface;
		ServicesSupported retval = ServicesSupported.NONE;
		// Empty body on purpose: the loop only climbs parents until the parent is no longer a
		// BlockInterface.
		for (blkIface = bInf; blkIface.getParent() instanceof BlockInterface; blkIface = (BlockInterface) blkIface.getParent()) {
		}
		// The category test uses the topmost interface, while the block lookup and the output test
		// below use the interface that was passed in.
		if (!blkIface.getCategory().equals(InterfaceCategory.PARAMETERS)) {
			// getBlock() may return null while the hierarchy is not yet set up;
			// the parent is the block then.
			AbstractBlock ablock = bInf.getBlock();
			if (ablock == null) {
				ablock = (AbstractBlock) bInf.getParent();
			}

			if (ablock.getBlockType() == 33 && bInf instanceof OutputInterface) {
				; // outputs of this block type support neither watch nor force
			} else {
				retval = ServicesSupported.CONTROL;
				if (blkIface.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)) {
					retval = ServicesSupported.FORCE;
				}
			}
		}
		return retval;
	}

	/**
	 * Sets the I/O type only when one of the flags is true; input wins when both are set, and with
	 * neither set the I/O type stays at the model's default.
	 */
	public WatchedVariable createNewWatchedVariable(ServicesSupported services, boolean input, boolean output, Link link) {
		final WatchedVariable retval = ModelFactory.eINSTANCE.createWatchedVariable();
		retval.setLink(link);
		if (input) {
			retval.setIoType(IOType.INPUT);
		} else if (output) {
			retval.setIoType(IOType.OUTPUT);
		}
		// Each variable gets its own new displayed-format object, so changing the format of one
		// variable does not affect another.
		retval.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
		retval.setServicesSupported(services);
		return retval;
	}

	/**
	 * Creates a watched variable for a function/fblock.
	 */
	public WatchedVariable createWatchedVariable(TBlockInstance bi, boolean includeChildren) {
		ServicesSupported services;
		services = ServicesSupported.NONE;

		// The block variable itself supports no services; watchable values live in its children.
		WatchedVariable parent = this.createNewWatchedVariable(services, false, false, bi.getLink());

		for (TInterfaceInstance ii : bi.getInterfaceInstances()) {
			// Non-interface connection points are never added under a block, whatever their
			// datatype.
			if (ii.getBlockInterface().getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
				continue;
			}
			WatchedVariable child = this.createWatchedVariable(ii);
			if (child != null) {
				child.setParent(parent);
				parent.getChildren().add(child);
			}
		}
		
		// Child blocks are included recursively with the same flag, so the whole block subtree is
		// built when the flag is true.
		if (includeChildren) {
			for (TBlockInstance child : bi.getBlockInstances()) {
				WatchedVariable childVariable = this.createWatchedVariable(child, includeChildren);
				if (childVariable != null) {
					childVariable.setParent(parent);
					parent.getChildren().add(childVariable);
				}
			}
		}
		// Component and 61131 block variables with no children are dropped and null is returned,
		// so callers must handle null for such blocks.
		if ((parent.getType().equalsIgnoreCase(CBT_Type) || parent.getType().equalsIgnoreCase(PouBlock)) && parent.getChildren().isEmpty()) {
			parent = null;
		}
		return parent;
	}

	public WatchedVariable createWatchedVariable(TBlockInstance bi) {
		return this.createWatchedVariable(bi, true);
	}

	/**
	 * Returns true if the page powerflow started. This method will not start a second PF
	 * if one is already running for this editor.
	 * 
	 * @param editor
	 */
	public boolean startPf(IPMultiPowerflowEditor editor) {
		// Returns false without side effects for an unregistered editor or one whose powerflow is
		// already running.
		if (!vwInstances.containsKey(editor)) {
			return false;
		}

		PmultiPfInstance vwInst = vwInstances.get(editor);
		if (vwInst.isPfStarted()) {
			return false;
		}
		
		List<WatchRequest> requests = vwInst.getRequests();
		// More than MAX_REQUESTS (500) watch requests block the start; the error box appears only
		// when the workbench is running, and false is returned either way.
		if (requests.size() > MAX_REQUESTS) {
			if (PlatformUI.isWorkbenchRunning()) {
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
				mb.setText("PAS4000 ");
				mb.setMessage(PASmultiMessages.MaxVariables);
				mb.open();	
			}
			return false;
		}

		vwInst.startPf();

		return true;
	}

	/**
	 * Stopping an unregistered editor does nothing.
	 */
	public void stopPf(IPMultiPowerflowEditor editor) {
		if (!vwInstances.containsKey(editor)) {
			return;
		}

		PmultiPfInstance vwInst = vwInstances.get(editor);
		vwInst.stopPf();
	}

	/**
	 * Returns the FQVN for a specific TInterfaceInstance, by way of the
	 * PmultiPfInstance associated with the specified editor
	 * 
	 * @param editor
	 * @param bii
	 *            TInterfaceInstance
	 * @return FQVN for the TInterfaceInstance passed in
	 */
	public String getFQVN(IPMultiPowerflowEditor editor, TInterfaceInstance bii) {
		// Returns null when the editor is not registered.
		if (vwInstances.containsKey(editor)) {
			return vwInstances.get(editor).getFQVN(bii);
		}

		return null;
	}

	/**
	 * Independent of any editor: the name is computed from the block instance alone.
	 */
	public String getFQVN(TBlockInstance blockInstance) {
		return MultiNamespaceUtils.getFqvn(blockInstance);
	}


	/**
	 * When fake debugging is on, every check is skipped and true is returned.
	 */
	public boolean validateCanBeOpenForPowerflow(TBlockInstance bi, boolean showMessages) {
		if (isFakeDebugging()) {
			return true;
		}
	// A blocking online action fails the check before any save prompt or message.
	if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.POWERFLOW_CANNOT_msg)) {
		return false;
	}
	// ask to save if opening a new page
	if (showMessages && isCreatingNewPfPage(bi.getPage().getPageDefinition())) {
		// Saving is requested only when messages are shown and no editor of either kind already
		// holds this page; declining the save aborts the open.
		if (!EditorLinkUtil.saveAllDirtyEditors()) {
			return false;
		}
	}

	if (!ProjectSyncUtil.isRuntimeBoundToRightAddress()) {
		return false;
	}

	String message = null;
	boolean result = true;
	IPasProject project = bi.getProject();
	AbstractBlock abstractBlock = bi.getAbstractBlock();
	// Later checks may overwrite the message and result set here: an error status or missing
	// deployment replaces the inactive-project or empty-component message.
	if (!project.isActive()) {
		message = PASmultiMessages.InactiveProject;
		result = false;
	} else if (abstractBlock instanceof CompoundBlock) {
		CompoundBlock cb = (CompoundBlock) abstractBlock;
		if (recursiveCheckEmptyCB(cb)) {
			message = PASmultiMessages.EmptyCbtCannotBePowerflowed;
			result = false;
		}
	}
	if (bi.getCurrentStatus() == TBlockInstance.BlockError.HasError) {
		message = PASmultiMessages.ErrorPageCannotBePowerflowed;
		result = false;
	} else if (!DeploymentUtils.isDeployed(bi)) {
		message = PASmultiMessages.ParentMustBeDeployed;
		result = false;
	} else {
		// Aspect blocks skip the build check, since only non-aspect blocks depend on generated
		// code being current.
		if (!(bi.getAbstractBlock() instanceof AspectBlock)) {
			if (haveCodeGenPousChanged()) {
				message = PASmultiMessages.BuildRequired;
				result = false;
			}
		}
		if (result) {
			// Device sync is checked only when all earlier checks passed; a block with no mapped
			// devices passes.
			List<String> devices = gatherDevices(bi);
			if (!devices.isEmpty()) {
				Device device = DeploymentUtils.getDevice(bi);
				boolean onlineChangeIsSupported = onlineChangeIsSupported(device);
				
				if (WatchListFactory.getInstance().areDevicesInSyncWithOnlineProgram(devices)) {
					// do nothing; go ahead with pf
				} else if (onlineChangeIsSupported) {
					// do nothing; go ahead with pf
				} else {
					// Devices out of sync with the online program and without online change
					// support fail the check silently, as messages are turned off here.
					result = false;
					showMessages = false;
				}
			}
		}
	}
	// The dialog shows only the last message stored; when showMessages is false no dialog appears
	// even on failure.
	if (showMessages && !result) {
		final Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		MessageDialog.openInformation(shell, PASmultiMessages.PowerFlow, message);
	}
	return result;
	}

	/**
	 * A page counts as new when neither the powerflow editor nor the diagram editor has a hidden
	 * editor for its definition.
	 */
	private boolean isCreatingNewPfPage(PageDefinition pageDef) {
		if (PmultiPfDiagramEditor.getHiddenEditor(pageDef) == null &&
				PmultiDiagramEditor.getHiddenEditor(pageDef) == null) {
			return true;
		}
		return false;
	}

	/**
	 * A compound block is empty when its type's page holds only compound blocks that are
	 * themselves empty; a page with no blocks counts as empty, and any other block kind makes it
	 * non-empty.
	 */
	private boolean recursiveCheckEmptyCB(CompoundBlock cb) {
		boolean isEmpty = true;
		List<CompoundBlock> cbBlocks = new ArrayList<CompoundBlock>();
		List<AbstractBlock> blocks = cb.getCbType().getWrappedObject().getPage().getFunctionBlocks();
		for (AbstractBlock child : blocks) {
			if (!(child instanceof CompoundBlock)) {
				isEmpty = false;
				break;
			} else {
				cbBlocks.add((CompoundBlock) child);
			}
		}
		// Nested blocks are checked only after the whole page has been scanned, and the first
		// non-empty nested block ends the search.
		if (isEmpty) {
			for (CompoundBlock cbBlock : cbBlocks) {
				isEmpty = recursiveCheckEmptyCB(cbBlock);
				if (!isEmpty) {
					break;
				}
			}
		}
		return isEmpty;
	}

	/**
	 * Collects distinct device names, in first-seen order, for the block's own interfaces and
	 * those of its direct child blocks; deeper descendants are not examined.
	 */
	private List<String> gatherDevices(TBlockInstance bi) {
		List<String> devices = new ArrayList<String>();
		IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
		ISSPDevice dev = null;
		for (TInterfaceInstance ii : bi.getInterfaceInstances()) {
			dev = service.getDeviceForInstancePath(ii.getLink());
			if (dev != null) {
				String device = dev.getName();
				if (!devices.contains(device)) {
					devices.add(device);
				}
			}
		}
		for (TBlockInstance childBi : bi.getBlockInstances()) {
			for (TInterfaceInstance ii : childBi.getInterfaceInstances()) {
				dev = service.getDeviceForInstancePath(ii.getLink());
				if (dev != null) {
					String device = dev.getName();
					if (!devices.contains(device)) {
						devices.add(device);
					}
				}
			}
		}
		return devices;
	}
	
	/** Command-line argument that switches on the fake debugging mode. */
	public static final String FAKE_DEBUGGER_ARG = "FakeDebugger";

	/**
	 * Shared cap used for array element proxies, range grouping and the watch request count
	 * allowed at powerflow start.
	 */
	private static final int MAX_REQUESTS = 500;
	
	/**
	 * Reports a change only when both the code container and the last build's CRC exist and the
	 * current generated-code CRC string differs; a missing value on either side counts as
	 * unchanged.
	 */
	private boolean haveCodeGenPousChanged() {
		boolean hasGeneratedPousChanged = false;
		POUCodeContainer pouContainer = MultiFlatteningConverter.getPouContainer();
		String multiCrcForLastBuild = MultiModelUtils.getPasMultiProgram().getMultiCrcForLastBuild();
		if (pouContainer != null && multiCrcForLastBuild != null) {
			if (!pouContainer.getCodegenPouCrc(false).equals(multiCrcForLastBuild)) {
				hasGeneratedPousChanged = true;
			}
		}
		return hasGeneratedPousChanged;
	}

	/**
	 * Only block instances can be opened, and component block types are rejected even if they were
	 * also block instances, because that test comes first.
	 */
	public boolean canOpenObjectForPowerflow(Object obj) {
		if (obj instanceof ComponentBlockType) {
			return false;
		} else if (obj instanceof TBlockInstance) {
			return true;
		} else {
			return false;
		}
	}

	// when a project is deleted, if any of those projects are open in
	// powerflow, then close them
	public void closePfEditorsForProject(IPasProject pasProjectDeleted) {
		// Only powerflow diagram editors are closed; the page's project model is compared by
		// identity with the deleted project's model, and editors are closed without saving.
		for (IPMultiPowerflowEditor editor : this.vwInstances.keySet()) {
			if (editor instanceof PmultiPfDiagramEditor) {
				PmultiPfDiagramEditor editorVW = (PmultiPfDiagramEditor) editor;
				final PageEditPart pep2 = (PageEditPart) editorVW.getDiagramEditPart();
				final Page page = (Page) ((View) pep2.getModel()).getElement();
				PageDefinition pageDef = page.getPageDefinition();
				if (pageDef.getProject() == pasProjectDeleted.getModel()) {
					editorVW.close(false);
				}
			}
		}
	}

	/**
	 * True whenever any editor is registered, whether or not its powerflow has been started.
	 */
	public boolean isPowerflowingSomething() {
		boolean isPowerflowing = false;
		if (this.vwInstances != null && this.vwInstances.size() > 0) {
			isPowerflowing = true;
		}
		return isPowerflowing;
	}

	/**
	 * Only active force jobs count; the name must be an exact key of a job's map, not a prefix.
	 */
	public boolean isForced(String fqvn) {
		List<ForceListItem> fi = ForceControlUtils.getForceItems();

		for (ForceListItem forceListItem : fi) {
			// get children, if active, check if fqvn contains.
			List<ForceJob> forceJobs = forceListItem.getChildren();
			for (ForceJob forceJob : forceJobs) {
				if (forceJob.isActive()) {
					if (forceJob.getJob().containsKey(fqvn)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Collects the keys of every active force job into a set, so a name forced by several jobs
	 * appears once.
	 */
	public Set<String> getForcedFqvns() {
		Set<String> forcedFqvns = new HashSet<String>();
		List<ForceListItem> fi = ForceControlUtils.getForceItems();
		for (ForceListItem forceListItem : fi) {
			// get children, grab all active fqvns.
			List<ForceJob> forceJobs = forceListItem.getChildren();
			for (ForceJob forceJob : forceJobs) {
				if (forceJob.isActive()) {
					forcedFqvns.addAll(forceJob.getJob().keySet());
				}
			}
		}
		return forcedFqvns;
	}

	/**
	 * Returns if the block is watchable according to the current multi program
	 * instance from the multi diagram
	 */
	public boolean isBlockWatchable(TBlockInstance blkInst) {
		boolean isWatchable = false;

		// Re-resolves the block by link in the project's current multi instance tree, so a stale
		// instance passed in is replaced; an unresolved link gives false.
		blkInst = MultiInstanceController.getInstance(blkInst.getProject()).findBlockInstance(blkInst.getLink());

		if (blkInst != null) {
			// One watchable interface on the block is enough; child blocks are searched
			// recursively only when none is found.
			for (TInterfaceInstance infInst : blkInst.getInterfaceInstances()) {
				if (PmultiVwController.getInstance().isInterfaceWatchable(infInst, true)) {
					isWatchable = true;
					break;
				}
			}

			if (!isWatchable) {
				for (TBlockInstance childBlkInst : blkInst.getBlockInstances()) {
					isWatchable = isBlockWatchable(childBlkInst);

					if (isWatchable) {
						break;
					}
				}
			}
		}

		return isWatchable;
	}

	/**
	 * Method that does the logic on deciding if an interface is watchable or not.
	 */
	public boolean isInterfaceWatchable(TInterfaceInstance bii, boolean allowArrayElements) {
		return isInterfaceWatchable(bii, allowArrayElements, false);
	}

	/**
	 * Variant of isInterfaceWatchable that also accepts parameter interfaces
	 * when isPowerflow is set.
	 */
	public boolean isInterfaceWatchable(TInterfaceInstance bii, boolean allowArrayElements, boolean isPowerflow) {
		// The connection rules inside this block apply only to projects that checkBuiltPreR7
		// accepts; for other projects only the datatype and category rules below decide.
		boolean isWatchable = true;

		TBlockInstance tBlockInstance = bii.getBlock();
		BlockInterface iface = bii.getBlockInterface();
		if (tBlockInstance != null) {
			AbstractBlock block = tBlockInstance.getAbstractBlock();
			if (block != null && checkBuiltPreR7(block)) {
				// For such projects, connection points of compound blocks are never watchable, and
				// compound inputs or outputs are rejected when the matching inner block has
				// nothing connected.
				if (block instanceof CompoundBlock && iface.getCategory().equals(InterfaceCategory.CONNECTION_POINTS)) {
					return false;
				} else if (block instanceof CompoundBlock && iface instanceof InputInterface) {
					CompoundBlock compoundBlock = (CompoundBlock) block;
					InputMulti ladderBlock = (InputMulti) ComponentUtils.getMultiBlockByInterface(compoundBlock, iface);
					if (ladderBlock != null && ladderBlock.getOutput().getConnections().isEmpty()) {
						return false;
					}
				} else if (block instanceof CompoundBlock && iface instanceof OutputInterface) {
					CompoundBlock compoundBlock = (CompoundBlock) block;
					OutputMulti ladderBlock = (OutputMulti) ComponentUtils.getMultiBlockByInterface(compoundBlock, iface);
					if (ladderBlock != null && ladderBlock.getInput().getConnection() == null) {
						return false;
					}
				} else {
					// A negated input is not watchable for any block except a compound block,
					// since compound blocks are handled by the branches above.
					if (iface.isNegated() && iface instanceof InputInterface) {
						return false;
					}

					// An input of a function or logic block fed directly by a compound block's
					// connection point is not watchable; default inputs and unconnected inputs are
					// not rejected here.
					if (!(block instanceof CompoundBlock) && iface instanceof InputInterface) {
						CGInterface tmpCgi = new CGInterface(bii);
						if (tmpCgi.getCGBlock().isFunction() || tmpCgi.getCGBlock().getCGType() == CGBlock.ILBlockType.LOGIC) {
							CGInterface input = tmpCgi.getDirectlyConnectedOutputInterface();

							if (null != input && !(input instanceof CGInterfaceDefaultInput)) {
								if (input.getCGBlock().getBlock() instanceof CompoundBlock && input.getCategory().equals(InterfaceCategory.CONNECTION_POINTS)) {
									return false;
								}
							}
						}
					}
				}
			}
		}

		// The datatype is copied before being turned into a string, so the interface's own
		// datatype object is not passed to the utilities.
		AIfaceDataType dataType = iface.getDatatype().copy();
		String dataTypeStr = DatatypeUtilities.getStringForDatatype(dataType);
		// Evaluated as (scalar and not struct and not DDT) or allowArrayElements, so with
		// allowArrayElements true arrays and structs pass this gate too.
		if (!StructUtils.isArray(dataType) && !StructUtils.isStruct(dataTypeStr) && !StructUtils.isDDT(dataType) || allowArrayElements) {
			// Function blocks can have parameter inputs powerflowed.
			if (isPowerflow == false &&
					iface.getCategory() == InterfaceCategory.PARAMETERS) {
				isWatchable = false;
			} else if (iface.getCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT && !StructUtils.isArray(iface.getType())) {
				isWatchable = false;
			}
		} else {
			isWatchable = false;
		}

		return isWatchable;
	}
	
	private static final String PouBlock = "61131_Block";

	private static final String CBT_Type = "Component";
	
	/**
	 * Cached result for the last project checked; both static fields are shared by every instance
	 * and refreshed together in checkBuiltPreR7.
	 */
	private static boolean _isProjectPreR7 = false;
	private static IPasProject _currPropject = null;

	/**
	 * The bin folder is scanned only when the project differs from the last one checked, so a
	 * rebuild of the same project is not noticed until another project is checked in between.
	 */
	private boolean checkBuiltPreR7(PObject pobject) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pobject);
		if (project != _currPropject) {
			_isProjectPreR7 = updateBulidVersion(pobject);
			_currPropject = project;
		}
		return _isProjectPreR7;
	}

	/**
	 * Returns true when a root XML file matching a config root name file is found and its
	 * PasVersion text has major part 1 and minor part 6 or less; read or parse failures give
	 * false.
	 */
	private boolean updateBulidVersion(PObject pobject) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pobject);
		IFolder binFolder = project.getFolder("bin");
		
		if (binFolder == null ) {
			return false;
		}

		File binDir = new File(binFolder.getLocation().toOSString());

		boolean isPreR7 = false;
		File f = binDir;
		// Make sure it's a directory
		if (f.exists() && f.isDirectory()) {
			File[] namFiles = f.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					if (pathname.getName().endsWith("nam")) {
						return true;
					}
					return false;
				}
			});

			for (File file : namFiles) {
				if (file.getName().endsWith("dm.config.root.nam")) {
					// The id is the part of the file name before the first space, or the whole
					// name when it contains no space.
					String id = file.getName().split(" ")[0];

					// get the xml for this root:
					File[] xmlFiles = f.listFiles(new FileFilter() {
						@Override
						public boolean accept(File pathname) {
							if (pathname.getName().endsWith("xml")) {
								return true;
							}
							return false;
						}
					});

					for (File file2 : xmlFiles) {
						if (file2.getName().startsWith(id)) {
							// Set as soon as a matching XML file is found, so a file with no
							// PasVersion element leaves the result true.
							isPreR7 = true;

							FileReader filetoRead = null;
							try {
								filetoRead = new FileReader(file2);

								// browse through the xml file, check the version.
								BufferedReader xmlFile = new BufferedReader(filetoRead);
								XMLInputFactory inputReader = XMLInputFactory.newInstance();
								// DTD processing and external entities are disabled, so the parser
								// does not load documents referenced from the file.
								inputReader.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
								inputReader.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
								XMLStreamReader reader = inputReader.createXMLStreamReader(xmlFile);
								boolean isVersion = false;
								while (reader.hasNext()) {
									switch (reader.getEventType()) {
									case XMLStreamConstants.START_ELEMENT:
										// Matches any element whose local name ends with
										// PasVersion; the next text event after it is taken as the
										// version.
										if (reader.getLocalName().endsWith("PasVersion")) {
											isVersion = true;
										}
										break;
									case XMLStreamConstants.CHARACTERS:
										if (isVersion) {
											int start = reader.getTextStart();
											int length = reader.getTextLength();
											String version = new String(reader.getTextCharacters(), start, length);
											// close the stream
											xmlFile.close();
											filetoRead.close();
											reader.close();

											// strip the first character and the build number
											if (version.lastIndexOf(".") == -1) {
												return false;
											}
											// Drops the first character and the last dotted part;
											// for example, V1.6.3 becomes 1.6, which splits into 1
											// and 6, and 6 is at most 6, so the method returns
											// true.
											version = version.substring(1, version.lastIndexOf("."));
											String[] versionNumbers = version.split("\\.");

											try {
												if (versionNumbers[0].equalsIgnoreCase("1")) {
													// check minor number
													int versionInt = Integer.parseInt(versionNumbers[1]);
													if (versionInt <= 6) {
														return true;
													}
													return false;
												} else {
													return false;
												}
											} catch (NumberFormatException e) {
												// couldn't parse the minor number, return false
												return false;
											}

										}

										break;
									default:
										break;
									}

									reader.next();
								}
								xmlFile.close();
								filetoRead.close();
								reader.close();

							} catch (Exception e) {
								if (filetoRead != null) {
									try {
										filetoRead.close();
									} catch (Exception closeEx) {
										// nothing more can be done here
									}
								}
								// Any exception ends the whole scan with false, even if other
								// matching XML files remain.
								return false;
							}
						}
					}
				}
			}
		}
		return isPreR7;
	}
	
	/**
	 * The device's release cycle and order number are checked by OnlineChangeUtils, which decides
	 * support.
	 */
	private boolean onlineChangeIsSupported(Device device) {
		int releaseCycleNo = device.getReleaseCycleNumber();
		String orderNo = device.getOrderNo();

		return onlineChangeIsSupported(releaseCycleNo, orderNo);
	}
	
	private boolean onlineChangeIsSupported(int releaseCycleNo, String orderNo) {
		return OnlineChangeUtils.deviceSupportsOnlineChange(orderNo, releaseCycleNo);
	}
	
	public static boolean isFakeDebugging() {
		// Fake debugging is on when the eclipse.commands system property contains FakeDebugger,
		// compared case-insensitively.
		if (System.getProperty("eclipse.commands").toUpperCase().indexOf(FAKE_DEBUGGER_ARG.toUpperCase()) != -1) {
			return true;
		} else {
			return false;
		}
	}
}
