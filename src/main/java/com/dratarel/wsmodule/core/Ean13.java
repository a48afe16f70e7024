/*
 * Draws a 13-digit code as bars below a logo on an Android Canvas, and appends a check digit to a
 * 12-digit string. makeEan13Image moves one x offset from left to right. It draws the guard bars
 * itself and hands each digit to drawSetAorB or drawSetC. Those look up a 7-entry pattern in
 * NumbersA, NumbersB or NumbersC and fill one barWidth-wide rectangle for each true entry.
 * getWidth and getHeight compute a canvas size for a given barWidth and logo, while makeEan13Image
 * takes its height as a separate argument.
 */
package com.dratarel.wsmodule.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

class Ean13 {

	/**
	 * Used by getWidth. Ten barWidth units of left margin, 95 units of guards and digits, and two
	 * units of right margin add up to this count.
	 */
	public static int NUMBER_OF_BASIC_LINES_EAN13 = 107;
	public static int NUMBER_OF_BASIC_LINES_EAN8 = 67;

	public static int FIXED_WIDTH_WHEN_1PXBAR = 95;
	public static int FIXED_WIDTH_WHEN_2PXBAR = 190; // FIXED_WIDTH_WHEN_1PXBAR
														// * 2

	// Abstand zwischen Logo und Balken
	// =====================
	public static int SPACE = 8;

	// Zahlencodes
	// =====================
	public static boolean[] A0 = { false, false, false, true, true,
			false, true };
	public static boolean[] A1 = { false, false, true, true, false, false,
			true };
	public static boolean[] A2 = { false, false, true, false, false, true,
			true };
	public static boolean[] A3 = { false, true, true, true, true, false,
			true };
	public static boolean[] A4 = { false, true, false, false, false, true,
			true };
	public static boolean[] A5 = { false, true, true, false, false, false,
			true };
	public static boolean[] A6 = { false, true, false, true, true, true,
			true };
	public static boolean[] A7 = { false, true, true, true, false, true,
			true };
	public static boolean[] A8 = { false, true, true, false, true, true,
			true };
	public static boolean[] A9 = { false, false, false, true, false, true,
			true };
	public static boolean[] B0 = { false, true, false, false, true, true,
			true };
	public static boolean[] B1 = { false, true, true, false, false, true,
			true };
	public static boolean[] B2 = { false, false, true, true, false, true,
			true };
	public static boolean[] B3 = { false, true, false, false, false,
			false, true };
	public static boolean[] B4 = { false, false, true, true, true, false,
			true };
	public static boolean[] B5 = { false, true, true, true, false, false,
			true };
	public static boolean[] B6 = { false, false, false, false, true,
			false, true };
	public static boolean[] B7 = { false, false, true, false, false,
			false, true };
	public static boolean[] B8 = { false, false, false, true, false,
			false, true };
	public static boolean[] B9 = { false, false, true, false, true, true,
			true };
	public static boolean[] C0 = { true, true, true, false, false, true,
			false };
	public static boolean[] C1 = { true, true, false, false, true, true,
			false };
	public static boolean[] C2 = { true, true, false, true, true, false,
			false };
	public static boolean[] C3 = { true, false, false, false, false,
			true, false };
	public static boolean[] C4 = { true, false, true, true, true, false,
			false };
	public static boolean[] C5 = { true, false, false, true, true, true,
			false };
	public static boolean[] C6 = { true, false, true, false, false,
			false, false };
	public static boolean[] C7 = { true, false, false, false, true,
			false, false };
	public static boolean[] C8 = { true, false, false, true, false,
			false, false };
	public static boolean[] C9 = { true, true, true, false, true, false,
			false };

	/**
	 * Indexed by digit value 0 to 9. Every row has 7 entries, and each entry is one module of
	 * width lineWidth, where true draws a bar. Because all rows have length 7, makeEan13Image can
	 * advance by NumbersA[0].length or NumbersC[0].length interchangeably.
	 */
	public static boolean[][] NumbersA = { A0, A1, A2,
			A3, A4, A5, A6, A7, A8, A9 };
	public static boolean[][] NumbersB = { B0, B1, B2,
			B3, B4, B5, B6, B7, B8,
			B9 };
	public static boolean[][] NumbersC = { C0, C1, C2,
			C3, C4, C5, C6, C7,
			C8, C9 };

	/**
	 * Füllt eine EAN13 String, welcher keinen Prüfcode besitzt, mit dem
	 * passenden Prüfcode auf.
	 * 
	 * @param ean13String
	 *            Der EAN13 ohne Prüfcode
	 * @return Der EAN13 mit Prüfcode
	 * @throws IndexOutOfBoundsException
	 * @throws NumberFormatException
	 */
	public static String addCheckSum(String ean13String) throws IndexOutOfBoundsException,
			NumberFormatException {
		// Example with "590123412345": the digits at odd indices 11, 9, 7, 5, 3 and 1 are
		// 5+3+1+3+1+9=22, times 3 gives 66. The digits at even indices 10 down to 0 add 17, so the
		// sum is 83 and the check digit is (10-3)%10=7.
		String eanCheck = ean13String;
		int sum = 0;

		/* 1.	Von der letzten Ziffer ohne Prüfziffer
		 * bis zur ersten Ziffer einschließlich alle geraden Zahlen addieren
		 *  und das Ergebnis mit drei multiplizieren.	
		 **/
		for (int i = eanCheck.length() - 1; i > 0; i -= 2) {
			int k = Integer.parseInt(eanCheck.substring(i, i + 1));
			sum += k;
		}
		sum *= 3;

		/**
		 * 2. Zum Ergebnis die letzte Ziffer ohne Prüfziffer bis zur ersten
		 * Ziffer einschließlich alle ungeraden Zahlen addieren.
		 */
		for (int i = eanCheck.length() - 2; i >= 0; i -= 2) {
			int k = Integer.parseInt(eanCheck.substring(i, i + 1));
			sum += k;
		}

		/**
		 * 3. Berechnen, wie viel das Ergebnis bis zum nächsthöheren Vielfachen
		 * von 10 fehlt, dies ist die Prüfziffer.
		 */
		int checkdigit = (10 - sum % 10) % 10;

		// The outer %10 turns a sum that is already a multiple of 10 into 0 rather than 10. An
		// empty input skips both loops and returns "0", and a non-digit character throws
		// NumberFormatException from parseInt.
		eanCheck += Integer.toString(checkdigit);
		return eanCheck;
	}

	/**
	 * Zeichnet die Nummer nach Bereich A und B in das Bild ein
	 * 
	 * @param canvas
	 *            Das Canvas zum Zeichnen
	 * @param paint
	 *            Das Paint-Objekt mit den Zeichenoptionen
	 * @param lineWidth
	 *            Die Breite (in Pixeln) einer Linie
	 * @param bottomedge
	 *            Der Endpunkt des Balkens (=Unterkante des Balkens)
	 * @param offset
	 *            Der Versatz im Bild
	 * @param toppedge
	 *            Der Startpunkt des Balkens (=Oberkante des Balkens)
	 * @param nr
	 *            Die einzufügene Zahl
	 * @param A
	 *            Handelt es sich um die A-Liste, so muss der Parameter auf true
	 *            gesetzt werden
	 */
	public static void drawSetAorB(final Canvas canvas, final Paint paint, final int lineWidth, final int bottomedge,
			int offset, final int toppedge, final int nr, final boolean A) {
		try {

			// NumbersA[nr].length sets the loop bound for both sets, which works because every row
			// has 7 entries. If nr is outside 0 to 9, for example -1 from Character.digit on a
			// non-digit, the array access throws and the empty catch leaves that digit blank.
			for (int i = 0; i < NumbersA[nr].length; i++) {

				if (A) {
					if (NumbersA[nr][i]) {
						canvas.drawRect(offset, toppedge, offset + lineWidth,
								bottomedge, paint);
					}
				} else {
					if (NumbersB[nr][i]) {
						canvas.drawRect(offset, toppedge, offset + lineWidth,
								bottomedge, paint);
					}
				}

				// offset is a local copy, so the caller must advance its own offset by 7 *
				// lineWidth after each call.
				offset += lineWidth;
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Unlike drawSetAorB, toppedge comes before offset in the parameter list, so the calls must
	 * keep this order. A failing lookup is swallowed in the same way.
	 */
	public static void drawSetC(final Canvas canvas, final Paint paint, final int lineWidth, final int bottomedge,
			final int toppedge, int offset, final int nr) {
		try {
			for (int i = 0; i < NumbersC[nr].length; i++) {

				if (NumbersC[nr][i]) {
					canvas.drawRect(offset, toppedge, offset + lineWidth,
							bottomedge, paint);
				}

				offset += lineWidth;
			}
		} catch (Exception e) {
		}
	}

	public static int getHeight(final int barWidth, Bitmap logo) {
		// Example with barWidth 2 and a 20 px logo: width 214, 214*2/3=142 by integer division,
		// plus 20+8+20 gives 190.
		return (getWidth(barWidth) * 2 / 3) + logo.getHeight() + SPACE + logo.getHeight();
	}
	
	public static int getWidth(final int barWidth) {
		return NUMBER_OF_BASIC_LINES_EAN13 * barWidth;
	}
	
	public static void makeEan13Image(final String eanCode, final int barWidth, Canvas canvas, Bitmap logo, int height) {
		 	// Any other length draws nothing and returns without an error.
		 	if (eanCode.length() == 13) {

				// The bars begin below the logo, which is drawn at y 0, plus the SPACE gap.
				int toppedge = 0 + logo.getHeight() + SPACE;
				Paint paint = new Paint();
				paint.setColor(Color.BLACK);
				// The height of '0' under the default Paint text size decides how much room is
				// reserved for the digit row at the bottom.
				char[] c = new char[1];
				Rect bound = new Rect();
				c[0] = '0';
				paint.getTextBounds(c, 0, 1, bound);
				int fontheight = bound.height();
				fontheight = fontheight + 1;
				int bottomedge = height- fontheight;
				// Ten bar widths of left margin, which also holds the first digit drawn left of
				// the start guard.
				int offset = barWidth * 10;
				paint.setTextAlign(Paint.Align.LEFT);

				try {
					char[] eanChars = eanCode.toCharArray();
					// Die erste Ziffer legt fest, welche Ziffern der linken Hälfte nach Satz A bzw. B kodiert werden
					int firstDigit = Character.digit(eanChars[0], 10);
					
					// The first digit gets no bars of its own. It only picks set A or B for digits
					// 2 to 6 below.
					canvas.drawText(eanChars, 0, 1, offset - bound.width() - 2,
							bottomedge + 1, paint);
					
					canvas.drawRect(offset, toppedge, offset + barWidth,
							bottomedge, paint);
			
					offset += barWidth;
					offset += barWidth;
					canvas.drawRect(offset, toppedge, offset + barWidth,
							bottomedge, paint);
					
					offset += barWidth;				
					canvas.drawText(eanChars, 1, 1, offset, bottomedge + 1, paint);

					// Digit bars stop one text row above the guard bars, so the guards reach
					// further down. Text drawn with its baseline at bottomedge+1 fits between
					// digitBottomedge and bottomedge.
					int digitBottomedge = height - fontheight * 2;
					int number = Character.digit(eanChars[1], 10);
					drawSetAorB(canvas, paint, barWidth, digitBottomedge, offset,
							toppedge, number, true);

					offset += (NumbersC[0].length * barWidth);
					number = Character.digit(eanChars[2], 10);
					canvas.drawText(eanChars, 2, 1, offset, bottomedge + 1, paint);
					// The set choice follows firstDigit. For example, firstDigit 0 gives A for all
					// six left digits, and 5 gives A, B, B, A, A, B for digits 1 to 6.
					drawSetAorB(canvas, paint, barWidth, digitBottomedge, offset,
							toppedge, number, firstDigit < 4);
					
					offset += (NumbersA[0].length * barWidth);
					number = Character.digit(eanChars[3], 10);
					canvas.drawText(eanChars, 3, 1, offset, bottomedge + 1, paint);
					drawSetAorB(canvas, paint, barWidth, digitBottomedge, offset,
							toppedge, number, (firstDigit == 0 || firstDigit == 4
									|| firstDigit == 7 || firstDigit == 8));
					
					offset += (NumbersC[0].length * barWidth);
					number = Character.digit(eanChars[4], 10);
					canvas.drawText(eanChars, 4, 1, offset, bottomedge + 1, paint);
					drawSetAorB(
							canvas,
							paint,
							barWidth,
							digitBottomedge,
							offset,
							toppedge,
							number,
							(firstDigit == 0 || firstDigit == 1 || firstDigit == 4
									|| firstDigit == 5 || firstDigit == 9));
					
					offset += (NumbersC[0].length * barWidth);
					number = Character.digit(eanChars[5], 10);
					
					canvas.drawText(eanChars, 5, 1, offset, bottomedge + 1, paint);
					drawSetAorB(canvas, paint, barWidth, digitBottomedge, offset,
							toppedge, number, (firstDigit == 0 || firstDigit == 2
									|| firstDigit == 5 || firstDigit == 6 || firstDigit == 7));
					
					offset += (NumbersC[0].length * barWidth);

					number = Character.digit(eanChars[6], 10);
					canvas.drawText(eanChars, 6, 1, offset, bottomedge + 1, paint);
					drawSetAorB(
							canvas,
							paint,
							barWidth,
							digitBottomedge,
							offset,
							toppedge,
							number,
							(firstDigit == 0 || firstDigit == 3 || firstDigit == 6
									|| firstDigit == 8 || firstDigit == 9));
					
					// The middle guard puts bars at 56 and 58 bar widths, leaving offset at 60.
					// The six left digits end at 13+42=55 bar widths.
					offset += (NumbersC[0].length * barWidth);
					offset += barWidth;
					canvas.drawRect(offset, toppedge, offset + barWidth,
							bottomedge, paint);
					
					offset += barWidth;
					offset += barWidth;
					canvas.drawRect(offset, toppedge, offset + barWidth,
							bottomedge, paint);
					
					offset += barWidth;
					offset += barWidth;

					// Digits 7 to 12 always use set C and fill 60 to 102 bar widths.
					for (int j = 7; j < 13; j++) {
						number = Character.digit(eanChars[j], 10);
						canvas.drawText(eanChars, j, 1, offset, bottomedge + 1,
								paint);
						drawSetC(canvas, paint, barWidth, digitBottomedge, toppedge, offset,
								number);
						offset += (NumbersC[0].length * barWidth);

					}

					canvas.drawRect(offset, toppedge, offset + barWidth,
							bottomedge, paint);
					
					offset += barWidth;				
					offset += barWidth;
					canvas.drawRect(offset, toppedge, offset + barWidth,
							bottomedge, paint);

					offset += barWidth;
					// The end guard leaves offset at 105 bar widths, so the logo is right-aligned
					// to the end of the bars and placed at the top edge.
					canvas.drawBitmap(logo, offset-logo.getWidth(), 0.0F, paint);

				} catch (Exception e) {
					// Any failure while drawing is only printed, so a canvas that has been partly
					// drawn is left as it is.
					e.printStackTrace();
				}

			}
	} 
}
