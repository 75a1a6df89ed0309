package com.dravera.pas.platform.interaspect.services.logicaladdress;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * A renderer that shows the results of a category as the rows of a table.
 */
public interface ICrossReferenceTableRenderer extends ICrossReferenceUIRenderer
{
  /** Creates the table's columns. */
  void createColumns(Composite parent, TableViewer viewer);

  IStructuredContentProvider getContentProvider();

  ITableLabelProvider getLabelProvider();

  /** Gives the viewer its input, the category's results. */
  void setInput(TableViewer viewer);

  /** The actions offered on the table. */
  List<IAction> getActions(TableViewer tableViewer);
}
