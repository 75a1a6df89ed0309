/*
 * Builds compound commands that wire newly created ladder nodes into the minimal rung spanned by
 * the selected edit parts, either in series (AND) or in parallel (OR). The selection is reduced to
 * its ladder nodes, expanded by MinimalRungSelection into a minimal rung, and that rung's
 * left-most and right-most symbols become the attachment points, with a rail swapped for the nodes
 * connected to it. The new nodes' own ends are found separately from the model list. When
 * addToResource is set, one AddToResourceCommand per new node follows the AND or OR command in the
 * same CompoundCommand.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddToResourceCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AndMinimalRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OrMinimalRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a utility wrapper for MinimalRungSelection.
 * 
 * 
 */
public class MinimalRungUtility {

  
  public static CompoundCommand getMinimalRungAndCommand(List<?> selectedEditParts, List<Object> model,
      boolean addToResource) {
    // Only the right end of the minimal rung is needed for AND; the new nodes' left and right ends
    // are passed alongside it so the command can connect both sides.
    Collection<INode> minimalRung = getMinimalRung(selectedEditParts);
    Collection<INode> nodesToAndRightSide = getRightMostSymbols(minimalRung);
    Collection<?> nodesOnLeftOfNewObject = getLeftMostOfGivenSelection(model);
    Collection<?> nodesonRightOfNewObject = getRightMostOfGivenSelection(model);
    List<INode> getSourcesForRightSide = getListOfOutputs(nodesToAndRightSide);
    AndMinimalRungCommand andCommand =
        new AndMinimalRungCommand(getSourcesForRightSide, nodesOnLeftOfNewObject, nodesonRightOfNewObject);

    CompoundCommand cmds = new CompoundCommand();
    cmds.addCommand(andCommand);
    // Each new node is added relative to the first element of the minimal rung; an empty minimal
    // rung makes next() throw NoSuchElementException, and any model entry that is not an INode
    // throws ClassCastException.
    if (addToResource) {
      for (Iterator<Object> iterator = model.iterator(); iterator.hasNext();) {
        INode symbol = (INode) iterator.next();
        ICommand addToRungCommand = new AddToResourceCommand(minimalRung.iterator().next(), symbol);
        cmds.addCommand(addToRungCommand);
      }
      return cmds;
    }
    return cmds;
  }

  /**
   * A single new node is returned as-is without the slot check below; an empty model yields an
   * empty list.
   */
  private static List<?> getRightMostOfGivenSelection(List<Object> model) {
    if (model.size() == 1) {
      return Collections.singletonList(model.get(0));
    }
    if (model.size() > 1) {
      return getRightMostNodes(model);
    }
    return Collections.emptyList();
  }

  /**
   * Keeps nodes that have an in/out slot and for which getOutputNodes is empty; nodes without a
   * slot are dropped, so the result can be empty even for a non-empty model.
   */
  private static List<INode> getRightMostNodes(List<Object> model) {
    List<INode> targetSourceNodes = new ArrayList<INode>();
    for (Iterator<Object> iterator = model.iterator(); iterator.hasNext();) {
      INode symbol = (INode) iterator.next();

      if (LadderModelUtil.hasInOutSlot(symbol)) {
        if (LadderModelUtil.getOutputNodes(symbol).size() == 0) {
          targetSourceNodes.add(symbol);
        }
      }
    }
    return targetSourceNodes;
  }

  private static List<?> getLeftMostOfGivenSelection(List<Object> model) {
    if (model.size() == 1) {
      return Collections.singletonList(model.get(0));
    }
    if (model.size() > 1) {
      return getLeftMostNodes(model);
    }
    return Collections.emptyList();
  }

  /**
   * Mirror of getRightMostNodes: a node qualifies when getInputNodes returns an empty collection.
   */
  private static List<INode> getLeftMostNodes(List<Object> model) {
    List<INode> targetSourceNodes = new ArrayList<INode>();
    for (Iterator<Object> iterator = model.iterator(); iterator.hasNext();) {
      INode symbol = (INode) iterator.next();

      if (LadderModelUtil.hasInOutSlot(symbol)) {
        if (LadderModelUtil.getInputNodes(symbol).size() == 0) {
          targetSourceNodes.add(symbol);
        }
      }
    }
    return targetSourceNodes;
  }

  public static CompoundCommand getMinimalRungOrCommand(List<?> selectedEditParts, List<Object> model, boolean addToResource) {
    // Unlike AND, OR needs both ends of the minimal rung, since the new nodes form a branch
    // between them.
    Collection<INode> minimalRung = getMinimalRung(selectedEditParts);
    Collection<INode> nodesToOrLeftSide = getLeftMostSymbols(minimalRung);
    Collection<INode> nodesToOrRightSide = getRightMostSymbols(minimalRung);
    List<?> nodesOnLeftOfNewObject = getLeftMostOfGivenSelection(model);
    List<?> nodesonRightOfNewObject = getRightMostOfGivenSelection(model);
    List<INode> inputsForLeftSide = getListOfInputs(nodesToOrLeftSide);
    List<INode> outputsForRightSide = getListOfOutputs(nodesToOrRightSide);
    OrMinimalRungCommand orCommand = new OrMinimalRungCommand(inputsForLeftSide, outputsForRightSide, nodesOnLeftOfNewObject,
        nodesonRightOfNewObject);

    CompoundCommand cmds = new CompoundCommand();
    cmds.addCommand(orCommand);
    if (addToResource) {
      for (Iterator<Object> iterator = model.iterator(); iterator.hasNext();) {
        INode symbol = (INode) iterator.next();
        ICommand addToRungCommand = new AddToResourceCommand(minimalRung.iterator().next(), symbol);
        cmds.addCommand(addToRungCommand);
      }
      return cmds;
    }
    return cmds;
  }

  public static Collection<INode> getMinimalRung(List<?> selectedEditParts) {
    // Entries that are not LadderNodeEditPart, or whose wrapped model is not an INode, are
    // skipped.
    Collection<INode> selected = excludeSymbols(selectedEditParts);
    Collection<INode> minimalRung = getMinimalRungSelection().getMinimalRungElements(selected);
    return minimalRung;
  }

  public static Collection<INode> excludeSymbols(List<?> selectedEditParts) {
    ArrayList<INode> symbols = new ArrayList<INode>();
    for (Object o : selectedEditParts) {
      if (o instanceof LadderNodeEditPart) {
        LadderNodeEditPart ep = (LadderNodeEditPart) o;
        // The edit part's model is itself a wrapper; the ladder node is the object inside it.
        Object model = ep.getModel().getModel();
        if (model instanceof INode) {
          symbols.add((INode) model);
        }
      }
    }
    return symbols;
  }

  /**
   * Copies the collection into a new list in iteration order, so the command receives its own
   * List.
   */
  public static List<INode> getListOfInputs(Collection<INode> nodesToOrLeftSide) {
    List<INode> ret = new ArrayList<INode>();
    for (INode pm : nodesToOrLeftSide) {
      ret.add(pm);
    }
    return ret;
  }

  public static List<INode> getListOfOutputs(Collection<INode> nodesToOrLeftSide) {
    List<INode> ret = new ArrayList<INode>();
    for (INode pm : nodesToOrLeftSide) {
      ret.add(pm);
    }
    return ret;
  }

  /**
   * A fresh instance is made on every call, so no state is shared between calls.
   */
  public static MinimalRungSelection getMinimalRungSelection() {
    return new MinimalRungSelection();
  }

  public static Collection<INode> getLeftMostSymbols(Collection<INode> minimalRung) {
    Collection<INode> nodesToOrLeftSide = getMinimalRungSelection().getLeftMostSymbols(minimalRung);
    // If the left end contains a power rail, the whole left end is replaced by the nodes connected
    // to the rail's outputs, discarding any other left-most symbols.
    PowerRail pr = getObject(nodesToOrLeftSide, PowerRail.class);
    if(pr != null) {
      return LadderModelUtil.getOutputNodes(pr);
    }
    return nodesToOrLeftSide;
  }

  public static Collection<INode> getRightMostSymbols(Collection<INode> minimalRung) {
    Collection<INode> nodesToOrRightSide = getMinimalRungSelection().getRightMostSymbols(minimalRung);
    // Mirror of the power rail case: a ground rail on the right end is replaced by the nodes
    // feeding into it.
    GroundRail pr = getObject(nodesToOrRightSide, GroundRail.class);
    if(pr != null) {
      return LadderModelUtil.getInputNodes(pr);
    }
    return nodesToOrRightSide;
  }
  
  @SuppressWarnings("unchecked")
  private static <T> T getObject(Collection<? extends Object> objects, Class<T> clazz) {
    for (Iterator<? extends Object> iterator = objects.iterator(); iterator.hasNext();) {
      Object object = iterator.next();
      if(clazz.isInstance(object)) {
        return (T) object;
      }
    }
    return null;
  }

}
