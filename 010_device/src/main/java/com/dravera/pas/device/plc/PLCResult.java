package com.dravera.pas.device.plc;

import com.dravera.pas.platform.online.logic.PlcService;

/**
 * Information about the result of an action.
 */
public class PLCResult {
  /**
   * The defaults hold only until the constructor runs. Both constructors overwrite every field.
   */
  PlcService.State _state = PlcService.State.FAILED;
  /**
   * Package-private fields, so classes in this package can change them without the setters.
   */
  String _deviceName = ""; // device where the action was started
  String _resourceName = ""; // safety, standard
  String _task = ""; // hot start , cold start/reload, upload project, download project
  String _jobName = ""; // read, write, reload
  String _additionalInformation = "";


  /**
   * Arguments are stored as given, so a null argument replaces the empty-string default.
   */
  public PLCResult(PlcService.State state, String deviceName, String resourceName, String task, String jobName, String additionalInfo) {
    this.setState(state);
    this._deviceName = deviceName;
    this._resourceName = resourceName;
    this._task = task;
    this._jobName = jobName;
    this._additionalInformation = additionalInfo;
  }

  /**
   * Short form for device jobs: resource name, task and additional information stay empty.
   */
  public PLCResult(final PlcService.State status, String deviceName, String jobName) {
    this(status, deviceName, "", "", jobName, "");
  }

  /**
   * Get the task for the job, hot start, cold start, upload project.
   */
  public String getTask() {
    return this._task;
  }

  /**
   * The task for the job, hot start, cold start, upload project.
   */
  public void setTask(final String task) {
    this._task = task;
  }

  public PlcService.State getState() {
    return _state;
  }

  public void setState(PlcService.State state) {
    this._state = state;
  }

  /**
   * The name of the device where the job is/was executed.
   */
  public String getDeviceName() {
    return _deviceName;
  }

  /**
   * The name of the device where the job is/was executed.
   */
  public void setDeviceName(final String deviceName) {
    this._deviceName = deviceName;
  }

  /**
   * The firmware resource for the job, safety, standard. If it is a device job the resource name is empty.
   */
  public String getResourceName() {
    return _resourceName;
  }
  /**
   * The firmware resource for the job, safety, standard. If it is a device job the resource name is empty.
   */
  public void setResourceName(String resourceName) {
    this._resourceName = resourceName;
  }
  /**
   * The name of the function, read, write, reload.
   */
  public String getJobName() {
    return this._jobName;
  }
  /**
   * The name of the function, read, write, reload.
   */
  public void setJobName(String jobName) {
    this._jobName = jobName;
  }

  /**
   * Get additional information that can be used to show in the progress view but not necessary.
   */
  public String getAdditionalInformation() {
    return _additionalInformation;
  }

  /**
   * Set additional information that can be used to show in the progress view but not necessary.
   */
  public void setAdditionalInformation(final String information) {
    this._additionalInformation = information;
  }

}
