package game.model;

import java.util.Arrays;

import app.calvotor.text.GameText;

/**
 * One finished hand in the score history: its number, the tricks of each side (us, them), the
 * running totals, and how it was won: 0 plainly, 1 by kot (7-0), 2 by kot against the hakem.
 */
public class GameRecord {
    public int num;
    public int[] scores = new int[2];
    public int[] totals = new int[2];
    public int rule;

    public String getRuleName() {
        switch (rule) {
            case 1:
                return GameText.getText(GameText.TextKey.kot);
            case 2:
                return GameText.getText(GameText.TextKey.hakem_kot);
            default:
                return "\u2014";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GameRecord)) return false;
        GameRecord other = (GameRecord) o;
        return num == other.num && rule == other.rule && Arrays.equals(scores, other.scores) && Arrays.equals(totals, other.totals);
    }

    @Override
    public int hashCode() {
        return num;
    }
}
