/*
 * Wraps a cursor as a CrossProcessCursor: it exposes no window, passes window filling to h.a with
 * this cursor, the position and the window, and accepts every move.
 */
package net.sqlcipher;

import android.database.CrossProcessCursor;

public class c_2 extends f implements CrossProcessCursor {

	public c_2(final d_2 c) {
		super(c);
	}

	@Override
	public android.database.CursorWindow getWindow() {
		return null;
	}

	@Override
	public void fillWindow(final int position, final android.database.CursorWindow window) {
		h.a(this, position, window);
	}

	@Override
	public boolean onMove(final int oldPosition, final int newPosition) {
		return true;
	}

}
