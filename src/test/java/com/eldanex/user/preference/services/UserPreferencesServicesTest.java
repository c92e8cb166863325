/*
 * Checks three user preference facades against DamServer in one test. Each call is expected to
 * return the registered answer unchanged and to forward its arguments in order with the session
 * last. It also shows that setUserPreferences rejects a null map with a NullPointerException and
 * that getUserPreferenceDateRanges goes through the local interface.
 */
package com.eldanex.user.preference.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.preference.UserPreferenceTemplate;
import com.eldanex.preference.services.UserPreferenceServices;
import com.eldanex.security.SecuritySession;
import com.eldanex.user.UserIdentifier;
import com.eldanex.user.preference.UserPreferenceValue;
import com.eldanex.user.preference.interfaces.UserPreferencesServiceLocal;
import com.eldanex.user.quicklist.UserQuickList;
import com.eldanex.user.quicklist.services.UserQuickListsServices;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import standin.server.DamServer;

/** UserPreferencesServices, UserPreferenceServices and UserQuickListsServices joined to the server stand-in. */
public class UserPreferencesServicesTest {

	private SecuritySession session;
	/**
	 * One user id is passed to every call, so the checks only need its identity in the recorded
	 * arguments.
	 */
	private UserIdentifier user = new UserIdentifier("u1");

	@Before
	public void setUp() {
		DamServer.reset();
		session = new SecuritySession(new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom"));
	}

	@Test
	public void preferencesTemplatesAndQuickLists() throws Exception {
		Map<TeamsIdentifier, UserPreferenceValue> prefs = Collections.singletonMap(new TeamsIdentifier("p1"), new UserPreferenceValue());
		DamServer.answer("retrieveUserPreferences", prefs);
		assertSame(prefs, UserPreferencesServices.getInstance().retrieveUserPreferences(user, session));
		UserPreferencesServices.getInstance().setUserPreferences(user, prefs, session);
		// The arguments reach the server in call order: user, map, session.
		assertArrayEquals(new Object[] { user, prefs, session }, DamServer.lastCall("setUserPreferences").args);
		// A null map throws NullPointerException; whether a call was recorded first is not
		// checked.
		try {
			UserPreferencesServices.getInstance().setUserPreferences(user, null, session);
			fail();
		} catch (NullPointerException expected) {
		}
		// Its return value is not checked, only the interface the call went through.
		UserPreferencesServices.getInstance().getUserPreferenceDateRanges(session);
		assertEquals(UserPreferencesServiceLocal.class, DamServer.lastCall("getUserPreferenceDateRanges").iface);

		UserPreferenceTemplate template = new UserPreferenceTemplate();
		DamServer.answer("getUserPreferenceTemplateByName", template);
		assertSame(template, UserPreferencesServices.getInstance().getUserPreferenceTemplateByName("T1", session));
		// The boolean arrives boxed, as Boolean.TRUE.
		UserPreferenceServices.getInstance().createPreferenceTemplate(template, true, session);
		assertArrayEquals(new Object[] { template, Boolean.TRUE, session }, DamServer.lastCall("createPreferenceTemplate").args);
		DamServer.answer("doesPreferenceTemplateExist", Boolean.TRUE);
		assertTrue(UserPreferenceServices.getInstance().doesPreferenceTemplateExist("T1", session));

		List<UserQuickList> lists = Collections.singletonList(new UserQuickList());
		DamServer.answer("getQuickLists", lists);
		// The null argument is forwarded in its place rather than dropped.
		assertSame(lists, UserQuickListsServices.getInstance().getQuickLists(user, "module", true, null, session));
		assertArrayEquals(new Object[] { user, "module", Boolean.TRUE, null, session }, DamServer.lastCall("getQuickLists").args);
		UserQuickListsServices.getInstance().removeUsersFromQuickList(new TeamsIdentifier("q1"), Collections.singletonList(user), session);
		// The user list is the second argument, after the quick list id.
		assertEquals(Collections.singletonList(user), DamServer.lastCall("removeUsersFromQuickList").args[1]);
	}
}
