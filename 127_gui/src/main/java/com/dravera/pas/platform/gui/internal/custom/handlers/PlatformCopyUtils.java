package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This class holds the defensive programming checks on the selected elements in
 * the model explorer.
 */
public class PlatformCopyUtils {

  private static Logger logger = null;

  /**
   * returns the logger for the module.
   * 
   * @return org.apache.log4j.Logger
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(PlatformCopyUtils.class);
    }
    return logger;
  }

  /**
   * returns the list of the sub-nodes based on the selected elements if there
   * are any structural folders as selection
   * 
   * @param selection
   *          the structured object selected in the model explorer view
   * @return a reference to PBaseObject type list
   */
  public static List<PBaseObject> getSelectedNodesForCopy(IStructuredSelection selection) {
    
    // Expects a non-empty selection whose first element is a PObject; that element's type decides
    // for the whole selection.
    List<PBaseObject> selectedNodes = selection.toList();
    PObject selectedPObject = (PObject) selection.getFirstElement();
    String type = selectedPObject.getObjectType();
    List<PBaseObject> onlyChildrenOfSelectedNodes = new ArrayList<PBaseObject>();
    // For a structural folder, every selected node is replaced by its direct children, one level
    // deep only.
    if (MetaDataReader.INSTANCE.isStructuralFolder(type)) {
      // now obtain the selected children
      PBaseObject selectedNode;
      List<PBaseObject> children;
      for (Object o : selectedNodes) {
        selectedNode = (PBaseObject) o;
        children = selectedNode.getChildren();
        for (PBaseObject child : children) {
          onlyChildrenOfSelectedNodes.add(child);
        }
      }
      selectedNodes = onlyChildrenOfSelectedNodes;      
    }
  

    // For a selection that is not a folder, the selection's own list is returned unchanged.
    return selectedNodes;
  }
  
  /**
   * called when Paste action happens via the "Paste" Right Click Menu option on
   * a Destination Node, returns a boolean if the selection can be pasted
   * 
   * @param source
   *          Nodes to be pasted
   * @param destinationNodeObjectType
   *          object type of the node to paste on
   * @return true or false if paste is allowed
   */
  public static boolean canPasteSelection(List<PBaseObject> source,
      String destinationNodeObjectType) {
    PBaseObject o;
    // Every node must be pasteable, and the first refusal returns false; an empty list returns
    // true.
    Iterator iter = source.iterator();
    while (iter.hasNext()) {
      o = (PBaseObject) iter.next();
      if (o instanceof PBaseObject) {
        if (!canPasteObject(source, destinationNodeObjectType, ((PObject) o)
            .getObjectType())) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * @param nodesBeingPasted all nodes being pasted
   * @param destinationNodeObjectType object type of the node to paste on
   * @param newObjectType object type of the node being pasted
   * @return - boolean, true or false
   * 
   *         checks whether the object type may be pasted on the destination.
   */
  private static boolean canPasteObject(List<PBaseObject> nodesBeingPasted, String destinationNodeObjectType,
      String newObjectType) {

    // The checks run in this order: the type is present, the destination may be its parent, and
    // the one-instance rule holds.
    boolean pasteObjectValid = true;

    // an object without type cannot be pasted
    if (newObjectType == null) {
      pasteObjectValid = false;
    }

    if (pasteObjectValid) {
      if (!MetaDataReader.INSTANCE.canBeParent(newObjectType,
          destinationNodeObjectType)) {
        pasteObjectValid = false;
      }
    }

    if (pasteObjectValid) {
      // A one-instance-per-parent type is refused whenever more than one node is pasted in total,
      // even if the other nodes are of other types.
      if (MetaDataReader.INSTANCE.isOneInstancePerParent(newObjectType)
          && nodesBeingPasted.size() > 1) {
        pasteObjectValid = false;
      }
    }
    return pasteObjectValid;
  }

}
