/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The state of a job.
 */
@XmlType(name = "JobState")
@XmlEnum
public enum JobState {
	WAITING,
	ACTIVE,
	PAUSING,
	PAUSED,
	COMPLETE,
	FAILED,
	WAITING_TO_RETRY,
	STOPPING,
	STOPPED_BY_USER
}
