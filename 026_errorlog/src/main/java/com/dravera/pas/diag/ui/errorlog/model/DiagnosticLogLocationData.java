/*
 * Mutable holder for where a diagnostic event happened: a physical location, an equipment id, a
 * device name and a location text. Each field is volatile, so a value set on one thread is visible
 * to readers on another. Equality and hashing cover all four fields, null included, so two holders
 * with the same strings match as map keys or set members.
 */
package com.dravera.pas.diag.ui.errorlog.model;

public class DiagnosticLogLocationData {
  private volatile String _physicalLocation;
  private volatile String _equipmentId;
  private volatile String _deviceName;
  private volatile String _location;

  public String getPhysicalLocation() {
    return _physicalLocation;
  }

  public void setPhysicalLocation(String location) {
    this._physicalLocation = location;
  }

  public String getEquipmentId() {
    return _equipmentId;
  }

  public void setEquipmentId(String id) {
    this._equipmentId = id;
  }

  public String getDeviceName() {
    return _deviceName;
  }

  public void setDeviceName(String name) {
    this._deviceName = name;
  }

  public String getLocation() {
    return _location;
  }

  public void setLocation(String location) {
    this._location = location;
  }
  
  /**
   * Combines the four fields with the usual multiplier 31, counting a null field as 0, so the
   * result agrees with equals.
   */
  @Override
  public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result
              + ((_deviceName == null) ? 0 : _deviceName.hashCode());
      result = prime * result
              + ((_equipmentId == null) ? 0 : _equipmentId.hashCode());
      result = prime * result
              + ((_location == null) ? 0 : _location.hashCode());
      result = prime * result + ((_physicalLocation == null) ? 0 : _physicalLocation.hashCode());
      return result;
  }

  /**
   * Two holders are equal only when they are of the same class and each of the four fields is
   * either null in both or equal by String.equals.
   */
  @Override
  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj == null)
          return false;
      if (getClass() != obj.getClass())
          return false;
      DiagnosticLogLocationData other = (DiagnosticLogLocationData) obj;
      if (_deviceName == null) {
          if (other._deviceName != null)
              return false;
      } else if (!_deviceName.equals(other._deviceName))
          return false;
      if (_equipmentId == null) {
          if (other._equipmentId != null)
              return false;
      } else if (!_equipmentId.equals(other._equipmentId))
          return false;
      if (_location == null) {
          if (other._location != null)
              return false;
      } else if (!_location.equals(other._location))
          return false;
      if (_physicalLocation == null) {
          if (other._physicalLocation != null)
              return false;
      } else if (!_physicalLocation.equals(other._physicalLocation))
          return false;
      return true;
  }  
}
