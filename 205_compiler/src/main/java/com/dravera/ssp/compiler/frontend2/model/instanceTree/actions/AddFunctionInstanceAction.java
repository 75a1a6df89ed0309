/*
 * Collects, per task, one childless clone of every function referenced by the POUs entered under
 * it, and appends those clones to the task node when the task is left. Entering a task records it
 * as the parent. Entering a program, function block, function or diagnostic POU looks up its
 * type's referenced function names in the map given to setRefMaps and queues clones keyed by
 * lower-case type name, expanding each type once per task. Leaving such a POU strips its
 * FUNCTION-type children. All per-task state is reset when a task is left.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * every Function used by a FB, PROGRAM, DIAGNOSTIC is inserted into the Tree parent of subnode .
 */
public class AddFunctionInstanceAction extends ATreeNodeAction {

  /**
   * Task node that receives the queued function clones; it is null outside a task, and then
   * expandFunctionRefs queues nothing.
   */
  private TreeNode<InstanceTreeData> parentNode = null;

  /**
   * Maps a POU type name to the names of the functions it references; it is looked up with the
   * exact type name, not lower-cased.
   */
  private HashMap<String, LinkedHashSet<String>> functionRefs = null;

  /**
   * Type names of the POUs whose function references were already expanded.
   */
  private final LinkedHashSet<String> expandedFunctions = new LinkedHashSet<>();

  /**
   * Source nodes, looked up by function name in exact case, that get cloned.
   */
  private HashMap<String, TreeNode<InstanceTreeData>> nodesByName;

  /**
   * Clones waiting for leaveTaskAction, keyed by lower-case type name so only one clone per
   * function is kept; the sorted map fixes the order they are appended in.
   */
  private final TreeMap<String, TreeNode<InstanceTreeData>> pendingInstances = new TreeMap<>();

  /**
   * Must be called before the walk starts, because expandFunctionRefs dereferences functionRefs
   * without a null check.
   */
  public void setRefMaps(HashMap<String, LinkedHashSet<String>> functionRefs, HashMap<String, TreeNode<InstanceTreeData>> nodesByName) {
    this.functionRefs = functionRefs;
    this.nodesByName = nodesByName;

  }

  @Override
  public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    if (node != null) {
      this.parentNode = node;
    } else {
      ret = EWalkerControl.STOP_IMMEDIATELY;
    }

    return ret;
  }

  @Override
  public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    // Appends each queued clone once, in order of the lower-case key; for example, keys "add" and
    // "max" give ADD before MAX whatever order they were referenced in.
    for (TreeNode<InstanceTreeData> refInstance : this.pendingInstances.values()) {
      this.parentNode.addChild(refInstance);
    }

    this.pendingInstances.clear();

    this.parentNode = null;
    // Clearing this set lets the next task expand the same POU types again, since the clones
    // belong to one task only.
    this.expandedFunctions.clear();

    return ret;
  }

  @Override
  public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    if (node != null) {
      ret = this.expandFunctionRefs(node);
    } else {
      ret = EWalkerControl.STOP_IMMEDIATELY;
    }

    return ret;
  }

  @Override
  public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    if (node != null) {
      ret = this.expandFunctionRefs(node);
    }

    return ret;
  }

  @Override
  public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    if (node != null) {
      ret = this.expandFunctionRefs(node);
    }

    return ret;
  }


  @Override
  public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    //references to functions are not longer needed so they can be deleted
    this.removeFunctionChildren(node);
    return ret;
  }

  private void removeFunctionChildren(TreeNode<InstanceTreeData> node) {
    ArrayList<TreeNode<InstanceTreeData>> funcs = new ArrayList<>();
    // Children are collected first and removed afterwards, because removing from node.children
    // while iterating over it would break the loop.
    for (TreeNode<InstanceTreeData> child : node.children) {
      if (child.getNodeData().nodeType == InstanceTreeNodeEnum.FUNCTION)
        funcs.add(child);
    }
    node.children.removeAll(funcs);

  }

  @Override
  public EWalkerControl leaveDiagAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    this.removeFunctionChildren(node);
    return ret;
  }

  @Override
  public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    this.removeFunctionChildren(node);
    return ret;
  }

  @Override
  public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.removeFunctionChildren(node);
    return ret;
  }

  @Override
  public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    if (node != null) {
      ret = this.expandFunctionRefs(node);
    }

    return ret;
  }

  private List<TreeNode<InstanceTreeData>> cloneFunctionInstances(HashSet<String> targets) {
    List<TreeNode<InstanceTreeData>> ret = new LinkedList<>();
    for (String functionRef : targets) {
      /* Wenn die Funktion schon in der temp. Liste stehe, dann wird der geschützte Wert nachgezogen*/
      if (!this.pendingInstances.containsKey(functionRef.toLowerCase())) {
        TreeNode<InstanceTreeData> ref = this.nodesByName.get(functionRef);
        if (ref != null) {
          TreeNode<InstanceTreeData> refClone = null;
          try {
            refClone = ref.clone();
            // The instance name is the function name plus "__instance__"; for example, MAX becomes
            // MAX__instance__.
            refClone.data.instanceName = functionRef + "__instance__";
            // Only Instance is needed. No children.
            refClone.children.clear();
          } catch (CloneNotSupportedException e) {
            // A failed clone discards the clones built so far, and the null result makes the
            // caller stop the walk.
            return null;
          }

          ret.add(refClone);
        }
      } else {
        // The flag only moves from false to true; a protected source node marks the queued clone
        // protected, but an unprotected one never clears it.
        TreeNode<InstanceTreeData> ref = this.nodesByName.get(functionRef);
        if (ref != null) {
          if (!this.pendingInstances.get(functionRef.toLowerCase()).data.protectedFlag && ref.data.protectedFlag) {
            this.pendingInstances.get(functionRef.toLowerCase()).data.protectedFlag = true;
          }
        }
      }
    }
    return ret;
  }

  private EWalkerControl expandFunctionRefs(TreeNode<InstanceTreeData> node) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    // nur die Function Refs ausgeben die nicht schon existieren!
    String nodeName = node.data.typeName;
    // Types already expanded in this task are skipped, because their clones are already queued.
    if (!this.expandedFunctions.contains(nodeName)) {
      HashSet<String> functionRefs = this.functionRefs.get(nodeName);
      // A type with no references, or a POU met outside any task, queues nothing and is not marked
      // as expanded.
      if (functionRefs != null && this.parentNode != null) {

        List<TreeNode<InstanceTreeData>> refInstances = this.cloneFunctionInstances(functionRefs);

        if (refInstances != null) {
          for (TreeNode<InstanceTreeData> refInstance : refInstances) {
            this.pendingInstances.put(refInstance.data.typeName.toLowerCase(), refInstance);
          }

          // Mark the POU as expanded and to not add it again
          this.expandedFunctions.add(nodeName);

        } else {
          ret = EWalkerControl.STOP_IMMEDIATELY;
        }

      }
    }

    return ret;
  }

}
