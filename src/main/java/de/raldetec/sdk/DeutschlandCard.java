/*
 * Immutable id and points pair; the no-argument constructor sets both to 0, independent of
 * DEUTSCHLAND_CARD_ID.
 */
package de.raldetec.sdk;

public class DeutschlandCard {
    public static final int DEUTSCHLAND_CARD_ID = 10000;
    public final int id;
    public final int points;

    public DeutschlandCard(int id, int points) {

        this.id = id;
        this.points = points;
    }

    public DeutschlandCard
            () {
        this.id = 0;
        this.points = 0;
    }
}
