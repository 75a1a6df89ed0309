/*
 * Keeps the unit wizard's inputs in the plugin's dialog settings, with one set of entries per
 * module, under keys formed by appending a UnitWizardKeys constant to the module serial string.
 * saveNewState reads the ten application objects of a WizardData and writes their dimensions,
 * gearing and selected unit IDs. loadSavedState builds a fresh WizardData with the default unit
 * list; if a selected application was ever saved for the module, it writes the stored values back
 * into that WizardData's application objects. Both paths share the fields: initApplicationSettings
 * points the ten application fields at the objects inside applicationSettings, so
 * applicationSettings must be assigned first. The four key maps turn an application type into its
 * own key for the gearing and unit helpers.
 */
package com.dravera.pas.hwconfig.diagram.handlers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.handlers.UnitWizardAction.UnitWizardKeys;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.PASKeyRetriever;
import com.dravera.pas.motion.unitwizard.gui.keys.IKeyRetriever;
import com.dravera.pas.motion.unitwizard.gui.utils.UnitUtil;
import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.Applications;
import com.dravera.pas.motion.unitwizard.model.model.BeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication;
import com.dravera.pas.motion.unitwizard.model.model.DiskApplication;
import com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application;
import com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.Gearing;
import com.dravera.pas.motion.unitwizard.model.model.GearingType;
import com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.NipRollsApplication;
import com.dravera.pas.motion.unitwizard.model.model.RackAndPinionApplication;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import java.util.HashMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * Suppresses Eclipse's externalized-string warnings for the literal resource names and unit IDs
 * used below.
 */
@SuppressWarnings("nls")
public class UnitWizardState {
	
	/**
	 * Application data of the WizardData being loaded or saved; both public methods assign it
	 * before initApplicationSettings and restoreApplicationSettings read it.
	 */
	Applications applicationSettings;
	/**
	 * On load this comes from the stored name via ApplicationTypes.getByName; on save it comes
	 * from the WizardData.
	 */
	ApplicationTypes selectedApplication;
	/**
	 * Store shared by both directions; every key is the module serial followed by a UnitWizardKeys
	 * constant, so distinct serials keep separate entries.
	 */
	IDialogSettings pluginSettings;
	
	/**
	 * References taken from applicationSettings by initApplicationSettings; the load path sets
	 * values on these objects and later hands the same objects back in restoreApplicationSettings.
	 * They stay null until a public method has called initApplicationSettings.
	 */
	BeltApplication           belt;
	LeadscrewApplication   leadScrew;		
	ConveyorApplication   conveyor;
	GearBeltApplication   gearBelt1;
	GearBelt2Application  gearBelt2;
	NipRollsApplication  nipRoller;
	DirectDriveRotaryApplication           rotary;
	RackAndPinionApplication rackPinion;
	DiskApplication                  disk;
	DirectDriveLinearApplication   linear;
	
	/**
	 * Units list of the wizard data being loaded, used to restore a saved unit's name and degree flag.
	 */
	EList<Unit> units;
	

	/**
	 * Takes the plugin singleton's dialog settings once; all later loads and saves for any module
	 * go through this one store.
	 */
	public UnitWizardState(){
		pluginSettings = HwconfigDiagramEditorPlugin.getInstance().getDialogSettings();
	}
	
		/**
		 * Always returns a newly built WizardData: defaults (cm output unit, lead screw type) when
		 * moduleSER has no history, otherwise the same object with stored values filled in. The
		 * selected-application key acts as the marker for a saved state, since saveNewState writes
		 * it together with every key read below.
		 */
		public WizardData loadSavedState(String moduleSER){
		WizardData wizardData = initWizardData();
		
		String savedSelectedApplication = pluginSettings.get(moduleSER + UnitWizardKeys.SELECTED_APPLICATION);
		if (savedSelectedApplication == null) {
			return wizardData; // STOP: Plugin wizard started for the first time, no GUI elements should be auto filled or selected (no history exists)
		}

		// Save the application settings to a global field
		this.applicationSettings = wizardData.getApplicationData();
		// Must be assigned before the first loadSelectedUnitForApplication call, which loops over
		// this list to restore display names and the degree flag; a null list would make that loop
		// throw.
		this.units = wizardData.getUnits();
		// Save the selected application as a global field
		this.selectedApplication = ApplicationTypes.getByName(savedSelectedApplication);
		
		// The unit stored for the chosen application also becomes the output unit, replacing the
		// cm default set in initWizardData. Example: with BELT saved as selected, BELT's
		// selected-unit key is read here and again for the belt object below, giving two separate
		// Unit objects.
		Unit savedSelectedUnit = loadSelectedUnitForApplication(moduleSER,selectedApplication);
		wizardData.getOutput().setUnit(savedSelectedUnit);			
		

		// Point the application fields at the application data objects before filling them from the history
		initApplicationSettings();
				
		// Each numeric read expects a number written by saveNewState; lengths use getFloat and
		// counts use getInt, matching the put overloads used when saving. BELT_DIAMETER1 feeds
		// setDiameter and BELT_DIAMETER2 feeds setDiameter1, the same pairing saveNewState uses,
		// so the round trip keeps them in place.
		belt.setDiameter(pluginSettings.getFloat(moduleSER + UnitWizardKeys.BELT_DIAMETER1));
		belt.setDiameter1(pluginSettings.getFloat(moduleSER + UnitWizardKeys.BELT_DIAMETER2));
		belt.setScaling(pluginSettings.getInt(moduleSER + UnitWizardKeys.BELT_SCALING));
		// A new Gearing object replaces the one the belt held; its load, motor and type come from
		// BELT's three gearing keys.
		belt.setGearing(loadGearingForApplication(moduleSER, ApplicationTypes.BELT));		
		belt.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.BELT));
		
		leadScrew.setLead(pluginSettings.getFloat(moduleSER + UnitWizardKeys.LEADSCREW_LEAD));
		leadScrew.setGearing(loadGearingForApplication(moduleSER, ApplicationTypes.LEADSCREW));
		leadScrew.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.LEADSCREW));

		conveyor.setDiameter(pluginSettings.getFloat(moduleSER + UnitWizardKeys.CONVEYOR_DIAMETER));
		conveyor.setGearing(loadGearingForApplication(moduleSER, ApplicationTypes.CONVEYOR));	
		conveyor.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.CONVEYOR));

		gearBelt1.setLength(pluginSettings.getFloat(moduleSER + UnitWizardKeys.GEARBELT_LENGTH));
		gearBelt1.setTeeth(pluginSettings.getInt(moduleSER + UnitWizardKeys.GEARBELT_TEETH));
		gearBelt1.setTeethTurn(pluginSettings.getInt(moduleSER + UnitWizardKeys.GEARBELT_TEETHTURN));
		gearBelt1.setGearing(loadGearingForApplication(moduleSER, ApplicationTypes.GEARBELT));		
		gearBelt1.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.GEARBELT));

		gearBelt2.setScaling(pluginSettings.getInt(moduleSER + UnitWizardKeys.GEARBELT2_SCALING));
		gearBelt2.setTeeth(pluginSettings.getInt(moduleSER + UnitWizardKeys.GEARBELT2_TEETH));
		gearBelt2.setTeeth1(pluginSettings.getInt(moduleSER + UnitWizardKeys.GEARBELT2_TEETH1));
		gearBelt2.setGearing(loadGearingForApplication(moduleSER, ApplicationTypes.GEARBELT2));		
		gearBelt2.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.GEARBELT2));

		nipRoller.setDiameter(pluginSettings.getFloat(moduleSER + UnitWizardKeys.NIPROLLS_DIAMETER));
		nipRoller.setGearing(loadGearingForApplication(moduleSER, ApplicationTypes.NIPROLS));	
		nipRoller.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.NIPROLS));
		
		// The rotary application gets no gearing here, matching saveNewState and the gearing key
		// maps, which have no rotary entry.
		rotary.setRadius(pluginSettings.getFloat(moduleSER + UnitWizardKeys.ROTARY_RADIUS));
		rotary.setScaling(pluginSettings.getInt(moduleSER + UnitWizardKeys.ROTARY_SCALING));
		rotary.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.DIRECT_DRIVE_ROTARY));
		
		rackPinion.setLength(pluginSettings.getFloat(moduleSER + UnitWizardKeys.RACKPINION_LENGTH));
		rackPinion.setTeeth(pluginSettings.getInt(moduleSER + UnitWizardKeys.RACKPINION_TEETH));
		rackPinion.setTeethTurn(pluginSettings.getInt(moduleSER + UnitWizardKeys.RACKPINION_TEETHTURN));
		rackPinion.setGearing(loadGearingForApplication(moduleSER, ApplicationTypes.RACK_AND_PINION));
		rackPinion.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.RACK_AND_PINION));

		disk.setRadius(pluginSettings.getFloat(moduleSER + UnitWizardKeys.DISK_RADIUS));
		disk.setScaling(pluginSettings.getInt(moduleSER + UnitWizardKeys.DISK_SCALING));
		disk.setGearing(loadGearingForApplication(moduleSER, ApplicationTypes.DISK));
		disk.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.DISK));

		// Pole pair pitch is stored and read as an int; like rotary, the linear application has no
		// gearing.
		linear.setPolePairPitch(pluginSettings.getInt(moduleSER + UnitWizardKeys.LINEAR_POLEPAIRPITCH));
		linear.setSelectedUnit(loadSelectedUnitForApplication(moduleSER, ApplicationTypes.DIRECT_DRIVE_LINEAR));

		// Puts the filled application objects back and switches the application type from the lead
		// screw default to the saved one.
		return restoreApplicationSettings(wizardData);
		
	}
	
	
	/**
	 * Writes every application's values, not just the selected one, and loadSavedState reads them
	 * all back. The application type must be set, and each geared application must hold a Gearing
	 * whose type is set, because the getters below dereference them without checks. Applications
	 * without a selected unit get a default assigned on the model as a side effect.
	 */
	public void saveNewState(String moduleSER, WizardData wizardData){
		this.applicationSettings = wizardData.getApplicationData();
		this.selectedApplication = wizardData.getApplicationType();
		
		// The fields must point at this WizardData's objects before the puts below read them;
		// otherwise they would still refer to objects from an earlier load or save.
		initApplicationSettings();
				
		// Stores the enum name, which loadSavedState turns back into a type with getByName;
		// loadSavedState also checks this key to decide whether any history exists.
		pluginSettings.put(moduleSER + UnitWizardKeys.SELECTED_APPLICATION, selectedApplication.getName());

		pluginSettings.put(moduleSER + UnitWizardKeys.BELT_DIAMETER1, belt.getDiameter());
		pluginSettings.put(moduleSER + UnitWizardKeys.BELT_DIAMETER2, belt.getDiameter1());
		pluginSettings.put(moduleSER + UnitWizardKeys.BELT_SCALING, belt.getScaling());
		pluginSettings.put(moduleSER + UnitWizardKeys.BELT_GEARINGLOAD, getGearingLoad(belt));
		pluginSettings.put(moduleSER + UnitWizardKeys.BELT_GEARINGMOTOR, getGearingMotor(belt));
		// The gearing type is stored as its enum literal and parsed back through the model factory
		// in loadGearingForApplication.
		pluginSettings.put(moduleSER + UnitWizardKeys.BELT_GEARINGTYPE, getGearingType(belt));
		// Only the unit's internal ID is stored; the external name and degree flag are looked up
		// again in the units list when loading.
		pluginSettings.put(moduleSER + UnitWizardKeys.BELT_SELECTEDUNIT, getSelectedUnit(belt));
		
		pluginSettings.put(moduleSER + UnitWizardKeys.LEADSCREW_LEAD, leadScrew.getLead());
		pluginSettings.put(moduleSER + UnitWizardKeys.LEADSCREW_GEARINGLOAD, getGearingLoad(leadScrew));
		pluginSettings.put(moduleSER + UnitWizardKeys.LEADSCREW_GEARINGMOTOR, getGearingMotor(leadScrew));
		pluginSettings.put(moduleSER + UnitWizardKeys.LEADSCREW_GEARINGTYPE, getGearingType(leadScrew));
		pluginSettings.put(moduleSER + UnitWizardKeys.LEADSCREW_SELECTEDUNIT, getSelectedUnit(leadScrew));

		pluginSettings.put(moduleSER + UnitWizardKeys.CONVEYOR_DIAMETER, conveyor.getDiameter());
		pluginSettings.put(moduleSER + UnitWizardKeys.CONVEYOR_GEARINGLOAD, getGearingLoad(conveyor));
		pluginSettings.put(moduleSER + UnitWizardKeys.CONVEYOR_GEARINGMOTOR, getGearingMotor(conveyor));
		pluginSettings.put(moduleSER + UnitWizardKeys.CONVEYOR_GEARINGTYPE, getGearingType(conveyor));
		pluginSettings.put(moduleSER + UnitWizardKeys.CONVEYOR_SELECTEDUNIT, getSelectedUnit(conveyor));
		
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT_LENGTH, gearBelt1.getLength());
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT_TEETH, gearBelt1.getTeeth());
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT_TEETHTURN, gearBelt1.getTeethTurn());
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT_GEARINGLOAD, getGearingLoad(gearBelt1));
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT_GEARINGMOTOR, getGearingMotor(gearBelt1));
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT_GEARINGTYPE, getGearingType(gearBelt1));		
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT_SELECTEDUNIT, getSelectedUnit(gearBelt1));

		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT2_SCALING, gearBelt2.getScaling());
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT2_TEETH, gearBelt2.getTeeth());
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT2_TEETH1, gearBelt2.getTeeth1());
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT2_GEARINGLOAD, getGearingLoad(gearBelt2));
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT2_GEARINGMOTOR, getGearingMotor(gearBelt2));
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT2_GEARINGTYPE, getGearingType(gearBelt2));
		pluginSettings.put(moduleSER + UnitWizardKeys.GEARBELT2_SELECTEDUNIT, getSelectedUnit(gearBelt2));
		
		pluginSettings.put(moduleSER + UnitWizardKeys.NIPROLLS_DIAMETER, nipRoller.getDiameter());
		pluginSettings.put(moduleSER + UnitWizardKeys.NIPROLLS_GEARINGLOAD, getGearingLoad(nipRoller));
		pluginSettings.put(moduleSER + UnitWizardKeys.NIPROLLS_GEARINGMOTOR, getGearingMotor(nipRoller));
		pluginSettings.put(moduleSER + UnitWizardKeys.NIPROLLS_GEARINGTYPE, getGearingType(nipRoller));
		pluginSettings.put(moduleSER + UnitWizardKeys.NIPROLLS_SELECTEDUNIT, getSelectedUnit(nipRoller));
		
		pluginSettings.put(moduleSER + UnitWizardKeys.ROTARY_RADIUS, rotary.getRadius());
		pluginSettings.put(moduleSER + UnitWizardKeys.ROTARY_SCALING, rotary.getScaling());
		pluginSettings.put(moduleSER + UnitWizardKeys.ROTARY_SELECTEDUNIT, getSelectedUnit(rotary));

		pluginSettings.put(moduleSER + UnitWizardKeys.RACKPINION_LENGTH, rackPinion.getLength());
		pluginSettings.put(moduleSER + UnitWizardKeys.RACKPINION_TEETH, rackPinion.getTeeth());
		pluginSettings.put(moduleSER + UnitWizardKeys.RACKPINION_TEETHTURN, rackPinion.getTeethTurn());
		pluginSettings.put(moduleSER + UnitWizardKeys.RACKPINION_GEARINGLOAD, getGearingLoad(rackPinion));
		pluginSettings.put(moduleSER + UnitWizardKeys.RACKPINION_GEARINGMOTOR, getGearingMotor(rackPinion));
		pluginSettings.put(moduleSER + UnitWizardKeys.RACKPINION_GEARINGTYPE, getGearingType(rackPinion));
		pluginSettings.put(moduleSER + UnitWizardKeys.RACKPINION_SELECTEDUNIT, getSelectedUnit(rackPinion));
		
		pluginSettings.put(moduleSER + UnitWizardKeys.DISK_RADIUS, disk.getRadius());
		pluginSettings.put(moduleSER + UnitWizardKeys.DISK_SCALING, disk.getScaling());
		pluginSettings.put(moduleSER + UnitWizardKeys.DISK_GEARINGLOAD, getGearingLoad(disk));
		pluginSettings.put(moduleSER + UnitWizardKeys.DISK_GEARINGMOTOR, getGearingMotor(disk));
		pluginSettings.put(moduleSER + UnitWizardKeys.DISK_GEARINGTYPE, getGearingType(disk));
		pluginSettings.put(moduleSER + UnitWizardKeys.DISK_SELECTEDUNIT, getSelectedUnit(disk));
		
		pluginSettings.put(moduleSER + UnitWizardKeys.LINEAR_POLEPAIRPITCH, linear.getPolePairPitch());
		pluginSettings.put(moduleSER + UnitWizardKeys.LINEAR_SELECTEDUNIT, getSelectedUnit(linear));		
	}
	
	/**
	 * Only copies references out of applicationSettings and creates nothing, so callers must
	 * assign applicationSettings first, and an application the model returns as null stays null.
	 */
	private void initApplicationSettings(){
		belt = applicationSettings.getBeltApplication();
		leadScrew = applicationSettings.getLeadScrew();
		conveyor = applicationSettings.getConveyorApplication();
		gearBelt1 = applicationSettings.getGearBeltApplication();
		gearBelt2 = applicationSettings.getGearBelt2Application();
		nipRoller = applicationSettings.getNipRollsApplication();
		rotary = applicationSettings.getDirectDriveRotary();
		rackPinion = applicationSettings.getRackAndPinionApplication();
		disk = applicationSettings.getDiskApplication();
		linear = applicationSettings.getDirectDriveLinearApplication();
	}
		
	/**
	 * The fields hold the same objects initApplicationSettings took from applicationSettings, so
	 * these setters hand them back; applicationSettings is the WizardData's own application data,
	 * so setApplicationData sets it back to itself. The change the caller sees is the application
	 * type.
	 */
	private WizardData restoreApplicationSettings(WizardData wizardData) {
		applicationSettings.setBeltApplication(belt);
		applicationSettings.setLeadScrew(leadScrew);
		applicationSettings.setConveyorApplication(conveyor);
		applicationSettings.setGearBeltApplication(gearBelt1);
		applicationSettings.setGearBelt2Application(gearBelt2);
		applicationSettings.setNipRollsApplication(nipRoller);
		applicationSettings.setDirectDriveRotary(rotary);
		applicationSettings.setRackAndPinionApplication(rackPinion);
		applicationSettings.setDiskApplication(disk);
		applicationSettings.setDirectDriveLinearApplication(linear);
		
		wizardData.setApplicationData(this.applicationSettings);
		wizardData.setApplicationType(this.selectedApplication);
		
		return wizardData;
	}

	/**
	 * Built per instance as an anonymous HashMap subclass filled in its initializer block. The
	 * three gearing maps cover only the eight geared types; for either direct drive type the
	 * lookup gives null, and the key would become moduleSER followed by "null".
	 */
	final HashMap<ApplicationTypes, UnitWizardKeys> GEARING_TYPE_KEYS = new HashMap<ApplicationTypes, UnitWizardAction.UnitWizardKeys>() {{
		put(ApplicationTypes.BELT, UnitWizardKeys.BELT_GEARINGTYPE);
		put(ApplicationTypes.LEADSCREW, UnitWizardKeys.LEADSCREW_GEARINGTYPE);
		put(ApplicationTypes.CONVEYOR, UnitWizardKeys.CONVEYOR_GEARINGTYPE);
		put(ApplicationTypes.GEARBELT, UnitWizardKeys.GEARBELT_GEARINGTYPE);
		put(ApplicationTypes.GEARBELT2, UnitWizardKeys.GEARBELT2_GEARINGTYPE);
		put(ApplicationTypes.NIPROLS, UnitWizardKeys.NIPROLLS_GEARINGTYPE);
		put(ApplicationTypes.RACK_AND_PINION, UnitWizardKeys.RACKPINION_GEARINGTYPE);
		put(ApplicationTypes.DISK, UnitWizardKeys.DISK_GEARINGTYPE);
	}};
	
	/**
	 * Keys for the stored gearing load value of each geared application, read with getInt in
	 * loadGearingForApplication.
	 */
	final HashMap<ApplicationTypes, UnitWizardKeys> GEARING_LOAD_KEYS = new HashMap<ApplicationTypes, UnitWizardAction.UnitWizardKeys>() {{
		put(ApplicationTypes.BELT, UnitWizardKeys.BELT_GEARINGLOAD);
		put(ApplicationTypes.LEADSCREW, UnitWizardKeys.LEADSCREW_GEARINGLOAD);
		put(ApplicationTypes.CONVEYOR, UnitWizardKeys.CONVEYOR_GEARINGLOAD);
		put(ApplicationTypes.GEARBELT, UnitWizardKeys.GEARBELT_GEARINGLOAD);
		put(ApplicationTypes.GEARBELT2, UnitWizardKeys.GEARBELT2_GEARINGLOAD);
		put(ApplicationTypes.NIPROLS, UnitWizardKeys.NIPROLLS_GEARINGLOAD);
		put(ApplicationTypes.RACK_AND_PINION, UnitWizardKeys.RACKPINION_GEARINGLOAD);
		put(ApplicationTypes.DISK, UnitWizardKeys.DISK_GEARINGLOAD);
	}};
	
	/**
	 * Keys for the stored gearing motor value of each geared application, written from
	 * getGearingMotor and read back with getInt.
	 */
	final HashMap<ApplicationTypes, UnitWizardKeys> GEARING_MOTOR_KEYS = new HashMap<ApplicationTypes, UnitWizardAction.UnitWizardKeys>() {{
		put(ApplicationTypes.BELT, UnitWizardKeys.BELT_GEARINGMOTOR);
		put(ApplicationTypes.LEADSCREW, UnitWizardKeys.LEADSCREW_GEARINGMOTOR);
		put(ApplicationTypes.CONVEYOR, UnitWizardKeys.CONVEYOR_GEARINGMOTOR);
		put(ApplicationTypes.GEARBELT, UnitWizardKeys.GEARBELT_GEARINGMOTOR);
		put(ApplicationTypes.GEARBELT2, UnitWizardKeys.GEARBELT2_GEARINGMOTOR);
		put(ApplicationTypes.NIPROLS, UnitWizardKeys.NIPROLLS_GEARINGMOTOR);
		put(ApplicationTypes.RACK_AND_PINION, UnitWizardKeys.RACKPINION_GEARINGMOTOR);
		put(ApplicationTypes.DISK, UnitWizardKeys.DISK_GEARINGMOTOR);
	}};
	
	/**
	 * Unlike the gearing maps, this one covers all ten application types, including both direct
	 * drives, because every application stores a selected unit.
	 */
	final HashMap<ApplicationTypes, UnitWizardKeys> SELECTED_UNIT_KEYS = new HashMap<ApplicationTypes, UnitWizardAction.UnitWizardKeys>() {{
		put(ApplicationTypes.BELT, UnitWizardKeys.BELT_SELECTEDUNIT);
		put(ApplicationTypes.LEADSCREW, UnitWizardKeys.LEADSCREW_SELECTEDUNIT);
		put(ApplicationTypes.CONVEYOR, UnitWizardKeys.CONVEYOR_SELECTEDUNIT);
		put(ApplicationTypes.GEARBELT, UnitWizardKeys.GEARBELT_SELECTEDUNIT);
		put(ApplicationTypes.GEARBELT2, UnitWizardKeys.GEARBELT2_SELECTEDUNIT);
		put(ApplicationTypes.DIRECT_DRIVE_ROTARY, UnitWizardKeys.ROTARY_SELECTEDUNIT);
		put(ApplicationTypes.NIPROLS, UnitWizardKeys.NIPROLLS_SELECTEDUNIT);
		put(ApplicationTypes.RACK_AND_PINION, UnitWizardKeys.RACKPINION_SELECTEDUNIT);
		put(ApplicationTypes.DISK, UnitWizardKeys.DISK_SELECTEDUNIT);
		put(ApplicationTypes.DIRECT_DRIVE_LINEAR, UnitWizardKeys.LINEAR_SELECTEDUNIT);
	}};

	private Gearing loadGearingForApplication(String moduleSER, ApplicationTypes application){
		// A new Gearing on each call, so the application's previous gearing object is replaced
		// rather than updated.
		Gearing gearing = ModelFactory.eINSTANCE.createGearing();

		// Reads the literal written by getGearingType and converts it back to the GearingType enum
		// through the EMF factory's string conversion for that data type.
		String gearingTypeLiteral = pluginSettings.get(moduleSER + GEARING_TYPE_KEYS.get(application));
		GearingType gearingType = (GearingType) ModelFactory.eINSTANCE.createFromString(ModelPackage.eINSTANCE.getGearingType(), gearingTypeLiteral);
		
		// Together with the type read above, these two int entries restore the three values that
		// getGearingLoad, getGearingMotor and getGearingType wrote.
		gearing.setGearingLoad(pluginSettings.getInt(moduleSER + GEARING_LOAD_KEYS.get(application)));
		gearing.setGearingMotor(pluginSettings.getInt(moduleSER + GEARING_MOTOR_KEYS.get(application)));
		gearing.setGearingType(gearingType);
		
		return gearing;
	}

	/**
	 * Builds a new Unit carrying the stored ID, taking the external name and degree flag from the
	 * matching entry of the units list; it is never the same object as a list entry. A
	 * missing key leaves both names null.
	 */
	private Unit loadSelectedUnitForApplication(String moduleSER,ApplicationTypes application){
		// Example: for BELT the key is moduleSER followed by BELT_SELECTEDUNIT, and its value is
		// the internal ID that getSelectedUnit returned when saving.
		String unitID = pluginSettings.get(moduleSER + SELECTED_UNIT_KEYS.get(application));
		Unit unit = ModelFactory.eINSTANCE.createUnit();
		// Both names start as the stored ID, so an ID that matches no list entry comes back with
		// that ID as its display name and the factory's default degree flag.
		unit.setExternal(unitID);
		unit.setInternal(unitID);
		// The loop does not stop at the first match, so if several entries share an internal ID,
		// the last matching entry decides the name and flag; a null ID matches nothing.
		for (Unit known : units) {
			if (unitID != null && unitID.equals(known.getInternal())) {
				unit.setExternal(known.getExternal());
				unit.setDegUnit(known.isDegUnit());
			}
		}
		return unit;

	}
	/**
	 * The three gearing getters assume the application holds a Gearing; loadGearingForApplication
	 * rebuilds these values from the stored keys.
	 */
	private int getGearingLoad(AApplicationData application) {
		return application.getGearing().getGearingLoad();
	}
	private int getGearingMotor(AApplicationData application) {
		return application.getGearing().getGearingMotor();
	}
	private String getGearingType(AApplicationData application) {
		// getLiteral gives the string form that createFromString parses when loading.
		return application.getGearing().getGearingType().getLiteral();
	}
	/**
	 * Returns the internal ID to store, first filling in a default when nothing is selected; that
	 * default stays on the application object, so the WizardData passed to saveNewState changes.
	 */
	private String getSelectedUnit(AApplicationData application) {
		// if no unit is selected by the user, set the default deg or cm unit as selected
		if (application.getSelectedUnit() == null) {
			// Example: a belt or second gear belt application with no unit gets deg, while a lead
			// screw with no unit gets cm. These defaults are new objects, not entries of the unit
			// list.
			if (application instanceof BeltApplication || application instanceof GearBelt2Application) {
				application.setSelectedUnit(getDegreeUnit());
			} else {
				application.setSelectedUnit(getCmUnit());
			}
		}
		return application.getSelectedUnit().getInternal();
	}
	
	/**
	 * Builds the starting model for every load: nine units are named through PASKeyRetriever, and
	 * only the deg entry is explicitly marked as a degree unit.
	 */
	private WizardData initWizardData() {
		IKeyRetriever keyRetriever = new PASKeyRetriever();
		WizardData wizardData = ModelFactory.eINSTANCE.createWizardData();
		
		// This is the new WizardData's own list, so the entries added here are what
		// loadSelectedUnitForApplication searches once loadSavedState stores the list in the units
		// field.
		EList<Unit> units = wizardData.getUnits();
		
		// Rebuild the list of units to populate the GUI
		units.clear();
		units.add(UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_counts")));
		units.add(UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_dm")));
		// Kept in a local because it becomes the default output unit below.
		Unit cm = UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_cm"));
		units.add(cm);
		units.add(UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_100um")));
		units.add(UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_10um")));
		units.add(UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_nm")));
		units.add(UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_inch")));
		units.add(UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_mils")));
		// The degree flag is set explicitly only here; loadSelectedUnitForApplication copies it to
		// restored units whose ID matches this entry.
		Unit deg = UnitUtil.createUnit(keyRetriever.getResource("GRP_UNIT-WIZARD_Unit_deg"));
		deg.setDegUnit(true);
		units.add(deg);
		
		// Set the unit which shows up in the user interface as selected by default, if no other unit ID is found in the preferences 
		wizardData.getOutput().setUnit(cm);

		// Define the application which shall be displayed on the UI front (initial state)
		wizardData.setApplicationType(ApplicationTypes.LEADSCREW);
		
		return wizardData;
	}
	
	/**
	 * Fallback for belt and second gear belt applications in getSelectedUnit; its internal ID deg
	 * is what gets stored under that application's key.
	 */
	private Unit getDegreeUnit() {
		// return deg unit
		Unit deg = ModelFactory.eINSTANCE.createUnit();
		deg.setExternal("deg");
		deg.setInternal("deg");
		deg.setDegUnit(true);
		return deg;
	}
	
	/**
	 * Fallback for all other applications in getSelectedUnit; the degree flag is left at the
	 * factory default.
	 */
	private Unit getCmUnit() {
		// return cm unit
		Unit cm = ModelFactory.eINSTANCE.createUnit();
		cm.setExternal("cm");
		cm.setInternal("cm");
		return cm;
	}
	
}
