package com.alberex.flash;

import java.util.Collection;

 /**
  * An alternate implementation of the Sequencer interface which
  * does most of the bookkeeping work.  Subclasses simply need to
  * implement getName() and provide constructors.
  */
abstract public class AbstractSequencer implements Sequencer {
	/**
	 * Holds the words in sequence order; m_index -1 means nothing has been shown yet, so the first
	 * next() lands on index 0.
	 */
	private String[] m_items;
	private int m_index;
	
	public AbstractSequencer() {
		m_items = new String[]{ "" };
		m_index = -1;
	}
	public AbstractSequencer(Collection c) {
		reset(c);
	}
	abstract public String getName();
	public void reset(Collection words) {
		m_items = (String[]) words.toArray(new String[0]);
		// no words leave one empty word, as before the first reset
		if (m_items.length == 0) {
			m_items = new String[]{ "" };
		}
		m_index = -1;
	}
	protected void cycledToEnd() {}
	protected void cycledToStart() {}
	public String next() {
		m_index++;
		if (m_index >= m_items.length) {
			// The hook runs before the index wraps, so a subclass may replace m_items and the read
			// still uses index 0 of the new array.
			cycledToStart();
			m_index = 0;
		}
		return m_items[m_index];
	}
	public String previous() {
		m_index--;
		if (m_index < 0) {
			cycledToEnd();
			m_index = m_items.length - 1;
		}
		return m_items[m_index];
	}
	public String jumpToLetter(char letter) {
		letter = Character.toLowerCase(letter);
		//search forward at m_index + 1
		int i = 0;
		// Scans at most one full cycle starting just after the current word and wrapping; the
		// current word itself is checked last.
		int j = m_index + 1;
		while (i < m_items.length) {
			if (j >= m_items.length) {
				j = 0;
			}
			String s = m_items[j];
			if (s.length() > 0 && Character.toLowerCase(s.charAt(0)) == letter) {
				m_index = j;
				return s;
			}
			i++;
			j++;
		}
		//not found; before the first word nothing is shown yet
		return m_index < 0 ? "" : m_items[m_index];
	}
}
