/*
 * Reports a project's device count for a project-size summary, computing it once when the
 * information is requested.
 */
package com.dravera.pas.device.gui.projectsizes.provider;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

public class NumberOfDevicesProvider implements IProjectSizeProvider {

  @Override
  public IProjectSizeInformation getProjectSizeInformation (IPasProject pasProject) {
    Map<String, Object> data = new HashMap<String, Object>();

    // The count is taken at call time, and the returned object keeps this snapshot rather than
    // tracking later device changes.
    int numberOfDevices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel()).size();
    // The autoboxed count is stored under the localized label text as its key.
    data.put(Messages.ProjectSizes_NumberOfDevices, numberOfDevices);

    return new IProjectSizeInformation(){

      @Override
      public String getName () {
        return Messages.ProjectSizes_DevicesNodeName;
      }

      @Override
      public Map<String, Object> getData () {
        return data;
      }
    };
  }

}
