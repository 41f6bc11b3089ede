/*
 * Each overload of a passes its argument, either a component or a string, straight to the static
 * downloadlib.a.i.a and then returns this. The class keeps no state of its own, so every call only
 * forwards.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ss.android.a.a.a_2;

public class DownloadActionDelegate implements a_2 {


	@Override
	public a_2 a(@NonNull com.ss.android.a.a.a.g component) {
		// Because every overload returns this, calls chain: d.a(g).a(e).a("x") forwards three
		// values in that order.
		com.ss.android.downloadlib.a.i.a(component);
		return this;
	}

	@Override
	public a_2 a(@NonNull com.ss.android.a.a.a.e component) {
		com.ss.android.downloadlib.a.i.a(component);
		return this;
	}

	@Override
	public a_2 a(@NonNull com.ss.android.a.a.a.i component) {
		com.ss.android.downloadlib.a.i.a(component);
		return this;
	}

	@Override
	public a_2 a(@NonNull com.ss.android.a.a.a.f component) {
		com.ss.android.downloadlib.a.i.a(component);
		return this;
	}

	@Override
	public a_2 a(@NonNull com.ss.android.a.a.a.h component) {
		com.ss.android.downloadlib.a.i.a(component);
		return this;
	}

	@Override
	public a_2 a(@NonNull com.ss.android.a.a.c.a component) {
		com.ss.android.downloadlib.a.i.a(component);
		return this;
	}

	@Override
	public a_2 a(String value) {
		com.ss.android.downloadlib.a.i.a(value);
		return this;
	}
}
