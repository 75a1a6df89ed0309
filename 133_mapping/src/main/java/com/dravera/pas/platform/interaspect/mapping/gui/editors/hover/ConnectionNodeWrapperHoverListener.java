/*
 * Shows a small popup with the namespaces of the interface at the far end of a connection when an
 * event lands on a tree row holding a ConnectionNodeWrapper. The constructor hooks mouse-exit and
 * mouse-wheel on the tree so that any open popup closes when the pointer leaves or the tree
 * scrolls. handleEvent closes the previous popup before deciding whether to open a new one. The
 * user program namespace is the label text and the general namespace is the info text, while a
 * shared list of names on screen keeps the same one from being shown twice at once.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors.hover;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ConnectionNodeWrapperHoverListener implements Listener {

   /**
    * Namespaces of popups now open; an entry is added just before a popup opens and removed when
    * its label loses focus or is disposed, so closing a popup by any route frees the name to be
    * shown again.
    */
   List<String> currentlyShowing = new ArrayList<String>();

   private Tree _tree;

   private Display _display;

   /**
    * Most recent popup, shared by the constructor's listeners and handleEvent so that each of them
    * can close it.
    */
   PopupDialog popup = null;

   public ConnectionNodeWrapperHoverListener(Display display, Tree tree) {
      _tree = tree;
      _display = display;

      // Leaving the tree closes the popup so it does not linger away from the row it describes.
      _tree.addMouseTrackListener(new MouseTrackAdapter() {
         @Override
         public void mouseExit(MouseEvent e) {
            if (popup != null)
               popup.close();

         }
      });

      // Scrolling moves other rows under the cursor, so the popup would describe the wrong row; it
      // is closed instead.
      _tree.addMouseWheelListener(new MouseWheelListener() {

         @Override
         public void mouseScrolled(MouseEvent e) {
            if (popup != null)
               popup.close();
         }
      });
   }

   @Override
   public void handleEvent(Event event) {
      if (_tree != null) {
         if (popup != null) {
            popup.close();
         }
         // The event coordinates are used as tree-relative; a point over no row gives null and
         // nothing is shown.
         TreeItem treeItem = _tree.getItem(new Point(event.x, event.y));
         if (treeItem != null && treeItem.getData() != null
               && treeItem.getData() instanceof ConnectionNodeWrapper) {
            ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper) treeItem
                  .getData();

            IACConnection conn = wrapper.getData();
            ICMInterface owner = wrapper.getParent();
            ICMInterface interfaceOne = (ICMInterface) conn
                  .getIMInterfaceOne();
            ICMInterface interfaceTwo = (ICMInterface) conn
                  .getIMInterfaceTwo();
            // Empty defaults mean that when neither end of the connection is the owner, no popup
            // opens, because an empty name fails the check below.
            String userProgramNamespace = "";
            String pasNamespace = "";
            // An agree input, when set, takes precedence over both connection ends.
            if (wrapper.getAgreeInput() != null) {
               userProgramNamespace = getPASUserProgramNamespace(wrapper
                     .getAgreeInput());
               pasNamespace = ICMNamespaceService.getInstance()
                     .getGeneralNamespaceName(wrapper.getAgreeInput());
            } else {
               // Identity comparison picks the opposite end: if the wrapper's parent is interface
               // one, interface two's namespaces are shown, and the reverse.
               if (interfaceOne == owner) {
                  userProgramNamespace = getPASUserProgramNamespace(interfaceTwo);
                  pasNamespace = ICMNamespaceService.getInstance()
                        .getGeneralNamespaceName(interfaceTwo);
               } else if (interfaceTwo == owner) {
                  userProgramNamespace = getPASUserProgramNamespace(interfaceOne);
                  pasNamespace = ICMNamespaceService.getInstance()
                        .getGeneralNamespaceName(interfaceOne);

               }
            }
            if (!_display.isDisposed()) {
               final String finalUserProgramNamespace = userProgramNamespace;
               final String finalPasNamespace = pasNamespace;
               // Null comes back from getPASUserProgramNamespace when the interface holds no
               // IMVariable or has no link; the contains check stops a second popup for a name
               // already on screen.
               if (finalUserProgramNamespace != null
                     && !finalUserProgramNamespace.isEmpty()
                     && !currentlyShowing.contains(finalUserProgramNamespace)) {
                  currentlyShowing.add(finalUserProgramNamespace);

                  // The popup has no title, takes no focus on open, keeps no size or location and
                  // has no menu; the general namespace goes in as its info text.
                  popup = new PopupDialog(_display.getActiveShell(),
                        SWT.TOOL, false, false, false,
                        false, false, null, finalPasNamespace) {

                     private static final int CURSOR_SIZE = 15;

                     protected Point getInitialLocation(Point initialSize) {

                        // Place the popup slightly below and right of the cursor
                        Display display = getShell().getDisplay();
                        Point location = display.getCursorLocation();

                        // Offsets by 15 pixels on each axis so the popup clears the cursor; a
                        // cursor at (300, 120) puts the popup's top-left corner at (315, 135).
                        location.x += CURSOR_SIZE;
                        location.y += CURSOR_SIZE;
                        return location;
                     }

                     @Override
                     protected Control createDialogArea(Composite parent) {
                        Label label = new Label(parent, SWT.WRAP);
                        label.setText(finalUserProgramNamespace);
                        // Losing focus both frees the name and closes the popup.
                        label.addFocusListener(new FocusAdapter() {
                           @Override
                           public void focusLost(FocusEvent arg0) {
                              currentlyShowing.remove(finalUserProgramNamespace);
                              close();
                           }
                        });
                        // Covers closes that bypass focus loss, such as the exit, scroll and
                        // handleEvent paths, so the name is released either way.
                        label.addDisposeListener(new DisposeListener() {

                           @Override
                           public void widgetDisposed(DisposeEvent e) {
                              currentlyShowing.remove(finalUserProgramNamespace);
                           }

                        });

                        GridData gd = new GridData(GridData.BEGINNING
                              | GridData.FILL_BOTH);
                        gd.horizontalIndent = 1;
                        gd.verticalIndent = 1;
                        label.setLayoutData(gd);

                        return label;
                     }
                  };
                  popup.open();
               }
            }
         }
      }
   }

   /**
    * Finds the project that owns the interface, looks up the logical-address link for its
    * contained IMVariable and asks the namespace service for that link's namespace; returns null
    * when the contained object is not an IMVariable or no link exists.
    */
   private String getPASUserProgramNamespace(ICMInterface ownerIface) {

      if (ownerIface.getContainedDomainObject() instanceof IMVariable) {

         IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(ownerIface);
         Link link = GetLinkForIMInterfaceService.getInstance().getLink(pasProject,
               (IMVariable) ownerIface.getContainedDomainObject());
         if (link != null)
            return NamespaceRetrievalService.getPasNamespaceForLink(link, pasProject);
      }
      return null;
   }
}
