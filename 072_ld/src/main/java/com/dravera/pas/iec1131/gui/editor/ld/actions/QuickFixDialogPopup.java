/*
 * Shows quick-fix proposals in a popup table and runs the chosen one. setContents builds one row
 * per proposal, with label text chosen by the proposal's kind and type, and stores the proposal as
 * the row data. Pressing Enter or double-clicking calls runQuickFix. runQuickFix reads the
 * selection, closes the popup, then starts the action that matches the proposal. A single-marker
 * proposal runs a declare-variable, declare-function-block or add-suppression action on its
 * marker. A declare-all proposal inserts declarations for all of its markers.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.DeclareAllVariablesProposal;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProposalType;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixAddSuppressionAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixDeclareFBAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixVariableAction;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class QuickFixDialogPopup extends PopupDialog {

  private Table _proposalTable;
  private QuickFixProposal[] _proposals;
  /**
   * Table height is counted in rows; for example, an item height of 18 pixels gives a height hint
   * of 180 pixels. The width is in pixels.
   */
  private int POPUP_CHAR_HEIGHT = 10;
  private int POPUP_MINIMUM_WIDTH = 300;

  public QuickFixDialogPopup(QuickFixProposal[] proposals, Shell parent, int shellStyle, boolean takeFocusOnOpen, boolean persistSize, boolean persistLocation, boolean showDialogMenu, boolean showPersistActions, String titleText, String infoText) {
    super(parent, shellStyle, takeFocusOnOpen, persistSize, persistLocation, showDialogMenu, showPersistActions, titleText, infoText);
    _proposals = proposals;
  }

  @Override
  protected void adjustBounds() {
    GridData data = new GridData(GridData.FILL_BOTH);
    data.heightHint = _proposalTable.getItemHeight() * POPUP_CHAR_HEIGHT;
    data.widthHint = POPUP_MINIMUM_WIDTH;
    _proposalTable.setLayoutData(data);
    getShell().pack();
  }

  @Override
  protected Control createDialogArea(Composite parent) {

    _proposalTable = new Table(parent, SWT.H_SCROLL | SWT.V_SCROLL);
    // The rows are filled before the listeners are attached; both steps happen before the popup is
    // shown.
    setContents();
    _proposalTable.setHeaderVisible(false);

    // Add proposal selected listener
    _proposalTable.addKeyListener(new KeyListener() {
      @Override
      public void keyReleased(KeyEvent e) {
        // Empty Method
        //do nothing
      }

      @Override
      public void keyPressed(KeyEvent e) {
        // Enter (main or keypad) has been pressed
        if (e.keyCode == 16777296 || e.character == SWT.CR) {
          runQuickFix();
        }
      }
    });

    // add mouse listener
    _proposalTable.addMouseListener(new MouseListener() {
      @Override
      public void mouseUp(MouseEvent e) {
        // Empty Method
        // do nothing
      }

      @Override
      public void mouseDown(MouseEvent e) {
        // Empty Method
        // do nothing
      }

      @Override
      public void mouseDoubleClick(MouseEvent e) {
        runQuickFix();
      }
    });
    return _proposalTable;
  }

  private void setContents()
  {
    // Painting is suspended while all rows are filled, then turned back on at the end.
    _proposalTable.setRedraw(false);
    // Creates exactly one item per proposal, so item i and proposal i share an index in the loop.
    _proposalTable.setItemCount(_proposals.length);
    TableItem[] items = _proposalTable.getItems();
    for (int i = 0; i < items.length; i++) {
      QuickFixProposal proposal = _proposals[i];
      TableItem item = items[i];

      if (proposal instanceof SingleMarkerQuickFixProposal) {
        QuickFixProposalType type = ((SingleMarkerQuickFixProposal)proposal).getType();

        switch (type) {
          case UNDECLARED_VARIABLE :
            // The sync-POU proposal keeps its own text instead of being wrapped as a declaration.
            if (proposal.getText().equalsIgnoreCase(ResourceMessages.QUICKFIX_LadderAction_Sync_POU)) {
              item.setText(ResourceMessages.QUICKFIX_LadderAction_Sync_POU);             }
            else {
              // For example, proposal text x becomes the declare-variable message followed by 'x'
              // in single quotes.
              item.setText(com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages.QuickFix_DeclareVariable + " '" //$NON-NLS-1$
                  + proposal.getText() + "'"); //$NON-NLS-1$
            }
            break;
          case UNDECLARED_FB :
            // NLS.bind fills the message's placeholder with the proposal text.
            item.setText(NLS.bind(com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages.QuickFix_DeclareFB + " ", proposal.getText())); //$NON-NLS-1$
            break;
          case CRULE_SUPPRESSION :
            item.setText(proposal.getText());
            break;
          // Any other type leaves the row text empty, but the image and data below are still set.
          default :
          // do nothing
            break;
        }

      }
      else { // for the Declare all Variables
        item.setText(proposal.getText());
      }

      item.setImage(proposal.getImage());
      item.setData(proposal);
    }
    _proposalTable.setRedraw(true);
    // Selecting the first row lets Enter run a fix at once; an empty list leaves nothing selected.
    if (_proposals.length > 0) {
      _proposalTable.setSelection(0);
      _proposalTable.showSelection();
    }

  }

  @Override
  protected Color getForeground() {
    return JFaceResources.getColorRegistry().get(
        "CONTENT_ASSIST_FOREGROUND_COLOR"); //$NON-NLS-1$
  }

  @Override
  protected Color getBackground() {
    return JFaceResources.getColorRegistry().get(
        "CONTENT_ASSIST_BACKGROUND_COLOR"); //$NON-NLS-1$
  }

  /**
   * Quick fix actions to be run depending on the quick fix proposal type
   */
  private void runQuickFix() {
    // The selection is read before close, because closing disposes the table.
    QuickFixProposal proposal = getSelectedProposal();
    close();
    // A null proposal, when nothing is selected, matches no branch, so nothing runs.
    if (proposal instanceof SingleMarkerQuickFixProposal) {
      QuickFixProposalType type = ((SingleMarkerQuickFixProposal)proposal).getType();
      IMarker marker = ((SingleMarkerQuickFixProposal)proposal).getMarker();
      switch (type) {
      // quick fix is to declare variable
        case UNDECLARED_VARIABLE : {
          QuickFixVariableAction e = new QuickFixVariableAction(
              proposal.getText());
          e.run(marker);
          break;
        }

        // quick fix is to declare fb
        case UNDECLARED_FB : {
          QuickFixDeclareFBAction qfDeclarFB = new QuickFixDeclareFBAction(
              proposal.getText());
          qfDeclarFB.run(marker);
          break;
        }
        // quick fix is to Add suppression
        case CRULE_SUPPRESSION : {
          // Suppression uses a fixed message instead of the proposal text.
          QuickFixAddSuppressionAction qfSuppressionAction = new QuickFixAddSuppressionAction(
              ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION);
          qfSuppressionAction.run(marker);
          break;
        }
        default :
          // do nothing
          break;
      }

    }

    // 'Declare All Variables' quick fix for the LadderEditor
    else if (proposal instanceof LadderDeclareAllVariablesProposal) {
      Collection<IMarker> markers = ((LadderDeclareAllVariablesProposal)proposal).getMarkers();
      DeclareAllVariablesProposal declareAllVariablesProposal = new DeclareAllVariablesProposal(markers, null);
      declareAllVariablesProposal.insertVariableDeclarations();
    }
  }

  private QuickFixProposal getSelectedProposal() {
    int i = _proposalTable.getSelectionIndex();
    if (_proposals != null && i >= 0 && i < _proposals.length) {
      return _proposals[i];
    }
    return null;
  }

  /**
   * The popup is opened first and then moved, so the given screen position replaces the default
   * placement.
   */
  public int open(int x, int y) {
    int open = super.open();
    getShell().setLocation(x, y);
    return open;
  }
}
