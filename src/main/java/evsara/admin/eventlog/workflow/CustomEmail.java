/*
 * Value holder for one composed email with public getters and package-private setters, so only
 * classes in this package such as ConfigReader fill it; every field starts null and stays null
 * unless set.
 */
package evsara.admin.eventlog.workflow;

public class CustomEmail
{
	private String _from = null;
	private String _subject = null;
	private String _contentType = null;
	private String _bodyText = null;

	public CustomEmail()
	{
	}

	public String getFrom()
	{
		return _from;
	}

	public String getSubject()
	{
		return _subject;
	}

	public String getContentType()
	{
		return _contentType;
	}

	public String getBodyText()
	{
		return _bodyText;
	}

	void setFrom(String from)
	{
		_from = from;
	}

	void setSubject(String subject)
	{
		_subject = subject;
	}

	void setContentType(String type)
	{
		_contentType = type;
	}

	void setBodyText(String text)
	{
		_bodyText = text;
	}
}
