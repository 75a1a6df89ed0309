/*
 * Shows the header and footer heights of the selected template, each as a read-only number next to
 * a unit combo. A template selection loads each height and its unit from the template. Choosing
 * another unit converts the shown number from the old unit into the new one. A property change
 * event carries a height in pixels: it is converted into the current unit, shown, then read back
 * from the text as a Size and recorded in the editor cache for the active template. The fields
 * _hdrUnit and _ftrUnit hold the unit each text is currently in; template selection and combo
 * choices set them, and every conversion reads them.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.template.BlockEditorCache;
import com.dravera.pas.platform.report.customize.template.PreviewCanvas;
import com.dravera.pas.platform.report.customize.template.TemplateSelectionManager;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.PropertyChangeEvent;
import com.dravera.pas.platform.report.templates.events.TemplateAdapter;
import com.dravera.pas.platform.report.templates.utils.UnitConversionUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 *	Creates a view for adjusting the height of header and footer.
 * 
 */
public class BlockHeightView extends Composite
{

	
	/**
	 * The text fields are not editable; they change only through the combo handlers and the event
	 * listeners below.
	 */
	private Text 							_hdrHeightTxt;
	private Text							_ftrHeightTxt;
	private CCombo 							_hdrHeightCb;
	private CCombo 							_ftrHeightCb;
	
	/**
	 * Always updated together with the matching text, so the next conversion starts from the unit
	 * the text is really in.
	 */
	private PrintConstants.Scale 			_hdrUnit;
	private PrintConstants.Scale 			_ftrUnit;
	
	/**
	 * Arrays.asList returns a fixed-size list backed by a new array from values(), so
	 * Collections.sort can reorder it in place; each instance sorts its own copy.
	 */
	private final List<PrintConstants.Scale> UNITS = Arrays.asList(PrintConstants.Scale.values());
	
	/** Number formatter for to format the numbers */
	private DecimalFormat _decimalFormatter = new DecimalFormat("##0.00",new DecimalFormatSymbols( Locale.ENGLISH ) );
	
	public BlockHeightView(Composite parent, int style) 
	{
		super(parent, style);
		
		// Orders units alphabetically by their label string, not by size.
		Collections.sort(UNITS, new Comparator<PrintConstants.Scale>() {

			@Override
			public int compare(PrintConstants.Scale o1, PrintConstants.Scale o2) 
			{
				return o1.getUnit().compareTo(o2.getUnit());
			}
			
		});
		// The combos are filled in the sorted order, which indexOf of UNITS selects by.
		createControl();
		
		// With the pattern ##0.00, 12.5 is shown as "12.50" and 0 as "0.00". The English symbols
		// keep '.' as the separator, so Float.parseFloat can read the text back under any default
		// locale.
		_decimalFormatter.setDecimalSeparatorAlwaysShown(true);
		
	}
	
	private void createControl() 
	{
		this.setLayout(new GridLayout(1, true));
		
		createUI();
		addListeners();
	}
	
	private Composite createUI()
	{
		Group heightGrp = new Group(this, SWT.NONE);
		heightGrp.setText(Messages.BlockHeightView_Height_Group_Name);
		heightGrp.setLayout(new GridLayout(6, false));
		heightGrp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label headerLbl = new Label(heightGrp, SWT.NONE);
		headerLbl.setText(BlockType.HEADER.getTitle());
		
		_hdrHeightTxt = new Text(heightGrp, SWT.BORDER);
		// Six characters fit a value such as 999.99.
		_hdrHeightTxt.setTextLimit(6);		
		_hdrHeightTxt.setEditable(false);
		
		// READ_ONLY limits the choice to the listed units; initCombo stores each Scale under its
		// label so the handlers can map a chosen label back to a Scale.
		_hdrHeightCb = new CCombo(heightGrp, SWT.BORDER | SWT.FLAT | SWT.READ_ONLY | SWT.DOUBLE_BUFFERED );
		_hdrHeightCb.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		initCombo(_hdrHeightCb);
		
		Label footerLbl = new Label(heightGrp, SWT.NONE);
		footerLbl.setLayoutData(new GridData( GridData.END,GridData.CENTER,true,false ));
		footerLbl.setText(BlockType.FOOTER.getTitle());
		
		_ftrHeightTxt = new Text(heightGrp, SWT.BORDER);
		_ftrHeightTxt.setTextLimit(6);		
		_ftrHeightTxt.setEditable(false);
		
		_ftrHeightCb = new CCombo(heightGrp, SWT.BORDER | SWT.FLAT | SWT.READ_ONLY | SWT.DOUBLE_BUFFERED );
		_ftrHeightCb.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		initCombo(_ftrHeightCb);
		

		return heightGrp;
	}
	
	/*
	 * Add event listeners to the different elements.
	 */
	private void addListeners()
	{
		// Converts the current header number from the old unit into the chosen one and then adopts
		// the chosen unit.
		_hdrHeightCb.addSelectionListener( new SelectionAdapter() 
        {	
			public void widgetSelected(SelectionEvent e) 
            {
				String selection = _hdrHeightCb.getItem(_hdrHeightCb.getSelectionIndex());
				PrintConstants.Scale selectedUnit = (PrintConstants.Scale) _hdrHeightCb.getData(selection);
                if(selectedUnit == null)
                {
                    return;
                }
                
                // Empty or unparsable text leaves 0, so the field then shows "0.00" in the new
                // unit.
                float srcValue = 0.f;
                try
                {
                    srcValue = Float.parseFloat(_hdrHeightTxt.getText());
                }
                catch(NumberFormatException nfe)
                {
                    // Ignore the exception.
                }
				
                _hdrHeightTxt.setText(_decimalFormatter.format(UnitConversionUtil.convertUnitToUnit(srcValue, _hdrUnit, selectedUnit)));
				
                // Assigned only after the conversion, which needs the previous unit as its source.
                _hdrUnit = selectedUnit;
            }
        });
		
		// Mirrors the header handler, using the footer text and _ftrUnit.
		_ftrHeightCb.addSelectionListener( new SelectionAdapter() 
        {	
			public void widgetSelected(SelectionEvent e) 
            {
				String selection = _ftrHeightCb.getItem(_ftrHeightCb.getSelectionIndex());
				PrintConstants.Scale selectedUnit = (PrintConstants.Scale) _ftrHeightCb.getData(selection);
                if(selectedUnit == null)
                {
                    return;
                }
                
                float srcValue = 0.f;
                try
                {
                    srcValue = Float.parseFloat(_ftrHeightTxt.getText());
                }
                catch(NumberFormatException nfe)
                {
                    // Ignore the exception.
                }
				
                _ftrHeightTxt.setText( _decimalFormatter.format(UnitConversionUtil.convertUnitToUnit(srcValue, _ftrUnit, selectedUnit)) );
				
                _ftrUnit = selectedUnit;
            }
        });
		
		 // The new value is cast to Double, which selects the pixel overload of updateBlockHeight.
		 // The height cached afterwards is parsed back from the formatted text, so it carries the
		 // two-decimal rounding: a converted 12.347 is cached as 12.35 in the current unit.
		 NotificationManager.getManager().addTemplateListener(new TemplateAdapter()
	        {
	            @Override
	            public void propertyChanged(PropertyChangeEvent event) 
	            {
	            	BlockType blockType = event.getBlockType();
	            	updateBlockHeight(blockType, (Double)event.getNewValue());
	            	
	            	PreviewCanvas activeCanvas = TemplateSelectionManager.getManager().getActiveSelection();
	            	BlockEditorCache.getEditorCache().trackPropertyChange(activeCanvas.getTemplate(), blockType, getBlockHeight(blockType));
	            }
		 });
		 
		 /**
	         * Listen to changes to the template selection. Get the newly selection
	         * template and update the contents of the template information.
	         */
	        TemplateSelectionManager.getManager().addSelectionListener(new TemplateSelectionListener()
	        {
	            @Override
	            public void selectionChanged(TemplateSelectionEvent event) 
	            {
	            	// Each height is read in the unit stored with the template; the Size overload
	            	// sets the unit, the text and the combo selection.
	            	PreviewCanvas activeCanvas = (PreviewCanvas)event.getNewValue();
	            	ITemplate template = activeCanvas.getTemplate();
	                updateBlockHeight(BlockType.HEADER, template.getBlockSize(BlockType.HEADER, SizeType.HEIGHT));
	                updateBlockHeight(BlockType.FOOTER, template.getBlockSize(BlockType.FOOTER, SizeType.HEIGHT));
	                
	            }
	        });
		 
	}
	
	/**
	 * Fills the given combo with all the available units.
	 * @param combo
	 */
	private void initCombo(CCombo combo)
	{
		// A missing or disposed combo is left untouched.
		if( combo == null ||  combo.isDisposed() )
		{
			return;
		}
			
		for(PrintConstants.Scale scale : UNITS)
		{
			// The label is both the visible item and the data key used by the selection handlers.
			combo.add(scale.getUnit());
			combo.setData(scale.getUnit(), scale);
		}
		
	}
	
	/**
     * Displays the given block height in the view.
     * 
     * @param blockType header block/footer block
     * @param height size of height
     */
    public void setBlockHeight(BlockType blockType,Size height)
    {
    	// A null block type or size leaves the view unchanged.
    	if(blockType == null || height == null)
    	{
    		return;
    	}
    	updateBlockHeight(blockType, height);
    }
    
    /**
     * Update the UI controls with the specified size.
     * 
     * @param blockType - Block type: HEADER or FOOTER
     * @param size - the header/footer height.
     */
    private void updateBlockHeight(BlockType blockType, Size size)
    {
    	if(blockType == null || size == null)
    	{
    		return;
    	}
    	PrintConstants.Scale scale = size.getScale();
        switch(blockType)
        {
	        case HEADER:
	            
	        	// A size without a scale changes nothing, so the previous number and unit stay
	        	// shown.
	        	if ( size.getScale() == null) 
	            {
	                break;
	            }
	            
	        	_hdrUnit = scale;
	            _hdrHeightTxt.setText(_decimalFormatter.format(size.getValue()));
	            // The index into UNITS matches the combo position because initCombo added the
	            // items in UNITS order.
	            _hdrHeightCb.select(UNITS.indexOf(_hdrUnit));
	            break;
	
	        case FOOTER:
	        	
	        	if(size.getScale() == null) 
	            {
	                break;
	            }
	        	
	        	_ftrUnit = scale;
	        	_ftrHeightTxt.setText(_decimalFormatter.format(size.getValue()));
	        	_ftrHeightCb.select(UNITS.indexOf(_ftrUnit));
	        	break;
	
	        default:
	        	
        }
    }
    
    /**
     * Updates the header and footer ui element with property change value, when property change action occurs from other ui
     * @param blockType
     * @param pixelHieght
     */
    private void updateBlockHeight(BlockType blockType, Double pixelHieght) 
    {
    	if(blockType == null || pixelHieght == null)
    	{
    		return;
    	}
    	
        switch(blockType)
        {
	        case HEADER:
	            // The result is shown in the header's current unit; the unit and the combo
	            // selection stay as they are.
	            double height = UnitConversionUtil.convertPixeltoUnit(pixelHieght, _hdrUnit);
	            _hdrHeightTxt.setText(_decimalFormatter.format(height));
	            break;
	
	        case FOOTER:
	        	
	        	// Same conversion for the footer, using _ftrUnit.
	        	height = UnitConversionUtil.convertPixeltoUnit(pixelHieght, _ftrUnit);
	        	_ftrHeightTxt.setText(_decimalFormatter.format(height));
	        	break;
	        	
	       default:
	        	
        }
    }
    
    /**
     * Gets the header and footer height from the ui controls.
     * @param blockType
     * @return
     */
    public Size getBlockHeight(BlockType blockType)
    {
    	// Block types other than HEADER and FOOTER get null.
    	Size size = null;
    	switch (blockType) 
    	{
		case HEADER:
			// The text was produced by the English-symbol formatter, so its '.' separator parses
			// here.
			size = new BlockSize(Float.parseFloat(_hdrHeightTxt.getText()), _hdrUnit);			
			
			break;

		case FOOTER:
			
			size = new BlockSize(Float.parseFloat(_ftrHeightTxt.getText()), _ftrUnit);			
			
			break;

		default:

			break;
		}
    	
    	return size;
    }
    
	@Override
	public void dispose() {		
		
		super.dispose();
	}

}
