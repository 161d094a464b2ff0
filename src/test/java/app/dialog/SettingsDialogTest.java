/*
 * Robolectric tests for the settings dialog and the update dialog. Toggling sound effects,
 * dragging the speed bar and picking card backs and backgrounds are each stored at once and shown
 * again when the dialog reopens. Speed snaps to four steps, and unknown stored ids fall back to
 * defaults. The update dialog's yes button closes it and opens a market link.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import app.calvotor.text.ColorBackdrop;
import app.calvotor.text.Preferences;
import app.storage.Prefs;
import game.model.Card;
import ir.lorlevio.hokm.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ui.update.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
  private Activity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  /**
   * Idles the main looper after show, so anything the dialog posted there has run before the test
   * reads its views.
   */
  private SettingsDialog openSettings() {
    SettingsDialog settings = new SettingsDialog(activity);
    settings.show();
    shadowOf(Looper.getMainLooper()).idle();
    return settings;
  }

  /** Opens a picker from its settings row, picks the cell at position and returns to the settings. */
  private void pick(SettingsDialog settings, int row, int position) {
    settings.findViewById(row).performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    GridView grid = picker.findViewById(R.id.rv_images);
    // The item id passed equals the position; a pick must close the picker by itself, which the
    // assertion below checks.
    grid.performItemClick(null, position, position);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(picker.isShowing());
  }

  @Test
  public void choicesAreSavedAndReadBack() {
    SettingsDialog settings = openSettings();

    SwitchCompat sfx = settings.findViewById(R.id.sfx_enabled);
    assertTrue(sfx.isChecked());
    sfx.performClick();
    // Resetting the static flag before load proves the muted value came from storage, not from the
    // click setting the flag directly.
    Preferences.sfxMuted = false;
    Preferences.load(activity);
    assertTrue(Preferences.sfxMuted);

    SeekBar speed = settings.findViewById(R.id.game_speed_seekbar);
    // 66 is the default; a drag to 90 stores 100, so the bar saves a step, not the raw drag value.
    assertEquals(66, speed.getProgress());
    shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 90, true);
    assertEquals(100, Prefs.getInstance(activity).getInt("game_speed", 66));

    // Each choice is read back through the dialogs' static getters, and the card back must also
    // reach Card.cardBack.
    pick(settings, R.id.cards_background_layout, 1);
    assertEquals(R.drawable.card_back_17, ChooseCardsDialog.getCardBackgroundResource(activity));
    assertEquals(R.drawable.card_back_17, Card.cardBack);
    pick(settings, R.id.game_background_layout, 2);
    assertEquals(51, ChooseCardsDialog2.getSavedCard(activity).getId());
    pick(settings, R.id.mp_background_layout, 4);
    assertEquals(16, CardChooserDialog.currentBackground(activity).getId());
    assertTrue(CardChooserDialog.currentBackground(activity) instanceof ColorBackdrop);

    settings.dismiss();
    // A fresh dialog must show the saved choices: sound off, speed 100 and its label "Fast".
    SettingsDialog reopened = openSettings();
    assertFalse(((SwitchCompat) reopened.findViewById(R.id.sfx_enabled)).isChecked());
    assertEquals(100, ((SeekBar) reopened.findViewById(R.id.game_speed_seekbar)).getProgress());
    assertEquals("Fast", ((TextView) reopened.findViewById(R.id.animation_speed)).getText().toString());
  }

  @Test
  public void speedSnapsToFourStepsAndUnknownIdsFallBack() {
    SettingsDialog settings = openSettings();
    SeekBar speed = settings.findViewById(R.id.game_speed_seekbar);
    // Pairs of dragged and stored value: 83 and 51 store 66, 50 and 18 store 33, 17 stores 0, so
    // the step boundaries lie between 50 and 51 and between 17 and 18.
    int[][] dragToSaved = {{83, 66}, {51, 66}, {50, 33}, {18, 33}, {17, 0}};
    for (int[] step : dragToSaved) {
      shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, step[0], true);
      assertEquals(step[1], Prefs.getInstance(activity).getInt("game_speed", -1));
    }
    assertEquals("Very slow", ((TextView) settings.findViewById(R.id.animation_speed)).getText().toString());

    // Ids 40 and 2, written straight to storage, are not offered choices; the getters fall back to
    // card_back_1 and background id 1.
    Prefs.getInstance(activity).putInt("card_background_id", 40).putInt("multiplayer_background_id", 2).save();
    assertEquals(R.drawable.card_back_1, ChooseCardsDialog.getCardBackgroundResource(activity));
    assertEquals(1, CardChooserDialog.currentBackground(activity).getId());
  }

  @Test
  public void updateDialogYesOpensTheStorePage() {
    UpdateDialog.showUpdateDialog(activity, "");
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("A new version of the game is available.",
        ((TextView) dialog.findViewById(R.id.dialog_update_text)).getText().toString());
    dialog.findViewById(R.id.dialog_update_yes_button).performClick();

    assertFalse(dialog.isShowing());
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market", store.getData().getScheme());
  }
}
