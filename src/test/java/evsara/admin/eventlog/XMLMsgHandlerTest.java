/*
 * Builds an object message, adds the header with insertHeader, and checks what XMLMsgHandler.parse
 * extracts: the object, the message text with its coded flag, and the argument name/value pairs in
 * document order. Parse stores its results in the handler, so the getters are read after it. A
 * message the DTD refuses leaves object and data null.
 */
package evsara.admin.eventlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import evsara.admin.eventlog.subscr.OnObject;
import evsara.common.common.NameValue;

/**
 * Event-log object messages, validated against $TEAMS_HOME/data/report.dtd.
 */
public class XMLMsgHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * One ASSET object, a coded message and two arguments, the first with explicit localize and
	 * display flags and the second with none.
	 */
	private static final String MSG = "<OBJECT_MSG><OBJECT TYPE=\"ASSET\"><ID>A1</ID><NAME>Sunset</NAME></OBJECT>"
			+ "<DATA><MESSAGE ISCODE=\"Y\">msg.checkin</MESSAGE>"
			+ "<ARG LOCALIZE=\"Y\" ISDISPLAY=\"N\"><NAME>user</NAME><VALUE>tsuper</VALUE></ARG>"
			+ "<ARG><NAME>size</NAME><VALUE>12</VALUE></ARG></DATA></OBJECT_MSG>";

	@Test
	public void parsesAValidMessage() throws Exception {
		File file = tmp.newFile("msg.xml");
		// Written to a file so that main can be run on a path.
		FileUtils.writeStringToFile(file, XMLMsgHandler.insertHeader(MSG), "UTF-8");
		// The test only requires main to return without throwing for this file.
		XMLMsgHandler.main(new String[] { file.getPath() });

		XMLMsgHandler handler = new XMLMsgHandler();
		handler.parse(FileUtils.readFileToString(file, "UTF-8"));
		OnObject obj = handler.getObject();
		assertEquals("A1", obj.getID());
		assertEquals("Sunset", obj.getName());
		assertEquals(OnObject.ASSET, obj.getType());
		assertEquals("msg.checkin", handler.getMessage());
		assertTrue(handler.isCodedMessage());
		NameValue[] data = handler.getData();
		assertEquals(2, data.length);
		assertEquals("user", data[0].getName());
		assertEquals("tsuper", data[0].getValue());
		assertTrue(data[0].isLocalize());
		assertFalse(data[0].isDisplay());
		// The second argument's value stays the string "12".
		assertEquals("12", data[1].getValue());
	}

	@Test
	public void refusesAnInvalidMessage() {
		XMLMsgHandler handler = new XMLMsgHandler();
		// Has DATA but no OBJECT element, which the DTD does not allow.
		handler.parse(XMLMsgHandler.insertHeader("<OBJECT_MSG><DATA/></OBJECT_MSG>"));
		assertNull("a message without OBJECT is not valid", handler.getObject());
		assertNull(handler.getData());
		// A null input must not throw, and the coded flag reads false afterwards.
		handler.parse(null);
		assertFalse(handler.isCodedMessage());
	}
}
