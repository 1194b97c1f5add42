/*
 * Writes an ht with ll.a and reads it back through ll's createFromParcel, comparing both values.
 * It then writes blocks by hand with c. One block has a field id that is not expected, and one has
 * a recorded end that cuts into a field; reading the second one must throw b.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

	private static ht read(Parcel parcel) {
		// Writing leaves the position at the end, so reading must start again from offset 0.
		parcel.setDataPosition(0);
		return (ht) new ll().createFromParcel(parcel);
	}

	@Test
	public void writesAndReadsBack() {
		Parcel parcel = Parcel.obtain();
		ll.a(new ht(7, new hv("x")), parcel, 0);
		ht back = read(parcel);
		assertEquals(7, back.a());
		assertEquals("x", back.b().getText());
	}

	@Test
	public void skipsUnknownFieldAndRejectsOverread() {
		Parcel parcel = Parcel.obtain();
		// The returned start is where the block's content begins, and c.a(parcel, start) later
		// writes the content's length into the header just before it.
		int start = c.a(parcel);
		c.a(parcel, 1, 7);
		// Field 9's value, read as a header, would be an empty field 1.
		c.a(parcel, 9, 1);
		c.a(parcel, 2, new hv("x"), 0, false);
		c.a(parcel, start);
		ht back = read(parcel);
		assertEquals(7, back.a());
		assertEquals("x", back.b().getText());

		// The block's recorded end falls two bytes before the end of field 1.
		Parcel bad = Parcel.obtain();
		start = c.a(bad);
		c.a(bad, 1, 7);
		// Going back two bytes before closing records a size two short of field 1's eight bytes of
		// header and value.
		bad.setDataPosition(bad.dataPosition() - 2);
		c.a(bad, start);
		try {
			read(bad);
			throw new AssertionError("no error on overread");
		} catch (b expected) {
		}
	}
}
