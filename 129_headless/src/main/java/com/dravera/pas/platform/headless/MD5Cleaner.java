/*
 * Normalizes a directory of generated XML documents so that two builds can be diffed. Each *.xml
 * file whose DocumentType marks it as a diagnostics document is deleted. Every other file is
 * rewritten in place in two passes. The first pass reads the whole file as text, applies the
 * static regex replacements that fit its document type, strips a timestamp suffix from a
 * configured name, and maps the local device name and the old PC name to one generic name. The
 * second pass reparses the result with VTD-XML to zero every SSPIDMD5 element and the id
 * attributes of Location entries. ExtraProjectInfo holds static values that only take effect if
 * they are set before a run; XmlFileNameRenamer fills localPCName.
 */
package com.dravera.pas.platform.headless;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.ximpleware.AutoPilot;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;
import com.ximpleware.XMLModifier;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class to make sure XML files in the input directory do not have an MD5 inside element <SSPIDMD5>
 * because otherwise it is not possible to diff XML files for testing purposes
 */
public class MD5Cleaner
{

    /**
     * One regex rewrite applied to the whole text of a file. A null docType makes it apply to
     * every file; otherwise it applies only to files whose DocumentType equals docType.
     */
    private static class Replacement
    {

        public Pattern getPattern() {

            return pattern;
        }

        public String getReplacement() {

            return replacement;
        }

        public String getDocType() {

            return docType;
        }

        private final Pattern pattern;
        private final String replacement;
        private final String docType;

        public Replacement(String docType, String regex, String replacement)
        {
            // The regex is compiled once here because the static list is reused for every file.
            pattern = Pattern.compile(regex);
            this.replacement = replacement;
            this.docType = docType;
        }

        /**
         * Construct a pair of Pattern -> replacement objects, one for fsst="fs" and one for fsst="st"
         * 
         * @param docType document type the replacement applies to
         * @param elementName name of the xml element
         * @param valueToSet value the element should contain
         * @return the two replacements
         */
        public static List<Replacement> makeFsStReplacements(String docType, String elementName, String valueToSet)
        {
            List<Replacement> replacements = new ArrayList<Replacement>(2);
            // Example: elementName BuildNumber with valueToSet 00 gives the pattern <BuildNumber
            // fsst="fs">.*</BuildNumber> and the replacement <BuildNumber
            // fsst="fs">00</BuildNumber>. The dot does not match line breaks, so a match stays
            // inside one line of the file.
            replacements.add(new Replacement(docType, "<" + elementName + " fsst=\"fs\">.*</" + elementName + ">", "<"
                    + elementName + " fsst=\"fs\">" + valueToSet + "</" + elementName + ">"));
            replacements.add(new Replacement(docType, "<" + elementName + " fsst=\"st\">.*</" + elementName + ">", "<"
                    + elementName + " fsst=\"st\">" + valueToSet + "</" + elementName + ">"));
            return replacements;
        }

        /**
         * Construct a simple element in document replacement
         * 
         * @param docType document type the replacement applies to
         * @param elementName name of the xml element
         * @param valueToSet value the element should contain
         * @return the replacement
         */
        public static Replacement makeElementReplacement(String docType, String elementName, String valueToSet)
        {
            // Same form without the fsst attribute, so an element written with any attribute is
            // not matched by this pattern.
            return new Replacement(docType, "<" + elementName + ">.*</" + elementName + ">", "<" + elementName + ">"
                    + valueToSet + "</" + elementName + ">");
        }

    }

    public static final String OLD_PC_NAME = "myPC";
    public static final String LOCAL_DEVICE_NAME_GENERIC = "myLocalDevice";
    private static final String DOCTYPE_DMROOT = "ssp.platform.sw_domain::sfw.dm.root.v1";
    private static final String DOCTYPE_GPLCONFIG = "ssp.platform.sw_domain::gpl.config.v1";
    private static final String DOCTYPE_DMCONFIG = "ssp.platform.sw_domain::sfw.dm.config.v1";
    /**
     * primaryCleanup applies these in insertion order, so each pattern sees the text already
     * rewritten by the earlier ones.
     */
    private static final List<Replacement> replacements = new ArrayList<Replacement>();
    static
    {
        // Replace IP addresses in config files with 0.0.0.0
        replacements.add(new Replacement(null, "(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})", "0.0.0.0"));
        // Remove the schema location, which holds relative paths
        replacements.add(new Replacement(null, "xsi:noNamespaceSchemaLocation\\s*=\\s*(\"[^\"]*\"|'[^']*')", ""));
        // Reset the timestamps and some other stuff
        replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "ProjectBuildTime", "0"));
        replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "PasRelease", "0000"));
        replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "PasVersion", "0000"));
        replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "BuildNumber", "00"));
        replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "IntegrationSlice", "a"));
        replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "FirmwareVersion", "0"));
        replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "ReleaseCycleNumber", "0"));
        // Only files of the GPL config document type get DocumentVersion reset; the fsst entries
        // around it are keyed to the DM root type.
        replacements.add(Replacement.makeElementReplacement(DOCTYPE_GPLCONFIG, "DocumentVersion", "0"));
        replacements.addAll(Replacement.makeFsStReplacements(DOCTYPE_DMROOT, "ProjectFSChecksumStaticConfiguration",
                "0"));
    }

    /**
     * This just needs to find the format of any timestamp
     */
    public static String TIMESTAMP = "_\\d\\d\\d\\d\\d\\d_\\d\\d\\d\\d\\d\\d"; // "_yymmdd_hhmmss"

    /**
     * Exactly one argument is required; any other count prints the usage text and returns. The
     * boolean result of the cleanup is ignored here, and exceptions are only printed.
     */
    public static void main(String[] args) {

        if (args.length != 1) {
            System.out
                    .println("Usage: [dirName]\n" + "For every xmlfile in dirName\n" + "Replace \"<SSPIDMD5>"
                            + "????????????????" + "</SSPIDMD5>\"\n" + "with \"<SSPIDMD5>" + "0000000000000000"
                            + "</SSPIDMD5>\"");
            return;
        } else {
            try {
                cleanXMLDirForDiff(args[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, process-wide settings that primaryCleanup reads for every file. Values persist
     * across calls until they are reassigned. localPCName is package-private and is set by
     * XmlFileNameRenamer when it reads pasproject.properties.
     */
    public static class ExtraProjectInfo
    {
        // for MD5 clean checks
        public static String nameWithTimestamp;

        // for normalization
        static String localPCName;
    }

    /**
     * Returns false when dirName is not a directory or when either cleanup pass throws for a file.
     * In that case the loop stops: later files are left untouched, and earlier ones stay rewritten
     * or deleted. An empty directory returns true.
     */
    public static boolean cleanXMLDirForDiff(final String dirName) {

        System.out.println("Cleaning XML Dir in preparation for Compare..");
        File dir = new File(dirName);
        if (!dir.isDirectory()) {
            System.out.println("MD5Cleaner.cleanXMLDirForDiff() :: Directory does not exist " + dirName);
            return false;
        } else {
            File[] xmlFileList = dir.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {

                    // Matches on the name only and is case-sensitive, so a file named x.XML is
                    // skipped.
                    return name.matches(".*\\.xml");
                }
            });

            for (File xmlFile : xmlFileList) {
                // docType is null when the file does not parse or nothing matches the path. Such
                // files are still cleaned, but only with the replacements that have no docType.
                String docType = getTextAtXPath(xmlFile.getAbsolutePath(), "/Document/DocumentHeader/DocumentType");
                // Diagnostics files are not compared, they are deleted
                if (docType != null
                        && (docType.equals("ssp.platform.sw_domain::dsv.eventlog.assign.v1")
                                || docType.equals("ssp.platform.sw_domain::dsv.parameter.mapping.v1")
                                || docType.equals("ssp.platform.sw_domain::dsv.text.v1")
                                || docType.equals("ssp.platform.sw_domain::drt.hrn.v1")
                                || docType.equals("ssp.platform.sw_domain::dsv.message.assign.v1")
                                || docType.equals("ssp.platform.sw_domain::lns.varaccess.tree.v1")
                                || docType.equals("ssp.platform.sw_domain::rio.mbus.diag.config.v1")
                                || docType.equals("ssp.platform.sw_domain::dsv.config.tabledrt.v1")
                                || docType.equals("ssp.platform.sw_domain::dsv.action.pack.v1")
                                || docType.equals("ssp.platform.sw_domain::drt.data.v1")
                                || docType.equals("ssp.platform.sw_domain::dsv.priority.list.v1") || docType
                                    .equals("ssp.platform.sw_domain::dsv.location.v1"))) {
                    System.out.println("Deleting diagnostics file " + xmlFile.getName());
                    // A deleted file skips both cleanup passes.
                    xmlFile.delete();
                } else {
                    try {
                        // The text pass runs first and writes the file. The VTD pass then parses
                        // that rewritten file, so its edits land on the already normalized text.
                        primaryCleanup(xmlFile.getAbsolutePath(), docType);
                        modifyDocumentContent(xmlFile.getAbsolutePath());
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Reads line by line and joins the lines with the platform line separator. The written file
     * therefore uses that separator whatever the input used, and a last line without a break gains
     * one. Both reading and writing use the platform default charset.
     */
    private static void primaryCleanup(String xmlFilePath, String docType) throws IOException {
        BufferedReader br = new BufferedReader(new FileReader(xmlFilePath));
        StringBuffer sb = new StringBuffer();
        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line);
            sb.append(System.getProperty("line.separator"));
        }
        br.close();
        br = null;

        String fileContents = sb.toString();
        for (Replacement replacement : replacements) {
            // Skips entries keyed to another document type. When docType is null, only the untyped
            // entries (IP address and schema location) run.
            if (replacement.getDocType() != null && (docType == null || !docType.equals(replacement.getDocType()))) {
                continue;
            }
            Matcher matcher = replacement.getPattern().matcher(fileContents);
            fileContents = matcher.replaceAll(replacement.getReplacement());
        }

        // Example: with nameWithTimestamp Demo_123456_654321, each occurrence becomes Demo, and
        // demo_123456_654321 becomes demo. replaceAll treats the name as a regular expression.
        if (ExtraProjectInfo.nameWithTimestamp != null) {
            // look for both the original and the lower case name
            for (String pwt : Arrays.asList(ExtraProjectInfo.nameWithTimestamp,
                    ExtraProjectInfo.nameWithTimestamp.toLowerCase())) {
                fileContents = fileContents.replaceAll(pwt, pwt.replaceAll(TIMESTAMP, ""));
            }
        }

        // When localPCName is set, it overrides the runtime device name. It is lowercased here,
        // and both its lower and upper case forms are mapped below.
        String localDeviceName = RuntimeUtils.getLocalDeviceName();
        if (ExtraProjectInfo.localPCName != null) {
            localDeviceName = ExtraProjectInfo.localPCName.toLowerCase();
        }
        fileContents = fileContents.replaceAll(localDeviceName.toLowerCase(), LOCAL_DEVICE_NAME_GENERIC);
        fileContents = fileContents.replaceAll(localDeviceName.toUpperCase(), LOCAL_DEVICE_NAME_GENERIC);
        // documents may still reference myPC
        fileContents = fileContents.replaceAll(OLD_PC_NAME, LOCAL_DEVICE_NAME_GENERIC);
        // myPC itself is replaced first, then its all-lowercase and all-uppercase spellings. Other
        // mixed-case spellings are left as they are.
        fileContents = fileContents.replaceAll(OLD_PC_NAME.toLowerCase(), LOCAL_DEVICE_NAME_GENERIC);
        fileContents = fileContents.replaceAll(OLD_PC_NAME.toUpperCase(), LOCAL_DEVICE_NAME_GENERIC);

        BufferedWriter writer = new BufferedWriter(new FileWriter(xmlFilePath));
        writer.write(fileContents);
        writer.close();
        writer = null;
    }

    /**
     * Parses without namespace awareness. If parsing fails, the method returns quietly and the
     * file keeps the text-pass result. Otherwise the modifier's output overwrites the file.
     */
    private static void modifyDocumentContent(String xmlfilePath) throws Exception {
        VTDGen vg = new VTDGen(); // create a VTDGen class
        XMLModifier xm = new XMLModifier(); // create an XMLModifier
        if (vg.parseFile(xmlfilePath, false)) {
            VTDNav vn = vg.getNav();
            xm.bind(vn); // bind the VTDNav to the XMLModifier
            modifyDocumentContent(vn, xm);
            FileOutputStream fos = new FileOutputStream(xmlfilePath);
            try {
                xm.output(fos);
            } finally {
                fos.close();
            }
        }
    }

    /**
     * The XMLModifier records edits against the tokens of the parsed document. Nothing changes on
     * disk until the caller writes the output.
     */
    private static void modifyDocumentContent(final VTDNav nav, final XMLModifier xm) throws Exception {
        AutoPilot ap = new AutoPilot(nav);
        ap.selectXPath("//SSPIDMD5");
        while ((ap.evalXPath()) != -1) {
            // Each SSPIDMD5 element, whatever its content, is swapped for one holding sixteen
            // zeros. The new fragment is inserted before the element, and then the original is
            // removed.
            xm.insertBeforeElement("<SSPIDMD5>" + "0000000000000000" + "</SSPIDMD5>");
            xm.remove();
        }

        ap.selectXPath("/Document/DocumentContent/DocumentContentAny/DSV_Location/Location");
        while ((ap.evalXPath()) != -1) {
            // getAttrVal returns the token index of the id value, or -1 when the Location has no
            // id; such a Location is left unchanged.
            int i = nav.getAttrVal("id");
            if (i != -1) {
                xm.updateToken(i, "0");
            }
        }
    }

    /**
     * Returns null when the file does not parse or nothing matches. Parse and XPath errors are
     * wrapped in RuntimeException, which escapes cleanXMLDirForDiff because this call sits outside
     * its try block.
     */
    private static String getTextAtXPath(String filePath, String XPath) {
        VTDGen vg = new VTDGen();
        try {
            if (!vg.parseFile(filePath, false)) {
                return null;
            }
            VTDNav nav = vg.getNav();
            AutoPilot ap = new AutoPilot(nav);
            ap.selectXPath(XPath);
            ap.evalXPathToString();
            int elementIndex = ap.evalXPath();
            if (elementIndex == -1) {
                return null;
            } else {
                // After a match, the cursor moves to the matched element's first child element,
                // and the text returned is that child's text. A match with no child element falls
                // through to null.
                if (nav.toElement(VTDNav.FC)) {
                    int textIndex = nav.getText();
                    if (textIndex == -1) {
                        return null;
                    } else {
                        return nav.toString(textIndex);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }
}
