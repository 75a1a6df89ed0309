/*
 * Shows the active project's license account as an editor: a balance-sheet tree of the project
 * license, a summary panel, and buttons to transfer units, license the project and open its
 * certificate. The view registers itself as an observer of the project's license manager, so each
 * notification ends in updateView, which re-reads the license on the UI thread and refreshes the
 * table, summary, button enablement and status bar. Licensing goes from the license button through
 * cost and build checks and a confirmation dialog, then into a background job that writes the
 * certificate, marks the license, rebuilds the XML and schedules a backup.
 */
package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.cost.logic.ProjectCostCalculator;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.custom.handlers.BackupWorker;
import com.dravera.pas.platform.gui.internal.custom.handlers.BuildProjectHandler;
import com.dravera.pas.platform.report.customize.dialog.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.license.gui.dialogs.LicenseProjectDialog;
import com.dravera.pas.platform.license.gui.dialogs.TransferPASUnitsDialog;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.gui.util.BalanceSheetTable;
import com.dravera.pas.platform.license.gui.views.composites.SummaryComposite;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.builders.LicenseBuilderHelper;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.license.report.gui.handlers.CreateLicenseCertificateHandler;
import com.dravera.pas.platform.license.report.logic.LicenseReportManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.license.ILicense.LicenseError;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;

public class AccountView extends EditorPart implements Observer
{
  /**
   * Identifier under which this editor is registered with the workbench.
   */
  public static final String ID = "com.dravera.pas.platform.license.gui.views.accountView";

  private Composite tableComposite;

  private static final int BUTTON_WIDTH = 40;
  private static final int VIEW_CERT_BUTTON_WIDTH=110;

  /**
   * Scale of the licensing progress bar; the two step sizes below are roughly a sixth and a
   * twelfth of it.
   */
  private final int PROGRESS_TOTAL = 100000;

  /**
   * Six of these steps give 99996, just short of PROGRESS_TOTAL, so the final fill loop still has
   * work to report.
   */
  private final int INCREMENTS = 16666;
  private final int SMALL_INCREMENTS = 8333;

  private FormToolkit _toolkit;

  private BalanceSheetTable _table;

  private SummaryComposite _conclusionComp;

  private Composite _parentComposite;

  private ScrolledComposite _scrolledComposite;

  /**
   * the active project
   */
  private IPasProject _project;
  
  private boolean hasXMLBuilt = false;

  private Button _licenseBtn;
  private Button _licenseCertificateBtn;

  
  
  /**
   * The project is read once here and every later license lookup goes through it, so the view
   * keeps showing the project that was active when it opened. The observer is added before any
   * widgets exist.
   */
  public AccountView()
  {

    _project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    // add an observer to the licensemanager
    LicenseManager.getInstance(_project).getObservable().addObserver(this);

  }

  /**
   * Builds the widget tree first, since the scrolled composite can only size itself once its
   * content has been filled in.
   */
  @Override
  public void createPartControl(Composite parent)
  {

    setupFormComposites(parent);
    createButtons();

    // Passing -1 for both hints (SWT.DEFAULT) asks for the preferred size, which then becomes the
    // minimum size below which scroll bars appear.
    Point pt = _parentComposite.computeSize(-1, -1);

    _scrolledComposite.setContent(_parentComposite);
    _scrolledComposite.setExpandHorizontal(true);
    _scrolledComposite.setExpandVertical(true);

    _scrolledComposite.setMinWidth(pt.x);
    _scrolledComposite.setMinHeight(pt.y);
    
    // Fills the table and sets button states; until this runs the license button keeps SWT's
    // default enabled state.
    updateView();
    

  }

  @Override
  public void setFocus()
  {
    _table.setFocus();
  }

  /**
   * The view never holds unsaved changes (isDirty is always false), so the save methods have
   * nothing to do.
   */
  @Override
  public void doSave(IProgressMonitor monitor)
  {
  }

  @Override
  public void doSaveAs()
  {
  }

  /**
   * Takes any site and input without checking them; the content always comes from the active
   * project instead.
   */
  @Override
  public void init(IEditorSite site, IEditorInput input) throws PartInitException
  {
    super.setSite(site);
    super.setInput(input);
  }

  @Override
  public boolean isDirty()
  {
    return false;
  }

  @Override
  public boolean isSaveAsAllowed()
  {
    return false;
  }

  @Override
  public void dispose()
  {
    // Detaching from the license manager first stops further notifications from reaching widgets
    // that are about to be disposed.
    LicenseManager.getInstance(_project).getObservable().deleteObserver(this);

    tableComposite.dispose();
    _parentComposite.dispose();
    _scrolledComposite.dispose();
    _toolkit.dispose();

    super.dispose();
  }

  /**
   * set up the composites for form
   * 
   * 
   * @param parent
   */
  private void setupFormComposites(Composite parent)
  {
    // The nesting is scrolled composite, then parent composite, then a titled section holding the
    // project name, the build notice and the table; the summary sits under the section inside the
    // parent.
    _toolkit = new FormToolkit(parent.getDisplay());

    _scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

    // layout for the parent composite
    _parentComposite = new Composite(_scrolledComposite, SWT.NONE);
    _parentComposite.setLayoutData(new GridData());
    _parentComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
    _parentComposite.setLayout(new GridLayout());

    // create the table form section
    Section section = _toolkit.createSection(_parentComposite, Section.TITLE_BAR | Section.DESCRIPTION | Section.EXPANDED);
    section.setText(Messages.ProjectValueView_ProjectAccount_LABEL);
    section.setDescription( Messages.ProjectValueView_ProjectAccountDescription_LABEL);
    section.setLayoutData( new GridData( GridData.FILL, GridData.FILL, true, true));
    section.setLayout(new GridLayout());

    // The table contents

    tableComposite = new Composite(section, SWT.NONE);

    tableComposite.setLayout(new GridLayout());
    tableComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
    tableComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

    // set Project Name
    Composite projectDetails = _toolkit.createComposite( tableComposite, SWT.NONE);
    projectDetails.setLayout(new GridLayout(2, false));
    _toolkit.createLabel( projectDetails, Messages.ProjectValueView_ProjectName_LABEL);

    // With no active project the name label stays empty rather than failing.
    String projectNameValue = "";
    if( _project != null)
    {
      projectNameValue = _project.getName();
    }

    _toolkit.createLabel( projectDetails, projectNameValue);

    // if the project needs to be built, more information about building it
    Composite buildNoticeComposite = _toolkit.createComposite( tableComposite);
    // The notice is added every time the view is built, whatever the project's build state.
    buildNoticeComposite.setLayout( new GridLayout(2, false));
    Label buildNoticeIcon = new Label(buildNoticeComposite, SWT.NONE);
    buildNoticeIcon.setImage( JFaceResources.getImage( "dialog_messasge_info_image"));
    Label buildNotice = new Label(buildNoticeComposite, SWT.NONE);
    buildNotice.setText( Messages.ProjectValueView_ProjectBuildRequired_LABEL);
    
    

    // The same license object feeds the table and the summary; updateView later swaps in the
    // manager's current license as the table input.
    ProjectLicense projectCatalogue = LicenseManager.getInstance( _project).getProjectLicense();

    _table = new BalanceSheetTable( tableComposite, projectCatalogue);
    _table.setLayoutData( new GridData( GridData.FILL, GridData.FILL, true, true, 2, 1));

    // Makes the table composite the section's body, so collapsing or expanding the section shows
    // or hides it.
    section.setClient( tableComposite);


    // add summary composite
    _conclusionComp = new SummaryComposite(_parentComposite, SWT.NONE, projectCatalogue, _project);

  }

  /**
   * create the buttons for this view which during functionality
   */
  private void createButtons()
  {
    // The "canLicense" feature expression decides whether the current user may transfer units or
    // license; the transfer button takes it once here, at creation.
    boolean allowLicenseFunctionality = FeatureMapHandler.evaluateFeatureExpression( "canLicense" );
    
    Composite buttonComp = new Composite(_parentComposite, SWT.NONE);
    buttonComp.setLayout(new GridLayout(3, false));
    buttonComp.setLayoutData( new GridData());
    buttonComp.setBackground( Display.getCurrent().getSystemColor( SWT.COLOR_WHITE));

    // Transfer PAS Units button
    Button transferBtn = new Button(buttonComp, SWT.NONE);
    transferBtn.setText( com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_TransferButton_CAPTION);
    GridData data = new GridData();
    data.widthHint = 150;
    transferBtn.setLayoutData( data);
    transferBtn.setEnabled( allowLicenseFunctionality );

    transferBtn.addSelectionListener( new TransferListener());

    // license button
    _licenseBtn = new Button(buttonComp, SWT.NONE);
    _licenseBtn.setText(com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseButton_CAPTION);
    data = new GridData();
    data.widthHint = VIEW_CERT_BUTTON_WIDTH;
    _licenseBtn.setLayoutData( data);
    // Enablement of this button is left to updateLicenseButtonEnabled, which updateView calls.
    _licenseBtn.addSelectionListener( new LicenseButtonListener());

    _licenseCertificateBtn = new Button(buttonComp, SWT.NONE);
    _licenseCertificateBtn.setText( com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_ViewLicenseCertButton_CAPTION);
    data = new GridData();
    data.widthHint = VIEW_CERT_BUTTON_WIDTH+40;
    _licenseCertificateBtn.setLayoutData( data);
    
    ProjectLicense projectLicense = LicenseManager.getInstance( _project).getProjectLicense();
    // The certificate can only be opened once the project is licensed; updateLicenseButtonEnabled
    // keeps this in step afterwards.
    _licenseCertificateBtn.setEnabled( projectLicense.isIsLicensed());

    _licenseCertificateBtn.addSelectionListener( new ViewLicenseCertificateListener());
    
  }

 
  /**
   * sets enablement of the license button on the UI, will check if a project is valid and can be
   * licensed. will then set the button enabled.
   */
  private void updateLicenseButtonEnabled()
  {
    // The license button is enabled only when the feature expression allows licensing and the
    // project is not yet licensed; for example, an allowed user on a licensed project gets it
    // disabled while the certificate button is enabled.
    boolean enabled = false;
    
    boolean isSelectionAllowed = FeatureMapHandler.evaluateFeatureExpression( "canLicense" );
    boolean isProjectLicensed = LicenseManager.getInstance( _project).getProjectLicense().isIsLicensed();
    
    //if the user is not licensed and the user wishes to license
    if( isSelectionAllowed && !isProjectLicensed)
    {
      enabled = true;
    }
    else
    {
      enabled = false;
    }

    _licenseBtn.setEnabled( enabled );
    //license certificate btn gets updated with this method.
    _licenseCertificateBtn.setEnabled( isProjectLicensed );
  }

  /**
   * returns the error message for the passed LicenseError.
   * @param error
   * @return
   */
  private String getRelevantMessageForLicenseError( LicenseError error)
  {
    // Maps each of the two known errors to its trimmed localized message.
    if( error == LicenseError.INSUFFICIENT_FUNDS)
    {
      return com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseFailInsufficientFunds_MESSAGE.trim();
    }
    else if( error == LicenseError.BUILD_REQUIRED)
    {
      return com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseFailBuildRequired_MESSAGE.trim();
    }
    
    // Any other error value gives an empty string, so it adds nothing but the separator when
    // messages are joined.
    return "";
  }
  
  // Let other threads change the table
  public void updateView()
  {
	// Observers may be notified from non-UI threads, so the refresh is wrapped in a Runnable and
	// handed to the workbench display.
	Display display = PlatformUI.getWorkbench().getDisplay();
	
	Runnable redraw = new Runnable()
	{
	  @Override
	  public void run()
	  {
        ProjectLicense latestProjectLicense = LicenseManager.getInstance( _project).getProjectLicense();
        // repaint the table
        _table.getTreeViewer().setInput( latestProjectLicense);
        _table.getTreeViewer().expandAll();

        // Only the minimum height is recomputed, because expanding the tree can make the content
        // taller.
        Point pt = _parentComposite.computeSize(-1, -1);
        _scrolledComposite.setMinHeight(pt.y);
        _scrolledComposite.redraw();

        // update the conclusion composite
        _conclusionComp.updateSummary();
        
        updateLicenseButtonEnabled();
        
        PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets();

	  }
	};
    // syncExec runs the refresh on the UI thread and blocks the calling thread until it has
    // finished.
    display.syncExec( redraw );
  }
  
  

  @Override
  public void update(Observable observable,

    Object arg)
  {
    // Skips the refresh once the widgets are disposed, since touching them then would throw.
    if( !_parentComposite.isDisposed())
    {
      // repaint the table
      updateView();
    }

  }

  /**
   * Opens the unit transfer dialog on the active window's shell.
   */
  class TransferListener implements SelectionListener
  {

    @Override
    public void widgetDefaultSelected(SelectionEvent e)
    {

    }

    @Override
    public void widgetSelected(SelectionEvent e)
    {
      Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

      TransferPASUnitsDialog transferUnitsDialog = new TransferPASUnitsDialog(shell);
      int returnCode = transferUnitsDialog.open();

      // Only the summary is refreshed after a confirmed transfer; the table follows when the
      // license manager notifies this view.
      if( returnCode == Window.OK)
      {
        // updates view aside from PA$ Unit count
        _conclusionComp.updateSummary();
      }

    }

  }

  /**
   * Drives licensing: checks build state and balance, prompts to build if needed, then either
   * opens an existing certificate or runs the licensing job.
   */
  class LicenseButtonListener implements SelectionListener
  {

    @Override
    public void widgetDefaultSelected(SelectionEvent e)
    {

    }

    @Override
    public void widgetSelected(SelectionEvent e)
    {

      
      //initialization for .build and .canLicense
      PasProject project = (PasProject)PlatformLogicPlugin.getProjectManager().getActivePasProject();
      // The project is fetched again from the project manager and cast to PasProject for its
      // build-required check, while costs and balance still come from the view's stored project.
      List<LicenseError> messages = canLicenseProject( project );
      
      Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      
      if( messages.contains( LicenseError.BUILD_REQUIRED))
      {
        BuildProjectHandler buildProjectHandler = new BuildProjectHandler();
        // A declined prompt ends the click with nothing changed; no wait cursor has been set yet,
        // so none has to be cleared.
        boolean userChoseToBuild = buildProjectHandler.promptUserToSaveAndBuild();
        if( !userChoseToBuild )
        {
          return;
        }
        else
        {
          //now check again if the licensing can be done 
          messages = canLicenseProject( project );
          // The checks are run again after building; if a build is still required the click ends
          // quietly, while a remaining funds error falls through to the error dialog below.
          if( messages.contains( LicenseError.BUILD_REQUIRED ) )
          {
            return;
          }
        }
      }
      
      // An empty list means both checks passed.
      if( messages.isEmpty())
      {
        shell.setCursor( Display.getCurrent().getSystemCursor( SWT.CURSOR_WAIT));

        ProjectLicense lic = LicenseManager.getInstance(_project).getProjectLicense();
        
        // A licensed project that already has a generated certificate file just reopens that file
        // instead of licensing again.
        if( lic.isIsLicensed() && LicenseReportManager.getLicenseManger().getLastGenerateLicenseFile() != null )
        {
          //if the project is licensed and the latest licenseFile field is not null,
          //open the latest certificate saved to disc.
          //It remains a concern that if the xml changes without a new license then the certificate
          //will be older and not compatible with the project's xml.
          LicenseReportManager.getLicenseManger().openLatestLicenseCertificate();
        }
        else
        {
          LicenseProjectDialog licenseDialog = new LicenseProjectDialog( shell );
          int returnCode = licenseDialog.open();

          if( returnCode == Window.OK)
          {
            // reset the filename to create a new file
            LicenseReportManager.getLicenseManger().resetLicenseFileName();

           
              try
              {
                
                // The job receives this shell so its certificate handler and its backup scheduling
                // use the same window.
                CreateLicenseAndBackUp licenseAndBackupProject = new CreateLicenseAndBackUp(shell);
                
                NoCancelButtonProgressMonitor progressMonitor = new NoCancelButtonProgressMonitor( shell );
                // The job runs inside a progress dialog with the flags true and false; the catches
                // below handle the two checked exceptions this call declares.
                progressMonitor.run( true, false, licenseAndBackupProject );
                
                // The confirmation is shown after the job returns; choosing OK starts the project
                // download through the extension point.
                boolean ok = MessageDialog.openConfirm( shell, Messages.ProjectValueView_Project_is_now_licensed_TITLE_MESSAGE, Messages.ProjectValueView_Project_is_now_licensed_MESSAGE);
                if( ok )
        		{
                	doDownload();
        		}
                
              }
              catch( InvocationTargetException invocationTargetException )
              {
                // Errors thrown inside the job arrive wrapped in InvocationTargetException and are
                // passed on through ExceptionLogger.
                ExceptionLogger.rethrow( invocationTargetException );
              }
              catch( InterruptedException interruptedException )
              {
                ExceptionLogger.logException( interruptedException);
                PlatformUIPlugin.getLogger().error( "AccountView: Unterrupted exception", interruptedException);
              }
           
            // Repaints and refreshes the status bar after the licensing attempt, whether or not
            // the job succeeded.
            AccountView.this._parentComposite.redraw();

            PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets();
            shell.setCursor( Display.getCurrent().getSystemCursor( SWT.NONE));

          }
          else if( returnCode == LicenseProjectDialog.CANCEL)
          {
            shell.setCursor( Display.getCurrent().getSystemCursor( SWT.NONE));
            return;
          }

        }
      }
      else
      {
        String reason = "";
        // With two errors, each message gets ".\n" appended, e.g. "<build message>.\n<funds
        // message>.\n"; a single error is shown as its bare message. The list is never empty here.
        if( messages.size() != 1)
        {
          // append messages to reason
          StringBuilder stringBuilder = new StringBuilder(reason);

          for( LicenseError errorMessage : messages)
          {
            stringBuilder.append( getRelevantMessageForLicenseError(errorMessage));
            stringBuilder.append( ".\n");
          }

          reason = stringBuilder.toString();

        }
        else
        {
          reason = getRelevantMessageForLicenseError( messages.get(0) );
        }

        shell.setCursor( Display.getCurrent().getSystemCursor( SWT.NONE));

        MessageDialog errorDialog = new MessageDialog( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseFail_CAPTION, null, reason, MessageDialog.ERROR, new String[]
        { com.dravera.pas.platform.license.gui.internal.resources.Messages.ProjectValueView_LicenseFail_Button_OK_CAPTION }, 0 );

        errorDialog.open();
      }

      // Reached on every path that does not return early, so the cursor is restored even when a
      // branch already reset it.
      shell.setCursor( Display.getCurrent().getSystemCursor( SWT.NONE));

    }
    
    
    
    /**
     * returns a list of error codes from LicenseError that determine whether
     * this.project can be licensed. If an empty list is returned then it is okay to 
     * license the project.
     * @return
     */
    private List<LicenseError> canLicenseProject( PasProject project )
    {
      // Errors are added in a fixed order, build first and funds second, which sets the order of
      // lines in the error dialog.
      List<LicenseError> messages = new ArrayList<>();
      
      ProjectCostCalculator _projectCostController = new ProjectCostCalculator();
      
      // A null project returns an empty list, the same result as a project that passes both
      // checks.
      if( project != null )
      {
        boolean hasInsufficientFunds = false;
        // The cost and balance are computed even when a build is already required, so both errors
        // can be reported together.
        boolean isBuildRequired = project.isBuildRequired();
        
        //calculate project costs and compare to current pas unit balance
        long projectCost = _projectCostController.calculateProjectCost( LicenseManager.getInstance( _project).getProjectLicense().getCatalogue() );
        long currentPASUnitBalance = LicenseManager.getInstance( _project).getProjectLicense().getProjectCredit().getAmount();
        
        // A balance equal to the cost is enough; e.g. a cost of 500 with a balance of 500 passes,
        // 499 fails.
        if( currentPASUnitBalance < projectCost )
        {
          hasInsufficientFunds = true;
        }
        
        if( isBuildRequired )
        {
          messages.add( LicenseError.BUILD_REQUIRED);
        }
        if( hasInsufficientFunds)
        {
          messages.add( LicenseError.INSUFFICIENT_FUNDS);
        }
      }
      
      return messages;
    }

  }
  
  
  
  /**
   * Static because it uses no view state; it always opens the most recently generated certificate.
   */
  static class ViewLicenseCertificateListener implements SelectionListener
  {

    @Override
    public void widgetDefaultSelected( SelectionEvent e )
    {      
    }

    @Override
    public void widgetSelected( SelectionEvent e )
    {
      
      LicenseReportManager.getLicenseManger().openLatestLicenseCertificate();
      
       
    }
    
  }
    
  

  /**
   * Background licensing job: it creates the certificate, marks the project licensed, rebuilds the
   * project XML, schedules a backup on the UI thread and then fills the progress bar to its total.
   */
  private class CreateLicenseAndBackUp implements IRunnableWithProgress
  {

    private IProgressMonitor progessMonitor;
    private Shell shell;
    
    public CreateLicenseAndBackUp()
    {
      this.shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    }
    
    public CreateLicenseAndBackUp( Shell shell )
    {
      this.shell = shell;
    }    
    
    @Override
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
    {

      // Tracks the units reported so far, so the final loop knows how much of PROGRESS_TOTAL
      // remains.
      int totalProgress = 0;

      progessMonitor = monitor;
      // set the main task
      progessMonitor.beginTask(com.dravera.pas.platform.license.gui.internal.resources.Messages.LicenseProgressDialog_LicenseingProject, PROGRESS_TOTAL);

      progessMonitor.worked(SMALL_INCREMENTS);
      totalProgress += SMALL_INCREMENTS;

      CreateLicenseCertificateHandler handler = new CreateLicenseCertificateHandler(shell, progessMonitor);

      try
      {
        // A failed certificate creation is only logged; the job still goes on to mark the project
        // licensed.
        handler.execute( null);
      }
      catch( ExecutionException e1)
      {
        ExceptionLogger.logException((Exception) e1);
        shell.setCursor( Display.getCurrent().getSystemCursor( SWT.NONE));
        e1.printStackTrace();
        PlatformCorePlugin.getLogger( AccountView.class).error("AccountView.java failed to instanciate or execute CreateLicenseCertificateHandler.java");
      }
      progessMonitor.worked( INCREMENTS);
      totalProgress += INCREMENTS;

      progessMonitor.setTaskName( com.dravera.pas.platform.license.gui.internal.resources.Messages.LicenseProgressDialog_UpdatingProjectLicense);
      // Sets the licensed flag, which updateLicenseButtonEnabled and the licensed-project branch
      // of the license button read.
      LicenseManager.getInstance( _project).setLicense( true );
      progessMonitor.worked( INCREMENTS);
      totalProgress += INCREMENTS;

        
      if( _project != null )
      {
        LicenseBuilderHelper helper = new LicenseBuilderHelper();
        // Rebuilds the project's XML document after the license flag has been set.
        helper.buildXMLDocument( _project);        
      }
      
      if( _project != null )
      {
        Runnable backupRunnable = new Runnable(){
          public void run(){
            BackupWorker backupWorker = new BackupWorker( _project);
            backupWorker.performNonGUIBackup();
          }
        };
        
        // The backup is queued with asyncExec, so it runs later on the UI thread and the job does
        // not wait for it.
        shell.getDisplay().asyncExec( backupRunnable );
      }
      
      progessMonitor.worked( INCREMENTS);
      totalProgress += INCREMENTS;

      progessMonitor.setTaskName( com.dravera.pas.platform.license.gui.internal.resources.Messages.LicenseProgressDialog_BuildingRuntime);
      // Tracing the totals: 8333 plus three steps of 16666 gives 58331, then six small steps reach
      // 108329, so this loop runs six times with a 5 ms pause each.
      while( totalProgress < PROGRESS_TOTAL)
      {
        progessMonitor.worked( SMALL_INCREMENTS);
        totalProgress += SMALL_INCREMENTS;
        // WAIT
        Thread.sleep( 5L);
      }
      
      // A final worked call of the full total makes sure the bar shows complete whatever the
      // running sum was.
      progessMonitor.worked( PROGRESS_TOTAL);
      Thread.sleep( 5L);
    }

  }

  /**
   * Looks up contributions to the project download extension point and starts the download through
   * the first one in the list.
   */
  private void doDownload() {
	  IExtensionRegistry registry = Platform.getExtensionRegistry();
	  
	  if (registry != null) {
		  ExtensionHelper extensionHelper = new ExtensionHelper( "com.dravera.pas.platform.license.gui.downloadProject");
	      List<IDownloadProjectExtensionPoint> exps = extensionHelper.getList(); 
	      // Only the first contribution is used; any further ones are ignored.
	      IDownloadProjectExtensionPoint dp = exps.get( 0 );
	      dp.downloadProject();
		  
	  } 

	  
}  
}
