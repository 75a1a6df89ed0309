/*
 * Holds one settings object for each application type, all created when the holder is created, so
 * every getter returns a usable object until a setter replaces it. Each object inherits from
 * AApplicationData a fresh Gearing of 1 load to 1 motor revolution given as a ratio, and has no
 * selected unit.
 */
package com.dravera.pas.motion.unitwizard.model.model;

/**
 * The values of every application of the wizard, each starting empty with a 1:1 gearing.
 */
public class Applications {
	/**
	 * Each field is eagerly created and owned by this holder. A setter swaps the whole object, and
	 * passing null makes that getter return null afterwards.
	 */
	private BeltApplication beltApplication = new BeltApplication();
	private LeadscrewApplication leadScrew = new LeadscrewApplication();
	private ConveyorApplication conveyorApplication = new ConveyorApplication();
	private GearBeltApplication gearBeltApplication = new GearBeltApplication();
	private GearBelt2Application gearBelt2Application = new GearBelt2Application();
	private NipRollsApplication nipRollsApplication = new NipRollsApplication();
	/**
	 * The direct drive holders still receive a Gearing from their base class, like every other
	 * application.
	 */
	private DirectDriveRotaryApplication directDriveRotary = new DirectDriveRotaryApplication();
	private RackAndPinionApplication rackAndPinionApplication = new RackAndPinionApplication();
	private DiskApplication diskApplication = new DiskApplication();
	private DirectDriveLinearApplication directDriveLinearApplication = new DirectDriveLinearApplication();

	public BeltApplication getBeltApplication() {
		return beltApplication;
	}

	/**
	 * No copy is made: the caller's object becomes the one returned by later getter calls.
	 */
	public void setBeltApplication(BeltApplication beltApplication) {
		this.beltApplication = beltApplication;
	}

	/**
	 * This getter and getDirectDriveRotary omit the Application suffix used by the others, so
	 * callers must use these exact names.
	 */
	public LeadscrewApplication getLeadScrew() {
		return leadScrew;
	}

	public void setLeadScrew(LeadscrewApplication leadScrew) {
		this.leadScrew = leadScrew;
	}

	public ConveyorApplication getConveyorApplication() {
		return conveyorApplication;
	}

	public void setConveyorApplication(ConveyorApplication conveyorApplication) {
		this.conveyorApplication = conveyorApplication;
	}

	public GearBeltApplication getGearBeltApplication() {
		return gearBeltApplication;
	}

	public void setGearBeltApplication(GearBeltApplication gearBeltApplication) {
		this.gearBeltApplication = gearBeltApplication;
	}

	public GearBelt2Application getGearBelt2Application() {
		return gearBelt2Application;
	}

	public void setGearBelt2Application(GearBelt2Application gearBelt2Application) {
		this.gearBelt2Application = gearBelt2Application;
	}

	public NipRollsApplication getNipRollsApplication() {
		return nipRollsApplication;
	}

	public void setNipRollsApplication(NipRollsApplication nipRollsApplication) {
		this.nipRollsApplication = nipRollsApplication;
	}

	public DirectDriveRotaryApplication getDirectDriveRotary() {
		return directDriveRotary;
	}

	public void setDirectDriveRotary(DirectDriveRotaryApplication directDriveRotary) {
		this.directDriveRotary = directDriveRotary;
	}

	public RackAndPinionApplication getRackAndPinionApplication() {
		return rackAndPinionApplication;
	}

	public void setRackAndPinionApplication(RackAndPinionApplication rackAndPinionApplication) {
		this.rackAndPinionApplication = rackAndPinionApplication;
	}

	public DiskApplication getDiskApplication() {
		return diskApplication;
	}

	public void setDiskApplication(DiskApplication diskApplication) {
		this.diskApplication = diskApplication;
	}

	public DirectDriveLinearApplication getDirectDriveLinearApplication() {
		return directDriveLinearApplication;
	}

	public void setDirectDriveLinearApplication(DirectDriveLinearApplication directDriveLinearApplication) {
		this.directDriveLinearApplication = directDriveLinearApplication;
	}
}
