/*
 * Builds instances of the Profinet model classes and converts the model's two data types to and
 * from text for EMF. Callers normally get the factory through init, which prefers the factory
 * already registered for the package namespace URI and falls back to a new one. The generic
 * create, createFromString and convertToString methods dispatch on the classifier ID of the given
 * EClass or EDataType to the typed methods, so these IDs must stay in step with the package's
 * classifier numbering. Data-type conversions either look up an enumerator by its text or use the
 * XML Type string handling.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ProfinetFactoryImpl extends EFactoryImpl implements ProfinetFactory {
    /**
     * Creates the default factory implementation.
     */
    public static ProfinetFactory init() {
        try {
            // Looks up the factory registered for this model's namespace URI; if an object of
            // another type is registered there, the cast throws, and the catch below logs that
            // exception.
            ProfinetFactory theProfinetFactory = (ProfinetFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/profinet/model/1.0.0"); 
            if (theProfinetFactory != null) {
                return theProfinetFactory;
            }
        }
        catch (Exception exception) {
            // Any failure during lookup is logged rather than rethrown, so init still returns a
            // usable factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when nothing is registered or the lookup failed; this method does not register
        // the new factory anywhere.
        return new ProfinetFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public ProfinetFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        // The classifier ID selects the concrete implementation; for example, an EClass with ID 4
        // yields a new ProfinetModuleCCAImpl. Any ID not listed here, including the data-type IDs
        // 7 and 8, ends in IllegalArgumentException.
        switch (eClass.getClassifierID()) {
            case 0: return createProfinetConfiguration();
            case 2: return createProfinetIOPoint();
            case 3: return createProfinetIMVariable();
            case 4: return createProfinetModuleCCA();
            case 5: return createProfinetDiagnosticGroup();
            case 6: return createProfinetDiagnosticElement();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        // IDs 7 and 8 are the only data types this factory parses; any other ID is rejected with
        // IllegalArgumentException.
        switch (eDataType.getClassifierID()) {
            case 7:
                return createProfinetDiagnosticEnumFromString(eDataType, initialValue);
            case 8:
                return createLongStringFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        // Uses the same ID mapping as createFromString, so a value written out as text through one
        // data type is read back through the same one.
        switch (eDataType.getClassifierID()) {
            case 7:
                return convertProfinetDiagnosticEnumToString(eDataType, instanceValue);
            case 8:
                return convertLongStringToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public ProfinetConfiguration createProfinetConfiguration() {
        // Each call returns a new, separate object; nothing is cached or shared between calls.
        ProfinetConfigurationImpl profinetConfiguration = new ProfinetConfigurationImpl();
        return profinetConfiguration;
    }

    @Override
    public ProfinetIOPoint createProfinetIOPoint() {
        ProfinetIOPointImpl profinetIOPoint = new ProfinetIOPointImpl();
        return profinetIOPoint;
    }

    @Override
    public ProfinetIMVariable createProfinetIMVariable() {
        ProfinetIMVariableImpl profinetIMVariable = new ProfinetIMVariableImpl();
        return profinetIMVariable;
    }

    @Override
    public ProfinetModuleCCA createProfinetModuleCCA() {
        ProfinetModuleCCAImpl profinetModuleCCA = new ProfinetModuleCCAImpl();
        return profinetModuleCCA;
    }

    @Override
    public ProfinetDiagnosticGroup createProfinetDiagnosticGroup() {
        ProfinetDiagnosticGroupImpl profinetDiagnosticGroup = new ProfinetDiagnosticGroupImpl();
        return profinetDiagnosticGroup;
    }

    @Override
    public ProfinetDiagnosticElement createProfinetDiagnosticElement() {
        ProfinetDiagnosticElementImpl profinetDiagnosticElement = new ProfinetDiagnosticElementImpl();
        return profinetDiagnosticElement;
    }

    public ProfinetDiagnosticEnum createProfinetDiagnosticEnumFromString(EDataType eDataType, String initialValue) {
        // A null result means the text matched no enumerator of ProfinetDiagnosticEnum, and it is
        // turned into an exception that names both the bad value and the data type.
        ProfinetDiagnosticEnum result = ProfinetDiagnosticEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertProfinetDiagnosticEnumToString(EDataType eDataType, Object instanceValue) {
        // A null value stays null rather than becoming the text null; any other value is written
        // as its toString form.
        return instanceValue == null ? null : instanceValue.toString();
    }

    public String createLongStringFromString(EDataType eDataType, String initialValue) {
        // LongString text is parsed as the XML Schema string type, and the result is cast to a
        // plain Java String.
        return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
    }

    public String convertLongStringToString(EDataType eDataType, Object instanceValue) {
        // Printing uses the same XML string type as parsing, so the two conversions stay
        // symmetric.
        return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
    }

    @Override
    public ProfinetPackage getProfinetPackage() {
        // Returns the package this factory is attached to through getEPackage, cast to the
        // Profinet package type.
        return (ProfinetPackage)getEPackage();
    }

    @Deprecated
    public static ProfinetPackage getPackage() {
        // Gives static access to the package singleton, without needing any factory instance.
        return ProfinetPackage.eINSTANCE;
    }

}
