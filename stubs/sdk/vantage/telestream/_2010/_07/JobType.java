/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A submitted job: its state and when it started and was last updated.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobType")
public class JobType implements java.io.Serializable {

	protected String identifier;
	protected String name;
	protected JobState state;
	protected XMLGregorianCalendar started;
	protected XMLGregorianCalendar updated;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String value) {
		this.identifier = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public JobState getState() {
		return state;
	}

	public void setState(JobState value) {
		this.state = value;
	}

	public XMLGregorianCalendar getStarted() {
		return started;
	}

	public void setStarted(XMLGregorianCalendar value) {
		this.started = value;
	}

	public XMLGregorianCalendar getUpdated() {
		return updated;
	}

	public void setUpdated(XMLGregorianCalendar value) {
		this.updated = value;
	}
}
