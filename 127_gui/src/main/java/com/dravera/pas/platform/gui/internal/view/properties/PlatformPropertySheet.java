/*
 * A property sheet that removes the categories and filter entries, and the new-sheet command, from
 * the menus and toolbar of every page it shows. It ignores text selections, and any selection
 * while its DELINPROGRESS part property is true. It also links pinning to the PAS project
 * lifecycle. A listener on the pin action records the current project whenever the pin's checked
 * state changes. The PasNotifier close, predelete and activate events then unpin the sheet on the
 * UI thread. While pinned, no part counts as important, so the sheet keeps its content.
 */
package com.dravera.pas.platform.gui.internal.view.properties;

import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.SubContributionManager;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.PageBookView;
import org.eclipse.ui.views.properties.PropertySheet;

/**
 * The Platform Property Sheet
 * 
 */
public class PlatformPropertySheet extends PropertySheet implements IPasEventListener {

	/**
	 * Part property key, read with Boolean.parseBoolean. Only "true", in any case, blocks updates;
	 * an unset property reads as null and gives false.
	 */
	public final static String DELINPROGRESS = "DELINPROGRESS";

	private final static String CATEGORIES_ID = "categories";
	private final static String FILTER_ID = "filter";
	private final static String NEW_PROPERTY_SHEET_ID = "org.eclipse.ui.views.properties.NewPropertySheetCommand";
	private IPasProject _pinnedPasProject = null;

	public PlatformPropertySheet() {
		// Registration happens at construction and is undone in dispose, which uses the same
		// PRJ_EVENTS array.
		PasNotifier.getInstance().addListener(this, PRJ_EVENTS);
	}

	@Override
	public void dispose() {

		super.dispose();

		PasNotifier.getInstance().removeListener(this, PRJ_EVENTS);
	}

	@Override
	protected void showPageRec(PageBookView.PageRec rec) {

		// The super call runs first so the page's sub action bars hold their contributions; only
		// then can they be removed.
		super.showPageRec(rec);

		IMenuManager menuManager = rec.subActionBars.getMenuManager();

		menuManager.remove(CATEGORIES_ID);
		menuManager.remove(FILTER_ID);

		// The new-sheet command is contributed to the parent manager, not to the page's
		// sub-manager, so it has to be removed there.
		if (menuManager instanceof SubContributionManager) {
			IContributionManager parent = ((SubContributionManager) menuManager).getParent();
			parent.remove(NEW_PROPERTY_SHEET_ID);
		}

		IToolBarManager toolBar = rec.subActionBars.getToolBarManager();

		toolBar.remove(CATEGORIES_ID);
		toolBar.remove(FILTER_ID);

		// Without this refresh, the removed items would still be shown until the action bars next
		// update.
		getViewSite().getActionBars().updateActionBars();
	}

	@Override
	public void createPartControl(Composite parent) {

		super.createPartControl(parent);

		// The pin action is searched for in the view menu, so this must run after
		// super.createPartControl has filled that menu.
		catchPinAction();
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection sel) {

		// ignore text selections and selections while a deletion is in progress
		if (!(sel instanceof TextSelection) && !Boolean.parseBoolean(getPartProperty(DELINPROGRESS))) {
			super.selectionChanged(part, sel);
		}
	}

	/**
	 * catches the pin. And clear the property sheet, if the project getting
	 * closed.
	 */
	private void catchPinAction() {

		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
		for (IContributionItem item : menuManager.getItems()) {
			if (item instanceof ActionContributionItem) {

				ActionContributionItem action = (ActionContributionItem) item;

				// This is a prefix match, so any contribution whose id starts with the pin action
				// id gets the listener.
				if (action.getId() != null && action.getId().startsWith("org.eclipse.ui.views.properties.PinPropertySheetAction")) {
					action.getAction().addPropertyChangeListener(new IPropertyChangeListener() {

						@Override
						public void propertyChange(PropertyChangeEvent event) {
							// This fires on any CHECKED change, unchecking included. Pinning while
							// project A is current records A; unpinning later records whatever
							// project is current then.
							if (IAction.CHECKED.equals(event.getProperty())) {
								_pinnedPasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
							}
						}
					});
				}
			}
		}
	}

	/**
	 * handles incoming PasEvents
	 * 
	 * @param event
	 */
	public void handleEvent(IPasEvent event) {

		switch (event.getType()) {

		// Close and predelete unpin only when the event's project is the pinned one.
		case "com.dravera.pas.platform.logic.project.close":
		case "com.dravera.pas.platform.logic.project.predelete":
			unPin(event);
			break;
		// Activating any project unpins the sheet, whichever project was pinned.
		case "com.dravera.pas.platform.logic.project.activate":
			unPin(this);
			break;

		}
	}

	/**
	 * unpins the this instance of property sheet
	 * 
	 * @param event
	 */
	private void unPin(IPasEvent event) {

		if (isPinned()) {
			IPasProject pasProject = event.getProject();
			// Identity comparison: the event must carry the same project object that was recorded
			// when the pin changed.
			if (pasProject == this._pinnedPasProject) {
				unPin(this);
			}
		}
	}

	/**
	 * unpins the this PropertySheet and removes the pinnedProject
	 * 
	 * @param propertySheet
	 */
	private void unPin(final PropertySheet propertySheet) {
		
		// Outside a running workbench nothing happens. Otherwise the work is queued on the UI
		// thread, so the sheet is still pinned when this method returns.
		if (PlatformUI.isWorkbenchRunning()) {
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					propertySheet.setPinned(false);
					_pinnedPasProject = null;
				}
			});
		}
	}

	/**
	 * These ids must match the cases in handleEvent; an id missing here is never delivered.
	 */
	private static final String[] PRJ_EVENTS = new String[] { "com.dravera.pas.platform.logic.project.close", "com.dravera.pas.platform.logic.project.predelete", "com.dravera.pas.platform.logic.project.activate" };
	
	/**
	 * Nothing is important while pinned. A {@link PlatformProblemView} is
	 * important only if it is included as property source.
	 */
	@Override
	protected boolean isImportant(IWorkbenchPart part) {

		// While pinned, every part is unimportant, so selections from other parts leave the sheet
		// unchanged.
		if (!isPinned()) {

			if (part instanceof PlatformProblemView) {
				PlatformProblemView xdp = (PlatformProblemView) part;
				// A problem view feeds the sheet only when it reports that it is included as a
				// property source.
				return xdp.isIncludedAsPropertySource();
			} else {
				return super.isImportant(part);
			}
		}
		return false;
	}
}
