/*
 * Wraps a project and a Link into a PasEvent that always has the type EVENT_CHANGE_TYPE. The link
 * is stored as given and read back through getDeviceLink.
 */
package com.dravera.pas.platform.logic.pasevent.custom;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class ChangeDeviceEvent extends PasEvent {

    public static final String EVENT_CHANGE_TYPE = "com.dravera.pas.device.logic.changedevicetype"; //$NON-NLS-1$

    private Link _link;

    public ChangeDeviceEvent(IPasProject project, Link link) {
        super(EVENT_CHANGE_TYPE, project);
        _link = link;
    }

    public Link getDeviceLink() {
        return _link;
    }
}
