/*
 * Carries a status text with a status number; ExportClient treats any number other than zero as
 * failure.
 */
package evsara.common.xdr;

import java.io.Serializable;

public class StatMsg
implements Serializable
{
	String statStr;
	int statNum;

	public StatMsg(String statStr_, int statNum_) 
	{
		statStr = statStr_;
		statNum = statNum_;
	}

	public String getStatStr() 
	{
		return statStr;
	}

	public int getStatNum() 
	{
		return statNum;
	}

	public String toString()
	{
		return "StatMsg.statStr =" + statStr + "\n" + "StatMsg.statNum =" + String.valueOf(statNum);
	}
}
