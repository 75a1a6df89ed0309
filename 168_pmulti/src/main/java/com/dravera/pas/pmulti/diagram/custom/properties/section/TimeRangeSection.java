/*
 * Shows a single time value for a feedback loop or switch-over block, in a row made of a label, a
 * text field and a warning label. The parameter it edits is found indirectly: the TIME_RANGE_TYPE
 * attribute gives the parameter name, and refresh shows that parameter's value. setInput sets the
 * label from the block type and attaches a modification command given the bounds 0 and 3000 and
 * the warning label.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TimeRangeSection extends AbstractSection {
	private MultiText _timeRangeText;
	private Label _timeRangeLbl;
	/**
	 * Kept so setInput can lay out the row again after the label text is set.
	 */
	private Composite cparent=null;
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		cparent = getWidgetFactory().createComposite(parent);
		// The three columns hold the label, the text field and the warning label, in the order
		// they are created below.
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
		cparent.setLayout(layout);
		
		_timeRangeLbl = widgetFactory.createLabel(cparent,"");
		
		_timeRangeText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(cparent,11,true);
		_timeRangeText.setLayoutData(getTextFieldGridData());
		_warningLabel = MultiWidgetFactory.getInstance().createMultiLabel(cparent);
		_warningLabel.setLayoutData(getCommentFieldGridData());			
		_warningLabel.setData("_warningLabel");
	}

	@Override
	public void refresh() {
		super.refresh();
		
		// Clears any warning left over from an earlier input before the stored value is shown
		// again.
		_warningLabel.setText(""); //$NON-NLS-1$					
		_warningLabel.setImage(null);	
		
		String rangeType = getElement().getAttributeValue("TIME_RANGE_TYPE");
		// Example: if TIME_RANGE_TYPE holds a parameter name, that parameter's point value fills
		// the text field.
		String rangeValue = getElement().getParameterPointValue(rangeType);
		_timeRangeText.setText(rangeValue);

		super.refresh();
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);

		String name =getRangeTimeName();
		_timeRangeLbl.setText(name);
		String rangeType = getElement().getAttributeValue("TIME_RANGE_TYPE");
		_timeRangeLbl.setToolTipText(rangeType);
		
		// A new command is attached on every setInput, so it uses the TIME_RANGE_TYPE of the
		// current element together with the bounds 0 and 3000.
		_timeRangeText.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation(rangeType,0L,3000L,_warningLabel));
		_timeRangeText.setToolTipText(rangeType); 
		// The label starts as "" in createControls, so the row must be laid out again once the
		// real name is set.
		cparent.layout(true);
	}
	
	private String getRangeTimeName()
	{
		// Block types other than 25 and 12 leave the label empty.
		String name ="";
		int blkType = getElement().getBlockType();
		// 25: feedback loop block, 12: switch-over block
		if(blkType == 25){
			name =  PASmultiMessages.FEED_BACK_LOOP_TIME;
		}else if(blkType == 12){
			name = PASmultiMessages.SWITCH_OVER_TIME;
		}
		return name;
	}

	@Override
	void addListeners() {	
			
	}
	
	@Override
	void removeListeners() {			
		
	}
}
