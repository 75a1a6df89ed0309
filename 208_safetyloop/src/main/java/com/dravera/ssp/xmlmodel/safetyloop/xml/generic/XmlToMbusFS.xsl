<?xml version="1.0" encoding="UTF-8"?>
<!-- Inferred: the compare list of a module bus FS configuration document (RIO_MBUS_FS_LOOP), one line
     "TYPE,value; //info" each, in the order ConfigBlock reads the binary XML2BIN_RIO_CONFIG_MBUS_FS writes:
     the document header, the digital and analogue byte counts, the PVM byte count (when the document has
     one), the FS cycle time in ms, the three LED settings, the FS module count, the outputs' activation
     and deactivation tests and the inputs' clock 0 and clock 1 assignments (one bit an output or input,
     numbered from bit 0 of the first byte), and the modules with analogue defaults (their number, then each one's
     id, channel count and its channels' default bytes). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:strip-space elements="*"/>

  <xsl:template name="line">
    <xsl:param name="type"/>
    <xsl:param name="value"/>
    <xsl:param name="info"/>
    <xsl:value-of select="concat($type, ',', normalize-space($value), '; //', $info, '&#13;&#10;')"/>
  </xsl:template>

  <xsl:template name="value">
    <xsl:param name="type"/>
    <xsl:param name="node"/>
    <xsl:call-template name="line">
      <xsl:with-param name="type" select="$type"/>
      <xsl:with-param name="value" select="$node"/>
      <xsl:with-param name="info" select="name($node)"/>
    </xsl:call-template>
  </xsl:template>

  <!-- a test size, then its bytes: bit b of byte k is set when number 8k+b is among $numbers -->
  <xsl:template name="bitmap">
    <xsl:param name="size"/>
    <xsl:param name="numbers"/>
    <xsl:param name="info"/>
    <xsl:param name="k" select="-1"/>
    <xsl:if test="$k = -1">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="$size"/>
        <xsl:with-param name="info" select="$info"/>
      </xsl:call-template>
    </xsl:if>
    <xsl:if test="$k &gt;= 0">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value">
          <xsl:call-template name="byte">
            <xsl:with-param name="numbers" select="$numbers"/>
            <xsl:with-param name="first" select="8 * $k"/>
          </xsl:call-template>
        </xsl:with-param>
        <xsl:with-param name="info">TestByte</xsl:with-param>
      </xsl:call-template>
    </xsl:if>
    <xsl:if test="$k + 1 &lt; $size">
      <xsl:call-template name="bitmap">
        <xsl:with-param name="size" select="$size"/>
        <xsl:with-param name="numbers" select="$numbers"/>
        <xsl:with-param name="k" select="$k + 1"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>

  <xsl:template name="byte">
    <xsl:param name="numbers"/>
    <xsl:param name="first"/>
    <xsl:param name="bit" select="0"/>
    <xsl:param name="weight" select="1"/>
    <xsl:param name="sum" select="0"/>
    <xsl:choose>
      <xsl:when test="$bit = 8"><xsl:value-of select="$sum"/></xsl:when>
      <xsl:otherwise>
        <xsl:call-template name="byte">
          <xsl:with-param name="numbers" select="$numbers"/>
          <xsl:with-param name="first" select="$first"/>
          <xsl:with-param name="bit" select="$bit + 1"/>
          <xsl:with-param name="weight" select="2 * $weight"/>
          <xsl:with-param name="sum" select="$sum + $weight * number(boolean($numbers[number(.) = $first + $bit]))"/>
        </xsl:call-template>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="/Document">
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentRootInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentRootInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentHeaderBlockInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentHeaderInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentHeaderBlockInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentHeaderInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentType/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentTypeID</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">STRING</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentName"/>
      <xsl:with-param name="info">DocumentName</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentContent/DocumentContentRootInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentContentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentContent/DocumentContentRootInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentContentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:apply-templates select="DocumentContent/DocumentContentAny/RIO_MBUS_FS_CONTENT"/>
  </xsl:template>

  <xsl:template match="RIO_MBUS_FS_CONTENT">
    <xsl:call-template name="value"><xsl:with-param name="type">INT8U</xsl:with-param><xsl:with-param name="node" select="u8NoOutputBytes"/></xsl:call-template>
    <xsl:call-template name="value"><xsl:with-param name="type">INT8U</xsl:with-param><xsl:with-param name="node" select="u8NoInputBytes"/></xsl:call-template>
    <xsl:call-template name="value"><xsl:with-param name="type">INT16U</xsl:with-param><xsl:with-param name="node" select="u16NoAnalogueOutputBytes"/></xsl:call-template>
    <xsl:call-template name="value"><xsl:with-param name="type">INT16U</xsl:with-param><xsl:with-param name="node" select="u16NoAnalogueInputBytes"/></xsl:call-template>
    <xsl:for-each select="u16NoPvmProduceBytes">
      <xsl:call-template name="value"><xsl:with-param name="type">INT16U</xsl:with-param><xsl:with-param name="node" select="."/></xsl:call-template>
    </xsl:for-each>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT8U</xsl:with-param>
      <xsl:with-param name="value" select="floor(u32FSCycleTime div 1000)"/>
      <xsl:with-param name="info">FsCycleTime</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="value"><xsl:with-param name="type">INT8U</xsl:with-param><xsl:with-param name="node" select="OperateReleaseLED"/></xsl:call-template>
    <xsl:call-template name="value"><xsl:with-param name="type">INT8U</xsl:with-param><xsl:with-param name="node" select="IndicateReleaseLED"/></xsl:call-template>
    <xsl:call-template name="value"><xsl:with-param name="type">INT8U</xsl:with-param><xsl:with-param name="node" select="IndicateErrorLEDInput"/></xsl:call-template>
    <xsl:call-template name="value"><xsl:with-param name="type">INT8U</xsl:with-param><xsl:with-param name="node" select="u8NoModules"/></xsl:call-template>
    <xsl:call-template name="bitmap">
      <xsl:with-param name="size" select="u8NoOutputBytes"/>
      <xsl:with-param name="numbers" select="tOutputTests/tOutput[boActivationTest != 0]/u8NoOfOutput"/>
      <xsl:with-param name="info">ActivationTestSize</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="bitmap">
      <xsl:with-param name="size" select="u8NoOutputBytes"/>
      <xsl:with-param name="numbers" select="tOutputTests/tOutput[boDeactivationTest != 0]/u8NoOfOutput"/>
      <xsl:with-param name="info">DeactivationTestSize</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="bitmap">
      <xsl:with-param name="size" select="u8NoInputBytes"/>
      <xsl:with-param name="numbers" select="tInputClockPulse/tInput[u8Clock = 0]/u8NoOfInput"/>
      <xsl:with-param name="info">Clock0TestSize</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="bitmap">
      <xsl:with-param name="size" select="u8NoInputBytes"/>
      <xsl:with-param name="numbers" select="tInputClockPulse/tInput[u8Clock = 1]/u8NoOfInput"/>
      <xsl:with-param name="info">Clock1TestSize</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT16U</xsl:with-param>
      <xsl:with-param name="value" select="count(tAnalogueDefaults/atModule)"/>
      <xsl:with-param name="info">NbrDefaultModules</xsl:with-param>
    </xsl:call-template>
    <xsl:for-each select="tAnalogueDefaults/atModule">
      <xsl:call-template name="value"><xsl:with-param name="type">INT16U</xsl:with-param><xsl:with-param name="node" select="u16ModuleNumber"/></xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="count(atChannel)"/>
        <xsl:with-param name="info">NbrChannels</xsl:with-param>
      </xsl:call-template>
      <xsl:variable name="fau" select="u16ModuleNumber = 3874 or u16ModuleNumber = 3875"/>
      <!-- a channel's default bytes, as the converter writes its data in the order of their numbers: status, PII,
           control, PIO (PII, status, PIO, control on the modules 3874 and 3875) -->
      <xsl:for-each select="atChannel">
        <xsl:choose>
          <xsl:when test="$fau">
            <xsl:call-template name="defaults"><xsl:with-param name="data">atPII</xsl:with-param></xsl:call-template>
            <xsl:call-template name="defaults"><xsl:with-param name="data">atStatus</xsl:with-param></xsl:call-template>
            <xsl:call-template name="defaults"><xsl:with-param name="data">atPIO</xsl:with-param></xsl:call-template>
            <xsl:call-template name="defaults"><xsl:with-param name="data">atControl</xsl:with-param></xsl:call-template>
          </xsl:when>
          <xsl:otherwise>
            <xsl:call-template name="defaults"><xsl:with-param name="data">atStatus</xsl:with-param></xsl:call-template>
            <xsl:call-template name="defaults"><xsl:with-param name="data">atPII</xsl:with-param></xsl:call-template>
            <xsl:call-template name="defaults"><xsl:with-param name="data">atControl</xsl:with-param></xsl:call-template>
            <xsl:call-template name="defaults"><xsl:with-param name="data">atPIO</xsl:with-param></xsl:call-template>
          </xsl:otherwise>
        </xsl:choose>
      </xsl:for-each>
    </xsl:for-each>
  </xsl:template>

  <!-- the channel's data of that kind by their numbers, each value's bytes little-endian (a negative one in two's complement) -->
  <xsl:template name="defaults">
    <xsl:param name="data"/>
    <xsl:for-each select="*[local-name() = $data]">
      <xsl:sort select="u8NoOfData" data-type="number"/>
      <xsl:variable name="size" select="number(boolean(u8Data|s8Data)) + 2 * number(boolean(u16Data|s16Data)) + 4 * number(boolean(u32Data|s32Data))"/>
      <xsl:variable name="raw" select="number((u8Data|s8Data|u16Data|s16Data|u32Data|s32Data)[1])"/>
      <xsl:call-template name="bytes">
        <xsl:with-param name="value" select="$raw + number($raw &lt; 0) * (1 + number($size &gt; 1) * 255 + number($size &gt; 2) * 16776960) * 256"/>
        <xsl:with-param name="count" select="$size"/>
      </xsl:call-template>
    </xsl:for-each>
  </xsl:template>

  <xsl:template name="bytes">
    <xsl:param name="value"/>
    <xsl:param name="count"/>
    <xsl:if test="$count &gt; 0">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="$value mod 256"/>
        <xsl:with-param name="info">DefaultByte</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="bytes">
        <xsl:with-param name="value" select="floor($value div 256)"/>
        <xsl:with-param name="count" select="$count - 1"/>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
