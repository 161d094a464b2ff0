package common;

import java.util.Random;

import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;

/** Names for the bots, from the name lists of the current language. */
public final class PlayerNames {
    private static final Random random = new Random();

    private PlayerNames() {
    }

    public static String random() {
        String[] names = GameText.getNameListForLocale(random.nextBoolean() ? TextKey.male_names : TextKey.female_names);
        return names[random.nextInt(names.length)];
    }
}
