/*
 * Shuffles its words into a new order on every reset and whenever stepping runs past either end,
 * so each pass of next shows every word once; m_words keeps the given collection for reshuffling.
 */
package com.alberex.flash;

import java.util.Arrays;
import java.util.Collection;
import java.util.Random;

/**
  * Sequences words randomly.  Does not support repeats.
  * Once all words have been played, resets.
  */
public class RandomSequencer extends AbstractSequencer {
	private Collection m_words;
	public RandomSequencer(){}
	public RandomSequencer(Collection c) { super(c); }
	
	public String getName() { return "Random"; }
	
	public void reset(Collection words) {
		m_words = words;
		randomize();
	}

	private void randomize() {
		int sz = m_words.size();
		String[] sWords = (String[]) m_words.toArray(new String[0]);
		String[] sRand = new String[sz];
		Random rand = new Random();
		for (int i = 0; i < sz; i++) {
			String word = null;
			// Redraws until an untaken slot is hit; taken slots are nulled, so each word is placed
			// once, and an empty collection yields one empty word.
			do {
				int ix = rand.nextInt(sz);
				word = sWords[ix];
				sWords[ix] = null;
			} while (word == null);
			sRand[i] = word;
		}
		super.reset(Arrays.asList(sRand));
	}

	protected void cycledToStart() { randomize(); }
	protected void cycledToEnd()   { randomize(); }
}

//------------------------------------------------------------------------
// Local Variables:
// mode: Java
// End:
