/*
 * Property-sheet section that lets the user switch the selected block's Safetytype between SAFE
 * and STANDARD with two radio buttons. createControls builds a single group holding both buttons,
 * and each button hands selection to a command that names onRadioButtonSelection by string.
 * refresh clears both buttons and selects the one matching the block's stored type.
 * onRadioButtonSelection writes the chosen type through TypesController, resets the project's
 * execution order, refreshes the editors and the sheet, then calls refresh so the buttons show
 * what was actually stored.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FsStSection extends AbstractSection
{
  /**
   * Selects Safetytype.SAFE; the handler compares against this reference to tell the two buttons
   * apart.
   */
  private MultiRadioButton _fs;
  private MultiRadioButton _st;
  
  /**
   * Holds exactly the two buttons of this section; the handler ignores any source widget not in
   * this list.
   */
  private final List<Button> _radioButtons = new ArrayList<Button>();
  /**
   * Kept from createControls so the handler can notify the sheet after a type change.
   */
  private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

  @Override
  public void createControls( final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage )
  {
    super.createControls( parent, tabbedPropertySheetPage );
    _tabbedPropertySheetPage = tabbedPropertySheetPage;

    final Composite composite = getWidgetFactory().createComposite( parent );
    final GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout( 1 );
    composite.setLayout( layout );

    // Groups
    final Group group =
      MultiWidgetFactory.getInstance()
                        .createMultiGroupWithGridLayout( composite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FSST, 2 );
    ( (GridLayout) group.getLayout() ).makeColumnsEqualWidth = true;

    // RadioButtons
    _fs =
      (MultiRadioButton) MultiWidgetFactory.getInstance()
                                           .createMultiRadioButton( group, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS );
    // A fresh command is built per selection and refers to the handler only by its name, so the
    // string must match the method name.
    _fs.setExecuteCommandOnSelection( new PropertyCommandFactory()
    {
      public AbstractMultiTransactionalCommand create()
      {
        return new ExecuteMethodCommand( "onRadioButtonSelection" );
      }
    } );

    _st =
      (MultiRadioButton) MultiWidgetFactory.getInstance()
                                           .createMultiRadioButton( group, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ST );
    _st.setExecuteCommandOnSelection( new PropertyCommandFactory()
    {
      public AbstractMultiTransactionalCommand create()
      {
        return new ExecuteMethodCommand( "onRadioButtonSelection" );
      }
    } );

    // Filling the list here is what lets onRadioButtonSelection accept events from these buttons.
    _radioButtons.add( _fs );
    _radioButtons.add( _st );
  }

  @Override
  public void refresh()
  {
    super.refresh();

    // Clearing both first means a type other than SAFE or STANDARD leaves neither button selected.
    resetRadioButtons();

    final AbstractBlock block = getElement();

    if( block.getSafetytype() == Safetytype.SAFE )
    {
      _fs.setSelection( true );
    }
    else if( block.getSafetytype() == Safetytype.STANDARD )
    {
      _st.setSelection( true );
    }
  }

  private void resetRadioButtons()
  {
    _fs.setSelection( false );
    _st.setSelection( false );
  }

  @Override
  void addListeners()
  {
    // do nothing
  }

  @Override
  void removeListeners()
  {
    // do nothing
  }

  /**
   * The getSelection check skips the event SWT sends to the radio button being turned off, so one
   * click updates the block once.
   */
  public void onRadioButtonSelection( final Object srcWidget )
  {
    final Button srcBtn = (Button) srcWidget;

    if( _radioButtons.contains( srcBtn ) && srcBtn.getSelection() )
    {
      // STANDARD is the default, and also the fallback when SAFE is refused.
      Safetytype type = Safetytype.STANDARD;

      if( srcBtn == _fs )
      {
        // A block that contains a real cannot become SAFE: pressing the FS button on such a block
        // shows the warning and writes STANDARD, and the final refresh then selects the ST button.
        if( BlockInstanceUtils.abstractBlockcontainsReal( getElement() ) )
        {
          MessageDialog.openWarning( Display.getCurrent().getActiveShell(),
                                     PASmultiMessages.MESSAGE_TITLE,
                                     PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_RealAndFS );
        }
        else
          type = Safetytype.SAFE;
      }
      
      final TypesController controller = TypesController.getInstance( getElement() );
      // The returned status is only printed below; the handler carries on whatever it says.
      final IStatus status = controller.updateBlockSafety( getElement(), type );

      System.out.println( "[MultiModelRef] FsStSection.onRadioButtonSelection():" + status );
      
      // The whole project's execution order is reset and all multi editors redrawn after each type
      // change.
      final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject( getElement() );
      MultiUtils.resetProjectExeOrder( pasProject );
      PmultiGUIUtil.refreshMultiEditors();
      
      _tabbedPropertySheetPage.labelProviderChanged( null );
      _editPart.updateFilter();
      _editPart.refresh();
      // Re-reads the block so the buttons reflect the stored type rather than the clicked one.
      refresh();
    }
  }
}
