/*
 * Routes an EMF model object of the Ddt package to a handler method for its class, chosen by the
 * numeric classifier ID of that class, and returns the value of type T that the handler produces.
 * A caller subclasses it, overrides the case methods for the types it cares about, and calls the
 * inherited doSwitch(EObject). The EMF Switch base class then resolves the object's EClass, asks
 * isSwitchFor whether that class belongs to this package, and calls the int-keyed doSwitch below.
 * Each case method here returns null, which the dispatcher treats as unhandled and passes on to
 * defaultCase, which also returns null unless overridden. The package instance is kept in one
 * static field that the constructor fills on first use.
 */
package com.dravera.pas.platform.integration.Ddt.util;

import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.CodeSectionType;
import com.dravera.pas.platform.integration.Ddt.CommunicationType;
import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.ConnectionsType;
import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DataTransmissionType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeploymentType;
import com.dravera.pas.platform.integration.Ddt.DeviceConfigType;
import com.dravera.pas.platform.integration.Ddt.DeviceType;
import com.dravera.pas.platform.integration.Ddt.DocumentRoot;
import com.dravera.pas.platform.integration.Ddt.GlobalVarType;
import com.dravera.pas.platform.integration.Ddt.HardwareRefType;
import com.dravera.pas.platform.integration.Ddt.IoToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.Iopoint;
import com.dravera.pas.platform.integration.Ddt.KeepAliveSettingsType;
import com.dravera.pas.platform.integration.Ddt.MappingType;
import com.dravera.pas.platform.integration.Ddt.MappingType1;
import com.dravera.pas.platform.integration.Ddt.ModbusClientType;
import com.dravera.pas.platform.integration.Ddt.ModbusTableType;
import com.dravera.pas.platform.integration.Ddt.ModbusToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.ModbusToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.ModuleType;
import com.dravera.pas.platform.integration.Ddt.MulticastSettingsType;
import com.dravera.pas.platform.integration.Ddt.NetworkType;
import com.dravera.pas.platform.integration.Ddt.POUType;
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.integration.Ddt.ProjectsType;
import com.dravera.pas.platform.integration.Ddt.PropertyType;
import com.dravera.pas.platform.integration.Ddt.Read0xType;
import com.dravera.pas.platform.integration.Ddt.Read1xType;
import com.dravera.pas.platform.integration.Ddt.Read3xType;
import com.dravera.pas.platform.integration.Ddt.Read4xType;
import com.dravera.pas.platform.integration.Ddt.ResMappingType;
import com.dravera.pas.platform.integration.Ddt.TaskDefinitionType;
import com.dravera.pas.platform.integration.Ddt.TimeoutType;
import com.dravera.pas.platform.integration.Ddt.TimingValuesType;
import com.dravera.pas.platform.integration.Ddt.VarSectionType;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.Write0xType;
import com.dravera.pas.platform.integration.Ddt.Write4xType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * T is the result type of a whole dispatch and is picked by the subclass, for example Boolean for
 * a test or String for a label. A null from a case method means that handler gave no answer.
 */
public class DdtSwitch<T> extends Switch<T> {
    /**
     * Static, so one value is shared by every instance and subclass. isSwitchFor compares against
     * it by reference, so it must hold the same object that the model's EClasses report as their
     * package.
     */
    protected static DdtPackage modelPackage;

    /**
     * Fills the shared field only while it is still null, so the first construction stores
     * DdtPackage.eINSTANCE and later constructions keep what is already there. Without this,
     * isSwitchFor would compare against null and reject every real package.
     */
    public DdtSwitch() {
        if( modelPackage == null)
            modelPackage = DdtPackage.eINSTANCE;
    }

    /**
     * The EMF Switch base class calls this with the package of the object's EClass. When it
     * returns false, the base class retries with the first supertype of that class and ends at
     * defaultCase if none is left. Objects from other packages therefore reach the numbered cases
     * only through a supertype that belongs to this package.
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // Reference equality, not equals, so a second loaded copy of the package would be treated
        // as a different package.
        if (ePackage == modelPackage) {
            return true;
        }
        else {
            return false;
        }
    }

    // Dispatches on the classifier ID of the model package; falls back to defaultCase when a case returns null.
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        // The literals are the classifier IDs that DdtPackage assigns to its classes, and they
        // must match that numbering exactly. Each branch casts the object to the type it expects,
        // so a shifted ID would raise ClassCastException or send the object to the wrong handler.
        // Each branch calls exactly one case method, the one for the object's own class, and then
        // possibly defaultCase.
        switch (classifierID) {
	    // Every branch takes the same three steps: cast to the class with this ID, call its case
	    // method, and if that returns null, pass the uncast object to defaultCase. For example, an
	    // object whose class has ID 0 goes to caseApplicationType; an unoverridden handler yields
	    // null, so defaultCase decides the result.
	    case 0:
	    {
		// The cast is checked at run time and succeeds only if classifier ID 0 in DdtPackage
		// really is the ApplicationType class.
		ApplicationType applicationType = (ApplicationType) theEObject;
		T result = caseApplicationType(applicationType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 1:
	    {
		CodeSectionType codeSectionType = (CodeSectionType) theEObject;
		T result = caseCodeSectionType(codeSectionType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 2:
	    {
		CommunicationType communicationType = (CommunicationType) theEObject;
		T result = caseCommunicationType(communicationType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 3:
	    {
		// ID 3 is ConnectionsType and ID 4 is ConnectionType. The two names differ by one letter,
		// so anyone matching IDs by hand must keep them apart.
		ConnectionsType connectionsType = (ConnectionsType) theEObject;
		T result = caseConnectionsType(connectionsType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 4:
	    {
		ConnectionType connectionType = (ConnectionType) theEObject;
		T result = caseConnectionType(connectionType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 5:
	    {
		DataReceptionType dataReceptionType = (DataReceptionType) theEObject;
		T result = caseDataReceptionType(dataReceptionType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 6:
	    {
		DataTransmissionType dataTransmissionType = (DataTransmissionType) theEObject;
		T result = caseDataTransmissionType(dataTransmissionType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 7:
	    {
		DeploymentType deploymentType = (DeploymentType) theEObject;
		T result = caseDeploymentType(deploymentType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 8:
	    {
		DeviceConfigType deviceConfigType = (DeviceConfigType) theEObject;
		T result = caseDeviceConfigType(deviceConfigType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 9:
	    {
		DeviceType deviceType = (DeviceType) theEObject;
		T result = caseDeviceType(deviceType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 10:
	    {
		// DocumentRoot (ID 10) is dispatched like any other class. Nothing here visits contained
		// objects, so handling a whole model means calling doSwitch once for each object in it.
		DocumentRoot documentRoot = (DocumentRoot) theEObject;
		T result = caseDocumentRoot(documentRoot);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 11:
	    {
		GlobalVarType globalVarType = (GlobalVarType) theEObject;
		T result = caseGlobalVarType(globalVarType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 12:
	    {
		HardwareRefType hardwareRefType = (HardwareRefType) theEObject;
		T result = caseHardwareRefType(hardwareRefType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 13:
	    {
		Iopoint iopoint = (Iopoint) theEObject;
		T result = caseIopoint(iopoint);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 14:
	    {
		IoToIoMappingType ioToIoMappingType = (IoToIoMappingType) theEObject;
		T result = caseIoToIoMappingType(ioToIoMappingType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 15:
	    {
		KeepAliveSettingsType keepAliveSettingsType = (KeepAliveSettingsType) theEObject;
		T result = caseKeepAliveSettingsType(keepAliveSettingsType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 16:
	    {
		MappingType mappingType = (MappingType) theEObject;
		T result = caseMappingType(mappingType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 17:
	    {
		// MappingType (ID 16) and MappingType1 (ID 17) are separate classes with separate
		// handlers, so overriding caseMappingType has no effect on a MappingType1 object.
		MappingType1 mappingType1 = (MappingType1) theEObject;
		T result = caseMappingType1(mappingType1);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 18:
	    {
		ModbusClientType modbusClientType = (ModbusClientType) theEObject;
		T result = caseModbusClientType(modbusClientType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 19:
	    {
		ModbusTableType modbusTableType = (ModbusTableType) theEObject;
		T result = caseModbusTableType(modbusTableType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 20:
	    {
		ModbusToIoMappingType modbusToIoMappingType = (ModbusToIoMappingType) theEObject;
		T result = caseModbusToIoMappingType(modbusToIoMappingType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 21:
	    {
		ModbusToVariableMappingType modbusToVariableMappingType = (ModbusToVariableMappingType) theEObject;
		T result = caseModbusToVariableMappingType(modbusToVariableMappingType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 22:
	    {
		ModuleType moduleType = (ModuleType) theEObject;
		T result = caseModuleType(moduleType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 23:
	    {
		MulticastSettingsType multicastSettingsType = (MulticastSettingsType) theEObject;
		T result = caseMulticastSettingsType(multicastSettingsType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 24:
	    {
		NetworkType networkType = (NetworkType) theEObject;
		T result = caseNetworkType(networkType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 25:
	    {
		POUType pouType = (POUType) theEObject;
		T result = casePOUType(pouType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 26:
	    {
		// As with IDs 3 and 4, the plural ProjectsType (26) and the singular ProjectType (27) get
		// different handlers.
		ProjectsType projectsType = (ProjectsType) theEObject;
		T result = caseProjectsType(projectsType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 27:
	    {
		ProjectType projectType = (ProjectType) theEObject;
		T result = caseProjectType(projectType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 28:
	    {
		PropertyType propertyType = (PropertyType) theEObject;
		T result = casePropertyType(propertyType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 29:
	    {
		// IDs 29 to 32 cover the four read classes, and IDs 40 and 41 cover the two write classes.
		// Each has its own handler, so a subclass that wants to treat them alike must override all
		// of them, for example by having each call one shared private method.
		Read0xType read0xType = (Read0xType) theEObject;
		T result = caseRead0xType(read0xType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 30:
	    {
		Read1xType read1xType = (Read1xType) theEObject;
		T result = caseRead1xType(read1xType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 31:
	    {
		Read3xType read3xType = (Read3xType) theEObject;
		T result = caseRead3xType(read3xType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 32:
	    {
		Read4xType read4xType = (Read4xType) theEObject;
		T result = caseRead4xType(read4xType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 33:
	    {
		ResMappingType resMappingType = (ResMappingType) theEObject;
		T result = caseResMappingType(resMappingType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 34:
	    {
		TaskDefinitionType taskDefinitionType = (TaskDefinitionType) theEObject;
		T result = caseTaskDefinitionType(taskDefinitionType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 35:
	    {
		TimeoutType timeoutType = (TimeoutType) theEObject;
		T result = caseTimeoutType(timeoutType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 36:
	    {
		TimingValuesType timingValuesType = (TimingValuesType) theEObject;
		T result = caseTimingValuesType(timingValuesType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 37:
	    {
		VariableToIoMappingType variableToIoMappingType = (VariableToIoMappingType) theEObject;
		T result = caseVariableToIoMappingType(variableToIoMappingType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 38:
	    {
		VariableToVariableMappingType variableToVariableMappingType = (VariableToVariableMappingType) theEObject;
		T result = caseVariableToVariableMappingType(variableToVariableMappingType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 39:
	    {
		// VarSectionType takes ID 39, after the two VariableTo classes at 37 and 38. Adding a
		// class to the package can shift later IDs, and this table must then be renumbered to
		// match.
		VarSectionType varSectionType = (VarSectionType) theEObject;
		T result = caseVarSectionType(varSectionType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 40:
	    {
		Write0xType write0xType = (Write0xType) theEObject;
		T result = caseWrite0xType(write0xType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    case 41:
	    {
		Write4xType write4xType = (Write4xType) theEObject;
		T result = caseWrite4xType(write4xType);
		if( result == null)
		    result = defaultCase(theEObject);
		return result;
	    }
	    // Reached for any ID outside 0 to 41, for instance a class added to DdtPackage without a
	    // branch here. Such objects skip every case method and go straight to defaultCase.
	    default:
		return defaultCase(theEObject);
        }
    }

    /**
     * Returns null, meaning unhandled, so doSwitch falls through to defaultCase. A subclass
     * overrides it to return a non-null T for ApplicationType objects. The argument is already
     * cast and is the same instance doSwitch received.
     */
    public T caseApplicationType(ApplicationType object) {
        return null;
    }


    public T caseCodeSectionType(CodeSectionType object) {
        return null;
    }


    public T caseCommunicationType(CommunicationType object) {
        return null;
    }


    public T caseConnectionsType(ConnectionsType object) {
        return null;
    }


    public T caseConnectionType(ConnectionType object) {
        return null;
    }


    public T caseDataReceptionType(DataReceptionType object) {
        return null;
    }


    public T caseDataTransmissionType(DataTransmissionType object) {
        return null;
    }


    public T caseDeploymentType(DeploymentType object) {
        return null;
    }


    public T caseDeviceConfigType(DeviceConfigType object) {
        return null;
    }


    public T caseDeviceType(DeviceType object) {
        return null;
    }


    public T caseDocumentRoot(DocumentRoot object) {
        return null;
    }


    public T caseGlobalVarType(GlobalVarType object) {
        return null;
    }


    public T caseHardwareRefType(HardwareRefType object) {
        return null;
    }


    public T caseIopoint(Iopoint object) {
        return null;
    }


    public T caseIoToIoMappingType(IoToIoMappingType object) {
        return null;
    }


    public T caseKeepAliveSettingsType(KeepAliveSettingsType object) {
        return null;
    }


    public T caseMappingType(MappingType object) {
        return null;
    }


    public T caseMappingType1(MappingType1 object) {
        return null;
    }


    /**
     * Like every case method here, it returns null. An override that returns a value stops the
     * fallback for ModbusClientType objects only, because only branch 18 calls it.
     */
    public T caseModbusClientType(ModbusClientType object) {
        return null;
    }


    public T caseModbusTableType(ModbusTableType object) {
        return null;
    }


    public T caseModbusToIoMappingType(ModbusToIoMappingType object) {
        return null;
    }


    public T caseModbusToVariableMappingType(ModbusToVariableMappingType object) {
        return null;
    }


    public T caseModuleType(ModuleType object) {
        return null;
    }


    public T caseMulticastSettingsType(MulticastSettingsType object) {
        return null;
    }


    public T caseNetworkType(NetworkType object) {
        return null;
    }


    public T casePOUType(POUType object) {
        return null;
    }


    public T caseProjectsType(ProjectsType object) {
        return null;
    }


    public T caseProjectType(ProjectType object) {
        return null;
    }


    public T casePropertyType(PropertyType object) {
        return null;
    }


    /**
     * An override may still return null for some objects. That keeps the defaultCase fallback, so
     * it can handle only selected Read0xType objects and leave the rest to defaultCase.
     */
    public T caseRead0xType(Read0xType object) {
        return null;
    }


    public T caseRead1xType(Read1xType object) {
        return null;
    }


    public T caseRead3xType(Read3xType object) {
        return null;
    }


    public T caseRead4xType(Read4xType object) {
        return null;
    }


    public T caseResMappingType(ResMappingType object) {
        return null;
    }


    public T caseTaskDefinitionType(TaskDefinitionType object) {
        return null;
    }


    public T caseTimeoutType(TimeoutType object) {
        return null;
    }


    public T caseTimingValuesType(TimingValuesType object) {
        return null;
    }


    public T caseVariableToIoMappingType(VariableToIoMappingType object) {
        return null;
    }


    public T caseVariableToVariableMappingType(VariableToVariableMappingType object) {
        return null;
    }


    public T caseVarSectionType(VarSectionType object) {
        return null;
    }


    public T caseWrite0xType(Write0xType object) {
        return null;
    }


    /**
     * The last per-class handler, matching branch 41, the highest ID the dispatcher knows.
     */
    public T caseWrite4xType(Write4xType object) {
        return null;
    }


    /**
     * Receives the object uncast, both when a case method returned null and when the ID has no
     * branch. Its null return becomes the result of doSwitch, so with no overrides every dispatch
     * yields null. A subclass that wants a non-null fallback, such as a generic label or an
     * exception for unsupported classes, overrides this one method.
     */
    public T defaultCase(EObject object) {
        return null;
    }

}
