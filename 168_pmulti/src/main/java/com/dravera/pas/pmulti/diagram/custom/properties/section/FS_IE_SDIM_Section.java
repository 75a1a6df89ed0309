/*
 * Shows two groups of checkboxes, one per direction, that let the user turn the PosDeactivateSS1M
 * and NegDeactivateSS1M points of the selected block into parameter points and set their boolean
 * value. In each group an outer checkbox switches the point's category, and an indented inner
 * checkbox holds the value; the inner one is enabled only while the outer one is ticked. refresh
 * reads both points through TypesController and mirrors their category and value into the four
 * buttons. Every click goes through one shared listener, which builds and executes an
 * ExecuteMethodCommand naming onCheckBoxSelection as the method to run.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiComposite;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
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

/** Property section that only handles the COP for PosDeactivateSS1M & NegDeactivateSS1M
 * 
 */
public class FS_IE_SDIM_Section extends AbstractSection
{
	// --------------------------- ATTRIBS ---------------------------
	/**
	 * The logger
	 */
	protected static Logger _logger = PlatformCorePlugin.getLogger(FSCamSection.class);
	
	/**
	 * Outer checkbox for the positive direction: ticked while PosDeactivateSS1M is a parameter
	 * point.
	 */
	private Button _posParamChkBox;	
	/**
	 * Value checkbox for PosDeactivateSS1M; it starts disabled and is enabled only while
	 * _posParamChkBox is ticked.
	 */
	private Button _posDeactivateSS1M;
	/**
	 * Outer checkbox for the negative direction: ticked while NegDeactivateSS1M is a parameter
	 * point.
	 */
	private Button _negParamChkBox;
	/**
	 * Value checkbox for NegDeactivateSS1M, with the same enable rule as its positive twin.
	 */
	private Button _negDeactivateSS1M;

	/**
	 * One listener shared by all four checkboxes; it is created at the end of createControls, so
	 * addListeners needs createControls to have run first.
	 */
	private SelectionAdapter _chkbListener;

	@Override
	public void createControls(final Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) 
	{
        super.createControls(parent, tabbedPropertySheetPage);
        Composite composite = getWidgetFactory().createComposite(parent);
        // A one-column layout stacks the positive group above the negative group.
        GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
        composite.setLayout(layout);

        // now the controls
        createPosDirectionMonitoringGroup(composite);
        createNegDirectionMonitoringGroup(composite);
        // The listener only forwards the clicked button; it is built here but attached later, in
        // addListeners.
        _chkbListener = new SelectionAdapter() 
        {
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				handleCheckboxSelection((Button)e.widget);
			}
		};
	}	
   
    private void createPosDirectionMonitoringGroup(Composite composite)
    {
        // Three-column group; each checkbox spans all three columns, so each sits on its own row.
        Group groupComp = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_group_PosDirMonitoring,3);
        _posParamChkBox = new Button(groupComp, SWT.CHECK | SWT.FLAT | Window.getDefaultOrientation());
        _posParamChkBox.setText(PASmultiMessages.PropertiesView_USE_PAP_INSTEADOF_COP);
        _posParamChkBox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
        _posParamChkBox.setToolTipText("PosDeactivateSS1M");
        GridData gDataChkb = new GridData();
        // The outer checkbox is indented 10 pixels and the value checkbox 25, so the value box
        // appears nested under it.
        gDataChkb.verticalIndent = 5;
        gDataChkb.horizontalIndent = 10;
        gDataChkb.horizontalSpan = 3;
        _posParamChkBox.setLayoutData(gDataChkb);

        _posDeactivateSS1M = new Button(groupComp, SWT.CHECK | SWT.FLAT | Window.getDefaultOrientation());
        _posDeactivateSS1M.setText(PASmultiMessages.PropertiesView_PosDeactivate_SS1m);
        _posDeactivateSS1M.setToolTipText("PosDeactivateSS1M");
        _posDeactivateSS1M.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
        // Stays disabled until refresh or a click on _posParamChkBox finds the point to be a
        // parameter.
        _posDeactivateSS1M.setEnabled(false);
        gDataChkb = new GridData();
        gDataChkb.horizontalIndent = 25;
        gDataChkb.horizontalSpan = 3;
        _posDeactivateSS1M.setLayoutData(gDataChkb);
    }
    
    private void createNegDirectionMonitoringGroup(Composite composite)
    {
        // Same layout as the positive group, bound to NegDeactivateSS1M.
        Group groupComp = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_group_NegDirMonitoring,3);
        _negParamChkBox = new Button(groupComp, SWT.CHECK | SWT.FLAT | Window.getDefaultOrientation());
        _negParamChkBox.setText(PASmultiMessages.PropertiesView_USE_PAP_INSTEADOF_COP);
        _negParamChkBox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
        _negParamChkBox.setToolTipText("NegDeactivateSS1M");
        GridData gDataChkb = new GridData();
        gDataChkb.verticalIndent = 5;
        gDataChkb.horizontalIndent = 10;
        gDataChkb.horizontalSpan = 3;
        _negParamChkBox.setLayoutData(gDataChkb);

        _negDeactivateSS1M = new Button(groupComp, SWT.CHECK | SWT.FLAT | Window.getDefaultOrientation());
        _negDeactivateSS1M.setText(PASmultiMessages.PropertiesView_NegDeactivate_SS1m);
        _negDeactivateSS1M.setToolTipText("NegDeactivateSS1M");
        _negDeactivateSS1M.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
        _negDeactivateSS1M.setEnabled(false);
        gDataChkb = new GridData();
        gDataChkb.horizontalIndent = 25;
        gDataChkb.horizontalSpan = 3;
        _negDeactivateSS1M.setLayoutData(gDataChkb);
    }
    
    /**
    * Method for updating the COP controls.
    * 
    */
    @Override
    public void refresh()
    {
    	super.refresh();
    	// With no parameter points at all, both pairs are cleared and the value boxes disabled
    	// without asking the controller.
    	if (getElement().getParameterPoints().size()==0)
    	{
    		_posParamChkBox.setSelection(false);
    		_posDeactivateSS1M.setSelection(false);
    		_posDeactivateSS1M.setEnabled(false);
            _negParamChkBox.setSelection(false);
            _negDeactivateSS1M.setSelection(false);
            _negDeactivateSS1M.setEnabled(false);
    	}
    	else
    	{
    		TypesController controller = TypesController.getInstance(getElement());
            // get the param
            InterfaceDescription posDeactivate = controller.getParameterPoint(getElement(), "PosDeactivateSS1M");
            // The point counts as a parameter only if it exists and its category is PARAMETERS; a
            // missing point or any other category leaves the pair unticked and disabled.
            boolean posDeactivateParamEnabled = posDeactivate != null && posDeactivate.getCategory().equals(InterfaceCategory.PARAMETERS);
            
            if (posDeactivateParamEnabled)
            {
            	_posParamChkBox.setSelection(true);
				// The value is stored as text; Boolean.parseBoolean gives true only for "true" in
				// any letter case, so null or other text shows as unticked.
				_posDeactivateSS1M.setSelection(Boolean.parseBoolean(posDeactivate.getValue()));
				_posDeactivateSS1M.setEnabled(true);
			}
            else
            {
            	_posParamChkBox.setSelection(false);
            	_posDeactivateSS1M.setSelection(false);
            	_posDeactivateSS1M.setEnabled(false);
            }
            
            // Same check, made independently of the positive result, so each direction can be a
            // parameter on its own.
            InterfaceDescription negDeactivate = controller.getParameterPoint(getElement(), "NegDeactivateSS1M");
            boolean negDeactivateParamEnabled = negDeactivate != null && negDeactivate.getCategory().equals(InterfaceCategory.PARAMETERS);
            
            if (negDeactivateParamEnabled)
            {
            	_negParamChkBox.setSelection(true);
            	_negDeactivateSS1M.setSelection(Boolean.parseBoolean(negDeactivate.getValue()));
            	_negDeactivateSS1M.setEnabled(true);
			}
            else
            {
            	_negParamChkBox.setSelection(false);
            	_negDeactivateSS1M.setSelection(false);
            	_negDeactivateSS1M.setEnabled(false);
            }
    	}
    	
    }

    @Override
    void addListeners()
    {
    	// All four buttons share one listener, and onCheckBoxSelection tells them apart by
    	// identity.
    	_posParamChkBox.addSelectionListener(_chkbListener);
    	_posDeactivateSS1M.addSelectionListener(_chkbListener);
    	_negParamChkBox.addSelectionListener(_chkbListener);
    	_negDeactivateSS1M.addSelectionListener(_chkbListener);
    }
    
    @Override
    void removeListeners()
    {
    	// Each button is checked for disposal first, since SWT throws when a listener is removed
    	// from a disposed widget.
    	if (!_posParamChkBox.isDisposed())
    		_posParamChkBox.removeSelectionListener(_chkbListener);    	
    	if (!_posDeactivateSS1M.isDisposed())
    		_posDeactivateSS1M.removeSelectionListener(_chkbListener);
    	if (!_negParamChkBox.isDisposed())
    		_negParamChkBox.removeSelectionListener(_chkbListener);
    	if (!_negDeactivateSS1M.isDisposed())
    		_negDeactivateSS1M.removeSelectionListener(_chkbListener);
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
			// The current selection and the button are passed as named parameters;
			// onCheckBoxSelection itself takes only the source widget.
			ExecuteMethodCommand emc = new ExecuteMethodCommand("onCheckBoxSelection");
			emc.addParameter("SelectedValue", widget.getSelection());
			emc.addParameter("SourceWidget", widget);
			emc.executeCommand();
		}catch(ExecutionException ex){
			ExceptionLogger.logException(ex);
			_logger.error("Unable to execute command.");
			_logger.error(ex.getLocalizedMessage());
			// After logging, the failure is rethrown unchecked so it propagates out of the SWT
			// listener.
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * This method will handle the selection of a checkbox
	 * @param src
	 */
	
	public void onCheckBoxSelection(Object src)
	{
		// Dispatch is by object identity against the four fields; a button that matches none
		// changes nothing.
		Button chkbox = (Button)src;
		
		boolean changesMade = false;
		
		if (chkbox == _posParamChkBox)
		{
			// The last argument is the inverse of the new tick: ticking passes false and unticking
			// passes true, with "false" given as the point's value. The value box is then reset to
			// unticked and enabled to match the outer box.
			TypesController.getInstance(getElement()).toggleCopstoPapsAndCops(getElement(),new String[] {"PosDeactivateSS1M"}, new String[] {"false"},(!chkbox.getSelection()));
			_posDeactivateSS1M.setSelection(false);
			_posDeactivateSS1M.setEnabled(chkbox.getSelection());
			changesMade = true;
		}
		else if (chkbox == _posDeactivateSS1M)
		{
			// This branch only writes the value and marks the editor dirty. changesMade stays
			// false, so no dirty flags or editor refresh follow.
			updateParamValue("PosDeactivateSS1M", _posDeactivateSS1M.getSelection());
			markEditorDirty();
		}			
		else if (chkbox == _negParamChkBox)
		{
			// Negative counterpart of the toggle above; _negParamChkBox is the same object as
			// chkbox in this branch.
			TypesController.getInstance(getElement()).toggleCopstoPapsAndCops(getElement(),new String[] {"NegDeactivateSS1M"}, new String[] {"false"},(!chkbox.getSelection()));
			_negDeactivateSS1M.setSelection(false);
			_negDeactivateSS1M.setEnabled(_negParamChkBox.getSelection());
			changesMade = true;
		}
		else if (chkbox == _negDeactivateSS1M)
		{
			// Like the positive value branch, this writes the value and marks the editor dirty,
			// but it sets no dirty flags and does not refresh the editor.
			updateParamValue("NegDeactivateSS1M", _negDeactivateSS1M.getSelection());
			markEditorDirty();
		}
		// Only the two category toggles set changesMade, so only they set the element's dirty
		// flags and refresh the open editor.
		if (changesMade)
		{
			getElement().setDirtyFlags();
			markEditorDirty();
			PmultiGUIUtil.refreshCurrentMultiEditor();
		}			
	}
	
	/**
	 * Stores the tick as "true" or "false" through String.valueOf, the same form that refresh
	 * parses back with Boolean.parseBoolean.
	 */
	private void updateParamValue(String paramName, boolean selection)
	{
		// get the controller for the block
        TypesController controller = TypesController.getInstance(getElement());        
        // update the param
        controller.updateParameterPointValue(getElement(), paramName, String.valueOf(selection));
	}
}
