/*
 * Checks that LogUtils writes the session and user ids into the log4j MDC for the layer that sets
 * them first. Inner layers neither overwrite nor clear those values. It also checks that
 * logException hands back the exception it was given.
 */
package com.eldanex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.security.SecuritySession;

import org.apache.log4j.MDC;
import org.junit.Test;

import evsara.admin.security.TSecCtx;

/** LogUtils puts the session into the log context for the outermost layer only. */
public class LogUtilsTest {

	@Test
	public void sessionLogDataBelongsToTheOuterLayer() {
		SecuritySession session = new SecuritySession(new TSecCtx(12, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
		LogUtils.setSessionLogData(session, "web");
		assertEquals(String.valueOf(session.getId()), MDC.get("SESSION_ID"));
		assertEquals("tsuper", MDC.get("USER_ID"));

		// An inner layer with no session leaves USER_ID as the outer layer set it.
		LogUtils.setSessionLogData(-1, null, "ejb");
		assertEquals("tsuper", MDC.get("USER_ID"));
		LogUtils.clearSessionLogData("ejb");
		assertEquals("tsuper", MDC.get("USER_ID"));
		// Clearing with "WEB" removes what "web" set, so layer names compare without regard to
		// case.
		LogUtils.clearSessionLogData("WEB");
		assertNull(MDC.get("USER_ID"));

		// A null session is logged as "none" under both keys.
		LogUtils.setSessionLogData(null, "web");
		assertEquals("none", MDC.get("SESSION_ID"));
		assertEquals("none", MDC.get("USER_ID"));
		// Clearing here leaves the thread's MDC empty for any later test on the same thread.
		LogUtils.clearSessionLogData("web");

		BaseTeamsException e = new BaseTeamsException("message.error.default", "d");
		assertSame(e, LogUtils.logException(e));
		// A null exception gives null back.
		assertNull(LogUtils.logException(null, "header", false));
	}
}
