/*
 * Pairs a status message with the field descriptions it accompanies, both returned as passed in.
 */
package evsara.uoi.engine;

import evsara.common.xdr.StatMsg;

public class FieldLocationStat 
{
  private StatMsg statMsg;
  private FldInfo[] fldInfo;
  public FieldLocationStat(StatMsg msg, FldInfo[] info) 
  {
	this.statMsg = msg;
	this.fldInfo = info;
  }
  public StatMsg getStatMsg() {
	return statMsg;
  }
  public FldInfo[] getFldInfo() {
	return fldInfo;
  }
}
