/*
 * Exercises this package's helpers through their public calls and checks each result against an
 * outcome traced by hand. Sorting is checked in both directions, with nulls, empty strings,
 * comparers and two-column rows. The byte reader is fed a stream that hands over its data in two
 * pieces. The exit test registers hooks through the static TSystem calls and removes them again
 * before it ends, so no other test sees them.
 */
package evsara.common.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Sorting and comparers, the LRU table, serialization, stream reading, build information and the
 * exit hooks.
 */
public class CommonUtilitiesTest {

	@Test
	public void sortsWithAndWithoutComparers() {
		// Ascending with no comparer: the null ends up first and the strings follow in natural
		// order.
		Object[] words = { "pear", null, "apple", "fig" };
		new QSort().sort(words, true, null);
		assertArrayEquals(new Object[] { null, "apple", "fig", "pear" }, words);

		Object[] numbers = { 3L, 10L, 2L };
		// With false the sort is descending, and Long values compare as numbers, so 10 precedes 3,
		// the reverse of a text comparison.
		new QSort().sort(numbers, false, null);
		assertArrayEquals(new Object[] { 10L, 3L, 2L }, numbers);

		Object[] pairs = { new NameValue("b", "1"), new NameValue("a", "2") };
		// Both sorts ask for ascending order, yet NameValueComparer(true) puts the pair named a
		// first and NameValueComparer(false) puts b first.
		new QSort().sort(pairs, true, new NameValueComparer(true));
		assertEquals("a", ((NameValue) pairs[0]).getName());
		new QSort().sort(pairs, true, new NameValueComparer(false));
		assertEquals("b", ((NameValue) pairs[0]).getName());

		Object[] dates = { "12/01/2020", "", "01/15/2021", null };
		// DateComparer orders by the date each string holds rather than its text: 12/01/2020 comes
		// before 01/15/2021 although it is larger as text, and null and then the empty string come
		// before both.
		new QSort().sort(dates, true, new DateComparer());
		assertArrayEquals(new Object[] { null, "", "12/01/2020", "01/15/2021" }, dates);

		Object[][] rows = { { "b", 2 }, { "a", 9 }, { "b", 1 } };
		// Rows are ordered on cells 0 and 1: the a row leads, and the two b rows are ordered by
		// their second cell, 1 before 2.
		new QuickSort().sort(rows, 0, 1, true);
		assertEquals(Arrays.asList("a", 9), Arrays.asList(rows[0]));
		assertEquals(Arrays.asList("b", 1), Arrays.asList(rows[1]));

		Object[] flags = { Boolean.FALSE, Boolean.TRUE };
		new QuickSort().sort(flags, true);
		assertEquals("true sorts before false", Boolean.TRUE, flags[0]);
	}

	@Test
	public void lruHashDropsTheLeastRecentlyUsed() {
		// With a capacity of 2, reading a makes it more recent than b, so putting c evicts b
		// rather than a.
		LRUHash lru = new LRUHash(2);
		lru.put("a", 1);
		lru.put("b", 2);
		lru.get("a");
		lru.put("c", 3);
		assertEquals(2, lru.size());
		assertNull("b was used least recently", lru.get("b"));
		assertEquals(1, lru.get("a"));
		assertEquals(3, lru.get("c"));
	}

	@Test
	public void serializesAndReadsStreams() throws Exception {
		ArrayList<String> list = new ArrayList<String>(Arrays.asList("x", "y"));
		byte[] bytes = ObjectSerializer.writeSerialized(list);
		assertEquals(list, ObjectSerializer.readSerialized(bytes));
		// An empty byte array reads back as null instead of throwing.
		assertNull(ObjectSerializer.readSerialized(new byte[0]));

		byte[] data = new byte[25000];
		// The cast makes the bytes cycle through all 256 values, so any byte lost or moved shows
		// as a mismatch.
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		assertArrayEquals(data, new ByteArrayReader(new ByteArrayInputStream(data)).getBytes());
		// The first stream yields only 3 bytes before the sequence switches to the rest, so the
		// reader must keep reading after a short read to collect all 25000.
		assertArrayEquals(data, new ByteArrayReader(new SequenceInputStream(new ByteArrayInputStream(data, 0, 3),
				new ByteArrayInputStream(data, 3, data.length - 3))).getBytes());
		try {
			new ByteArrayReader(new ByteArrayInputStream(new byte[0])).getBytes();
			fail("an empty stream is an error");
		} catch (IOException expected) {
		}
	}

	@Test
	public void buildInformation() {
		// These literals are the fixed values Build reports, so changing the build information
		// means changing them here.
		assertEquals("1", Build.getBuildNumber());
		assertEquals("1.0", Build.getVersion());
		assertEquals("0", Build.getPatchVersion());
	}

	@Test
	public void exitRunsTheCleanupsInOrder() {
		final List<String> ran = new ArrayList<String>();
		Cleanup first = new Cleanup() {
			public void cleanup() {
				ran.add("first");
			}
		};
		Cleanup removed = new Cleanup() {
			public void cleanup() {
				ran.add("removed");
			}
		};
		Cleanup stop = new Cleanup() {
			public void cleanup() {
				ran.add("stop");
				// ends exit() here, before System.exit is reached
				throw new IllegalStateException("stop");
			}
		};
		TSystem.cleanupOnExit(first);
		TSystem.cleanupOnExit(removed);
		TSystem.cleanupOnExit(stop);
		// Removing the second hook before exit keeps it from running, so only first and stop are
		// recorded.
		TSystem.removeCleanup(removed);
		try {
			TSystem.exit(3);
			fail("the last cleanup throws");
		} catch (IllegalStateException expected) {
		}
		// TSystem holds the registrations statically, so they are removed here; otherwise a later
		// exit call in the same run would run them again.
		TSystem.removeCleanup(first);
		TSystem.removeCleanup(stop);
		// first ran before stop, matching the order of registration.
		assertEquals(Arrays.asList("first", "stop"), ran);
	}
}
