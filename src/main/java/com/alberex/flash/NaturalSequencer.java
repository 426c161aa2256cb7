package com.alberex.flash;

import java.util.Collection;

/**
  * Sequences words alphabetically, but since it is a subclass of
  * AbstractSequencer, it automatically cycles and can search for
  * words which start with a certain letter.
  */
public class NaturalSequencer extends AbstractSequencer {
	/**
	 * Iteration order follows the collection passed to reset, which the model gives as a
	 * case-insensitive sorted set.
	 */
	public NaturalSequencer(){}
	public NaturalSequencer(Collection c) { super(c); }
	public String getName() { return "Alphabetical"; }
}

//------------------------------------------------------------------------
// Local Variables:
// mode: Java
// End:
