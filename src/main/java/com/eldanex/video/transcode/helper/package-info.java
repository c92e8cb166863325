/**
 * Binds this package's JAXB-mapped types to the given XML namespace.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.video.transcode.helper;

import javax.xml.bind.annotation.XmlSchema;
