/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
@XmlSchema(namespace = "http://sdk.vantage.telestream/2010/07", elementFormDefault = XmlNsForm.QUALIFIED)
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
