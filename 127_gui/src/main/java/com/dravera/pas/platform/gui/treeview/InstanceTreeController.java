/*
 * Manages the single instance-tree view. It fills the view's TreeViewer from a root node, takes
 * filters and sorter from an ITreeOrganiser, and adds drag support. Contributed
 * IInstanceTreeActions implementations are loaded from an extension point and cached in a static
 * list. Drag checks and drop paths query them in turn. ExpandAllNodes calls back into getRoot and
 * getActionImplementors while the tree is loaded. openInstanceTree must run before updateTree,
 * which reuses the organiser stored by that call.
 */
package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.treeview.actions.ExpandAllNodes;
import com.dravera.pas.platform.gui.treeview.actions.IInstanceTreeActions;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class InstanceTreeController extends ATreeViewController {
  /**
   * Created on the first getLogger call; code below reads the field directly, but only after
   * calling getLogger.
   */
  private static Logger         logger                       = null;
  public static Logger getLogger(){
      if (logger == null){
          logger = PlatformCorePlugin.getLogger(InstanceTreeController.class);
      }
      return logger;
  }

  public static final String    VIEW_ID                       = "com.dravera.pas.platform.gui.views.instanceTreeView";
  /**
   * Filled lazily by getInstance; the constructor is private, so this holds the only instance.
   */
  private static InstanceTreeController _itController                 = null;
  /**
   * Stays null until getActionImplementors finds the extension point. After that it holds every
   * contribution that could be created.
   */
  private static ArrayList<IInstanceTreeActions> _instanceTreeActionImplementors = null;

  /**
   * Last root passed to openInstanceTree, possibly null; ExpandAllNodes.setInitialState reads it
   * back through getRoot.
   */
  private IPlatformInstanceTreeNode _root                    = null;

  private InstanceTreeController ( ) {}

  /**
   * Creates one and only one instance of the new InstanceTreeController if the reference to the instance is set to null.
   * Otherwise, the instance is returned.
   * 
   */
  public static InstanceTreeController getInstance ( ) {

    if( _itController == null ) {
      _itController = new InstanceTreeController();
    }
    return _itController;
  }

  /**
   * Titles the instance tree view, e.g. "All instances of {0}" with the type's name.
   */
  public void setTreeTitle ( String pattern, String name ) {
    setViewTitle( VIEW_ID, pattern, name );
  }

  /**
   * Rebuilds the view for a new root, reusing the organiser from the previous openInstanceTree
   * call and the view's current context.
   */
  protected void updateTree ( IPlatformInstanceTreeNode root ) {
    Object context = getContext(VIEW_ID);
    openInstanceTree( root, _treeOrganiser, context);
  }

  /**
   * Sets the open context of the treeViewer and shows the root node along with the filters and sorter of the tree
   * organiser. If the root node is null a message is shown instead.
   * 
   * @param rootNode
   *            The root node of the tree.
   * @param treeOrganiser
   *            The user defined tree builder used to arrange the tree.
   * @param contextObject
   *            The context of the application that is used to create the tree.
   */
  public void openInstanceTree ( IPlatformInstanceTreeNode rootNode, ITreeOrganiser treeOrganiser,
      Object contextObject ) {

    // Root and organiser are stored before the viewer is touched, because
    // ExpandAllNodes.setInitialState reads the root through getRoot during this same call.
    _root = rootNode;
    _treeOrganiser = treeOrganiser;

    TreeViewer viewer = getTreeViewer(VIEW_ID);
    viewer.setLabelProvider( new TreeViewLabelProvider() );
    viewer.setContentProvider( new TreeViewContentProvider());
    // The context is kept on the viewer under "OPEN_CONTEXT" so code that holds only the viewer
    // can read it.
    viewer.setData( "OPEN_CONTEXT", contextObject );

    IPlatformInstanceTreeNode root = rootNode;

    if( root != null ) {
      // Add the filters
      List<ViewerFilter> filters = _treeOrganiser.getFilters( root, contextObject );
      if( filters != null ) {
        // Filters are added only while the viewer has none, so reopening the tree does not stack a
        // second copy. A different filter list returned on later opens is not applied.
        if( viewer.getFilters().length == 0 ) {
          for( ViewerFilter f : filters ) {
            viewer.addFilter( f );
          }
        }
      }

      // Add the sorter
      ViewerSorter sorter = _treeOrganiser.getSorter( root );
      // A null sorter clears any earlier one, leaving elements in insertion order.
      viewer.setSorter( sorter );

      // Add the tree nodes
      Tree control = (Tree) viewer.getControl();
      // Redraw is suspended while the input is set and implementors apply their initial expansion,
      // so the tree repaints once at the end.
      control.setRedraw( false );
      viewer.setInput( rootNode );
      ExpandAllNodes.setInitialState( contextObject );

      control.setRedraw( true );
    } else {
        if (getLogger() != null && logger.isDebugEnabled()){
            logger.debug("Root node of Instance Tree is null");
        }
      // With no root, the viewer's input is the message string itself, which the providers show in
      // place of nodes.
      viewer.setInput( PASMessages.TreeView_MESSAGE_NoInstances );
    }
  }

  public IPlatformInstanceTreeNode getRoot(){
      return _root;
  }
  public static ArrayList<IInstanceTreeActions> getActionImplementors(){
    // The lookup runs only while the cache is null. If the registry or extension point is absent,
    // null is returned and the lookup is tried again on the next call.
    if(_instanceTreeActionImplementors == null){
      IExtensionRegistry registry = Platform.getExtensionRegistry();
      if( registry != null ) {
        IExtensionPoint extensionPoint = registry.getExtensionPoint( 
                                                                     IExtensionIDs.INSTANCE_TREE_ACTIONS );
        if( extensionPoint != null ) {
          IConfigurationElement[] configElements = extensionPoint.getConfigurationElements();
          if( configElements != null ){
            _instanceTreeActionImplementors = new ArrayList<IInstanceTreeActions>();
            
            for( int i = 0; i < configElements.length; i++ ) {
                // Elements without the instanceTreeActionsClass attribute are skipped. An
                // implementor that fails to instantiate is logged and left out, so the list can be
                // shorter than the contributions, or empty.
                if(configElements[i].getAttribute("instanceTreeActionsClass") != null){
                  try {
                  IInstanceTreeActions implementor = (IInstanceTreeActions)configElements[i].createExecutableExtension("instanceTreeActionsClass");
                _instanceTreeActionImplementors.add(implementor);
                  }
                  catch (CoreException e) {
                      ExceptionLogger.logException( e );
                      getLogger().error("Failed to get Instance Tree Actions implementation", e);
                  }
              }
          }
          }
        }
      }
    }
    return _instanceTreeActionImplementors;

  }
  /**
   * True when at least one implementor's canDragNode accepts the node; the loop stops at the first
   * yes. A null node fails the instanceof test and yields false.
   */
  public static boolean hasDropData(IPlatformInstanceTreeNode node){
    boolean canAdd = false;
    if (node instanceof IPlatformInstanceTreeNode) {
      ArrayList<IInstanceTreeActions> list  = getActionImplementors();
      for(IInstanceTreeActions implementor : list){
        canAdd = implementor.canDragNode(node);
        if(canAdd){
          break;
        }
      }
    }
    return canAdd;
  }
  /**
   * Returns the first non-empty path in list order. If none is found, the result is the last
   * implementor's answer, which may be null or empty. With no implementors it is the empty string.
   * Example: answers null, "", "a/b" give "a/b"; answers "x", "y" stop at "x".
   */
  public static String getDropData(IPlatformInstanceTreeNode node){
    String dropData = "";
    ArrayList<IInstanceTreeActions> list  = getActionImplementors();
    for(IInstanceTreeActions implementor : list){
      dropData = implementor.getInstancePath(node);
      if(dropData != null){
        if(!dropData.isEmpty()){
          break;
        }
      }
    }
    return dropData;
  }
  /* (non-Javadoc)
       * @see com.dravera.pas.platform.gui.treeview.ATreeViewController#addDragDropSupport(org.eclipse.jface.viewers.TreeViewer)
       */
      protected void addDragDropSupport( TreeViewer viewer ) {
          // _transfers acts as a once-only guard, so drag support is registered a single time even
          // if this is called again; both copy and move are offered.
          if (_transfers == null){
              int ops = DND.DROP_COPY | DND.DROP_MOVE;
              
              _transfers = new Transfer[] { InstanceTreeViewNodeTransfer.getInstance() };
              viewer.addDragSupport( ops, _transfers, new InstanceTreeDragSourceListener(viewer) );
          } 
          
      }
      
      /**
       * Builds drag data from the current tree selection, keeping only nodes that some implementor
       * allows to be dragged.
       */
      class InstanceTreeDragSourceListener implements DragSourceListener
      {
        private TreeViewer _viewer;
      
      
        public InstanceTreeDragSourceListener(TreeViewer viewer){
          _viewer = viewer;
        }
      
          public void dragFinished( DragSourceEvent event ) {
      }
      
      private boolean hasDropData(IPlatformInstanceTreeNode node){
        return InstanceTreeController.hasDropData(node);
      }
          public void dragSetData( DragSourceEvent event ) {
              if ( InstanceTreeViewNodeTransfer.getInstance().isSupportedType( event.dataType ) ){
                  TreeItem[] items = _viewer.getTree().getSelection();
                  if( items.length == 0 )
                      return;
                  List<Object> variableList = new ArrayList<Object>();
                  for( int i = 0; i < items.length; i++ ) {
                    IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode)items[i].getData();
                    // Nodes no implementor accepts are left out; if none remain, event.data is not
                    // set.
                    if (hasDropData(node)) {
                      variableList.add(items[i].getData());
                    }
                  }
                  if(variableList.size() > 0){
                      event.data = variableList;
                  }
                  
              }
          }
      
          /**
           * The drag is refused unless at least one selected node is draggable. event.data then
           * holds the label of the last such item, while dragSetData supplies the node list.
           */
          public void dragStart( DragSourceEvent event ) {
              // Let's see if there is something to drag      
              event.doit = false;      
              TreeItem[] items = _viewer.getTree().getSelection();
              for( int i = 0; i < items.length; i++ ) {        
            IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode)items[i].getData();      
                  if ( hasDropData(node)){
                      event.data = items[i].getText();
                      event.doit = true;
                  }
              }
          }
      
      }
}
