/*
 * Builds and maintains the diagnostics page of a form editor. The page is a scrolled form: its
 * head holds a filter area and a check box for filtering by tree selection, a diagnostic table
 * sits below, and the toolbar carries export and import command buttons. createFormContent builds
 * the widgets once, guarded by _contentCreated, then fills the table under a busy cursor. After
 * that, refresh, which also runs whenever the form gains focus, rewrites the title, title image
 * and language message from the current project and refreshes the table. setActive switches the
 * table's listeners with page activation, and dispose tears down the widgets and releases the tree
 * viewer registered with DiagnosticTreeInstanceUtils during creation.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DiagLanguageUtils;

import java.util.stream.Stream;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

public class BasicDiagInformationPage extends FormPage {

  /**
   * Page id passed to FormPage in the constructor, so the editor can address this page by it.
   */
  public static String ID = "com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage";

  private final Image _activeTitleImage;
  private final Image _inactiveTitleImage;
  /**
   * Active image with an overlay at the bottom left, shown while the project is active and
   * DiagProblemMarkerUtils reports errors.
   */
  private Image _errorTitleImage;
  private DiagnosticTableComposite _tableComposite;
  private FilterComposite _filterComposite;
  private ScrolledForm _scrolledForm;

  public FilterComposite getFilterComposite() {
    return _filterComposite;
  }

  private Button _turnOnFilterFromTreeCheckBox = null;
  private Label _turnOnFilterFromLabel = null;
  /**
   * Last value given to setActive; compared with the new one so table listeners are toggled only
   * when the state really changes.
   */
  private boolean _activePage;
  /**
   * Set at the end of createFormContent; a later call then returns at once, so widgets and
   * listeners are never added twice.
   */
  private boolean _contentCreated;

  public BasicDiagInformationPage(FormEditor editor) {
    super(editor, ID, AspectMessages.getString("DiagnsoticAspect"));

    // The three title images are loaded once and reused by updateImageTitleAndRefresh; the error
    // image is derived from the active one, so that one is loaded first.
    _activeTitleImage = Activator.getImage("PROCESS_DIAGNOSTICS_EDITOR_CONTEXT",
        "/icons/diagnostic.png");
    _inactiveTitleImage = Activator.getImage("PROCESS_DIAGNOSTICS_ZZZ", "/icons/zzz.gif");
    _errorTitleImage = com.dravera.pas.platform.interaspect.mapping.gui.Activator
        .getOverlayedImage(_activeTitleImage, IDecoration.BOTTOM_LEFT);
    _activePage = false;
    _contentCreated = false;

  }

  @Override
  public void setActive(boolean active) {

    super.setActive(active);
    if (_activePage != active) {
      // Update listeners
      enableListeners(active);
    }
    // Leaving the page clears the tree selection, so the editor site's selection provider, which
    // is this tree viewer, no longer reports a row of the hidden page.
    if (active == false) {
      _tableComposite.getTreeViewer().setSelection(null);
    }
    _activePage = active;
  }

  private void enableListeners(boolean active) {
    // Null until createFormContent has built the table, so activation before content creation
    // changes no listeners.
    if (_tableComposite != null) {
      _tableComposite.enableListeners(active);
    }
  }

  /**
   * Implements the abstract method for content creation of the diagnostic page.
   */
  @Override
  public void createFormContent(IManagedForm managedForm) {
    if (_contentCreated) {
      // The content is created only once.
      return;
    }

    _scrolledForm = managedForm.getForm();
    _scrolledForm.setAlwaysShowScrollBars(false);

    // Losing focus drops the table input, and regaining it calls refresh, so title, image and
    // table are rebuilt from the current project each time the form is focused again.
    _scrolledForm.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {
        _tableComposite.getTreeViewer().setInput(null);
      }

      public void focusGained(FocusEvent e) {
        refresh(); // refresh the content for synchronization
      }
    });

    _scrolledForm.addListener(SWT.MouseWheel, new Listener() {
      public void handleEvent(Event event) {
        int wheelCount = event.count;
        // Three wheel notches count as one step, rounded up: count -3 gives -1, count 3 gives 1,
        // count -1 gives ceil(-0.33) = 0 and leaves the bar untouched, and count 1 gives 1.
        wheelCount = (int) Math.ceil(wheelCount / 3.0f);
        // A negative step count sets the vertical bar's increment to 10 and a positive one sets it
        // to -10; each loop pass assigns the same value again.
        while (wheelCount < 0) {
          _scrolledForm.getVerticalBar().setIncrement(10);
          wheelCount++;
        }
        while (wheelCount > 0) {
          _scrolledForm.getVerticalBar().setIncrement(-10);
          wheelCount--;
        }
      }
    });
    _scrolledForm.setMinWidth(1);

    // The heading names the project only when a current project exists and is active; otherwise
    // the form keeps its existing text until refresh sets one.
    if (PlatformLogicPlugin.getProjectManager().getCurrentPasProject() != null
        && PlatformLogicPlugin.getProjectManager().getCurrentPasProject().isActive()) {
      _scrolledForm.setText(new StringBuilder(String.valueOf(AspectMessages.getString("Diagnostics")))
          .append(" (")
          .append(PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getName())
          .append(")")
          .toString());
    }
    managedForm.getForm().getForm().getHead().setLayout(new GridLayout());
    managedForm.getToolkit().decorateFormHeading(_scrolledForm.getForm());
    Image processDiagsImage = Activator.getImage("PROCESS_DIAGNOSTICS_EDITOR_CONTEXT",
        "/icons/diagnostic.png");
    _scrolledForm.getForm().setImage(processDiagsImage);

    // create a mainComposite with this as a parent , which will contain the Diagnostic Table and
    // the TableColumns
    _tableComposite = new DiagnosticTableComposite(this, managedForm);

    // The filter composite takes the table composite as an argument, so the table must be built
    // first; the filter area then becomes the form's head client.
    _filterComposite = new FilterComposite(_tableComposite, managedForm);

    GridLayout filterCompositeLayout = new GridLayout();
    filterCompositeLayout.numColumns = 3;
    filterCompositeLayout.makeColumnsEqualWidth = false;
    _filterComposite.setLayout(filterCompositeLayout);

    _scrolledForm.getForm().setHeadClient(_filterComposite);

    // Registering the tree viewer as selection provider lets other workbench parts follow the
    // table selection; DiagnosticTreeInstanceUtils gets the same viewer and releases it in
    // dispose.
    getEditor().getSite().setSelectionProvider(_tableComposite.getTreeViewer());
    DiagnosticTreeInstanceUtils.getInstance()
        .init((DiagnosticTreeViewer) _tableComposite.getTreeViewer());
    // Check box and label for filtering by the tree selection
    Composite checkBoxComposite = new Composite(_filterComposite, SWT.NONE);
    GridLayout filterLayout = new GridLayout();
    filterLayout.numColumns = 3;
    filterLayout.makeColumnsEqualWidth = false;
    checkBoxComposite.setLayout(filterLayout);

    // The checked state reaches the table composite both through this check box's listener and
    // through the label click below, so either one switches filtering by tree selection.
    _turnOnFilterFromTreeCheckBox = new Button(checkBoxComposite, SWT.CHECK);

    _turnOnFilterFromTreeCheckBox.addSelectionListener(new SelectionAdapter() {

      /**
       * Called when event occures on the button
       */
      @Override
      public void widgetSelected(SelectionEvent e) {
        _tableComposite.updateFilterFromTree(_turnOnFilterFromTreeCheckBox.getSelection());
      }
    });

    _turnOnFilterFromLabel = new Label(checkBoxComposite, SWT.NONE);

    _turnOnFilterFromLabel.addMouseListener(new MouseListener() {

      @Override
      public void mouseUp(MouseEvent e) {
        // Click on the label's make the check box to be clicked
        _turnOnFilterFromTreeCheckBox
            .setSelection(!_turnOnFilterFromTreeCheckBox.getSelection());

        // This explicit update is needed because setSelection on an SWT button fires no selection
        // event, so the toggle above does not run the check box listener.
        _tableComposite.updateFilterFromTree(_turnOnFilterFromTreeCheckBox.getSelection());
      }

      @Override
      public void mouseDown(MouseEvent e) {
        // Not Supported
      }

      @Override
      public void mouseDoubleClick(MouseEvent e) {
        // Not Supported
      }
    });

    _turnOnFilterFromLabel.setText(
        AspectMessages.getString("turnOnFilterFromTreeSelectionDiagnostics")); //$NON-NLS-1$

    // Runs only after the table, filter area and tree viewer registration are in place, since it
    // fills and selects in that table.
    fillDiagnosticsInBackground();

    IToolBarManager toolBarManager = _scrolledForm.getToolBarManager();
    // Each of the two command ids becomes a push button whose behaviour comes from its command
    // handler; updateToolBar then shows the newly added items.
    Stream.of(new String[] {"com.dravera.pas.diag.exportCommandId",
        "com.dravera.pas.diag.importCommandId"})
        .forEach(e -> toolBarManager
            .add(new CommandContributionItem(new CommandContributionItemParameter(getSite(), null,
                e, IAction.AS_PUSH_BUTTON))));
    _scrolledForm.updateToolBar();

    _contentCreated = true;
  }

  private void fillDiagnosticsInBackground() {
    // Run the lengthy task while showing the busy cursor.

    BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
      // showWhile runs this on the calling thread and blocks until it returns, showing a busy
      // cursor meanwhile, so the table is filled before createFormContent goes on.
      public void run() {
        _tableComposite.activateContent();
        // Diagnostic Editor opening automatically focus on table and select the TableItem(First) by
        // default
        _tableComposite.selectFirstDiagnostic();
      }
    });

  }

  public void setFilterStatus(boolean isFiltering) {

    // setSelection fires no selection event, so the same value is passed to the table composite
    // directly; this keeps the check box and the table filter in step when set from code.
    _turnOnFilterFromTreeCheckBox.setSelection(isFiltering);
    _tableComposite.updateFilterFromTree(_turnOnFilterFromTreeCheckBox.getSelection());
  }

  /**
   * Without a current project the page is shown as for a closed project. The title is cleared first so
   * a stale name never stays visible. For an open project the title names the project, the image
   * reflects the active and error state, and the table is refreshed. For a closed or missing project
   * the table input is dropped.
   */
  private void updateImageTitleAndRefresh() {
    // The disposed check lets refresh be called once the form is gone without touching dead
    // widgets.
    if (!_scrolledForm.isDisposed()) {
      _scrolledForm.getForm().setText("");
      if (PlatformLogicPlugin.getProjectManager().getCurrentPasProject() != null
          && PlatformLogicPlugin.getProjectManager().getCurrentPasProject().isEclipseProjectOpen()) {

        _scrolledForm.getForm().setText(NLS.bind(AspectMessages.Diagnostics,
            PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getName()));
        // An active project gets the overlaid error image when
        // DiagProblemMarkerUtils.errorsExist() is true, otherwise the plain active image; an open
        // but inactive project gets the inactive image.
        if (PlatformLogicPlugin.getProjectManager().getCurrentPasProject().isActive()) {
          _scrolledForm.getForm().setImage(
              DiagProblemMarkerUtils.errorsExist() ? _errorTitleImage : _activeTitleImage);
        } else {
          _scrolledForm.getForm().setImage(_inactiveTitleImage);
        }
        if (_tableComposite != null) {
          _tableComposite.refresh();
        }
        // Reached only for an open project, so updateDiagnosticLanguage sees a non-null current
        // project from here.
        updateDiagnosticLanguage();
      } else {
        _scrolledForm.getForm().setImage(_inactiveTitleImage);
        _scrolledForm.getForm()
            .setText(AspectMessages.Diagnostic_Editor_Text_Closed_Project);

        _tableComposite.getTreeViewer().setInput(null);
      }

      // Runs for open and closed projects alike, so the toolbar items refresh after every project
      // change.
      updateExportIcon();
    }
  }

  /**
   * Sets only the title text; unlike updateImageTitleAndRefresh it leaves the image, table and
   * message unchanged.
   */
  void updateTitle(String title) {
    if (!_scrolledForm.isDisposed()) {
      _scrolledForm.getForm().setText(NLS.bind(AspectMessages.Diagnostics, title));
    }
  }

  public void refresh() {
    updateImageTitleAndRefresh();
  }

  /**
   * Shows the primary diagnostic language of the current project in the form message.
   */
  public void updateDiagnosticLanguage() {
	  
    IPasProject currentPrj = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();

    // The project's primary diagnostic language is turned into its identifier string, which fills
    // the placeholder of the Diagnostic_Language message.
    String str = DiagLanguageUtils.getIdentifierForLocale(DiagLanguageUtils.getPrimaryDiagLang(currentPrj));   
      _scrolledForm.getForm()
              .setMessage(NLS.bind(AspectMessages.Diagnostic_Language, str));
    }
  
  
  public DiagnosticTableComposite getTableComposite() {
    return _tableComposite;
  }

  @Override
  public void dispose() {

    // _tableComposite is null only when createFormContent never ran, and then only the superclass
    // is disposed.
    if (_tableComposite != null) {
      // Remove listeners
      _tableComposite.enableListeners(false);
      // Listeners were turned off just above, before any widget is disposed, so no table callback
      // runs against half-disposed widgets.
      if (!_tableComposite.isDisposed()) {
        _tableComposite.dispose();
      }
      if (!_filterComposite.isDisposed()) {
        _filterComposite.dispose();
      }
      _filterComposite = null;
      if (!_turnOnFilterFromTreeCheckBox.isDisposed()) {
        _turnOnFilterFromTreeCheckBox.dispose();
      }
      _turnOnFilterFromTreeCheckBox = null;
      if (!_turnOnFilterFromLabel.isDisposed()) {
        _turnOnFilterFromLabel.dispose();
      }
      _turnOnFilterFromLabel = null;
      // Releases the viewer handed to DiagnosticTreeInstanceUtils in createFormContent.
      DiagnosticTreeInstanceUtils.getInstance().disposeTreeViewer();
      super.dispose();
    } else {
      super.dispose();
    }
  }
  
  
  private void updateExportIcon() {

    // Calling update on each contribution item refreshes its shown state; this covers the export
    // and import buttons added in createFormContent.
    IContributionItem[] items = _scrolledForm.getToolBarManager().getItems();
    for (IContributionItem item : items) {
      item.update();
    }

  }
  
 
}
