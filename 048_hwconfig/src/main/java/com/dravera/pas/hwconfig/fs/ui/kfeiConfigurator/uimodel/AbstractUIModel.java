package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.UserDefinedUnit;

/**
 * Base class for the KFEI configurator UI models.
 */
public abstract class AbstractUIModel {

    /**
     * Must be non-null. Every lookup below goes through it on each call.
     */
    protected MBXMotionMonitorController controller;

    /**
     * AbstractUIModel Constructor.
     * 
     * @param motionMonitorController
     *            the MotionMonitorController
     */
    public AbstractUIModel(final MBXMotionMonitorController motionMonitorController) {
        this.controller = motionMonitorController;
    }

    /**
     * Gets the UserDefinedUnit.
     * 
     * @return the UserDefinedUnit
     */
    public UserDefinedUnit getUserDefinedUnit() {
        // Not cached, so the instance is whatever the controller returns at the time of the call.
        return controller.getUserDefinedUnit();
    }

}
