/*
 * Describes where an item goes in a container, either as a numeric position (Absolute) or before
 * or after a related identifier (Relative). Apart from the LAST constant, the abstract base has no
 * members of its own.
 */
package com.eldanex.container;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

public abstract class ContainerPosition implements Serializable
{
	public static class Absolute extends ContainerPosition
	{
		private long position;

		public Absolute()
		{
		}

		public Absolute(long position)
		{
			this.setPosition(position);
		}

		public long getPosition()
		{
			return position;
		}

		public void setPosition(long position)
		{
			this.position = position;
		}
	}
	
	public static class Relative extends ContainerPosition
	{
		public enum Position
		{
			BEFORE, AFTER
		};
		
		private TeamsIdentifier related;
		private Position position;
		
		public Relative()
		{
		}
		
		public Relative(TeamsIdentifier related, Position position)
		{
			this.related = related;
			this.setPosition(position);
		}
		
		public TeamsIdentifier getRelated()
		{
			return related;
		}
		
		public void setRelated(TeamsIdentifier related)
		{
			this.related = related;
		}
		
		public Position getPosition()
		{
			return position;
		}
		
		public void setPosition(Position position)
		{
			this.position = position;
		}
	}
	
	/**
	 * A single shared Absolute instance with position -1, used by every caller that refers to
	 * LAST.
	 */
	public static ContainerPosition.Absolute LAST = new Absolute(-1L); 
	
}
