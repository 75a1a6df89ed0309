/*
 * Tree organiser that can also produce the root of the tree it organises.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public interface IInstanceTreeOrganizerStrategy<T> extends ITreeOrganiser {
  public IPlatformInstanceTreeNode getRoot();
}
