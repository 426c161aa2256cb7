package com.alberex.flash;

import java.util.Collection;

/**
  * Interface to a class which sequences words.
  * The strategy for sequencing is defined in the
  * implementing class.  When a sequencer is created
  * the constructor may specify a collection of words
  * which the sequencer will sequence until the collection
  * of words changes (via reset).
  */
public interface Sequencer {
	/**
	 * A display name; the model keys its sequencers by its own constants, not by this value.
	 */
	public String getName();
	public void reset(Collection words);
	public String next();
	public String previous();
	/**
	 * Moves to the next word starting with the letter, ignoring case, or stays put if none does.
	 */
	public String jumpToLetter(char letter);
}

//------------------------------------------------------------------------
// Local Variables:
// mode: Java
// End:
