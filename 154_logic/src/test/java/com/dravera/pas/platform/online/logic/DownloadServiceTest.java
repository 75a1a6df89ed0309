package com.dravera.pas.platform.online.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.online.logic.projectsync.DeviceInfoGetter;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownloadServiceTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * A download through the program's socket server connection to the stand-in for the local
   * runtime and the controllers: the documents of the distribution list's folder reach the local
   * runtime's project server and, as the list names it, the device's, and the device info the
   * build wrote among them is read back from the device.
   */
  @Test(timeout = 30000)
  public void theDocumentsOfTheDistributionListReachTheDevice() throws Exception {
    ControllerPeer.useTheSocketServer();
    ControllerPeer peer = new ControllerPeer(new JSONObject());
    try {
      // the build's folder: the list's XML document and the device info, each under its id
      File bin = tmp.newFolder("bin");
      String list = "prj::demo.config_doc_rts:pc1.pst.ddl";
      Files.write(new File(bin, MD5Calculator.toMD5HexStr(list) + ".xml").toPath(), ("<Document><DocumentDistributionList><Step><DeviceList><Device>"
          + "<ProjectServerId><SSPIDName>" + SSPIDutil.getProjectServerId("PLC1") + "</SSPIDName></ProjectServerId></Device></DeviceList></Step>"
          + "</DocumentDistributionList></Document>").getBytes(StandardCharsets.UTF_8));
      String info = DeviceInfoSerializer.write(bin, "PLC1", "0123abcd");

      DownloadService download = new DownloadService(SSPIDutil.getProjectServerId("PC1"), bin.getPath(), list, 0, null);
      download.start();
      while (!download.isTerminated()) {
        Thread.sleep(50);
      }
      assertEquals(DownloadService.State.SUCCEEDED, download.getState());
      assertTrue(new File(peer.getProjectServerFolder(SSPIDutil.getProjectServerId("PC1")), info).isFile());
      assertEquals("0123abcd", DeviceInfoGetter.getSerializedDeviceInfoFromDevice("PLC1").poll(10, TimeUnit.SECONDS).getInfo()
          .getMD5OfDeviceContents());
    } finally {
      peer.close();
    }
  }

  /**
   * The download is started, its progress is polled until the runtime reports it finished; a
   * finished event with a download status other than 0 fails the download and keeps that status.
   */
  @Test(timeout = 10000)
  public void progressIsReportedUntilTheRuntimeFinishes() throws Exception {
    final AtomicInteger polls = new AtomicInteger();
    FakeRuntime rt = new FakeRuntime(m -> {
      if (m.getID() != DownloadMessages.MSG_PROGRESS_REQUEST) {
        return null;
      }
      if (polls.incrementAndGet() == 1) {
        return new Message(DownloadMessages.EVENT_PROGRESS, "{\"para_resp_downloadProgressRatioNumerator\":1,"
            + "\"para_resp_downloadProgressRatioDenominator\":3}");
      }
      return new Message(DownloadMessages.EVENT_FINISHED, "{\"para_resp_status\":0,\"para_resp_downloadStatus\":4}");
    }).install();

    final List<String> events = new ArrayList<String>();
    DownloadService download = new DownloadService("dev", "C:\\prj\\bin", "dist1", 0,
        new DownloadService.IDownloadListener() {
          @Override
          public void initialised() {
            events.add("initialised");
          }

          @Override
          public void progress(int percentComplete) {
            events.add("progress " + percentComplete);
          }

          @Override
          public void finished(boolean succeeded) {
            events.add("finished " + succeeded);
          }
        });
    download.start();
    // the state turns terminal before the listener hears of it: wait for both
    while (!download.isTerminated() || events.size() < 3) {
      Thread.sleep(50);
    }

    assertEquals("[initialised, progress 33, finished false]", events.toString());
    assertEquals(DownloadService.State.FAILED, download.getState());
    assertEquals(4, download.getDetailedStatus());
    JSONObject start = new JSONObject(rt.requests.get(0).getContents());
    assertEquals(DownloadMessages.MSG_START, rt.requests.get(0).getID());
    assertEquals("file:///C:/prj/bin", start.getString("para_pathToDistribList"));
    assertEquals("dist1", start.getString("para_docDistId"));
  }

  @Test(timeout = 5000)
  public void cancelAfterInitSendsACancelRequest() throws Exception {
    FakeRuntime rt = new FakeRuntime(m -> null).install();
    DownloadService download = new DownloadService("dev", "bin", "dist1", 0, null);
    download.start();
    while (download.getState() != DownloadService.State.INITIALISED) {
      Thread.sleep(10);
    }
    download.cancel();
    assertEquals(DownloadService.State.CANCELLED, download.getState());
    boolean cancelSent = false;
    for (int i = 0; i < rt.requests.size(); i++) {
      cancelSent |= rt.requests.get(i).getID() == DownloadMessages.MSG_CANCEL;
    }
    assertEquals(true, cancelSent);
  }
}
