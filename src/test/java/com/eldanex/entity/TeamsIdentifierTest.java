/*
 * Pins down identifier equality and copying. An AssetIdentifier and a TeamsIdentifier with the
 * same id string hit the same HashMap entry and compare equal by id. A null id equals another null
 * id but not a real one. Clone keeps the runtime subclass, and a cloned LinkIdentifier holds its
 * own copies of its parts.
 */
package com.eldanex.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.links.LinkIdentifier;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TeamsIdentifierTest
{
	@Test
	public void identifiersWithTheSameIdAreOneMapKey()
	{
		Map<TeamsIdentifier, String> map = new HashMap<TeamsIdentifier, String>();
		// The key is stored as the subclass and looked up as the base class, so hashCode and
		// equals have to agree across the two types.
		map.put(new AssetIdentifier("a1"), "first");
		assertEquals("first", map.get(new TeamsIdentifier("a1")));
		assertTrue(new TeamsIdentifier("a1").equalsId(new AssetIdentifier("a1")));
		assertFalse(new TeamsIdentifier("a1").equals(new TeamsIdentifier("a2")));
		// equalsId with a null id on the left gives false here rather than throwing.
		assertFalse(new TeamsIdentifier(null).equalsId(new TeamsIdentifier("a2")));
		assertTrue(new TeamsIdentifier(null).equals(new TeamsIdentifier(null)));
	}

	@Test
	public void cloneKeepsTheClassAndCopiesTheLinkParts()
	{
		AssetIdentifier id = new AssetIdentifier("a1");
		Object copy = id.clone();
		assertSame(AssetIdentifier.class, copy.getClass());
		assertEquals(id, copy);

		LinkIdentifier link = new LinkIdentifier(id, new TeamsIdentifier("a2"), new TeamsIdentifier("PARENT"));
		LinkIdentifier linkCopy = (LinkIdentifier)link.clone();
		// The copy's source identifier is a new object with the same value, not the original's.
		assertNotSame(link.getSourceId(), linkCopy.getSourceId());
		assertEquals("a2", linkCopy.getDestinationId().asString());
	}
}
