package game.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.bot.TrickPlayer;
import app.cards.Dealer;

/**
 * A seat at the single-player table: its name, its cards and the bot strategy that plays it (the
 * user's seat has one too, which follows the game).
 */
public class Player2 {
    /** The name of the one bot there is, saved with the player. */
    private static final String AI = "hokm170";

    public String name;
    public List<Card> hand = new ArrayList<>();
    public Dealer strategy = new TrickPlayer();

    public Player2(String name) {
        this.name = name;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("ai", AI);
    }

    public static Player2 fromJson(JSONObject json) throws JSONException {
        return new Player2(json.getString("name"));
    }
}
