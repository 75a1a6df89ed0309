/*
 * Shows one group with a checkbox pair for the DeactivateSS1M point of the selected block: an
 * outer box that makes the point a parameter and an inner box that holds its boolean value.
 * refresh retitles the group and relabels the value box according to the block type, then mirrors
 * the point's category and value from TypesController into the pair. Clicks go through a shared
 * listener that builds and executes an ExecuteMethodCommand naming onCheckBoxSelection. Every
 * click handled there sets the element's dirty flags, marks the editor dirty and refreshes the
 * open editor.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiComposite;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/** Section for the SSM0 and SOSM functions of the property view
 *
 */
public class FS_IE_SSMO_SOSM_Section extends AbstractSection
{
	// --------------------------- ATTRIBS ---------------------------
	/**
	 * The logger
	 */
	protected static Logger _logger = PlatformCorePlugin.getLogger(FSCamSection.class);
	
	/**
	 * Outer checkbox: ticked while DeactivateSS1M is a parameter point.
	 */
	private Button _paramCheckbox;
	
	/**
	 * Value checkbox; refresh replaces its label depending on the block type.
	 */
	private Button _deactivateSS1MChkBox;
	
	/**
	 * Shared listener, built at the end of createControls and attached in addListeners.
	 */
	private SelectionAdapter _chkbListener;
	
	/**
	 * Kept as a field so that refresh can set the group's title after creation.
	 */
	Group groupComp;

	@Override
	public void createControls(final Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) 
	{
        super.createControls(parent, tabbedPropertySheetPage);
        Composite composite = getWidgetFactory().createComposite(parent);
        GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
        composite.setLayout(layout);
        
        // now the controls
        groupComp = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, "",3);
        
        _paramCheckbox = new Button(groupComp, SWT.CHECK | SWT.FLAT | Window.getDefaultOrientation());
        _paramCheckbox.setToolTipText("DeactivateSS1M");
        _paramCheckbox.setText(PASmultiMessages.PropertiesView_USE_PAP_INSTEADOF_COP);
        _paramCheckbox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
        GridData gDataChkb = new GridData();
        gDataChkb.verticalIndent = 5;
        gDataChkb.horizontalIndent = 10;
        gDataChkb.horizontalSpan = 3;
        _paramCheckbox.setLayoutData(gDataChkb);
        
        // Unlike in the two-direction section, this box is not disabled here; refresh sets its
        // enabled state on every update.
        _deactivateSS1MChkBox = new Button(groupComp, SWT.CHECK | SWT.FLAT | Window.getDefaultOrientation());
        _deactivateSS1MChkBox.setText(PASmultiMessages.PropertiesView_Deactivate_SS1m);
        _deactivateSS1MChkBox.setToolTipText("DeactivateSS1M");
        _deactivateSS1MChkBox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
        gDataChkb = new GridData();
        gDataChkb.horizontalIndent = 25;
        gDataChkb.horizontalSpan = 3;
        _deactivateSS1MChkBox.setLayoutData(gDataChkb);

        _chkbListener = new SelectionAdapter() 
        {
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				handleCheckboxSelection((Button)e.widget);
			}
		};
	}	
    /**
    * Method for updating the COP controls.
    * 
    */
    @Override
    public void refresh()
    {
    	super.refresh();    	
    	
    	AbstractBlock block = getElement();
    	
		// For any other block type, the group title and value label stay as they were, which is an
		// empty title on the first refresh.
		int blkType = block.getBlockType();
		
		// 79: SSM0 block, 75: SOSM block
		if (blkType == 79)
		{
			groupComp.setText(PASmultiMessages.PropertiesView_group_SSM0);
			_deactivateSS1MChkBox.setText(PASmultiMessages.PropertiesView_Deactivate_SS1m);
		}
		else if (blkType == 75)
		{
			groupComp.setText(PASmultiMessages.PropertiesView_group_SOSM);
			_deactivateSS1MChkBox.setText(PASmultiMessages.PropertiesView_Deactivate_SOSM);
		}
    	TypesController controller = TypesController.getInstance(getElement());
        // get the param
        InterfaceDescription deactivate = controller.getParameterPoint(getElement(), "DeactivateSS1M");
        // The point counts as a parameter only if it exists and its category is PARAMETERS; a
        // missing point or any other category clears and disables the value box.
        boolean deactivateParamEnabled = deactivate != null && deactivate.getCategory().equals(InterfaceCategory.PARAMETERS);
		
        if (deactivateParamEnabled)
        {
			_paramCheckbox.setSelection(true);
			// Boolean.parseBoolean gives true only for "true" in any letter case, so null or other
			// text shows as unticked.
			_deactivateSS1MChkBox.setSelection(Boolean.parseBoolean(deactivate.getValue()));
			_deactivateSS1MChkBox.setEnabled(true);
		}
		else
		{
            _paramCheckbox.setSelection(false);
			_deactivateSS1MChkBox.setSelection(false);
			_deactivateSS1MChkBox.setEnabled(false);
		}
    }
    
    @Override
    void addListeners()
    {
    	_paramCheckbox.addSelectionListener(_chkbListener);    	 
    	_deactivateSS1MChkBox.addSelectionListener(_chkbListener);
    }
    
    @Override
    void removeListeners()
    {
    	if (!_paramCheckbox.isDisposed())
    		_paramCheckbox.removeSelectionListener(_chkbListener);    	
    	if (!_deactivateSS1MChkBox.isDisposed())
    		_deactivateSS1MChkBox.removeSelectionListener(_chkbListener);
    }


	/**
	 * This method is called when a checkbox is clicked.
	 * It will determine which checkbox it is and will 
	 * handle the data accordingly.
	 * 
	 * @param widget - the checkbox
	 */
	protected void handleCheckboxSelection(Button widget)
	{
		try{
			ExecuteMethodCommand emc = new ExecuteMethodCommand("onCheckBoxSelection");
			emc.addParameter("SelectedValue", widget.getSelection());
			emc.addParameter("SourceWidget", widget);
			emc.executeCommand();
		}catch(ExecutionException ex){
			ExceptionLogger.logException(ex);
			_logger.error("Unable to execute command.");
			_logger.error(ex.getLocalizedMessage());
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * This method will handle the selection of a checkbox
	 * @param src
	 */
	
	public void onCheckBoxSelection(Object src)
	{		
		Button chkbox = (Button)src;
		
		boolean changesMade = false;
		
		// Fetched once for the value branch; the toggle branches call getInstance again.
		TypesController controller = TypesController.getInstance(getElement());
		if (chkbox == _paramCheckbox)
		{
			// Ticking passes the value "false" with false as the last argument, and unticking
			// passes the text "null" with true. In both cases the value box is reset to unticked,
			// then enabled only when the outer box is ticked.
			if (chkbox.getSelection())
			{
				TypesController.getInstance(getElement()).toggleCopstoPapsAndCops(getElement(),new String[] {"DeactivateSS1M"}, new String[] {"false"},false);
				_deactivateSS1MChkBox.setSelection(false);
				_deactivateSS1MChkBox.setEnabled(true);
				changesMade = true;					
			}
			else
			{
				TypesController.getInstance(getElement()).toggleCopstoPapsAndCops(getElement(),new String[] {"DeactivateSS1M"}, new String[] {"null"},true);
				_deactivateSS1MChkBox.setSelection(false);
				_deactivateSS1MChkBox.setEnabled(false);
				changesMade = true;
			}				
		}
		else 
		{
			// Any button other than _paramCheckbox is treated as the value box, and its tick is
			// stored as "true" or "false".
			boolean selection= _deactivateSS1MChkBox.getSelection();
			controller.updateParameterPointValue(getElement(), "DeactivateSS1M", String.valueOf(selection));
			
			changesMade = true;
		}			
		// Every branch above sets changesMade, so each handled click ends with dirty flags, a
		// dirty editor and an editor refresh.
		if (changesMade)
		{
			getElement().setDirtyFlags();
			markEditorDirty();
			PmultiGUIUtil.refreshCurrentMultiEditor();
		}					
	}
}
