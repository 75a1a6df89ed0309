/*
 * A JFace viewer sorter whose comparison reports every pair of elements as equal, so it adds no
 * ordering of its own; both constructors simply pass through to ViewerSorter.
 */
package com.dravera.pas.iec1131.logic.mapping.sorter;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorter which sort naturally.
 * 
 */
public class NaturalSorter extends ViewerSorter {

  public NaturalSorter() {
    super();
  }

  /**
   * Parameter constructor.
   * 
   * @param collator
   *          The collator.
   */
  public NaturalSorter(final Collator collator) {
    super(collator);
  }

  @Override
  public int compare(final Viewer viewer, final Object e1, final Object e2) {
    return 0;
  }

}
