/*
 * Lets the user choose whether the selected flip-flop block is of the SR or the RS kind, through
 * two radio buttons in one group. Each button carries a factory that creates an
 * ExecuteMethodCommand naming onRadioButtonSelection, so selections act through that command
 * rather than through addListeners, which is empty. refresh selects the button that matches the
 * block's FLIP_FLOP_TYPE attribute. onRadioButtonSelection writes the kind, name and image, swaps
 * which input interfaces are visible, then refreshes the sheet labels, the project view and the
 * edit part.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FlipFlopSection extends AbstractSection
{
	/**
	 * The radio buttons
	 */
	private MultiRadioButton _sr;	

	private MultiRadioButton _rs;
	
	/**
	 * Holds both radio buttons, so onRadioButtonSelection can ignore any widget that is not one of
	 * them.
	 */
	private final List<Button> _radioButtons = new ArrayList<Button>();

	/**
	 * Kept from createControls so a selection can notify the sheet page that its labels changed.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

	@Override
	public void createControls(final Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
        super.createControls(parent, tabbedPropertySheetPage);
        
        _tabbedPropertySheetPage = tabbedPropertySheetPage;
        
        Composite composite = getWidgetFactory().createComposite(parent);
        GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
        composite.setLayout(layout);
        
        // now the controls
        
        // -- rs & sr
        Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_RS_SR, 1);
        _sr = (MultiRadioButton)MultiWidgetFactory.getInstance().createMultiRadioButton(group, PASmultiMessages.FLIP_FLOP_SR);
        // Each factory call returns a fresh command naming onRadioButtonSelection.
        _sr.setExecuteCommandOnSelection(new PropertyCommandFactory()
        {
							
			@Override
			public AbstractMultiTransactionalCommand create() 
			{
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});
        
        _rs = (MultiRadioButton)MultiWidgetFactory.getInstance().createMultiRadioButton(group, PASmultiMessages.FLIP_FLOP_RS);
        _rs.setExecuteCommandOnSelection(new PropertyCommandFactory()
        {
			@Override
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

        
        _radioButtons.add(_sr);
        _radioButtons.add(_rs);
        
        
	}

	@Override
	public void refresh() 
	{
		super.refresh();
		
		// Both buttons are cleared first, so a FLIP_FLOP_TYPE other than "SR" or "RS" leaves
		// neither button selected.
		resetRadioButtons();
		
		AbstractBlock block = getElement();
		
		String function = block.getAttributeValue("FLIP_FLOP_TYPE");

		// Exact, case-sensitive match: for example, "sr" selects neither button.
		if(function.equals("SR"))
		{
			_sr.setSelection(true);
		}
		else if(function.equals("RS"))
		{
			_rs.setSelection(true);
		}
	}	

	/**
	 * This method will reset the radio buttons
	 */
	private void resetRadioButtons()
	{
		_sr.setSelection(false);
		_rs.setSelection(false);
	}

	public void onRadioButtonSelection(Object srcWidget)
	{
		TypesController controller = TypesController.getInstance(getElement());
		
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		Button srcBtn = (Button)srcWidget;
		
		// Widgets outside _radioButtons are ignored.
		if (_radioButtons.contains(srcBtn))
		{
			// SWT also reports the radio button that just lost its selection, so returning early
			// here means a switch from SR to RS writes the model only once, for the newly selected
			// button.
			if (srcBtn instanceof MultiRadioButton && !((MultiRadioButton)srcBtn).getSelection())
				return;
			
				if(srcBtn == _sr)
				{
					// update the attribute for the block
					status.merge(controller.updateAttribute(getElement(), "FLIP_FLOP_TYPE", "SR"));
					
					// The block's name attribute follows the kind, so it reads "SR" or "RS".
					status.merge(controller.updateAttribute(getElement(), "name", "SR"));
					
					status.merge(controller.updateImage(getElement(), "icons/wizban/newPalette_FlipFlop_SR_24.png"));
					
					// SR shows SET1 and RESET and hides SET and RESET1; the RS branch below does
					// the opposite.
					status.merge(controller.updateInputInterfaceVisible(getElement(), "SET1", true));
					status.merge(controller.updateInputInterfaceVisible(getElement(), "RESET", true));
					
					status.merge(controller.updateInputInterfaceVisible(getElement(), "SET", false));
					status.merge(controller.updateInputInterfaceVisible(getElement(), "RESET1", false));
				}
				else if(srcBtn == _rs)
				{	
					// update the attribute for the block
					status.merge(controller.updateAttribute(getElement(), "FLIP_FLOP_TYPE", "RS"));
					
					status.merge(controller.updateAttribute(getElement(), "name", "RS"));
					
					status.merge(controller.updateImage(getElement(), "icons/wizban/newPalette_FlipFlop_RS_24.png"));
					
					status.merge(controller.updateInputInterfaceVisible(getElement(), "SET1", false));
					status.merge(controller.updateInputInterfaceVisible(getElement(), "RESET", false));
					
					status.merge(controller.updateInputInterfaceVisible(getElement(), "SET", true));
					status.merge(controller.updateInputInterfaceVisible(getElement(), "RESET1", true));
				}
				
				// After either branch, the block is marked dirty and the sheet labels, editor,
				// project view and diagram edit part are refreshed.
				getElement().setDirtyFlags();
				
				_tabbedPropertySheetPage.labelProviderChanged(null);
				
				markEditorDirty();
				
				CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
				// The project view refresh is skipped when no viewer is available.
				if(commonViewer != null)
				{
					commonViewer.refresh();
				}
				
				_editPart.refresh();
		}
	}

	/**
	 * Empty, because the radio buttons act through their command factories rather than through
	 * listeners added here.
	 */
	@Override
	void addListeners() 
	{
	}

	@Override
	void removeListeners() 
	{
	}

}
