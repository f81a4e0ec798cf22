/*
 * CursorWrapper that keeps its own reference to the wrapped cursor, typed as d_2, so getType and
 * getWrappedCursor can reach it directly.
 */
package net.sqlcipher;

import android.database.CursorWrapper;

public class f extends CursorWrapper implements d_2 {

	private final d_2 a;

	public f(d_2 c) {
		super(c);
		a=c;
	}

	@Override
	public int getType(int columnIndex) {
		return a.getType(columnIndex);
	}

	/**
	 * @return the wrapped {@link net.sqlcipher.d_2}
	 */ 
	@Override
	public d_2 getWrappedCursor() {
		return a;
	}

}
