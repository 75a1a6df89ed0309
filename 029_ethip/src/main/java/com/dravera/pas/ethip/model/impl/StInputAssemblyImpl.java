/*
 * Implements an EMF model object holding a run/idle header flag, a contained list of modules and
 * one contained valid-bit extension. Each feature is reachable through typed accessors and through
 * the reflective eGet, eSet, eUnset and eIsSet switches, which use feature IDs 9, 10 and 11, the
 * same IDs EthipPackageImpl.createPackageContents assigns to this class; any other ID falls
 * through to EthipAssemblyImpl. Setters raise notifications only when eNotificationRequired
 * reports listeners. getBytesRemaining derives the free space from the contained modules and the
 * header flag.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '
 * <em><b>St Input Assembly</b></em>'. <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.ethip.model.impl.StInputAssemblyImpl#isRunIdleHeader
 * <em>Run Idle Header</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.StInputAssemblyImpl#getInputModuleList
 * <em>Input Module List</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.StInputAssemblyImpl#getValidbit
 * <em>Validbit</em>}</li>
 * </ul>
 * </p>
 */
public class StInputAssemblyImpl extends EthipAssemblyImpl implements StInputAssembly {

    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #isRunIdleHeader() <em>Run Idle
     * Header</em>}' attribute.
     * 
     * @see #isRunIdleHeader()
     */
    protected static final boolean RUN_IDLE_HEADER_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isRunIdleHeader() <em>Run Idle Header
     * </em>}' attribute.
     * 
     * @see #isRunIdleHeader()
     */
    protected boolean runIdleHeader = RUN_IDLE_HEADER_EDEFAULT;

    /**
     * The cached value of the '{@link #getInputModuleList() <em>Input Module
     * List</em>}' containment reference list.
     * 
     * @see #getInputModuleList()
     */
    protected EList<EthipModule> inputModuleList;

    /**
     * The cached value of the '{@link #getValidbit() <em>Validbit</em>}'
     * containment reference.
     * 
     * @see #getValidbit()
     */
    protected EthipIMVariableExtension validbit;

    protected StInputAssemblyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return EthipPackage.Literals.ST_INPUT_ASSEMBLY;
    }

    @Override
    public boolean isRunIdleHeader() {
        return this.runIdleHeader;
    }

    @Override
    public void setRunIdleHeader(final boolean newRunIdleHeader) {
        final boolean oldRunIdleHeader = this.runIdleHeader;
        this.runIdleHeader = newRunIdleHeader;
        if (eNotificationRequired()) {
            // The SET notification carries feature ID 9 with the old and new values, and is sent
            // even when the value did not change.
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldRunIdleHeader, this.runIdleHeader));
        }
    }

    @Override
    public EList<EthipModule> getInputModuleList() {
        // Created lazily, so eIsSet checks the field for null instead of calling the getter; the
        // containment list registers this object as container of every module added, under feature
        // ID 10.
        if (this.inputModuleList == null) {
            this.inputModuleList = new EObjectContainmentEList<EthipModule>(EthipModule.class,
                this,
                10);
        }
        return this.inputModuleList;
    }

    @Override
    public EthipIMVariableExtension getValidbit() {
        return this.validbit;
    }

    /**
     * Only swaps the field and records a SET notification, without touching the child's container
     * link; it starts a chain when msgs is null, otherwise appends, and leaves dispatch to the
     * caller (setValidbit or eInverseRemove).
     */
    public NotificationChain basicSetValidbit(final EthipIMVariableExtension newValidbit,
        NotificationChain msgs) {
        final EthipIMVariableExtension oldValidbit = this.validbit;
        this.validbit = newValidbit;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this,
                Notification.SET,
                11,
                oldValidbit,
                newValidbit);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setValidbit(final EthipIMVariableExtension newValidbit) {
        if (newValidbit != this.validbit) {
            NotificationChain msgs = null;
            // EOPPOSITE_FEATURE_BASE minus the feature ID tells the child it is held by a
            // containment without an opposite reference, so it clears its own container link
            // before the field is replaced.
            if (this.validbit != null) {
                msgs = ((InternalEObject)this.validbit).eInverseRemove(this,
                    EOPPOSITE_FEATURE_BASE
                            - 11,
                    null,
                    msgs);
            }
            // The new child is attached the same way, which moves it under this object; all
            // collected notifications are then dispatched together once.
            if (newValidbit != null) {
                msgs = ((InternalEObject)newValidbit).eInverseAdd(this,
                    EOPPOSITE_FEATURE_BASE
                            - 11,
                    null,
                    msgs);
            }
            msgs = basicSetValidbit(newValidbit, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // Setting the same object again still emits a SET notification whose old and new
            // values are equal.
            eNotify(new ENotificationImpl(this,
                Notification.SET,
                11,
                newValidbit,
                newValidbit));
        }
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd,
        final int featureID,
        final NotificationChain msgs) {
        // Runs when a contained child is detached from elsewhere: case 10 drops the module from
        // the list without calling back into it, and case 11 only clears the field.
        switch (featureID) {
            case 10:
                return ((InternalEList<?>)getInputModuleList()).basicRemove(otherEnd,
                    msgs);
            case 11:
                return basicSetValidbit(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        // The resolve and coreType flags have no effect on these three features; the boolean is
        // returned boxed.
        switch (featureID) {
            case 9:
                return isRunIdleHeader();
            case 10:
                return getInputModuleList();
            case 11:
                return getValidbit();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 9:
                // A null value here fails on unboxing to boolean.
                setRunIdleHeader((Boolean)newValue);
                return;
            case 10:
                // Replacing rather than appending: the list is cleared first, so a set of two
                // modules leaves exactly those two, and the value must be a collection of
                // EthipModule or the cast fails.
                getInputModuleList().clear();
                getInputModuleList().addAll((Collection<? extends EthipModule>)newValue);
                return;
            case 11:
                setValidbit((EthipIMVariableExtension)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 9:
                // Restores the default true; case 11 goes through setValidbit so the old child is
                // detached properly.
                setRunIdleHeader(RUN_IDLE_HEADER_EDEFAULT);
                return;
            case 10:
                getInputModuleList().clear();
                return;
            case 11:
                setValidbit((EthipIMVariableExtension)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 9:
                // Because the default is true, this reports set only when the flag is false.
                return this.runIdleHeader != RUN_IDLE_HEADER_EDEFAULT;
            case 10:
                // A list that was never created or is empty both count as unset, and the getter is
                // avoided so no list is created.
                return this.inputModuleList != null && !this.inputModuleList.isEmpty();
            case 11:
                return this.validbit != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the superclass text; otherwise the result ends like " (runIdleHeader:
        // true)".
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (runIdleHeader: ");
        result.append(this.runIdleHeader);
        result.append(')');
        return result.toString();
    }

    /*
     * Starts from 508 bytes and subtracts the size of every input module
     * and, if enabled, the 4-byte run/idle header.
     * @see
     * com.dravera.pas.ethip.model.impl.EthipAssemblyImpl#getBytesRemaining()
     */
    @Override
    public int getBytesRemaining() {
        // Example: input modules of 100 and 50 bytes with the header enabled give 508 - 100 - 50 -
        // 4 = 354; the value is not clamped and goes negative once modules exceed the budget.
        int result = 508;
        for (final EthipModule ethipModule : getInputModuleList()) {
            result -= ethipModule.calculateByteSize();
        }
        if (isRunIdleHeader()) {
            result -= 4;
        }
        return result;
    }
} // StInputAssemblyImpl
