/*
 * Walks a connection model as a visitor whose hooks do nothing unless overridden. visitRoot runs
 * inRoot and defaultVisit, then calls apply on each connection of the root, which dispatches back
 * to the matching visit method. After that it runs outRoot. Each visit method runs its in hook,
 * defaultVisit and its out hook in that order, and the in and out hooks fall back to defaultIn and
 * defaultOut. The stopVisiting flag, also exposed as reflective feature 0, ends the walk over
 * connections early.
 */
package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;

import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl#isStopVisiting <em>Stop Visiting</em>}</li>
 * </ul>
 */
public class IACVisitorImpl extends EObjectImpl implements IACVisitor
{
  /**
   * The default value of the '{@link #isStopVisiting() <em>Stop Visiting</em>}' attribute.
   * @see #isStopVisiting()
   */
  protected static final boolean STOP_VISITING_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isStopVisiting() <em>Stop Visiting</em>}' attribute.
   * @see #isStopVisiting()
   */
  protected boolean stopVisiting = STOP_VISITING_EDEFAULT;

  protected IACVisitorImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return ConnectionPackage.Literals.IAC_VISITOR;
  }

  @Override
  public boolean isStopVisiting()
  {
    return stopVisiting;
  }

  @Override
  public void inRoot(final ConnectionModelRoot root_p)
  {
    defaultIn(root_p);
  }

  @Override
  public void visitRoot(final ConnectionModelRoot root_p)
  {
    inRoot(root_p);
    defaultVisit(root_p);

    // The root must be a ConnectionModelRootImpl or this cast throws ClassCastException. The raw
    // iterator's elements are cast to IACConnection one by one.
    Iterator iterator = ((ConnectionModelRootImpl)root_p).getConnections().iterator();
    while (iterator.hasNext()) {
        final IACConnection conn = (IACConnection) iterator.next();
        // Double dispatch: a variable-to-variable connection's apply calls
        // visitVariableToVariableConnection(this) on this visitor.
        conn.apply(this);

        // Checked after each connection, so the connection that sets the flag is finished but the
        // rest are skipped. With three connections and the flag set during the second, the third
        // is never visited, yet outRoot still runs.
        if(stopVisiting) {
          break;
        }
    }

    outRoot(root_p);
  }

  @Override
  public void outRoot(final ConnectionModelRoot root_p)
  {
    defaultOut(root_p);
  }

  @Override
  public void inVariableToVariableConnection(final IACVarToVarConnection varToVar_p)
  {
    defaultIn(varToVar_p);
  }

  @Override
  public void visitVariableToVariableConnection(final IACVarToVarConnection varToVar_p)
  {
    // The fixed in, visit, out order lets subclasses prepare in the in hook and finish in the out
    // hook.
    inVariableToVariableConnection(varToVar_p);
    defaultVisit(varToVar_p);
    outVariableToVariableConnection(varToVar_p);

  }

  @Override
  public void outVariableToVariableConnection(final IACVarToVarConnection varToVar_p)
  {
    defaultOut(varToVar_p);
  }

  @Override
  public void inExecutionToVariableConnection(final IACExecToVarConnection execToVar)
  {
    defaultIn(execToVar);

  }

  @Override
  public void visitExecutionToVariableConnection(final IACExecToVarConnection execToVar_p)
  {
    inExecutionToVariableConnection(execToVar_p);
    defaultVisit(execToVar_p);
    outExecutionToVariableConnection(execToVar_p);

  }

  @Override
  public void outExecutionToVariableConnection(final IACExecToVarConnection execToVar_p)
  {
    defaultOut(execToVar_p);

  }

  /**
   * The empty defaults make every hook optional; subclasses override only the ones they need.
   */
  @Override
  public void defaultIn(final IACConnection conn_p)
  {
  }

  @Override
  public void defaultVisit(final IACConnection conn_p)
  {
  }

  @Override
  public void defaultOut(final IACConnection conn_p)
  {
  }

  @Override
  public void inExecutionToExecutionConnection(final IACExecToExecConnection execToExec)
  {
    defaultIn(execToExec);
  }

  @Override
  public void outExecutionToExecutionConnection(final IACExecToExecConnection execToExec)
  {
    defaultOut(execToExec);
  }

  @Override
  public void visitExecutionToExecutionConnection(final IACExecToExecConnection execToExec)
  {
    inExecutionToExecutionConnection(execToExec);
    defaultVisit(execToExec);
    outExecutionToExecutionConnection(execToExec);
  }

  @Override
  public void inAgreeConnection(final IACAgreeConnection agree_p)
  {
    defaultIn(agree_p);

  }

  @Override
  public void visitAgreeConnection(final IACAgreeConnection agree_p)
  {
    inAgreeConnection(agree_p);
    defaultVisit(agree_p);
    outAgreeConnection(agree_p);
  }

  @Override
  public void outAgreeConnection(final IACAgreeConnection agree_p)
  {
    defaultOut(agree_p);
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
  {
    // Feature 0 is the stopVisiting attribute; other ids go to EObjectImpl.
    switch (featureID)
    {
      case 0:
        return isStopVisiting();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public boolean eIsSet(final int featureID)
  {
    switch (featureID)
    {
      case 0:
        // Counts as set only when the flag is true, its non-default value.
        return stopVisiting != STOP_VISITING_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // A proxy prints only the superclass text, without the flag.
    if (eIsProxy()) return super.toString();

    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (stopVisiting: "); //$NON-NLS-1$
    result.append(stopVisiting);
    result.append(')');
    return result.toString();
  }

} //IACVisitorImpl
