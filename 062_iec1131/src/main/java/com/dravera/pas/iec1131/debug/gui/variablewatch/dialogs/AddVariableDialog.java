/*
 * Lets the user choose or type a watch-list name in a combo, check variables in a filtered
 * instance tree, and on OK add them to that list as watched variables. createPilzDialogArea builds
 * the combo and then the tree. createButtonsForButtonBar then computes the first checked-node
 * snapshot and validates, since verifyComplete needs the OK button. Every later check or combo
 * change refreshes _checkedNodes and re-runs verifyComplete, which picks a StatusMessage and
 * enables OK only for non-error states. okPressed turns the snapshot into variables in the list
 * named by the static _lastList and brings up the watch view.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.debug.gui.common.controls.ITreeSelectorHandler;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchableVariableFilter;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeSorter;
import com.dravera.pas.iec1131.gui.treehierarchy.LinkPathFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorLeafCollector;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to add a new variable.
 *
 */
public class AddVariableDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler {

	/**
	 * Collection of messages.
	 */
	private enum StatusMessage {
		EMPTY_LIST_NAME(ResourceMessages.SelectList_LABEL, IMessageProvider.ERROR),
		ILLEGAL_LIST_NAME("", IMessageProvider.ERROR), //$NON-NLS-1$ The original error message will be displayed
		DUPLICATE_LIST_NAME(ResourceMessages.MSG_ListAlreadyExists, IMessageProvider.ERROR),
		SELECT_INSTANCE_LEAF(ResourceMessages.SelectInstanceLeaf_LABEL, IMessageProvider.ERROR),
		SELECTION_TOO_LARGE(ResourceMessages.SelectionTooLarge_LABEL + "\n" + PASMessages.Generic_MESSAGE_ClickOkToFinish, //$NON-NLS-1$
				IMessageProvider.ERROR),
		CLICK_OK_TO_FINISH(PASMessages.Generic_MESSAGE_ClickOkToFinish, IMessageProvider.INFORMATION);

		private String _message;
		private int _status;

		StatusMessage(String message, int status) {
			_message = message;
			_status = status;
		}

		private String getMessage() {
			return _message;
		}

		private int getStatus() {
			return _status;
		}

		/**
		 * Only ILLEGAL_LIST_NAME and SELECTION_TOO_LARGE are rewritten, each just before
		 * getStatusMessage returns it, so the text shown always matches the current check.
		 */
		private void setMessage(String message) {
			_message = message;
		}

		/**
		 * Drives whether verifyComplete enables OK; only ERROR disables it, INFORMATION leaves it
		 * enabled.
		 */
		private boolean isError() {
			if (_status == IMessageProvider.ERROR) {
				return true;
			}

			return false;
		}
	}

	/**
	 * Link roots that the dialog is limited to; null when the first constructor is used, and then
	 * no link filter or pre-selection applies.
	 */
	private List<Link> _links;
	/**
	 * Stays null when the project has no instance tree, which getCheckNodesAsList guards against.
	 */
	private CheckboxTreeSelector _treeSelector;
	private IPasProject _pasProject;
	/**
	 * Set only by the power-flow constructor; when non-null the combo is locked to that list and
	 * okPressed clears the list before refilling it.
	 */
	private WatchList _powerFlowList = null;
	private String _powerflowListName;
	/**
	 * Static, so the last chosen list name survives between dialog openings and is the target list
	 * that addWatchedVariablesNew uses.
	 */
	private static String _lastList = ""; //$NON-NLS-1$
	private final StandardNameValidation _nameValidation;
	private Combo _listCmb;
	private boolean _expandAll = true;
	private boolean _applyFilter = true;
	private boolean _showNestedUDLEPOUsInMulti = false;
	/**
	 * Empty until createButtonsForButtonBar first fills it; getStatusMessage skips the selection
	 * checks while it is empty.
	 */
	private Optional<List<IPlatformInstanceTreeNode>> _checkedNodes = Optional.empty();

	/**
	 * Caches list size per name for the life of this dialog, so repeated validation while typing
	 * does not walk a list again; a name first seen without a list stays cached as zero.
	 */
	private Map<String, Integer> varlistSizesMap = new HashMap<String, Integer>();
	private static final Integer NO_VALUES = 0;

	/**
	 * Create a new AddVariableDialog with no selection on the project tree
	 */
	public AddVariableDialog(Shell parent, IPasProject project) {
		super(parent, ResourceMessages.AddVariable_LABEL);
		this.setShellStyle(getShellStyle() | SWT.RESIZE);

		_nameValidation = new StandardNameValidation();
		this._pasProject = project;
		// Without links the tree is expanded only to level four instead of fully.
		_expandAll = false;
	}

	/**
	 * Create a new AddVariableDialog for the given power flow list
	 */
	public AddVariableDialog(Shell parent, String ddtListName, IPasProject project, List<Link> links) {
		super(parent, ResourceMessages.AddVariable_LABEL);
		this.setShellStyle(getShellStyle() | SWT.RESIZE);

		_nameValidation = new StandardNameValidation();
		this._powerflowListName = ddtListName;
		// Looks up the list by name; it may be null, in which case the dialog behaves as if no
		// power-flow list were given.
		_powerFlowList = VariableWatchLogicControl.getInstance().getNamedWList(_powerflowListName);
		this._pasProject = project;
		this._links = links;
	}

	/**
	 * Create a new AddVariableDialog restricted to the given links
	 */
	public AddVariableDialog(Shell parent, List<Link> links, IPasProject pasProject) {
		super(parent, ResourceMessages.AddVariable_LABEL);
		this.setShellStyle(getShellStyle() | SWT.RESIZE);

		_nameValidation = new StandardNameValidation();
		this._links = links;
		this._pasProject = pasProject;
	}

	/**
	 * Create a new AddVariableDialog restricted to the given links, with optional interface variable filtering
	 */
	public AddVariableDialog(Shell parent, List<Link> links, IPasProject pasProject,
			boolean applyFilter, boolean showNestedUDLEPOUsInMulti) {

		// The plain links constructor leaves both flags at their defaults, true for the interface
		// filter and false for nested multi POUs.
		this(parent, links, pasProject);
		this._applyFilter = applyFilter;
		this._showNestedUDLEPOUsInMulti = showNestedUDLEPOUsInMulti;
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 4;
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 370;

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		addChooseListWidgets(mainPanel);

		Label iPath_lbl = new Label(mainPanel, SWT.NONE);
		iPath_lbl.setText(ResourceMessages.ChooseInstancePath_LABEL);
		GridData iPathLabelGridData = new GridData();
		iPathLabelGridData.horizontalAlignment = SWT.FILL;
		iPathLabelGridData.horizontalSpan = 2;
		iPathLabelGridData.verticalIndent = 6;
		iPath_lbl.setLayoutData(iPathLabelGridData);

		VariableWatchInstanceTreeOrganiser instanceTreeOrganiser = new VariableWatchInstanceTreeOrganiser();
		IPlatformInstanceTreeNode itRoot = instanceTreeOrganiser.getInstanceTree(_pasProject,
				_showNestedUDLEPOUsInMulti);

		// No instance tree means no tree selector is created, so only the list combo is shown.
		if (itRoot == null) {
			return mainPanel;
		}

		_treeSelector = new CheckboxTreeSelector(mainPanel, this, 2, true);

		// The link filter is added only for a non-empty link list; an empty list shows the whole
		// tree.
		if (_links != null && !_links.isEmpty()) {
			_treeSelector.getViewer().addFilter(new LinkPathFilter(_links));
		}

		_treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
		_treeSelector.getViewer().setContentProvider(new TreeViewContentProvider());
		_treeSelector.getViewer().setInput(itRoot);
		_treeSelector.getViewer().addFilter(new CertifiedAndHiddenFilter());
		_treeSelector.getViewer().addFilter(new ErrorFilter());
		_treeSelector.getViewer().addFilter(new WatchableVariableFilter());

		IVariableWatchService service = (IVariableWatchService) PASServicePlugin
				.getPASService(IVariableWatchService.class.getName());

		if (this._applyFilter) {
			_treeSelector.getViewer().addFilter(
					service.createWatchedInterfaceVariableFilter(this._pasProject));
		}

		_treeSelector.getViewer().setSorter(new InstanceTreeSorter());
		_treeSelector.setRoot(itRoot);

		// Minus one asks addWidgets to expand every level.
		int expandToLevel = -1;
		if (!_expandAll) {
			expandToLevel = 4;
		}
		_treeSelector.addWidgets(expandToLevel);

		if (_powerFlowList != null) {
			_treeSelector.selectNodeForPowerFlow(_powerFlowList);
		} else if (_links != null) {
			// Pre-selects the tree item for a single link, if it is visible after filtering.
			if (_links.size() == 1) {
				TreeItem treeItem = _treeSelector.findSingleTreeItem(_links.get(0));
				if (treeItem != null) {
					_treeSelector.selectNode(treeItem);
				}

			} else if (_links.size() >= 1) {
				if (checkIfMultiOnlyLinks()) {
					for (int i = 0; i < _links.size(); i++) {
						TreeItem treeItem = _treeSelector.findSingleTreeItem(_links.get(i));
						if (treeItem != null) {
							_treeSelector.selectNode(treeItem);
						}
					}
					return mainPanel;
				}
			}
		}
		return mainPanel;
	}

	/**
	 * Returns true as soon as no link has a domain other than MULTI; an empty list yields true.
	 */
	private boolean checkIfMultiOnlyLinks() {
		boolean multiOnly = true;
		for (Link link : _links) {
			if (link.getDomain() != Link.Domain.MULTI) {
				multiOnly = false;
				break;
			}
		}
		return multiOnly;
	}

	@Override
	protected void okPressed() {

		// Clears the power-flow list for the first link so the checked nodes replace its contents
		// rather than adding to them.
		if (_powerFlowList != null) {
			VariableWatchLogicControl.getInstance().clearVariableList(_treeSelector.getRoot(),
					_powerFlowList, _links.get(0));
		}
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		// Falls back to computing the snapshot if no check event or button-bar setup has stored
		// one.
		if (!_checkedNodes.isPresent()) {
			_checkedNodes = Optional.of(getWatchableCheckedNodes());
		}

		for (IPlatformInstanceTreeNode node : _checkedNodes.get()) {
			List<WatchedVariable> varToAdd = addWatchedVariablesNew(node);
			if (varToAdd != null) {
				vars.addAll(varToAdd);
			}
		}

		// Collects the distinct IDs of lists that received variables, in first-seen order;
		// variables whose parent is not a WatchList are ignored here.
		List<String> affectedLists = new ArrayList<String>();
		if (!vars.isEmpty()) {
			for (WatchedVariable curVar : vars) {
				PBaseObject parent = curVar.getParent();
				if (parent instanceof WatchList) {
					if (!affectedLists.contains(parent.getId())) {
						affectedLists.add(parent.getId());
					}
				}
			}

			if (!affectedLists.isEmpty()) {
				// Only the first affected list is de-duplicated.
				removeDuplicatedExtensionVariablesforDDTElement(affectedLists.get(0), vars);
				if (vars.get(0).getParent() instanceof WatchList) {

					// Opens the watch list view when it is absent or hidden, so the new variables
					// can be selected in it.
					if (WatchViewController.getInstance().getView() == null
							|| !WatchViewController.getInstance().getView().isVisible()) {
						try {
							PlatformUI
									.getWorkbench()
									.getActiveWorkbenchWindow()
									.getActivePage()
									.showView("com.dravera.pas.iec1131.debug.gui.views.watchlistview"); //$NON-NLS-1$
						} catch (PartInitException e) {
							ExceptionLogger.logException((Exception) e);
						}
					}
					// Checked again because showView can fail and be logged, leaving no view.
					if (WatchViewController.getInstance().getView() != null) {
						WatchViewController.getInstance().getView().selectVariable(vars, true);
					}
				}
				WatchViewController.getInstance().updateView(affectedLists);

			}
		}
		super.okPressed();
	}

	// remove variables whose link occurs more than once (e.g. duplicated extension variables of DDT elements)
	private void removeDuplicatedExtensionVariablesforDDTElement(String listID,
			List<WatchedVariable> vars) {
		// Keeps the first variable for each link and removes every later one with an equal link
		// from the list, for example three variables sharing one link leave one in the list.
		WatchList list = VariableWatchLogicControl.getInstance().getWListByID(listID);
		HashSet<Link> uniqueList = new HashSet<Link>();

		for (WatchedVariable vwVar : vars) {
			if (uniqueList.contains(vwVar.getLink())) {
				VariableWatchLogicControl.getInstance().removeVariableFromList(vwVar, list);
			} else {
				uniqueList.add(vwVar.getLink());
			}
		}
	}

	/**
	 * Returns a list of nodes which can be added to the watch list. Removes duplicate nodes, if the parent node of the checked node is also in the
	 * list of the checked nodes.
	 * 
	 * @return a list of watchable nodes
	 */
	private List<IPlatformInstanceTreeNode> getWatchableCheckedNodes() {
		// Copies the de-duplicated set into a list so removeDuplicateChildren can filter it by
		// parent.
		List<IPlatformInstanceTreeNode> checkedNodes = new ArrayList<IPlatformInstanceTreeNode>(
				getCheckNodesAsList());

		checkedNodes = removeDuplicateChildren(checkedNodes);

		return checkedNodes;
	}

	private HashSet<IPlatformInstanceTreeNode> getCheckNodesAsList() {
		// Without an instance tree there is no tree selector and nothing is checked.
		List<Object> checkedNodes = _treeSelector == null ? new ArrayList<Object>() : Arrays.asList(_treeSelector.getCheckedNodes());
		// LinkedHashSet keeps the check order and drops a node reached twice, for example through
		// two matching links.
		LinkedHashSet<IPlatformInstanceTreeNode> filteredNodes = new LinkedHashSet<IPlatformInstanceTreeNode>();

		for (Object node : checkedNodes) {
			// Entries that are not instance tree nodes, or that carry no node, are skipped.
			if (node instanceof IPlatformInstanceTreeNode
					&& ((IPlatformInstanceTreeNode) node).getNode() != null) {

				IPlatformInstanceTreeNode itNode = (IPlatformInstanceTreeNode) node;

				// With links, a node is kept if its own link equals or starts with any given link;
				// nodes without a link are dropped.
				if (_links != null) {
					Iterator<Link> iterator = _links.iterator();
					while (iterator.hasNext()) {
						Link link = iterator.next();
						Link itLink = itNode.getLink();
						if (itLink != null) {
							if (itLink.startsWith(link) || link.equals(itLink)) {
								filteredNodes.add(itNode);
							}
						}
					}
				} else {
					IVariableWatchService service = (IVariableWatchService) PASServicePlugin
							.getPASService(IVariableWatchService.class.getName());
					// Without links, an array group node is replaced by its children so each
					// element is watched on its own.
					if ((node instanceof IEC1131ArrayGroupTreeNode || service
							.isArrayGroupNode((IPlatformInstanceTreeNode) node))
							&& ((IPlatformInstanceTreeNode) node).getChildren() != null) {
						filteredNodes.addAll(((IPlatformInstanceTreeNode) node).getChildren());
					} else {
						filteredNodes.add((IPlatformInstanceTreeNode) node);
					}
				}
			}
		}
		return filteredNodes;
	}

	/**
	 * Keeps a node only if it has a parent and that parent, skipping one array-group level, is not
	 * itself checked; nodes without a parent are dropped.
	 */
	private List<IPlatformInstanceTreeNode> removeDuplicateChildren(
			List<IPlatformInstanceTreeNode> checkedNodes) {

		// Used to sort kept nodes into extension and extended variables for the second pass.
		VarContextGetter vcg = new VarContextGetter();

		List<IPlatformInstanceTreeNode> filteredNodes = new ArrayList<IPlatformInstanceTreeNode>();
		ArrayList<IPlatformInstanceTreeNode> exsionVars = new ArrayList<IPlatformInstanceTreeNode>(0);
		ArrayList<IPlatformInstanceTreeNode> extedVars = new ArrayList<IPlatformInstanceTreeNode>(0);

		for (IPlatformInstanceTreeNode node : checkedNodes) {

			IPlatformInstanceTreeNode parentNode = node.getParent();

			IVariableWatchService service = (IVariableWatchService) PASServicePlugin
					.getPASService(IVariableWatchService.class.getName());

			// A child of an array group is compared against the group's parent, so checking that
			// parent drops the element.
			if (parentNode != null
					&& (parentNode instanceof IEC1131ArrayGroupTreeNode || service
							.isArrayGroupNode(parentNode))) {
				parentNode = parentNode.getParent();
			}

			// A node under a checked parent is dropped because the parent's entry already covers
			// it.
			if (parentNode != null && !checkedNodes.contains(parentNode)) {

				if (node.getNode() instanceof ITNode) {
					TextNode childAstNode = (TextNode) ((ITNode) node.getNode()).getASTNode();

					if (vcg.isExtensionVariable(childAstNode)) {
						exsionVars.add(node);
					} else if (vcg.isExtendedVariable(childAstNode)) {
						extedVars.add(node);
					}
				}

				filteredNodes.add(node);
			}
		}

		// For each kept extended variable, removes the first kept extension variable whose
		// extension variable equals that extended variable's AST node, so the pair is added once.
		for (IPlatformInstanceTreeNode extenedVar : extedVars) {
			PVariable exAstNode = (PVariable) ((ITNode) extenedVar.getNode()).getASTNode();
			for (IPlatformInstanceTreeNode exsionVar : exsionVars) {
				PVariable exsionAstNode = (PVariable) ((ITNode) exsionVar.getNode()).getASTNode();
				if (exsionAstNode.getExtensionVariable().equals(exAstNode)) {
					filteredNodes.remove(exsionVar);
					break;
				}
			}
		}
		return filteredNodes;
	}

	/**
	 * getStatusMessage always returns a present Optional, so this always updates the OK button and
	 * the message; the OK button must already exist.
	 */
	private void verifyComplete(String listName) {

		getStatusMessage(listName).ifPresent(sm -> {
			getButton(OK).setEnabled(!sm.isError());
			setMessage(sm.getMessage(), sm.getStatus());
		});
	}

	/**
	 * Returns the cached count for a name when present; otherwise counts the list, or zero when no
	 * list has that name, and caches the result.
	 */
	private Integer getNumVarsinList(WatchList myList, String listName) {
		Integer numVars = NO_VALUES;
		if (myList != null) {
			if (varlistSizesMap.get(listName) == null) {
				numVars = calculateNumVars(myList);
				varlistSizesMap.put(listName, numVars);
			} else {
				numVars = varlistSizesMap.get(listName);
			}
		} else {
			varlistSizesMap.put(listName, numVars);
		}
		return numVars;
	}

	/**
	 * Counts only variables, nested ones included, that are in sync and of an elementary type,
	 * since those are what the 500-slot limit in checkExcessNodesSelected is measured against.
	 */
	private int calculateNumVars(WatchList myList) {
		if (myList == null) {
			return 0;
		}

		int numVarInList = 0;
		List<WatchedVariable> nestedVars = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesIncludingNestedVariablesForList(myList);

		if (nestedVars != null) {
			for (WatchedVariable oVar : nestedVars) {
				if (!oVar.isOutOfSync() && DatatypeUtilities.isElementryType(oVar.getType())) {
					numVarInList++;
				}
			}
			return numVarInList;
		} else {
			return numVarInList;
		}
	}

	/**
	 * Checks run in order: empty name, invalid name, a name matching an existing list only
	 * case-insensitively, then the selection checks when a snapshot exists.
	 */
	private Optional<StatusMessage> getStatusMessage(String listName) {
		if (listName.isEmpty()) {
			return Optional.of(StatusMessage.EMPTY_LIST_NAME);
		} else if (!_nameValidation.isValid(listName)) {
			StatusMessage.ILLEGAL_LIST_NAME.setMessage(_nameValidation.getErrorText());
			return Optional.of(StatusMessage.ILLEGAL_LIST_NAME);
		} else {
			for (WatchList list : VariableWatchLogicControl.getInstance().getLists()) {
				// An exact match is the existing list and is accepted; only a case-only difference
				// is rejected, for example typing "main" when "Main" exists.
				if (listName.compareToIgnoreCase(list.getListName()) == 0) {
					if (!listName.equals(list.getListName())) {
						return Optional.of(StatusMessage.DUPLICATE_LIST_NAME);
					}
				}
			}

			WatchList myList = getWatchListbyName(listName);
			int numVarInList = getNumVarsinList(myList, listName);

			if (_checkedNodes.isPresent()) {
				// A snapshot with no watchable nodes asks the user to select a leaf.
				if (_checkedNodes.get().isEmpty()) {
					return Optional.of(StatusMessage.SELECT_INSTANCE_LEAF);
				}

				int excessNodesSelected = checkExcessNodesSelected(_checkedNodes.get(),
						numVarInList);

				if (excessNodesSelected > 0) {
					String selectionTooLargeMessage = NLS.bind(
							ResourceMessages.SelectionTooLarge_LABEL, excessNodesSelected);
					StatusMessage.SELECTION_TOO_LARGE.setMessage(selectionTooLargeMessage);
					return Optional.of(StatusMessage.SELECTION_TOO_LARGE);
				}
			}
			return Optional.of(StatusMessage.CLICK_OK_TO_FINISH);

		}

	}

	/**
	 * Each list holds up to 500 elementary variables; with 480 already in the list and 30 leaves
	 * selected, 20 spaces remain and 10 is returned, and with 5 leaves 0 is returned.
	 */
	private int checkExcessNodesSelected(List<IPlatformInstanceTreeNode> checkedNodeList, int numvar) {
		int leafCounter = getNumNodesSelected(checkedNodeList);
		int availableWatchListSpaces = 500 - numvar;

		int maxNodesExceed = leafCounter - availableWatchListSpaces;
		return Math.max(maxNodesExceed, 0);
	}

	/**
	 * One visitor is applied to every checked node, so its counter sums leaves over the whole
	 * selection, skipping certified, hidden and unwatchable nodes.
	 */
	private int getNumNodesSelected(List<IPlatformInstanceTreeNode> checkedNodeList) {
		int nodeCreated = 0;
		ArrayList<IPITFilter> list = new ArrayList<IPITFilter>();
		list.add(new CertifiedAndHiddenFilter());
		list.add(new WatchableVariableFilter());
		PITVisitorLeafCollector leafCounter = new PITVisitorLeafCollector(list);
		for (IPlatformInstanceTreeNode checkedNode : checkedNodeList) {
			checkedNode.apply(leafCounter);
		}
		nodeCreated = leafCounter.getLeafCounter();
		return nodeCreated;
	}

	/**
	 * Unlike the duplicate check, this matches names exactly; returns null when no list has the
	 * name.
	 */
	private WatchList getWatchListbyName(String listName) {
		WatchList list = null;
		for (WatchList curList : VariableWatchLogicControl.getInstance().getLists()) {
			if (curList.getListName().equals(listName)) {
				list = curList;
				break;
			}
		}
		return list;
	}

	/**
	 * Finds the list named _lastList, creating it when missing, then adds the node's variables to
	 * it; returns null when the node has no link or the service returns no objects.
	 */
	private List<WatchedVariable> addWatchedVariablesNew(IPlatformInstanceTreeNode selectedNode) {

		if (selectedNode.getLink() != null) {
			WatchList list = null;

			for (WatchList possibleList : VariableWatchLogicControl.getInstance().getLists()) {
				if (possibleList.getListName().equals(_lastList)) {
					list = possibleList;
					break;
				}
			}

			if (list == null) {
				list = VariableWatchLogicControl.getInstance().newList(_lastList);
			}

			// MULTI links get their variables from the variable watch service, which returns base
			// objects that are cast to watched variables before being added to the list.
			if (selectedNode.getLink().getDomain() == Link.Domain.MULTI) {
				IVariableWatchService service = (IVariableWatchService) PASServicePlugin
						.getPASService(IVariableWatchService.class.getName());

				List<PBaseObject> multiList = service.createWatchedVariable(selectedNode.getLink());

				if (multiList != null) {
					List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
					for (PBaseObject listItem : multiList) {
						vars.add((WatchedVariable) listItem);
					}

					VariableWatchLogicControl.getInstance().addWVToList(list.getListName(), vars);
					return vars;
				} else {
					return null;
				}
			} else {
				return VariableWatchLogicControl.getInstance().createVariableInList(
						selectedNode.getLink(), list.getListName(), _pasProject);
			}
		} else {
			return null;
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The first snapshot and validation are done here because verifyComplete needs the OK
		// button, which exists only after the button bar is created.
		_checkedNodes = Optional.of(getWatchableCheckedNodes());
		verifyComplete(_listCmb.getText());
	}

	private void addChooseListWidgets(Composite mainPanel) {
		Label name_lbl = new Label(mainPanel, SWT.NONE);
		name_lbl.setText(ResourceMessages.ChooseList_LABEL);
		GridData listLabelGrid = new GridData(GridData.FILL_HORIZONTAL);
		listLabelGrid.horizontalSpan = 2;
		name_lbl.setLayoutData(listLabelGrid);

		_listCmb = new Combo(mainPanel, SWT.DROP_DOWN);
		GridData listGrid = new GridData(GridData.FILL_HORIZONTAL);
		listGrid.horizontalSpan = 2;
		_listCmb.setLayoutData(listGrid);

		// Only non-power-flow lists are offered; in power-flow mode the combo holds just that list
		// and is disabled.
		if (_powerflowListName == null) {
			_listCmb.setEnabled(true);

			for (WatchList list : VariableWatchLogicControl.getInstance().getLists()) {
				if (!list.isIsPowerflow()) {
					_listCmb.add(list.getListName());
				}
			}
		} else {
			_listCmb.add(_powerflowListName);
			_listCmb.setEnabled(false);
		}
		// Restores the remembered list when it is offered; otherwise selects the first entry and
		// remembers it.
		if (!_lastList.isEmpty() && (_listCmb.indexOf(_lastList) != -1)) {
			_listCmb.setText(_lastList);
		} else {
			_listCmb.select(0);
			_lastList = _listCmb.getText();
		}

		_listCmb.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				_lastList = _listCmb.getText();
				verifyComplete(_lastList);
			}

		});

		_listCmb.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// Every edit is validated, but only a valid name becomes the remembered target
				// list.
				verifyComplete(_listCmb.getText());
				if (_nameValidation.isValid(_listCmb.getText())) {
					_lastList = _listCmb.getText();
				}
			}

		});
	}

	@Override
	public void notifyNodeSelected(CheckStateChangedEvent event) {
		// Each check change refreshes the snapshot and re-validates it against the current list
		// name.
		_checkedNodes = Optional.of(getWatchableCheckedNodes());
		verifyComplete(_listCmb.getText());

	}

}
