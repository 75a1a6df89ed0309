<?xml version="1.0" encoding="UTF-8"?>
<!-- Inferred: the compare list of a module bus FS configuration document (RIO_MBUS_FS_LOOP), one line
     "TYPE,value; //info" each, in the order ConfigBlock reads the binary XML2BIN_RIO_CONFIG_MBUS_FS writes:
     the document header, the digital and analogue byte counts, the PVM byte count (when the document has
     one), the FS cycle time in ms, the three LED settings, the FS module count, the outputs' activation
     and deactivation tests and the inputs' clock 0 and clock 1 assignments (one bit an output or input,
     numbered from bit 0 of the first byte), and the number of modules with analogue defaults. -->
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
  </xsl:template>
</xsl:stylesheet>
