/*
 * Drives ProjectSyncChecker against a FakeRuntime that maps each requested content ID back to a
 * device name and scripts one outcome per device. A matching md5 shows the device in sync, even
 * when the letter case differs. A differing md5 shows it out of sync but reachable. A failure
 * status, an unreadable document or silence leaves it marked unreachable. A second test checks
 * that OnlineStatusManager keeps one notifier state per device and operation type.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.online.logic.FakeRuntime;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.SerializedDeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class ProjectSyncCheckerTest {

  /**
   * The fake runtime routes by content ID, not by the "info" file name returned here.
   */
  private static IDeviceMD5Info built(final String md5) {
    return new IDeviceMD5Info() {
      @Override
      public String getFileNameWhichContainsMD5OfDeviceContents() {
        return "info";
      }

      @Override
      public String getMD5OfDeviceContents() {
        return md5;
      }
    };
  }

  /**
   * Serializes the object with writeObject, as DeviceInfoSerializer.write does, then
   * Base64-encodes it for `para_resp_documentContent`.
   */
  private static String document(String device, String md5) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(new SerializedDeviceInfo(device, md5));
    // The stream is closed before toByteArray so that its buffered block data is flushed into the
    // bytes.
    out.close();
    return Base64.getEncoder().encodeToString(bytes.toByteArray());
  }

  /**
   * The devices are asked for their device info document (by the md5 of its file name); the md5 in
   * it is compared with the one the build stored. A failure answer, an unreadable document or no
   * answer in time leaves the device marked as not contactable.
   */
  @Test(timeout = 10000)
  public void eachDeviceIsComparedWithItsBuild() throws Exception {
    // The key is the MD5 hex of the lower-case file name, the same id write uses: "A" maps from
    // the MD5 of "a.deviceinfo".
    final Map<String, String> contentIdToDevice = new HashMap<String, String>();
    for (String d : Arrays.asList("A", "B", "C", "D", "E")) {
      contentIdToDevice.put(
          MD5Calculator.toMD5HexStr(DeviceInfoSerializer.getSerializedDeviceInfoFileName(d).toLowerCase()), d);
    }
    new FakeRuntime(m -> {
      try {
        // An ID missing from the map makes `device` null, and switching on a null string throws.
        String device = contentIdToDevice.get(new JSONObject(m.getContents()).getString("para_contentID"));
        switch (device) {
        case "A":
          return new Message(1, new JSONObject().put("para_resp_status", 0)
              .put("para_resp_documentContent", document("A", "ab12")));
        case "B":
          return new Message(1, new JSONObject().put("para_resp_status", 0)
              .put("para_resp_documentContent", document("B", "old")));
        case "C":
          // A failure status with no document content.
          return new Message(1, new JSONObject().put("para_resp_status", 1));
        case "D":
          // Valid Base64, but the decoded bytes are not a Java serialization stream.
          return new Message(1, new JSONObject().put("para_resp_status", 0)
              .put("para_resp_documentContent", Base64.getEncoder().encodeToString("garbage".getBytes())));
        default:
          // No reply at all, so E is only settled by the checker's timeout.
          return null;
        }
      }
      catch (Exception e) {
        // The lambda cannot throw checked exceptions, and document() declares Exception.
        throw new RuntimeException(e);
      }
    }).install();

    // Built "AB12" against the device's "ab12": the in-sync assertion shows the md5 comparison
    // ignores case.
    DeviceStatus a = new DeviceStatus("A", built("AB12"));
    DeviceStatus b = new DeviceStatus("B", built("new"));
    DeviceStatus c = new DeviceStatus("C", built("x"));
    DeviceStatus d = new DeviceStatus("D", built("x"));
    DeviceStatus e = new DeviceStatus("E", built("x"));
    List<IDeviceStatus> devices = Arrays.<IDeviceStatus> asList(a, b, c, d, e);

    ProjectSyncChecker checker = new ProjectSyncChecker();
    // 500 ms bounds E's wait well inside the 10 s test timeout.
    checker.setTimeOutInMiliSeconds(500);
    // The assertions right after this rely on the call having settled every device, E included.
    checker.updateSyncStatus(devices);

    assertTrue(a.isDeviceInSync());
    assertFalse(a.isUnableToContactDevice());
    // B answered but holds "old" against the built "new": out of sync, yet reachable.
    assertFalse(b.isDeviceInSync());
    assertFalse(b.isUnableToContactDevice());
    assertTrue(c.isUnableToContactDevice());
    assertTrue(d.isUnableToContactDevice());
    assertTrue(e.isUnableToContactDevice());
  }

  @Test
  public void notifiersOfADeviceAreKeptAcrossRequests() {
    // Notifiers are looked up by device and operation type. Starting FORCE on "A" shows as active
    // on a later lookup of the same pair, and not for POWERFLOW on "A" or FORCE on "B".
    OnlineStatusManager manager = new OnlineStatusManager();
    IOnlineOperationNotifier force =
        manager.getOnlineOperationNotifier("A", IOnlineOperationNotifier.OnlineOperationType.FORCE);
    force.operationStarted();
    assertTrue(manager.getOnlineOperationNotifier("A", IOnlineOperationNotifier.OnlineOperationType.FORCE)
        .isOperationActive());
    assertFalse(manager.getOnlineOperationNotifier("A", IOnlineOperationNotifier.OnlineOperationType.POWERFLOW)
        .isOperationActive());
    assertFalse(manager.getOnlineOperationNotifier("B", IOnlineOperationNotifier.OnlineOperationType.FORCE)
        .isOperationActive());
  }
}
