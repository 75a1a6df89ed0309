/*
 * Builds the ST M-bus configuration document for an IO system from that system's M-bus
 * configuration. A standard document shell is created, and its existing content slot is filled
 * with one RIOMBUSSTCONTENT object. That object holds the ST cycle time, the byte and module
 * counts, and a tree of analogue defaults in the order module, channel, data union. One ST name
 * string and one ObjectFactory are shared by the build method and the conversion helper, and every
 * generated element is stamped with that name. hasAnalogueDefaults decides, before any iteration,
 * whether the module tree is built or an empty defaults block is used instead.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueChannelDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleDefault;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.RIOMBUSSTCONTENT;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STChannelDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STDataUnion;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STDefaultValues;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STModuleDefault;

public class RioConfigMbusStDocBuilder implements IHwconfigSSPDocumentTypeBuilder {

    @Override
    public SSPDocumentType createSSPDocumentType(String version,
                                                 IOSystemEntity parent, String pasTypeId, String description) {
        // Taken once and reused, so every element in the document carries the same ST name and
        // each numeric conversion below is tagged with it.
        String fsst = Fsst.ST.getName();
        SSPDocumentType sspDocTypeObject
                = DocumentUtils.createNewDocument(
                        "ssp.platform.sw_domain::pst.document.v1",
                        "ssp.platform.sw_domain::pst.document.header.v1",
                        version,
                        HwconfigRuntimeNamingUtil.getRioConfigMbusStDocName(pasTypeId, parent.getParentDevice().getDeviceName()),
                        description,
                        "ssp.platform.sw_domain::pst.document.content.v1");

        // This is the content holder inside the shell just created; the built content is attached
        // to it at the end instead of replacing it.
        SSPDocumentContentAnyType anyType
                = sspDocTypeObject.getDocumentContent().getDocumentContentAny();

        ObjectFactory factory = new ObjectFactory();
        RIOMBUSSTCONTENT riombusstcontent = factory.createRIOMBUSSTCONTENT();
        riombusstcontent.setFsst(fsst);
        // The channel id is always 1 for this document, whatever the parent.
        riombusstcontent.setChid(1L);
        // The cycle time comes from the task that getTask selects for this parent and ST, and it
        // is converted to the unsigned 32-bit wrapper type.
        riombusstcontent.setU32STCycleTime(HwconfigRuntimeBasicTypesUtil.getINT32UST(HwconfigRuntimeGeneralUtil.getTask(parent, Fsst.ST).getCycleTime(),
                fsst));
        // The counts below are read directly from the M-bus configuration and converted to
        // unsigned wrappers of 8 or 16 bits, with the width set per field.
        riombusstcontent.setU8NoOutputBytes(HwconfigRuntimeBasicTypesUtil.getINT8UST(parent.getMbusConfiguration().getStNumOutputBytes(), fsst));
        riombusstcontent.setU8NoInputBytes(HwconfigRuntimeBasicTypesUtil.getINT8UST(parent.getMbusConfiguration().getStNumInputBytes(), fsst));
        riombusstcontent.setU16NoAnalogueInputBytes(HwconfigRuntimeBasicTypesUtil.getINT16UST(parent.getMbusConfiguration().getStNumAnalogueInputBytes(), fsst));
        riombusstcontent.setU16NoAnalogueOutputBytes(HwconfigRuntimeBasicTypesUtil.getINT16UST(parent.getMbusConfiguration().getStNumAnalogueOutputBytes(), fsst));
        riombusstcontent.setU8NoModules(HwconfigRuntimeBasicTypesUtil.getINT8UST(parent.getMbusConfiguration().getStNumberOfModules(), fsst));
        riombusstcontent.setU8NoSTAnalogInputModules(HwconfigRuntimeBasicTypesUtil.getINT8UST(parent.getMbusConfiguration().getNumberOfSTAnalogInputModules(), fsst));
        // The module tree is built only when a defaults object exists and has at least one module;
        // otherwise the else branch still sets an empty defaults block, so the content never has
        // null analogue defaults.
        if (hasAnalogueDefaults(parent)) {
            STDefaultValues tAnalog = factory.createSTDefaultValues();
            tAnalog.setFsst(fsst);

            for (AnalogueModuleDefault moduleDefault : parent.getMbusConfiguration().getStContent().getTAnalogueDefaults().getModules()) {
                STModuleDefault tmodule_default = factory.createSTModuleDefault();
                tmodule_default.setFsst(fsst);
                tmodule_default.setU16ModuleNumber(HwconfigRuntimeBasicTypesUtil.getINT16UST(moduleDefault.getDeviceID(),
                        fsst));

                // The four lists (control, status, PII, PIO) are copied in the same order they
                // have in the source, one STDataUnion per source union. A channel is still
                // appended when all four lists are empty.
                for (AnalogueChannelDefault chDefault : moduleDefault.getChannels()) {
                    STChannelDefault stChannelDefault = factory.createSTChannelDefault();
                    stChannelDefault.setFsst(fsst);

                    if (!chDefault.getControl().isEmpty()) {
                        for (AnalogueDataUnion cntrDataUnion : chDefault.getControl()) {
                            stChannelDefault.getAtControl().add(toSTDataUnion(fsst, factory, cntrDataUnion));
                        }
                    }
                    if (!chDefault.getStatus().isEmpty()) {
                        for (AnalogueDataUnion stsDataUnion : chDefault.getStatus()) {
                            stChannelDefault.getAtStatus().add(toSTDataUnion(fsst, factory, stsDataUnion));
                        }
                    }
                    if (!chDefault.getPii().isEmpty()) {
                        for (AnalogueDataUnion piiDataUnion : chDefault.getPii()) {
                            stChannelDefault.getAtPII().add(toSTDataUnion(fsst, factory, piiDataUnion));
                        }
                    }
                    if (!chDefault.getPio().isEmpty()) {
                        for (AnalogueDataUnion pioDataUnion : chDefault.getPio()) {
                            stChannelDefault.getAtPIO().add(toSTDataUnion(fsst, factory, pioDataUnion));
                        }
                    }

                    tmodule_default.getAtChannel().add(stChannelDefault);
                }

                tAnalog.getAtModule().add(tmodule_default);
            }
            riombusstcontent.setTAnalogueDefaults(tAnalog);
        } else {
            STDefaultValues tAnalog = factory.createSTDefaultValues();
            // Fsst.ST.getName() is the same value held in fsst, so the empty block carries the
            // same name as a filled one.
            tAnalog.setFsst(Fsst.ST.getName());
            riombusstcontent.setTAnalogueDefaults(tAnalog);
        }
        // The content is attached only after it is fully built.
        anyType.setAny(riombusstcontent);

        return sspDocTypeObject;
    }

    /**
     * noOfData is always copied. Each of the three data values is set only when it is not -1,
     * which marks it as absent. For example, u16Data=5 with u8Data=-1 and u32Data=-1 gives a union
     * with only noOfData and u16Data set.
     */
    private STDataUnion toSTDataUnion(String fsst, ObjectFactory factory, AnalogueDataUnion dataUnion) {
        STDataUnion sTDataUnion = factory.createSTDataUnion();
        sTDataUnion.setFsst(fsst);
        sTDataUnion.setU8NoOfData(HwconfigRuntimeBasicTypesUtil.getINT8UST(dataUnion.getU8NoOfData(), fsst));
        if (dataUnion.getU16Data() != -1) {
            sTDataUnion.setU16Data(HwconfigRuntimeBasicTypesUtil.getINT16UST(dataUnion.getU16Data(), fsst));
        }
        if (dataUnion.getU8Data() != -1) {
            sTDataUnion.setU8Data(HwconfigRuntimeBasicTypesUtil.getINT8UST(dataUnion.getU8Data(), fsst));
        }
        if (dataUnion.getU32Data() != -1L) {
            sTDataUnion.setU32Data(HwconfigRuntimeBasicTypesUtil.getINT32UST(dataUnion.getU32Data(), fsst));
        }
        return sTDataUnion;
    }

    /**
     * The null check comes before getModules(), so a configuration with no defaults object returns
     * false instead of throwing. The M-bus configuration and its ST content must not be null.
     */
    private boolean hasAnalogueDefaults(IOSystemEntity ioSystem) {
        if (ioSystem.getMbusConfiguration().getStContent().getTAnalogueDefaults() != null
                && !ioSystem.getMbusConfiguration().getStContent().getTAnalogueDefaults().getModules().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
