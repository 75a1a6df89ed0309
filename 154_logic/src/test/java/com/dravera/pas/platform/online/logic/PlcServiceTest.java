/*
 * Checks how PlcService builds its requests and turns the runtime's status into a State, using
 * FakeRuntime instances whose answers echo the request's ID with a chosen `para_resp_status`.
 * Status 0 gives SUCCEEDED and any other status gives FAILED. A refused send fails at once, after
 * exactly one request.
 */
package com.dravera.pas.platform.online.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.communication.service.Message;

import org.json.JSONObject;
import org.junit.Test;

public class PlcServiceTest {

  private static final String PLC = "prj.p.network.pc.stPlc.Gateway.entity";

  @Test(timeout = 5000)
  public void startIsAnsweredByTheRuntimeStatus() throws Exception {
    // Echoing `m.getID()` means the reply matches whatever request was sent, so only the status
    // decides the outcome.
    FakeRuntime rt = new FakeRuntime(m -> new Message(m.getID(), "{\"para_resp_status\":0}")).install();
    assertEquals(PlcService.State.SUCCEEDED, new PlcService().start(PLC));
    JSONObject sent = new JSONObject(rt.requests.get(0).getContents());
    // Start is sent with ID 1, the destination name as given, and an empty task-number array.
    assertEquals(1, rt.requests.get(0).getID());
    assertEquals(PLC, sent.getString("para_destinationName"));
    assertEquals(0, sent.getJSONArray("para_taskNumbers").length());

    // Installing a new runtime replaces the one above; status 5 maps to FAILED.
    new FakeRuntime(m -> new Message(m.getID(), "{\"para_resp_status\":5}")).install();
    assertEquals(PlcService.State.FAILED, new PlcService().coldRestartST(PLC));
  }

  @Test(timeout = 5000)
  public void restartsSendTheirRestartType() throws Exception {
    FakeRuntime rt = new FakeRuntime(m -> new Message(m.getID(), "{\"para_resp_status\":0}")).install();
    new PlcService().warmRestartFS(PLC);
    new PlcService().coldRestartFS(PLC);
    // Warm and cold restart share ID 3 and differ only in `para_restartType`: warm FS sends 2 and
    // cold FS sends 1, in the order they were sent.
    assertEquals(3, rt.requests.get(0).getID());
    assertEquals(2, new JSONObject(rt.requests.get(0).getContents()).getInt("para_restartType"));
    assertEquals(1, new JSONObject(rt.requests.get(1).getContents()).getInt("para_restartType"));
  }

  @Test(timeout = 5000)
  public void aRefusedRequestFailsAtOnce() throws Exception {
    FakeRuntime rt = new FakeRuntime(m -> null).install();
    // With code 7 the send is refused; the size check shows there was no retry.
    rt.sendResult = 7;
    assertEquals(PlcService.State.FAILED, new PlcService().stop(PLC));
    assertTrue(rt.requests.size() == 1);
  }
}
