/*
 * Immutable triple of a publication key, an event-context description and context info; toString
 * joins them with ", " and prints null for a missing part, e.g. "k, null, x".
 */
package evsara.admin.eventlog.subscr;

public class EventInfo
{
	private String publicationKey = null;
	private String evntCtxDescr = null;
	private String evntCtxInfo = null;
	
	public EventInfo(String pubKey, String descr, String info)
	{
		this.publicationKey = pubKey;
		this.evntCtxDescr = descr;
		this.evntCtxInfo = info;
	}
	
	public String getPublicationKey()
	{
		return this.publicationKey;
	}
	
	public String getCtxDescription()
	{
		return this.evntCtxDescr;
	}
	
	public String getCtxInfo()
	{
		return this.evntCtxInfo;
	}

	public String toString()
	{
		String retVal = this.publicationKey + ", " + this.evntCtxDescr + ", " + this.evntCtxInfo;
		return retVal;
	}
}
