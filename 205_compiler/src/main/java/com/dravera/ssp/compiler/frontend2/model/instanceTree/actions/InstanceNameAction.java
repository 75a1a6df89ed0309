package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;

/**
 * Calculates the full qualified instance path name.<br>
 * <strong>Note: It works only correctly if the leaveXYXAction of this class is
 * called at the node's end. If the implementation of the instance tree walker
 * changes it may fails.</strong> The name of a resource path is :<br>
 * exec:&lt;RESOURCE NAME&gt;.task:&lt;TASK NAME&gt;.xxxxx<br>
 * <br>
 * <br>
 * The initial value of a node is used to hold the full qualified name.
 */
public class InstanceNameAction extends ATreeNodeAction {
  /**
   * One segment per open node. Each enter pushes a segment and the matching leave pops it, so the
   * concatenation is the path of the current node.
   */
  private final ArrayList<String> pathSegments = new ArrayList<>();

  @Override
  public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    // This segment ends with "." and each POU segment begins with ".". For example, resource RES,
    // task T1, program Main and FB Fb1 give "exec:RES.task:T1.Main.Fb1". This class never pops the
    // resource segment; entering the next resource clears it.
    this.pathSegments.clear();
    this.pathSegments.add("exec:" + n.data.typeName + ".");
    return ret;
  }

  @Override
	public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    // No trailing dot, because the next POU segment supplies it.
    this.pathSegments.add("task:" + n.data.typeName);
    return ret;
  }

  @Override
	public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    // An int argument selects List.remove(int index), so this pops the last segment.
    this.pathSegments.remove((this.pathSegments.size() - 1));
    return ret;
  }

  @Override
	public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.pathSegments.add("." + n.data.instanceName);
    // Built after the push, so the stored path ends with this node's own name.
    n.data.initialValue = this.buildPath();
    return ret;
  }

  @Override
	public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.pathSegments.remove((this.pathSegments.size() - 1));
    return ret;
  }

  @Override
	public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.pathSegments.add("." + n.data.instanceName);
    n.data.initialValue = this.buildPath();
    return ret;
  }

  @Override
	public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.pathSegments.remove((this.pathSegments.size() - 1));
    return ret;
  }

  @Override
	public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.pathSegments.add("." + n.data.instanceName);
    n.data.initialValue = this.buildPath();
    return ret;
  }

  @Override
	public EWalkerControl leaveDiagAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.pathSegments.remove((this.pathSegments.size() - 1));
    return ret;
  }

  /**
   * Add the instance path to this program instance.
   * 
   * @param n
   * @return
   */
  @Override
	public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.pathSegments.add("." + n.data.instanceName);
    n.data.initialValue = this.buildPath();
    return ret;
  }

  @Override
	public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    this.pathSegments.remove((this.pathSegments.size() - 1));
    return ret;
  }

  /**
   * The TypeName is used as instance name.
   * 
   * @param n
   * @return
   */
  @Override
	public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
    // A function is named by its type plus "__instance__", matching the instance name given by
    // AddFunctionInstanceAction.
    this.pathSegments.add("." + n.data.typeName + "__instance__");
    n.data.initialValue = this.buildPath();
    return ret;
  }

  @Override
	public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> n) {
    EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

    this.pathSegments.remove((this.pathSegments.size() - 1));
    return ret;
  }

  private String buildPath() {

    StringBuffer ret = new StringBuffer();

    for (String segment : this.pathSegments) {
      ret.append(segment);
    }
    return ret.toString();
  }
}
