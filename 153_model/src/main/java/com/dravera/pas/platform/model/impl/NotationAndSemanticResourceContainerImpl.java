/*
 * Resource container that adds two raw byte-array attributes to ResourceContainerImpl: notation as
 * feature 12 and semantic as feature 13. Each setter stores the given array and sends a SET
 * notice. The reflective eGet, eSet, eUnset and eIsSet overrides send those two IDs to the
 * accessors and hand every other ID to the superclass. getByteArrayFieldNames lists byte-array
 * fields by name, including physicalView and logicalView, which this class does not declare.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.NotationAndSemanticResourceContainer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NotationAndSemanticResourceContainerImpl extends ResourceContainerImpl implements NotationAndSemanticResourceContainer {
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getNotation() <em>Notation</em>}' attribute.
     * @see #getNotation()
     */
    protected static final byte[] NOTATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNotation() <em>Notation</em>}' attribute.
     * @see #getNotation()
     */
    protected byte[] notation = NOTATION_EDEFAULT;

    /**
     * The default value of the '{@link #getSemantic() <em>Semantic</em>}' attribute.
     * @see #getSemantic()
     */
    protected static final byte[] SEMANTIC_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSemantic() <em>Semantic</em>}' attribute.
     * @see #getSemantic()
     */
    protected byte[] semantic = SEMANTIC_EDEFAULT;

    protected NotationAndSemanticResourceContainerImpl() { 

        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER;
    }

    @Override
    public byte[] getNotation() {

        // Returns the stored array itself rather than a copy, so changes to its contents send no
        // notice.
        return notation;
    }

    @Override
    public void setNotation( byte[] newNotation) {

        byte[] oldNotation = notation;
        // The caller's array is stored by reference. Null is allowed and equals the default.
        notation = newNotation;
        if ( eNotificationRequired()) {
            eNotify( new ENotificationImpl( this, Notification.SET, 12, oldNotation, notation));
        }
    }

    @Override
    public byte[] getSemantic() {

        return semantic;
    }

    @Override
    public void setSemantic( byte[] newSemantic) {

        byte[] oldSemantic = semantic;
        semantic = newSemantic;
        if ( eNotificationRequired()) {
            eNotify( new ENotificationImpl( this, Notification.SET, 13, oldSemantic, semantic));
        }
    }

    @Override
    public String[] getByteArrayFieldNames() {

        // A new array is built on each call, so callers may modify it. The order puts semantic
        // before notation.
        return new String[]{"semantic", "notation", "physicalView", "logicalView"};
    }

    @Override
    public Object eGet( int featureID, boolean resolve, boolean coreType) {

        switch ( featureID) {
        case 12:
            return getNotation();
        case 13:
            return getSemantic();
        }
        return super.eGet( featureID, resolve, coreType);
    }

    @Override
    public void eSet( int featureID, Object newValue) {

        switch ( featureID) {
        case 12:
            setNotation(( byte[])newValue);
            return;
        case 13:
            setSemantic(( byte[])newValue);
            return;
        }
        super.eSet( featureID, newValue);
    }

    @Override
    public void eUnset( int featureID) {

        switch ( featureID) {
        case 12:
            // Unsetting restores the null default through the setter, so listeners see a SET
            // notice.
            setNotation( NOTATION_EDEFAULT);
            return;
        case 13:
            setSemantic( SEMANTIC_EDEFAULT);
            return;
        }
        super.eUnset( featureID);
    }

    @Override
    public boolean eIsSet( int featureID) {

        switch ( featureID) {
        case 12:
            // With a null default this reduces to notation != null, so an empty array of length 0
            // still counts as set.
            return NOTATION_EDEFAULT == null ? notation != null : !NOTATION_EDEFAULT.equals( notation);
        case 13:
            return SEMANTIC_EDEFAULT == null ? semantic != null : !SEMANTIC_EDEFAULT.equals( semantic);
        }
        return super.eIsSet( featureID);
    }

    @Override
    public String toString() {

        // For a proxy, only the superclass text is returned, without the notation and semantic
        // values.
        if ( eIsProxy()) {
            return super.toString();
        }

        StringBuilder result = new StringBuilder( super.toString());
        result.append(" (notation: ");
        // StringBuilder.append(Object) on a byte array prints the array's type and identity hash
        // rather than its contents, and a null array prints as null.
        result.append(notation);
        result.append(", semantic: ");
        result.append(semantic);
        result.append(')');
        return result.toString();
    }

} //NotationAndSemanticResourceContainerImpl
