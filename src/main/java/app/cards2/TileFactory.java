/*
 * Static helpers that build Tile objects and read their rank, suit and first, last or wild flags
 * by delegating to Tile's own methods. createPrivate and createHidden build a two-argument Tile,
 * then set the matching flag and copy the rank into the private or hidden rank.
 */
package app.cards2;

public abstract class TileFactory {
    public static int rankOf(Tile c) {
        return c.getRank();
    }

    public static int suitOf(Tile c) {
        return c.getSuit();
    }

    public static Tile create(int suit, int rank, String backImageName) {
        return new Tile(suit, rank, backImageName);
    }

    public static Tile createPrivate(int suit, int rank) {
        Tile c = new Tile(suit, rank);
        c.setPrivate(true);
        c.setPrivateRank(rank);
        return c;
    }

    public static Tile createHidden(int suit, int rank) {
        Tile c = new Tile(suit, rank);
        c.setHidden(true);
        c.setHiddenRank(rank);
        return c;
    }

    public static boolean isFirst(Tile c) {
        return c.isFirst();
    }

    public static boolean isLast(Tile c) {
        return c.isLast();
    }

    public static boolean isWild(Tile c) {
        return c.isWild();
    }
}
