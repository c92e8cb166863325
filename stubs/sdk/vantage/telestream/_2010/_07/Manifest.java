/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package sdk.vantage.telestream._2010._07;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A description of a media file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Manifest")
@XmlSeeAlso({Summary.class})
public class Manifest implements java.io.Serializable {


}
