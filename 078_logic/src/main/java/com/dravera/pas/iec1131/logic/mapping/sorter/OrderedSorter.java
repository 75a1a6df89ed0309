/*
 * Orders ICMInterface elements in a JFace viewer by weight: elementary elements (1) come first,
 * complex variables (2) next and predefined structures (3) last. Elements with the same weight
 * compare as equal.
 */
package com.dravera.pas.iec1131.logic.mapping.sorter;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorter which sorts such that elementary elements come first, then complex variables and then predefined structures.
 * 
 */
public class OrderedSorter extends ViewerSorter {

  public static final int PREDEFINED_WEIGHT = 3;
  public static final int ARRAY_WEIGHT = 2;
  public static final int ELEMENTARY_WEIGHT = 1;

  public OrderedSorter() {
    super();
  }

  /**
   * Paramter constructor.
   * 
   * @param collator
   *          The collator.
   */
  public OrderedSorter(final Collator collator) {
    super(collator);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object,
   * java.lang.Object)
   */
  @Override
  public int compare(final Viewer viewer, final Object e1, final Object e2) {

    if ((e1 instanceof ICMInterface) && (e2 instanceof ICMInterface)) {
      int weight1 = 0;
      int weight2 = 0;

      ICMInterface i1 = ((ICMInterface) e1);
      ICMInterface i2 = ((ICMInterface) e2);
      // The predefined-struct test runs before the complex-variable test, so a predefined struct
      // that is also complex gets weight 3, not 2.
      if (StructUtils.isPredefinedStruct(i1)) {
        weight1 = PREDEFINED_WEIGHT;
      } else if (i1.isComplexVariable()) {
        weight1 = ARRAY_WEIGHT;
      } else {
        weight1 = ELEMENTARY_WEIGHT;
      }

      if (StructUtils.isPredefinedStruct(i2)) {
        weight2 = PREDEFINED_WEIGHT;
      } else if (i2.isComplexVariable()) {
        weight2 = ARRAY_WEIGHT;
      } else {
        weight2 = ELEMENTARY_WEIGHT;
      }
      // For example, a complex variable (2) compared with an elementary one (1) gives 1, so the
      // elementary one sorts first.
      return weight1 - weight2;
    }

    // Any pair in which either element is not an ICMInterface compares as equal.
    return 0;
  }
}
