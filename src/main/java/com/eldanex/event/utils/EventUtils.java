package com.eldanex.event.utils;

import com.eldanex.common.NameValue;
import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.event.Event;
import com.eldanex.event.EventConstants;
import com.eldanex.user.UserIdentifier;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.MapMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Utility methods for working with Events.
 *
 */
public class EventUtils
{
    /**
     * Shared by all static methods; the class holds no other state.
     */
    private static final Log log = LogFactory.getLog(EventUtils.class);

    /**
     * Private so the class is used only through its static methods.
     */
    private EventUtils() {}

    /**
     * Creates a Map for the specified Event. The map contains the event details and
     * the XML representation of the Event as bytes.
     *
     * @param event the Event
     * @param userId the ID of the user that caused the Event
     * @return a Map
     *
     * @throws BaseTeamsException if there is a problem creating the Event XML
     */
    public static Map<String, Object> createEventMap(Event event, String userId) throws BaseTeamsException
    {
        log.trace(">>createEventMap()");

        HashMap<String, Object> map = new HashMap<String, Object>();
        // The context travels as its enum ordinal, so buildEvent can only map it back if
        // EventContextType keeps the same constant order on both ends.
        map.put("_eventContextIdKey", event.getContext().ordinal());
        map.put("_componentIdKey", event.getComponentId());
        // getEventId() must be non-null here, or this line throws NullPointerException before
        // anything is sent.
        map.put("_eventIdKey", event.getEventId().asString());
        map.put("_userIdKey", userId);
        map.put("_hostnameKey", event.getHostname());
        // getTime() must be non-null; the value is epoch milliseconds, which buildEvent turns back
        // into a Date.
        map.put("_timeKey", new Long(event.getTime().getTime()));
        // Optional fields are left out of the map when null, so readers of the message must accept
        // absent keys.
        if (event.getObjectId() != null)
            map.put("_objectIdKey", event.getObjectId());
        if (event.getObjectName() != null)
            map.put("_objectNameKey", event.getObjectName());
        if (event.getObjectType() != null)
            map.put("_objectTypeKey", event.getObjectType());
        if (event.getMessage() != null)
            map.put("_messageKey", event.getMessage());
        if (event.getDescription() != null)
            map.put("_descriptionKey", event.getDescription());

        // The XML is built before the map is returned, so a conversion failure raises
        // BaseTeamsException and no partial map escapes.
        String xmlString = createMessageXml(event);
        // getBytes() uses the platform default charset, and buildEvent decodes the same way, so
        // both ends must share that charset or non-ASCII text is garbled.
        map.put("_appMsgKey", xmlString.getBytes());
        // The guard keeps the string concatenation off the path when debug logging is disabled.
        if (log.isDebugEnabled()) log.debug("Event XML is " + xmlString);

        log.trace("<<createEventMap()");
        return map;
    }

    /**
     * Creates an XML document as a String that represents the event.  Format consists of:
     * <pre>
     * &lt;OBJECT_MSG&gt;
     *   &lt;OBJECT TYPE=""&gt;
     *       &lt;ID&gt;objectId&lt;/ID&gt;
     *       &lt;NAME&gt;objectName&lt;/NAME&gt;
     *   &lt;/OBJECT&gt;
     *   &lt;DATA&gt;
     *       &lt;MESSAGE&gt;
     *       &lt;ARG&gt;
     *           &lt;NAME&gt;arg1Name&lt;/NAME&gt;
     *           &lt;VALUE&gt;arg1Value&lt;/VALUE&gt;
     *       &lt;/ARG&gt;
     *   &lt;/DATA&gt;
     * &lt;/OBJECT_MSG&gt;
     * </pre>
     *
     * @param teamsEvent the Event object to convert to XML
     * @return a String that contains an XML representation of the Event
     *
     * @throws BaseTeamsException if there is a problem creating the XML
     */
    private static String createMessageXml(Event teamsEvent) throws BaseTeamsException
    {
        String xml = null;
        try
        {
            Element root = new Element("OBJECT_MSG");
            Element objectElement = new Element("OBJECT");
            // An absent type becomes an empty TYPE attribute, so the attribute is always present.
            String objType = (teamsEvent.getObjectType() == null) ? "" : teamsEvent.getObjectType();
            objectElement.setAttribute("TYPE", objType);
            Element idElement = new Element("ID");
            // The object ID is added without a null check, unlike NAME below.
            idElement.addContent(teamsEvent.getObjectId());
            objectElement.addContent(idElement);
            if (teamsEvent.getObjectName() != null)
            {
                Element objectNameElement = new Element("NAME");
                objectNameElement.addContent(teamsEvent.getObjectName());
                objectElement.addContent(objectNameElement);
            }
            root.addContent(objectElement);

            // Add the data
            NameValue[] data = teamsEvent.getData();
            // DATA is written only when there is a message or at least one argument; with neither,
            // the root holds only OBJECT.
            if (teamsEvent.getMessage() != null || (data != null && data.length > 0))
            {
                Element dataElement = new Element("DATA");
                root.addContent(dataElement);
                if (teamsEvent.getMessage() != null)
                {
                    Element messageElement = new Element("MESSAGE");
                    messageElement.addContent(teamsEvent.getMessage());
                    dataElement.addContent(messageElement);
                }
                if (data != null && data.length > 0)
                {
                    for (int i = 0; i < data.length; i++)
                    {
                        // Null entries in the data array are skipped, so the ARG count can be
                        // lower than data.length.
                        if (data[i] != null)
                        {
                            Element argElement = new Element("ARG");
                            dataElement.addContent(argElement);
                            Element argNameElement = new Element("NAME");
                            argNameElement.addContent(data[i].getName());
                            argElement.addContent(argNameElement);
                            Element valueElement = new Element("VALUE");
                            valueElement.addContent(data[i].getValue());
                            argElement.addContent(valueElement);
                        }
                    }
                }
            }

            // 2000 is only the starting buffer size; the writer grows as needed.
            StringWriter stringWriter = new StringWriter(2000);
            XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
            outputter.output(root, stringWriter);
            xml = stringWriter.toString();
        }
        catch (Exception e)
        {
            throw new BaseTeamsException("message.error.event.xml.convert", "Error creating AppMsg XML", e);
        }

        return xml;
    }

    /**
     * Builds an Event object from the specified JMS MapMessage
     *
     * @param message the MapMessage that encapsulates the map for the Event
     * @return the Event created from the map
     *
     * @throws JMSException if there is a problem creating the Event
     * @throws BaseTeamsException if there is a problem creating the Event
     */
    public static Event buildEvent(MapMessage message) throws JMSException, BaseTeamsException
    {
        String eventId = message.getString("_eventIdKey");
        // getInt and getLong throw JMSException when the key is absent, so a message without
        // context, component or time fails here.
        int contextId = message.getInt("_eventContextIdKey");
        int componentId = message.getInt("_componentIdKey");
        long eventTime = message.getLong("_timeKey");
        String hostname = message.getString("_hostnameKey");
        String userId = message.getString("_userIdKey");
        String objectId = message.getString("_objectIdKey");
        String objectName = message.getString("_objectNameKey");
        String objectType = message.getString("_objectTypeKey");
        // The XML bytes are decoded with the default charset, matching the encoding in
        // createEventMap.
        String xmlString = new String(message.getBytes("_appMsgKey"));
        String msgText = message.getString("_messageKey");
        String descr = message.getString("_descriptionKey");

        try
        {
            // An ordinal outside the current enum range throws ArrayIndexOutOfBoundsException,
            // which the catch below reports as a parse error.
            EventConstants.EventContextType type = EventConstants.EventContextType.values()[contextId];
            Event event = new Event(type, componentId, new TeamsIdentifier(eventId));
            event.setTime(new Date(eventTime));
            event.setHostname(hostname);
            event.setUserId(new UserIdentifier(userId));
            event.setObjectData(objectId, objectName, objectType);
            event.setXmlContent(xmlString);
            event.setMessage(msgText);
            event.setDescription(descr);
            // The name/value data is rebuilt from the XML, not read from the map, because
            // createEventMap sends the arguments only inside the XML.
            NameValue[] nvData = extractAttributesFromEventXmlContent(xmlString);
            event.setData(nvData);

            return event;
        }
        catch (Exception e)
        {
            throw new BaseTeamsException("message.error.event.xml-parse-error",
                    "Unable to parse event XML: " + e, e);
        }
    }

    /**
     * Builds up the Attributes structure from the event xml data.
     *
     * @param xmlContent the XML
     * @return an array of NameValue objects that represent the attributes
     * @throws BaseTeamsException if there is a problems parsing the XML
     */
    public static NameValue[] extractAttributesFromEventXmlContent(String xmlContent)
        throws BaseTeamsException
    {
        // A null input returns null instead of throwing.
        if (xmlContent == null) return null;

        StringReader reader = new StringReader(xmlContent);
        NameValue[] attributes = null;
        try
        {
            // The false argument turns off DTD validation; the features below also stop external
            // entities and DTDs from being fetched.
            SAXBuilder builder = new SAXBuilder(false);
            // Do not resolve external entities or DTDs from the incoming XML
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = builder.build(reader);
            Element root = doc.getRootElement();
            Element data = root.getChild("DATA");
            // With no DATA element the result is null, not an empty array.
            if (data != null)
            {
                List<Element> args = data.getChildren("ARG");
                if (args != null)
                {
                    // One entry per ARG in document order; a missing NAME or VALUE child yields
                    // null for that part.
                    attributes = new NameValue[args.size()];
                    for (int i = 0; i < attributes.length; i++)
                    {
                        Element arg = args.get(i);
                        attributes[i] = new NameValue(arg.getChildText("NAME"), arg.getChildText("VALUE"));
                    }
                }
            }
            return attributes;
        }
        catch (Exception e)
        {
            // Malformed XML and any other failure are both reported with the same message key.
            throw new BaseTeamsException("message.error.event.xml-parse-error",
                    "Unable to parse event XML: " + e, e);
        }
    }
}
