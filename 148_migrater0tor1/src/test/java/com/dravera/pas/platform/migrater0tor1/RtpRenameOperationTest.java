package com.dravera.pas.platform.migrater0tor1;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;

import java.util.Collections;

import org.junit.Test;

public class RtpRenameOperationTest {

  private static ICMInterface icm(String name, String path) {
    ICMInterface i = InterfaceModelFactory.eINSTANCE.createICMInterface();
    i.setInterfaceName(name);
    i.setDisplayName(name);
    i.setPath(path);
    return i;
  }

  /**
   * Variable instances named "RTP_..." lose the underscore in name, display name, the eighth path
   * segment and their contained domain object; execution instances only in the interface name.
   */
  @Test
  public void rtpInstancesAreRenamed() throws Exception {
    ICMInterface varType = icm("T", null);
    ICMInterface speed = icm("RTP_Speed", "p.n.d.a.b.c.e.RTP_Speed.x");
    ICMInterface domainObject = icm("RTP_Speed", null);
    speed.setContainedDomainObject(domainObject);
    ICMInterface other = icm("Speed_RTP_", "p.n.d.a.b.c.e.Speed_RTP_");
    varType.getInstances().add(speed);
    varType.getInstances().add(other);

    ICMInterface execType = icm("E", null);
    ICMInterface run = icm("RTP_Run", "p.n.d.a.b.c.e.RTP_Run");
    execType.getInstances().add(run);

    // the renaming itself; outside the running platform the transaction library cannot open an
    // editing domain, so the operation's body runs without one
    new RtpRenameOperation(null, Collections.<IMAbstractVariable> singletonList(varType),
        Collections.<IMAbstractExecution> singletonList(execType)).doExecute(null, null);

    assertEquals("RTPSpeed", speed.getInterfaceName());
    assertEquals("RTPSpeed", speed.getDisplayName());
    assertEquals("p.n.d.a.b.c.e.RTPSpeed.x", speed.getPath());
    assertEquals("RTPSpeed", domainObject.getInterfaceName());
    assertEquals("Speed_RTP_", other.getInterfaceName());
    assertEquals("RTPRun", run.getInterfaceName());
    assertEquals("RTP_Run", run.getDisplayName());
    assertEquals("p.n.d.a.b.c.e.RTP_Run", run.getPath());
  }
}
