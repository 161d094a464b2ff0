/*
 * Maps each TextKey constant to an English or Persian string and holds the shared language state
 * that picks between them. The static field localeMode is that state: getText, get, text,
 * getFormattedText and getNameListForLocale read it at call time and pass it to getLocalized or
 * getNameList, where 0 means English and any other value means Persian. refreshLocaleMode sets the
 * mode from the device language and time zone, and setLocaleMode stores the mode and then calls
 * loadLocales to fill the two Locale fields. getLocale returns the Locale that matches the mode
 * and loads the fields lazily if neither setter has run. Until a setter runs, the mode stays at
 * its initial 0, so text comes out in English.
 */
package app.calvotor.text;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Localized text provider for English and Persian.
 */
public abstract class GameText
{

    /**
     * Holds Locale.US once loadLocales has run and is null before that, which is why getLocale
     * checks for null before returning it.
     */
    public static Locale usLocale;
    /**
     * Holds the first available locale whose language is fa and country is IR, or Locale.US when
     * the runtime lists none. It is null until loadLocales runs, whether that call comes from
     * getLocale, setLocaleMode or refreshLocaleMode.
     */
    public static Locale iranLocale;

    /**
     * Localization mode: 0 for English, any other value for Persian.
     * Used by getText(TextKey), getFormattedText(TextKey, String...) and
     * getNameListForLocale(TextKey).
     */
    public static int localeMode = 0;



    /**
     * With localeMode 0 this returns the US locale; with 1 or any other value, such as -1 or 7, it
     * returns iranLocale. On a runtime without a fa-IR locale that is also Locale.US, so Persian
     * text can be paired with the US locale.
     */
    public static Locale getLocale()
    {
        if (localeMode == 0)
        {
            // One loadLocales call fills both fields, so a later switch of mode finds the other
            // locale already set and skips reloading.
            if (usLocale == null) loadLocales();
            return usLocale;
        }
        if (iranLocale == null) loadLocales();
        return iranLocale;
    }


    /**
     * Keys of the localized texts and name lists.
     */
    public enum TextKey
    {
        /**
         * getLocalized and getNameList switch on these constants by name, so a new constant needs
         * a case in one of them. Without one, getLocalized returns an empty string and getNameList
         * an empty array.
         */
        start,
        continue_game,
        settings,
        share,
        you_won,
        you_lose,
        invalid_card,
        you,
        share_using,
        rate_text,
        update_text,
        update,
        not_yet,
        /**
         * male_names and female_names have no case in getLocalized, so getText on them returns an
         * empty string; their values come only from getNameList.
         */
        male_names,
        female_names,
        play_store,
        cafebazaar,
        myket,
        later,
        rate,
        game_rules,
        privacy_policy,

        /**
         * game_rules_text is one long paragraph per language with no newline characters, and it
         * reads no args.
         */
        game_rules_text,
        consent,

        points_us,
        points_them,
        turn,
        /**
         * round_1 to round_10 stop at the tenth round, and last_round is the only other round
         * label, so no key exists for an eleventh or later numbered round.
         */
        round_1,
        round_2,
        round_3,
        round_4,
        round_5,
        round_6,
        round_7,
        round_8,
        round_9,
        round_10,
        last_round,

        score_dialog_dismiss,

        no_saved_game,

        very_slow,
        slow,
        normal,
        fast,
        game_settings,
        game_speed,
        card_size,
        font_size,
        sound_settings,
        sfx_enabled,
        gfx_settings,
        cards_background,
        game_background,
        bazaar_not_installed,
        myket_not_installed,
        and,
        return_to_main_menu,
        hokm_kon,
        hokm_title,
        taeen_hakem,
        hakem,

        /**
         * score_1 to score_13 cover thirteen tricks. Their English values use digits ("Trick 1"),
         * while the Persian values use ordinal words, the same split as num_1 to num_13.
         */
        score_1,
        score_2,
        score_3,
        score_4,
        score_5,
        score_6,
        score_7,
        score_8,
        score_9,
        score_10,
        score_11,
        score_12,
        score_13,
        hokm_semicolon,

        /**
         * num_1 to num_13 give the digits "1" to "13" in English but ordinal words in Persian, so
         * the same key differs in form and length between the two modes.
         */
        num_1,
        num_2,
        num_3,
        num_4,
        num_5,
        num_6,
        num_7,
        num_8,
        num_9,
        num_10,
        num_11,
        num_12,
        num_13,

        rule,
        total_score,
        round_score,
        round,
        last_trick,
        trick_starter,
        trick_winner,
        scoreboard,
        us,
        them,

        kot,
        hakem_kot,

        extra_large,
        large,
        medium,
        small,

        multiplayer_game,
        new_game,
        host_game,
        join_game,
        your_name,
        enter_your_name,
        start_host,
        num_players,
        bot_1_name,
        bot_2_name,
        bot_1_default_name,
        bot_2_default_name,
        start_scan,
        permission_dialog_text,
        permission_dialog_title,
        your_device_does_not_support_bt,
        bluetooth_game_error,
        error,

        bluetooth_host_error,
        game_scan_dialog_title,
        connect,

        /**
         * connected_to_ expects the peer name as args[0]; the trailing underscore is only part of
         * the constant name and does not appear in the text.
         */
        connected_to_,
        timeout_error,

        connecting,
        connecting_to,


        cancel,
        bluetooth,
        wifi,

        server_is_full,
        unknown_join_error,
        unknown_connect_error,

        ok,
        exit_dialog_exit,
        exit_dialog_continue,
        exit_dialog_text_multiplayer,

        disconnected_from_host,
        reconnect_dialog_title,
        reconnect_dialog_text,
        reconnected,
        try_again,
        recent_games,
        give_code_to_friends,
        give_code_to_friend,
        player_name,
        position,
        start_game_edit_positions,

        wait_for_other_players_host,
        wait_for_other_players_host_only_ai,
        wait_for_other_players_join,
        wait_for_host_to_start,

        private_game,
        game_code,
        connection_type,
        enter_game_code,
        question_mark,
        private_game_explained,

        load_game,
        host_version_is_old,
        your_version_is_old,
        no_recent_games,
        update_the_game,
        modified_at_title,
        code_title,
        players_title,
        result_title,
        win,
        loss,
        unfinished,
        not_started,
        clear_game_from_history,
        yes,
        no,
        required_permissions_were_not_granted,
        wifi_is_turned_off,

        wifi_direct_is_not_supported,
        is_switching_apps,
        are_switching_apps,
        anti_cheat_warning_label,
        anti_cheat,
        anti_cheat_explained,

        bluetooth_is_turned_off,

        join_dialog_button,
        selected_game_is_finished,
        waiting_for_hakem_to_hokm,
        ready,
        waiting_for_continue_game,
        continue_when_all_ready,
        exit_dialog_text_single_player,

        player_cards,
        no_cards,

        press_agin_to_exit,

        mp_background
    }

    /**
     * Returns the text for key in the given mode; args are inserted into the texts that take them.
     * Keys without text (such as the name lists) give an empty string.
     *
     * @param mode  0 for English, any other value for Persian
     * @param key   text key from TextKey enum
     * @param args  values inserted into the text
     */
    public static String getLocalized(int mode, TextKey key, String ... args)
    {
        // Any mode other than 0 selects "FA", so mode 1 and mode -3 both give Persian. Each case
        // compares against "EN", so only mode 0 ever yields English.
        var lang = mode == 0 ? "EN" : "FA";
        // Starts as the empty string, which is what any key without a case returns, because the
        // switch has no default branch.
        String ret = "";
        // Switching on a null key throws NullPointerException before any case runs, so callers
        // must pass a real TextKey.
        switch (key)
        {
            // Each case assigns ret and then breaks. Removing a break lets control fall into the
            // next case, whose assignment would overwrite ret with the wrong text.
            case start:
            {
                ret = "EN".equals(lang) ? "Start Game" : "شروع بازی";
                break;
            }
            case continue_game:
            {
                // continue_game and load_game share the English text "Load Game" but have
                // different Persian strings, so editing one leaves the other unchanged.
                ret = "EN".equals(lang) ? "Load Game" : "ادامه بازی قبلی";
                break;
            }
            case settings:
            {
                ret = "EN".equals(lang) ? "Game Settings" : "تنظیمات برنامه";
                break;
            }
            case share:
            {
                ret = "EN".equals(lang) ? "Share Download Link" : "ارسال لینک دانلود";
                break;
            }

            case you_won:
            {
                ret = "EN".equals(lang) ? "YOU WON!" : "شما برنده شدید!";
                break;
            }
            case you_lose:
            {
                ret = "EN".equals(lang) ? "You lose :(" : "شما باختید :(";
                break;
            }
            case invalid_card:
            {
                ret = "EN".equals(lang) ? "Invalid card" : "کارت غیر مجاز";
                break;
            }
            case you:
            {
                ret = "EN".equals(lang) ? "You" : "شما";
                break;
            }
            case share_using:
            {
                ret = "EN".equals(lang) ? "Share using" : "ارسال توسط";
                break;
            }

            // rate_text reads args[0] in both branches, so callers must pass at least one value,
            // as getFormattedText does. Through getText the varargs array is empty and args[0]
            // throws ArrayIndexOutOfBoundsException. The value is spliced mid-sentence, so args[0]
            // = "X" gives "...leaving a review on X. Thank you!", and in Persian it sits between
            // the two phrases.
            case rate_text:
            {
                ret = "EN".equals(lang)
                        ? ("Hello!\n\nIf you enjoyed the game, please support us by leaving a review on "
                            + args[0] + ". Thank you!")
                        : ("سلام!" + "\n\n" +
                        "لطفا در صورتی که از بازی خوشتون اومده با ارسال نظر در "
                                + args[0]
                                + " ازش حمایت کنید. ممنون");
                break;
            }

            case update_text:
            {
                // Like several longer texts, the English and Persian literals sit on separate
                // lines only for layout; each branch is still a single string with no line break
                // in it.
                ret = "EN".equals(lang) ? "A new version of the game is available."
                        : "یک نسخه جدید برای بازی وجود دارد.";
                break;
            }

            case update:
            {
                ret = "EN".equals(lang) ? "Update" : "بروزرسانی";
                break;
            }

            case not_yet:
            {
                ret = "EN".equals(lang) ? "Later" : "فعلا نه";
                break;
            }

            case play_store:
            {
                ret = "EN".equals(lang) ? "Play Store" : "پلی استور";
                break;
            }

            case cafebazaar:
            {
                ret = "EN".equals(lang) ? "Bazaar" : "کافه بازار";
                break;
            }

            case myket:
            {
                ret = "EN".equals(lang) ? "Myket" : "مایکت";
                break;
            }

            case later:
            {
                ret = "EN".equals(lang) ? "Later" : "تمایلی ندارم";
                break;
            }

            case rate:
            {
                ret = "EN".equals(lang) ? "Rate Now" : "نظر می\u200cدهم";
                break;
            }

            case game_rules:
            {
                ret = "EN".equals(lang) ? "Game Rules" : "قوانین بازی";
                break;
            }

            case privacy_policy:
            {
                ret = "EN".equals(lang) ? "Privacy Policy" : "حریم خصوصی";
                break;
            }

            case game_rules_text:
            {
                // Each branch is one concatenation of literals with no args. The English quotation
                // marks are escaped as \" inside the Java literal, while the Persian branch uses
                // guillemets, which need no escaping.
                ret = "EN".equals(lang) ?
                        "Based on Fatwa No. 1125 from the Supreme Leader regarding playing with gambling tools on a computer: " +
                                "\"If the game is between two people, it is considered gambling. " +
                                "If it is played alone and does not lead to corruption, there is no problem.\" " +
                                "Since your opponent(s) in this game are artificial intelligence (you are not playing with another person online), " +
                                "this game is not considered gambling. " +
                                "Followers of other esteemed religious authorities should refer to the fatwa of their respective Marja'."
                        : "بنا بر استفتای شماره 1125 از مقام معظم رهبری درباره بازی با آلات قمار با رایانه" +
                        " «اگر بازی بین دو نفر باشد، حکم بازی با آلات قمار را دارد و اگر به تنهایی بازی می کند در صورتیکه مفسده ای بر آن مترتب نباشد، اشکال ندارد». " +
                        "از آنجا که حریف (حریفان) شما در این بازی هوش مصنوعی می باشد (با فرد دیگری بصورت آنلاین بازی نمی کنید) این بازی شامل قمار نمی باشد. " +
                        "مقلدین سایر مراجع معظم می توانند به فتوای مرجع تقلید خود مراجعه نمایند.";
                break;
            }

            case consent:
            {
                ret = "EN".equals(lang) ? "Consent" : "خواندم";
                break;
            }

            case points_us:
            {
                // Both English values are padded to ten characters: "    Us    " is 4 + 2 + 4 and
                // "   Them   " is 3 + 4 + 3, so the two headers have equal width. The Persian
                // strings are padded differently, and the second one not at all.
                ret = "EN".equals(lang) ? "    Us    " : "  امتیاز ما ";
                break;
            }

            case points_them:
            {
                ret = "EN".equals(lang) ? "   Them   " : "امتیاز حریف";
                break;
            }

            case turn:
            {
                // turn, hakem and hokm_title end in " : ", so text appended after them reads "Turn
                // : " + "You" = "Turn : You". hokm_semicolon instead ends in ": " with no space
                // before the colon.
                ret = "EN".equals(lang) ? "Turn : " : "نوبت : ";
                break;
            }

            case round_1:
            {
                // The English round labels carry ordinal suffixes written out by hand: st, nd and
                // rd for the first three rounds, then th from 4th to 10th.
                ret = "EN".equals(lang) ? "1st Round" : "دست اول";
                break;
            }

            case round_2:
            {
                ret = "EN".equals(lang) ? "2nd Round" : "دست دوم";
                break;
            }

            case round_3:
            {
                ret = "EN".equals(lang) ? "3rd Round" : "دست سوم";
                break;
            }

            case round_4:
            {
                ret = "EN".equals(lang) ? "4th Round" : "دست چهارم";
                break;
            }

            case round_5:
            {
                ret = "EN".equals(lang) ? "5th Round" : "دست پنجم";
                break;
            }

            case round_6:
            {
                ret = "EN".equals(lang) ? "6th Round" : "دست ششم";
                break;
            }

            case round_7:
            {
                ret = "EN".equals(lang) ? "7th Round" : "دست هفتم";
                break;
            }

            case round_8:
            {
                ret = "EN".equals(lang) ? "8th Round" : "دست هشتم";
                break;
            }

            case round_9:
            {
                ret = "EN".equals(lang) ? "9th Round" : "دست نهم";
                break;
            }

            case round_10:
            {
                ret = "EN".equals(lang) ? "10th Round" : "دست دهم";
                break;
            }

            case last_round:
            {
                ret = "EN".equals(lang) ? "Last Round" : "دست آخر";
                break;
            }

            // score_dialog_dismiss and exit_dialog_continue return identical text in both
            // languages, yet they are separate keys, so either can be reworded without touching
            // the other.
            case score_dialog_dismiss:
            {
                ret = "EN".equals(lang) ? "Continue" : "ادامه بازی";
                break;
            }

            case no_saved_game:
            {
                ret = "EN".equals(lang) ? "There is no saved game"
                        : "بازی ذخیره شده وجود ندارد";
                break;
            }

            case very_slow:
            {
                ret = "EN".equals(lang) ? "Very slow" : "خیلی آهسته";
                break;
            }

            case slow:
            {
                ret = "EN".equals(lang) ? "Slow" : "آهسته";
                break;
            }

            case normal:
            {
                ret = "EN".equals(lang) ? "Normal" : "معمولی";
                break;
            }

            case fast:
            {
                ret = "EN".equals(lang) ? "Fast" : "سریع";
                break;
            }

            case game_settings:
            {
                ret = "EN".equals(lang) ? "Game Settings"
                        : "تنظیمات بازی";

                break;
            }

            case game_speed:
            {
                ret = "EN".equals(lang) ? "Game Speed"
                        : "سرعت بازی";

                break;
            }

            case card_size:
            {
                ret = "EN".equals(lang) ? "Card Size"
                        : "اندازه کارت ها";

                break;
            }

            case font_size:
            {
                ret = "EN".equals(lang) ? "Text Font Sizes"
                        : "اندازه اسامی و امتیازات";

                break;
            }

            case sound_settings:
            {
                ret = "EN".equals(lang) ? "Sound Settings"
                        : "تنظیمات صدا";

                break;
            }

            case sfx_enabled:
            {
                ret = "EN".equals(lang) ? "Sound Effects"
                        : "پخش افکت های بازی";

                break;
            }

            case gfx_settings:
            {
                ret = "EN".equals(lang) ? "Graphic Settings"
                        : "تنظیمات گرافیکی";

                break;
            }

            case cards_background:
            {
                ret = "EN".equals(lang) ? "Cards Background"
                        : "طرح پشت کارت ها";

                break;
            }

            case game_background:
            {
                ret = "EN".equals(lang) ? "Game Background"
                        : "طرح پس زمینه بازی";

                break;
            }

            case bazaar_not_installed:
            {
                ret = "EN".equals(lang) ? "Bazaar is not installed"
                        : "برنامه کافه بازار را نصب ندارید";

                break;
            }

            case myket_not_installed:
            {
                ret = "EN".equals(lang) ? "Myket is not installed"
                        : "برنامه مایکت را نصب ندارید";

                break;
            }

            case and:
            {
                ret = "EN".equals(lang) ? "and"
                        : "و";

                break;
            }

            case return_to_main_menu:
            {
                ret = "EN".equals(lang) ? "Return to Main Menu"
                        : "بازگشت به منوی اصلی";

                break;
            }

            case hokm_kon:
            {
                // hokm_kon ends with a colon in both languages, and hokm_semicolon further down is
                // a separate key with its own wording, so changing one does not change the other.
                ret = "EN".equals(lang) ? "Select the Hokm suit:"
                        : "خال حکم را تعیین کنید:";

                break;
            }

            case hokm_title:
            {
                ret = "EN".equals(lang) ? "Hokm : "
                        : "حکم : ";

                break;
            }

            case taeen_hakem:
            {
                ret = "EN".equals(lang) ? "Determining the Hakem"
                        : "تعیین حاکم";

                break;
            }

            case hakem:
            {
                ret = "EN".equals(lang) ? "Hakem : "
                        : "حاکم : ";

                break;
            }

            case score_1:
            {
                // The thirteen score keys follow one pattern: English "Trick N" with N in digits,
                // and a Persian ordinal word in the other branch.
                ret = "EN".equals(lang) ? "Trick 1"
                        : "امتیاز اول";

                break;
            }

            case score_2:
            {
                ret = "EN".equals(lang) ? "Trick 2"
                        : "امتیاز دوم";

                break;
            }

            case score_3:
            {
                ret = "EN".equals(lang) ? "Trick 3"
                        : "امتیاز سوم";

                break;
            }

            case score_4:
            {
                ret = "EN".equals(lang) ? "Trick 4"
                        : "امتیاز چهارم";

                break;
            }

            case score_5:
            {
                ret = "EN".equals(lang) ? "Trick 5"
                        : "امتیاز پنجم";

                break;
            }

            case score_6:
            {
                ret = "EN".equals(lang) ? "Trick 6"
                        : "امتیاز ششم";

                break;
            }

            case score_7:
            {
                ret = "EN".equals(lang) ? "Trick 7"
                        : "امتیاز هفتم";

                break;
            }

            case score_8:
            {
                ret = "EN".equals(lang) ? "Trick 8"
                        : "امتیاز هشتم";

                break;
            }

            case score_9:
            {
                ret = "EN".equals(lang) ? "Trick 9"
                        : "امتیاز نهم";

                break;
            }

            case score_10:
            {
                ret = "EN".equals(lang) ? "Trick 10"
                        : "امتیاز دهم";

                break;
            }

            case score_11:
            {
                ret = "EN".equals(lang) ? "Trick 11"
                        : "امتیاز یازدهم";

                break;
            }

            case score_12:
            {
                ret = "EN".equals(lang) ? "Trick 12"
                        : "امتیاز دوازدهم";

                break;
            }

            case score_13:
            {
                ret = "EN".equals(lang) ? "Trick 13"
                        : "امتیاز سیزدهم";

                break;
            }

            case hokm_semicolon:
            {
                ret = "EN".equals(lang) ? "Hokm: "
                        : "حکم: ";

                break;
            }

            case num_1:
            {
                // In English these num values are plain digit strings, "1" here through "13" for
                // num_13, so they can stand next to other numbers; in Persian each is an ordinal
                // word instead.
                ret = "EN".equals(lang) ? "1"
                        : "اول";

                break;
            }

            case num_2:
            {
                ret = "EN".equals(lang) ? "2"
                        : "دوم";

                break;
            }

            case num_3:
            {
                ret = "EN".equals(lang) ? "3"
                        : "سوم";

                break;
            }

            case num_4:
            {
                ret = "EN".equals(lang) ? "4"
                        : "چهارم";

                break;
            }

            case num_5:
            {
                ret = "EN".equals(lang) ? "5"
                        : "پنجم";

                break;
            }

            case num_6:
            {
                ret = "EN".equals(lang) ? "6"
                        : "ششم";

                break;
            }

            case num_7:
            {
                ret = "EN".equals(lang) ? "7"
                        : "هفتم";

                break;
            }

            case num_8:
            {
                ret = "EN".equals(lang) ? "8"
                        : "هشتم";

                break;
            }

            case num_9:
            {
                ret = "EN".equals(lang) ? "9"
                        : "نهم";

                break;
            }

            case num_10:
            {
                ret = "EN".equals(lang) ? "10"
                        : "دهم";

                break;
            }

            case num_11:
            {
                ret = "EN".equals(lang) ? "11"
                        : "یازدهم";

                break;
            }

            case num_12:
            {
                ret = "EN".equals(lang) ? "12"
                        : "دوزادهم";

                break;
            }

            case num_13:
            {
                ret = "EN".equals(lang) ? "13"
                        : "سیزدهم";

                break;
            }

            case rule:
            {
                ret = "EN".equals(lang) ? "Rule"
                        : "قانون";

                break;
            }

            case total_score:
            {
                ret = "EN".equals(lang) ? "Total Score"
                        : "امتیاز کل";

                break;
            }

            case round_score:
            {
                ret = "EN".equals(lang) ? "Round Score"
                        : "امتیاز دست";

                break;
            }

            case round:
            {
                ret = "EN".equals(lang) ? "Round"
                        : "دست";

                break;
            }

            case last_trick:
            {
                ret = "EN".equals(lang) ? "Last Trick"
                        : "آخرین امتیاز بازی";

                break;
            }

            case trick_starter:
            {
                ret = "EN".equals(lang) ? "Trick starter"
                        : "شروع کننده";

                break;
            }

            case trick_winner:
            {
                ret = "EN".equals(lang) ? "Trick winner"
                        : "برنده";

                break;
            }

            case scoreboard:
            {
                ret = "EN".equals(lang) ? "Scoreboard"
                        : "جدول امتیازات";

                break;
            }

            case us:
            {
                ret = "EN".equals(lang) ? "Us"
                        : "شما";

                break;
            }

            case them:
            {
                ret = "EN".equals(lang) ? "Them"
                        : "حریف";

                break;
            }

            case kot:
            {
                ret = "EN".equals(lang) ? "Kot"
                        : "کت";

                break;
            }

            case hakem_kot:
            {
                // The English text splits onto two lines with \n, whereas the Persian one joins
                // its two words with a zero-width non-joiner and stays on a single line, so a
                // layout sized for one language must allow for the other.
                ret = "EN".equals(lang) ? "Hakem\nKot"
                        : "حاکم\u200cکت";

                break;
            }

            case extra_large:
            {
                ret = "EN".equals(lang) ? "Extra Large"
                        : "خیلی بزرگ";

                break;
            }

            case large:
            {
                ret = "EN".equals(lang) ? "Large"
                        : "بزرگ";

                break;
            }

            case medium:
            {
                ret = "EN".equals(lang) ? "Medium"
                        : "متوسط";

                break;
            }

            case small:
            {
                ret = "EN".equals(lang) ? "Small"
                        : "کوچک";

                break;
            }

            case multiplayer_game:
            {
                ret = "EN".equals(lang) ? "Bluetooth Game"
                        : "بازی بلوتوثی";

                break;
            }

            case new_game:
            {
                ret = "EN".equals(lang) ? "New Game"
                        : "بازی جدید";

                break;
            }

            case host_game:
            {
                ret = "EN".equals(lang) ? "Host Game"
                        : "ساخت بازی";

                break;
            }

            case join_game:
            {
                ret = "EN".equals(lang) ? "Join Game"
                        : "اتصال به بازی";

                break;
            }

            case your_name:
            {
                ret = "EN".equals(lang) ? "Your name"
                        : "نام شما";

                break;
            }

            case enter_your_name:
            {
                ret = "EN".equals(lang) ? "Please enter your name"
                        : "لطفا نام خود را وارد کنید";

                break;
            }

            case start_host:
            {
                ret = "EN".equals(lang) ? "Create Game"
                        : "ساخت بازی";

                break;
            }

            case num_players:
            {
                ret = "EN".equals(lang) ? "Num players"
                        : "تعداد بازیکنان";

                break;
            }

            case bot_1_name:
            {
                // The Persian bot labels use Persian digit characters, while the English ones use
                // ASCII 1 and 2, so the two modes differ in the digits they show.
                ret = "EN".equals(lang) ? "Bot1 name"
                        : "نام ربات ۱";

                break;
            }

            case bot_2_name:
            {
                ret = "EN".equals(lang) ? "Bot2 name"
                        : "نام ربات ۲";

                break;
            }

            case bot_1_default_name:
            {
                ret = "EN".equals(lang) ? "Bot 1"
                        : "ربات ۱";

                break;
            }

            case bot_2_default_name:
            {
                ret = "EN".equals(lang) ? "Bot 2"
                        : "ربات ۲";

                break;
            }

            case permission_dialog_text:
            {
                ret = "EN".equals(lang)
                        ? "The following permissions are required to run the game:"
                        : "بازی برای اجرا به دسترسی های زیر نیاز دارد:";

                break;
            }

            case permission_dialog_title:
            {
                ret = "EN".equals(lang) ?
                        "Permission Required"
                        : "اجازه دسترسی";

                break;
            }

            case start_scan:
            {
                ret = "EN".equals(lang) ?
                        "Scan Games"
                        : "جست و جو";

                break;
            }

            case your_device_does_not_support_bt:
            {
                ret = "EN".equals(lang) ?
                        "Unfortunately your device does not support Bluetooth Game."
                        : "متاسفانه دستگاه شما بازی بلوتوثی را پشتیبانی نمیکند.";

                break;
            }

            case bluetooth_game_error:
            {
                ret = "EN".equals(lang)
                        ? "Error while trying to set up the Bluetooth game."
                        : "متاسفانه خطایی هنگام راه اندازی بازی بلوتوثی رخ داد.";

                break;
            }

            case error:
            {
                ret = "EN".equals(lang)
                        ? "Error"
                        : "خطا";

                break;
            }

            case bluetooth_host_error:
            {
                ret = "EN".equals(lang)
                        ? "Your device does not support Bluetooth hosting. Try joining an existing game instead."
                        : "دستگاه شما قادر به میزبانی بازی بلوتوثی نمیباشد. سعی کنید به دستگاه های دیگر متصل شوید.";

                break;
            }

            case game_scan_dialog_title:
            {
                ret = "EN".equals(lang)
                        ? "Scan for Games"
                        : "جست\u200cو\u200cجوی بازی";

                break;
            }

            case connect:
            {
                // connect is all upper case in English, while join_dialog_button returns "Connect"
                // in mixed case; the Persian text is the same for both keys.
                ret = "EN".equals(lang)
                        ? "CONNECT"
                        : "اتصال";

                break;
            }

            case connected_to_:
            {
                // connected_to_ reads args[0]. The English template puts it at the end and the
                // Persian one in the middle, so callers pass the bare name and let each template
                // place it.
                ret = "EN".equals(lang)
                        ? ("Connected to " + args[0])
                        : ("به " + args[0] + " متصل شدید");

                break;
            }

            case timeout_error:
            {
                ret = "EN".equals(lang)
                        ? "Timeout Error!"
                        : "خطایی رخ داد";

                break;
            }

            case connecting:
            {
                ret = "EN".equals(lang)
                        ? "Connecting..."
                        : "در حال اتصال...";

                break;
            }
            case connecting_to:
            {
                // connecting_to needs two values: args[0] is the target and args[1] follows "via".
                // For example, {"Bot 1", "Bluetooth"} gives "Connecting to Bot 1 via Bluetooth";
                // fewer than two values throws ArrayIndexOutOfBoundsException.
                ret = "EN".equals(lang)
                        ? ("Connecting to " + args[0] + " via " + args[1])
                        : ("در حال اتصال به " + args[0] + " از طریق " + args[1]);

                break;
            }

            case cancel:
            {
                ret = "EN".equals(lang)
                        ? "CANCEL"
                        : "لغو";

                break;
            }

            case bluetooth:
            {
                ret = "EN".equals(lang)
                        ? "Bluetooth"
                        : "بلوتوث";

                break;
            }

            case wifi:
            {
                ret = "EN".equals(lang)
                        ? "WiFi Direct"
                        : "وای\u200cفای";

                break;
            }

            case server_is_full:
            {
                ret = "EN".equals(lang)
                        ? "The host is already in a game. Ask them to start a new one"
                        : "میزبان در حال انجام بازی است. از ایشان بخواهید یک بازی جدید بسازد";

                break;
            }

            case unknown_join_error:
            {
                ret = "EN".equals(lang)
                        ? "Error! Please ask the host to create a new game"
                        : "خطایی رخ داد. لطفا از میزبان بخواهید یک بازی جدید بسازد";

                break;
            }

            case unknown_connect_error:
            {
                ret = "EN".equals(lang)
                        ? "Error! Please try again."
                        : "خطایی رخ داد. لطفا دوباره سعی کنید";

                break;
            }

            case ok:
            {
                ret = "EN".equals(lang)
                        ? "OK"
                        : "باشه";

                break;
            }

            case exit_dialog_exit:
            {
                ret = "EN".equals(lang)
                        ? "Exit"
                        : "خروج";

                break;
            }

            case exit_dialog_continue:
            {
                ret = "EN".equals(lang)
                        ? "Continue"
                        : "ادامه بازی";

                break;
            }

            case exit_dialog_text_multiplayer:
            {
                ret = "EN".equals(lang)
                        ? "Exit the Bluetooth game?"
                        : "خروج از بازی بلوتوثی؟";

                break;
            }

            case disconnected_from_host:
            {
                ret = "EN".equals(lang)
                        ? "Disconnected from host"
                        : "ارتباط با میزبان قطع شد";

                break;
            }

            case reconnect_dialog_title:
            {
                ret = "EN".equals(lang)
                        ? "Connection Error"
                        : "خطای اتصال";

                break;
            }

            case reconnect_dialog_text:
            {
                // reconnect_dialog_text takes the same two values in the same order as
                // connecting_to. For example, {"Bot 1", "WiFi Direct"} gives "Error while
                // connecting to Bot 1 via WiFi Direct", and the Persian template adds a closing
                // verb after args[1].
                ret = "EN".equals(lang)
                        ? ("Error while connecting to " + args[0] + " via " + args[1])
                        : ("خطایی هنگام اتصال به " + args[0] + " از طریق " + args[1] + " رخ داد");

                break;
            }

            case reconnected:
            {
                ret = "EN".equals(lang)
                        ? "Connection established"
                        : "ارتباط برقرار شد";

                break;
            }

            case try_again:
            {
                ret = "EN".equals(lang)
                        ? "TRY AGAIN"
                        : "تلاش مجدد";

                break;
            }

            case recent_games:
            {
                ret = "EN".equals(lang)
                        ? "Recent Games"
                        : "بازی های قبلی";

                break;
            }

            case give_code_to_friends:
            {
                // give_code_to_friends and give_code_to_friend differ only in plural versus
                // singular wording; the key is picked by the caller, not by this method.
                ret = "EN".equals(lang)
                        ? "Game has been created. Ask your friends to join"
                        : "کد بالا را به دوستانتان بدهید تا در این بازی به شما ملحق شوند";

                break;
            }
            case give_code_to_friend:
            {
                ret = "EN".equals(lang)
                        ? "Game has been created. Ask your friend to join"
                        : "کد بالا را به دوستتان بدهید تا در این بازی به شما ملحق شود";

                break;
            }
            case player_name:
            {
                ret = "EN".equals(lang)
                        ? "Player"
                        : "نام بازیکن";

                break;
            }
            case position:
            {
                ret = "EN".equals(lang)
                        ? "Position"
                        : "موقعیت";

                break;
            }
            case start_game_edit_positions:
            {
                ret = "EN".equals(lang)
                        ? "Start Game"
                        : "شروع بازی";

                break;
            }
            case wait_for_other_players_host:
            {
                // This text, wait_for_other_players_host_only_ai and continue_when_all_ready all
                // start with "* " as a note marker, in both languages.
                ret = "EN".equals(lang)
                        ? "* You can swap player positions and start the game once all players are connected."
                        : "* وقتی همه بازیکنان متصل شدند می توانید جای بازیکنان را با هم عوض کنید و بازی را شروع کنید.";

                break;
            }
            case wait_for_other_players_host_only_ai:
            {
                ret = "EN".equals(lang)
                        ? "* You can start the game once all players are connected."
                        : "* وقتی همه بازیکنان متصل شدند می توانید بازی را شروع کنید.";

                break;
            }
            case wait_for_other_players_join:
            {
                ret = "EN".equals(lang)
                        ? "Waiting for other players to join..."
                        : "در انتظار پیوستن بقیه بازیکنان...";

                break;
            }
            case wait_for_host_to_start:
            {
                ret = "EN".equals(lang)
                        ? "Waiting for the host to start the game..."
                        : "در انتظار شروع بازی توسط میزبان...";

                break;
            }
            case private_game:
            {
                ret = "EN".equals(lang)
                        ? "Private Game"
                        : "بازی خصوصی";

                break;
            }
            case game_code:
            {
                ret = "EN".equals(lang)
                        ? "Game ID"
                        : "کد بازی";

                break;
            }
            case connection_type:
            {
                ret = "EN".equals(lang)
                        ? "Connect via"
                        : "اتصال از طریق";

                break;
            }
            case enter_game_code:
            {
                ret = "EN".equals(lang)
                        ? "Please enter game ID"
                        : "لطفا کد بازی را وارد کنید";

                break;
            }
            case question_mark:
            {
                // The Persian branch uses the Arabic-script question mark instead of "?", so the
                // two strings are different characters and not a shared literal.
                ret = "EN".equals(lang)
                        ? "(?)"
                        : "(؟)";

                break;
            }
            case private_game_explained:
            {
                ret = "EN".equals(lang)
                        ? "A private game will not appear in others' search list and can only be joined by entering the game ID."
                        : "بازی خصوصی در لیست جست\u200cو\u200cجوی دیگران نمایش داده نمی\u200cشود و فقط با وارد کردن کد بازی قابل اتصال است.";

                break;
            }

            case load_game:
            {
                ret = "EN".equals(lang)
                        ? "Load Game"
                        : "ادامه بازی";

                break;
            }

            case host_version_is_old:
            {
                // The English host_version_is_old text adds a request to update, while the Persian
                // text only states that the host version is old, so the two modes carry different
                // amounts of information.
                ret = "EN".equals(lang)
                        ? "Host is using an old version. Ask them to update the game"
                        : "نسخه بازی میزبان قدیمی است";

                break;
            }

            case your_version_is_old:
            {
                ret = "EN".equals(lang)
                        ? "You are using an old version. Please update the game"
                        : "شما از نسخه قدیمی استفاده می\u200cکنید. لطفاً بازی را به\u200cروزرسانی کنید";

                break;
            }

            case no_recent_games:
            {
                ret = "EN".equals(lang)
                        ? "No saved game found."
                        : "بازی ذخیره شده وجود ندارد.";

                break;
            }

            case update_the_game:
            {
                ret = "EN".equals(lang)
                        ? "Please update the game."
                        : "لطفا بازی را بروزرسانی کنید.";

                break;
            }

            case modified_at_title:
            {
                ret = "EN".equals(lang)
                        ? "Last Seen"
                        : "زمان";

                break;
            }

            case code_title:
            {
                ret = "EN".equals(lang)
                        ? "ID"
                        : "کد";

                break;
            }

            case players_title:
            {
                ret = "EN".equals(lang)
                        ? "Players"
                        : "بازیکنان";

                break;
            }

            case result_title:
            {
                ret = "EN".equals(lang)
                        ? "Status"
                        : "وضعیت";

                break;
            }

            case win:
            {
                ret = "EN".equals(lang)
                        ? "Win"
                        : "برد";

                break;
            }

            case loss:
            {
                ret = "EN".equals(lang)
                        ? "Loss"
                        : "باخت";

                break;
            }

            case unfinished:
            {
                ret = "EN".equals(lang)
                        ? "Not finished"
                        : "ناتمام";

                break;


            }

            case not_started:
            {
                ret = "EN".equals(lang)
                        ? "Lobby"
                        : "لابی";

                break;
            }

            case clear_game_from_history:
            {
                ret = "EN".equals(lang)
                        ? "Delete game?"
                        : "بازی پاک شود؟";

                break;
            }

            case yes:
            {
                ret = "EN".equals(lang)
                        ? "Yes"
                        : "بله";
                break;
            }

            case no:
            {
                ret = "EN".equals(lang)
                        ? "No"
                        : "خیر";
                break;
            }

            case required_permissions_were_not_granted:
            {
                ret = "EN".equals(lang)
                        ? "Required permissions were not granted."
                        : "مجوز های لازمه داده نشد";
                break;
            }

            case wifi_is_turned_off:
            {
                ret = "EN".equals(lang)
                        ? "WiFi is turned off."
                        : "وای\u200cفای دستگاه خاموش است.";
                break;
            }

            case wifi_direct_is_not_supported:
            {
                ret = "EN".equals(lang)
                        ? "Your device does not support WiFi Direct"
                        : "دستگاه شما وای\u200cفای دایرکت را پشتیبانی نمی\u200cکند";
                break;
            }

            case is_switching_apps:
            {
                // The leading space lets the text be appended straight after a player name: "Bot
                // 1" + " is switching apps!" gives "Bot 1 is switching apps!".
                ret = "EN".equals(lang)
                        ? " is switching apps!"
                        : " از صفحه بازی خارج شده است!";
                break;
            }

            case are_switching_apps:
            {
                // Same leading-space layout as is_switching_apps but with a plural verb in both
                // languages, for text that follows more than one name.
                ret = "EN".equals(lang)
                        ? " are switching apps!"
                        : " از صفحه بازی خارج شده اند!";
                break;
            }

            case anti_cheat_warning_label:
            {
                ret = "EN".equals(lang)
                        ? "Warning!"
                        : "هشدار!";
                break;
            }

            case anti_cheat:
            {
                ret = "EN".equals(lang)
                        ? "Anti-Cheat"
                        : "ضد تقلب";
                break;
            }

            case anti_cheat_explained:
            {
                ret = "EN".equals(lang)
                        ? "When enabled, if one of the players (playing against a human) leaves the game screen, a warning message will be shown to their opponents."
                        : "اگر این گزینه فعال باشد، در صورتی که یکی از بازیکنان (که یارش انسان است) از صفحه بازی خارج شود، به حریفان او پیغام هشدار نمایش داده می\u200cشود.";
                break;
            }

            case bluetooth_is_turned_off:
            {
                ret = "EN".equals(lang)
                        ? "Bluetooth is turned off."
                        : "بلوتوث دستگاه خاموش است.";
                break;
            }

            case join_dialog_button:
            {
                ret = "EN".equals(lang)
                        ? "Connect"
                        : "اتصال";

                break;
            }

            case selected_game_is_finished:
            {
                ret = "EN".equals(lang)
                        ? "The selected game has ended."
                        : "بازی انتخاب شده به پایان رسیده است";

                break;
            }

            case waiting_for_hakem_to_hokm:
            {
                // waiting_for_hakem_to_hokm reads args[0], which the English template places in
                // the middle of the sentence and the Persian template at the end.
                ret = "EN".equals(lang)
                        ? ("Waiting for " + args[0] + " to select the Hokm suit")
                        : ("در انتظار تعیین حکم توسط " + args[0]);
                break;
            }

            case ready:
            {
                // The English text is "Ready", but the Persian text is the same string that
                // score_dialog_dismiss and exit_dialog_continue return, so the two languages show
                // different meanings for this key.
                ret = "EN".equals(lang)
                        ? "Ready"
                        : "ادامه بازی";

                break;
            }

            case waiting_for_continue_game:
            {
                ret = "EN".equals(lang)
                        ? "Waiting for Players"
                        : "در انتظار بازیکنان";

                break;
            }

            case continue_when_all_ready:
            {
                ret = "EN".equals(lang)
                        ? "* The game will continue once all players are ready."
                        : "* وقتی همه بازیکنان آماده شدند بازی ادامه پیدا میکند.";

                break;
            }

            case exit_dialog_text_single_player:
            {
                ret = "EN".equals(lang)
                        ? "Are you sure you want to exit?"
                        : "آیا از خروج اطمینان دارید؟";
                break;
            }

            case player_cards:
            {
                ret = "EN".equals(lang)
                        ? "Cards"
                        : "کارت ها";
                break;
            }

            case no_cards:
            {
                ret = "EN".equals(lang)
                        ? "There are no cards remaining"
                        : "هیچ کارتی باقی نمانده است";
                break;
            }

            case press_agin_to_exit:
            {
                ret = "EN".equals(lang)
                        ? "Press again to exit"
                        : "دوباره فشار دهید تا خارج شوید";
                break;
            }

            case mp_background:
            {
                ret = "EN".equals(lang)
                        ? "MP Background"
                        : "پس\u200cزمینه بازی بلوتوثی";
                break;
            }
        }
        // Every path reaches this return, because each case breaks instead of returning; a key
        // with no case returns the initial empty string.
        return ret;
    }

    /**
     * Returns the text for key in the current localeMode.
     */
    public static String getText(TextKey key)
    {
        // Passes no values, so the varargs array is empty. Use this only for keys whose text reads
        // no args; rate_text, connected_to_, connecting_to, reconnect_dialog_text and
        // waiting_for_hakem_to_hokm would throw ArrayIndexOutOfBoundsException here.
        return getLocalized(localeMode, key);
    }

    /** getText under the names some callers use. */
    public static String get(TextKey key)
    {
        return getText(key);
    }

    /**
     * Like get, this delegates to getText, so all three read localeMode at the moment of the call;
     * changing the mode later does not update strings already returned.
     */
    public static String text(TextKey key)
    {
        return getText(key);
    }

    /**
     * Forwards args unchanged to getLocalized with the current localeMode. Keys whose text reads
     * no args ignore any values passed, and passing fewer values than a template reads throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getFormattedText(TextKey key, String ... args)
    {
        return getLocalized(localeMode, key, args);
    }

    /**
     * Returns a name list (male or female) for a specific locale mode.
     *
     * @param mode  0 for the English list, any other value for the Persian list
     * @param key   TextKey.female_names or TextKey.male_names; other keys give an empty list
     */
    public static String[] getNameList(int mode, TextKey key)
    {
        // Only mode 0 picks the English lists, matching getLocalized. The local variable us is
        // unrelated to the TextKey.us constant.
        boolean us = mode == 0;
        switch (key)
        {
            case female_names:
            {
                // Each call builds a new array, so a caller may shuffle or edit the result without
                // affecting later calls. Both female lists have 33 entries.
                return us ? new String[]{"Fatemeh", "Zahra", "Setayesh",
                    "Hasti", "Reyhaneh", "Maryam", "Mobina", "Narges", "Kosar",
                    "Masoumeh", "Mahsa", "Niyayesh", "Kimia", "Baran", "Raha",
                    "Bahar", "Asal", "Sara", "Hanieh", "Elnaz", "Nika",
                    "Nastaran", "Niusha", "Yalda", "Nadia", "Negar", "Mitra",
                    "Negin", "Niki", "Mina", "Niloufar", "Shakiba", "Nasrin"}
                    : new String[]{"فاطمه", "زهرا", "ستایش", "هستی",
                            "ریحانه", "مریم", "مبینا", "نرگس", "کوثر",
                            "معصومه", "مهسا", "نیایش", "کیمیا", "باران", "رها",
                            "بهار", "عسل", "سارا", "هانیه", "الناز", "نیکا",
                            "نسترن", "نیوشا", "یلدا", "نادیا", "نگار", "میترا",
                            "نگین", "نیکی", "مینا", "نیلوفر", "شکیبا",
                            "نسرین"};
            }
            case male_names:
            {
                // The English male list has 38 entries and the Persian list 41. An index chosen in
                // one mode need not name the same person in the other, and a Persian index of 38
                // to 40 is out of range for the English list.
                return us
                        ? new String[]{"AmirAli", "Abolfazl", "AmirHossein", "Ali",
                            "Mohammad", "Mahdi", "Hossein", "MohammadReza",
                            "AmirReza", "AliReza", "Reza", "Beniyamin", "Parsa", "Taha",
                            "Mahan", "Kian", "Parham", "Arya", "Matin", "Danial", "Ehsan",
                            "Sajjad", "Hesam", "Yousef", "Arash", "Abbas", "Hooman",
                            "Shayan", "Hassan", "Babak", "Morteza", "Milad", "Mostafa",
                            "Akbar", "Ahmad", "Masoud", "Majid", "Hamed"}
                        : new String[]{"امیرعلی", "ابوالفضل", "امیرحسین",
                            "علی", "امیرمحمد", "محمد", "مهدی",
                            "حسین", "محمدمهدی", "محمدرضا", "امیررضا", "علیرضا", "رضا",
                            "بنیامین", "پارسا", "طاها", "محمدامین", "ماهان", "کیان", "پرهام",
                            "آریا", "متین", "دانیال", "احسان", "سجاد", "حسام", "یوسف", "آرش",
                            "عباس", "هومن", "شایان", "حسن", "بابک", "مرتضی", "میلاد", "مصطفی",
                            "اکبر", "احمد", "مسعود", "مجید", "حامد"};
            }
            default:
            {
                // Any other key, including ordinary text keys such as start, yields a zero-length
                // array rather than null. Callers can loop over it without a null check but must
                // not index into it.
                return new String[0];
            }

        }
    }

    /**
     * Returns a localized name list using the current GameText.localeMode.
     */
    public static String[] getNameListForLocale(TextKey key)
    {
        // Reads localeMode at call time, so a list fetched before a call to setLocaleMode stays in
        // the previous language.
        return getNameList(localeMode, key);
    }

    private static String getDefaultTimeZoneId()
    {
        // TimeZone.getDefault() reports the runtime's default zone, and getID returns its
        // identifier, for example "Europe/London".
        return TimeZone.getDefault().getID();
    }

    private static String getCalendarTimeZoneId()
    {
        // Calendar.getInstance() builds a calendar in the default time zone, so this ID normally
        // equals getDefaultTimeZoneId; isIranianEnvironment still reads both.
        return Calendar.getInstance().getTimeZone().getID();
    }

    /**
     * Sets the locale mode from the device language and time zone.
     */
    public static void refreshLocaleMode()
    {
        // Maps the detection result to mode 1 (Persian) or 0 (English) and, through setLocaleMode,
        // reassigns both Locale fields.
        setLocaleMode(isIranianEnvironment() ? 1 : 0);
    }

    /**
     * Stores the US locale and the fa-IR locale, falling back to the US locale
     * when fa-IR is not available.
     */
    public static void loadLocales()
    {
        // Set before the loop so usLocale is filled even when the loop returns early on a match.
        usLocale = Locale.US;
        // Walks the runtime's available locales and stops at the first one with language fa and
        // country IR, so any later match is never looked at.
        for (var locale : Locale.getAvailableLocales())
        {
            // Both parts are lower-cased before comparing, so a country reported as "IR" matches
            // "ir". A locale with an empty country, such as plain fa, does not match.
            if (locale.getLanguage().toLowerCase().equals("fa") &&
                    locale.getCountry().toLowerCase().equals("ir"))
            {
                iranLocale = locale;
                return;
            }
        }
        // Reached only when no fa-IR locale exists. getLocale in Persian mode then returns the US
        // locale, while getText still returns Persian strings.
        iranLocale = Locale.US;

    }

    private static boolean isIranianEnvironment()
    {
        // The device language check comes first and short-circuits: on a match the method returns
        // true without reading any time zone, and the time zone test runs only when the language
        // differs from RegionMarkers.getLanguageCode().
        if (Locale.getDefault().getLanguage().toLowerCase()
                .equals(RegionMarkers.getLanguageCode()))
        {
            return true;
        }
        // Both zone IDs are joined with a space and lower-cased, so "Europe/London" twice gives
        // "europe/london europe/london". Each marker is searched for as a substring of that text,
        // so it can match anywhere in either ID, and a marker containing upper-case letters could
        // never match.
        var envInfo = (getDefaultTimeZoneId() + " "
                + getCalendarTimeZoneId()).toLowerCase();
        return envInfo.contains(RegionMarkers.getTimeZoneMarker()) ||
                envInfo.contains(RegionMarkers.getAlternateTimeZoneMarker());
    }

    public static void setLocaleMode(int mode)
    {
        // Accepts any int; values other than 0 act as Persian everywhere in this class. The mode
        // is stored first, and loadLocales then reassigns both Locale fields on every call, not
        // only the first.
        localeMode = mode;
        loadLocales();
    }

}
