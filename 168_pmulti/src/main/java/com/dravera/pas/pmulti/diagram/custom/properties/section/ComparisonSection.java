/*
 * Shows a comparison block's operator as six radio buttons and writes a chosen operator back to
 * the block. createControls builds the buttons in one group and gives each a command factory that
 * leads to onRadioButtonSelection with the clicked widget. refresh reads the COMPARISON_OPERATOR
 * attribute and checks the matching button. The handler passes a code and icon path to
 * updateProperties, which writes the operator, name and image through TypesController. It then
 * reloads the block, the page title, the project viewer and the edit part. createControls must run
 * before refresh or the handler, since the button fields are null until then.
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

/**
 * <b> tabbed SectionView for Comparisson blocks </b>
 */
public class ComparisonSection extends AbstractSection {

	private MultiRadioButton _gt;
	private MultiRadioButton _ge;
	private MultiRadioButton _eq;
	private MultiRadioButton _ne;
	private MultiRadioButton _le;
	private MultiRadioButton _lt;

	/**
	 * Holds the same six buttons as the fields, added at the end of createControls; the handler
	 * checks membership here before acting on a widget.
	 */
	private final List<Button> _radioButtons = new ArrayList<Button>();
	/**
	 * Kept from createControls so the selection handler can refresh the page's title bar.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;
	
	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		_tabbedPropertySheetPage = tabbedPropertySheetPage;
		final Composite composite = getWidgetFactory()
				.createComposite(parent);
		final GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		composite.setLayout(layout);

		final Group group = MultiWidgetFactory.getInstance()
				.createMultiGroupWithGridLayout(composite,
						PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_Comparison, 1);

		_gt=(MultiRadioButton) MultiWidgetFactory.getInstance()
			.createMultiRadioButton(group, PASmultiMessages.GREATER_THAN);
		// The factory builds an ExecuteMethodCommand that names onRadioButtonSelection by string,
		// so that string and the handler's name must change together; the other five buttons use
		// the same factory.
		_gt.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});
		_ge=(MultiRadioButton) MultiWidgetFactory.getInstance()
			.createMultiRadioButton(group, PASmultiMessages.GREATER_OR_EQUAL);
		_ge.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});
		_eq=(MultiRadioButton) MultiWidgetFactory.getInstance()
		.createMultiRadioButton(group, PASmultiMessages.EQUAL);
		_eq.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});
		_ne=(MultiRadioButton) MultiWidgetFactory.getInstance()
				.createMultiRadioButton(group, PASmultiMessages.NOT_EQUAL);
		_ne.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});
		_le=(MultiRadioButton) MultiWidgetFactory.getInstance()
				.createMultiRadioButton(group, PASmultiMessages.LESS_OR_EQUAL);
		_le.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});
		_lt=(MultiRadioButton) MultiWidgetFactory.getInstance()
			.createMultiRadioButton(group, PASmultiMessages.LESS_THAN);
		_lt.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});
		// The list order matches the group's top-to-bottom order, greater-than first and less-than
		// last.
		_radioButtons.add(_gt);
		_radioButtons.add(_ge);
		_radioButtons.add(_eq);
		_radioButtons.add(_ne);
		_radioButtons.add(_le);
		_radioButtons.add(_lt);

	}

	@Override
	public void refresh() {
	    super.refresh();
	    
	    // Calling setSelection on an SWT radio button does not clear its siblings, so all six are
	    // cleared first; a value that matches none of the six codes leaves every button unchecked.
	    resetRadioButtons();
	    final AbstractBlock block = getElement();
	    final String function = block.getAttributeValue("COMPARISON_OPERATOR");
	    // Example: an attribute value "LE" fails the first four tests and checks _le only.
	    if(function.equals("GT")){
	        _gt.setSelection(true);
	    }else if(function.equals("GE")){
	        _ge.setSelection(true);
	    }else if(function.equals("EQ")){
	        _eq.setSelection(true);
	    }else if(function.equals("NE")){
	        _ne.setSelection(true);
	    }else if(function.equals("LE")){
	        _le.setSelection(true);
	    }else if(function.equals("LT")){
	        _lt.setSelection(true);            
	    }
	}

	private void resetRadioButtons(){
	    _gt.setSelection(false);
        _ge.setSelection(false);
        _eq.setSelection(false);
        _ne.setSelection(false);
        _le.setSelection(false);
        _lt.setSelection(false); 	    
	}
	
	@SuppressWarnings("unused")
	public void onRadioButtonSelection(final Object srcWidget){
		final Button srcBtn = (Button)srcWidget;
		// When the checked radio button changes, SWT also sends a selection event to the button
		// being cleared; the getSelection test lets only the newly checked one write to the model.
		if(_radioButtons.contains(srcBtn) && srcBtn.getSelection()){
			if(srcBtn==_gt){
				// Example: checking the first button writes COMPARISON_OPERATOR "GT", name "GT"
				// and the matching gt icon path.
				updateProperties("GT", "GT", "icons/wizban/newPalette_comparison_gt_24.png");			
			}else if(srcBtn==_ge){
				updateProperties("GE", "GE", "icons/wizban/newPalette_comparison_ge_24.png");
			}else if(srcBtn==_eq){
				updateProperties("EQ", "EQ", "icons/wizban/newPalette_comparison_eq_24.png");
			}else if(srcBtn==_ne){
				updateProperties("NE", "NE", "icons/wizban/newPalette_comparison_ne_24.png");
			}else if(srcBtn==_le){
				updateProperties("LE", "LE", "icons/wizban/newPalette_comparison_le_24.png");
			}else if(srcBtn==_lt){
				updateProperties("LT", "LT", "icons/wizban/newPalette_comparison_lt_24.png");
			}
		
			getElement().setDirtyFlags(); //reload block
			_tabbedPropertySheetPage.labelProviderChanged(null); //reload properties View TitleNameBar
			// The project viewer is refreshed only when ProjectViewManager returns one.
			final CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
			if(commonViewer != null){
				commonViewer.refresh();
			}
			_editPart.refresh();		
		}
	}	
	
	/**
	 * Operator and name receive the same code from every caller. Each update returns a status that
	 * is merged into one that starts OK; the combined status is printed to standard output rather
	 * than returned to the handler.
	 */
	private void updateProperties(final String function, final String name, final String imageName){
		final AbstractBlock block = getElement();
        final TypesController controller=TypesController.getInstance(getElement());
        MultiStatus status=StatusManager.getInstance().createOKMultiStatus();

		status.merge(controller.updateAttribute(block, "COMPARISON_OPERATOR", function));
		status.merge(controller.updateAttribute(block, "name", name));
		status.merge(controller.updateImage(getElement(), imageName));
		System.out.println("[MultiModelRef] ComparisonSection.updateProperties():"+status);		
	}
	
	/**
	 * Empty: the buttons react through the command factories set in createControls.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
	
}
