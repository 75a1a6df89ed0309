package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for collecting convenience methods and storing data required to show
 * download impact status and device steps.
 *
 */
public class DownloadStatusUtils {

    public static final String RESULT_KEY_METHOD_MESSAGE = "MethodMessage"; //$NON-NLS-1$
    public static final String RESULT_KEY_METHOD_RESULT = "MethodResult"; //$NON-NLS-1$
    
    /**
     * Keys of the per-device maps built by getDevicesDownloadStatus. CODE and MESSAGE are used
     * both in the impact map and in every step map.
     */
    public static final String RESULT_KEY_DEVICES = "Devices"; //$NON-NLS-1$
    public static final String RESULT_KEY_DEVICE_NAME = "DeviceName"; //$NON-NLS-1$
    public static final String RESULT_KEY_IMPACT = "Impact"; //$NON-NLS-1$
    public static final String RESULT_KEY_CODE = "Code"; //$NON-NLS-1$
    public static final String RESULT_KEY_MESSAGE = "Message"; //$NON-NLS-1$
    public static final String RESULT_KEY_STEPS = "Steps"; //$NON-NLS-1$
    
    /**
     * Impact codes. Each has a message in impactCode, and getImpactMsg(int) returns null for any
     * other code.
     */
    public static final int IMPACT_CODE_DOWNLOAD_NOT_NEEDED = 0;
    public static final int IMPACT_CODE_UNKNOWN = 1;
    public static final int IMPACT_CODE_AUTO_WARM_RESTART = 2;
    public static final int IMPACT_CODE_MANUAL_WARM_RESTART = 3;

    public static final int BLANK_CODE = -99;

    public static final String BLANK = ""; //$NON-NLS-1$
    
    private static final boolean DO_BUILD_REQUIRED_CHECK = true;

    /** No impact message. */
    public static final String IMPACT_MSG_DOWNLOAD_NOT_NEEDED = PASMessages.DownloadImpactNoImpact;
    /** Unknown. The device could not be contacted. */
    public static final String IMPACT_MSG_UNKNOWN = PASMessages.DownloadImpactUnknown;
    /** Restart. */
    public static final String IMPACT_MSG_AUTO_WARM_RESTART = PASMessages.DownloadImpactRestart;
    /** Manual warm restart required */
    public static final String IMPACT_MSG_MANUAL_WARM_RESTART = PASMessages.DownloadImpactManualRestart;

    /** Done once here as static block. Is not accessed from anywhere else. */
    private static Map<Integer, String> impactCode = new HashMap<Integer, String>();
    /** Get impact message for given code. */
    public static String getImpactMsg(int aCode) {
        // Returns null for a code with no entry. The overload taking a DeviceOnlineStatus returns
        // a fixed text instead.
        return impactCode.get(aCode);
    }

    static {
        // Static initializers run in textual order, so the message constants and the map above are
        // already set when this block runs.
        impactCode.put(Integer.valueOf(IMPACT_CODE_DOWNLOAD_NOT_NEEDED), IMPACT_MSG_DOWNLOAD_NOT_NEEDED);
        impactCode.put(Integer.valueOf(IMPACT_CODE_UNKNOWN), IMPACT_MSG_UNKNOWN);
        impactCode.put(Integer.valueOf(IMPACT_CODE_AUTO_WARM_RESTART), IMPACT_MSG_AUTO_WARM_RESTART);
        impactCode.put(Integer.valueOf(IMPACT_CODE_MANUAL_WARM_RESTART), IMPACT_MSG_MANUAL_WARM_RESTART);
    }

   /** Boot process. */
    public static final int BOOT_PROCESS_CODE = 0;
    /** Deliberate user action. */
    public static final int DELIBERATE_USER_ACTION_CODE = 1;
    /** Major FS error detected. */
    public static final int MAJOR_FS_ERROR_CODE = 2;
    /** Error. */
    public static final int ERROR_CODE = 3;
    /** Warning. */
    public static final int WARNING_CODE = 4;
    /** Run Condition */
    public static final int RUN_CONDITION_CODE = 5;
    /** Connecting */
    public static final int CONNECTING_CODE = -1;
    /** Not connected */
    public static final int NOT_CONNECTED_CODE = -2;

    /** Boot process. */
    public static final String BOOT_PROCESS_MSG = PASMessages.DownloadDialog_MESSAGE_BootProcess;
    /** Deliberate user action. */
    public static final String DELIBERATE_USER_ACTION_MSG = PASMessages.DownloadDialog_MESSAGE_DeliberateUserAction;
    /** Major FS error detected. */
    public static final String MAJOR_FS_ERROR_MSG = PASMessages.DownloadDialog_MESSAGE_MajorFSError;
    /** Error. */
    public static final String ERROR_MSG = PASMessages.DownloadDialog_MESSAGE_Error;
    /** Warning. */
    public static final String WARNING_MSG = PASMessages.DownloadDialog_MESSAGE_Warning;
    /** Run Condition */
    public static final String RUN_CONDITION_MSG = PASMessages.DownloadDialog_MESSAGE_RUNCondition;
    /** Connecting */
    public static final String CONNECTING_MSG = PASMessages.DownloadDialog_MESSAGE_Connecting;
    /** Not connected */
    public static final String NOT_CONNECTED_MSG = PASMessages.DownloadDialog_MESSAGE_NotConnected;

    /** Done once here as static block. Is not accessed from anywhere else. */
    private static Map<Integer, String> deviceStatusCode = new HashMap<Integer, String>();
    /** Get device state message for given code. */
    public static String getDeviceStateMsg(int aCode) {
        return deviceStatusCode.get(aCode);
    }

    static {
        // Same ordering rule as for impactCode: this block must stay below the message constants
        // and the map field.
        deviceStatusCode.put(Integer.valueOf(BOOT_PROCESS_CODE), BOOT_PROCESS_MSG);
        deviceStatusCode.put(Integer.valueOf(DELIBERATE_USER_ACTION_CODE), DELIBERATE_USER_ACTION_MSG);
        deviceStatusCode.put(Integer.valueOf(MAJOR_FS_ERROR_CODE), MAJOR_FS_ERROR_MSG);
        deviceStatusCode.put(Integer.valueOf(ERROR_CODE), ERROR_MSG);
        deviceStatusCode.put(Integer.valueOf(WARNING_CODE), WARNING_MSG);
        deviceStatusCode.put(Integer.valueOf(RUN_CONDITION_CODE), RUN_CONDITION_MSG);
        deviceStatusCode.put(Integer.valueOf(CONNECTING_CODE), CONNECTING_MSG);
        deviceStatusCode.put(Integer.valueOf(NOT_CONNECTED_CODE), NOT_CONNECTED_MSG);
    }
    
    /**
     * devices keeps first-seen order without duplicates. impacts and steps are keyed by the same
     * names, but a name may have only one of the two.
     */
    private List<String> devices = new ArrayList<String>();
    private Map<String, Map<String, Object>> impacts = new HashMap<String, Map<String, Object>>();
    private Map<String, List<Map<String, Object>>> steps = new HashMap<String, List<Map<String, Object>>>();
    
    private static DownloadStatusUtils downloadStatus = null;
    
    /**
     * Created lazily on the first call. Later calls return the same instance, whose state lasts
     * until reset.
     */
    public static DownloadStatusUtils getInstance(){
        if (downloadStatus == null) {
            downloadStatus = new DownloadStatusUtils();
            downloadStatus.init();
        }
        return downloadStatus;
    }
    
    private DownloadStatusUtils(){
        
    }
    
    public void init(){
        reset();
    }
    
    /**
     * Reset all download status to default values
     */
    public void reset() {
        // New collections rather than clear(), so maps and lists handed out earlier by
        // getDevicesDownloadStatus keep their old contents.
        devices = new ArrayList<String>();
        impacts = new HashMap<String, Map<String, Object>>();
        steps = new HashMap<String, List<Map<String, Object>>>();        
    }
    
    /**
     * 1. Reset download status values
     * 2. Create the impact messages and column steps otherwise addLEDState() 
     *    will be missing devices
     */
    public void resetAndAddImpact(List<DeviceOnlineStatus> onlineStatus) {
        // Afterwards devices holds exactly the names in onlineStatus, in their order, and steps is
        // empty. For a duplicate name the later entry's impact wins.
        reset();
        
        for (DeviceOnlineStatus deviceOnlineStatus : onlineStatus) {
            addImpact(deviceOnlineStatus.getDeviceName(), getImpactCode(deviceOnlineStatus));
        }
    }
    
    /**
     * Reset download status values and add the impact message.
     */
    public void resetAndAddImpact(){
        // Rebuilds the impacts for every device the online status manager knows.
        Iterable<String> devicesList = getDeviceNames();
        List<DeviceOnlineStatus> onlineStatus = getDevicesOnlineStatus(devicesList);
        resetAndAddImpact(onlineStatus);
    }
    
    /**
     * Add device name and impact code to impacts
     */
    public void addImpact(String deviceName, int code){
        if (! devices.contains(deviceName)) {
            devices.add(deviceName);
        }
        // A new map on each call replaces any earlier impact for the device. The message is null
        // if the code is not an impact code.
        Map<String, Object> deviceImpact = new HashMap<String, Object>();
        deviceImpact.put(RESULT_KEY_CODE, Integer.valueOf(code));
        deviceImpact.put(RESULT_KEY_MESSAGE, getImpactMsg(code));
        impacts.put(deviceName, deviceImpact);        
    }
    
    /**
     * Update device steps
     * 1. Add the device to the devices list if not already there
     * 2. Get the device steps, creating them if not yet set
     * 3. Compare step code to avoid duplicate code entries
     * 4. If code is different, create device step and add the step for the device.  
     */
    public void addLEDState(String deviceName, int code){
        if (! devices.contains(deviceName)) {
            devices.add(deviceName);
        }
        List<Map<String, Object>> deviceSteps = steps.get(deviceName);
        if (deviceSteps == null) {
            deviceSteps = new ArrayList<Map<String, Object>>();
            steps.put(deviceName, deviceSteps);
        }
        else {
            // Only the last step is compared, so a repeated code is dropped only when consecutive.
            // Codes -1, -1, 5, -1 give the steps -1, 5, -1.
            int size = deviceSteps.size();
            if (size > 0) {
                Map<String, Object> previousLEDState = deviceSteps.get(size - 1);
                // The cast relies on every step being stored with an Integer code, which only this
                // method does.
                int lastCode = ((Integer)previousLEDState.get(RESULT_KEY_CODE)).intValue();
                if (lastCode == code) {
                    return;
                }
            }
        }
        
        Map<String, Object> deviceLEDState = new HashMap<String, Object>();
        deviceLEDState.put(RESULT_KEY_CODE, Integer.valueOf(code));
        // The message is null for a code without an entry in deviceStatusCode; the step is still
        // added.
        deviceLEDState.put(RESULT_KEY_MESSAGE, getDeviceStateMsg(code));        
        deviceSteps.add(deviceLEDState);    
    }
    
    /**
     * Get last added device state for given device name
     * 
     * @param deviceName
     * @return the last state code, or null if none was added
     */
    public Integer getLastLEDState(String deviceName) {
        List<Map<String, Object>> deviceSteps = steps.get(deviceName);
        if (deviceSteps != null) {
            int size = deviceSteps.size();
            if (size > 0) {
                Map<String, Object> previousLEDState = deviceSteps.get(size - 1);
                return ((Integer)previousLEDState.get(RESULT_KEY_CODE));
            }
        }
        return null;
    }
    
    /**
     * Add Not Connected for devices whose last state is Connecting
     */
    public void addNotConnectedForConnecting(){
        // addLEDState does not change devices during this loop, because every name here is already
        // in it.
        for(String deviceName : devices){
            Integer lastLedState = getLastLEDState(deviceName);
            // null means the device has no steps yet; such devices are left as they are.
            if(lastLedState != null && lastLedState.intValue()  == CONNECTING_CODE){
                addLEDState(deviceName, NOT_CONNECTED_CODE);
            }
        }
    }
    
    /**
     * Build the list of devices with their download impacts and steps
     * 
     * @return one map per device
     */
    public List<Map<String, Object>> getDevicesDownloadStatus(){
        List<Map<String, Object>> devicesList = new ArrayList<Map<String, Object>>();
        for(String deviceName : devices){
            Map<String, Object> device = new HashMap<String, Object>();
            device.put(RESULT_KEY_DEVICE_NAME, deviceName);
            
            // Every device map always gets both keys. A device added only through addLEDState gets
            // an empty impact map, and one added only through addImpact gets an empty step list.
            Map<String, Object> impactMap = impacts.get(deviceName);
            if(impactMap != null) {
                device.put(RESULT_KEY_IMPACT, impactMap);
            }
            else {
                device.put(RESULT_KEY_IMPACT, new HashMap<String, Object>());
                PlatformCorePlugin.getLogger(DownloadStatusUtils.class).warn(
                    "The getDevicesDownloadStatus failed to return impact for "+ deviceName);
            }
            
            List<Map<String, Object>> stepsList = steps.get(deviceName);
            if(stepsList != null){
                // The stored list itself is put here, so later addLEDState calls for this device
                // show up in maps already returned.
                device.put(RESULT_KEY_STEPS, stepsList);
            }
            else{
                device.put(RESULT_KEY_STEPS, new ArrayList<Map<String, Object>>());
                PlatformCorePlugin.getLogger(DownloadStatusUtils.class).warn(
                    "The getDevicesDownloadStatus failed to return steps for "+ deviceName);
            }
            
            devicesList.add(device);
        }
        return devicesList;
    }
    
    /**
     * Get impact message for status
     * 
     * @param stat
     * @return the impact message
     */
    public static String getImpactMsg(DeviceOnlineStatus stat) {
        // getImpactCode only returns the four mapped codes, so the fallback text needs the codes
        // and the map to get out of step.
        String msg = impactCode.get(getImpactCode(stat));
        if (msg == null) {
            return "invalid impact code key"; //$NON-NLS-1$
        }
        return msg;
    }
    
    /**
     * Get impact code (warm restart, manual warm start, unknown, etc) 
     * 
     * @param stat
     * @return the impact code
     */
    public static int getImpactCode(DeviceOnlineStatus stat) {            
        // For PCs: local and out of sync gives 2, remote and out of sync gives 3, and in sync
        // gives 0. Contact failure is not consulted for PCs.
        if (stat.isPc()) {
            if (stat.isLocal()) {
                         // device must match project
                if (! stat.getDeviceStatus().isDeviceInSync()) {
                    return IMPACT_CODE_AUTO_WARM_RESTART;
                }
            }
            else {
                         // device must match project
                if (! stat.getDeviceStatus().isDeviceInSync()) {
                    return IMPACT_CODE_MANUAL_WARM_RESTART;
                }
            }
        }
        else {        // For devices other than PC
            // Sync is tested before contact failure, so a non-PC device reported in sync gives 0
            // even when it could not be contacted.
            if (!DO_BUILD_REQUIRED_CHECK || stat.getDeviceStatus().isDeviceInSync()){
                return IMPACT_CODE_DOWNLOAD_NOT_NEEDED;
            }
            if (stat.getDeviceStatus().isUnableToContactDevice()) {
                return IMPACT_CODE_UNKNOWN;
            }
            return IMPACT_CODE_AUTO_WARM_RESTART;
        }
        return IMPACT_CODE_DOWNLOAD_NOT_NEEDED;    //e.g. PC and Local and DeviceInSync   
        
    }
    
    /**
     * Get the Device Names
     * 
     * @return all device names known to the online status manager
     */
    public static Iterable<String> getDeviceNames(){
        IOnlineStatusManager onlineStatusManager = IOnlineStatusManager.SingleTon.get();
        return onlineStatusManager.getAllDevices();
    }

    /**
     * Return the online statuses of the devices with the given deviceName(s).
     * 
     * @param deviceNames The name of the device(s) to find.
     * @return the online status of each device
     *  @see IDeviceStatus
     */
    public static List<DeviceOnlineStatus> getDevicesOnlineStatus(Iterable<String> deviceNames) {
        IOnlineStatusManager onlineStatusManager = IOnlineStatusManager.SingleTon.get();
        IOnlineProjectStatus status = onlineStatusManager.getOnlineProjectStatusForDeviceList(
            deviceNames, true);
        List<IDeviceStatus> deviceList = status.getDeviceStatusList();

        ArrayList<DeviceOnlineStatus> devices = new ArrayList<DeviceOnlineStatus>();
        String localDeviceName = RuntimeUtils.getLocalDeviceName();

        // A device counts as a PC only if its name matches a project device with the OPC Server
        // capability. It is local only if the name also equals the local device name.
        Map<String, ISSPDevice> pcDevices = getPcDevices();
        for (IDeviceStatus dStat : deviceList) {
            DeviceOnlineStatus device = new DeviceOnlineStatus(dStat);
            if (pcDevices.containsKey(dStat.getDeviceName())) {
                device.setPc(true);
                if (dStat.getDeviceName().equals(localDeviceName)) {
                    device.setLocal(true);
                }
            }
            devices.add(device);
        }
        return devices;
    }

    /**
     * Return a list of device status objects with default (mostly negative)
     * properties, each marked as unable to be contacted.
     * 
     * @param deviceNames The list of devices to return
     * @return the dummy online status of each device
     */
    public static List<DeviceOnlineStatus> getDummyDevicesOnlineStatus(Iterable<String> deviceNames) {
        IOnlineStatusManager onlineStatusManager = IOnlineStatusManager.SingleTon.get();
        IOnlineProjectStatus status = onlineStatusManager.getDummyOnlineProjectStatusForDeviceList(
            deviceNames);
        List<IDeviceStatus> deviceList = status.getDeviceStatusList();

        ArrayList<DeviceOnlineStatus> devices = new ArrayList<DeviceOnlineStatus>();
        String localDeviceName = RuntimeUtils.getLocalDeviceName();

        Map<String, ISSPDevice> pcDevices = getPcDevices();
        for (IDeviceStatus dStat : deviceList) {
            DeviceOnlineStatus device = new DeviceOnlineStatus(dStat);
            // Every dummy status is marked as not contactable, so a non-PC device that is not in
            // sync maps to IMPACT_CODE_UNKNOWN.
            device.getDeviceStatus().informCannotContactDevice();
            if (pcDevices.containsKey(dStat.getDeviceName())) {
                device.setPc(true);
                if (dStat.getDeviceName().equals(localDeviceName)) {
                    device.setLocal(true);
                }
            }
            devices.add(device);
        }
        return devices;
    }

    /**
     * Returns a map of devices contained in project that have the OPC Server
     * capability.
     * 
     * @return The devices by name
     */
    private static Map<String, ISSPDevice> getPcDevices() {
        Map<String, ISSPDevice> map = new HashMap<String, ISSPDevice>();
        // Read from the active project on each call; nothing is cached.
        List<ISSPDevice> projectDevices = NetworkOnlineUtil
            .getPasDevices(PlatformLogicPlugin.getProjectManager().getActivePasProject());
        IDDFService ddfService =
            (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
        for (ISSPDevice currDevice : projectDevices) {
            if (ddfService.isCapabilitySupported(currDevice.getOrderNo(), currDevice
                .getReleaseCycleNumber(), IDDFService.SupportedCapabilities.OPCSERVER_CAPABILITY)) {
                map.put(currDevice.getName(), currDevice);
            }
        }
        return map;
    }
    
}
