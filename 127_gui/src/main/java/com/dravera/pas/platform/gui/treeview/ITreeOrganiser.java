package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Defines three methods:
 * <ul>
 * <li> - Formats and rearranges the tree.
 * <li> - Sorts the tree.
 * <li> - Filters the tree
 * </ul>
 *
 */
public interface ITreeOrganiser {

  /**
   * <p>
   * Formats and rearranges the tree using the context passed in.
   * </p>
   * 
   * <p>
   * The implementation of this method decides the structure of the tree displayed to the user. The root of a tree is defined
   * in this method.
   * </p>
   * 
   * 
   * @param openContext
   *            the context of the application that is used to create the tree.
   * @return the root node of the tree.
   */
  public IPlatformInstanceTreeNode getRefreshedTree ( Object openContext );

  /**
   * <p>
   * Sorts the elements in the tree by using the user defined sorter. The sorter determines the order in which they appear in the
   * tree. If a null value is return then no sorting is done (i.e. the elements appear in the order they are the added to the
   * tree).
   * </p>
   * 
   * 
   * @param root
   *            the root element of the tree.
   * @return the user defined ViewerSorter which may be null.
   */
  public ViewerSorter getSorter ( IPlatformInstanceTreeNode root );

  /**
   * <p>
   * Filters the tree by using the user defined filters. If there are no filters required then a null is should be returned.
   * </p>
   * 
   * 
   * @param root
   *            the root node of the tree
   * @param openContext
   *            the context of the application that is used to create the tree.
   * @return a list of filters that each instance of the tree allows and filters. This may be null if the user does not require
   *         filtering.
   */
  public List<ViewerFilter> getFilters ( IPlatformInstanceTreeNode root, Object openContext );

}
