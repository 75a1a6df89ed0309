/*
 * Toolbar button with a drop-down menu. Clicking the button itself resets every plain, formattable
 * displayer of the view instance to the default format of its value. The drop-down lists one
 * ChangeAllDisplayersFormat entry for each offered format. The button is its own menu creator, so
 * getMenu and dispose share the single Menu field, and the menu is rebuilt each time it is
 * requested.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayer;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public class ChangeDisplayersFormatButton extends Action implements IMenuCreator
{
	private APowerflowVWInstance _pwInstance;
	/**
	 * The current drop-down menu. It is null before the first request and after dispose.
	 */
	private Menu fMenu;
	/**
	 * A new map is built on each menu request, holding that request's actions keyed by format.
	 */
	private HashMap<FormatTypes, ChangeAllDisplayersFormat> _formatActions;

	private static Logger logger = null;

	/**
	 * @return logger
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ChangeDisplayersFormatButton.class);
		}
		return logger;
	}

	public ChangeDisplayersFormatButton(APowerflowVWInstance pwInstance)
	{
		super(ResourceMessages.ChangeDisplayersFormatButton_ChangeDisplayers_TOOLTIP,IAction.AS_DROP_DOWN_MENU);
		_pwInstance = pwInstance;
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.changedisplayersformat"));//$NON-NLS-1$
		setToolTipText(ResourceMessages.ChangeDisplayersFormatButton_ChangeDisplayers_TOOLTIP);
		// Registering itself as the menu creator makes the toolbar call getMenu on this object
		// when the drop-down is opened.
		setMenuCreator(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IMenuCreator#dispose()
	 */
	public void dispose()
	{
		if (fMenu != null)
		{
			fMenu.dispose();
			fMenu = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IMenuCreator#getMenu(org.eclipse.swt.widgets.Control)
	 */
	public Menu getMenu(Control parent)
	{
		// The previous menu is disposed before the new one is made, so at most one live menu is
		// held at a time.
		if (fMenu != null)
		{
			fMenu.dispose();
		}
		fMenu = new Menu(parent);
		addFormatActions();
		return fMenu;
	}

	private void addActionToMenu(Menu parent, Action action, int accelerator)
	{
		// Only accelerators below 10 get a mnemonic prefix. For example, accelerator 3 and text
		// "X" become "&3 X", where the ampersand marks 3 as the menu shortcut. Entries from 10 on
		// keep their plain text. Each menu build creates fresh actions, so the prefix is never
		// added twice.
		if (accelerator < 10)
		{
			StringBuffer label = new StringBuffer();
			label.append('&');
			label.append(accelerator);
			label.append(' ');
			label.append(action.getText());
			action.setText(label.toString());
		}
		ActionContributionItem item = new ActionContributionItem(action);
		// An index of -1 appends the item at the end of the menu.
		item.fill(parent, -1);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.IMenuCreator#getMenu(org.eclipse.swt.widgets.Menu)
	 */
	public Menu getMenu(Menu parent)
	{
		// No cascading submenu form is supplied.
		return null;
	}

	private void addFormatActions()
	{
		_formatActions = new HashMap<FormatTypes, ChangeAllDisplayersFormat>();
		ChangeAllDisplayersFormat act;
		// Numbering starts at 1 and advances only for offered formats, so the shortcuts stay
		// consecutive in the order of FormatTypes.VALUES.
		int accel = 1;
		for (FormatTypes current : FormatTypes.VALUES)
		{
			// indeterminate, date and time formats are not offered
			if (!current.equals(FormatTypes.INDETERMINATE) && !current.equals(FormatTypes.DATE) && !current.equals(FormatTypes.TIME) && !current.equals(FormatTypes.TIMEOFDAY) && !current.equals(FormatTypes.DATEANDTIME))
			{
				act = new ChangeAllDisplayersFormat(current, _pwInstance);
				_formatActions.put(current, act);
				addActionToMenu(fMenu, act, accel);
				accel++;
			}
		}
	}

	/** {@inheritDoc} */
	public void run()
	{
		getLogger().log(UserActions.USER_ACTION,"Change format of all display elements button is clicked on powerflow view"); //$NON-NLS-1$

		super.run();
		
		ADisplayer adisp;
		for (AADisplayer disp : _pwInstance.getDisplayers())
		{
			// Only plain displayers that already hold a value are reset, because the default
			// format comes from that value.
			if (disp instanceof IFormattableDisplay && disp instanceof PlainDisplayer && ((PlainDisplayer) disp).getValue()!=null)
			{
				// The action is built with the two-argument constructor, so it refreshes no view.
				// The control redraw below is what makes the change visible.
				ChangeDisplayerFormat act = new ChangeDisplayerFormat(disp, ((PlainDisplayer) disp).getValue().getDefaultFormat());
				act.run();
				if (disp instanceof ADisplayerLD)
				{
				}
				if (disp instanceof ADisplayer)
				{
					adisp = (ADisplayer) disp;
					adisp.getControl().redraw();
				}
			}
		}

	}
}
