/*
 * Builds the right-click menu of the ladder powerflow view from whatever lies under the cursor.
 * Actions are not created here but fetched by id from the shared action registry, pointed at the
 * clicked figure, node or element, and appended to the standard GEF groups. A ladder node gets the
 * editor-displayer action, a watched variable name gets a complex or add-displayer action, and a
 * watched value gets the remove action plus a format submenu. The powerflow instance is what maps
 * the clicked figures back to source elements and displayers.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.contextmenuprovider;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayerFormat;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ComplexDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.EditorDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.LadderNodeEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.WithConnectionsEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueFigure;
import com.dravera.pas.iec1131.model.POU;

import java.util.HashMap;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;

public class PowerFlowLDContextMenuProvider extends ContextMenuProvider {
	/* Instance of the PowerFlowLD view this ContextMenuProvider belong to */
	PowerflowVWInstanceLD _pfInstance;
	private ActionRegistry _actionRegistry;
	private POU _pou;

	/**
	 * Rebuilt each time a format submenu is built, with one ChangeDisplayerFormat per FormatTypes
	 * value, all bound to the displayer that was just clicked.
	 */
	private HashMap<FormatTypes, ChangeDisplayerFormat> _formatActions;

	/**
	 * The registry must already hold the actions fetched by id in buildContextMenu, because they
	 * are cast and configured without a null check.
	 */
	public PowerFlowLDContextMenuProvider(EditPartViewer viewer, ActionRegistry actionRegistry,
			POU pou, PowerflowVWInstanceLD pfInstance) {
		super(viewer);
		setActionRegistry(actionRegistry);
		_pou = pou;
		_pfInstance = pfInstance;
	}

	@Override
	public void buildContextMenu(IMenuManager menu) {

		// Add standard action groups to the menu
		GEFActionConstants.addStandardActionGroups(menu);

		// for adding an editor displayer
		EditPart clickedEditPart = checkIfLadderNodeEditPart();
		// Registry actions are shared between menus, so setPosID replaces whatever node an earlier
		// menu left in the action.
		if (clickedEditPart != null) {
			String posID = ((LadderNodeEditPartPF) clickedEditPart).getModelId();
			IAction action = getActionRegistry().getAction("editordisplayeraction");
			((EditorDisplayerActionLD) action).setPosID(posID);
			menu.appendToGroup(GEFActionConstants.GROUP_REST, action);
		}

		// for adding a complex or plain displayer for a watched variable
		Figure clickedFig = PowerFlowLDUtilility.checkIfWatchedVarFigure(
				(GraphicalViewer) getViewer());

		// The clicked name figure is used through IVarName, and its container, not the name figure
		// itself, is what the powerflow instance maps to a source element.
		if (clickedFig != null) {
			IVarName nameFig = (IVarName) clickedFig;
			IFigure varNamecontainer = nameFig.getContainer();

			ActiveSourceElementLD activeVarElement = _pfInstance.findSourceElementFromVarNameFigure(
					(Figure) varNamecontainer, false);
			// If no source element matches the container, no displayer entry is added.
			if (activeVarElement != null) {
				// Complex elements always get the complex-displayer action, while plain elements
				// get the add-displayer action only while they have no displayer yet, so the menu
				// never offers a second one.
				if (activeVarElement instanceof ComplexActiveSourceElementLD) {
					IAction action = getActionRegistry().getAction(
							"complexdisplayer");
					((ComplexDisplayerActionLD) action).setComplexActiveSourceElement((ComplexActiveSourceElementLD) activeVarElement);
					menu.appendToGroup(GEFActionConstants.GROUP_REST, action);
				} else if (activeVarElement.getDisplayers().size() < 1) {
					IAction action = getActionRegistry().getAction("adddisplayeraction");
					((AddDisplayerActionLD) action).setClickedFigure(clickedFig);
					menu.appendToGroup(GEFActionConstants.GROUP_REST, action);
				}
			}
		}

		// For removing variables and editor
		clickedFig = PowerFlowLDUtilility.checkIfWatchedValueFigure(
				(GraphicalViewer) getViewer());
		// The clickedFig variable is reused for the watched value figure; the remove action is
		// registered under the id "Delete".
		if (clickedFig != null) {
			IAction action = getActionRegistry().getAction("Delete");
			((RemoveDisplayerActionLD) action).setClickedFigure(clickedFig);
			menu.appendToGroup(GEFActionConstants.GROUP_REST, action);
		}

		// For changing the display format
		if (clickedFig instanceof VarValueFigure) {
			// Only a VarValueFigure gets the format submenu; other watched value figures get just
			// the remove entry.
			addChangeFormatSubMenu(menu, (VarValueFigure) clickedFig);
		}
	}

	private ActionRegistry getActionRegistry() {
		return _actionRegistry;
	}

	/**
	 * @param registry
	 *            the registry to set
	 */
	private void setActionRegistry(ActionRegistry registry) {
		_actionRegistry = registry;
	}

	/**
	 * checks whether the edit part that is under the cursor is a
	 * LadderNodeEditPartPF or a WithConnectionsEditPartPF (then its parent is used)
	 * 
	 * @return the edit part
	 */
	protected EditPart checkIfLadderNodeEditPart() {

		// A WithConnectionsEditPartPF is resolved to its parent, a LadderNodeEditPartPF is
		// returned as it is, and any other part or no part gives null.
		EditPart editPart = PowerFlowLDUtilility.getEditPartFromCursorPosition((GraphicalViewer) getViewer());

		if (editPart == null)
			return null;

		if (editPart instanceof LadderNodeEditPartPF) {
			return editPart;
		} else if (editPart instanceof WithConnectionsEditPartPF) {
			return editPart.getParent();
		} else {
			return null;
		}
	}

	/**
	 * Replaces the map on every call, so the actions always point at the current displayer; an
	 * action is made for every FormatTypes value even though the submenu shows only the allowed
	 * ones.
	 */
	private void addFormatActions(PlainDisplayerLD displayer) {
		this._formatActions = new HashMap<FormatTypes, ChangeDisplayerFormat>();
		FormatTypes[] types = FormatTypes.VALUES.toArray(new FormatTypes[0]);

		for (int i = 0; i < types.length; i++) {
			ChangeDisplayerFormat format = new ChangeDisplayerFormat(displayer, types[i], _pfInstance, true);
			this._formatActions.put(types[i], format);
		}
	}

	protected void addChangeFormatSubMenu(IMenuManager mainMenu, VarValueFigure figure) {
		// No displayer for the clicked value means no submenu; otherwise the casts below need it
		// to be a PlainDisplayerLD holding an AFormattableValue.
		AADisplayer AADisplayer = _pfInstance.findDisplayerFromVarValue(figure);
		if (AADisplayer == null)
			return;
		AFormattableValue value = (AFormattableValue) ((PlainDisplayerLD) AADisplayer).getValue();
		addFormatActions((PlainDisplayerLD) AADisplayer);

		MenuManager subMenu = new MenuManager(ResourceMessages.MFormat_LABEL);
		FormatTypes curDispFormat = ((PlainDisplayerLD) AADisplayer).getFormat();
		// Entries appear in the order of the value's allowed formats, and only the one equal to
		// the displayer's current format is checked; with three allowed formats and the second in
		// use, only the second entry shows a check mark.
		for (FormatTypes format : value.getAllowedFormats()) {
			subMenu.add((IAction) _formatActions.get(format));

			if (format.equals(curDispFormat)) {
				_formatActions.get(curDispFormat).setChecked(true);
			} else {
				_formatActions.get(format).setChecked(false);
			}
		}

		// The submenu goes into GROUP_EDIT, apart from the single actions, which all go into
		// GROUP_REST.
		mainMenu.appendToGroup(GEFActionConstants.GROUP_EDIT, subMenu);
	}
}
