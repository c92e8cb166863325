/*
 * Converts objects to and from XML text with JAXB, reusing one JAXBContext per class through
 * CacheManager. serializeObjectToString marshals into a StringWriter through
 * serializeObjectToWriter. Deserialization reads through a StAX XMLStreamReader whose factory has
 * DTD support and external entities switched off. deserializeObjectFromString reaches that path
 * through deserializeObjectFromReader, while deserializeString repeats the same steps inline. JAXB
 * and stream errors are rethrown as BaseTeamsException, carrying a message key and the original
 * cause.
 */
package com.eldanex.xml.jaxb.util;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.common.exception.BaseTeamsException;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Contains static helper methods for serializing/deserializing using JAXB
 */
public final class JaxbSerializationUtil
{
  private static final Log log = LogFactory.getLog(JaxbSerializationUtil.class);

  private JaxbSerializationUtil()
  {
  }

  public static void serializeObjectToWriter(Writer inWriter, Object inObject) throws BaseTeamsException
  {
    log.trace(">>serializeObjectToWriter()");
    // The guard skips building the message, including the call to inObject.toString(), when debug
    // logging is off.
    if (log.isDebugEnabled())
    {
      log.debug("Serializing object " + inObject + "...");
    }

    try
    {
      // The context is looked up by the object's runtime class, so a subclass gets its own cached
      // context. A null inObject fails here with NullPointerException rather than
      // BaseTeamsException.
      JAXBContext context = getJAXBContext(inObject.getClass());
      // Only the context is cached; a fresh Marshaller is created per call, since JAXB marshallers
      // are not meant to be shared across threads.
      Marshaller m = context.createMarshaller();
      m.marshal(inObject, inWriter);
    }
    catch (JAXBException e)
    {
      throw new BaseTeamsException("message.error.common.xml-building-error", "Unable to marshall object using JAXB: " + e, e);
    }

    log.trace("<<serializeObjectToWriter()");
  }

  public static String serializeObjectToString(Object inObject) throws BaseTeamsException
  {
    StringWriter sw = new StringWriter();
    serializeObjectToWriter(sw, inObject);
    // A StringWriter needs no closing, so its buffer is read right after marshalling.
    return sw.toString();
  }

  public static Object deserializeObjectFromReader(Reader inReader, Class inObjectClass) throws BaseTeamsException
  {
    log.trace(">>deserializeObjectFromReader()");
    if (log.isDebugEnabled())
    {
      log.debug("Deserializing object of type " + inObjectClass.getName());
    }

    Object obj;
    try
    {
      // The root element of the input must be one this context knows, or unmarshal throws a
      // JAXBException that surfaces as BaseTeamsException.
      JAXBContext context = getJAXBContext(inObjectClass);
      // Parse without DTDs or external entities
      XMLInputFactory xif = XMLInputFactory.newFactory();
      xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      // The factory properties are set before the reader is created, because the reader takes the
      // factory's settings at creation.
      XMLStreamReader xsr = xif.createXMLStreamReader(inReader);
      Unmarshaller um = context.createUnmarshaller();
      // The result is typed Object, so callers cast it themselves.
      obj = um.unmarshal(xsr);
    }
    catch (JAXBException e)
    {
      throw new BaseTeamsException("message.error.common.xml-parsing-error", "Unable to unmarshall object of type " + inObjectClass.getName() + " using JAXB: " + e, e);
    }
    catch (XMLStreamException e)
    {
      throw new BaseTeamsException("message.error.common.xml-parsing-error", "Unable to unmarshall object of type " + inObjectClass.getName() + " using JAXB: " + e, e);
    }

    log.trace("<<deserializeObjectFromReader()");
    return obj;
  }

  public static Object deserializeObjectFromString(String inXMLSource, Class inObjectClass) throws BaseTeamsException
  {
    StringReader reader = new StringReader(inXMLSource);
    Object o = deserializeObjectFromReader(reader, inObjectClass);
    // Closing only releases the in-memory reader. It is skipped when deserialization throws, which
    // leaves nothing open for a StringReader.
    reader.close();
    return o;
  }

  private static JAXBContext getJAXBContext(Class inObjectClass) throws JAXBException
  {
    // The class name plus a fixed suffix forms the key, e.g. class com.eldanex.Foo is cached as
    // com.eldanex.Foo-JAXB_CONTEXT_CACHE_KEY.
    String jaxb_context_cache_key = inObjectClass.getName() + "-JAXB_CONTEXT_CACHE_KEY";
    JAXBContext context = (JAXBContext) CacheManager.getInstance().getCachedObject("JAXB_CONTEXT", jaxb_context_cache_key);
    // On a miss a new context is created and cached, so later calls for the same class skip the
    // costly JAXBContext.newInstance.
    if (context == null)
    {
      context = JAXBContext.newInstance(inObjectClass, inObjectClass);
      CacheManager.getInstance().setCachedObject("JAXB_CONTEXT", jaxb_context_cache_key, context);
    }
    return context;
  }

  /**
   * Deserializes an XML string with DTDs and external entities disabled.
   */
  public static Object deserializeString(final String xmlSource, final Class inObjectClass) throws BaseTeamsException
  {
    log.trace(">>deserializeString()");
    if (log.isDebugEnabled())
    {
      log.debug("Deserializing object of type " + inObjectClass.getName());
    }

    Object obj;
    try
    {
      JAXBContext context = getJAXBContext(inObjectClass);

     XMLInputFactory xif = XMLInputFactory.newFactory();
      xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);// If property is set to false then parser doesnt support external entities.
      xif.setProperty(XMLInputFactory.SUPPORT_DTD, false); //if property is set to false then parser doesnt support DTDs.  
      // A null xmlSource throws NullPointerException from the StringReader constructor; this is
      // not caught below, so it escapes instead of becoming BaseTeamsException.
      XMLStreamReader xsr = xif.createXMLStreamReader(
            new StringReader(xmlSource));
      
      Unmarshaller um = context.createUnmarshaller();
      obj = um.unmarshal(xsr);
    }
    catch (JAXBException e)
    {
      // Uses the same message key as deserializeObjectFromReader, so the key alone does not show
      // which entry point failed.
      throw new BaseTeamsException("message.error.common.xml-parsing-error", "Unable to unmarshall object of type " + inObjectClass.getName() + " using JAXB: " + e, e);
    }
    catch (XMLStreamException e)
    {
      throw new BaseTeamsException("message.error.common.xml-parsing-error", "Unable to unmarshall object of type " + inObjectClass.getName() + " using JAXB: " + e, e);
    }

    log.trace("<<deserializeString()");
    return obj;
  }
}
